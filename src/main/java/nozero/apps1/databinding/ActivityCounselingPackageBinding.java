/*
 * Binds the views of the activity_counseling_package layout to typed, final fields so callers can
 * reach them without repeated id lookups. Both inflate methods build the view tree from that
 * layout and hand it to bind. bind looks up each required child by id and builds the binding only
 * if every lookup succeeds. A missing child ends bind with a NullPointerException that names the
 * missing resource, and the root view must be a ConstraintLayout for the cast in bind to succeed.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Holds the root plus one reference per required child. Instances come only from bind through the
 * private constructor, so every field refers to a view in the same tree.
 */
public final class ActivityCounselingPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final RelativeLayout btnInformation;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnTabBasic;

  @NonNull
  public final TextView btnTabPremium;

  @NonNull
  public final LinearLayout btnVoucher;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView ivTabProgress;

  @NonNull
  public final NestedScrollView nsPaket;

  @NonNull
  public final RecyclerView rvPackageCounseling;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvDetailPackage;

  @NonNull
  public final TextView tvInfoPremium;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewCounselingPackageEmpty;

  @NonNull
  public final LinearLayout viewStepper;

  /**
   * Private so that the only way in is bind, which has already checked each of these views for
   * null before calling it.
   */
  private ActivityCounselingPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnFilter,
      @NonNull RelativeLayout btnInformation, @NonNull Button btnNext,
      @NonNull TextView btnTabBasic, @NonNull TextView btnTabPremium,
      @NonNull LinearLayout btnVoucher, @NonNull CardView cardBottom,
      @NonNull ImageView ivTabProgress, @NonNull NestedScrollView nsPaket,
      @NonNull RecyclerView rvPackageCounseling, @NonNull LinearLayout toolbar,
      @NonNull TextView tvDetailPackage, @NonNull TextView tvInfoPremium,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewCounselingPackageEmpty,
      @NonNull LinearLayout viewStepper) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnInformation = btnInformation;
    this.btnNext = btnNext;
    this.btnTabBasic = btnTabBasic;
    this.btnTabPremium = btnTabPremium;
    this.btnVoucher = btnVoucher;
    this.cardBottom = cardBottom;
    this.ivTabProgress = ivTabProgress;
    this.nsPaket = nsPaket;
    this.rvPackageCounseling = rvPackageCounseling;
    this.toolbar = toolbar;
    this.tvDetailPackage = tvDetailPackage;
    this.tvInfoPremium = tvInfoPremium;
    this.tvTitle = tvTitle;
    this.viewCounselingPackageEmpty = viewCounselingPackageEmpty;
    this.viewStepper = viewStepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounselingPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Parent is still passed so the root gets layout parameters
    // suited to it, and attaching is done separately below, only when asked.
    View root = inflater.inflate(R.layout.activity_counseling_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as any externally supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityCounselingPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the error path with id still holding the id that failed.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_information;
      RelativeLayout btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_tab_basic;
      TextView btnTabBasic = ViewBindings.findChildViewById(rootView, id);
      if (btnTabBasic == null) {
        break missingId;
      }

      id = R.id.btn_tab_premium;
      TextView btnTabPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnTabPremium == null) {
        break missingId;
      }

      id = R.id.btn_voucher;
      LinearLayout btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.iv_tab_progress;
      ImageView ivTabProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivTabProgress == null) {
        break missingId;
      }

      id = R.id.ns_paket;
      NestedScrollView nsPaket = ViewBindings.findChildViewById(rootView, id);
      if (nsPaket == null) {
        break missingId;
      }

      id = R.id.rv_package_counseling;
      RecyclerView rvPackageCounseling = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageCounseling == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail_package;
      TextView tvDetailPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPackage == null) {
        break missingId;
      }

      id = R.id.tv_info_premium;
      TextView tvInfoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPremium == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_counseling_package_empty;
      LinearLayout viewCounselingPackageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewCounselingPackageEmpty == null) {
        break missingId;
      }

      id = R.id.view_stepper;
      LinearLayout viewStepper = ViewBindings.findChildViewById(rootView, id);
      if (viewStepper == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCounselingPackageBinding((ConstraintLayout) rootView, btnBack, btnFilter,
          btnInformation, btnNext, btnTabBasic, btnTabPremium, btnVoucher, cardBottom,
          ivTabProgress, nsPaket, rvPackageCounseling, toolbar, tvDetailPackage, tvInfoPremium,
          tvTitle, viewCounselingPackageEmpty, viewStepper);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // message. For example, if only btn_next is absent, the four earlier lookups succeed, id is
    // left at R.id.btn_next, and the message ends with id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null and
    // never check the later ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
