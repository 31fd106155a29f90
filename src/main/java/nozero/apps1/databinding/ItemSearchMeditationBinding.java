/*
 * Turns one item_search_meditation row, rooted at a LinearLayout, into a binding with typed
 * references to its CardView, ImageView and three TextViews. Both inflate overloads create the
 * tree and pass its root to bind. bind checks the five ids in sequence and builds the binding only
 * if every one is found. Otherwise it throws an exception whose message names the first id that
 * could not be resolved.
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

public final class ItemSearchMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDurasi;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchMeditationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivMeditation, @NonNull TextView tvDetail, @NonNull TextView tvDurasi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivMeditation = ivMeditation;
    this.tvDetail = tvDetail;
    this.tvDurasi = tvDurasi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below. With false here, the call returns the row's
    // LinearLayout rather than the parent, and bind expects that root.
    View root = inflater.inflate(R.layout.item_search_meditation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMeditationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters only for the error message. With card_item present but both tv_detail and
      // tv_title missing, id still holds R.id.tv_detail when the block is left, and that name is
      // reported.
      id = R.id.card_item;
      // The result is assigned to a CardView variable, so a view of another type under card_item
      // fails with a ClassCastException rather than a missing-view error.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // All five lookups succeeded. The cast requires the root to be a LinearLayout, and another
      // root type throws a ClassCastException here.
      return new ItemSearchMeditationBinding((LinearLayout) rootView, cardItem, ivMeditation,
          tvDetail, tvDurasi, tvTitle);
    }
    // id holds whichever lookup broke out of the block, so the message points at that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
