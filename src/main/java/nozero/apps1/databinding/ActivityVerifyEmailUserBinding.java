/*
 * Holds the views of the activity_verify_email_user layout: a LinearLayout root with a back
 * control, a submit button, two text views and a PIN entry field. inflate inflates the layout,
 * attaches it to a parent only on request and calls bind. bind resolves the five ids in sequence,
 * and the first one that is missing aborts the build with an exception naming it.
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

public final class ActivityVerifyEmailUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout, so it acts as the back control only through listeners set on the
   * layout.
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
   * The PIN field from the alimuzaffar library; callers read the typed code and react to entry
   * through it.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private ActivityVerifyEmailUserBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityVerifyEmailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView below adds it to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_email_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // R.id constants are shared across the whole app, so btn_back here is the same integer used in
    // other layouts; the search is limited to this root, so only this tree decides whether the
    // view is found.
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

      // Runs only when no lookup broke out. The root cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityVerifyEmailUserBinding((LinearLayout) rootView, btnBack, btnSubmit,
          descSukses, tvBottom, txtPinEntry);
    }
    // Reached only through a break; the id is turned into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
