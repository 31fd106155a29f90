/*
 * Binds the shimmer placeholder for a meditation recommendation. inflate builds
 * item_recommendation_meditation_shimmer_light, and bind finds card_item, recommendation_card and
 * tv_page under a LinearLayout root. Its fields and lookup order match
 * ItemRecommendationJournalShimmerLightBinding, but it inflates its own layout resource.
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

public final class ItemRecommendationMeditationShimmerLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as plain View, as tvPage is, so only base View methods are reachable through it.
   */
  @NonNull
  public final View cardItem;

  @NonNull
  public final CardView recommendationCard;

  @NonNull
  public final View tvPage;

  private ItemRecommendationMeditationShimmerLightBinding(@NonNull LinearLayout rootView,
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
   * Returns a tree with no parent; the caller attaches getRoot().
   */
  @NonNull
  public static ItemRecommendationMeditationShimmerLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationMeditationShimmerLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, shapes the layout params; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_recommendation_meditation_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationMeditationShimmerLightBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Stops at the first missing child and keeps its id in id. For example, card_item present and
    // recommendation_card absent reports recommendation_card.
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

      // The root cast throws ClassCastException for any other top-level view class.
      return new ItemRecommendationMeditationShimmerLightBinding((LinearLayout) rootView, cardItem,
          recommendationCard, tvPage);
    }
    // Only reached through a break; the thrown message names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
