/*
 * Wraps the item_insight layout, which has the most children in this group: an image view, two
 * LinearLayouts, a NestedScrollView, a RecyclerView and two text views under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, or a caller passes an existing tree to bind.
 * bind resolves the seven ids one after another and throws at the first missing id, naming it. A
 * returned binding therefore exposes every field as a non-null view of the declared type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemInsightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmo;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLabelFaktor;

  @NonNull
  public final NestedScrollView llView;

  @NonNull
  public final RecyclerView rvFaktor;

  @NonNull
  public final TextView tvEmo;

  @NonNull
  public final TextView tvFrekuensi;

  private ItemInsightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmo,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llLabelFaktor,
      @NonNull NestedScrollView llView, @NonNull RecyclerView rvFaktor, @NonNull TextView tvEmo,
      @NonNull TextView tvFrekuensi) {
    this.rootView = rootView;
    this.imgEmo = imgEmo;
    this.llLabel = llLabel;
    this.llLabelFaktor = llLabelFaktor;
    this.llView = llView;
    this.rvFaktor = rvFaktor;
    this.tvEmo = tvEmo;
    this.tvFrekuensi = tvFrekuensi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is built without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching is done explicitly
    // afterwards and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seven lookups run in declaration order, and each break skips every lookup after it.
    missingId: {
      id = R.id.img_emo;
      ImageView imgEmo = ViewBindings.findChildViewById(rootView, id);
      if (imgEmo == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_label_faktor;
      LinearLayout llLabelFaktor = ViewBindings.findChildViewById(rootView, id);
      if (llLabelFaktor == null) {
        break missingId;
      }

      id = R.id.ll_view;
      // findChildViewById returns whatever type the assignment asks for. If the view with id
      // ll_view is not a NestedScrollView, this line throws ClassCastException instead of reaching
      // the missing-id path.
      NestedScrollView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rv_faktor;
      RecyclerView rvFaktor = ViewBindings.findChildViewById(rootView, id);
      if (rvFaktor == null) {
        break missingId;
      }

      id = R.id.tv_emo;
      TextView tvEmo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmo == null) {
        break missingId;
      }

      id = R.id.tv_frekuensi;
      TextView tvFrekuensi = ViewBindings.findChildViewById(rootView, id);
      if (tvFrekuensi == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after every child has been found.
      return new ItemInsightBinding((LinearLayout) rootView, imgEmo, llLabel, llLabelFaktor, llView,
          rvFaktor, tvEmo, tvFrekuensi);
    }
    // id still holds the lookup that failed. For example, a layout without rv_faktor yields a
    // message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
