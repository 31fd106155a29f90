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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Binds activity_finish_counseling: finished sessions by month and day. R.java has no tv_bulan, so
 * the month label tvBulan uses the id tv_date.
 */
public final class ActivityFinishCounselingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final CustomProgressBarBinding includeProgress;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final ImageView monthAfter;

  @NonNull
  public final ImageView monthBefore;

  @NonNull
  public final RecyclerView recycleKonselingSelesai;

  @NonNull
  public final RecyclerView rvFilterDay;

  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final TextView tvBulan;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, once all twelve views and the included progress
   * binding exist.
   */
  private ActivityFinishCounselingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull CustomProgressBarBinding includeProgress,
      @NonNull LinearLayout lnTop, @NonNull ImageView monthAfter, @NonNull ImageView monthBefore,
      @NonNull RecyclerView recycleKonselingSelesai, @NonNull RecyclerView rvFilterDay,
      @NonNull RelativeLayout rvNoData, @NonNull TextView tvBulan, @NonNull TextView tvClient,
      @NonNull TextView tvError, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.includeProgress = includeProgress;
    this.lnTop = lnTop;
    this.monthAfter = monthAfter;
    this.monthBefore = monthBefore;
    this.recycleKonselingSelesai = recycleKonselingSelesai;
    this.rvFilterDay = rvFilterDay;
    this.rvNoData = rvNoData;
    this.tvBulan = tvBulan;
    this.tvClient = tvClient;
    this.tvError = tvError;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_finish_counseling, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishCounselingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Every lookup must succeed in the order listed. The first missing id jumps to the error after
    // this block.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.include_progress;
      // Found as a plain View, because its children are checked by the included layout's own
      // binding.
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      // A failure inside the include is thrown by CustomProgressBarBinding.bind, not by the
      // missing-view error at the end of this method.
      CustomProgressBarBinding binding_includeProgress = CustomProgressBarBinding.bind(includeProgress);

      id = R.id.ln_top;
      LinearLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      id = R.id.month_after;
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

      // The id and the field name differ, so a rename in the layout must keep tvBulan pointed at
      // this id.
      id = R.id.tv_date;
      TextView tvBulan = ViewBindings.findChildViewById(rootView, id);
      if (tvBulan == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_finish_counseling is not a LinearLayout.
      return new ActivityFinishCounselingBinding((LinearLayout) rootView, btnBack,
          binding_includeProgress, lnTop, monthAfter, monthBefore, recycleKonselingSelesai,
          rvFilterDay, rvNoData, tvBulan, tvClient, tvError, tvTotal);
    }
    // Names only views of this layout. A missing view inside the include does not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
