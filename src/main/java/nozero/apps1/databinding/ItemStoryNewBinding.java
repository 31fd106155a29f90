/*
 * Binds an inflated item_story_new layout with a RelativeLayout root and keeps typed references to
 * a CardView, an ImageView, a title TextView and mainLayout. inflate delegates to bind. bind looks
 * up the three children by id in order, returns the binding when all exist, and otherwise throws
 * naming the first missing id. mainLayout and the root refer to the same object, so changes made
 * through either affect the same view.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemStoryNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView ivMeditation;

  /**
   * Same object as rootView; it is set from the root in bind, not found by a child lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemStoryNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardItem,
      @NonNull ImageView ivMeditation, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivMeditation = ivMeditation;
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching below happens on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_story_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run card_item, iv_meditation, tv_title. The first null leaves the block with id
    // naming that view.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      // No lookup here: the root itself is the main layout, so this step cannot fail and id still
      // holds iv_meditation until tv_title is assigned.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the first and fourth arguments are the same root view, cast to RelativeLayout; a
      // different root type throws ClassCastException.
      return new ItemStoryNewBinding((RelativeLayout) rootView, cardItem, ivMeditation, mainLayout,
          tvTitle);
    }
    // getResourceName gives the failing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
