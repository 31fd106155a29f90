/*
 * Binds the shimmer placeholder for a recent-meditation item. inflate builds
 * item_recent_meditation_shimmer_light under a ShimmerFrameLayout root, and bind finds the inner
 * ConstraintLayout and three placeholder views by id. The placeholders are kept as plain View, so
 * callers get only the base View API for them.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemRecentMeditationShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final View shimmerImage;

  @NonNull
  public final View shimmerTvDesc;

  @NonNull
  public final View shimmerTvTitle;

  private ItemRecentMeditationShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull View shimmerImage,
      @NonNull View shimmerTvDesc, @NonNull View shimmerTvTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.shimmerImage = shimmerImage;
    this.shimmerTvDesc = shimmerTvDesc;
    this.shimmerTvTitle = shimmerTvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller attaches getRoot() where it is needed.
   */
  @NonNull
  public static ItemRecentMeditationShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentMeditationShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_recent_meditation_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentMeditationShimmerLightBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's id for the error.
    // If main_layout is missing, the shimmer views are not searched at all.
    missingId: {
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_image;
      View shimmerImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImage == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_desc;
      View shimmerTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvDesc == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_title;
      View shimmerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTitle == null) {
        break missingId;
      }

      return new ItemRecentMeditationShimmerLightBinding((ShimmerFrameLayout) rootView, mainLayout,
          shimmerImage, shimmerTvDesc, shimmerTvTitle);
    }
    // Only reached through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
