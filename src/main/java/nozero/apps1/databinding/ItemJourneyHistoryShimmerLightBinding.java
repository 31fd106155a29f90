/*
 * Binds the item_journey_history_shimmer_light layout, whose root is a ShimmerFrameLayout, to four
 * required children. inflate builds the tree detached, adds it to the parent only when requested,
 * and hands it to bind. bind resolves card_item, ic_chevron, shimmer_date and shimmer_title in
 * that order and constructs the instance only when all exist. A missing child raises a
 * NullPointerException naming its id. getRoot returns the ShimmerFrameLayout type directly, so
 * callers can use its methods without casting.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemJourneyHistoryShimmerLightBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View cardItem;

  @NonNull
  public final ImageView icChevron;

  /**
   * Bound as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shimmerDate;

  @NonNull
  public final View shimmerTitle;

  private ItemJourneyHistoryShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View cardItem, @NonNull ImageView icChevron, @NonNull View shimmerDate,
      @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.icChevron = icChevron;
    this.shimmerDate = shimmerDate;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyHistoryShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyHistoryShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated ShimmerFrameLayout rather than the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_journey_history_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyHistoryShimmerLightBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id set to that
    // lookup. For example, a missing shimmer_date reports shimmer_date even though card_item and
    // ic_chevron resolved.
    missingId: {
      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.shimmer_date;
      View shimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDate == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout makes this cast throw ClassCastException after all
      // lookups succeed.
      return new ItemJourneyHistoryShimmerLightBinding((ShimmerFrameLayout) rootView, cardItem,
          icChevron, shimmerDate, shimmerTitle);
    }
    // Produces the readable resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
