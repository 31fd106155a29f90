/*
 * Binds the item_method2 layout, a LinearLayout row with two image views, two text views and a
 * view_line view, to typed fields. Both inflate overloads lead to bind, which resolves the five
 * children in declaration order. It fails with the ID of the first one missing.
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

public final class ItemMethod2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMethod;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMethod;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the view_line ID.
   */
  @NonNull
  public final View viewLine;

  private ItemMethod2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgMethod,
      @NonNull ImageView imgSelected, @NonNull TextView tvBalance, @NonNull TextView tvMethod,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgMethod = imgMethod;
    this.imgSelected = imgSelected;
    this.tvBalance = tvBalance;
    this.tvMethod = tvMethod;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMethod2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMethod2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the optional add below happens exactly
    // once.
    View root = inflater.inflate(R.layout.item_method2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMethod2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_method;
      ImageView imgMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgMethod == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can only fail because no view under the root
      // has the ID, not because of the widget's class.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMethod2Binding((LinearLayout) rootView, imgMethod, imgSelected, tvBalance,
          tvMethod, viewLine);
    }
    // getResourceName resolves the last ID tried, the one whose lookup returned null, into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
