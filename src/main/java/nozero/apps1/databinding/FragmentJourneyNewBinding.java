/*
 * Gives typed access to the views of the fragment_journey_new layout. The inflate overloads build
 * the view tree from that layout and hand its root to bind. bind looks up every required child by
 * id in a fixed order and builds the binding only when all of them are found. Otherwise it throws,
 * naming the first id that was not found. The private constructor sets every field once, so
 * instances come only from inflate or bind, and their fields cannot be reassigned afterwards.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot without
 * knowing the concrete fields.
 */
public final class FragmentJourneyNewBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout there, so the layout's top element
   * has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled from a successful lookup in bind, so none of them is null on
   * a constructed instance.
   */
  @NonNull
  public final RelativeLayout btnHistory;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final ImageView ivJourney;

  @NonNull
  public final NestedScrollView lnAdaJourney;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final RelativeLayout lnNoJourney;

  @NonNull
  public final RecyclerView recycleJourney;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvHari;

  @NonNull
  public final LinearLayout rvReminder;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescTopic;

  @NonNull
  public final TextView tvDurasi;

  @NonNull
  public final TextView tvKegiatan;

  @NonNull
  public final TextView tvProgressDate;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitleJourney;

  @NonNull
  public final Button tvViewOthers;

  @NonNull
  public final View viewJourney;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view.
   */
  private FragmentJourneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnHistory, @NonNull RelativeLayout btnProfile,
      @NonNull ImageView ivJourney, @NonNull NestedScrollView lnAdaJourney,
      @NonNull LinearLayout lnLoading, @NonNull RelativeLayout lnNoJourney,
      @NonNull RecyclerView recycleJourney, @NonNull RecyclerView rvActivity,
      @NonNull RecyclerView rvHari, @NonNull LinearLayout rvReminder, @NonNull Button tvCancel,
      @NonNull TextView tvCount, @NonNull TextView tvDescTopic, @NonNull TextView tvDurasi,
      @NonNull TextView tvKegiatan, @NonNull TextView tvProgressDate, @NonNull TextView tvReminder,
      @NonNull TextView tvTitleJourney, @NonNull Button tvViewOthers, @NonNull View viewJourney) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnProfile = btnProfile;
    this.ivJourney = ivJourney;
    this.lnAdaJourney = lnAdaJourney;
    this.lnLoading = lnLoading;
    this.lnNoJourney = lnNoJourney;
    this.recycleJourney = recycleJourney;
    this.rvActivity = rvActivity;
    this.rvHari = rvHari;
    this.rvReminder = rvReminder;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvDescTopic = tvDescTopic;
    this.tvDurasi = tvDurasi;
    this.tvKegiatan = tvKegiatan;
    this.tvProgressDate = tvProgressDate;
    this.tvReminder = tvReminder;
    this.tvTitleJourney = tvTitleJourney;
    this.tvViewOthers = tvViewOthers;
    this.viewJourney = viewJourney;
  }

  /**
   * Returns the same object bind received, which is the top of the inflated tree rather than any
   * parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the result is a detached tree whose root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentJourneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because LayoutInflater.inflate returns the parent when it
    // attaches, and bind needs the layout's own root. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_journey_new, parent, false);
    // Asking to attach with a null parent fails with a NullPointerException at addView, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids. A root that is not a LinearLayout
   * passes every lookup but fails with ClassCastException at the final constructor call.
   */
  @NonNull
  public static FragmentJourneyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any check leaves this labeled block, skips the return and reaches the throw
    // below, with id still holding the lookup that failed. Checks run top to bottom, so only the
    // first missing view is reported. For example, if btn_history is found but btn_profile is not,
    // the break at the second check leaves id as R.id.btn_profile.
    missingId: {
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
      LinearLayout rvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvReminder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc_topic;
      TextView tvDescTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTopic == null) {
        break missingId;
      }

      id = R.id.tv_durasi;
      TextView tvDurasi = ViewBindings.findChildViewById(rootView, id);
      if (tvDurasi == null) {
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
      Button tvViewOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOthers == null) {
        break missingId;
      }

      id = R.id.view_journey;
      View viewJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewJourney == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups succeeded. The cast is the last step, so a
      // missing child is reported before a wrong root type.
      return new FragmentJourneyNewBinding((LinearLayout) rootView, btnHistory, btnProfile, ivJourney,
          lnAdaJourney, lnLoading, lnNoJourney, recycleJourney, rvActivity, rvHari, rvReminder,
          tvCancel, tvCount, tvDescTopic, tvDurasi, tvKegiatan, tvProgressDate, tvReminder,
          tvTitleJourney, tvViewOthers, viewJourney);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the resource
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
