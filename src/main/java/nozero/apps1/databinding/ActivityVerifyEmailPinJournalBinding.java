/*
 * Maps the activity_verify_email_pin_journal layout onto five typed fields under a LinearLayout
 * root. The back control is a RelativeLayout, and the code entry is a PinEntryEditText from the
 * alimuzaffar pin library. The inflate overloads inflate the layout, attach it only when asked,
 * and pass the result to bind. bind finds the five views in order and either builds the binding or
 * throws, naming the first missing id.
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

public final class ActivityVerifyEmailPinJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is a RelativeLayout, not a button, so clicks must be handled on the layout
   * itself.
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
   * A PinEntryEditText from the alimuzaffar pin library; the entered code is read through this
   * field.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private ActivityVerifyEmailPinJournalBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVerifyEmailPinJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailPinJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the layout params,
    // and addView performs the attach. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_email_pin_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailPinJournalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // Order of lookups: btn_back, btn_submit, desc_sukses, tv_bottom, txt_pin_entry. The first
    // null leaves the block, so views after it are never looked up.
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

      // All five children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityVerifyEmailPinJournalBinding((LinearLayout) rootView, btnBack, btnSubmit,
          descSukses, tvBottom, txtPinEntry);
    }
    // The message carries the full resource name, for example nozero.apps1:id/txt_pin_entry,
    // rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
