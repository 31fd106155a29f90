/*
 * Binds the custom_dialog_sorting_journal layout to typed fields: a back control, a next button,
 * and two radio buttons inside a radio group. Both inflate overloads end in bind, and callers can
 * also pass an already inflated tree to bind directly. bind looks up each child by id, stops at
 * the first absent one and throws, and otherwise hands every view to the private constructor. An
 * instance therefore exists only with all six references set.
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

public final class CustomDialogSortingJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout rather than a Button, so the cast in bind throws ClassCastException if
   * the view under btn_back is of another type.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioButton rbSortingDate;

  @NonNull
  public final RadioButton rbSortingTitle;

  @NonNull
  public final RadioGroup rgSorting;

  private CustomDialogSortingJournalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnNext, @NonNull RadioButton rbSortingDate,
      @NonNull RadioButton rbSortingTitle, @NonNull RadioGroup rgSorting) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.rbSortingDate = rbSortingDate;
    this.rbSortingTitle = rbSortingTitle;
    this.rgSorting = rgSorting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSortingJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSortingJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // addView below does the attaching. A null parent with attachToParent set to true therefore
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_dialog_sorting_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSortingJournalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rb_sorting_date;
      RadioButton rbSortingDate = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSortingDate == null) {
        break missingId;
      }

      id = R.id.rb_sorting_title;
      RadioButton rbSortingTitle = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSortingTitle == null) {
        break missingId;
      }

      id = R.id.rg_sorting;
      RadioGroup rgSorting = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSorting == null) {
        break missingId;
      }

      // All five children were found by this point, so no constructor argument is null. The root
      // cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CustomDialogSortingJournalBinding((LinearLayout) rootView, btnBack, btnNext,
          rbSortingDate, rbSortingTitle, rgSorting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
