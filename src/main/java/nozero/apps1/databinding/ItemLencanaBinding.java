/*
 * Wraps the item_lencana layout, a LinearLayout holding an image view and a text view, in a typed
 * binding. The one-argument inflate delegates with no parent. The three-argument form inflates
 * against the parent and adds the result itself when asked. It then passes the view to bind, which
 * looks up img_streak and then tv_streak and fails fast on the first one that is absent.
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

public final class ItemLencanaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStreak;

  @NonNull
  public final TextView tvStreak;

  private ItemLencanaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStreak,
      @NonNull TextView tvStreak) {
    this.rootView = rootView;
    this.imgStreak = imgStreak;
    this.tvStreak = tvStreak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLencanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLencanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent's layout parameters are applied without the view
    // being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lencana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLencanaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_streak;
      ImageView imgStreak = ViewBindings.findChildViewById(rootView, id);
      if (imgStreak == null) {
        break missingId;
      }

      id = R.id.tv_streak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      return new ItemLencanaBinding((LinearLayout) rootView, imgStreak, tvStreak);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
