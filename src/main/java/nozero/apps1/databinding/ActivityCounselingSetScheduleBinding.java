/*
 * Binds the activity_counseling_set_schedule layout: sixteen required children, among them a
 * CardView and two RecyclerViews, under a ConstraintLayout root. inflate builds the tree and hands
 * the root to bind. bind finds each child by id in field order and passes them all to the private
 * constructor. A missing id stops bind with a NullPointerException naming the first absent view,
 * so a returned binding never has an unset field.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityCounselingSetScheduleBinding implements ViewBinding {
  /**
   * Comes from the cast in bind; the layout's root element must be a ConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.btn_back also appears in other layouts; each binding searches only its own root, so the
   * same id resolves to this screen's view.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as the androidx CardView, so the layout must use that class for card_bottom or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView ivPsychologist;

  @NonNull
  public final LinearLayout layoutTitleSchedule;

  /**
   * Both lists are only located here; the caller must supply adapters and layout managers.
   */
  @NonNull
  public final RecyclerView rvFilterDay;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * tv_availability_schedule and tv_available_schedule are separate ids looked up one after the
   * other, and each field is tied to its own id.
   */
  @NonNull
  public final TextView tvAvailabilitySchedule;

  @NonNull
  public final TextView tvAvailableSchedule;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpandedText;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearOfExperience;

  /**
   * Private so that instances come only from bind once every view is known to be non-null; the
   * argument order must match bind's call, since the many TextView arguments would still compile
   * if swapped.
   */
  private ActivityCounselingSetScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnNext, @NonNull CardView cardBottom,
      @NonNull ImageView ivPsychologist, @NonNull LinearLayout layoutTitleSchedule,
      @NonNull RecyclerView rvFilterDay, @NonNull RecyclerView rvSchedule,
      @NonNull LinearLayout toolbar, @NonNull TextView tvAvailabilitySchedule,
      @NonNull TextView tvAvailableSchedule, @NonNull TextView tvDescription,
      @NonNull TextView tvExpandedText, @NonNull TextView tvProfile, @NonNull TextView tvRating,
      @NonNull TextView tvTitle, @NonNull TextView tvYearOfExperience) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cardBottom = cardBottom;
    this.ivPsychologist = ivPsychologist;
    this.layoutTitleSchedule = layoutTitleSchedule;
    this.rvFilterDay = rvFilterDay;
    this.rvSchedule = rvSchedule;
    this.toolbar = toolbar;
    this.tvAvailabilitySchedule = tvAvailabilitySchedule;
    this.tvAvailableSchedule = tvAvailableSchedule;
    this.tvDescription = tvDescription;
    this.tvExpandedText = tvExpandedText;
    this.tvProfile = tvProfile;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
    this.tvYearOfExperience = tvYearOfExperience;
  }

  /**
   * Returns the root as ConstraintLayout instead of the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes take effect only
   * once the caller adds it to a container.
   */
  @NonNull
  public static ActivityCounselingSetScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingSetScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; attaching is left to
    // the check below so that root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_counseling_set_schedule, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounselingSetScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the sixteen steps sets id before its lookup, and the block can only be left by a
    // break because it ends in a return. Example: if all views up to toolbar exist but
    // tv_availability_schedule is absent, id is R.id.tv_availability_schedule when the code below
    // runs.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.iv_psychologist;
      ImageView ivPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (ivPsychologist == null) {
        break missingId;
      }

      id = R.id.layout_title_schedule;
      LinearLayout layoutTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSchedule == null) {
        break missingId;
      }

      id = R.id.rv_filter_day;
      RecyclerView rvFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDay == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_availability_schedule;
      TextView tvAvailabilitySchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilitySchedule == null) {
        break missingId;
      }

      id = R.id.tv_available_schedule;
      TextView tvAvailableSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSchedule == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expanded_text;
      TextView tvExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedText == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_of_experience;
      TextView tvYearOfExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfExperience == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views, so every constructor argument is
      // non-null.
      return new ActivityCounselingSetScheduleBinding((ConstraintLayout) rootView, btnBack, btnNext,
          cardBottom, ivPsychologist, layoutTitleSchedule, rvFilterDay, rvSchedule, toolbar,
          tvAvailabilitySchedule, tvAvailableSchedule, tvDescription, tvExpandedText, tvProfile,
          tvRating, tvTitle, tvYearOfExperience);
    }
    // Maps the missing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; it means this layout lacks a view the
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
