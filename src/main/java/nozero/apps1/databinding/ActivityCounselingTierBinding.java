/*
 * Holds typed references to the views of the activity_counseling_tier layout, so screen code can
 * use fields instead of repeated view lookups. Callers either call inflate, which builds the
 * layout and hands the new root to bind, or call bind directly on a root that is already inflated.
 * bind looks up every required ID below the root in a fixed order and passes the results to the
 * private constructor, so an instance exists only when all 28 views were found. If an ID is
 * absent, bind stops at the first one and throws a NullPointerException that names that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Each field is final and set once by the private constructor, and only bind calls that
 * constructor, so a binding's references never change after it is built.
 */
public final class ActivityCounselingTierBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed ConstraintLayout because bind casts the root
   * it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnInformation;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardBottom;

  /**
   * The Junior and Senior groups mirror each other field for field: a container, an image, a
   * title, a description and three numbered points.
   */
  @NonNull
  public final ConstraintLayout choosePsychologistJunior;

  @NonNull
  public final ConstraintLayout choosePsychologistSenior;

  @NonNull
  public final ImageView ivPsychologistJunior;

  @NonNull
  public final ImageView ivPsychologistSenior;

  @NonNull
  public final ImageView ivTabProgress;

  /**
   * Each numbered point image has a TextView of the same number and group, such as point1Junior
   * with tvPoint1Junior.
   */
  @NonNull
  public final ImageView point1Junior;

  @NonNull
  public final ImageView point1Senior;

  @NonNull
  public final ImageView point2Junior;

  @NonNull
  public final ImageView point2Senior;

  @NonNull
  public final ImageView point3Junior;

  @NonNull
  public final ImageView point3Senior;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvDescPsychologistJunior;

  @NonNull
  public final TextView tvDescPsychologistSenior;

  @NonNull
  public final TextView tvPoint1Junior;

  @NonNull
  public final TextView tvPoint1Senior;

  @NonNull
  public final TextView tvPoint2Junior;

  @NonNull
  public final TextView tvPoint2Senior;

  @NonNull
  public final TextView tvPoint3Junior;

  @NonNull
  public final TextView tvPoint3Senior;

  @NonNull
  public final TextView tvPsychologistJunior;

  @NonNull
  public final TextView tvPsychologistSenior;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewStepper;

  /**
   * Stores references without checking them; they are non-null because bind returns before this
   * call whenever a lookup yields null.
   */
  private ActivityCounselingTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnInformation,
      @NonNull Button btnNext, @NonNull CardView cardBottom,
      @NonNull ConstraintLayout choosePsychologistJunior,
      @NonNull ConstraintLayout choosePsychologistSenior,
      @NonNull ImageView ivPsychologistJunior, @NonNull ImageView ivPsychologistSenior,
      @NonNull ImageView ivTabProgress, @NonNull ImageView point1Junior,
      @NonNull ImageView point1Senior, @NonNull ImageView point2Junior,
      @NonNull ImageView point2Senior, @NonNull ImageView point3Junior,
      @NonNull ImageView point3Senior, @NonNull LinearLayout toolbar,
      @NonNull TextView tvDescPsychologistJunior, @NonNull TextView tvDescPsychologistSenior,
      @NonNull TextView tvPoint1Junior, @NonNull TextView tvPoint1Senior,
      @NonNull TextView tvPoint2Junior, @NonNull TextView tvPoint2Senior,
      @NonNull TextView tvPoint3Junior, @NonNull TextView tvPoint3Senior,
      @NonNull TextView tvPsychologistJunior, @NonNull TextView tvPsychologistSenior,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewStepper) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInformation = btnInformation;
    this.btnNext = btnNext;
    this.cardBottom = cardBottom;
    this.choosePsychologistJunior = choosePsychologistJunior;
    this.choosePsychologistSenior = choosePsychologistSenior;
    this.ivPsychologistJunior = ivPsychologistJunior;
    this.ivPsychologistSenior = ivPsychologistSenior;
    this.ivTabProgress = ivTabProgress;
    this.point1Junior = point1Junior;
    this.point1Senior = point1Senior;
    this.point2Junior = point2Junior;
    this.point2Senior = point2Senior;
    this.point3Junior = point3Junior;
    this.point3Senior = point3Senior;
    this.toolbar = toolbar;
    this.tvDescPsychologistJunior = tvDescPsychologistJunior;
    this.tvDescPsychologistSenior = tvDescPsychologistSenior;
    this.tvPoint1Junior = tvPoint1Junior;
    this.tvPoint1Senior = tvPoint1Senior;
    this.tvPoint2Junior = tvPoint2Junior;
    this.tvPoint2Senior = tvPoint2Senior;
    this.tvPoint3Junior = tvPoint3Junior;
    this.tvPoint3Senior = tvPoint3Senior;
    this.tvPsychologistJunior = tvPsychologistJunior;
    this.tvPsychologistSenior = tvPsychologistSenior;
    this.tvTitle = tvTitle;
    this.viewStepper = viewStepper;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached to any hierarchy and gets no layout params
   * from a parent; the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityCounselingTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, with attach set to false. Attaching is
    // done explicitly below, because LayoutInflater returns the parent rather than the new root
    // when it attaches, and bind must receive the new root.
    View root = inflater.inflate(R.layout.activity_counseling_tier, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounselingTierBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for use in the error message.
    int id;
    // Each failed lookup breaks out of this block to the throw at the end. The block ends in a
    // return, so the throw is reached only through a break.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if btn_information
      // and tv_title are both missing, the break happens at btn_information and only that name
      // appears in the exception.
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_information;
      RelativeLayout btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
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

      id = R.id.choose_psychologist_junior;
      ConstraintLayout choosePsychologistJunior = ViewBindings.findChildViewById(rootView, id);
      if (choosePsychologistJunior == null) {
        break missingId;
      }

      id = R.id.choose_psychologist_senior;
      ConstraintLayout choosePsychologistSenior = ViewBindings.findChildViewById(rootView, id);
      if (choosePsychologistSenior == null) {
        break missingId;
      }

      id = R.id.iv_psychologist_junior;
      ImageView ivPsychologistJunior = ViewBindings.findChildViewById(rootView, id);
      if (ivPsychologistJunior == null) {
        break missingId;
      }

      id = R.id.iv_psychologist_senior;
      ImageView ivPsychologistSenior = ViewBindings.findChildViewById(rootView, id);
      if (ivPsychologistSenior == null) {
        break missingId;
      }

      id = R.id.iv_tab_progress;
      ImageView ivTabProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivTabProgress == null) {
        break missingId;
      }

      id = R.id.point_1_junior;
      ImageView point1Junior = ViewBindings.findChildViewById(rootView, id);
      if (point1Junior == null) {
        break missingId;
      }

      id = R.id.point_1_senior;
      ImageView point1Senior = ViewBindings.findChildViewById(rootView, id);
      if (point1Senior == null) {
        break missingId;
      }

      id = R.id.point_2_junior;
      ImageView point2Junior = ViewBindings.findChildViewById(rootView, id);
      if (point2Junior == null) {
        break missingId;
      }

      id = R.id.point_2_senior;
      ImageView point2Senior = ViewBindings.findChildViewById(rootView, id);
      if (point2Senior == null) {
        break missingId;
      }

      id = R.id.point_3_junior;
      ImageView point3Junior = ViewBindings.findChildViewById(rootView, id);
      if (point3Junior == null) {
        break missingId;
      }

      id = R.id.point_3_senior;
      ImageView point3Senior = ViewBindings.findChildViewById(rootView, id);
      if (point3Senior == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc_psychologist_junior;
      TextView tvDescPsychologistJunior = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPsychologistJunior == null) {
        break missingId;
      }

      id = R.id.tv_desc_psychologist_senior;
      TextView tvDescPsychologistSenior = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPsychologistSenior == null) {
        break missingId;
      }

      id = R.id.tv_point_1_junior;
      TextView tvPoint1Junior = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1Junior == null) {
        break missingId;
      }

      id = R.id.tv_point_1_senior;
      TextView tvPoint1Senior = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1Senior == null) {
        break missingId;
      }

      id = R.id.tv_point_2_junior;
      TextView tvPoint2Junior = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2Junior == null) {
        break missingId;
      }

      id = R.id.tv_point_2_senior;
      TextView tvPoint2Senior = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2Senior == null) {
        break missingId;
      }

      id = R.id.tv_point_3_junior;
      TextView tvPoint3Junior = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3Junior == null) {
        break missingId;
      }

      id = R.id.tv_point_3_senior;
      TextView tvPoint3Senior = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3Senior == null) {
        break missingId;
      }

      id = R.id.tv_psychologist_junior;
      TextView tvPsychologistJunior = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologistJunior == null) {
        break missingId;
      }

      id = R.id.tv_psychologist_senior;
      TextView tvPsychologistSenior = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologistSenior == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stepper;
      LinearLayout viewStepper = ViewBindings.findChildViewById(rootView, id);
      if (viewStepper == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has succeeded.
      return new ActivityCounselingTierBinding((ConstraintLayout) rootView, btnBack, btnInformation,
          btnNext, cardBottom, choosePsychologistJunior, choosePsychologistSenior,
          ivPsychologistJunior, ivPsychologistSenior, ivTabProgress, point1Junior, point1Senior,
          point2Junior, point2Senior, point3Junior, point3Senior, toolbar, tvDescPsychologistJunior,
          tvDescPsychologistSenior, tvPoint1Junior, tvPoint1Senior, tvPoint2Junior, tvPoint2Senior,
          tvPoint3Junior, tvPoint3Senior, tvPsychologistJunior, tvPsychologistSenior, tvTitle,
          viewStepper);
    }
    // getResourceName turns the integer ID into its package:type/entry name, for example
    // nozero.apps1:id/btn_next for R.id.btn_next, so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never get a binding with some fields set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
