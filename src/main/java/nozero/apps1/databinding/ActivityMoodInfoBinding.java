/*
 * Holds typed references to the views of the activity_mood_info layout, whose root must be a
 * LinearLayout. inflate builds the tree, and bind finds each of the eleven required children by id
 * before the private constructor stores them, so callers use the fields directly. A missing child
 * makes bind throw a NullPointerException carrying that view's resource name, instead of returning
 * a partial binding.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityMoodInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout btnAfter;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnBefore;

  @NonNull
  public final ImageView imgTopik;

  @NonNull
  public final ImageView indicatorInfoMood;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  /**
   * bind assigns the found view to the AndroidX NestedScrollView type, so another view class under
   * the scrollView id fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field has already been checked
   * for null by then.
   */
  private ActivityMoodInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout btnAfter,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnBefore,
      @NonNull ImageView imgTopik, @NonNull ImageView indicatorInfoMood,
      @NonNull ImageView ivAfter, @NonNull ImageView ivBefore, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAfter = btnAfter;
    this.btnBack = btnBack;
    this.btnBefore = btnBefore;
    this.imgTopik = imgTopik;
    this.indicatorInfoMood = indicatorInfoMood;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that it returns the layout root, which bind needs;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_mood_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_after;
      RelativeLayout btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_before;
      RelativeLayout btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      // Ids are matched exactly as declared. This one and scrollView use a different case style
      // from the rest, and the layout must keep the same spelling.
      id = R.id.imgTopik;
      ImageView imgTopik = ViewBindings.findChildViewById(rootView, id);
      if (imgTopik == null) {
        break missingId;
      }

      id = R.id.indicator_info_mood;
      ImageView indicatorInfoMood = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInfoMood == null) {
        break missingId;
      }

      id = R.id.iv_after;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only if all eleven lookups returned views. Casting the root here throws
      // ClassCastException when it is not a LinearLayout.
      return new ActivityMoodInfoBinding((LinearLayout) rootView, bottomLayout, btnAfter, btnBack,
          btnBefore, imgTopik, indicatorInfoMood, ivAfter, ivBefore, scrollView, tvDesc, tvTitle);
    }
    // Only reached by a break, with id still holding the failed lookup's id, e.g. R.id.tv_desc if
    // that view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
