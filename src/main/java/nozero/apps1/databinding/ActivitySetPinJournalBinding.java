/*
 * Collects typed references to the views of the activity_set_pin_journal layout: a
 * PinEntryEditText, a toolbar, a save button, ten digit keys, a delete key, two text labels and
 * the containers around them. The inflate overloads produce the view tree and hand its root to
 * bind. bind resolves nineteen ids in a fixed sequence and, only if all are present, builds the
 * binding through the private constructor. The root must be a ConstraintLayout, and the first
 * missing view ends the process with an exception that names its resource id.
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

public final class ActivitySetPinJournalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * Entry field from the com.alimuzaffar pin library; the layout must declare that class at
   * et_set_pin for bind to succeed.
   */
  @NonNull
  public final PinEntryEditText etSetPin;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvPin0 to tvPin9 map one to one to ids tv_pin_0 to tv_pin_9, so key n is field tvPinn.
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
   * Declared as ImageView, unlike the TextView digit keys, so text setters are not available on
   * this reference.
   */
  @NonNull
  public final ImageView tvPinDelete;

  @NonNull
  public final TextView tvShowPin;

  @NonNull
  public final TextView tvTitleSetPin;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final ConstraintLayout viewNumPad;

  /**
   * Private; bind is the sole caller and supplies all nineteen views non-null.
   */
  private ActivitySetPinJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSave,
      @NonNull PinEntryEditText etSetPin, @NonNull Toolbar toolbar, @NonNull TextView tvPin0,
      @NonNull TextView tvPin1, @NonNull TextView tvPin2, @NonNull TextView tvPin3,
      @NonNull TextView tvPin4, @NonNull TextView tvPin5, @NonNull TextView tvPin6,
      @NonNull TextView tvPin7, @NonNull TextView tvPin8, @NonNull TextView tvPin9,
      @NonNull ImageView tvPinDelete, @NonNull TextView tvShowPin, @NonNull TextView tvTitleSetPin,
      @NonNull CardView viewBottom, @NonNull ConstraintLayout viewNumPad) {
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
    this.tvTitleSetPin = tvTitleSetPin;
    this.viewBottom = viewBottom;
    this.viewNumPad = viewNumPad;
  }

  /**
   * Gives callers the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root is detached until the caller places
   * it.
   */
  @NonNull
  public static ActivitySetPinJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPinJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_pin_journal, parent, false);
    // parent must be non-null when attachToParent is true; the view is attached before bind runs,
    // so it stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPinJournalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups stop at the first miss, so with tv_pin_4 absent, tv_pin_0 to tv_pin_3 were found and
    // nothing after tv_pin_4 is checked.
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

      id = R.id.et_set_pin;
      // findChildViewById infers its return type from this variable, so a view of another class at
      // et_set_pin throws ClassCastException on assignment instead of returning null.
      PinEntryEditText etSetPin = ViewBindings.findChildViewById(rootView, id);
      if (etSetPin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ten digit keys are looked up in ascending order, tv_pin_0 first, each with its own
      // null check.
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

      id = R.id.tv_title_set_pin;
      TextView tvTitleSetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetPin == null) {
        break missingId;
      }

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

      // Reached only when all nineteen lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivitySetPinJournalBinding((ConstraintLayout) rootView, btnBack, btnSave,
          etSetPin, toolbar, tvPin0, tvPin1, tvPin2, tvPin3, tvPin4, tvPin5, tvPin6, tvPin7, tvPin8,
          tvPin9, tvPinDelete, tvShowPin, tvTitleSetPin, viewBottom, viewNumPad);
    }
    // id still holds the failing lookup, so a missing view_num_pad yields a message ending in
    // id/view_num_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
