/*
 * Wraps the item_button_tab_shimmer_light layout, exposing only its LinearLayout root. No children
 * are looked up, so binding cannot fail because an id is missing.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nozero.apps1.R;

public final class ItemButtonTabShimmerLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemButtonTabShimmerLightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonTabShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonTabShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_tab_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonTabShimmerLightBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass through the cast into the
    // constructor, so it is rejected here with a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemButtonTabShimmerLightBinding((LinearLayout) rootView);
  }
}
