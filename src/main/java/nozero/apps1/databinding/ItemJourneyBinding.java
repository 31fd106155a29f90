/*
 * Binds the item_journey layout to a LinearLayout root and six required children: a card, an
 * image, a progress container and three text views. inflate creates the tree without attaching,
 * optionally adds it to the given parent, and delegates to bind. bind walks the ids in a fixed
 * order and returns a fully populated instance only when every child exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id. Fields are final and set
 * once, so one binding stays tied to one inflated view tree.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the card_item lookup to a CardView, so a card_item element of another class fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivJurnal;

  @NonNull
  public final RelativeLayout rvProgress;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemJourneyBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivJurnal, @NonNull RelativeLayout rvProgress, @NonNull TextView tvPage,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivJurnal = ivJurnal;
    this.rvProgress = rvProgress;
    this.tvPage = tvPage;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must place the root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root, not the parent. The
    // parent, if any, only supplies layout params before the optional addView. attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips construction and lands on the throw with id still
    // set to the lookup that failed. For example, a missing tv_page reports tv_page, and
    // tv_progress and tv_title are never searched.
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

      id = R.id.rv_progress;
      RelativeLayout rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the root must be a
      // LinearLayout for this cast to succeed.
      return new ItemJourneyBinding((LinearLayout) rootView, cardItem, ivJurnal, rvProgress, tvPage,
          tvProgress, tvTitle);
    }
    // getResourceName gives the qualified resource name of the missing id, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
