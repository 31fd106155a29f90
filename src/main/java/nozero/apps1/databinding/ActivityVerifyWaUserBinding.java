/*
 * Provides typed, final access to the views of the activity_verify_wa_user layout, whose root is a
 * LinearLayout. It holds a RelativeLayout back control, a submit button, two text views and a
 * PinEntryEditText. The inflate overloads inflate the layout, optionally attach it to a parent and
 * always end in bind. bind looks the five ids up in order and throws on the first one it cannot
 * find, so an instance exists only when the layout has every view.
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

public final class ActivityVerifyWaUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is a RelativeLayout; callers attach click handling to the layout, not to a
   * button.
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
   * A PinEntryEditText from the alimuzaffar library, where the user types the code.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private ActivityVerifyWaUserBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVerifyWaUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyWaUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without attaching.
    // The flag then decides whether addView runs, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_verify_wa_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyWaUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // Each lookup updates id before searching, so the value left in id after a break identifies
    // the missing view. If tv_bottom is absent, the first three lookups succeed and the fourth
    // breaks out.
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

      // All five views exist at this point; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityVerifyWaUserBinding((LinearLayout) rootView, btnBack, btnSubmit,
          descSukses, tvBottom, txtPinEntry);
    }
    // Resolves the leftover id to a name such as nozero.apps1:id/tv_bottom, so the thrown message
    // points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
