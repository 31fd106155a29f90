/*
 * Binds the activity_form_persetujuan layout, rooted at a LinearLayout, to typed fields: a back
 * container, a next button, five CheckBoxes opsi1 to opsi5 and a title. inflate builds the tree
 * from the layout and passes it to bind. bind looks up the eight ids under the root in order and
 * builds the binding only if each is found; otherwise it throws a NullPointerException naming the
 * first id that is missing. Each CheckBox field refers to a separate view, found by its own id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityFormPersetujuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so the view under btn_back must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * The five opsi fields each hold the CheckBox found under the matching numbered id; every one of
   * the five is required for binding to succeed.
   */
  @NonNull
  public final CheckBox opsi1;

  @NonNull
  public final CheckBox opsi2;

  @NonNull
  public final CheckBox opsi3;

  @NonNull
  public final CheckBox opsi4;

  @NonNull
  public final CheckBox opsi5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only through bind after all eight views were found.
   */
  private ActivityFormPersetujuanBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnNext, @NonNull CheckBox opsi1,
      @NonNull CheckBox opsi2, @NonNull CheckBox opsi3, @NonNull CheckBox opsi4,
      @NonNull CheckBox opsi5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.opsi1 = opsi1;
    this.opsi2 = opsi2;
    this.opsi3 = opsi3;
    this.opsi4 = opsi4;
    this.opsi5 = opsi5;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no parent-based layout params are created for the
   * root.
   */
  @NonNull
  public static ActivityFormPersetujuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityFormPersetujuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of the parent; the parent, if given, only
    // supplies layout params before the add below.
    View root = inflater.inflate(R.layout.activity_form_persetujuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast, or ClassCastException follows after all
   * lookups pass.
   */
  @NonNull
  public static ActivityFormPersetujuanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view and falls through to the throw.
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

      // The opsi ids are checked from 1 to 5, so if opsi2 and opsi4 are both absent, the message
      // names opsi2.
      id = R.id.opsi1;
      CheckBox opsi1 = ViewBindings.findChildViewById(rootView, id);
      if (opsi1 == null) {
        break missingId;
      }

      id = R.id.opsi2;
      CheckBox opsi2 = ViewBindings.findChildViewById(rootView, id);
      if (opsi2 == null) {
        break missingId;
      }

      id = R.id.opsi3;
      CheckBox opsi3 = ViewBindings.findChildViewById(rootView, id);
      if (opsi3 == null) {
        break missingId;
      }

      id = R.id.opsi4;
      CheckBox opsi4 = ViewBindings.findChildViewById(rootView, id);
      if (opsi4 == null) {
        break missingId;
      }

      id = R.id.opsi5;
      CheckBox opsi5 = ViewBindings.findChildViewById(rootView, id);
      if (opsi5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field is null.
      return new ActivityFormPersetujuanBinding((LinearLayout) rootView, btnBack, btnNext, opsi1,
          opsi2, opsi3, opsi4, opsi5, tvTitle);
    }
    // Converts the numeric id to its resource name; an id unknown to these resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
