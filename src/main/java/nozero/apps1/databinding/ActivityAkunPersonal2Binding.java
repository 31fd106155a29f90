/*
 * Gives typed, non-null access to the views of the activity_akun_personal2 layout. inflate builds
 * the view tree from the layout and passes its root to bind. bind looks up each required child by
 * id in a fixed order and either builds the binding with all eighteen views or throws, naming the
 * first id it could not find. Callers then reach the views through the public fields, and getRoot
 * returns the top view.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it points to; getting new views needs another bind call.
 */
public final class ActivityAkunPersonal2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type matches the layout's
   * top-level view type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText edtBirth;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtGender;

  @NonNull
  public final EditText edtHp;

  @NonNull
  public final EditText edtKode;

  @NonNull
  public final EditText edtKota;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNegara;

  @NonNull
  public final LinearLayout lnKota;

  @NonNull
  public final RelativeLayout rvLahir;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAkunPersonal2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnCancel, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout btnNext, @NonNull Button btnSave, @NonNull DatePicker datePicker,
      @NonNull EditText edtBirth, @NonNull EditText edtEmail, @NonNull EditText edtGender,
      @NonNull EditText edtHp, @NonNull EditText edtKode, @NonNull EditText edtKota,
      @NonNull EditText edtName, @NonNull EditText edtNegara, @NonNull LinearLayout lnKota,
      @NonNull RelativeLayout rvLahir, @NonNull TextView tvNomor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.datePicker = datePicker;
    this.edtBirth = edtBirth;
    this.edtEmail = edtEmail;
    this.edtGender = edtGender;
    this.edtHp = edtHp;
    this.edtKode = edtKode;
    this.edtKota = edtKota;
    this.edtName = edtName;
    this.edtNegara = edtNegara;
    this.lnKota = lnKota;
    this.rvLahir = rvLahir;
    this.tvNomor = tvNomor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout params on the layout's root tag are not resolved against
   * any parent, and nothing gets attached.
   */
  @NonNull
  public static ActivityAkunPersonal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAkunPersonal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root and bind would search the wrong view. The parent is still passed so
    // it can supply layout params.
    View root = inflater.inflate(R.layout.activity_akun_personal2, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here, so pass
    // true only with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but every lookup succeeds only if the view was inflated from this layout.
   * The root must also be a CoordinatorLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityAkunPersonal2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each missing view breaks to the code after the block, which skips the return, and id keeps
    // the id that failed. For example, if btn_close is absent after btn_back and btn_cancel were
    // found, id equals R.id.btn_close and the message reads "Missing required view with ID:
    // nozero.apps1:id/btn_close".
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView, not rootView itself.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.edt_birth;
      EditText edtBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtBirth == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_gender;
      EditText edtGender = ViewBindings.findChildViewById(rootView, id);
      if (edtGender == null) {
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

      id = R.id.edt_kota;
      EditText edtKota = ViewBindings.findChildViewById(rootView, id);
      if (edtKota == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_negara;
      EditText edtNegara = ViewBindings.findChildViewById(rootView, id);
      if (edtNegara == null) {
        break missingId;
      }

      id = R.id.ln_kota;
      LinearLayout lnKota = ViewBindings.findChildViewById(rootView, id);
      if (lnKota == null) {
        break missingId;
      }

      id = R.id.rv_lahir;
      RelativeLayout rvLahir = ViewBindings.findChildViewById(rootView, id);
      if (rvLahir == null) {
        break missingId;
      }

      id = R.id.tv_nomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast relies on the layout's root
      // element being a CoordinatorLayout.
      return new ActivityAkunPersonal2Binding((CoordinatorLayout) rootView, btnBack, btnCancel,
          btnClose, btnNext, btnSave, datePicker, edtBirth, edtEmail, edtGender, edtHp, edtKode,
          edtKota, edtName, edtNegara, lnKota, rvLahir, tvNomor, tvTitle);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
