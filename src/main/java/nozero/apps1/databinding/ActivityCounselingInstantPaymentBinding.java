/*
 * Wraps the views of the layout activity_counseling_instant_payment in one object, so callers
 * reach each widget through a typed final field instead of repeated id lookups. Control enters
 * through inflate, which builds the view tree and hands its top view to bind; bind can also be
 * called directly on a tree that already exists. bind resolves the ids one after another, stops at
 * the first one it cannot find and throws, so an instance exists only once every field holds a
 * view. Nothing is reassigned after construction, and the binding shares its views with whatever
 * holds the tree.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, since the constructor is private; the class adds no behaviour
 * beyond getRoot and the static factory methods.
 */
public final class ActivityCounselingInstantPaymentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as CoordinatorLayout because bind casts its argument to that
   * class; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields hold the children found under rootView; each is final and non-null once bind
   * returns, so callers can use them without null checks.
   */
  @NonNull
  public final View bgCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelCc;

  @NonNull
  public final Button btnCheckCc;

  @NonNull
  public final Button btnPaymentNow;

  @NonNull
  public final CheckBox checkTNC;

  @NonNull
  public final View dividerDiscountInstant;

  @NonNull
  public final EditText edtCvv;

  @NonNull
  public final EditText edtMasa;

  @NonNull
  public final EditText edtNomor;

  @NonNull
  public final ImageView imgKonseling;

  @NonNull
  public final CircleImageView ivProfileCounselor;

  @NonNull
  public final LinearLayout llDiscountInstant;

  /**
   * Declared as a ScrollView, so the view carrying the ln_card id must be a ScrollView, or bind
   * fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ScrollView lnCard;

  @NonNull
  public final LinearLayout lnCounseling;

  @NonNull
  public final LinearLayout lnPriceKonsleing;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final LinearLayout lnScroll;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final Switch switchCc;

  @NonNull
  public final TextView tabBank;

  @NonNull
  public final LinearLayout tabBarPayment;

  @NonNull
  public final TextView tabCc;

  @NonNull
  public final TextView tabEwallet;

  @NonNull
  public final TextView tvBenefitVoucher;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetailDuration;

  @NonNull
  public final TextView tvDetailMethod;

  @NonNull
  public final TextView tvDetailSession;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNameCounselor;

  @NonNull
  public final TextView tvPriceCounseling;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVoucherCounseling;

  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * webview is resolved like the other fields; bind changes none of its settings, so any
   * configuration is left to the code that holds this binding.
   */
  @NonNull
  public final WebView webview;

  /**
   * Stores references that bind has already resolved and checked for null; the constructor does no
   * lookups of its own.
   */
  private ActivityCounselingInstantPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgCard, @NonNull ImageButton btnBack, @NonNull Button btnCancelCc,
      @NonNull Button btnCheckCc, @NonNull Button btnPaymentNow, @NonNull CheckBox checkTNC,
      @NonNull View dividerDiscountInstant, @NonNull EditText edtCvv, @NonNull EditText edtMasa,
      @NonNull EditText edtNomor, @NonNull ImageView imgKonseling,
      @NonNull CircleImageView ivProfileCounselor, @NonNull LinearLayout llDiscountInstant,
      @NonNull ScrollView lnCard, @NonNull LinearLayout lnCounseling,
      @NonNull LinearLayout lnPriceKonsleing, @NonNull LinearLayout lnPsikolog,
      @NonNull LinearLayout lnScroll, @NonNull RecyclerView rvPaymentMethod,
      @NonNull Switch switchCc, @NonNull TextView tabBank, @NonNull LinearLayout tabBarPayment,
      @NonNull TextView tabCc, @NonNull TextView tabEwallet, @NonNull TextView tvBenefitVoucher,
      @NonNull TextView tvDesc, @NonNull TextView tvDetailDuration, @NonNull TextView tvDetailMethod,
      @NonNull TextView tvDetailSession, @NonNull TextView tvHeader,
      @NonNull TextView tvNameCounselor, @NonNull TextView tvPriceCounseling,
      @NonNull TextView tvTotal, @NonNull TextView tvVoucherCounseling,
      @NonNull ConstraintLayout viewMain, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnBack = btnBack;
    this.btnCancelCc = btnCancelCc;
    this.btnCheckCc = btnCheckCc;
    this.btnPaymentNow = btnPaymentNow;
    this.checkTNC = checkTNC;
    this.dividerDiscountInstant = dividerDiscountInstant;
    this.edtCvv = edtCvv;
    this.edtMasa = edtMasa;
    this.edtNomor = edtNomor;
    this.imgKonseling = imgKonseling;
    this.ivProfileCounselor = ivProfileCounselor;
    this.llDiscountInstant = llDiscountInstant;
    this.lnCard = lnCard;
    this.lnCounseling = lnCounseling;
    this.lnPriceKonsleing = lnPriceKonsleing;
    this.lnPsikolog = lnPsikolog;
    this.lnScroll = lnScroll;
    this.rvPaymentMethod = rvPaymentMethod;
    this.switchCc = switchCc;
    this.tabBank = tabBank;
    this.tabBarPayment = tabBarPayment;
    this.tabCc = tabCc;
    this.tabEwallet = tabEwallet;
    this.tvBenefitVoucher = tvBenefitVoucher;
    this.tvDesc = tvDesc;
    this.tvDetailDuration = tvDetailDuration;
    this.tvDetailMethod = tvDetailMethod;
    this.tvDetailSession = tvDetailSession;
    this.tvHeader = tvHeader;
    this.tvNameCounselor = tvNameCounselor;
    this.tvPriceCounseling = tvPriceCounseling;
    this.tvTotal = tvTotal;
    this.tvVoucherCounseling = tvVoucherCounseling;
    this.viewMain = viewMain;
    this.webview = webview;
  }

  /**
   * Returns the same view object that bind received, not a copy, so changes made through it apply
   * to the live tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the tree gets no layout params from a parent and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityCounselingInstantPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingInstantPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own top view rather than
    // parent, which is what bind needs; parent, when given, still supplies layout params for that
    // view.
    View root = inflater.inflate(R.layout.activity_counseling_instant_payment, parent, false);
    // Attaching is done by hand after inflation; a caller passing true must also pass a non-null
    // parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the tree has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in declaration order and returns a binding only if
   * all are present. rootView must be a CoordinatorLayout, or the cast in the final return throws
   * ClassCastException after the lookups succeed.
   */
  @NonNull
  public static ActivityCounselingInstantPaymentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the code that
    // builds the error, without a flag or nested ifs.
    missingId: {
      // Ids are tried in the same order as the fields; the first absent one ends the search, so
      // later ids are not checked and only that one is reported. For example, if bg_card is found
      // but btn_back is not, id still holds R.id.btn_back when the block is left.
      id = R.id.bg_card;
      // findChildViewById gives null when no view with that id exists under rootView, and its
      // result is assigned to the declared local type.
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.btn_payment_now;
      Button btnPaymentNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentNow == null) {
        break missingId;
      }

      id = R.id.checkTNC;
      CheckBox checkTNC = ViewBindings.findChildViewById(rootView, id);
      if (checkTNC == null) {
        break missingId;
      }

      id = R.id.divider_discount_instant;
      View dividerDiscountInstant = ViewBindings.findChildViewById(rootView, id);
      if (dividerDiscountInstant == null) {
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

      id = R.id.ll_discount_instant;
      LinearLayout llDiscountInstant = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountInstant == null) {
        break missingId;
      }

      id = R.id.ln_card;
      ScrollView lnCard = ViewBindings.findChildViewById(rootView, id);
      if (lnCard == null) {
        break missingId;
      }

      id = R.id.ln_counseling;
      LinearLayout lnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnCounseling == null) {
        break missingId;
      }

      id = R.id.ln_price_konsleing;
      LinearLayout lnPriceKonsleing = ViewBindings.findChildViewById(rootView, id);
      if (lnPriceKonsleing == null) {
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

      // Switch here is the platform widget class, so the view under switch_cc must be an
      // android.widget.Switch or a subclass of it.
      id = R.id.switch_cc;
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

      id = R.id.tv_benefit_voucher;
      TextView tvBenefitVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitVoucher == null) {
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

      id = R.id.tv_detail_method;
      TextView tvDetailMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMethod == null) {
        break missingId;
      }

      id = R.id.tv_detail_session;
      TextView tvDetailSession = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSession == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_name_counselor;
      TextView tvNameCounselor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounselor == null) {
        break missingId;
      }

      id = R.id.tv_price_counseling;
      TextView tvPriceCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCounseling == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_voucher_counseling;
      TextView tvVoucherCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCounseling == null) {
        break missingId;
      }

      id = R.id.view_main;
      ConstraintLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means none of the checks above broke
      // out of the block.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Every local is non-null here, so the private constructor receives a complete set; the
      // arguments follow the constructor's parameter order, which must stay aligned with the field
      // list.
      return new ActivityCounselingInstantPaymentBinding((CoordinatorLayout) rootView, bgCard,
          btnBack, btnCancelCc, btnCheckCc, btnPaymentNow, checkTNC, dividerDiscountInstant, edtCvv,
          edtMasa, edtNomor, imgKonseling, ivProfileCounselor, llDiscountInstant, lnCard,
          lnCounseling, lnPriceKonsleing, lnPsikolog, lnScroll, rvPaymentMethod, switchCc, tabBank,
          tabBarPayment, tabCc, tabEwallet, tvBenefitVoucher, tvDesc, tvDetailDuration,
          tvDetailMethod, tvDetailSession, tvHeader, tvNameCounselor, tvPriceCounseling, tvTotal,
          tvVoucherCounseling, viewMain, webview);
    }
    // Reached only through a break, so id is the first id whose lookup failed; getResourceName
    // turns it into the package:type/entry form, such as the app package followed by :id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is raised instead of returning null, so callers of bind and inflate never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
