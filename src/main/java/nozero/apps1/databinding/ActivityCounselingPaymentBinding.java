/*
 * Wraps the view tree of the activity_counseling_payment layout in one object that holds a typed,
 * final reference to each required child view plus the root CoordinatorLayout. Callers get an
 * instance in one of two ways: inflate builds the tree with a LayoutInflater and may attach it to
 * a parent, while bind works on a tree that already exists. inflate ends by calling bind. bind
 * looks up each id in a fixed order and hands all results to the private constructor, so an
 * instance exists only when every lookup succeeded. The first missing id stops binding with a
 * NullPointerException carrying that id's resource name.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityCounselingPaymentBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout because bind casts the bound root to that class;
   * callers reach it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so only the View API is available on it without a cast; the two
   * divider fields below are typed the same way.
   */
  @NonNull
  public final View bgCard;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCancelCc;

  @NonNull
  public final Button btnCheckCc;

  @NonNull
  public final RelativeLayout btnInformation;

  @NonNull
  public final Button btnPaymentNow;

  @NonNull
  public final CheckBox checkTNC;

  @NonNull
  public final View dividerDiscountCounseling;

  @NonNull
  public final View dividerDiscountMeditation;

  /**
   * The three EditText fields expose the widgets themselves, not their text; reading a value means
   * calling getText on the field at the moment it is needed.
   */
  @NonNull
  public final EditText edtCvv;

  @NonNull
  public final EditText edtMasa;

  @NonNull
  public final EditText edtNomor;

  @NonNull
  public final ImageView imgKonseling;

  /**
   * Typed with CircleImageView from the de.hdodenhof circleimageview library. The matching lookup
   * in bind assigns to this type, so the element with this id in the layout must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfileCounselor;

  @NonNull
  public final ImageView ivTabProgress;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llDiscountCounseling;

  @NonNull
  public final LinearLayout llDiscountMeditation;

  /**
   * Unlike the other ln fields this one is a ScrollView, so code that treats it as a LinearLayout
   * will not compile; changing the element's class in the layout must be matched here, in the
   * constructor and in bind.
   */
  @NonNull
  public final ScrollView lnCard;

  @NonNull
  public final LinearLayout lnCounseling;

  @NonNull
  public final LinearLayout lnMeditation;

  @NonNull
  public final LinearLayout lnPriceKonsleing;

  @NonNull
  public final LinearLayout lnPriceMeditasi;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final LinearLayout lnScroll;

  /**
   * bind only finds this RecyclerView and sets nothing on it; any adapter has to be attached by
   * the holder of the binding.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  /**
   * This is android.widget.Switch, the framework class, so the layout element under switch_cc must
   * be that class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final Switch switchCc;

  /**
   * tabBank, tabCc and tabEwallet are plain TextViews; no selected-tab state among them is tracked
   * in this class.
   */
  @NonNull
  public final TextView tabBank;

  @NonNull
  public final LinearLayout tabBarPayment;

  @NonNull
  public final TextView tabCc;

  @NonNull
  public final TextView tabEwallet;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBenefitVoucher;

  @NonNull
  public final TextView tvBenefitVoucherMeditation;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetailDuration;

  @NonNull
  public final TextView tvDetailExpired;

  @NonNull
  public final TextView tvDetailSchedule;

  @NonNull
  public final TextView tvDetailSession;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvDetailTopic;

  @NonNull
  public final TextView tvDetailType;

  @NonNull
  public final TextView tvNameCounselor;

  @NonNull
  public final TextView tvNamePackage;

  @NonNull
  public final TextView tvPackageDescMeditation;

  @NonNull
  public final TextView tvPackageDetailMeditation;

  @NonNull
  public final TextView tvPackageNameMeditation;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPriceCounseling;

  @NonNull
  public final TextView tvPriceMeditation;

  @NonNull
  public final TextView tvSummaryPayment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBenefit;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTypeCounseling;

  @NonNull
  public final TextView tvVoucherCounseling;

  @NonNull
  public final TextView tvVoucherMeditation;

  /**
   * The only ConstraintLayout reference; unlike rootView it is found by id like every other field.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final LinearLayout viewStepper;

  /**
   * The WebView is found by bind but given no settings, client or content here.
   */
  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this. Most parameters share a type such as TextView or LinearLayout, so
   * swapping two of them in bind's argument list would still compile yet wire a field to the wrong
   * view. The argument order in bind must follow this parameter order exactly.
   */
  private ActivityCounselingPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgCard, @NonNull RelativeLayout btnBack, @NonNull Button btnCancelCc,
      @NonNull Button btnCheckCc, @NonNull RelativeLayout btnInformation,
      @NonNull Button btnPaymentNow, @NonNull CheckBox checkTNC,
      @NonNull View dividerDiscountCounseling, @NonNull View dividerDiscountMeditation,
      @NonNull EditText edtCvv, @NonNull EditText edtMasa, @NonNull EditText edtNomor,
      @NonNull ImageView imgKonseling, @NonNull CircleImageView ivProfileCounselor,
      @NonNull ImageView ivTabProgress, @NonNull LinearLayout llBenefit,
      @NonNull LinearLayout llDiscountCounseling, @NonNull LinearLayout llDiscountMeditation,
      @NonNull ScrollView lnCard, @NonNull LinearLayout lnCounseling,
      @NonNull LinearLayout lnMeditation, @NonNull LinearLayout lnPriceKonsleing,
      @NonNull LinearLayout lnPriceMeditasi, @NonNull LinearLayout lnPsikolog,
      @NonNull LinearLayout lnScroll, @NonNull RecyclerView rvPaymentMethod,
      @NonNull Switch switchCc, @NonNull TextView tabBank, @NonNull LinearLayout tabBarPayment,
      @NonNull TextView tabCc, @NonNull TextView tabEwallet, @NonNull LinearLayout toolbar,
      @NonNull TextView tvBenefitVoucher, @NonNull TextView tvBenefitVoucherMeditation,
      @NonNull TextView tvCategory, @NonNull TextView tvDesc, @NonNull TextView tvDetailDuration,
      @NonNull TextView tvDetailExpired, @NonNull TextView tvDetailSchedule,
      @NonNull TextView tvDetailSession, @NonNull TextView tvDetailTime,
      @NonNull TextView tvDetailTopic, @NonNull TextView tvDetailType,
      @NonNull TextView tvNameCounselor, @NonNull TextView tvNamePackage,
      @NonNull TextView tvPackageDescMeditation, @NonNull TextView tvPackageDetailMeditation,
      @NonNull TextView tvPackageNameMeditation, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPriceCounseling, @NonNull TextView tvPriceMeditation,
      @NonNull TextView tvSummaryPayment, @NonNull TextView tvTitle, @NonNull TextView tvTitleBenefit,
      @NonNull TextView tvTotal, @NonNull TextView tvTypeCounseling,
      @NonNull TextView tvVoucherCounseling, @NonNull TextView tvVoucherMeditation,
      @NonNull ConstraintLayout viewMain, @NonNull LinearLayout viewStepper,
      @NonNull WebView webview) {
    // Plain assignments with no checks: the values are non-null only because bind never reaches
    // the constructor while any lookup returned null.
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnBack = btnBack;
    this.btnCancelCc = btnCancelCc;
    this.btnCheckCc = btnCheckCc;
    this.btnInformation = btnInformation;
    this.btnPaymentNow = btnPaymentNow;
    this.checkTNC = checkTNC;
    this.dividerDiscountCounseling = dividerDiscountCounseling;
    this.dividerDiscountMeditation = dividerDiscountMeditation;
    this.edtCvv = edtCvv;
    this.edtMasa = edtMasa;
    this.edtNomor = edtNomor;
    this.imgKonseling = imgKonseling;
    this.ivProfileCounselor = ivProfileCounselor;
    this.ivTabProgress = ivTabProgress;
    this.llBenefit = llBenefit;
    this.llDiscountCounseling = llDiscountCounseling;
    this.llDiscountMeditation = llDiscountMeditation;
    this.lnCard = lnCard;
    this.lnCounseling = lnCounseling;
    this.lnMeditation = lnMeditation;
    this.lnPriceKonsleing = lnPriceKonsleing;
    this.lnPriceMeditasi = lnPriceMeditasi;
    this.lnPsikolog = lnPsikolog;
    this.lnScroll = lnScroll;
    this.rvPaymentMethod = rvPaymentMethod;
    this.switchCc = switchCc;
    this.tabBank = tabBank;
    this.tabBarPayment = tabBarPayment;
    this.tabCc = tabCc;
    this.tabEwallet = tabEwallet;
    this.toolbar = toolbar;
    this.tvBenefitVoucher = tvBenefitVoucher;
    this.tvBenefitVoucherMeditation = tvBenefitVoucherMeditation;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvDetailDuration = tvDetailDuration;
    this.tvDetailExpired = tvDetailExpired;
    this.tvDetailSchedule = tvDetailSchedule;
    this.tvDetailSession = tvDetailSession;
    this.tvDetailTime = tvDetailTime;
    this.tvDetailTopic = tvDetailTopic;
    this.tvDetailType = tvDetailType;
    this.tvNameCounselor = tvNameCounselor;
    this.tvNamePackage = tvNamePackage;
    this.tvPackageDescMeditation = tvPackageDescMeditation;
    this.tvPackageDetailMeditation = tvPackageDetailMeditation;
    this.tvPackageNameMeditation = tvPackageNameMeditation;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPriceCounseling = tvPriceCounseling;
    this.tvPriceMeditation = tvPriceMeditation;
    this.tvSummaryPayment = tvSummaryPayment;
    this.tvTitle = tvTitle;
    this.tvTitleBenefit = tvTitleBenefit;
    this.tvTotal = tvTotal;
    this.tvTypeCounseling = tvTypeCounseling;
    this.tvVoucherCounseling = tvVoucherCounseling;
    this.tvVoucherMeditation = tvVoucherMeditation;
    this.viewMain = viewMain;
    this.viewStepper = viewStepper;
    this.webview = webview;
  }

  /**
   * Returns, on every call, the same object bind received, already cast. It is the top of the
   * bound tree and the view a caller would install or add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching. With a null parent, LayoutInflater
   * ignores the layout_ attributes on the layout's root element, since there is no parent to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityCounselingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach: it always passes false and does
   * the attaching itself. A non-null parent still lets the inflater create LayoutParams that match
   * the parent's type. When attachToParent is true, parent must not be null, or the addView call
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityCounselingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so that the return value is the layout's own root
    // rather than parent. bind needs that root, since it searches beneath it and casts it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_counseling_payment, parent, false);
    // Attaching happens before bind. If a required view turns out to be missing, the exception is
    // thrown after the new tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result's getRoot is the view just inflated, whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on an existing tree, such as one inflated elsewhere. rootView must be the root of this
   * layout, because it is both searched for each id and cast to CoordinatorLayout at the end. Each
   * lookup goes through ViewBindings.findChildViewById, which gives null when the id is not found
   * under rootView.
   */
  @NonNull
  public static ActivityCounselingPaymentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block used as a jump target: a break leaves the block at once, skipping the
    // constructor call, and lands on the error code after it. The only normal way out of the block
    // is the return, so the code after the block runs only when a lookup failed.
    missingId: {
      // id is written before each lookup and left alone afterwards, so at a break it still holds
      // the id that failed. Example: if bg_card is found but btn_back is not, id equals
      // R.id.btn_back when the break runs, and the message names btn_back.
      id = R.id.bg_card;
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // findChildViewById is generic in its return type, so its result is cast to the declared
      // local type at this assignment. A view of an unrelated class under this id throws
      // ClassCastException here instead of yielding null.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The checks run in the order written, not in layout order. When several views are missing,
      // only the first in this sequence is reported, and fixing it may expose the next one on a
      // later run.
      id = R.id.btn_cancel_cc;
      Button btnCancelCc = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCc == null) {
        break missingId;
      }

      id = R.id.btn_check_cc;
      Button btnCheckCc = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCc == null) {
        break missingId;
      }

      id = R.id.btn_information;
      RelativeLayout btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btn_payment_now;
      Button btnPaymentNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentNow == null) {
        break missingId;
      }

      // The resource name checkTNC is spelled exactly as the R.id constant; renaming the id in the
      // layout removes this constant, and the lookup stops compiling until it is updated here.
      id = R.id.checkTNC;
      CheckBox checkTNC = ViewBindings.findChildViewById(rootView, id);
      if (checkTNC == null) {
        break missingId;
      }

      id = R.id.divider_discount_counseling;
      View dividerDiscountCounseling = ViewBindings.findChildViewById(rootView, id);
      if (dividerDiscountCounseling == null) {
        break missingId;
      }

      id = R.id.divider_discount_meditation;
      View dividerDiscountMeditation = ViewBindings.findChildViewById(rootView, id);
      if (dividerDiscountMeditation == null) {
        break missingId;
      }

      id = R.id.edt_cvv;
      EditText edtCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.edt_masa;
      EditText edtMasa = ViewBindings.findChildViewById(rootView, id);
      if (edtMasa == null) {
        break missingId;
      }

      id = R.id.edt_nomor;
      EditText edtNomor = ViewBindings.findChildViewById(rootView, id);
      if (edtNomor == null) {
        break missingId;
      }

      id = R.id.img_konseling;
      ImageView imgKonseling = ViewBindings.findChildViewById(rootView, id);
      if (imgKonseling == null) {
        break missingId;
      }

      id = R.id.iv_profile_counselor;
      CircleImageView ivProfileCounselor = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileCounselor == null) {
        break missingId;
      }

      id = R.id.iv_tab_progress;
      ImageView ivTabProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivTabProgress == null) {
        break missingId;
      }

      id = R.id.ll_benefit;
      LinearLayout llBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.ll_discount_counseling;
      LinearLayout llDiscountCounseling = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCounseling == null) {
        break missingId;
      }

      id = R.id.ll_discount_meditation;
      LinearLayout llDiscountMeditation = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountMeditation == null) {
        break missingId;
      }

      id = R.id.ln_card;
      // Only a ScrollView or subclass under ln_card passes this assignment, matching the field's
      // type.
      ScrollView lnCard = ViewBindings.findChildViewById(rootView, id);
      if (lnCard == null) {
        break missingId;
      }

      id = R.id.ln_counseling;
      LinearLayout lnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnCounseling == null) {
        break missingId;
      }

      id = R.id.ln_meditation;
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      // The R.id constant and the field share the spelling konsleing; both must change together
      // with the layout id, or this line will not compile.
      id = R.id.ln_price_konsleing;
      LinearLayout lnPriceKonsleing = ViewBindings.findChildViewById(rootView, id);
      if (lnPriceKonsleing == null) {
        break missingId;
      }

      id = R.id.ln_price_meditasi;
      LinearLayout lnPriceMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (lnPriceMeditasi == null) {
        break missingId;
      }

      id = R.id.ln_psikolog;
      LinearLayout lnPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnPsikolog == null) {
        break missingId;
      }

      id = R.id.ln_scroll;
      LinearLayout lnScroll = ViewBindings.findChildViewById(rootView, id);
      if (lnScroll == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.switch_cc;
      // The framework Switch type applies here; a switch from another library under this id fails
      // the cast at this assignment.
      Switch switchCc = ViewBindings.findChildViewById(rootView, id);
      if (switchCc == null) {
        break missingId;
      }

      id = R.id.tab_bank;
      TextView tabBank = ViewBindings.findChildViewById(rootView, id);
      if (tabBank == null) {
        break missingId;
      }

      id = R.id.tab_bar_payment;
      LinearLayout tabBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (tabBarPayment == null) {
        break missingId;
      }

      id = R.id.tab_cc;
      TextView tabCc = ViewBindings.findChildViewById(rootView, id);
      if (tabCc == null) {
        break missingId;
      }

      id = R.id.tab_ewallet;
      TextView tabEwallet = ViewBindings.findChildViewById(rootView, id);
      if (tabEwallet == null) {
        break missingId;
      }

      // The view found under R.id.toolbar is a LinearLayout, not a Toolbar widget, so it cannot be
      // passed where a Toolbar is expected.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_benefit_voucher;
      TextView tvBenefitVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitVoucher == null) {
        break missingId;
      }

      id = R.id.tv_benefit_voucher_meditation;
      TextView tvBenefitVoucherMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitVoucherMeditation == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_duration;
      TextView tvDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDuration == null) {
        break missingId;
      }

      id = R.id.tv_detail_expired;
      TextView tvDetailExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExpired == null) {
        break missingId;
      }

      id = R.id.tv_detail_schedule;
      TextView tvDetailSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSchedule == null) {
        break missingId;
      }

      id = R.id.tv_detail_session;
      TextView tvDetailSession = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSession == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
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

      id = R.id.tv_name_counselor;
      TextView tvNameCounselor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounselor == null) {
        break missingId;
      }

      id = R.id.tv_name_package;
      TextView tvNamePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePackage == null) {
        break missingId;
      }

      id = R.id.tv_package_desc_meditation;
      TextView tvPackageDescMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDescMeditation == null) {
        break missingId;
      }

      id = R.id.tv_package_detail_meditation;
      TextView tvPackageDetailMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetailMeditation == null) {
        break missingId;
      }

      id = R.id.tv_package_name_meditation;
      TextView tvPackageNameMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNameMeditation == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_price_counseling;
      TextView tvPriceCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCounseling == null) {
        break missingId;
      }

      id = R.id.tv_price_meditation;
      TextView tvPriceMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMeditation == null) {
        break missingId;
      }

      id = R.id.tv_summary_payment;
      TextView tvSummaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPayment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_benefit;
      TextView tvTitleBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBenefit == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_counseling;
      TextView tvTypeCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCounseling == null) {
        break missingId;
      }

      id = R.id.tv_voucher_counseling;
      TextView tvVoucherCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCounseling == null) {
        break missingId;
      }

      id = R.id.tv_voucher_meditation;
      TextView tvVoucherMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMeditation == null) {
        break missingId;
      }

      id = R.id.view_main;
      // Lookups search below rootView, so view_main is a descendant of the CoordinatorLayout root,
      // not the root itself.
      ConstraintLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.view_stepper;
      LinearLayout viewStepper = ViewBindings.findChildViewById(rootView, id);
      if (viewStepper == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup: getting past this check means every listed id was found.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast is the final check. If the layout's root is not a CoordinatorLayout, a
      // ClassCastException is thrown only after all lookups succeeded, and it carries no resource
      // name like the missing-view error does.
      return new ActivityCounselingPaymentBinding((CoordinatorLayout) rootView, bgCard, btnBack,
          btnCancelCc, btnCheckCc, btnInformation, btnPaymentNow, checkTNC,
          dividerDiscountCounseling, dividerDiscountMeditation, edtCvv, edtMasa, edtNomor,
          imgKonseling, ivProfileCounselor, ivTabProgress, llBenefit, llDiscountCounseling,
          llDiscountMeditation, lnCard, lnCounseling, lnMeditation, lnPriceKonsleing,
          lnPriceMeditasi, lnPsikolog, lnScroll, rvPaymentMethod, switchCc, tabBank, tabBarPayment,
          tabCc, tabEwallet, toolbar, tvBenefitVoucher, tvBenefitVoucherMeditation, tvCategory,
          tvDesc, tvDetailDuration, tvDetailExpired, tvDetailSchedule, tvDetailSession,
          tvDetailTime, tvDetailTopic, tvDetailType, tvNameCounselor, tvNamePackage,
          tvPackageDescMeditation, tvPackageDetailMeditation, tvPackageNameMeditation,
          tvPaymentMethod, tvPriceCounseling, tvPriceMeditation, tvSummaryPayment, tvTitle,
          tvTitleBenefit, tvTotal, tvTypeCounseling, tvVoucherCounseling, tvVoucherMeditation,
          viewMain, viewStepper, webview);
    }
    // Reached only after a break. getResourceName returns the full name in the package:type/entry
    // form, ending in id/btn_back for the example above. It throws Resources.NotFoundException
    // instead if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers catching other exception types
    // will not see it; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
