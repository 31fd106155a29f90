/*
 * Binds the item_filter_day_history layout to typed fields: the LinearLayout root, exposed both as
 * rootView and as lnFilter, plus two TextViews and a ConstraintLayout. Callers either inflate
 * through an overload or bind a ready view. bind finds the three children by ID and only then
 * calls the private constructor.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemFilterDayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ConstraintLayout viewFilterDay;

  private ItemFilterDayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnFilter, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull ConstraintLayout viewFilterDay) {
    this.rootView = rootView;
    this.lnFilter = lnFilter;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.viewFilterDay = viewFilterDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the container's layout params and leaves
    // adding to the flag below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_filter_day_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDayHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so lnFilter can never raise the missing-view
      // error; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout lnFilter = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // This is the last lookup. If only view_filter_day is absent, both TextViews were found, id
      // holds view_filter_day at the break, and the message names it.
      id = R.id.view_filter_day;
      ConstraintLayout viewFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterDay == null) {
        break missingId;
      }

      return new ItemFilterDayHistoryBinding((LinearLayout) rootView, lnFilter, tvDate, tvDay,
          viewFilterDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
