/*
 * Holds typed references to the views of the item_session_progress_counseling_psychologist layout.
 * It has the same fields, lookup order and failure handling as
 * ItemSessionProgressCounselingClientBinding, but is tied to its own layout resource. inflate
 * builds that layout and passes the root to bind. bind checks each required child id and either
 * constructs the binding or throws naming the first missing id. viewSessionProgress and getRoot
 * both return the root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemSessionProgressCounselingPsychologistBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to ConstraintLayout only after every child lookup has
   * succeeded, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnKonseling;

  /**
   * Bound as a plain view. Nothing in this class starts it or sets its base, so the caller decides
   * when and from what it counts.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final RelativeLayout rvStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationInstant;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMulai;

  @NonNull
  public final TextView tvPsikolog;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTopic;

  /**
   * Assigned the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewSessionProgress;

  private ItemSessionProgressCounselingPsychologistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnKonseling, @NonNull Chronometer chronometer,
      @NonNull LinearLayout llSession, @NonNull LinearLayout llStatus, @NonNull LinearLayout lnPsikolog,
      @NonNull RelativeLayout rvStatus, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationInstant, @NonNull TextView tvLabel, @NonNull TextView tvMulai,
      @NonNull TextView tvPsikolog, @NonNull TextView tvStatus, @NonNull TextView tvTopic,
      @NonNull ConstraintLayout viewSessionProgress) {
    this.rootView = rootView;
    this.btnKonseling = btnKonseling;
    this.chronometer = chronometer;
    this.llSession = llSession;
    this.llStatus = llStatus;
    this.lnPsikolog = lnPsikolog;
    this.rvStatus = rvStatus;
    this.tvDuration = tvDuration;
    this.tvDurationInstant = tvDurationInstant;
    this.tvLabel = tvLabel;
    this.tvMulai = tvMulai;
    this.tvPsikolog = tvPsikolog;
    this.tvStatus = tvStatus;
    this.tvTopic = tvTopic;
    this.viewSessionProgress = viewSessionProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any parent
   * and the view stays unattached until the caller adds it.
   */
  @NonNull
  public static ItemSessionProgressCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and then adds the root itself, so the binding always wraps the
   * inflated root rather than parent. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static ItemSessionProgressCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_progress_counseling_psychologist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each required id in field order and builds the binding
   * only when all are found. A view inflated elsewhere from this layout can be passed in too.
   */
  @NonNull
  public static ItemSessionProgressCounselingPsychologistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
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

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ln_psikolog;
      LinearLayout lnPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnPsikolog == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_mulai;
      TextView tvMulai = ViewBindings.findChildViewById(rootView, id);
      if (tvMulai == null) {
        break missingId;
      }

      id = R.id.tv_psikolog;
      TextView tvPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (tvPsikolog == null) {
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

      // The cast runs after every lookup. A root of another type therefore reports a missing child
      // first, if any, and fails here with ClassCastException only when all children were found.
      ConstraintLayout viewSessionProgress = (ConstraintLayout) rootView;

      return new ItemSessionProgressCounselingPsychologistBinding((ConstraintLayout) rootView,
          btnKonseling, chronometer, llSession, llStatus, lnPsikolog, rvStatus, tvDuration,
          tvDurationInstant, tvLabel, tvMulai, tvPsikolog, tvStatus, tvTopic, viewSessionProgress);
    }
    // Resolves the id left by the failing lookup to its package:type/entry name. For example, a
    // missing ll_status yields a message ending in id/ll_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
