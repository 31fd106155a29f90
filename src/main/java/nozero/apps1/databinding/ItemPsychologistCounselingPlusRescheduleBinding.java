/*
 * Binds the item_psychologist_counseling_plus_reschedule layout, whose ConstraintLayout root is
 * exposed both through getRoot and as layoutTime, next to one TextView found by id. inflate builds
 * the tree and hands it to bind. bind throws a NullPointerException naming tv_time if that view is
 * missing.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemPsychologistCounselingPlusRescheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final TextView tvTime;

  private ItemPsychologistCounselingPlusRescheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPsychologistCounselingPlusRescheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsychologistCounselingPlusRescheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_psychologist_counseling_plus_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsychologistCounselingPlusRescheduleBinding bind(@NonNull View rootView) {
    // layoutTime is the root itself, not a looked-up child, so it is the same object getRoot
    // returns. A root of another type fails here with ClassCastException, before tv_time is
    // searched.
    ConstraintLayout layoutTime = (ConstraintLayout) rootView;

    int id = R.id.tv_time;
    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPsychologistCounselingPlusRescheduleBinding((ConstraintLayout) rootView,
        layoutTime, tvTime);
  }
}
