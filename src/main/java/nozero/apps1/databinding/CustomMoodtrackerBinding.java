/*
 * Inflates the custom_moodtracker layout and keeps typed references to its card and its five
 * LinearLayout rows, so callers avoid repeated view lookups. Both inflate overloads end in bind,
 * which resolves each required child by id in a fixed order and builds the binding only when all
 * six are found. The first missing child aborts with a NullPointerException that names its
 * resource. The root must be a LinearLayout because bind casts it, and all fields are final once
 * set.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomMoodtrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardEmosi;

  @NonNull
  public final LinearLayout layoutBaik;

  @NonNull
  public final LinearLayout layoutBiasa;

  @NonNull
  public final LinearLayout layoutBuruk;

  @NonNull
  public final LinearLayout layoutSangatbaik;

  @NonNull
  public final LinearLayout layoutSangatburuk;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CustomMoodtrackerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardEmosi,
      @NonNull LinearLayout layoutBaik, @NonNull LinearLayout layoutBiasa,
      @NonNull LinearLayout layoutBuruk, @NonNull LinearLayout layoutSangatbaik,
      @NonNull LinearLayout layoutSangatburuk) {
    this.rootView = rootView;
    this.cardEmosi = cardEmosi;
    this.layoutBaik = layoutBaik;
    this.layoutBiasa = layoutBiasa;
    this.layoutBuruk = layoutBuruk;
    this.layoutSangatbaik = layoutSangatbaik;
    this.layoutSangatburuk = layoutSangatburuk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CustomMoodtrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoodtrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater build layout params that suit
    // the parent's type. The view is added by hand below, and attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_moodtracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoodtrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path after it.
    // Because id always holds the id of the lookup just tried, the message names the first absent
    // view: if card_emosi is found but layout_baik is not, it reports layout_baik.
    missingId: {
      id = R.id.card_emosi;
      CardView cardEmosi = ViewBindings.findChildViewById(rootView, id);
      if (cardEmosi == null) {
        break missingId;
      }

      id = R.id.layout_baik;
      LinearLayout layoutBaik = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaik == null) {
        break missingId;
      }

      id = R.id.layout_biasa;
      LinearLayout layoutBiasa = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiasa == null) {
        break missingId;
      }

      id = R.id.layout_buruk;
      LinearLayout layoutBuruk = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuruk == null) {
        break missingId;
      }

      id = R.id.layout_sangatbaik;
      LinearLayout layoutSangatbaik = ViewBindings.findChildViewById(rootView, id);
      if (layoutSangatbaik == null) {
        break missingId;
      }

      id = R.id.layout_sangatburuk;
      LinearLayout layoutSangatburuk = ViewBindings.findChildViewById(rootView, id);
      if (layoutSangatburuk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomMoodtrackerBinding((LinearLayout) rootView, cardEmosi, layoutBaik,
          layoutBiasa, layoutBuruk, layoutSangatbaik, layoutSangatburuk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
