/*
 * Binds the views of the fragment_counseling_client layout into typed fields so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required child by resource id and feeds them to the private constructor.
 * The resulting object holds final references and no other state. If any required child is absent,
 * bind throws instead of returning a partly filled binding, so each public field is non-null once
 * an instance exists.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Each public field refers to a view found under the root when the binding was built, and the
 * instance keeps those exact references for its lifetime, so they still point to the same views
 * after the layout's contents change.
 */
public final class FragmentCounselingClientBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot so the root's concrete type, CoordinatorLayout,
   * is what callers receive from the ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as CardView, so bind requires the view with id bottom_layout to be a CardView; a
   * different class under that id fails with a ClassCastException during lookup.
   */
  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final LinearLayout btnBackToCounseling;

  @NonNull
  public final Button btnChooseCounselingCouple;

  @NonNull
  public final Button btnChooseCounselingInstant;

  @NonNull
  public final Button btnChooseCounselingOffline;

  @NonNull
  public final Button btnChooseCounselingPlus;

  /**
   * The btnHistory and btnProfile fields are RelativeLayout containers rather than Button widgets,
   * so any click handling attaches to the layout itself.
   */
  @NonNull
  public final RelativeLayout btnHistory;

  @NonNull
  public final Button btnLanjutPayment;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final LinearLayout btnStartAssessmentTest;

  @NonNull
  public final Button btnStartCounseling;

  @NonNull
  public final ImageButton closeNotif;

  @NonNull
  public final LinearLayout contentTabCounselingClientCouple;

  @NonNull
  public final LinearLayout contentTabCounselingClientInstant;

  @NonNull
  public final LinearLayout contentTabCounselingClientOffline;

  @NonNull
  public final LinearLayout contentTabCounselingClientPlus;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivTabCounselingClientCouple;

  @NonNull
  public final ImageView ivTabCounselingClientInstant;

  @NonNull
  public final ImageView ivTabCounselingClientOffline;

  @NonNull
  public final ImageView ivTabCounselingClientPlus;

  @NonNull
  public final LinearLayout lnAssessment;

  @NonNull
  public final LinearLayout lnLanjut;

  @NonNull
  public final LinearLayout lnNotif;

  @NonNull
  public final NestedScrollView nsBackground;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * The recycleReview and rvCounseling fields are the two RecyclerView instances in this binding;
   * each needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView recycleReview;

  @NonNull
  public final RecyclerView rvCounseling;

  /**
   * Despite the rv prefix this field is a RelativeLayout, not a RecyclerView, matching the type
   * bind looks up for rv_no_data.
   */
  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final LinearLayout tabCounselingClient;

  @NonNull
  public final LinearLayout tabCounselingClientCouple;

  @NonNull
  public final LinearLayout tabCounselingClientInstant;

  @NonNull
  public final LinearLayout tabCounselingClientOffline;

  @NonNull
  public final LinearLayout tabCounselingClientPlus;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvDarurat;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLanjut;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotifDesc;

  /**
   * The four tvRuleContent fields are typed Button although their names begin with tv, because
   * bind assigns them from lookups typed as Button.
   */
  @NonNull
  public final Button tvRuleContentCouple;

  @NonNull
  public final Button tvRuleContentInstant;

  @NonNull
  public final Button tvRuleContentOffline;

  @NonNull
  public final Button tvRuleContentPlus;

  @NonNull
  public final TextView tvTabCounselingClientCouple;

  @NonNull
  public final TextView tvTabCounselingClientInstant;

  @NonNull
  public final TextView tvTabCounselingClientOffline;

  @NonNull
  public final TextView tvTabCounselingClientPlus;

  @NonNull
  public final LinearLayout viewActive;

  /**
   * Holds the same object as rootView; bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout viewCounseling;

  @NonNull
  public final RelativeLayout viewNo;

  @NonNull
  public final LinearLayout viewReviewCounseling;

  @NonNull
  public final RelativeLayout viewYes;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that every
   * argument came from a successful lookup. It performs no checks of its own and trusts the
   * NonNull contract of its callers.
   */
  private FragmentCounselingClientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView bottomLayout, @NonNull LinearLayout btnBackToCounseling,
      @NonNull Button btnChooseCounselingCouple, @NonNull Button btnChooseCounselingInstant,
      @NonNull Button btnChooseCounselingOffline, @NonNull Button btnChooseCounselingPlus,
      @NonNull RelativeLayout btnHistory, @NonNull Button btnLanjutPayment,
      @NonNull RelativeLayout btnProfile, @NonNull LinearLayout btnStartAssessmentTest,
      @NonNull Button btnStartCounseling, @NonNull ImageButton closeNotif,
      @NonNull LinearLayout contentTabCounselingClientCouple,
      @NonNull LinearLayout contentTabCounselingClientInstant,
      @NonNull LinearLayout contentTabCounselingClientOffline,
      @NonNull LinearLayout contentTabCounselingClientPlus, @NonNull ImageView imgHistory,
      @NonNull ImageView imgProfile, @NonNull ImageView ivTabCounselingClientCouple,
      @NonNull ImageView ivTabCounselingClientInstant,
      @NonNull ImageView ivTabCounselingClientOffline,
      @NonNull ImageView ivTabCounselingClientPlus, @NonNull LinearLayout lnAssessment,
      @NonNull LinearLayout lnLanjut, @NonNull LinearLayout lnNotif,
      @NonNull NestedScrollView nsBackground, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recycleReview, @NonNull RecyclerView rvCounseling,
      @NonNull RelativeLayout rvNoData, @NonNull LinearLayout tabCounselingClient,
      @NonNull LinearLayout tabCounselingClientCouple,
      @NonNull LinearLayout tabCounselingClientInstant,
      @NonNull LinearLayout tabCounselingClientOffline,
      @NonNull LinearLayout tabCounselingClientPlus, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvDarurat, @NonNull TextView tvError, @NonNull TextView tvHeader,
      @NonNull TextView tvLanjut, @NonNull TextView tvMessage, @NonNull TextView tvNotifDesc,
      @NonNull Button tvRuleContentCouple, @NonNull Button tvRuleContentInstant,
      @NonNull Button tvRuleContentOffline, @NonNull Button tvRuleContentPlus,
      @NonNull TextView tvTabCounselingClientCouple,
      @NonNull TextView tvTabCounselingClientInstant,
      @NonNull TextView tvTabCounselingClientOffline,
      @NonNull TextView tvTabCounselingClientPlus, @NonNull LinearLayout viewActive,
      @NonNull CoordinatorLayout viewCounseling, @NonNull RelativeLayout viewNo,
      @NonNull LinearLayout viewReviewCounseling, @NonNull RelativeLayout viewYes) {
    // Plain field assignments with no dependencies between them, so their order does not matter;
    // each field is final and cannot be reassigned after this constructor returns.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBackToCounseling = btnBackToCounseling;
    this.btnChooseCounselingCouple = btnChooseCounselingCouple;
    this.btnChooseCounselingInstant = btnChooseCounselingInstant;
    this.btnChooseCounselingOffline = btnChooseCounselingOffline;
    this.btnChooseCounselingPlus = btnChooseCounselingPlus;
    this.btnHistory = btnHistory;
    this.btnLanjutPayment = btnLanjutPayment;
    this.btnProfile = btnProfile;
    this.btnStartAssessmentTest = btnStartAssessmentTest;
    this.btnStartCounseling = btnStartCounseling;
    this.closeNotif = closeNotif;
    this.contentTabCounselingClientCouple = contentTabCounselingClientCouple;
    this.contentTabCounselingClientInstant = contentTabCounselingClientInstant;
    this.contentTabCounselingClientOffline = contentTabCounselingClientOffline;
    this.contentTabCounselingClientPlus = contentTabCounselingClientPlus;
    this.imgHistory = imgHistory;
    this.imgProfile = imgProfile;
    this.ivTabCounselingClientCouple = ivTabCounselingClientCouple;
    this.ivTabCounselingClientInstant = ivTabCounselingClientInstant;
    this.ivTabCounselingClientOffline = ivTabCounselingClientOffline;
    this.ivTabCounselingClientPlus = ivTabCounselingClientPlus;
    this.lnAssessment = lnAssessment;
    this.lnLanjut = lnLanjut;
    this.lnNotif = lnNotif;
    // The scroll container is stored like any other child; the binding does not link it to the
    // views inside it.
    this.nsBackground = nsBackground;
    this.progressBarLoading = progressBarLoading;
    this.recycleReview = recycleReview;
    this.rvCounseling = rvCounseling;
    this.rvNoData = rvNoData;
    this.tabCounselingClient = tabCounselingClient;
    this.tabCounselingClientCouple = tabCounselingClientCouple;
    this.tabCounselingClientInstant = tabCounselingClientInstant;
    this.tabCounselingClientOffline = tabCounselingClientOffline;
    this.tabCounselingClientPlus = tabCounselingClientPlus;
    this.topLayout = topLayout;
    this.tvDarurat = tvDarurat;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvLanjut = tvLanjut;
    this.tvMessage = tvMessage;
    this.tvNotifDesc = tvNotifDesc;
    this.tvRuleContentCouple = tvRuleContentCouple;
    this.tvRuleContentInstant = tvRuleContentInstant;
    this.tvRuleContentOffline = tvRuleContentOffline;
    this.tvRuleContentPlus = tvRuleContentPlus;
    this.tvTabCounselingClientCouple = tvTabCounselingClientCouple;
    this.tvTabCounselingClientInstant = tvTabCounselingClientInstant;
    this.tvTabCounselingClientOffline = tvTabCounselingClientOffline;
    this.tvTabCounselingClientPlus = tvTabCounselingClientPlus;
    this.viewActive = viewActive;
    // Same reference as rootView above, so getRoot() and viewCounseling return one object.
    this.viewCounseling = viewCounseling;
    this.viewNo = viewNo;
    this.viewReviewCounseling = viewReviewCounseling;
    this.viewYes = viewYes;
  }

  /**
   * Returns the root passed to bind, which is what a fragment hands back as its content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // No lookup or cast is repeated here; the field already holds the CoordinatorLayout cast done
    // once in bind.
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: it passes a null parent and false, so the new root is
   * never attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentCounselingClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so the attach and bind logic stays in one place.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from the layout and then binds it. A non-null parent supplies layout
   * params during inflation even when attachToParent is false. When attachToParent is true, parent
   * must not be null, because the code calls parent.addView on it.
   */
  @NonNull
  public static FragmentCounselingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout root itself
    // rather than the parent; bind needs that root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_counseling_client, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation succeeds, so a failed inflate never leaves a partial
      // view in the parent; this runs before bind, so a lookup failure in bind still leaves the
      // root attached.
      parent.addView(root);
    }
    // Any missing required view surfaces here as the NullPointerException thrown at the end of
    // bind.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is missing. On success it returns a new binding; on failure it exits the labeled block and
   * throws with the name of the id that failed. The rootView must be a CoordinatorLayout, since
   * the code casts it twice.
   */
  @NonNull
  public static FragmentCounselingClientBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the most recently tried id when a break
    // jumps past the block to the error path.
    int id;
    // Labeled block used as a structured goto: every failed lookup breaks out of it, skipping the
    // return, so control falls through to the shared error code after the block.
    missingId: {
      // The id is stored before each lookup, so if the following null check breaks, the error
      // message reports exactly this id.
      id = R.id.bottom_layout;
      // findChildViewById returns null when no matching view exists; its generic return is cast to
      // CardView at this assignment, so a view of another class under this id throws
      // ClassCastException here instead of breaking.
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so when several views are absent only the first is
      // reported; for example, if both bottom_layout and btn_history were missing, the message
      // would name only bottom_layout.
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_back_to_counseling;
      LinearLayout btnBackToCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToCounseling == null) {
        break missingId;
      }

      id = R.id.btn_choose_counseling_couple;
      Button btnChooseCounselingCouple = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCounselingCouple == null) {
        break missingId;
      }

      id = R.id.btn_choose_counseling_instant;
      Button btnChooseCounselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCounselingInstant == null) {
        break missingId;
      }

      id = R.id.btn_choose_counseling_offline;
      Button btnChooseCounselingOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCounselingOffline == null) {
        break missingId;
      }

      id = R.id.btn_choose_counseling_plus;
      Button btnChooseCounselingPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCounselingPlus == null) {
        break missingId;
      }

      id = R.id.btn_history;
      RelativeLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      // Found like the others; whether the button is visible is left to the caller, since bind
      // only checks that it exists.
      id = R.id.btn_lanjut_payment;
      Button btnLanjutPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutPayment == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_start_assessment_test;
      LinearLayout btnStartAssessmentTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAssessmentTest == null) {
        break missingId;
      }

      id = R.id.btn_start_counseling;
      Button btnStartCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCounseling == null) {
        break missingId;
      }

      // ImageButton lookup: the id must resolve to an ImageButton, not a plain ImageView, or the
      // assignment cast fails.
      id = R.id.close_notif;
      ImageButton closeNotif = ViewBindings.findChildViewById(rootView, id);
      if (closeNotif == null) {
        break missingId;
      }

      // The four content_tab lookups that follow bind one LinearLayout per variant; each is
      // required separately, so removing any one from the layout makes bind throw.
      id = R.id.content_tab_counseling_client_couple;
      LinearLayout contentTabCounselingClientCouple = ViewBindings.findChildViewById(rootView, id);
      if (contentTabCounselingClientCouple == null) {
        break missingId;
      }

      id = R.id.content_tab_counseling_client_instant;
      LinearLayout contentTabCounselingClientInstant = ViewBindings.findChildViewById(rootView, id);
      if (contentTabCounselingClientInstant == null) {
        break missingId;
      }

      id = R.id.content_tab_counseling_client_offline;
      LinearLayout contentTabCounselingClientOffline = ViewBindings.findChildViewById(rootView, id);
      if (contentTabCounselingClientOffline == null) {
        break missingId;
      }

      id = R.id.content_tab_counseling_client_plus;
      LinearLayout contentTabCounselingClientPlus = ViewBindings.findChildViewById(rootView, id);
      if (contentTabCounselingClientPlus == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_tab_counseling_client_couple;
      ImageView ivTabCounselingClientCouple = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCounselingClientCouple == null) {
        break missingId;
      }

      id = R.id.iv_tab_counseling_client_instant;
      ImageView ivTabCounselingClientInstant = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCounselingClientInstant == null) {
        break missingId;
      }

      id = R.id.iv_tab_counseling_client_offline;
      ImageView ivTabCounselingClientOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCounselingClientOffline == null) {
        break missingId;
      }

      id = R.id.iv_tab_counseling_client_plus;
      ImageView ivTabCounselingClientPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCounselingClientPlus == null) {
        break missingId;
      }

      // This id and topLayout below keep camel case in the resource name while the others use
      // underscores, so their R.id names differ in style.
      id = R.id.lnAssessment;
      LinearLayout lnAssessment = ViewBindings.findChildViewById(rootView, id);
      if (lnAssessment == null) {
        break missingId;
      }

      id = R.id.ln_lanjut;
      LinearLayout lnLanjut = ViewBindings.findChildViewById(rootView, id);
      if (lnLanjut == null) {
        break missingId;
      }

      id = R.id.ln_notif;
      LinearLayout lnNotif = ViewBindings.findChildViewById(rootView, id);
      if (lnNotif == null) {
        break missingId;
      }

      // NestedScrollView lookup; like the rest it is a required child, and any scroll state
      // belongs to the caller.
      id = R.id.ns_background;
      NestedScrollView nsBackground = ViewBindings.findChildViewById(rootView, id);
      if (nsBackground == null) {
        break missingId;
      }

      // A ProgressBar is required too, so a layout variant without a loading indicator cannot use
      // this binding.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // First of the two RecyclerView lookups; they are separate ids, and each must exist even if
      // the screen shows only one list at a time.
      id = R.id.recycle_review;
      RecyclerView recycleReview = ViewBindings.findChildViewById(rootView, id);
      if (recycleReview == null) {
        break missingId;
      }

      id = R.id.rv_counseling;
      RecyclerView rvCounseling = ViewBindings.findChildViewById(rootView, id);
      if (rvCounseling == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout; the assignment's cast fails if the rv_no_data id is given
      // to a RecyclerView instead.
      id = R.id.rv_no_data;
      RelativeLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.tab_counseling_client;
      LinearLayout tabCounselingClient = ViewBindings.findChildViewById(rootView, id);
      if (tabCounselingClient == null) {
        break missingId;
      }

      id = R.id.tab_counseling_client_couple;
      LinearLayout tabCounselingClientCouple = ViewBindings.findChildViewById(rootView, id);
      if (tabCounselingClientCouple == null) {
        break missingId;
      }

      id = R.id.tab_counseling_client_instant;
      LinearLayout tabCounselingClientInstant = ViewBindings.findChildViewById(rootView, id);
      if (tabCounselingClientInstant == null) {
        break missingId;
      }

      id = R.id.tab_counseling_client_offline;
      LinearLayout tabCounselingClientOffline = ViewBindings.findChildViewById(rootView, id);
      if (tabCounselingClientOffline == null) {
        break missingId;
      }

      id = R.id.tab_counseling_client_plus;
      LinearLayout tabCounselingClientPlus = ViewBindings.findChildViewById(rootView, id);
      if (tabCounselingClientPlus == null) {
        break missingId;
      }

      // Second id with the camel-case naming noted above; the lookup itself works the same way as
      // the rest.
      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_darurat;
      TextView tvDarurat = ViewBindings.findChildViewById(rootView, id);
      if (tvDarurat == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_lanjut;
      TextView tvLanjut = ViewBindings.findChildViewById(rootView, id);
      if (tvLanjut == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notif_desc;
      TextView tvNotifDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDesc == null) {
        break missingId;
      }

      // The view under tv_rule_content_couple must be a Button (or subclass); a plain TextView
      // there would throw ClassCastException.
      id = R.id.tv_rule_content_couple;
      Button tvRuleContentCouple = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentCouple == null) {
        break missingId;
      }

      id = R.id.tv_rule_content_instant;
      Button tvRuleContentInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentInstant == null) {
        break missingId;
      }

      id = R.id.tv_rule_content_offline;
      Button tvRuleContentOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentOffline == null) {
        break missingId;
      }

      id = R.id.tv_rule_content_plus;
      Button tvRuleContentPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentPlus == null) {
        break missingId;
      }

      id = R.id.tv_tab_counseling_client_couple;
      TextView tvTabCounselingClientCouple = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCounselingClientCouple == null) {
        break missingId;
      }

      id = R.id.tv_tab_counseling_client_instant;
      TextView tvTabCounselingClientInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCounselingClientInstant == null) {
        break missingId;
      }

      id = R.id.tv_tab_counseling_client_offline;
      TextView tvTabCounselingClientOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCounselingClientOffline == null) {
        break missingId;
      }

      id = R.id.tv_tab_counseling_client_plus;
      TextView tvTabCounselingClientPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCounselingClientPlus == null) {
        break missingId;
      }

      // Last lookup before the root is reused; viewActive is a LinearLayout child found like the
      // others.
      id = R.id.view_active;
      LinearLayout viewActive = ViewBindings.findChildViewById(rootView, id);
      if (viewActive == null) {
        break missingId;
      }

      // Not searched for: the root itself is used, so there is no null check and no id is
      // recorded; if the root is not a CoordinatorLayout this cast throws ClassCastException
      // instead of the missing-id exception.
      CoordinatorLayout viewCounseling = (CoordinatorLayout) rootView;

      // The id is reassigned here because the previous statement set none, so a failure below
      // still reports view_no rather than a stale id.
      id = R.id.view_no;
      RelativeLayout viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      id = R.id.view_review_counseling;
      LinearLayout viewReviewCounseling = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewCounseling == null) {
        break missingId;
      }

      // Final required lookup; passing this check is the only way to reach the return and build an
      // instance.
      id = R.id.view_yes;
      RelativeLayout viewYes = ViewBindings.findChildViewById(rootView, id);
      if (viewYes == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; since viewCounseling came from the same
      // cast, both constructor arguments refer to one object.
      return new FragmentCounselingClientBinding((CoordinatorLayout) rootView, bottomLayout,
          btnBackToCounseling, btnChooseCounselingCouple, btnChooseCounselingInstant,
          btnChooseCounselingOffline, btnChooseCounselingPlus, btnHistory, btnLanjutPayment,
          btnProfile, btnStartAssessmentTest, btnStartCounseling, closeNotif,
          contentTabCounselingClientCouple, contentTabCounselingClientInstant,
          contentTabCounselingClientOffline, contentTabCounselingClientPlus, imgHistory, imgProfile,
          ivTabCounselingClientCouple, ivTabCounselingClientInstant, ivTabCounselingClientOffline,
          ivTabCounselingClientPlus, lnAssessment, lnLanjut, lnNotif, nsBackground,
          progressBarLoading, recycleReview, rvCounseling, rvNoData, tabCounselingClient,
          tabCounselingClientCouple, tabCounselingClientInstant, tabCounselingClientOffline,
          tabCounselingClientPlus, topLayout, tvDarurat, tvError, tvHeader, tvLanjut, tvMessage,
          tvNotifDesc, tvRuleContentCouple, tvRuleContentInstant, tvRuleContentOffline,
          tvRuleContentPlus, tvTabCounselingClientCouple, tvTabCounselingClientInstant,
          tvTabCounselingClientOffline, tvTabCounselingClientPlus, viewActive, viewCounseling,
          viewNo, viewReviewCounseling, viewYes);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so callers of inflate or bind
    // see which required view the layout lacks, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
