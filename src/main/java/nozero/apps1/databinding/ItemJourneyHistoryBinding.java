/*
 * Binds the item_journey_history layout to a LinearLayout root, which is also exposed as
 * lnSubHistory, plus four children found by id. inflate produces the tree detached, attaches it
 * only when asked, and calls bind. bind checks card_item, iv_jurnal, tv_detail2 and tv_title in
 * order. It returns an instance only if all are found, and otherwise throws a NullPointerException
 * naming the missing id.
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

public final class ItemJourneyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivJurnal;

  /**
   * Holds the root view itself rather than a separately found child, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout lnSubHistory;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvTitle;

  private ItemJourneyHistoryBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivJurnal, @NonNull LinearLayout lnSubHistory,
      @NonNull TextView tvDetail2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivJurnal = ivJurnal;
    this.lnSubHistory = lnSubHistory;
    this.tvDetail2 = tvDetail2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed at false so the inflated root, not the parent, is returned for
    // bind. Attaching only happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_journey_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyHistoryBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so an early break reports exactly the child that failed.
    // For example, if iv_jurnal is missing, the message names iv_jurnal and tv_detail2 is not
    // checked.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_jurnal;
      ImageView ivJurnal = ViewBindings.findChildViewById(rootView, id);
      if (ivJurnal == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a search, so there is no null check and no id
      // update. A break after this point reports the id that follows.
      LinearLayout lnSubHistory = (LinearLayout) rootView;

      id = R.id.tv_detail2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lnSubHistory.
      return new ItemJourneyHistoryBinding((LinearLayout) rootView, cardItem, ivJurnal, lnSubHistory,
          tvDetail2, tvTitle);
    }
    // Looks up the resource name of the failing id to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
