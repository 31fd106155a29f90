/*
 * Binds the activity_kontak layout, rooted at a CoordinatorLayout, to typed fields for its back
 * and next controls, two text inputs and a title. Both inflate methods lead into bind, which looks
 * up five ids in order. It returns the binding only when all of them exist and otherwise throws,
 * naming the first absent id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityKontakBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both navigation controls are typed as RelativeLayout, so the views with ids btn_back and
   * btn_next must be RelativeLayouts for bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final EditText edtKontak;

  @NonNull
  public final EditText edtTopik;

  @NonNull
  public final TextView tvTitle;

  private ActivityKontakBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnNext,
      @NonNull EditText edtKontak, @NonNull EditText edtTopik, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtKontak = edtKontak;
    this.edtTopik = edtTopik;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKontakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKontakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; here the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.activity_kontak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKontakBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_kontak;
      EditText edtKontak = ViewBindings.findChildViewById(rootView, id);
      if (edtKontak == null) {
        break missingId;
      }

      id = R.id.edt_topik;
      EditText edtTopik = ViewBindings.findChildViewById(rootView, id);
      if (edtTopik == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // after all five lookups have passed.
      return new ActivityKontakBinding((CoordinatorLayout) rootView, btnBack, btnNext, edtKontak,
          edtTopik, tvTitle);
    }
    // If edt_topik is absent but every earlier id is present, id holds R.id.edt_topik at the break
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
