/*
 * Binds the item_counseling_slider layout to typed fields: a button, an image, two text views and
 * a LinearLayout. Callers use inflate to create the layout or bind to wrap an existing tree.
 * Either way, bind finds each required child below the root in a fixed order and stops at the
 * first one missing. It throws a NullPointerException that carries that id's resource name.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemCounselingSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCounseling;

  @NonNull
  public final ImageView ivCounseling;

  @NonNull
  public final TextView tvDescCounseling;

  @NonNull
  public final TextView tvTitleCounseling;

  /**
   * Unlike the root, this LinearLayout is found by id among the root's descendants, so it is a
   * separate view.
   */
  @NonNull
  public final LinearLayout viewLl;

  private ItemCounselingSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCounseling, @NonNull ImageView ivCounseling,
      @NonNull TextView tvDescCounseling, @NonNull TextView tvTitleCounseling,
      @NonNull LinearLayout viewLl) {
    this.rootView = rootView;
    this.btnCounseling = btnCounseling;
    this.ivCounseling = ivCounseling;
    this.tvDescCounseling = tvDescCounseling;
    this.tvTitleCounseling = tvTitleCounseling;
    this.viewLl = viewLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the inflated root gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. Attaching happens below only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.item_counseling_slider, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselingSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by break on the first null lookup. id still holds the id
    // just searched, for example R.id.tv_desc_counseling if the button and image were found but
    // the description was not.
    missingId: {
      id = R.id.btn_counseling;
      Button btnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnCounseling == null) {
        break missingId;
      }

      id = R.id.iv_counseling;
      ImageView ivCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivCounseling == null) {
        break missingId;
      }

      id = R.id.tv_desc_counseling;
      TextView tvDescCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCounseling == null) {
        break missingId;
      }

      id = R.id.tv_title_counseling;
      TextView tvTitleCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCounseling == null) {
        break missingId;
      }

      id = R.id.view_ll;
      LinearLayout viewLl = ViewBindings.findChildViewById(rootView, id);
      if (viewLl == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemCounselingSliderBinding((ConstraintLayout) rootView, btnCounseling,
          ivCounseling, tvDescCounseling, tvTitleCounseling, viewLl);
    }
    // This runs only after a break, and turns the numeric id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
