/*
 * Exposes the fourteen views of the activity_pin_journal layout as typed fields: a back control, a
 * Switch, three ConstraintLayouts, two chevron ImageViews and seven TextViews. inflate inflates
 * the layout without attaching it, adds it to a parent if asked, and passes the root on to bind;
 * bind is also the entry point for an existing tree. bind looks up every ID in a fixed sequence.
 * It either builds the binding with all fourteen views or throws a NullPointerException naming the
 * first ID it could not find. Unlike the other bindings in this package, the root is a
 * LinearLayout, which bind casts to and getRoot returns.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityPinJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView ivChevronRightChangePin;

  @NonNull
  public final ImageView ivChevronRightSetPin;

  /**
   * This is android.widget.Switch, so bind fails with ClassCastException if the view with this ID
   * is not that class or a subclass of it.
   */
  @NonNull
  public final Switch switchActivatePin;

  @NonNull
  public final TextView tvDescActivatePin;

  @NonNull
  public final TextView tvDescChangePin;

  @NonNull
  public final TextView tvDescSetPin;

  @NonNull
  public final TextView tvInfoPin;

  @NonNull
  public final TextView tvTitleActivatePin;

  @NonNull
  public final TextView tvTitleChangePin;

  @NonNull
  public final TextView tvTitleSetPin;

  @NonNull
  public final ConstraintLayout viewActivatePin;

  @NonNull
  public final ConstraintLayout viewChangePin;

  @NonNull
  public final ConstraintLayout viewSetPin;

  /**
   * Each field is assigned once here and never changed, so a binding refers to the same view
   * objects for its whole life; binding a new tree needs a new bind call.
   */
  private ActivityPinJournalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageView ivChevronRightChangePin,
      @NonNull ImageView ivChevronRightSetPin, @NonNull Switch switchActivatePin,
      @NonNull TextView tvDescActivatePin, @NonNull TextView tvDescChangePin,
      @NonNull TextView tvDescSetPin, @NonNull TextView tvInfoPin,
      @NonNull TextView tvTitleActivatePin, @NonNull TextView tvTitleChangePin,
      @NonNull TextView tvTitleSetPin, @NonNull ConstraintLayout viewActivatePin,
      @NonNull ConstraintLayout viewChangePin, @NonNull ConstraintLayout viewSetPin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivChevronRightChangePin = ivChevronRightChangePin;
    this.ivChevronRightSetPin = ivChevronRightSetPin;
    this.switchActivatePin = switchActivatePin;
    this.tvDescActivatePin = tvDescActivatePin;
    this.tvDescChangePin = tvDescChangePin;
    this.tvDescSetPin = tvDescSetPin;
    this.tvInfoPin = tvInfoPin;
    this.tvTitleActivatePin = tvTitleActivatePin;
    this.tvTitleChangePin = tvTitleChangePin;
    this.tvTitleSetPin = tvTitleSetPin;
    this.viewActivatePin = viewActivatePin;
    this.viewChangePin = viewChangePin;
    this.viewSetPin = viewSetPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is also the view inflate may have
    // added to the parent.
    return rootView;
  }

  @NonNull
  public static ActivityPinJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated LinearLayout itself; with true it
    // would return parent, and the cast in bind would then apply to the parent.
    View root = inflater.inflate(R.layout.activity_pin_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the lookups run against the inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityPinJournalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups follow the field order, so if both chevrons are missing,
      // iv_chevron_right_change_pin is the one reported.
      id = R.id.iv_chevron_right_change_pin;
      ImageView ivChevronRightChangePin = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRightChangePin == null) {
        break missingId;
      }

      id = R.id.iv_chevron_right_set_pin;
      ImageView ivChevronRightSetPin = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRightSetPin == null) {
        break missingId;
      }

      id = R.id.switch_activate_pin;
      Switch switchActivatePin = ViewBindings.findChildViewById(rootView, id);
      if (switchActivatePin == null) {
        break missingId;
      }

      id = R.id.tv_desc_activate_pin;
      TextView tvDescActivatePin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescActivatePin == null) {
        break missingId;
      }

      id = R.id.tv_desc_change_pin;
      TextView tvDescChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescChangePin == null) {
        break missingId;
      }

      id = R.id.tv_desc_set_pin;
      TextView tvDescSetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSetPin == null) {
        break missingId;
      }

      id = R.id.tv_info_pin;
      TextView tvInfoPin = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPin == null) {
        break missingId;
      }

      id = R.id.tv_title_activate_pin;
      TextView tvTitleActivatePin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivatePin == null) {
        break missingId;
      }

      id = R.id.tv_title_change_pin;
      TextView tvTitleChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangePin == null) {
        break missingId;
      }

      id = R.id.tv_title_set_pin;
      TextView tvTitleSetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetPin == null) {
        break missingId;
      }

      id = R.id.view_activate_pin;
      ConstraintLayout viewActivatePin = ViewBindings.findChildViewById(rootView, id);
      if (viewActivatePin == null) {
        break missingId;
      }

      id = R.id.view_change_pin;
      ConstraintLayout viewChangePin = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePin == null) {
        break missingId;
      }

      id = R.id.view_set_pin;
      ConstraintLayout viewSetPin = ViewBindings.findChildViewById(rootView, id);
      if (viewSetPin == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; an absent view never reaches the constructor, since any
      // null breaks out of the block first.
      return new ActivityPinJournalBinding((LinearLayout) rootView, btnBack,
          ivChevronRightChangePin, ivChevronRightSetPin, switchActivatePin, tvDescActivatePin,
          tvDescChangePin, tvDescSetPin, tvInfoPin, tvTitleActivatePin, tvTitleChangePin,
          tvTitleSetPin, viewActivatePin, viewChangePin, viewSetPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that want to handle a layout lacking one of
    // these IDs must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
