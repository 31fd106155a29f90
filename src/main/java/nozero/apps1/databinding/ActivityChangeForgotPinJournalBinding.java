/*
 * Binds the activity_change_forgot_pin_journal layout, a screen with a PIN entry field, ten digit
 * keys, a delete key and a toolbar, to final fields. inflate builds the view tree from the
 * resource and passes its root to bind. bind resolves nineteen required children by id, one after
 * another, and gives them to the private constructor. If any lookup returns null, control leaves
 * the labeled block with that id still held, and bind throws a NullPointerException naming it. No
 * partly filled binding can be created.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import nozero.apps1.R;

/**
 * A view binding class for the layout activity_change_forgot_pin_journal.xml.
 */
public final class ActivityChangeForgotPinJournalBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so the layout's top-level element must be
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * PinEntryEditText from the com.alimuzaffar.lib.pin library, an EditText subclass that draws its
   * text as separate per-character slots.
   */
  @NonNull
  public final PinEntryEditText etSetPin;

  /**
   * The appcompat Toolbar, not android.widget.Toolbar; the view under R.id.toolbar in this layout
   * must be that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * tvPin0 through tvPin9 are ten separate fields, one per id tv_pin_0 to tv_pin_9, each found by
   * its own lookup rather than by a loop or array.
   */
  @NonNull
  public final TextView tvPin0;

  @NonNull
  public final TextView tvPin1;

  @NonNull
  public final TextView tvPin2;

  @NonNull
  public final TextView tvPin3;

  @NonNull
  public final TextView tvPin4;

  @NonNull
  public final TextView tvPin5;

  @NonNull
  public final TextView tvPin6;

  @NonNull
  public final TextView tvPin7;

  @NonNull
  public final TextView tvPin8;

  @NonNull
  public final TextView tvPin9;

  /**
   * Typed ImageView despite the tv prefix in its name, because bind assigns the tv_pin_delete
   * lookup to an ImageView.
   */
  @NonNull
  public final ImageView tvPinDelete;

  @NonNull
  public final TextView tvShowPin;

  @NonNull
  public final TextView tvTitleVerifyPin;

  @NonNull
  public final CardView viewBottom;

  /**
   * A ConstraintLayout nested below the root; findChildViewById searches only rootView's children
   * and their descendants, so this id cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout viewNumPad;

  /**
   * Private, so callers can build a binding only through bind or inflate, after every view has
   * been found.
   */
  private ActivityChangeForgotPinJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSave,
      @NonNull PinEntryEditText etSetPin, @NonNull Toolbar toolbar, @NonNull TextView tvPin0,
      @NonNull TextView tvPin1, @NonNull TextView tvPin2, @NonNull TextView tvPin3,
      @NonNull TextView tvPin4, @NonNull TextView tvPin5, @NonNull TextView tvPin6,
      @NonNull TextView tvPin7, @NonNull TextView tvPin8, @NonNull TextView tvPin9,
      @NonNull ImageView tvPinDelete, @NonNull TextView tvShowPin,
      @NonNull TextView tvTitleVerifyPin, @NonNull CardView viewBottom,
      @NonNull ConstraintLayout viewNumPad) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etSetPin = etSetPin;
    this.toolbar = toolbar;
    this.tvPin0 = tvPin0;
    this.tvPin1 = tvPin1;
    this.tvPin2 = tvPin2;
    this.tvPin3 = tvPin3;
    this.tvPin4 = tvPin4;
    this.tvPin5 = tvPin5;
    this.tvPin6 = tvPin6;
    this.tvPin7 = tvPin7;
    this.tvPin8 = tvPin8;
    this.tvPin9 = tvPin9;
    this.tvPinDelete = tvPinDelete;
    this.tvShowPin = tvShowPin;
    this.tvTitleVerifyPin = tvTitleVerifyPin;
    this.viewBottom = viewBottom;
    this.viewNumPad = viewNumPad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeForgotPinJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the root, and its XML layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeForgotPinJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_change_forgot_pin_journal, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so it must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeForgotPinJournalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Each step writes id before the lookup so that a break leaves the failing id in place.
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

      id = R.id.et_set_pin;
      PinEntryEditText etSetPin = ViewBindings.findChildViewById(rootView, id);
      if (etSetPin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pin_0;
      TextView tvPin0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin0 == null) {
        break missingId;
      }

      id = R.id.tv_pin_1;
      TextView tvPin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin1 == null) {
        break missingId;
      }

      id = R.id.tv_pin_2;
      TextView tvPin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin2 == null) {
        break missingId;
      }

      id = R.id.tv_pin_3;
      TextView tvPin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin3 == null) {
        break missingId;
      }

      id = R.id.tv_pin_4;
      TextView tvPin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin4 == null) {
        break missingId;
      }

      id = R.id.tv_pin_5;
      TextView tvPin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin5 == null) {
        break missingId;
      }

      id = R.id.tv_pin_6;
      TextView tvPin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin6 == null) {
        break missingId;
      }

      id = R.id.tv_pin_7;
      TextView tvPin7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin7 == null) {
        break missingId;
      }

      id = R.id.tv_pin_8;
      TextView tvPin8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin8 == null) {
        break missingId;
      }

      id = R.id.tv_pin_9;
      TextView tvPin9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin9 == null) {
        break missingId;
      }

      id = R.id.tv_pin_delete;
      ImageView tvPinDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDelete == null) {
        break missingId;
      }

      id = R.id.tv_show_pin;
      TextView tvShowPin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPin == null) {
        break missingId;
      }

      id = R.id.tv_title_verify_pin;
      TextView tvTitleVerifyPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVerifyPin == null) {
        break missingId;
      }

      // Example: if view_bottom is absent, the seventeen lookups before it succeed, the break
      // leaves id equal to R.id.view_bottom, and the message names view_bottom.
      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_num_pad;
      ConstraintLayout viewNumPad = ViewBindings.findChildViewById(rootView, id);
      if (viewNumPad == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found; arguments follow the constructor's
      // parameter order exactly.
      return new ActivityChangeForgotPinJournalBinding((ConstraintLayout) rootView, btnBack,
          btnSave, etSetPin, toolbar, tvPin0, tvPin1, tvPin2, tvPin3, tvPin4, tvPin5, tvPin6,
          tvPin7, tvPin8, tvPin9, tvPinDelete, tvShowPin, tvTitleVerifyPin, viewBottom, viewNumPad);
    }
    // Converts the integer id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
