/*
 * Wraps the item_intro_meditation layout: a CardView, an ImageView and a TextView under a
 * LinearLayout root. inflate builds the tree and calls bind, and bind can also be used on an
 * existing tree. bind looks up the three children in a fixed order and raises NullPointerException
 * naming the first one missing, so a returned binding has every field set.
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

public final class ItemIntroMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView tvMessage;

  private ItemIntroMeditationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImage,
      @NonNull ImageView introImage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.introImage = introImage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching happens only through addView when attachToParent
    // is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_intro_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroMeditationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run card_image, then introImage, then tv_message, and any null breaks out to the
    // error below.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.introImage;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root and throws ClassCastException otherwise, even after
      // all the children were found.
      return new ItemIntroMeditationBinding((LinearLayout) rootView, cardImage, introImage,
          tvMessage);
    }
    // Since lookups stop at the first null, the message names one id only. For example, a missing
    // card_image is reported even when tv_message is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
