/*
 * Turns the fragment_counseling_psychologist layout into one object with a typed field for each
 * required child view. inflate builds the view tree and hands it to bind. bind looks up each id in
 * a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The root must be a LinearLayout, because bind casts it only after every lookup succeeds. The
 * constructor is private and every field is final, so instances come only from inflate or bind,
 * and no field changes after that.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentCounselingPsychologistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final RelativeLayout btnFilter;

  @NonNull
  public final RelativeLayout btnHistory;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final RelativeLayout btnRefresh;

  @NonNull
  public final ImageButton closeNotif;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final LinearLayout lnNotif;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recycleKonselingBerlangsung;

  @NonNull
  public final RecyclerView rvFilterDay;

  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNotifDesc;

  /**
   * Only receives views that bind has already checked for null; it does no lookups of its own.
   */
  private FragmentCounselingPsychologistBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bottomLayout, @NonNull RelativeLayout btnFilter,
      @NonNull RelativeLayout btnHistory, @NonNull Button btnNext,
      @NonNull RelativeLayout btnProfile, @NonNull RelativeLayout btnRefresh,
      @NonNull ImageButton closeNotif, @NonNull ImageView imgHistory, @NonNull LinearLayout lnNotif,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recycleKonselingBerlangsung,
      @NonNull RecyclerView rvFilterDay, @NonNull RelativeLayout rvNoData,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvNotifDesc) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnFilter = btnFilter;
    this.btnHistory = btnHistory;
    this.btnNext = btnNext;
    this.btnProfile = btnProfile;
    this.btnRefresh = btnRefresh;
    this.closeNotif = closeNotif;
    this.imgHistory = imgHistory;
    this.lnNotif = lnNotif;
    this.progressBarLoading = progressBarLoading;
    this.recycleKonselingBerlangsung = recycleKonselingBerlangsung;
    this.rvFilterDay = rvFilterDay;
    this.rvNoData = rvNoData;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvNotifDesc = tvNotifDesc;
  }

  /**
   * Returns the same view object that was passed to bind, typed by the cast bind made.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounselingPsychologistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounselingPsychologistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_counseling_psychologist, parent, false);
    // When attachToParent is true, parent has to be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounselingPsychologistBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup runs in order, and the first null result breaks out, skipping every later lookup
    // and the constructor. For example, if btn_history is absent, bottom_layout and btn_filter
    // succeed, id is left at R.id.btn_history, and the exception names that id.
    missingId: {
      id = R.id.bottom_layout;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException rather than the missing-view error.
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      RelativeLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_history;
      RelativeLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      RelativeLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.close_notif;
      ImageButton closeNotif = ViewBindings.findChildViewById(rootView, id);
      if (closeNotif == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.ln_notif;
      LinearLayout lnNotif = ViewBindings.findChildViewById(rootView, id);
      if (lnNotif == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycle_konseling_berlangsung;
      RecyclerView recycleKonselingBerlangsung = ViewBindings.findChildViewById(rootView, id);
      if (recycleKonselingBerlangsung == null) {
        break missingId;
      }

      id = R.id.rv_filter_day;
      RecyclerView rvFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDay == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      RelativeLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_notif_desc;
      TextView tvNotifDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDesc == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned views; the cast needs the layout's
      // top element to be a LinearLayout.
      return new FragmentCounselingPsychologistBinding((LinearLayout) rootView, bottomLayout,
          btnFilter, btnHistory, btnNext, btnProfile, btnRefresh, closeNotif, imgHistory, lnNotif,
          progressBarLoading, recycleKonselingBerlangsung, rvFilterDay, rvNoData, toolbar, tvError,
          tvNotifDesc);
    }
    // Turns the failed id into its full package:type/entry resource name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that catches only other
    // exception types will not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
