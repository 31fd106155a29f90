/*
 * Binds the company code layout's back control, next button, code field and error text to final
 * fields. The inflate overloads inflate R.layout.activity_company_code and pass the root to bind.
 * bind resolves the four views by ID, throws naming the first absent one, and otherwise builds the
 * binding around the root cast to LinearLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityCompanyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here btn_back must be a LinearLayout, unlike the checkout and company forgot layouts, where
   * the same ID is bound as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvErrorCode;

  private ActivityCompanyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnNext, @NonNull EditText etCode,
      @NonNull TextView tvErrorCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.tvErrorCode = tvErrorCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand only when attachToParent is true,
    // which then requires a non-null parent; if bind later throws, that root stays attached.
    View root = inflater.inflate(R.layout.activity_company_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This ID and the next two are camel-case names, unlike btn_back, so the layout must declare
      // btnNext, etCode and tvErrorCode exactly as spelled.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      return new ActivityCompanyCodeBinding((LinearLayout) rootView, btnBack, btnNext, etCode,
          tvErrorCode);
    }
    // For example, with btnNext absent the btn_back lookup succeeds, id stays R.id.btnNext, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
