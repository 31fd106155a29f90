/*
 * Inflates custom_more_radio_button_small and binds the same three views as the larger radio
 * button layout: a text field, a radio button and the RelativeLayout root, reused as lnMoreRb.
 * Both inflate overloads funnel into bind. bind resolves the text field and then the radio button,
 * and throws a NullPointerException naming the first one absent. The root cast means a layout with
 * any other root type fails with ClassCastException.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomMoreRadioButtonSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMoreRb;

  @NonNull
  public final RelativeLayout lnMoreRb;

  @NonNull
  public final RadioButton rbMoreRb;

  private CustomMoreRadioButtonSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMoreRb, @NonNull RelativeLayout lnMoreRb, @NonNull RadioButton rbMoreRb) {
    this.rootView = rootView;
    this.etMoreRb = etMoreRb;
    this.lnMoreRb = lnMoreRb;
    this.rbMoreRb = rbMoreRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoreRadioButtonSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoreRadioButtonSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only if
    // attachToParent is true, which in that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_more_radio_button_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoreRadioButtonSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If et_more_rb is missing, the break happens with id equal to R.id.et_more_rb, and the radio
    // button is never searched for.
    missingId: {
      id = R.id.et_more_rb;
      EditText etMoreRb = ViewBindings.findChildViewById(rootView, id);
      if (etMoreRb == null) {
        break missingId;
      }

      // lnMoreRb aliases the root instead of coming from a lookup, so it always exists once the
      // root is a RelativeLayout.
      RelativeLayout lnMoreRb = (RelativeLayout) rootView;

      id = R.id.rb_more_rb;
      RadioButton rbMoreRb = ViewBindings.findChildViewById(rootView, id);
      if (rbMoreRb == null) {
        break missingId;
      }

      // Constructed only after both lookups returned non-null views.
      return new CustomMoreRadioButtonSmallBinding((RelativeLayout) rootView, etMoreRb, lnMoreRb,
          rbMoreRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
