/*
 * Turns the item_psychologist_counseling_plus layout into one object holding sixteen typed child
 * views under a ConstraintLayout root. Both inflate overloads build the view tree and end in bind,
 * so every path gets the same check for missing views. bind looks up each child by id and passes
 * them all to the private constructor. All fields are final and set once there, so a binding can
 * only come from bind. A child missing from the layout stops construction with a
 * NullPointerException that names its resource id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ItemPsychologistCounselingPlusBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root it is given to ConstraintLayout, so a layout
   * whose root is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerMedium;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutTitleSchedule;

  @NonNull
  public final LinearLayout layoutViewProfile;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvAvailabilitySchedule;

  @NonNull
  public final TextView tvListSpecialist;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSpecialist;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * Private, so instances come only from bind, which has already rejected any null view. The
   * constructor itself only assigns.
   */
  private ItemPsychologistCounselingPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerMedium, @NonNull ImageView ivAgain,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivRating,
      @NonNull ConstraintLayout layoutProfile, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout layoutTitleSchedule, @NonNull LinearLayout layoutViewProfile,
      @NonNull RecyclerView rvSchedule, @NonNull TextView tvAvailabilitySchedule,
      @NonNull TextView tvListSpecialist, @NonNull TextView tvProfile, @NonNull TextView tvRating,
      @NonNull TextView tvSpecialist, @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerMedium = dividerMedium;
    this.ivAgain = ivAgain;
    this.ivProfile = ivProfile;
    this.ivRating = ivRating;
    this.layoutProfile = layoutProfile;
    this.layoutRating = layoutRating;
    this.layoutTitleSchedule = layoutTitleSchedule;
    this.layoutViewProfile = layoutViewProfile;
    this.rvSchedule = rvSchedule;
    this.tvAvailabilitySchedule = tvAvailabilitySchedule;
    this.tvListSpecialist = tvListSpecialist;
    this.tvProfile = tvProfile;
    this.tvRating = tvRating;
    this.tvSpecialist = tvSpecialist;
    this.tvViewProfile = tvViewProfile;
  }

  /**
   * Returns the same root object the binding was built from, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemPsychologistCounselingPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply layout params, and attaching is done by
   * hand below. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static ItemPsychologistCounselingPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_psychologist_counseling_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPsychologistCounselingPlusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Control leaves this block only through a break when a lookup fails, or through the return
    // when all succeed. The code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.divider;
      // Lookups stop at the first null. If divider_medium is absent, id still holds
      // R.id.divider_medium when the break fires, and none of the later fourteen views is
      // searched.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_medium;
      View dividerMedium = ViewBindings.findChildViewById(rootView, id);
      if (dividerMedium == null) {
        break missingId;
      }

      id = R.id.iv_again;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_title_schedule;
      LinearLayout layoutTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSchedule == null) {
        break missingId;
      }

      id = R.id.layout_view_profile;
      LinearLayout layoutViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewProfile == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_availability_schedule;
      TextView tvAvailabilitySchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilitySchedule == null) {
        break missingId;
      }

      id = R.id.tv_list_specialist;
      TextView tvListSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvListSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_specialist;
      TextView tvSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException, not the missing-view error.
      return new ItemPsychologistCounselingPlusBinding((ConstraintLayout) rootView, divider,
          dividerMedium, ivAgain, ivProfile, ivRating, layoutProfile, layoutRating,
          layoutTitleSchedule, layoutViewProfile, rvSchedule, tvAvailabilitySchedule,
          tvListSpecialist, tvProfile, tvRating, tvSpecialist, tvViewProfile);
    }
    // id is the last value assigned before the break, so the message names exactly the view that
    // was not found, in the package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
