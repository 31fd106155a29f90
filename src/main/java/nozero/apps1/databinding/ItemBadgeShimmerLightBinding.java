/*
 * Binds the item_badge_shimmer_light layout, whose root is a ShimmerFrameLayout holding two
 * placeholder views. inflate builds the layout and passes its root to bind, which finds both
 * children by id and wraps them together with the root.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemBadgeShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Held as a plain View, so any widget type declared under this id satisfies the lookup.
   */
  @NonNull
  public final View shimmerBadge;

  @NonNull
  public final View shimmerTvTitle;

  private ItemBadgeShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerBadge, @NonNull View shimmerTvTitle) {
    this.rootView = rootView;
    this.shimmerBadge = shimmerBadge;
    this.shimmerTvTitle = shimmerTvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeShimmerLightBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // If shimmer_badge is present and shimmer_tv_title is absent, the second break leaves id at
    // R.id.shimmer_tv_title, and the exception below names that view.
    missingId: {
      id = R.id.shimmer_badge;
      View shimmerBadge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBadge == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_title;
      View shimmerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTitle == null) {
        break missingId;
      }

      // The layout root must be a ShimmerFrameLayout; any other root fails here with
      // ClassCastException, not with the missing-view exception.
      return new ItemBadgeShimmerLightBinding((ShimmerFrameLayout) rootView, shimmerBadge,
          shimmerTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
