/*
 * Gives typed access to the nine required child views of the activity_reminder_journey2 layout,
 * whose root is a CoordinatorLayout. The inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and throws on the first
 * one that is absent. Otherwise it constructs the binding, so a returned instance has no null
 * fields.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityReminderJourney2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button askButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * In this layout btn_back is a RelativeLayout; the field type must match the view's class in the
   * XML, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout lnReminder;

  /**
   * This is the framework android.widget.Switch, so the view under switch_calendar must be a
   * Switch or a subclass of it for the lookup's cast to succeed.
   */
  @NonNull
  public final Switch switchCalendar;

  @NonNull
  public final Switch switchNotif;

  private ActivityReminderJourney2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull Button askButton, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout btnBack, @NonNull Button btnNext, @NonNull EditText edtTime,
      @NonNull LinearLayout llTime, @NonNull LinearLayout lnReminder,
      @NonNull Switch switchCalendar, @NonNull Switch switchNotif) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtTime = edtTime;
    this.llTime = llTime;
    this.lnReminder = lnReminder;
    this.switchCalendar = switchCalendar;
    this.switchNotif = switchNotif;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderJourney2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderJourney2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind to search;
    // attachment, if requested, is done just below.
    View root = inflater.inflate(R.layout.activity_reminder_journey2, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderJourney2Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the error path can name the first missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the
    // exception below.
    missingId: {
      id = R.id.ask_button;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.edt_time;
      EditText edtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ln_reminder;
      LinearLayout lnReminder = ViewBindings.findChildViewById(rootView, id);
      if (lnReminder == null) {
        break missingId;
      }

      id = R.id.switch_calendar;
      Switch switchCalendar = ViewBindings.findChildViewById(rootView, id);
      if (switchCalendar == null) {
        break missingId;
      }

      id = R.id.switch_notif;
      Switch switchNotif = ViewBindings.findChildViewById(rootView, id);
      if (switchNotif == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new ActivityReminderJourney2Binding((CoordinatorLayout) rootView, askButton,
          bottomLayout, btnBack, btnNext, edtTime, llTime, lnReminder, switchCalendar, switchNotif);
    }
    // For example, if ln_reminder were missing, the six lookups before it succeed, id holds
    // R.id.ln_reminder, the two switch lookups never run, and the message names ln_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
