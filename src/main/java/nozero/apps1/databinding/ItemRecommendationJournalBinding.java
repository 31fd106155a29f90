/*
 * Binds a recommended-journal item. inflate builds item_recommendation_journal, and bind resolves
 * the journal image, a LinearLayout card and three text views beneath a LinearLayout root. A
 * returned binding holds all five child views; if any one is missing, bind throws instead.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import nozero.apps1.R;

public final class ItemRecommendationJournalBinding implements ViewBinding {
  /**
   * Top view, cast from the view passed to bind. recommendationCard is a separate field filled by
   * an id lookup among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivJournal;

  @NonNull
  public final LinearLayout recommendationCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendationJournalBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivJournal, @NonNull LinearLayout recommendationCard,
      @NonNull TextView tvDesc, @NonNull TextView tvPage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivJournal = ivJournal;
    this.recommendationCard = recommendationCard;
    this.tvDesc = tvDesc;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no container layout params.
   */
  @NonNull
  public static ItemRecommendationJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recommendation_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationJournalBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Searches run in field order, and the first id found missing stays in id. With iv_journal
    // present and recommendation_card absent, the error names recommendation_card.
    missingId: {
      id = R.id.iv_journal;
      ShapeableImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      id = R.id.recommendation_card;
      LinearLayout recommendationCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCard == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemRecommendationJournalBinding((LinearLayout) rootView, ivJournal,
          recommendationCard, tvDesc, tvPage, tvTitle);
    }
    // Only reached by a break; the message holds the missing resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
