/*
 * Binds the company forgot layout's back control, submit button, code and email fields, and email
 * error text. inflate produces the root from R.layout.activity_company_forgot and hands it to
 * bind. bind looks the five views up by ID in a fixed order, throws with the resource name of the
 * first absent one, and otherwise stores them alongside the root cast to LinearLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityCompanyForgotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout here, so btn_back in this layout must be that class even though other
   * company layouts bind the same ID as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvErrorEmail;

  /**
   * etCode and etEmail are both EditText, so their positions must match bind's call; exchanging
   * them would still compile.
   */
  private ActivityCompanyForgotBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSubmit, @NonNull EditText etCode,
      @NonNull EditText etEmail, @NonNull TextView tvErrorEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.tvErrorEmail = tvErrorEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent needs a non-null
    // parent, and a root added there remains attached if bind then throws.
    View root = inflater.inflate(R.layout.activity_company_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyForgotBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to report its ID.
    int id;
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

      // etCode is a camel-case ID while its neighbours use snake case, so the layout must spell it
      // exactly this way for the lookup to succeed.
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

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      return new ActivityCompanyForgotBinding((LinearLayout) rootView, btnBack, btnSubmit, etCode,
          etEmail, tvErrorEmail);
    }
    // For example, if et_email is absent, btn_back, btn_submit and etCode are found first, id
    // stays R.id.et_email, and the exception message ends with id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
