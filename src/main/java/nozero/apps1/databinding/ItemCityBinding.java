/*
 * Binds the item_city layout, whose LinearLayout root must contain a TextView with id
 * tv_name_city. Both inflate methods end in bind, which builds the holder or throws.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNameCity;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNameCity) {
    this.rootView = rootView;
    this.tvNameCity = tvNameCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always R.id.tv_name_city when the block is left by break.
    missingId: {
      id = R.id.tv_name_city;
      TextView tvNameCity = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCity == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root has
      // another class.
      return new ItemCityBinding((LinearLayout) rootView, tvNameCity);
    }
    // The message is "Missing required view with ID: " followed by the full resource name of
    // tv_name_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
