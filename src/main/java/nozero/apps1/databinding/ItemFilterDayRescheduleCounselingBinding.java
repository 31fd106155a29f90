/*
 * Binds the item_filter_day_reschedule_counseling layout to typed fields for the date and day
 * TextViews and a ConstraintLayout; its LinearLayout root is also exposed as lnFilter. inflate
 * produces the tree, and bind resolves the children in a fixed order and throws on the first one
 * that is absent. Only a fully resolved set reaches the private constructor.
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

public final class ItemFilterDayRescheduleCounselingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root; bind assigns it from rootView, not from a lookup.
   */
  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ConstraintLayout viewFilterDay;

  private ItemFilterDayRescheduleCounselingBinding(@NonNull LinearLayout rootView,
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
  public static ItemFilterDayRescheduleCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDayRescheduleCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_day_reschedule_counseling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDayRescheduleCounselingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root, which also means lnFilter's own ID is never checked by this
      // method.
      LinearLayout lnFilter = (LinearLayout) rootView;

      // The order of lookups decides which ID is reported: with tv_date and tv_day both missing,
      // the break at tv_date fires first and only tv_date is named.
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

      id = R.id.view_filter_day;
      ConstraintLayout viewFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterDay == null) {
        break missingId;
      }

      return new ItemFilterDayRescheduleCounselingBinding((LinearLayout) rootView, lnFilter, tvDate,
          tvDay, viewFilterDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
