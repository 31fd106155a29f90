/*
 * Gives typed access to the views of a session progress row, which holds a chronometer, status,
 * duration, start and topic fields. `inflate` creates the layout and passes its root to `bind`,
 * which looks up each child by id and builds the binding only if all are present. Otherwise it
 * throws, naming the first id that could not be found.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemSessionActiveProgressCounselingPsychologistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnKonseling;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rvStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationInstant;

  @NonNull
  public final TextView tvMulai;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTopic;

  /**
   * This field is not looked up by id. `bind` fills it with the root `LinearLayout`, so it and
   * `getRoot` return the same view.
   */
  @NonNull
  public final LinearLayout viewSessionProgress;

  private ItemSessionActiveProgressCounselingPsychologistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnKonseling, @NonNull Chronometer chronometer,
      @NonNull LinearLayout llStatus, @NonNull RelativeLayout rvStatus,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationInstant, @NonNull TextView tvMulai,
      @NonNull TextView tvStatus, @NonNull TextView tvTopic,
      @NonNull LinearLayout viewSessionProgress) {
    this.rootView = rootView;
    this.btnKonseling = btnKonseling;
    this.chronometer = chronometer;
    this.llStatus = llStatus;
    this.rvStatus = rvStatus;
    this.tvDuration = tvDuration;
    this.tvDurationInstant = tvDurationInstant;
    this.tvMulai = tvMulai;
    this.tvStatus = tvStatus;
    this.tvTopic = tvTopic;
    this.viewSessionProgress = viewSessionProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionActiveProgressCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionActiveProgressCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root. A non-null parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_session_active_progress_counseling_psychologist, parent, false);
    // Manual attach. With `attachToParent` true, a null `parent` throws a `NullPointerException`
    // at `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionActiveProgressCounselingPsychologistBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block, leaving `id` set to that child's id for the
    // error message below.
    missingId: {
      // Lookups start straight away because the root is not cast until all children are found. A
      // missing child is therefore reported before a non-`LinearLayout` root would raise
      // `ClassCastException`.
      id = R.id.btn_konseling;
      LinearLayout btnKonseling = ViewBindings.findChildViewById(rootView, id);
      if (btnKonseling == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RelativeLayout rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_instant;
      TextView tvDurationInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationInstant == null) {
        break missingId;
      }

      id = R.id.tv_mulai;
      TextView tvMulai = ViewBindings.findChildViewById(rootView, id);
      if (tvMulai == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root doubles as `viewSessionProgress`. The cast is the only check that the root is a
      // `LinearLayout`.
      LinearLayout viewSessionProgress = (LinearLayout) rootView;

      return new ItemSessionActiveProgressCounselingPsychologistBinding((LinearLayout) rootView,
          btnKonseling, chronometer, llStatus, rvStatus, tvDuration, tvDurationInstant, tvMulai,
          tvStatus, tvTopic, viewSessionProgress);
    }
    // Runs only after a `break`. It converts the failing id into its resource name, so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
