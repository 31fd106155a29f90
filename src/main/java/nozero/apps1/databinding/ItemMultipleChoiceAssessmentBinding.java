/*
 * Binds the item_multiple_choice_assessment layout, a ConstraintLayout root with one text view, to
 * a typed holder. bind looks up tv_title and exposes the root itself twice, through getRoot and as
 * viewMultipleChoice, so both refer to the same object.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemMultipleChoiceAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the same ConstraintLayout as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout viewMultipleChoice;

  private ItemMultipleChoiceAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewMultipleChoice) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewMultipleChoice = viewMultipleChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleChoiceAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleChoiceAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_choice_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiceAssessmentBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed; a missing tv_title throws at once
    // with its resource name.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root serves as viewMultipleChoice directly, so no child lookup is made; a root that is
    // not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout viewMultipleChoice = (ConstraintLayout) rootView;

    return new ItemMultipleChoiceAssessmentBinding((ConstraintLayout) rootView, tvTitle,
        viewMultipleChoice);
  }
}
