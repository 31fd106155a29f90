/*
 * Holds typed references to the shimmer placeholder layout item_regular_meditation_shimmer_light:
 * the ShimmerFrameLayout root, its lnMeditation row and tvDetail view. Both inflate overloads end
 * in bind, which finds the two children by id in order and throws a NullPointerException naming
 * the first absent one. It has the same shape as ItemRegularJournalShimmerLightBinding but binds a
 * different layout.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemRegularMeditationShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout lnMeditation;

  /**
   * Plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View tvDetail;

  private ItemRegularMeditationShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout lnMeditation, @NonNull View tvDetail) {
    this.rootView = rootView;
    this.lnMeditation = lnMeditation;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularMeditationShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularMeditationShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately below so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.item_regular_meditation_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegularMeditationShimmerLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ln_meditation;
      // Searched among the root's children, unlike ItemRegularMeditationBinding where lnMeditation
      // is the root itself.
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      View tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a ShimmerFrameLayout.
      return new ItemRegularMeditationShimmerLightBinding((ShimmerFrameLayout) rootView,
          lnMeditation, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
