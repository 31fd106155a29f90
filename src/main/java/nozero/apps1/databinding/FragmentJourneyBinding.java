/*
 * Gives typed access to the child views of the fragment_journey layout. inflate builds the tree
 * from the layout resource and hands the root to bind, which resolves each of the twenty-five
 * required children by id, in order. Only when every lookup succeeds does bind call the private
 * constructor, which stores the references in final fields. A missing view aborts with a
 * NullPointerException naming it, and a root that is not a LinearLayout fails the cast in bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Fields are final and filled once, so one instance stays tied to the tree it was bound to for its
 * whole life.
 */
public final class FragmentJourneyBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnHistory;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivJourney;

  /**
   * Despite the ln prefix, this is a NestedScrollView, so LinearLayout methods are not available
   * on it.
   */
  @NonNull
  public final NestedScrollView lnAdaJourney;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final RelativeLayout lnNoJourney;

  @NonNull
  public final LinearLayout lnRefresh;

  @NonNull
  public final RecyclerView recycleJourney;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvHari;

  /**
   * Typed as a RelativeLayout, not a RecyclerView, so no adapter can be set on it.
   */
  @NonNull
  public final RelativeLayout rvReminder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDurasi;

  @NonNull
  public final TextView tvGagal;

  @NonNull
  public final TextView tvKegiatan;

  @NonNull
  public final TextView tvProgressDate;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitleJourney;

  @NonNull
  public final TextView tvViewOthers;

  @NonNull
  public final View viewJourney;

  /**
   * Reachable only from bind, which guarantees that none of these arguments is null; the body just
   * copies them into the fields.
   */
  private FragmentJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnHistory, @NonNull RelativeLayout btnProfile,
      @NonNull Button btnRefresh, @NonNull CardView cardItem, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivJourney, @NonNull NestedScrollView lnAdaJourney,
      @NonNull LinearLayout lnLoading, @NonNull RelativeLayout lnNoJourney,
      @NonNull LinearLayout lnRefresh, @NonNull RecyclerView recycleJourney,
      @NonNull RecyclerView rvActivity, @NonNull RecyclerView rvHari,
      @NonNull RelativeLayout rvReminder, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvDurasi, @NonNull TextView tvGagal,
      @NonNull TextView tvKegiatan, @NonNull TextView tvProgressDate, @NonNull TextView tvReminder,
      @NonNull TextView tvTitleJourney, @NonNull TextView tvViewOthers, @NonNull View viewJourney) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnProfile = btnProfile;
    this.btnRefresh = btnRefresh;
    this.cardItem = cardItem;
    this.ivAlarm = ivAlarm;
    this.ivJourney = ivJourney;
    this.lnAdaJourney = lnAdaJourney;
    this.lnLoading = lnLoading;
    this.lnNoJourney = lnNoJourney;
    this.lnRefresh = lnRefresh;
    this.recycleJourney = recycleJourney;
    this.rvActivity = rvActivity;
    this.rvHari = rvHari;
    this.rvReminder = rvReminder;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDurasi = tvDurasi;
    this.tvGagal = tvGagal;
    this.tvKegiatan = tvKegiatan;
    this.tvProgressDate = tvProgressDate;
    this.tvReminder = tvReminder;
    this.tvTitleJourney = tvTitleJourney;
    this.tvViewOthers = tvViewOthers;
    this.viewJourney = viewJourney;
  }

  /**
   * Returns the LinearLayout root in place of the plain View that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, giving a detached
   * root with no parent-supplied layout params.
   */
  @NonNull
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent would fail at addView, so a parent is required in that
   * case.
   */
  @NonNull
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root and bind can
    // search its children; attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_journey, parent, false);
    // The root is added before binding, so a binding failure still leaves it attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate; it only resolves children inside an existing tree, such as one inflated
   * elsewhere from the same layout.
   */
  @NonNull
  public static FragmentJourneyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // A break from any check below jumps past the return, so the code after this block runs only
    // when a lookup failed; id then names that view.
    missingId: {
      // Order matters for error reporting: if btn_history and tv_date are both missing, only
      // btn_history appears in the message, because the search stops at the first absence.
      id = R.id.btn_history;
      RelativeLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.card_item;
      // The lookup is generic, so a view with this id that is not a CardView throws
      // ClassCastException on assignment rather than taking the missing-view path.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_journey;
      ImageView ivJourney = ViewBindings.findChildViewById(rootView, id);
      if (ivJourney == null) {
        break missingId;
      }

      id = R.id.ln_ada_journey;
      NestedScrollView lnAdaJourney = ViewBindings.findChildViewById(rootView, id);
      if (lnAdaJourney == null) {
        break missingId;
      }

      id = R.id.ln_loading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.ln_no_journey;
      RelativeLayout lnNoJourney = ViewBindings.findChildViewById(rootView, id);
      if (lnNoJourney == null) {
        break missingId;
      }

      id = R.id.ln_refresh;
      LinearLayout lnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lnRefresh == null) {
        break missingId;
      }

      id = R.id.recycle_journey;
      RecyclerView recycleJourney = ViewBindings.findChildViewById(rootView, id);
      if (recycleJourney == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_hari;
      RecyclerView rvHari = ViewBindings.findChildViewById(rootView, id);
      if (rvHari == null) {
        break missingId;
      }

      id = R.id.rv_reminder;
      RelativeLayout rvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvReminder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_durasi;
      TextView tvDurasi = ViewBindings.findChildViewById(rootView, id);
      if (tvDurasi == null) {
        break missingId;
      }

      id = R.id.tv_gagal;
      TextView tvGagal = ViewBindings.findChildViewById(rootView, id);
      if (tvGagal == null) {
        break missingId;
      }

      id = R.id.tv_kegiatan;
      TextView tvKegiatan = ViewBindings.findChildViewById(rootView, id);
      if (tvKegiatan == null) {
        break missingId;
      }

      id = R.id.tv_progress_date;
      TextView tvProgressDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDate == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_title_journey;
      TextView tvTitleJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJourney == null) {
        break missingId;
      }

      id = R.id.tv_view_others;
      TextView tvViewOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOthers == null) {
        break missingId;
      }

      id = R.id.view_journey;
      View viewJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewJourney == null) {
        break missingId;
      }

      // Reached only once all twenty-five lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentJourneyBinding((LinearLayout) rootView, btnHistory, btnProfile, btnRefresh,
          cardItem, ivAlarm, ivJourney, lnAdaJourney, lnLoading, lnNoJourney, lnRefresh,
          recycleJourney, rvActivity, rvHari, rvReminder, tvCancel, tvCount, tvDate, tvDurasi,
          tvGagal, tvKegiatan, tvProgressDate, tvReminder, tvTitleJourney, tvViewOthers,
          viewJourney);
    }
    // Converts the failing numeric id into its full resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching inflation exceptions will not
    // intercept a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
