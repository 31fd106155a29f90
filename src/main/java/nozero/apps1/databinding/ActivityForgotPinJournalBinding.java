/*
 * Binds the activity_forgot_pin_journal layout, whose root is a ConstraintLayout, to typed fields
 * for a back button, a next button, an email field, a toolbar container and three text views.
 * inflate builds the tree from the layout, optionally attaches it to a parent, and passes the root
 * to bind. bind looks up all seven ids under the root in a fixed order and returns a binding only
 * if each is found; the first one missing stops the search and is named in a thrown
 * NullPointerException. The fields are final, so a binding always refers to the one tree it was
 * built from.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityForgotPinJournalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton here, so the view under btn_back in this layout must be that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etEmail;

  /**
   * A RelativeLayout found by the toolbar id, so whatever sits under that id must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleForgotPin;

  /**
   * Private; bind constructs it only after every view has been found, so no field is null.
   */
  private ActivityForgotPinJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNext, @NonNull EditText etEmail,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvHeader, @NonNull TextView tvTitleEmail,
      @NonNull TextView tvTitleForgotPin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleForgotPin = tvTitleForgotPin;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is inflated on its own, with no parent to produce layout
   * params for it.
   */
  @NonNull
  public static ActivityForgotPinJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityForgotPinJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; a non-null parent
    // is used only to build its layout params before the single add below.
    View root = inflater.inflate(R.layout.activity_forgot_pin_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final construction throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityForgotPinJournalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, jumping past the
    // return to the throw.
    missingId: {
      // Checked in declaration order, so with toolbar and tv_header both absent the error names
      // toolbar.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_email;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tv_title_forgot_pin;
      TextView tvTitleForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForgotPin == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityForgotPinJournalBinding((ConstraintLayout) rootView, btnBack, btnNext,
          etEmail, toolbar, tvHeader, tvTitleEmail, tvTitleForgotPin);
    }
    // Converts the numeric id to its full resource name; an id unknown to these resources makes
    // this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it, and a layout lacking one of these ids
    // fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
