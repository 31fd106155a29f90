/*
 * Builds a typed binding for the item_meditation layout: a LinearLayout root holding a card view,
 * two image views, two nested LinearLayouts, a button and two text views. The inflate overloads
 * create the tree and pass it to bind. bind searches for the eight children one after another and
 * calls the private constructor only when every lookup succeeded. If any child is absent, no
 * binding is created, and a NullPointerException names the first missing ID in lookup order.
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

public final class ItemMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final LinearLayout lockView;

  @NonNull
  public final Button newView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemMeditationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView imgPhone, @NonNull ImageView ivMeditation,
      @NonNull LinearLayout lnBackground, @NonNull LinearLayout lockView, @NonNull Button newView,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.imgPhone = imgPhone;
    this.ivMeditation = ivMeditation;
    this.lnBackground = lnBackground;
    this.lockView = lockView;
    this.newView = newView;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the view is added afterwards, so a
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for all eight failures: each check breaks out with id
    // set to the ID just searched. For example, a layout missing both lock_view and tv_title
    // reports lock_view, because lookup stops there.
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

      id = R.id.ln_background;
      LinearLayout lnBackground = ViewBindings.findChildViewById(rootView, id);
      if (lnBackground == null) {
        break missingId;
      }

      id = R.id.lock_view;
      LinearLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.newView;
      Button newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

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

      // The root cast needs the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than a missing-view error.
      return new ItemMeditationBinding((LinearLayout) rootView, cardItem, imgPhone, ivMeditation,
          lnBackground, lockView, newView, tvDetail, tvTitle);
    }
    // Only reachable through a break, so id is one of the eight IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
