/*
 * Inflates the custom_more_check_box layout into a RelativeLayout and exposes its check box, its
 * text field and the root itself through final fields. Both inflate overloads end in bind, which
 * finds the two children by id and constructs the binding. If either child is missing, bind throws
 * a NullPointerException naming the first one it could not find.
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

public final class CustomMoreCheckBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMoreCb;

  @NonNull
  public final EditText etMoreCb;

  @NonNull
  public final RelativeLayout lnMoreCb;

  private CustomMoreCheckBoxBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMoreCb,
      @NonNull EditText etMoreCb, @NonNull RelativeLayout lnMoreCb) {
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
  public static CustomMoreCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoreCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be derived from it. Attaching happens
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_more_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoreCheckBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error after the block names whichever view was
    // missing.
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

      // lnMoreCb is the root view itself rather than a lookup result, so it and getRoot() return
      // the same object and it can never be reported missing.
      RelativeLayout lnMoreCb = (RelativeLayout) rootView;

      return new CustomMoreCheckBoxBinding((RelativeLayout) rootView, cbMoreCb, etMoreCb,
          lnMoreCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
