/*
 * Binds the activity_change_password layout: a LinearLayout root holding a back control, a submit
 * button, two text views and a PIN entry field. inflate builds the tree and calls bind, which
 * finds the five required children by id in order and passes them to the private constructor. If
 * the first missing child stops the lookup, bind throws a NullPointerException naming its id.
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

/**
 * A view binding class for the layout activity_change_password.xml.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView descSukses;

  @NonNull
  public final TextView tvBottom;

  /**
   * PinEntryEditText from the com.alimuzaffar.lib.pin library, an EditText subclass shown as
   * separate character boxes.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is done
    // afterwards when requested.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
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

      // Example: if desc_sukses is missing, btn_back and btn_submit are found, id is left as
      // R.id.desc_sukses, and the exception names it.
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

      // Reached only when all five lookups succeeded.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnBack, btnSubmit,
          descSukses, tvBottom, txtPinEntry);
    }
    // getResourceName gives the readable package:type/entry form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
