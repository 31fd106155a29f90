/*
 * Wraps one inflated item_sound layout and keeps direct references to its root and its three
 * required child views, so callers can reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds each child by id in a fixed order. It
 * builds the binding once all three are found, or throws an error naming the first id it could not
 * find. An instance holds nothing beyond these final view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCentang;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final TextView tvSound;

  private ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCentang,
      @NonNull ImageView imgSound, @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.imgCentang = imgCentang;
    this.imgSound = imgSound;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // the parent's type without adding the view. The add happens only on request below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, so the lookup
    // order decides what is reported. For example, if both img_sound and tv_sound are absent, only
    // img_sound is named, because tv_sound is never looked up.
    missingId: {
      id = R.id.img_centang;
      ImageView imgCentang = ViewBindings.findChildViewById(rootView, id);
      if (imgCentang == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemSoundBinding((LinearLayout) rootView, imgCentang, imgSound, tvSound);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message reads
    // as a named view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
