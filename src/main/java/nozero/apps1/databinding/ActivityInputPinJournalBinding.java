/*
 * Binds the activity_input_pin_journal layout, a ConstraintLayout screen with a PinEntryEditText,
 * ten digit keys, a delete key, a failure image and panel, a header, a toolbar and text views.
 * Callers get one immutable holder whose twenty-one public fields are each guaranteed non-null.
 * The inflate overloads create the tree and pass it to bind. bind looks up each child in a fixed
 * order and throws at the first one that is absent, so the holder is either complete or not built
 * at all.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import nozero.apps1.R;

public final class ActivityInputPinJournalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final PinEntryEditText etInputPin;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvHeader;

  /**
   * tvPin0 through tvPin9 are ten separate TextView fields, one per id tv_pin_0 to tv_pin_9, not
   * an array; code that walks the digit keys must list each field.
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
   * Despite its tv prefix this field is typed ImageView, matching the lookup of tv_pin_delete in
   * bind.
   */
  @NonNull
  public final ImageView tvPinDelete;

  @NonNull
  public final TextView tvTitleInputPin;

  /**
   * viewFailedPin, viewHeading and viewNumPad are ConstraintLayout children distinct from the
   * ConstraintLayout root held in rootView.
   */
  @NonNull
  public final ConstraintLayout viewFailedPin;

  @NonNull
  public final ConstraintLayout viewHeading;

  @NonNull
  public final ConstraintLayout viewNumPad;

  /**
   * Takes all twenty-one children in the same order bind passes them. Many arguments share the
   * TextView type, so a reordering compiles silently and would wire one field to another field's
   * view.
   */
  private ActivityInputPinJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull PinEntryEditText etInputPin,
      @NonNull ImageView ivFailed, @NonNull Toolbar toolbar, @NonNull TextView tvForgotPin,
      @NonNull TextView tvHeader, @NonNull TextView tvPin0, @NonNull TextView tvPin1,
      @NonNull TextView tvPin2, @NonNull TextView tvPin3, @NonNull TextView tvPin4,
      @NonNull TextView tvPin5, @NonNull TextView tvPin6, @NonNull TextView tvPin7,
      @NonNull TextView tvPin8, @NonNull TextView tvPin9, @NonNull ImageView tvPinDelete,
      @NonNull TextView tvTitleInputPin, @NonNull ConstraintLayout viewFailedPin,
      @NonNull ConstraintLayout viewHeading, @NonNull ConstraintLayout viewNumPad) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etInputPin = etInputPin;
    this.ivFailed = ivFailed;
    this.toolbar = toolbar;
    this.tvForgotPin = tvForgotPin;
    this.tvHeader = tvHeader;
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
    this.tvTitleInputPin = tvTitleInputPin;
    this.viewFailedPin = viewFailedPin;
    this.viewHeading = viewHeading;
    this.viewNumPad = viewNumPad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPinJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPinJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so that bind always receives the layout's
    // own root; the manual addView that follows needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_input_pin_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPinJournalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The lookups run in the same order as the fields, from btn_back down to view_num_pad.
    // Example: if every view through tv_pin_4 exists but tv_pin_5 does not, id equals
    // R.id.tv_pin_5 at the break, the remaining nine lookups never run, and the exception names
    // tv_pin_5.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_input_pin;
      // The lookup result is assigned straight to the declared type, so a view with this id of a
      // different class would fail with a ClassCastException rather than give null.
      PinEntryEditText etInputPin = ViewBindings.findChildViewById(rootView, id);
      if (etInputPin == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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
      // Looked up as an ImageView even though the id starts with tv.
      ImageView tvPinDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_input_pin;
      TextView tvTitleInputPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputPin == null) {
        break missingId;
      }

      id = R.id.view_failed_pin;
      ConstraintLayout viewFailedPin = ViewBindings.findChildViewById(rootView, id);
      if (viewFailedPin == null) {
        break missingId;
      }

      id = R.id.view_heading;
      ConstraintLayout viewHeading = ViewBindings.findChildViewById(rootView, id);
      if (viewHeading == null) {
        break missingId;
      }

      id = R.id.view_num_pad;
      ConstraintLayout viewNumPad = ViewBindings.findChildViewById(rootView, id);
      if (viewNumPad == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout; binding any other view
      // type throws ClassCastException at this point.
      return new ActivityInputPinJournalBinding((ConstraintLayout) rootView, btnBack, etInputPin,
          ivFailed, toolbar, tvForgotPin, tvHeader, tvPin0, tvPin1, tvPin2, tvPin3, tvPin4, tvPin5,
          tvPin6, tvPin7, tvPin8, tvPin9, tvPinDelete, tvTitleInputPin, viewFailedPin, viewHeading,
          viewNumPad);
    }
    // The id left over from the last failed lookup is turned into its package:id/entry name, so
    // the message shows which view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
