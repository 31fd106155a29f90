/*
 * Binds the shimmer placeholder for a journal recommendation. inflate builds
 * item_recommendation_journal_shimmer_light, and bind finds three children under its LinearLayout
 * root. card_item and tv_page are kept as plain View, and recommendation_card as CardView.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemRecommendationJournalShimmerLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardItem;

  @NonNull
  public final CardView recommendationCard;

  /**
   * A plain View even though it is named like a TextView, so callers cannot set text through this
   * field.
   */
  @NonNull
  public final View tvPage;

  private ItemRecommendationJournalShimmerLightBinding(@NonNull LinearLayout rootView,
      @NonNull View cardItem, @NonNull CardView recommendationCard, @NonNull View tvPage) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.recommendationCard = recommendationCard;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached for the caller to add.
   */
  @NonNull
  public static ItemRecommendationJournalShimmerLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationJournalShimmerLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. Attaching waits for the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommendation_journal_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationJournalShimmerLightBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Three lookups run in the order card_item, recommendation_card, tv_page; the first missing
    // one ends the block with its id kept.
    missingId: {
      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.recommendation_card;
      CardView recommendationCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCard == null) {
        break missingId;
      }

      id = R.id.tv_page;
      View tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new ItemRecommendationJournalShimmerLightBinding((LinearLayout) rootView, cardItem,
          recommendationCard, tvPage);
    }
    // Reached only via a break; names the missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
