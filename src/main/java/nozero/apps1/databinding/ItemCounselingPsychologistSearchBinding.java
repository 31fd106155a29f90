/*
 * Binds the item_counseling_psychologist_search layout. It exposes a divider, a round image from
 * the circleimageview library and a text view. The inflate overloads create the layout and
 * delegate to bind. bind checks the three children in order and throws for the first one it cannot
 * find. The root must be a ConstraintLayout, and no other state is kept.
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

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ItemCounselingPsychologistSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivPsychologist;

  @NonNull
  public final TextView tvPsychologist;

  private ItemCounselingPsychologistSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CircleImageView ivPsychologist,
      @NonNull TextView tvPsychologist) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPsychologist = ivPsychologist;
    this.tvPsychologist = tvPsychologist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselingPsychologistSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingPsychologistSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root, which bind needs; the
    // parent is used only to size layout params.
    View root = inflater.inflate(R.layout.item_counseling_psychologist_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselingPsychologistSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the missing view. If divider and
    // iv_psychologist exist but tv_psychologist does not, the message names tv_psychologist.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_psychologist;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException here rather than returning
      // null.
      CircleImageView ivPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (ivPsychologist == null) {
        break missingId;
      }

      id = R.id.tv_psychologist;
      TextView tvPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologist == null) {
        break missingId;
      }

      // The root is cast, not checked, so a non-ConstraintLayout root fails here.
      return new ItemCounselingPsychologistSearchBinding((ConstraintLayout) rootView, divider,
          ivPsychologist, tvPsychologist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
