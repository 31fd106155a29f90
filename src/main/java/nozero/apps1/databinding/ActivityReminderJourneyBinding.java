/*
 * Binds the ten required child views of the activity_reminder_journey layout to public final
 * fields under a CoordinatorLayout root. inflate builds the tree without attaching it during
 * inflation and passes the layout's root to bind. bind checks the children in a fixed order and
 * throws on the first missing ID. Otherwise it passes all ten to the private constructor, so no
 * field of a returned binding is null.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityReminderJourneyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button askButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Here btn_back is an ImageButton, while the journey2 binding declares the same R.id.btn_back as
   * a RelativeLayout; R.id values are shared across layouts, but each binding's field type follows
   * its own layout.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final Switch switchCalendar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityReminderJourneyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button askButton, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton btnBack, @NonNull Button btnNext, @NonNull Button btnSkip,
      @NonNull EditText edtTime, @NonNull LinearLayout llTime, @NonNull Switch switchCalendar,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.edtTime = edtTime;
    this.llTime = llTime;
    this.switchCalendar = switchCalendar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_reminder_journey, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; a null parent with attachToParent true fails on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderJourneyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup breaks out it still identifies the missing
    // view.
    int id;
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
      // The generic lookup casts on assignment, so a view of another class under btn_back raises
      // ClassCastException instead of reaching the missing-view path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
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

      id = R.id.switch_calendar;
      Switch switchCalendar = ViewBindings.findChildViewById(rootView, id);
      if (switchCalendar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityReminderJourneyBinding((CoordinatorLayout) rootView, askButton,
          bottomLayout, btnBack, btnNext, btnSkip, edtTime, llTime, switchCalendar, tvDesc,
          tvTitle);
    }
    // For example, if tv_desc were missing, the eight earlier lookups succeed, tv_title is never
    // looked up, and the message carries the resource name for tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
