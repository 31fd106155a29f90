/*
 * Binds the fragment_history_counseling layout, rooted at a ConstraintLayout, to typed fields.
 * inflate builds the tree and calls bind. bind first turns include_progress into a nested
 * CustomProgressBarBinding, then resolves the remaining seven required views in order. The first
 * lookup that returns null ends the sequence with an exception naming that id, and no binding
 * object is created.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentHistoryCounselingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout; its inner views are reached through this nested binding's own
   * fields.
   */
  @NonNull
  public final CustomProgressBarBinding includeProgress;

  @NonNull
  public final LinearLayout lnMonth;

  @NonNull
  public final ImageView monthAfter;

  @NonNull
  public final ImageView monthBefore;

  @NonNull
  public final RecyclerView recycleKonselingSelesai;

  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final TextView tvBulan;

  @NonNull
  public final TextView tvError;

  private FragmentHistoryCounselingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProgressBarBinding includeProgress, @NonNull LinearLayout lnMonth,
      @NonNull ImageView monthAfter, @NonNull ImageView monthBefore,
      @NonNull RecyclerView recycleKonselingSelesai, @NonNull RelativeLayout rvNoData,
      @NonNull TextView tvBulan, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.includeProgress = includeProgress;
    this.lnMonth = lnMonth;
    this.monthAfter = monthAfter;
    this.monthBefore = monthBefore;
    this.recycleKonselingSelesai = recycleKonselingSelesai;
    this.rvNoData = rvNoData;
    this.tvBulan = tvBulan;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back even when a parent is given; parent is
    // used only for layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_history_counseling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryCounselingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_progress;
      // Checked before anything else, so a layout missing both include_progress and ln_month
      // reports include_progress.
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates from this call directly, not
      // through the missingId break.
      CustomProgressBarBinding binding_includeProgress = CustomProgressBarBinding.bind(includeProgress);

      id = R.id.ln_month;
      LinearLayout lnMonth = ViewBindings.findChildViewById(rootView, id);
      if (lnMonth == null) {
        break missingId;
      }

      id = R.id.month_after;
      // The cast to ImageView is implicit in this assignment; a view of another type under this id
      // raises ClassCastException instead of the missing-view error.
      ImageView monthAfter = ViewBindings.findChildViewById(rootView, id);
      if (monthAfter == null) {
        break missingId;
      }

      id = R.id.month_before;
      ImageView monthBefore = ViewBindings.findChildViewById(rootView, id);
      if (monthBefore == null) {
        break missingId;
      }

      id = R.id.recycle_konseling_selesai;
      RecyclerView recycleKonselingSelesai = ViewBindings.findChildViewById(rootView, id);
      if (recycleKonselingSelesai == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      RelativeLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      // This id is camel-case, unlike the others, so it is referenced as R.id.tvBulan;
      // renaming it in the layout changes this constant.
      id = R.id.tvBulan;
      TextView tvBulan = ViewBindings.findChildViewById(rootView, id);
      if (tvBulan == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Passes the root plus eight child references; the root cast needs the layout's top element
      // to be a ConstraintLayout.
      return new FragmentHistoryCounselingBinding((ConstraintLayout) rootView,
          binding_includeProgress, lnMonth, monthAfter, monthBefore, recycleKonselingSelesai,
          rvNoData, tvBulan, tvError);
    }
    // id still holds the failed lookup's constant; for example, a missing month_before leaves id
    // at R.id.month_before, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
