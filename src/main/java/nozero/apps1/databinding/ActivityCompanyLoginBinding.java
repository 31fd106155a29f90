/*
 * Binds the company login layout's views: a back control, a Google control with its label, the
 * login button, three input fields, a toggle image with its containing layout, and three text
 * views. The inflate overloads inflate R.layout.activity_company_login and hand the root to bind.
 * bind resolves the twelve views in a fixed order and throws at the first missing ID. When all are
 * found, it constructs the binding with the root cast to LinearLayout. The fields are final, so
 * one binding serves exactly one inflated tree.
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

public final class ActivityCompanyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout here, matching the company code layout but not the checkout and forgot layouts,
   * where btn_back binds as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout btnBack;

  /**
   * btn_google is bound as a RelativeLayout rather than a Button, so the layout must use that
   * class for the ID, and callers see it only as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGoogle;

  /**
   * The three EditText and four TextView parameters are positional and share types, so their order
   * must match the argument list in bind or fields silently point at the wrong views.
   */
  private ActivityCompanyLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull RelativeLayout btnGoogle, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView ivTogglePassword, @NonNull LinearLayout passLayout,
      @NonNull TextView tvErrorEmail, @NonNull TextView tvErrorPassword,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvGoogle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivTogglePassword = ivTogglePassword;
    this.passLayout = passLayout;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorPassword = tvErrorPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoogle = tvGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then adds it to parent by
    // hand only when asked; that path dereferences parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_google;
      RelativeLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // etCode is the one camel-case ID in this sequence, so it must appear in the layout with
      // exactly that spelling.
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // For example, if iv_toggle_password is absent, the six lookups before it succeed, id is
      // left as R.id.iv_toggle_password, and the exception names that resource.
      id = R.id.iv_toggle_password;
      ImageView ivTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePassword == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivityCompanyLoginBinding((LinearLayout) rootView, btnBack, btnGoogle, btnLogin,
          etCode, etEmail, etPassword, ivTogglePassword, passLayout, tvErrorEmail, tvErrorPassword,
          tvForgotPassword, tvGoogle);
    }
    // Resolves the last ID tried to its package:id/entry name, so only the first missing view is
    // reported even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
