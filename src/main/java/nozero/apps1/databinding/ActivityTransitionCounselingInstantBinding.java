/*
 * Wraps the activity_transition_counseling_instant layout, a ConstraintLayout root holding a
 * Lottie animation view, a circular image view and two text views. inflate builds the tree,
 * optionally adds it to a parent and then calls bind. bind finds the four children by id and
 * builds the binding, or throws naming the first one it could not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityTransitionCounselingInstantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; callers drive the animation through this
   * reference.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A CircleImageView from the hdodenhof library, which displays its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivCounselor;

  @NonNull
  public final TextView tvCounselor;

  @NonNull
  public final TextView tvDesc;

  private ActivityTransitionCounselingInstantBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CircleImageView ivCounselor,
      @NonNull TextView tvCounselor, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCounselor = ivCounselor;
    this.tvCounselor = tvCounselor;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionCounselingInstantBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionCounselingInstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so inflation never attaches the view itself.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transition_counseling_instant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitionCounselingInstantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // Four lookups, each setting id first; a null result breaks out with id still naming that
    // view.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_counselor;
      CircleImageView ivCounselor = ViewBindings.findChildViewById(rootView, id);
      if (ivCounselor == null) {
        break missingId;
      }

      id = R.id.tv_counselor;
      TextView tvCounselor = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Only reached once all four views are present. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityTransitionCounselingInstantBinding((ConstraintLayout) rootView,
          animationView, ivCounselor, tvCounselor, tvDesc);
    }
    // Converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
