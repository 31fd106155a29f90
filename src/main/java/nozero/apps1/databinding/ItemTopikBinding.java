/*
 * Binds an inflated item_topik layout with a LinearLayout root and holds eight required children:
 * two ImageViews, a Button, two CardViews and three TextViews. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order. It returns the binding when all eight exist,
 * and otherwise throws a NullPointerException naming the first id it could not find. Every field
 * is final and set once in the private constructor, so the binding cannot be re-pointed at other
 * views.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemTopikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgCardLayout;

  @NonNull
  public final Button btnBuyMeditation;

  /**
   * One of two CardViews in this layout, told apart from cardItem only by its id.
   */
  @NonNull
  public final CardView cardBuka;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView descMeditation;

  @NonNull
  public final ImageView lelapIcon;

  @NonNull
  public final TextView titleMeditation;

  @NonNull
  public final TextView tvCard;

  /**
   * Argument order must match the field order used at the construction call in bind; because
   * several parameters share a type, swapping two of them would still compile.
   */
  private ItemTopikBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgCardLayout,
      @NonNull Button btnBuyMeditation, @NonNull CardView cardBuka, @NonNull CardView cardItem,
      @NonNull TextView descMeditation, @NonNull ImageView lelapIcon,
      @NonNull TextView titleMeditation, @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.bgCardLayout = bgCardLayout;
    this.btnBuyMeditation = btnBuyMeditation;
    this.cardBuka = cardBuka;
    this.cardItem = cardItem;
    this.descMeditation = descMeditation;
    this.lelapIcon = lelapIcon;
    this.titleMeditation = titleMeditation;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives the root layout params without attaching it; attachToParent true then adds it
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_topik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopikBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Eight lookups run in this order: bgCardLayout, btn_buy_meditation, card_buka, card_item,
    // desc_meditation, lelapIcon, title_meditation, tv_card. For example, if card_buka and tv_card
    // are both absent, the search stops at card_buka, so only card_buka is reported and the last
    // four ids are never checked.
    missingId: {
      id = R.id.bgCardLayout;
      ImageView bgCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgCardLayout == null) {
        break missingId;
      }

      id = R.id.btn_buy_meditation;
      // The lookup result is cast to Button on assignment, so a view with this id of another type
      // throws ClassCastException, not the missing-view error; the same holds for each typed
      // lookup here.
      Button btnBuyMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMeditation == null) {
        break missingId;
      }

      id = R.id.card_buka;
      CardView cardBuka = ViewBindings.findChildViewById(rootView, id);
      if (cardBuka == null) {
        break missingId;
      }

      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.desc_meditation;
      TextView descMeditation = ViewBindings.findChildViewById(rootView, id);
      if (descMeditation == null) {
        break missingId;
      }

      id = R.id.lelapIcon;
      ImageView lelapIcon = ViewBindings.findChildViewById(rootView, id);
      if (lelapIcon == null) {
        break missingId;
      }

      id = R.id.title_meditation;
      TextView titleMeditation = ViewBindings.findChildViewById(rootView, id);
      if (titleMeditation == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTopikBinding((LinearLayout) rootView, bgCardLayout, btnBuyMeditation, cardBuka,
          cardItem, descMeditation, lelapIcon, titleMeditation, tvCard);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
