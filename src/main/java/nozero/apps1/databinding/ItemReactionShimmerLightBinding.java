/*
 * Wraps the item_reaction_shimmer_light layout, whose root is a ShimmerFrameLayout with no child
 * views bound by id, so the binding holds only that root. inflate builds the tree, and bind checks
 * it for null and casts it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemReactionShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemReactionShimmerLightBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reaction_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionShimmerLightBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no child is looked up. A non-null root of any
    // other type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReactionShimmerLightBinding((ShimmerFrameLayout) rootView);
  }
}
