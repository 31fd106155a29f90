/*
 * Holds typed references to the views of the item_session_progress_counseling_client layout, whose
 * root is a ConstraintLayout. inflate builds the layout and hands its root to bind. bind finds
 * each required child by id in a fixed order and throws naming the first missing one; otherwise it
 * passes all of them to the private constructor. The root is also exposed as viewSessionProgress,
 * so that field and getRoot return the same view.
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

public final class ItemSessionProgressCounselingClientBinding implements ViewBinding {
  /**
   * The layout root, cast in bind only after every child lookup has succeeded; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnKonseling;

  /**
   * Bound as a plain view. Nothing here sets its base or starts it, so it shows no running time
   * until a caller does.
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
   * Not a child: bind assigns the root itself, so this is the same ConstraintLayout getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewSessionProgress;

  private ItemSessionProgressCounselingClientBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the view is left unattached.
   */
  @NonNull
  public static ItemSessionProgressCounselingClientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and then calls addView itself, so the returned binding always
   * wraps the inflated root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemSessionProgressCounselingClientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_progress_counseling_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Verifies, in field order, that the tree under rootView has every required child before
   * building the binding. It works on any view inflated from this layout.
   */
  @NonNull
  public static ItemSessionProgressCounselingClientBinding bind(@NonNull View rootView) {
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

      // The cast comes after all lookups. With a root that is not a ConstraintLayout, a missing
      // child is still reported first, and only a complete tree fails here with
      // ClassCastException.
      ConstraintLayout viewSessionProgress = (ConstraintLayout) rootView;

      return new ItemSessionProgressCounselingClientBinding((ConstraintLayout) rootView,
          btnKonseling, chronometer, llSession, llStatus, lnPsikolog, rvStatus, tvDuration,
          tvDurationInstant, tvLabel, tvMulai, tvPsikolog, tvStatus, tvTopic, viewSessionProgress);
    }
    // Resolves the id stored before the failing lookup to its resource name. For example, a
    // missing tv_topic gives a message ending in id/tv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
