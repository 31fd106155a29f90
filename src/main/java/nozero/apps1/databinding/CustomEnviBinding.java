/*
 * Binds the custom_envi layout: a back control, a next button, and three radio buttons with their
 * radio group. inflate builds the tree and passes it to bind, which resolves six children in the
 * order backButton, btn_next, rb_envi1 to rb_envi3, then rg_envi. bind throws naming the first
 * absent child. The private constructor runs only when all are found, so each final field is
 * non-null for the life of the binding.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomEnviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the cast in bind throws ClassCastException if the view with id
   * backButton is of another type.
   */
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioButton rbEnvi1;

  @NonNull
  public final RadioButton rbEnvi2;

  @NonNull
  public final RadioButton rbEnvi3;

  @NonNull
  public final RadioGroup rgEnvi;

  private CustomEnviBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton,
      @NonNull Button btnNext, @NonNull RadioButton rbEnvi1, @NonNull RadioButton rbEnvi2,
      @NonNull RadioButton rbEnvi3, @NonNull RadioGroup rgEnvi) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.rbEnvi1 = rbEnvi1;
    this.rbEnvi2 = rbEnvi2;
    this.rbEnvi3 = rbEnvi3;
    this.rgEnvi = rgEnvi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEnviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEnviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater, and attaching is done by addView below.
    // parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_envi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEnviBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rb_envi1;
      RadioButton rbEnvi1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnvi1 == null) {
        break missingId;
      }

      id = R.id.rb_envi2;
      RadioButton rbEnvi2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnvi2 == null) {
        break missingId;
      }

      id = R.id.rb_envi3;
      RadioButton rbEnvi3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnvi3 == null) {
        break missingId;
      }

      // The group is looked up after its three buttons. A layout missing rb_envi2 fails at that
      // step and never reaches this lookup.
      id = R.id.rg_envi;
      RadioGroup rgEnvi = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgEnvi == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new CustomEnviBinding((LinearLayout) rootView, backButton, btnNext, rbEnvi1, rbEnvi2,
          rbEnvi3, rgEnvi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
