/*
 * Binds the item_manfaat layout, a LinearLayout row with a tv_manfaat text view and a tv_number
 * text view, to a typed holder. Inflation runs through the three-argument inflate into bind. bind
 * resolves the two children in that order and builds the holder only after both are found.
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

public final class ItemManfaatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvManfaat;

  @NonNull
  public final TextView tvNumber;

  private ItemManfaatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvManfaat,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvManfaat = tvManfaat;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManfaatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManfaatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent only for its layout parameters. The next step adds it to
    // the parent when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manfaat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManfaatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_manfaat;
      TextView tvManfaat = ViewBindings.findChildViewById(rootView, id);
      if (tvManfaat == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so the error path below names the most recently
      // searched ID.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemManfaatBinding((LinearLayout) rootView, tvManfaat, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
