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

/**
 * Binds item_active_package: one active package, a meditation part and a counseling part, each
 * with a header that expands its details.
 */
public final class ItemActivePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are grouped by view type and sorted by name within each group. bind looks them up, and
   * the constructor takes them, in this same order, so a new view goes into all three places at
   * the matching position.
   */
  @NonNull
  public final Button btnStartCounseling;

  @NonNull
  public final Button btnStartMeditation;

  @NonNull
  public final ImageView imgPackageCounseling;

  @NonNull
  public final ImageView imgPackageMeditation;

  @NonNull
  public final ImageView ivExpandCounseling;

  @NonNull
  public final ImageView ivExpandMeditation;

  @NonNull
  public final ImageView ivProfileCounselingInstant;

  @NonNull
  public final ImageView ivProfilePsychologist;

  /**
   * The ll_ and ln_ ids are all LinearLayouts; the prefix does not mark a different view type.
   */
  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llExpandablePackageCounseling;

  @NonNull
  public final LinearLayout llExpandablePackageMeditation;

  @NonNull
  public final LinearLayout llPackageCounseling;

  @NonNull
  public final LinearLayout llPackageMeditation;

  @NonNull
  public final LinearLayout lnBottomCounseling;

  @NonNull
  public final LinearLayout lnBottomMeditation;

  @NonNull
  public final LinearLayout lnCancelMeditation;

  @NonNull
  public final LinearLayout lnChangeMeditation;

  @NonNull
  public final LinearLayout lnContentCounseling;

  @NonNull
  public final LinearLayout lnContentCounselingInstant;

  @NonNull
  public final LinearLayout lnEndMeditation;

  @NonNull
  public final LinearLayout lnTotalCounseling;

  @NonNull
  public final LinearLayout lnTotalMeditation;

  @NonNull
  public final TextView tvCancelMeditation;

  @NonNull
  public final TextView tvChangeSubscription;

  @NonNull
  public final TextView tvDayMeditation;

  @NonNull
  public final TextView tvDescCategoryCounseling;

  @NonNull
  public final TextView tvDescPackageCounseling;

  @NonNull
  public final TextView tvDescPackageMeditation;

  @NonNull
  public final TextView tvDetailDurationCounselingInstant;

  @NonNull
  public final TextView tvDetailDurationPsychologist;

  @NonNull
  public final TextView tvDetailExpired;

  @NonNull
  public final TextView tvDetailMeditation;

  @NonNull
  public final TextView tvDetailSchedule;

  @NonNull
  public final TextView tvDetailSessionPsychologist;

  @NonNull
  public final TextView tvDetailTopic;

  @NonNull
  public final TextView tvDetailType;

  @NonNull
  public final TextView tvEndMeditation;

  @NonNull
  public final TextView tvExpiredMeditation;

  @NonNull
  public final TextView tvNameCounselingInstant;

  @NonNull
  public final TextView tvNamePsychologist;

  @NonNull
  public final TextView tvPackageCounseling;

  @NonNull
  public final TextView tvPackageMeditation;

  @NonNull
  public final TextView tvStartMeditation;

  @NonNull
  public final TextView tvTitleBenefit;

  @NonNull
  public final TextView tvTotal2Counseling;

  @NonNull
  public final TextView tvTotal2Meditation;

  @NonNull
  public final TextView tvTotalCounseling;

  @NonNull
  public final TextView tvTotalMeditation;

  /**
   * This takes 49 arguments by position, including 26 TextViews and 14 LinearLayouts. Two of the
   * same type swapped in the call below still compile but cross the fields, for example
   * tvTotalCounseling and tvTotal2Counseling.
   */
  private ItemActivePackageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartCounseling, @NonNull Button btnStartMeditation,
      @NonNull ImageView imgPackageCounseling, @NonNull ImageView imgPackageMeditation,
      @NonNull ImageView ivExpandCounseling, @NonNull ImageView ivExpandMeditation,
      @NonNull ImageView ivProfileCounselingInstant, @NonNull ImageView ivProfilePsychologist,
      @NonNull LinearLayout llBenefit, @NonNull LinearLayout llExpandablePackageCounseling,
      @NonNull LinearLayout llExpandablePackageMeditation,
      @NonNull LinearLayout llPackageCounseling, @NonNull LinearLayout llPackageMeditation,
      @NonNull LinearLayout lnBottomCounseling, @NonNull LinearLayout lnBottomMeditation,
      @NonNull LinearLayout lnCancelMeditation, @NonNull LinearLayout lnChangeMeditation,
      @NonNull LinearLayout lnContentCounseling, @NonNull LinearLayout lnContentCounselingInstant,
      @NonNull LinearLayout lnEndMeditation, @NonNull LinearLayout lnTotalCounseling,
      @NonNull LinearLayout lnTotalMeditation, @NonNull TextView tvCancelMeditation,
      @NonNull TextView tvChangeSubscription, @NonNull TextView tvDayMeditation,
      @NonNull TextView tvDescCategoryCounseling, @NonNull TextView tvDescPackageCounseling,
      @NonNull TextView tvDescPackageMeditation,
      @NonNull TextView tvDetailDurationCounselingInstant,
      @NonNull TextView tvDetailDurationPsychologist, @NonNull TextView tvDetailExpired,
      @NonNull TextView tvDetailMeditation, @NonNull TextView tvDetailSchedule,
      @NonNull TextView tvDetailSessionPsychologist, @NonNull TextView tvDetailTopic,
      @NonNull TextView tvDetailType, @NonNull TextView tvEndMeditation,
      @NonNull TextView tvExpiredMeditation, @NonNull TextView tvNameCounselingInstant,
      @NonNull TextView tvNamePsychologist, @NonNull TextView tvPackageCounseling,
      @NonNull TextView tvPackageMeditation, @NonNull TextView tvStartMeditation,
      @NonNull TextView tvTitleBenefit, @NonNull TextView tvTotal2Counseling,
      @NonNull TextView tvTotal2Meditation, @NonNull TextView tvTotalCounseling,
      @NonNull TextView tvTotalMeditation) {
    this.rootView = rootView;
    this.btnStartCounseling = btnStartCounseling;
    this.btnStartMeditation = btnStartMeditation;
    this.imgPackageCounseling = imgPackageCounseling;
    this.imgPackageMeditation = imgPackageMeditation;
    this.ivExpandCounseling = ivExpandCounseling;
    this.ivExpandMeditation = ivExpandMeditation;
    this.ivProfileCounselingInstant = ivProfileCounselingInstant;
    this.ivProfilePsychologist = ivProfilePsychologist;
    this.llBenefit = llBenefit;
    this.llExpandablePackageCounseling = llExpandablePackageCounseling;
    this.llExpandablePackageMeditation = llExpandablePackageMeditation;
    this.llPackageCounseling = llPackageCounseling;
    this.llPackageMeditation = llPackageMeditation;
    this.lnBottomCounseling = lnBottomCounseling;
    this.lnBottomMeditation = lnBottomMeditation;
    this.lnCancelMeditation = lnCancelMeditation;
    this.lnChangeMeditation = lnChangeMeditation;
    this.lnContentCounseling = lnContentCounseling;
    this.lnContentCounselingInstant = lnContentCounselingInstant;
    this.lnEndMeditation = lnEndMeditation;
    this.lnTotalCounseling = lnTotalCounseling;
    this.lnTotalMeditation = lnTotalMeditation;
    this.tvCancelMeditation = tvCancelMeditation;
    this.tvChangeSubscription = tvChangeSubscription;
    this.tvDayMeditation = tvDayMeditation;
    this.tvDescCategoryCounseling = tvDescCategoryCounseling;
    this.tvDescPackageCounseling = tvDescPackageCounseling;
    this.tvDescPackageMeditation = tvDescPackageMeditation;
    this.tvDetailDurationCounselingInstant = tvDetailDurationCounselingInstant;
    this.tvDetailDurationPsychologist = tvDetailDurationPsychologist;
    this.tvDetailExpired = tvDetailExpired;
    this.tvDetailMeditation = tvDetailMeditation;
    this.tvDetailSchedule = tvDetailSchedule;
    this.tvDetailSessionPsychologist = tvDetailSessionPsychologist;
    this.tvDetailTopic = tvDetailTopic;
    this.tvDetailType = tvDetailType;
    this.tvEndMeditation = tvEndMeditation;
    this.tvExpiredMeditation = tvExpiredMeditation;
    this.tvNameCounselingInstant = tvNameCounselingInstant;
    this.tvNamePsychologist = tvNamePsychologist;
    this.tvPackageCounseling = tvPackageCounseling;
    this.tvPackageMeditation = tvPackageMeditation;
    this.tvStartMeditation = tvStartMeditation;
    this.tvTitleBenefit = tvTitleBenefit;
    this.tvTotal2Counseling = tvTotal2Counseling;
    this.tvTotal2Meditation = tvTotal2Meditation;
    this.tvTotalCounseling = tvTotalCounseling;
    this.tvTotalMeditation = tvTotalMeditation;
  }

  /**
   * Always the LinearLayout given to bind; this is the view to add or hand to the list, not the
   * binding itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ size attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A container that adds children itself, such as RecyclerView, needs attachToParent false
    // here. With true, the row already has a parent when the container adds it, and addView throws
    // IllegalStateException. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_active_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivePackageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // There are 48 lookups, in field order: two Buttons, six ImageViews, fourteen LinearLayouts,
    // then twenty-six TextViews. Only the first missing view is reported. Every call repeats all
    // 48 lookups, so a binding kept with its row avoids doing them again.
    missingId: {
      id = R.id.btn_start_counseling;
      Button btnStartCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCounseling == null) {
        break missingId;
      }

      id = R.id.btn_start_meditation;
      Button btnStartMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeditation == null) {
        break missingId;
      }

      id = R.id.img_package_counseling;
      ImageView imgPackageCounseling = ViewBindings.findChildViewById(rootView, id);
      if (imgPackageCounseling == null) {
        break missingId;
      }

      id = R.id.img_package_meditation;
      ImageView imgPackageMeditation = ViewBindings.findChildViewById(rootView, id);
      if (imgPackageMeditation == null) {
        break missingId;
      }

      id = R.id.iv_expand_counseling;
      ImageView ivExpandCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCounseling == null) {
        break missingId;
      }

      id = R.id.iv_expand_meditation;
      ImageView ivExpandMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMeditation == null) {
        break missingId;
      }

      id = R.id.iv_profile_counseling_instant;
      ImageView ivProfileCounselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileCounselingInstant == null) {
        break missingId;
      }

      id = R.id.iv_profile_psychologist;
      ImageView ivProfilePsychologist = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePsychologist == null) {
        break missingId;
      }

      id = R.id.ll_benefit;
      LinearLayout llBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.ll_expandable_package_counseling;
      LinearLayout llExpandablePackageCounseling = ViewBindings.findChildViewById(rootView, id);
      if (llExpandablePackageCounseling == null) {
        break missingId;
      }

      id = R.id.ll_expandable_package_meditation;
      LinearLayout llExpandablePackageMeditation = ViewBindings.findChildViewById(rootView, id);
      if (llExpandablePackageMeditation == null) {
        break missingId;
      }

      id = R.id.ll_package_counseling;
      LinearLayout llPackageCounseling = ViewBindings.findChildViewById(rootView, id);
      if (llPackageCounseling == null) {
        break missingId;
      }

      id = R.id.ll_package_meditation;
      LinearLayout llPackageMeditation = ViewBindings.findChildViewById(rootView, id);
      if (llPackageMeditation == null) {
        break missingId;
      }

      id = R.id.ln_bottom_counseling;
      LinearLayout lnBottomCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomCounseling == null) {
        break missingId;
      }

      id = R.id.ln_bottom_meditation;
      LinearLayout lnBottomMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnBottomMeditation == null) {
        break missingId;
      }

      id = R.id.ln_cancel_meditation;
      LinearLayout lnCancelMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnCancelMeditation == null) {
        break missingId;
      }

      id = R.id.ln_change_meditation;
      LinearLayout lnChangeMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnChangeMeditation == null) {
        break missingId;
      }

      id = R.id.ln_content_counseling;
      LinearLayout lnContentCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnContentCounseling == null) {
        break missingId;
      }

      id = R.id.ln_content_counseling_instant;
      LinearLayout lnContentCounselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (lnContentCounselingInstant == null) {
        break missingId;
      }

      id = R.id.ln_end_meditation;
      LinearLayout lnEndMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnEndMeditation == null) {
        break missingId;
      }

      id = R.id.ln_total_counseling;
      LinearLayout lnTotalCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnTotalCounseling == null) {
        break missingId;
      }

      id = R.id.ln_total_meditation;
      LinearLayout lnTotalMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnTotalMeditation == null) {
        break missingId;
      }

      id = R.id.tv_cancel_meditation;
      TextView tvCancelMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMeditation == null) {
        break missingId;
      }

      id = R.id.tv_change_subscription;
      TextView tvChangeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubscription == null) {
        break missingId;
      }

      id = R.id.tv_day_meditation;
      TextView tvDayMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMeditation == null) {
        break missingId;
      }

      id = R.id.tv_desc_category_counseling;
      TextView tvDescCategoryCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCategoryCounseling == null) {
        break missingId;
      }

      id = R.id.tv_desc_package_counseling;
      TextView tvDescPackageCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPackageCounseling == null) {
        break missingId;
      }

      id = R.id.tv_desc_package_meditation;
      TextView tvDescPackageMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPackageMeditation == null) {
        break missingId;
      }

      id = R.id.tv_detail_duration_counseling_instant;
      TextView tvDetailDurationCounselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDurationCounselingInstant == null) {
        break missingId;
      }

      id = R.id.tv_detail_duration_psychologist;
      TextView tvDetailDurationPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDurationPsychologist == null) {
        break missingId;
      }

      id = R.id.tv_detail_expired;
      TextView tvDetailExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExpired == null) {
        break missingId;
      }

      id = R.id.tv_detail_meditation;
      TextView tvDetailMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMeditation == null) {
        break missingId;
      }

      id = R.id.tv_detail_schedule;
      TextView tvDetailSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSchedule == null) {
        break missingId;
      }

      id = R.id.tv_detail_session_psychologist;
      TextView tvDetailSessionPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSessionPsychologist == null) {
        break missingId;
      }

      id = R.id.tv_detail_topic;
      TextView tvDetailTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTopic == null) {
        break missingId;
      }

      id = R.id.tv_detail_type;
      TextView tvDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailType == null) {
        break missingId;
      }

      id = R.id.tv_end_meditation;
      TextView tvEndMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMeditation == null) {
        break missingId;
      }

      id = R.id.tv_expired_meditation;
      TextView tvExpiredMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredMeditation == null) {
        break missingId;
      }

      id = R.id.tv_name_counseling_instant;
      TextView tvNameCounselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounselingInstant == null) {
        break missingId;
      }

      id = R.id.tv_name_psychologist;
      TextView tvNamePsychologist = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePsychologist == null) {
        break missingId;
      }

      id = R.id.tv_package_counseling;
      TextView tvPackageCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCounseling == null) {
        break missingId;
      }

      id = R.id.tv_package_meditation;
      TextView tvPackageMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMeditation == null) {
        break missingId;
      }

      id = R.id.tv_start_meditation;
      TextView tvStartMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMeditation == null) {
        break missingId;
      }

      id = R.id.tv_title_benefit;
      TextView tvTitleBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBenefit == null) {
        break missingId;
      }

      // Sorted by name, tv_total2_ comes before tv_total_ because '2' orders before '_' and before
      // 'C' in the field names.
      id = R.id.tv_total2_counseling;
      TextView tvTotal2Counseling = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2Counseling == null) {
        break missingId;
      }

      id = R.id.tv_total2_meditation;
      TextView tvTotal2Meditation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2Meditation == null) {
        break missingId;
      }

      id = R.id.tv_total_counseling;
      TextView tvTotalCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCounseling == null) {
        break missingId;
      }

      id = R.id.tv_total_meditation;
      TextView tvTotalMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMeditation == null) {
        break missingId;
      }

      // Reached only when all 48 views were found. The meditation and counseling parts are both
      // required, so removing any of their views from the layout makes every bind throw, even for
      // a row that shows only one part. The cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ItemActivePackageBinding((LinearLayout) rootView, btnStartCounseling,
          btnStartMeditation, imgPackageCounseling, imgPackageMeditation, ivExpandCounseling,
          ivExpandMeditation, ivProfileCounselingInstant, ivProfilePsychologist, llBenefit,
          llExpandablePackageCounseling, llExpandablePackageMeditation, llPackageCounseling,
          llPackageMeditation, lnBottomCounseling, lnBottomMeditation, lnCancelMeditation,
          lnChangeMeditation, lnContentCounseling, lnContentCounselingInstant, lnEndMeditation,
          lnTotalCounseling, lnTotalMeditation, tvCancelMeditation, tvChangeSubscription,
          tvDayMeditation, tvDescCategoryCounseling, tvDescPackageCounseling,
          tvDescPackageMeditation, tvDetailDurationCounselingInstant, tvDetailDurationPsychologist,
          tvDetailExpired, tvDetailMeditation, tvDetailSchedule, tvDetailSessionPsychologist,
          tvDetailTopic, tvDetailType, tvEndMeditation, tvExpiredMeditation,
          tvNameCounselingInstant, tvNamePsychologist, tvPackageCounseling, tvPackageMeditation,
          tvStartMeditation, tvTitleBenefit, tvTotal2Counseling, tvTotal2Meditation,
          tvTotalCounseling, tvTotalMeditation);
    }
    // A missing view gives a message ending in its id, for example id/tv_detail_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
