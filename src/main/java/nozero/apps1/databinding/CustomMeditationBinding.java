/*
 * Binds the custom_meditation layout to typed fields for a next button, an image view, two
 * LinearLayouts and a title text view. inflate creates the tree and passes the root to bind. bind
 * looks up the five children by ID in order and throws on the first missing one instead of
 * returning a partial binding.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final LinearLayout list1Layout;

  @NonNull
  public final LinearLayout list2Layout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind after all five lookups have passed.
   */
  private CustomMeditationBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivDialog, @NonNull LinearLayout list1Layout,
      @NonNull LinearLayout list2Layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivDialog = ivDialog;
    this.list1Layout = list1Layout;
    this.list2Layout = list2Layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated view, which bind treats as its root.
    // The parent contributes only layout params.
    View root = inflater.inflate(R.layout.custom_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMeditationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each lookup first records its ID. If list2_layout is missing, the break leaves id equal to
    // R.id.list2_layout and tv_title is never searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.list1_layout;
      LinearLayout list1Layout = ViewBindings.findChildViewById(rootView, id);
      if (list1Layout == null) {
        break missingId;
      }

      id = R.id.list2_layout;
      LinearLayout list2Layout = ViewBindings.findChildViewById(rootView, id);
      if (list2Layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new CustomMeditationBinding((LinearLayout) rootView, btnNext, ivDialog, list1Layout,
          list2Layout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
