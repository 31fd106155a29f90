/*
 * Holds typed references to the views of activity_counseling_instant_psychologist, whose top view
 * is a ConstraintLayout. inflate builds the tree without letting the inflater attach it,
 * optionally adds it to a parent, then calls bind, which finds each required id under the root and
 * throws on the first one missing. The private constructor runs only after those checks, so a
 * binding is either complete or never created.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityCounselingInstantPsychologistBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null after bind, because bind refuses to construct the
   * binding while any lookup returns null.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBooking;

  @NonNull
  public final ImageView ivNegative;

  @NonNull
  public final ImageView ivPriceTag;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final RecyclerView rvCounselor;

  @NonNull
  public final TextView tvCutPriceTag;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvRealPriceTag;

  @NonNull
  public final TextView tvTitlePriceTag;

  @NonNull
  public final ConstraintLayout viewNegative;

  @NonNull
  public final ConstraintLayout viewPrice;

  private ActivityCounselingInstantPsychologistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnBooking, @NonNull ImageView ivNegative,
      @NonNull ImageView ivPriceTag, @NonNull LinearLayout lnLoading,
      @NonNull RecyclerView rvCounselor, @NonNull TextView tvCutPriceTag,
      @NonNull TextView tvHeader, @NonNull TextView tvNegative, @NonNull TextView tvRealPriceTag,
      @NonNull TextView tvTitlePriceTag, @NonNull ConstraintLayout viewNegative,
      @NonNull ConstraintLayout viewPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBooking = btnBooking;
    this.ivNegative = ivNegative;
    this.ivPriceTag = ivPriceTag;
    this.lnLoading = lnLoading;
    this.rvCounselor = rvCounselor;
    this.tvCutPriceTag = tvCutPriceTag;
    this.tvHeader = tvHeader;
    this.tvNegative = tvNegative;
    this.tvRealPriceTag = tvRealPriceTag;
    this.tvTitlePriceTag = tvTitlePriceTag;
    this.viewNegative = viewNegative;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounselingInstantPsychologistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the inflated tree gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingInstantPsychologistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root instead of parent;
    // parent, if non-null, only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_counseling_instant_psychologist, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it directly;
    // the add happens before bind, so a missing id throws after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounselingInstantPsychologistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break from any check skips the remaining lookups and the return, falling through to the
    // error path; no other exit leaves the block without returning.
    missingId: {
      // Lookups run in field order, so with both btn_back and view_price absent only btn_back is
      // reported.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_booking;
      Button btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.iv_negative;
      ImageView ivNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivNegative == null) {
        break missingId;
      }

      id = R.id.iv_price_tag;
      ImageView ivPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTag == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      // rvCounselor is declared as a RecyclerView; a view of another class under rv_counselor
      // makes this assignment throw ClassCastException instead of returning null.
      id = R.id.rv_counselor;
      RecyclerView rvCounselor = ViewBindings.findChildViewById(rootView, id);
      if (rvCounselor == null) {
        break missingId;
      }

      id = R.id.tv_cut_price_tag;
      TextView tvCutPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_real_price_tag;
      TextView tvRealPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_title_price_tag;
      TextView tvTitlePriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePriceTag == null) {
        break missingId;
      }

      id = R.id.view_negative;
      ConstraintLayout viewNegative = ViewBindings.findChildViewById(rootView, id);
      if (viewNegative == null) {
        break missingId;
      }

      id = R.id.view_price;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast requires rootView to be a ConstraintLayout, or
      // this line throws ClassCastException.
      return new ActivityCounselingInstantPsychologistBinding((ConstraintLayout) rootView, btnBack,
          btnBooking, ivNegative, ivPriceTag, lnLoading, rvCounselor, tvCutPriceTag, tvHeader,
          tvNegative, tvRealPriceTag, tvTitlePriceTag, viewNegative, viewPrice);
    }
    // getResourceName yields the full package:id/name form of the missing id, for example ending
    // in :id/tv_header if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
