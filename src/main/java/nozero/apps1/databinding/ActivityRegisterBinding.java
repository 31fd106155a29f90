/*
 * Wraps the views of the activity_register layout so callers reach them as typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds every required child by ID, stops at the first one that is
 * absent, and otherwise hands all fourteen to the private constructor. A binding therefore exists
 * only when every child view is present, and getRoot returns the top-level LinearLayout.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the same view bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is a LinearLayout here, not a Button, so its type must follow the tag used in the
   * layout; changing one without the other makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivTogglePassword;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorFullName;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull RelativeLayout btnGoogle, @NonNull Button btnRegister, @NonNull EditText etEmail,
      @NonNull EditText etFullName, @NonNull EditText etPassword,
      @NonNull ImageView ivTogglePassword, @NonNull LinearLayout passLayout,
      @NonNull TextView tvBottom, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorFullName, @NonNull TextView tvErrorPassword,
      @NonNull TextView tvGoogle, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoogle = btnGoogle;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.ivTogglePassword = ivTogglePassword;
    this.passLayout = passLayout;
    this.tvBottom = tvBottom;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorFullName = tvErrorFullName;
    this.tvErrorPassword = tvErrorPassword;
    this.tvGoogle = tvGoogle;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout's root, and bind would then search and cast the wrong view; the parent is still
    // passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another class under this ID throws ClassCastException instead of breaking out.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_google;
      RelativeLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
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

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_full_name;
      TextView tvErrorFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFullName == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on another root type fails here
      // even when every child was found.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnBack, btnGoogle, btnRegister,
          etEmail, etFullName, etPassword, ivTogglePassword, passLayout, tvBottom, tvErrorEmail,
          tvErrorFullName, tvErrorPassword, tvGoogle, tvLogin);
    }
    // For example, if tv_login were absent, the thirteen earlier lookups succeed, id is
    // R.id.tv_login, and the message ends in its full resource name, of the form
    // package:id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise on bind: callers get a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
