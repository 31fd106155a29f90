/*
 * Binds the activity_input_wa layout, a LinearLayout with a back control, a next button, two
 * EditText fields and a title. It exposes the same field names and types as
 * ActivityInputGopayBinding but inflates a different layout. inflate creates the tree and hands it
 * to bind. bind checks the five children in order and throws, naming the first absent id, rather
 * than return a holder with gaps.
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

public final class ActivityInputWaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtHp;

  @NonNull
  public final EditText edtKode;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument list must follow the order used at the end of bind, since the two EditText
   * parameters, edtHp and edtKode, would swap without a compile error.
   */
  private ActivityInputWaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull Button btnNext, @NonNull EditText edtHp, @NonNull EditText edtKode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtHp = edtHp;
    this.edtKode = edtKode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputWaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the real attach happens next, so passing true
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_input_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputWaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so at any break id names the view just found
    // missing. For example, if tv_title alone is absent, all four earlier lookups pass and the
    // message names tv_title.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_hp;
      EditText edtHp = ViewBindings.findChildViewById(rootView, id);
      if (edtHp == null) {
        break missingId;
      }

      id = R.id.edt_kode;
      EditText edtKode = ViewBindings.findChildViewById(rootView, id);
      if (edtKode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new ActivityInputWaBinding((LinearLayout) rootView, btnBack, btnNext, edtHp, edtKode,
          tvTitle);
    }
    // Resolves the failing id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
