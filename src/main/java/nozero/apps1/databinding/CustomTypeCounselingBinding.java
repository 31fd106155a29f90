/*
 * Binds the custom_type_counseling layout to an object holding its LinearLayout root and two
 * LinearLayout children, ll_counseling_instant and ll_counseling_plus. inflate creates the tree
 * and bind fetches both children. It returns the instance only when both exist; otherwise it
 * throws with the missing child's resource name.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomTypeCounselingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCounselingInstant;

  @NonNull
  public final LinearLayout llCounselingPlus;

  private CustomTypeCounselingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCounselingInstant, @NonNull LinearLayout llCounselingPlus) {
    this.rootView = rootView;
    this.llCounselingInstant = llCounselingInstant;
    this.llCounselingPlus = llCounselingPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTypeCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTypeCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the layout's own root because attaching is left to addView, while passing parent
    // still lets its layout params apply.
    View root = inflater.inflate(R.layout.custom_type_counseling, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTypeCounselingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // ll_counseling_instant is checked first, so if both children are missing, the exception names
    // only ll_counseling_instant.
    missingId: {
      id = R.id.ll_counseling_instant;
      LinearLayout llCounselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (llCounselingInstant == null) {
        break missingId;
      }

      id = R.id.ll_counseling_plus;
      LinearLayout llCounselingPlus = ViewBindings.findChildViewById(rootView, id);
      if (llCounselingPlus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new CustomTypeCounselingBinding((LinearLayout) rootView, llCounselingInstant,
          llCounselingPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
