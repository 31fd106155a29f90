/*
 * Binds the activity_forgot_password_verify layout, rooted at a LinearLayout, to typed fields for
 * its back control, submit button, two text views and a PinEntryEditText from the imported pin
 * library. inflate builds the tree and passes it to bind. bind finds each id under the root in a
 * fixed order and returns a binding only when all five views exist; the first one absent ends the
 * search and is named in a NullPointerException.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import nozero.apps1.R;

public final class ActivityForgotPasswordVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so the view under btn_back must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView descSukses;

  @NonNull
  public final TextView tvBottom;

  /**
   * A PinEntryEditText, not a plain EditText, so the view under txt_pin_entry must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ActivityForgotPasswordVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSubmit, @NonNull TextView descSukses,
      @NonNull TextView tvBottom, @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.descSukses = descSukses;
    this.tvBottom = tvBottom;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no parent-based layout params are created for the
   * root here.
   */
  @NonNull
  public static ActivityForgotPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityForgotPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape layout params without adding the view, so the call
    // returns the layout root and the add below happens once.
    View root = inflater.inflate(R.layout.activity_forgot_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static ActivityForgotPasswordVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the missing view; e.g. if desc_sukses is
    // absent, tv_bottom and txt_pin_entry are never checked and desc_sukses is reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.desc_sukses;
      TextView descSukses = ViewBindings.findChildViewById(rootView, id);
      if (descSukses == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new ActivityForgotPasswordVerifyBinding((LinearLayout) rootView, btnBack, btnSubmit,
          descSukses, tvBottom, txtPinEntry);
    }
    // Resolves the numeric id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
