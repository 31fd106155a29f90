/*
 * Wraps the activity_history_room_chat layout, rooted at a ConstraintLayout, and nests a
 * CustomProgressBarBinding for the included progress view beside seven directly bound views. bind
 * checks each id in order and turns the included view into its own binding as soon as that view is
 * found. It builds the object only when everything is present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityHistoryRoomChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Holds a nested binding rather than a View; the included tree is reached through that object.
   */
  @NonNull
  public final CustomProgressBarBinding includeProgress;

  @NonNull
  public final RecyclerView rvHistoryCounseling;

  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Private; bind is its only caller and passes the nested binding, not the raw included view.
   */
  private ActivityHistoryRoomChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull CustomProgressBarBinding includeProgress,
      @NonNull RecyclerView rvHistoryCounseling, @NonNull RelativeLayout rvNoData,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvTitle,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.includeProgress = includeProgress;
    this.rvHistoryCounseling = rvHistoryCounseling;
    this.rvNoData = rvNoData;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params at inflation; addView attaches afterwards and throws a
   * NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityHistoryRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same ordered, fail-fast lookup as the other bindings. Example: with view_shadow missing, the
   * first seven ids pass, including the nested bind, and the error names view_shadow.
   */
  @NonNull
  public static ActivityHistoryRoomChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.include_progress;
      // Looked up as a plain View, so the type of the included layout's root does not matter at
      // this step.
      View includeProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeProgress == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the later lookups, so it is created only
      // once the include has been found.
      CustomProgressBarBinding binding_includeProgress = CustomProgressBarBinding.bind(includeProgress);

      id = R.id.rv_history_counseling;
      RecyclerView rvHistoryCounseling = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryCounseling == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHistoryRoomChatBinding((ConstraintLayout) rootView, btnBack,
          binding_includeProgress, rvHistoryCounseling, rvNoData, toolbar, tvError, tvTitle,
          viewShadow);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
