/*
 * Binds the item_filter_day_counseling layout to typed fields for two TextViews and a
 * ConstraintLayout; its LinearLayout root also serves as lnFilter. inflate builds the tree and
 * passes it to bind. bind is the only caller of the private constructor, so every instance carries
 * all three children.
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

public final class ItemFilterDayCounselingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout lnFilter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ConstraintLayout viewFilterDay;

  private ItemFilterDayCounselingBinding(@NonNull LinearLayout rootView,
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
  public static ItemFilterDayCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDayCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the add below is explicit; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_filter_day_counseling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDayCounselingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lnFilter needs no lookup because it is the root, so the labelled block starts with a cast,
      // and id is first assigned at tv_date. A missing tv_date is therefore the earliest ID the
      // message can name.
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

      id = R.id.view_filter_day;
      ConstraintLayout viewFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterDay == null) {
        break missingId;
      }

      return new ItemFilterDayCounselingBinding((LinearLayout) rootView, lnFilter, tvDate, tvDay,
          viewFilterDay);
    }
    // id here is whichever of tv_date, tv_day or view_filter_day failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
