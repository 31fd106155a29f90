/*
 * Wraps the activity_mood_calendar layout, whose root is a LinearLayout, in the same way as the
 * other bindings. The inflate methods produce a root view and hand it to bind. bind looks up the
 * required views in alphabetical order of their ids and builds the binding only when every one is
 * found. Otherwise it reports the first absent id. The calendar and the two flexible rows use the
 * CalendarView and FlexboxLayout widget libraries imported here, so the layout must use those same
 * classes for the typed lookups to succeed.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.kizitonwose.calendarview.CalendarView;

import nozero.apps1.R;

public final class ActivityMoodCalendarBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, exposed only by getRoot; all views in the fields below were
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields hold the views whose ids are their names in snake case, set once by the constructor and
   * never null once a binding exists.
   */
  @NonNull
  public final ImageButton btnAfter;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnBefore;

  @NonNull
  public final LinearLayout btnCalendar;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final RelativeLayout calendarLayout;

  /**
   * dotsEmosi, dotsFaktor and dotsMood are typed only as View, so any widget methods on them need
   * a cast by the caller.
   */
  @NonNull
  public final View dotsEmosi;

  @NonNull
  public final View dotsFaktor;

  @NonNull
  public final View dotsMood;

  /**
   * Typed as the imported library CalendarView, not android.widget.CalendarView, so the view with
   * id ex_calendar must be that library class, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CalendarView exCalendar;

  @NonNull
  public final FlexboxLayout flEmosi;

  @NonNull
  public final FlexboxLayout flFaktor;

  @NonNull
  public final TextView noEmosi;

  @NonNull
  public final TextView noFaktor;

  @NonNull
  public final TextView noMood;

  /**
   * Bound from R.id.scrollView, an id written in camel case, unlike the other ids in this file.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLabelEmosi;

  @NonNull
  public final TextView tvLabelFaktor;

  @NonNull
  public final TextView tvLabelMood;

  @NonNull
  public final TextView tvPerasaan;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * tv_total is the last id bind checks, so it is reached only when all earlier lookups succeeded.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this constructor, after every lookup has returned a view; the arguments are
   * stored unchecked.
   */
  private ActivityMoodCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAfter, @NonNull LinearLayout btnBack, @NonNull ImageButton btnBefore,
      @NonNull LinearLayout btnCalendar, @NonNull Button btnEdit,
      @NonNull RelativeLayout calendarLayout, @NonNull View dotsEmosi, @NonNull View dotsFaktor,
      @NonNull View dotsMood, @NonNull CalendarView exCalendar, @NonNull FlexboxLayout flEmosi,
      @NonNull FlexboxLayout flFaktor, @NonNull TextView noEmosi, @NonNull TextView noFaktor,
      @NonNull TextView noMood, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvLabelEmosi, @NonNull TextView tvLabelFaktor,
      @NonNull TextView tvLabelMood, @NonNull TextView tvPerasaan, @NonNull TextView tvRange,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBack = btnBack;
    this.btnBefore = btnBefore;
    this.btnCalendar = btnCalendar;
    this.btnEdit = btnEdit;
    this.calendarLayout = calendarLayout;
    this.dotsEmosi = dotsEmosi;
    this.dotsFaktor = dotsFaktor;
    this.dotsMood = dotsMood;
    this.exCalendar = exCalendar;
    this.flEmosi = flEmosi;
    this.flFaktor = flFaktor;
    this.noEmosi = noEmosi;
    this.noFaktor = noFaktor;
    this.noMood = noMood;
    this.scrollView = scrollView;
    this.tvLabelEmosi = tvLabelEmosi;
    this.tvLabelFaktor = tvLabelFaktor;
    this.tvLabelMood = tvLabelMood;
    this.tvPerasaan = tvPerasaan;
    this.tvRange = tvRange;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Always returns the LinearLayout bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout's root attributes produce no layout params and attaching is left
   * to the caller.
   */
  @NonNull
  public static ActivityMoodCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the returned view is the root itself. It is added to
   * parent by hand only when attachToParent is true, which requires a non-null parent, and the add
   * comes before bind checks the ids.
   */
  @NonNull
  public static ActivityMoodCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mood_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed order and stops at the first null.
   * Example: if only no_faktor is missing, btn_after through no_emosi are found, the no_faktor
   * lookup ends the block, no_mood and the later ids are not looked up, and the exception names
   * no_faktor.
   */
  @NonNull
  public static ActivityMoodCalendarBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btn_after;
      ImageButton btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_before;
      ImageButton btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      LinearLayout btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      RelativeLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.dots_emosi;
      View dotsEmosi = ViewBindings.findChildViewById(rootView, id);
      if (dotsEmosi == null) {
        break missingId;
      }

      id = R.id.dots_faktor;
      View dotsFaktor = ViewBindings.findChildViewById(rootView, id);
      if (dotsFaktor == null) {
        break missingId;
      }

      id = R.id.dots_mood;
      View dotsMood = ViewBindings.findChildViewById(rootView, id);
      if (dotsMood == null) {
        break missingId;
      }

      id = R.id.ex_calendar;
      CalendarView exCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exCalendar == null) {
        break missingId;
      }

      id = R.id.fl_emosi;
      FlexboxLayout flEmosi = ViewBindings.findChildViewById(rootView, id);
      if (flEmosi == null) {
        break missingId;
      }

      id = R.id.fl_faktor;
      FlexboxLayout flFaktor = ViewBindings.findChildViewById(rootView, id);
      if (flFaktor == null) {
        break missingId;
      }

      id = R.id.no_emosi;
      TextView noEmosi = ViewBindings.findChildViewById(rootView, id);
      if (noEmosi == null) {
        break missingId;
      }

      id = R.id.no_faktor;
      TextView noFaktor = ViewBindings.findChildViewById(rootView, id);
      if (noFaktor == null) {
        break missingId;
      }

      id = R.id.no_mood;
      TextView noMood = ViewBindings.findChildViewById(rootView, id);
      if (noMood == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_label_emosi;
      TextView tvLabelEmosi = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmosi == null) {
        break missingId;
      }

      id = R.id.tv_label_faktor;
      TextView tvLabelFaktor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFaktor == null) {
        break missingId;
      }

      id = R.id.tv_label_mood;
      TextView tvLabelMood = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMood == null) {
        break missingId;
      }

      id = R.id.tv_perasaan;
      TextView tvPerasaan = ViewBindings.findChildViewById(rootView, id);
      if (tvPerasaan == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Cast only after every view is found; a root of another type throws a ClassCastException
      // here.
      return new ActivityMoodCalendarBinding((LinearLayout) rootView, btnAfter, btnBack, btnBefore,
          btnCalendar, btnEdit, calendarLayout, dotsEmosi, dotsFaktor, dotsMood, exCalendar,
          flEmosi, flFaktor, noEmosi, noFaktor, noMood, scrollView, tvLabelEmosi, tvLabelFaktor,
          tvLabelMood, tvPerasaan, tvRange, tvSelectedDate, tvTitle, tvTotal);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
