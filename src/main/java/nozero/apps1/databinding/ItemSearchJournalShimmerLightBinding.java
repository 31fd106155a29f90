/*
 * Binds the item_search_journal_shimmer_light placeholder layout, whose root is a
 * ShimmerFrameLayout. Of its four bound children, only the chevron is typed as ImageView. The card
 * and both text slots are held as plain View, so callers can use only View methods on them.
 * inflate produces the tree and passes the root to bind, which looks up each child and throws if
 * any is absent.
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

public final class ItemSearchJournalShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as View, not CardView. Anything placed under card_item satisfies the lookup.
   */
  @NonNull
  public final View cardItem;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final View tvDescSearchJournal;

  @NonNull
  public final View tvTitleSearchJournal;

  private ItemSearchJournalShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View cardItem, @NonNull ImageView ivChevron, @NonNull View tvDescSearchJournal,
      @NonNull View tvTitleSearchJournal) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivChevron = ivChevron;
    this.tvDescSearchJournal = tvDescSearchJournal;
    this.tvTitleSearchJournal = tvTitleSearchJournal;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchJournalShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchJournalShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the shimmer root comes back directly. The parent only
    // informs the layout parameters.
    View root = inflater.inflate(R.layout.item_search_journal_shimmer_light, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The single-argument overload avoids it by passing
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchJournalShimmerLightBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The card is checked first, then iv_chevron, tv_desc_search_journal and
      // tv_title_search_journal. The earliest absent one in that order is the one reported.
      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tv_desc_search_journal;
      // Because this field is a plain View, any view type with this id satisfies the lookup,
      // unlike the ImageView lookup above.
      View tvDescSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSearchJournal == null) {
        break missingId;
      }

      id = R.id.tv_title_search_journal;
      View tvTitleSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchJournal == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout. Another root type throws a ClassCastException here
      // after all four children have been found.
      return new ItemSearchJournalShimmerLightBinding((ShimmerFrameLayout) rootView, cardItem,
          ivChevron, tvDescSearchJournal, tvTitleSearchJournal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
