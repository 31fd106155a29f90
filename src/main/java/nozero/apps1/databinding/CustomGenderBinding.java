/*
 * Binds the custom_gender layout to typed fields: two buttons, a text field, the ln_tulis
 * LinearLayout, four radio buttons in a radio group, and a text view. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves every child by ID before it calls the private
 * constructor, so any instance it returns holds only non-null views. No view is looked up again
 * afterwards.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final LinearLayout lnTulis;

  @NonNull
  public final RadioButton rbGender1;

  @NonNull
  public final RadioButton rbGender2;

  @NonNull
  public final RadioButton rbGender3;

  @NonNull
  public final RadioButton rbGender4;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tulisText;

  /**
   * Private, so instances come only from bind, which calls it after all ten lookups have
   * succeeded.
   */
  private CustomGenderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull EditText edtGender, @NonNull LinearLayout lnTulis,
      @NonNull RadioButton rbGender1, @NonNull RadioButton rbGender2, @NonNull RadioButton rbGender3,
      @NonNull RadioButton rbGender4, @NonNull RadioGroup rgGender, @NonNull TextView tulisText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtGender = edtGender;
    this.lnTulis = lnTulis;
    this.rbGender1 = rbGender1;
    this.rbGender2 = rbGender2;
    this.rbGender3 = rbGender3;
    this.rbGender4 = rbGender4;
    this.rgGender = rgGender;
    this.tulisText = tulisText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because, with true, LayoutInflater returns the parent rather than the inflated
    // view, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.custom_gender, parent, false);
    // Attaching is done by hand instead, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGenderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each step writes its ID into id before the search. An early exit therefore leaves id naming
    // the first missing view, and all later checks are skipped.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_gender;
      EditText edtGender = ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
        break missingId;
      }

      id = R.id.ln_tulis;
      LinearLayout lnTulis = ViewBindings.findChildViewById(rootView, id);
      if (lnTulis == null) {
        break missingId;
      }

      id = R.id.rb_gender1;
      RadioButton rbGender1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender1 == null) {
        break missingId;
      }

      id = R.id.rb_gender2;
      RadioButton rbGender2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender2 == null) {
        break missingId;
      }

      id = R.id.rb_gender3;
      RadioButton rbGender3 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender3 == null) {
        break missingId;
      }

      id = R.id.rb_gender4;
      RadioButton rbGender4 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender4 == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tulisText;
      TextView tulisText = ViewBindings.findChildViewById(rootView, id);
      if (tulisText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child was found.
      return new CustomGenderBinding((LinearLayout) rootView, btnBack, btnNext, edtGender,
          lnTulis, rbGender1, rbGender2, rbGender3, rbGender4, rgGender, tulisText);
    }
    // Maps the numeric ID to its full resource name, so a missing rb_gender3 yields a message
    // ending in nozero.apps1:id/rb_gender3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
