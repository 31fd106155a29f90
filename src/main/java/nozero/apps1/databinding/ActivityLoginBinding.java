/*
 * Gives typed access to twelve required views of the activity_login layout under a LinearLayout
 * root: two LinearLayouts, a RelativeLayout, a Button, two EditTexts, an ImageView and five
 * TextViews. inflate builds the tree and delegates to bind, and bind can also wrap an existing
 * tree. bind fills every field, or it throws naming the first absent id, so callers never see a
 * partly filled binding.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is a LinearLayout here, while the btn_back lookups in the other bindings yield a
   * RelativeLayout. If the element type in activity_login changes, this field, its constructor
   * parameter and its lookup must all change together.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final Button btnLogin;

  /**
   * Both input fields are typed as EditText, so callers can read the entered text without casting.
   */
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

  @NonNull
  public final TextView tvRegister;

  /**
   * Private and only called from bind after every view, root included, has been found. It stores
   * the references without checking them again.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull RelativeLayout btnGoogle, @NonNull Button btnLogin, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull ImageView ivTogglePassword,
      @NonNull LinearLayout passLayout, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorPassword, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvGoogle, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivTogglePassword = ivTogglePassword;
    this.passLayout = passLayout;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorPassword = tvErrorPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoogle = tvGoogle;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false, so it only supplies layout parameters.
   * When attachToParent is true, the root is added afterwards and the parent must not be null,
   * otherwise parent.addView throws.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve ids in alphabetical order. A missing et_email, for example, ends the
   * search before et_password is tried, so the error names et_email even when both are absent.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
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

      // The error labels are required just like every other view here, so bind throws if
      // tv_error_email is absent from the layout.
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded. The root cast is unchecked, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnBack, btnGoogle, btnLogin,
          etEmail, etPassword, ivTogglePassword, passLayout, tvErrorEmail, tvErrorPassword,
          tvForgotPassword, tvGoogle, tvRegister);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into the package:type/entry string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
