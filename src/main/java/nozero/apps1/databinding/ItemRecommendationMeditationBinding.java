/*
 * Binds a recommended-meditation card. inflate builds item_recommendation_meditation, and bind
 * resolves two CardViews, two images and three text views beneath a LinearLayout root. bind
 * returns only when all seven are present; otherwise it throws, naming the first absent id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemRecommendationMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both cardItem and recommendationCard are CardViews; bind fills them from card_item and
   * recommendation_card.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final CardView recommendationCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDurasi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must follow the constructor call in bind. The same-typed groups, the two
   * CardViews, two ImageViews and three TextViews, would swap silently if reordered.
   */
  private ItemRecommendationMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItem, @NonNull ImageView imgPhone, @NonNull ImageView ivMeditation,
      @NonNull CardView recommendationCard, @NonNull TextView tvDesc, @NonNull TextView tvDurasi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.imgPhone = imgPhone;
    this.ivMeditation = ivMeditation;
    this.recommendationCard = recommendationCard;
    this.tvDesc = tvDesc;
    this.tvDurasi = tvDurasi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller adds getRoot() itself.
   */
  @NonNull
  public static ItemRecommendationMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_recommendation_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationMeditationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Seven lookups run in field order, and id tracks the current one. With card_item and
    // img_phone found but iv_meditation missing, the error names iv_meditation.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      id = R.id.recommendation_card;
      CardView recommendationCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCard == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_durasi;
      TextView tvDurasi = ViewBindings.findChildViewById(rootView, id);
      if (tvDurasi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ItemRecommendationMeditationBinding((LinearLayout) rootView, cardItem, imgPhone,
          ivMeditation, recommendationCard, tvDesc, tvDurasi, tvTitle);
    }
    // Runs only after a break; converts the tracked id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
