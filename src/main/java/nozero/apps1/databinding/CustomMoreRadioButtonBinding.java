/*
 * Inflates the custom_more_radio_button layout and binds a text field, a radio button and the
 * RelativeLayout root, which is also exposed as lnMoreRb. bind finds the text field, takes the
 * root, and then finds the radio button. A missing child ends in a NullPointerException naming the
 * id that failed; otherwise bind builds the binding.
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

public final class CustomMoreRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMoreRb;

  @NonNull
  public final RelativeLayout lnMoreRb;

  @NonNull
  public final RadioButton rbMoreRb;

  private CustomMoreRadioButtonBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMoreRb,
      @NonNull RelativeLayout lnMoreRb, @NonNull RadioButton rbMoreRb) {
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
  public static CustomMoreRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoreRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater choose fitting layout params while leaving attachment to
    // the explicit addView below. That call runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_more_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoreRadioButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the error path after this block always reports the
    // view that was not found.
    missingId: {
      id = R.id.et_more_rb;
      EditText etMoreRb = ViewBindings.findChildViewById(rootView, id);
      if (etMoreRb == null) {
        break missingId;
      }

      // This step sits between the two lookups but cannot fail, since lnMoreRb is just the root
      // cast to RelativeLayout and the same object that getRoot() returns.
      RelativeLayout lnMoreRb = (RelativeLayout) rootView;

      id = R.id.rb_more_rb;
      RadioButton rbMoreRb = ViewBindings.findChildViewById(rootView, id);
      if (rbMoreRb == null) {
        break missingId;
      }

      // Both children have been found by this point, so every constructor argument is non-null.
      return new CustomMoreRadioButtonBinding((RelativeLayout) rootView, etMoreRb, lnMoreRb,
          rbMoreRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
