/*
 * Gives typed access to the calendar_day layout: a day label and a dot view inside a LinearLayout
 * root. inflate builds the tree and bind finds the two children by ID, throwing if either one is
 * missing.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exThreeDayText;

  @NonNull
  public final View exThreeDotView;

  /**
   * This is the root itself, not a child: bind assigns the cast root here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutDay;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private CalendarDayBinding(@NonNull LinearLayout rootView, @NonNull TextView exThreeDayText,
      @NonNull View exThreeDotView, @NonNull LinearLayout layoutDay) {
    this.rootView = rootView;
    this.exThreeDayText = exThreeDayText;
    this.exThreeDotView = exThreeDotView;
    this.layoutDay = layoutDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and calls addView afterwards only when asked, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, and a null result breaks out with id holding that view's ID.
    missingId: {
      id = R.id.exThreeDayText;
      TextView exThreeDayText = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDayText == null) {
        break missingId;
      }

      id = R.id.exThreeDotView;
      View exThreeDotView = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDotView == null) {
        break missingId;
      }

      // Cast with no check: a root of another type throws ClassCastException here, after both
      // children were found.
      LinearLayout layoutDay = (LinearLayout) rootView;

      return new CalendarDayBinding((LinearLayout) rootView, exThreeDayText, exThreeDotView,
          layoutDay);
    }
    // The message names the missing view, for example the full resource name of exThreeDotView
    // when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
