/*
 * Wraps the custom_multiple_choice layout, whose ConstraintLayout root is the only view
 * referenced. No child views are looked up, so binding cannot fail on a missing id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nozero.apps1.R;

public final class CustomMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomMultipleChoiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, supplies layout params. It is attached only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultipleChoiceBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is an explicit null test on rootView, which
    // reports the parameter name as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new CustomMultipleChoiceBinding((ConstraintLayout) rootView);
  }
}
