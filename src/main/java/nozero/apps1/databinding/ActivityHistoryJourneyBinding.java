/*
 * Wraps the activity_history_journey layout, rooted at a CoordinatorLayout, exposing seven child
 * views as non-null typed fields. inflate builds the tree and passes its root to bind; bind looks
 * up each view in turn and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityHistoryJourneyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RecyclerView recycleHistory;

  /**
   * A RelativeLayout here while the journal binding's rv_no_data is a LinearLayout; the same id
   * can carry a different type in each layout, so the type is fixed per binding.
   */
  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final LinearLayout shimmerJourneyHistory;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityHistoryJourneyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnStart, @NonNull RecyclerView recycleHistory,
      @NonNull RelativeLayout rvNoData, @NonNull LinearLayout shimmerJourneyHistory,
      @NonNull TextView tvHeader, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.recycleHistory = recycleHistory;
    this.rvNoData = rvNoData;
    this.shimmerJourneyHistory = shimmerJourneyHistory;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  /**
   * Returns the CoordinatorLayout passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done afterwards with
   * addView, which throws a NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityHistoryJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in field order. Example: if recycle_history is missing, btn_back and btn_start
   * succeed, the third lookup breaks out with id still set to R.id.recycle_history, and the
   * message names it.
   */
  @NonNull
  public static ActivityHistoryJourneyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start;
      // A view with this id that is not a Button throws ClassCastException at this assignment
      // rather than reaching the null check.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.recycle_history;
      RecyclerView recycleHistory = ViewBindings.findChildViewById(rootView, id);
      if (recycleHistory == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      RelativeLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.shimmer_journey_history;
      LinearLayout shimmerJourneyHistory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJourneyHistory == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a CoordinatorLayout.
      return new ActivityHistoryJourneyBinding((CoordinatorLayout) rootView, btnBack, btnStart,
          recycleHistory, rvNoData, shimmerJourneyHistory, tvHeader, tvMessage);
    }
    // The full package:type/entry name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
