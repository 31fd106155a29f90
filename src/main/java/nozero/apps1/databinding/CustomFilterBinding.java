/*
 * Binds the custom_filter layout: back and next buttons and four radio buttons with their radio
 * group, all beneath a LinearLayout root. inflate produces the view tree and defers to bind. bind
 * resolves seven children in a fixed order and throws a NullPointerException naming the first one
 * missing. Only a complete set reaches the private constructor, so an instance never holds a null
 * view.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the back control in the sorting dialog binding, this one is bound as a Button. bind's
   * cast throws ClassCastException for any other view type under btn_back.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioButton rbFilterDate;

  @NonNull
  public final RadioButton rbFilterName;

  @NonNull
  public final RadioButton rbFilterNewest;

  @NonNull
  public final RadioButton rbFilterOngoing;

  @NonNull
  public final RadioGroup rgFilter;

  private CustomFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull RadioButton rbFilterDate, @NonNull RadioButton rbFilterName,
      @NonNull RadioButton rbFilterNewest, @NonNull RadioButton rbFilterOngoing,
      @NonNull RadioGroup rgFilter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.rbFilterDate = rbFilterDate;
    this.rbFilterName = rbFilterName;
    this.rbFilterNewest = rbFilterNewest;
    this.rbFilterOngoing = rbFilterOngoing;
    this.rgFilter = rgFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the inflater layout params, and attaching happens in addView below.
    // Passing attachToParent true with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Worked case: if rb_filter_name and rb_filter_newest are both absent, id is
    // R.id.rb_filter_name when the break fires. Only that name appears in the message, and
    // rb_filter_newest is never searched.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rb_filter_date;
      RadioButton rbFilterDate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFilterDate == null) {
        break missingId;
      }

      id = R.id.rb_filter_name;
      RadioButton rbFilterName = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFilterName == null) {
        break missingId;
      }

      id = R.id.rb_filter_newest;
      RadioButton rbFilterNewest = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNewest == null) {
        break missingId;
      }

      id = R.id.rb_filter_ongoing;
      RadioButton rbFilterOngoing = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFilterOngoing == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      // All seven children were found. The cast throws ClassCastException if the layout's top view
      // is not a LinearLayout.
      return new CustomFilterBinding((LinearLayout) rootView, btnBack, btnNext, rbFilterDate,
          rbFilterName, rbFilterNewest, rbFilterOngoing, rgFilter);
    }
    // getResourceName gives the id's full package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
