/*
 * Binds the activity_waiting_assessment layout to typed references: a ConstraintLayout root
 * holding an ImageView and a ProgressBar. Both inflate overloads inflate the layout and hand the
 * root to bind, which can also wrap a view inflated elsewhere. bind resolves each child id in
 * order and throws a NullPointerException naming the first id it cannot find, so every constructed
 * binding holds all of its views.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityWaitingAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHearth;

  @NonNull
  public final ProgressBar progressLoading;

  private ActivityWaitingAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHearth, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.ivHearth = ivHearth;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; attachToRoot
    // stays false so inflate returns the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_waiting_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingAssessmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_hearth;
      ImageView ivHearth = ViewBindings.findChildViewById(rootView, id);
      if (ivHearth == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root class
      // fails here with ClassCastException.
      return new ActivityWaitingAssessmentBinding((ConstraintLayout) rootView, ivHearth,
          progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
