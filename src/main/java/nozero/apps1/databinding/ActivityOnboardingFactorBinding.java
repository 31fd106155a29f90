/*
 * Turns the activity_onboarding_factor layout into a typed holder of its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds five child views by ID and
 * gives them, with the root, to the private constructor. Callers then reach the views through
 * getRoot and the public final fields, which never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import nozero.apps1.R;

/**
 * This class holds a reference to the root element of your layout, plus variable references for
 * any views that have IDs. Each instance is specific to a single layout file.
 */
public final class ActivityOnboardingFactorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FlexboxLayout flLayoutFactor;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvHeader;

  private ActivityOnboardingFactorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnNext,
      @NonNull FlexboxLayout flLayoutFactor, @NonNull ImageView ivIndicator,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.flLayoutFactor = flLayoutFactor;
    this.ivIndicator = ivIndicator;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout's own root comes back rather than parent;
    // parent only lends layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_onboarding_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingFactorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view.
    // Lookups stop at the first miss: if btn_next and tv_header were both absent, only btn_next is
    // reported.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_layout_factor;
      FlexboxLayout flLayoutFactor = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutFactor == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivityOnboardingFactorBinding((LinearLayout) rootView, btnBack, btnNext,
          flLayoutFactor, ivIndicator, tvHeader);
    }
    // getResourceName turns the numeric ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
