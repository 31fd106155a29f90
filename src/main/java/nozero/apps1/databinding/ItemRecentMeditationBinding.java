/*
 * Binds one recent-meditation list item. inflate builds the item_recent_meditation layout, and
 * bind then finds each named child and keeps it in a final field, so callers reach the image,
 * progress bar, texts and button without more findViewById calls. Every inflate path ends in bind,
 * and bind either returns a complete binding or throws, so each field of a returned object is set.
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

/**
 * Instances come only from bind, because the constructor is private, so each object describes
 * exactly one inflated view tree.
 */
public final class ItemRecentMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivMeditation;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final RelativeLayout lockView;

  /**
   * Not looked up by id: bind assigns the cast root itself here, so this field always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout mainLayout;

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

  private ItemRecentMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivMeditation, @NonNull LinearLayout lnProgress,
      @NonNull RelativeLayout lockView, @NonNull LinearLayout mainLayout, @NonNull Button newView,
      @NonNull LinearProgressIndicator pbMediasi, @NonNull TextView tvDetail,
      @NonNull TextView tvPb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMeditation = ivMeditation;
    this.lnProgress = lnProgress;
    this.lockView = lockView;
    this.mainLayout = mainLayout;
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

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemRecentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root, and attaching is left
    // to the check below; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_recent_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentMeditationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching and breaks out on null, so after the block id holds the
    // first missing view in this order. For example, if iv_meditation is found but ln_progress is
    // not, the error names ln_progress and the later views are never searched.
    missingId: {
      id = R.id.iv_meditation;
      ShapeableImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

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

      // findChildViewById searches below the root, so the root is taken by cast instead. A top
      // view that is not a LinearLayout throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.newView;
      Button newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.pb_mediasi;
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

      return new ItemRecentMeditationBinding((LinearLayout) rootView, ivMeditation, lnProgress,
          lockView, mainLayout, newView, pbMediasi, tvDetail, tvPb, tvTitle);
    }
    // Reached only by a break; getResourceName turns the tracked int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
