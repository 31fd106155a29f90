/*
 * Binds an item_story_konseling_shimmer_light layout whose root is a ShimmerFrameLayout and
 * exposes two required placeholder children by id. inflate produces the root and hands it to bind.
 * bind finds card_item and then tv_title and returns the binding, or throws naming the first id
 * not found. Both children are typed as plain View, so only their presence is checked, not their
 * widget class.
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

public final class ItemStoryKonselingShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as View, so any widget carrying the card_item id satisfies the binding; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View cardItem;

  @NonNull
  public final View tvTitle;

  private ItemStoryKonselingShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View cardItem, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryKonselingShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryKonselingShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below on request, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_story_konseling_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryKonselingShimmerLightBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookup order is card_item then tv_title. A missing card_item stops the search there, and id
    // names it in the error.
    missingId: {
      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout or this cast throws ClassCastException.
      return new ItemStoryKonselingShimmerLightBinding((ShimmerFrameLayout) rootView, cardItem,
          tvTitle);
    }
    // Converts the failing id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
