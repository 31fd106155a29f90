/*
 * Binds the activity_input_voucher layout, whose LinearLayout root holds a back control, a second
 * LinearLayout used under the name btnLucky, a save button, a text field, a RecyclerView and two
 * text views. The inflate overloads create the view tree and pass it to bind. bind resolves the
 * seven children in declaration order and returns the holder only when all of them exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityInputVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Typed LinearLayout, not Button, although the name starts with btn; a click handler set on it
   * applies to the whole layout.
   */
  @NonNull
  public final LinearLayout btnLucky;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtVoucher;

  /**
   * Exposed as found; this holder does not set a layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView recycleVoucher;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNoVoucher;

  /**
   * Callers cannot reach this; bind is the only path that creates an instance, so every field is
   * non-null.
   */
  private ActivityInputVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout btnLucky, @NonNull Button btnSave,
      @NonNull EditText edtVoucher, @NonNull RecyclerView recycleVoucher, @NonNull TextView tvDesc,
      @NonNull TextView tvNoVoucher) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLucky = btnLucky;
    this.btnSave = btnSave;
    this.edtVoucher = edtVoucher;
    this.recycleVoucher = recycleVoucher;
    this.tvDesc = tvDesc;
    this.tvNoVoucher = tvNoVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, which bind relies on; a true flag then adds the root to a parent that must not be
    // null.
    View root = inflater.inflate(R.layout.activity_input_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. For example, with btn_lucky absent, id is
    // R.id.btn_lucky when the break fires, and btn_save through tv_no_voucher are never searched.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lucky;
      LinearLayout btnLucky = ViewBindings.findChildViewById(rootView, id);
      if (btnLucky == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_voucher;
      EditText edtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (edtVoucher == null) {
        break missingId;
      }

      id = R.id.recycle_voucher;
      RecyclerView recycleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (recycleVoucher == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_voucher;
      TextView tvNoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVoucher == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a LinearLayout, because the root
      // field is typed LinearLayout.
      return new ActivityInputVoucherBinding((LinearLayout) rootView, btnBack, btnLucky, btnSave,
          edtVoucher, recycleVoucher, tvDesc, tvNoVoucher);
    }
    // Builds the message from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
