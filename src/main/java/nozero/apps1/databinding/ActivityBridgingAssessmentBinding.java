/*
 * Binds the activity_bridging_assessment layout, rooted at a LinearLayout, to seven children: a
 * back container, a start Button, an illustration, a subscription container, an appcompat Toolbar
 * and two TextViews. inflate builds the tree and bind looks up the children in order. If all are
 * present, bind passes them to the private constructor; otherwise the first missing id aborts with
 * a NullPointerException naming it. Fields are final, so an instance keeps the same views for its
 * whole life.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityBridgingAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here btn_back is a LinearLayout, whereas the other bindings in this package type it as
   * RelativeLayout, so this layout must use a LinearLayout or a subclass under that id.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnStartAssessment;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final LinearLayout lnSubscription;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar; a layout that
   * uses the platform class fails the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityBridgingAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnStartAssessment,
      @NonNull ImageView ivIllustration, @NonNull LinearLayout lnSubscription,
      @NonNull Toolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartAssessment = btnStartAssessment;
    this.ivIllustration = ivIllustration;
    this.lnSubscription = lnSubscription;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBridgingAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBridgingAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached manually below, so bind
    // receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bridging_assessment, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBridgingAssessmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Example: a layout lacking both toolbar and tv_desc breaks at the fifth lookup, so only
    // toolbar is reported and tv_desc is never checked.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start_assessment;
      Button btnStartAssessment = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAssessment == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.ln_subscription;
      LinearLayout lnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (lnSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here, but the cast still throws if the root is not a
      // LinearLayout.
      return new ActivityBridgingAssessmentBinding((LinearLayout) rootView, btnBack,
          btnStartAssessment, ivIllustration, lnSubscription, toolbar, tvDesc, tvTitle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
