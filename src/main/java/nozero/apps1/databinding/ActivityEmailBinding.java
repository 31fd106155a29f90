package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Binds activity_email: the subject and message of an email to the help desk.
 */
public final class ActivityEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtIsi;

  @NonNull
  public final EditText edtSubject;

  /**
   * Private, so instances come only from bind with both text fields present.
   */
  private ActivityEmailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull Button btnSave, @NonNull EditText edtIsi, @NonNull EditText edtSubject) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.edtIsi = edtIsi;
    this.edtSubject = edtSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // The first missing view ends the lookups and is the one named in the error.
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

      id = R.id.edt_isi;
      // edtIsi and edtSubject are both EditText, so ids swapped in the layout would still bind
      // without error.
      EditText edtIsi = ViewBindings.findChildViewById(rootView, id);
      if (edtIsi == null) {
        break missingId;
      }

      id = R.id.edt_subject;
      EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_email is not a LinearLayout.
      return new ActivityEmailBinding((LinearLayout) rootView, btnBack, btnSave, edtIsi,
          edtSubject);
    }
    // Resolved only after a break, so the error text names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
