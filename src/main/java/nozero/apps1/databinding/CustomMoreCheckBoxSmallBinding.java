/*
 * Inflates the custom_more_check_box_small layout and binds the same three views as the larger
 * check box layout: a check box, a text field and the RelativeLayout root. bind looks up the check
 * box first and then the text field. It fails on the first absent one with a NullPointerException
 * carrying that view's resource name. The root must be a RelativeLayout, or the casts throw
 * ClassCastException.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomMoreCheckBoxSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMoreCb;

  @NonNull
  public final EditText etMoreCb;

  @NonNull
  public final RelativeLayout lnMoreCb;

  private CustomMoreCheckBoxSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMoreCb, @NonNull EditText etMoreCb, @NonNull RelativeLayout lnMoreCb) {
    this.rootView = rootView;
    this.cbMoreCb = cbMoreCb;
    this.etMoreCb = etMoreCb;
    this.lnMoreCb = lnMoreCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoreCheckBoxSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoreCheckBoxSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the inflater a source for layout params without attaching.
    // attachToParent decides whether addView runs, and a true value with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.custom_more_check_box_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoreCheckBoxSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break skips the constructor and falls through to the error path, where
    // id still holds the id that was not found.
    missingId: {
      id = R.id.cb_more_cb;
      CheckBox cbMoreCb = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreCb == null) {
        break missingId;
      }

      id = R.id.et_more_cb;
      EditText etMoreCb = ViewBindings.findChildViewById(rootView, id);
      if (etMoreCb == null) {
        break missingId;
      }

      // No lookup is needed here because lnMoreCb aliases the root, so this step cannot fail and
      // does not update id.
      RelativeLayout lnMoreCb = (RelativeLayout) rootView;

      return new CustomMoreCheckBoxSmallBinding((RelativeLayout) rootView, cbMoreCb, etMoreCb,
          lnMoreCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
