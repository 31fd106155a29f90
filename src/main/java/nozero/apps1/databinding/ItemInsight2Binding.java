/*
 * Wraps the item_insight2 layout: two text views and one plain View under a LinearLayout root.
 * Both inflate overloads delegate to bind, which fetches the three children in a fixed order and
 * fails on the first that is absent. viewLine is typed only as View, so a view of any class with
 * that id satisfies the lookup.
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

public final class ItemInsight2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFaktor;

  @NonNull
  public final TextView tvJumlah;

  @NonNull
  public final View viewLine;

  private ItemInsight2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFaktor,
      @NonNull TextView tvJumlah, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvFaktor = tvFaktor;
    this.tvJumlah = tvJumlah;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsight2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsight2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, so attaching happens at most once, through addView
    // below. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_insight2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsight2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_faktor;
      TextView tvFaktor = ViewBindings.findChildViewById(rootView, id);
      if (tvFaktor == null) {
        break missingId;
      }

      id = R.id.tv_jumlah;
      TextView tvJumlah = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlah == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ItemInsight2Binding((LinearLayout) rootView, tvFaktor, tvJumlah, viewLine);
    }
    // Only a break reaches this point, so id names the earliest missing child. If tv_faktor and
    // view_line are both absent, the message reports tv_faktor alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
