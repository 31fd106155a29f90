/*
 * Collects the fifteen required child views of the activity_reminder_new layout, whose root is a
 * CoordinatorLayout, into typed public final fields. The inflate overloads produce the view tree
 * and pass its root to bind. bind looks up every child by ID in a fixed order and throws with the
 * first missing ID. Otherwise it hands them to the private constructor, so each field of a
 * returned binding refers to a view found under that root.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityReminderNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button askButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * In this layout btn_back is a RelativeLayout, matching journey2 but not the ImageButton of the
   * journey binding; the type must match this layout's XML.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageButton btnClose;

  /**
   * btn_next is a RelativeLayout here, while both journey bindings declare it as a Button, so code
   * using this field sees only RelativeLayout methods.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final EditText edtFrekuesi;

  @NonNull
  public final EditText edtWaktu;

  @NonNull
  public final Switch switchCalendar;

  /**
   * This is the framework android.widget.Switch, so the view under switch_notif must be a Switch
   * or one of its subclasses.
   */
  @NonNull
  public final Switch switchNotif;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvFrekuensi;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKisaran;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all fifteen lookups succeed, can create an instance; it
   * copies the references without checks.
   */
  private ActivityReminderNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button askButton, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout btnBack, @NonNull ImageButton btnClose,
      @NonNull RelativeLayout btnNext, @NonNull EditText edtFrekuesi, @NonNull EditText edtWaktu,
      @NonNull Switch switchCalendar, @NonNull Switch switchNotif, @NonNull TextView tvCalender,
      @NonNull TextView tvFrekuensi, @NonNull TextView tvInfo, @NonNull TextView tvKisaran,
      @NonNull TextView tvReminder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.edtFrekuesi = edtFrekuesi;
    this.edtWaktu = edtWaktu;
    this.switchCalendar = switchCalendar;
    this.switchNotif = switchNotif;
    this.tvCalender = tvCalender;
    this.tvFrekuensi = tvFrekuensi;
    this.tvInfo = tvInfo;
    this.tvKisaran = tvKisaran;
    this.tvReminder = tvReminder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind searches and
    // casts, instead of the parent.
    View root = inflater.inflate(R.layout.activity_reminder_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderNewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ask_button;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      // This lookup uses R.id.bottomLayout, a different ID from R.id.bottom_layout used by the
      // journey bindings, so the view in this layout must carry the camel-case ID for bind to
      // succeed.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.edt_frekuesi;
      // The lookup's generic result is cast on assignment, so a view here that is not an EditText
      // throws ClassCastException rather than breaking out.
      EditText edtFrekuesi = ViewBindings.findChildViewById(rootView, id);
      if (edtFrekuesi == null) {
        break missingId;
      }

      id = R.id.edt_waktu;
      EditText edtWaktu = ViewBindings.findChildViewById(rootView, id);
      if (edtWaktu == null) {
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

      id = R.id.tv_calender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tv_frekuensi;
      TextView tvFrekuensi = ViewBindings.findChildViewById(rootView, id);
      if (tvFrekuensi == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_kisaran;
      TextView tvKisaran = ViewBindings.findChildViewById(rootView, id);
      if (tvKisaran == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; another root class fails here even after every child
      // was found.
      return new ActivityReminderNewBinding((CoordinatorLayout) rootView, askButton, bottomLayout,
          btnBack, btnClose, btnNext, edtFrekuesi, edtWaktu, switchCalendar, switchNotif,
          tvCalender, tvFrekuensi, tvInfo, tvKisaran, tvReminder, tvTitle);
    }
    // For example, if tv_title were the only missing view, the fourteen lookups before it succeed,
    // id holds R.id.tv_title, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind's NonNull result is either a complete binding
    // or no result at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
