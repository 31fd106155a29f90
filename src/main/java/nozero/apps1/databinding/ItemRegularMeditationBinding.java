/*
 * Holds typed references to the views of an inflated item_regular_meditation row: a
 * ShapeableImageView, an lnProgress layout, a lockView RelativeLayout, a newView button, a
 * LinearProgressIndicator, three text views and the root LinearLayout. Both inflate overloads
 * inflate the layout and end in bind; bind also wraps an existing view. bind checks eight children
 * by id in a fixed order and throws a NullPointerException naming the first one absent, so it
 * either returns a fully bound instance or none.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import nozero.apps1.R;

public final class ItemRegularMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivMeditation;

  /**
   * Same object as the root; it is not searched for by id.
   */
  @NonNull
  public final LinearLayout lnMeditation;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final RelativeLayout lockView;

  @NonNull
  public final Button newView;

  @NonNull
  public final LinearProgressIndicator pbMediasi;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after all eight lookups succeed.
   */
  private ItemRegularMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivMeditation, @NonNull LinearLayout lnMeditation,
      @NonNull LinearLayout lnProgress, @NonNull RelativeLayout lockView, @NonNull Button newView,
      @NonNull LinearProgressIndicator pbMediasi, @NonNull TextView tvDetail,
      @NonNull TextView tvPb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMeditation = ivMeditation;
    this.lnMeditation = lnMeditation;
    this.lnProgress = lnProgress;
    this.lockView = lockView;
    this.newView = newView;
    this.pbMediasi = pbMediasi;
    this.tvDetail = tvDetail;
    this.tvPb = tvPb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards, so the returned root is the row itself;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_regular_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegularMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming exactly the view that
      // failed; later views are not checked.
      id = R.id.iv_meditation;
      ShapeableImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      // Cast, not looked up; a root that is not a LinearLayout throws ClassCastException here
      // before any later lookup runs.
      LinearLayout lnMeditation = (LinearLayout) rootView;

      id = R.id.ln_progress;
      LinearLayout lnProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnProgress == null) {
        break missingId;
      }

      id = R.id.lock_view;
      RelativeLayout lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.newView;
      Button newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.pb_mediasi;
      // findChildViewById is generic, so if the view at pb_mediasi is of another class the
      // assignment throws ClassCastException, not the NullPointerException below.
      LinearProgressIndicator pbMediasi = ViewBindings.findChildViewById(rootView, id);
      if (pbMediasi == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it and lnMeditation refer to the same view.
      return new ItemRegularMeditationBinding((LinearLayout) rootView, ivMeditation, lnMeditation,
          lnProgress, lockView, newView, pbMediasi, tvDetail, tvPb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
