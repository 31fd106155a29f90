/*
 * Binds the item_journey_sub layout to a LinearLayout root, which doubles as lnSubHistory, plus
 * four children looked up by id. inflate produces a detached tree, attaches it when asked, and
 * passes the root to bind. bind resolves card_item, iv_journey, tv_detail and tv_title in that
 * order and builds the instance only if all are found. The first missing id is reported in a
 * NullPointerException.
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

public final class ItemJourneySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivJourney;

  /**
   * Refers to the root view, not a separate child: bind fills it by casting rootView, so it and
   * getRoot() share one object.
   */
  @NonNull
  public final LinearLayout lnSubHistory;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemJourneySubBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivJourney, @NonNull LinearLayout lnSubHistory, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivJourney = ivJourney;
    this.lnSubHistory = lnSubHistory;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneySubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflated root, not the parent, reaches bind. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_journey_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneySubBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Every searched child first stores its id, so a break names the one that failed. For example,
    // a missing tv_detail reports tv_detail, and tv_title is skipped.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_journey;
      ImageView ivJourney = ViewBindings.findChildViewById(rootView, id);
      if (ivJourney == null) {
        break missingId;
      }

      // Assigned by casting the root, with no lookup or null check. A non-LinearLayout root throws
      // ClassCastException here, and id keeps the value from the iv_journey lookup.
      LinearLayout lnSubHistory = (LinearLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and lnSubHistory receive the same view.
      return new ItemJourneySubBinding((LinearLayout) rootView, cardItem, ivJourney, lnSubHistory,
          tvDetail, tvTitle);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
