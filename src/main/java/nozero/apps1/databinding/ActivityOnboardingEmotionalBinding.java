/*
 * Binds the emotional onboarding layout. bind receives the root inflated from
 * R.layout.activity_onboarding_emotional and finds a back control, a next button, two
 * FlexboxLayouts, an indicator ImageView and a header TextView. FlexboxLayout comes from the
 * Flexbox library, so that dependency must be on the classpath for this class to load. A missing
 * child ends binding with a NullPointerException naming the first absent id.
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
 * View binding for {@code activity_onboarding_emotional.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityOnboardingEmotionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * flLayoutNegative and flLayoutPositive share one type, so in the constructor call their
   * argument order alone decides which field gets which view.
   */
  @NonNull
  public final FlexboxLayout flLayoutNegative;

  @NonNull
  public final FlexboxLayout flLayoutPositive;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private and reached only from bind, after all six lookups succeed, so no field is null.
   */
  private ActivityOnboardingEmotionalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnNext,
      @NonNull FlexboxLayout flLayoutNegative, @NonNull FlexboxLayout flLayoutPositive,
      @NonNull ImageView ivIndicator, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.flLayoutNegative = flLayoutNegative;
    this.flLayoutPositive = flLayoutPositive;
    this.ivIndicator = ivIndicator;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEmotionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEmotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is applied through the addView below.
    View root = inflater.inflate(R.layout.activity_onboarding_emotional, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEmotionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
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

      id = R.id.fl_layout_negative;
      FlexboxLayout flLayoutNegative = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutNegative == null) {
        break missingId;
      }

      id = R.id.fl_layout_positive;
      FlexboxLayout flLayoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutPositive == null) {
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

      // The LinearLayout cast fails with ClassCastException if the layout's top element is another
      // type. If iv_indicator were absent, four lookups would succeed, id would be
      // R.id.iv_indicator at the break, and tv_header would not be searched.
      return new ActivityOnboardingEmotionalBinding((LinearLayout) rootView, btnBack, btnNext,
          flLayoutNegative, flLayoutPositive, ivIndicator, tvHeader);
    }
    // The resource name of the failing id becomes the suffix of the exception message via concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
