/*
 * Holds typed references to the radio button and the two text views of the item_kode layout, whose
 * root is a LinearLayout. Callers can inflate the layout through either inflate method, or wrap a
 * view that is already inflated by calling bind. Both routes end in bind, which looks up each
 * child by ID and builds the binding only when all three are present.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemKodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbKode;

  @NonNull
  public final TextView tvKode;

  @NonNull
  public final TextView tvNama;

  private ItemKodeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbKode,
      @NonNull TextView tvKode, @NonNull TextView tvNama) {
    this.rootView = rootView;
    this.rbKode = rbKode;
    this.tvKode = tvKode;
    this.tvNama = tvNama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // step below does the attaching. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.item_kode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a break leaves this block, id names the
    // missing view. Lookups stop at the first absent one, in the order rb_kode, tv_kode, tv_nama.
    missingId: {
      id = R.id.rb_kode;
      RadioButton rbKode = ViewBindings.findChildViewById(rootView, id);
      if (rbKode == null) {
        break missingId;
      }

      id = R.id.tv_kode;
      TextView tvKode = ViewBindings.findChildViewById(rootView, id);
      if (tvKode == null) {
        break missingId;
      }

      id = R.id.tv_nama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      return new ItemKodeBinding((LinearLayout) rootView, rbKode, tvKode, tvNama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
