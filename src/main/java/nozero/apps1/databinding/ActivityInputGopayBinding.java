/*
 * Binds the activity_input_gopay layout: a LinearLayout root holding a back control, a next
 * button, two text entry fields and a title. The inflate overloads create the view tree and hand
 * it to bind. bind checks the five children in a fixed order and stores them in final public
 * fields. If a child is absent, bind throws a NullPointerException naming the missing id instead
 * of returning a partly filled holder.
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

public final class ActivityInputGopayBinding implements ViewBinding {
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
   * Argument order must match the call at the end of bind, because btnBack, btnNext and the two
   * EditText values share types and a swap would still compile.
   */
  private ActivityInputGopayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnNext, @NonNull EditText edtHp,
      @NonNull EditText edtKode, @NonNull TextView tvTitle) {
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
  public static ActivityInputGopayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputGopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent afterwards,
    // so a true flag with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_input_gopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputGopayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The block runs the lookups top to bottom, and id always holds the id currently being
    // checked. For example, if edt_hp is missing, id is R.id.edt_hp when control leaves the block,
    // and edt_kode and tv_title are skipped.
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

      return new ActivityInputGopayBinding((LinearLayout) rootView, btnBack, btnNext, edtHp,
          edtKode, tvTitle);
    }
    // Converts the numeric id into its resource name, in package:id/entry form, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
