/*
 * Gives typed access to the eleven required child views of the activity_reset_password layout,
 * with a LinearLayout as the root. The inflate overloads create the tree and delegate to bind.
 * bind searches for the children one at a time and builds the binding only when all of them are
 * present. If one is missing, bind throws with that view's resource name, so no instance ever
 * holds a null field.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final ImageView ivTogglePassword2;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final LinearLayout passLayout2;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvHeaderResetPassword;

  /**
   * Reached only from bind once every view is found. Callers must keep the argument order in step
   * with the parameter list, since the paired fields share types and a swap would not fail to
   * compile.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSave, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull ImageView ivTogglePassword,
      @NonNull ImageView ivTogglePassword2, @NonNull LinearLayout passLayout,
      @NonNull LinearLayout passLayout2, @NonNull TextView tvError, @NonNull TextView tvError2,
      @NonNull TextView tvHeaderResetPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ivTogglePassword = ivTogglePassword;
    this.ivTogglePassword2 = ivTogglePassword2;
    this.passLayout = passLayout;
    this.passLayout2 = passLayout2;
    this.tvError = tvError;
    this.tvError2 = tvError2;
    this.tvHeaderResetPassword = tvHeaderResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself, so the returned root is always the layout's
    // own top view. The parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // A true flag with a null parent reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break out of this labeled block skips the return, leaving id set to the view that was
    // not found. The order of the searches decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The type is inferred from the variable, so if the view with this ID is not an EditText,
      // the assignment throws ClassCastException instead of breaking out.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_toggle_password;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.iv_toggle_password2;
      ImageView ivTogglePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword2 == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.pass_layout2;
      LinearLayout passLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (passLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error2;
      TextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
        break missingId;
      }

      id = R.id.tv_header_reset_password;
      TextView tvHeaderResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderResetPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even after all
      // eleven lookups succeed.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnBack, btnSave,
          etPassword, etPasswordConfirm, ivTogglePassword, ivTogglePassword2, passLayout,
          passLayout2, tvError, tvError2, tvHeaderResetPassword);
    }
    // Turns the integer ID into a name such as nozero.apps1:id/tv_error2 for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
