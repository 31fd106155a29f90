/*
 * Binds the note reading layout. R.layout.activity_note_read is inflated and passed to bind, which
 * collects a back control, a save button and four text views and stores them alongside the
 * CoordinatorLayout root. Lookups are sequential and fail fast, so at most one missing view is
 * ever reported. Both inflate overloads share the same path; the one-argument form supplies no
 * parent and does not attach.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * View binding for {@code activity_note_read.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityNoteReadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind ties it to the layout's top element being a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView tvArahan;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGejala;

  @NonNull
  public final TextView tvRekom;

  /**
   * Private and called only from bind once all six lookups succeed, so no field of an instance is
   * ever null.
   */
  private ActivityNoteReadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSave, @NonNull TextView tvArahan,
      @NonNull TextView tvDate, @NonNull TextView tvGejala, @NonNull TextView tvRekom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.tvArahan = tvArahan;
    this.tvDate = tvDate;
    this.tvGejala = tvGejala;
    this.tvRekom = tvRekom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params while
    // leaving the attach decision to the flag.
    View root = inflater.inflate(R.layout.activity_note_read, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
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

      id = R.id.tv_arahan;
      TextView tvArahan = ViewBindings.findChildViewById(rootView, id);
      if (tvArahan == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gejala;
      TextView tvGejala = ViewBindings.findChildViewById(rootView, id);
      if (tvGejala == null) {
        break missingId;
      }

      id = R.id.tv_rekom;
      TextView tvRekom = ViewBindings.findChildViewById(rootView, id);
      if (tvRekom == null) {
        break missingId;
      }

      // Reached only when all six ids resolved. For example, with tv_date absent, tv_gejala and
      // tv_rekom are skipped and the exception below names tv_date.
      return new ActivityNoteReadBinding((CoordinatorLayout) rootView, btnBack, btnSave, tvArahan,
          tvDate, tvGejala, tvRekom);
    }
    // getResourceName turns the stored int id into its resource name, using the root's Resources,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
