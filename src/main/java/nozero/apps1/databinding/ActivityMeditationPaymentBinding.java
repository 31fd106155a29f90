/*
 * Wraps the activity_meditation_payment layout: it inflates the layout or takes a root that is
 * already inflated, looks up each child view it needs by id, and keeps each one in a final public
 * field. Both inflate methods end in bind. bind is the only caller of the private constructor, so
 * a binding either holds all of its views or is never made. bind checks the ids one at a time and
 * stops at the first one that is absent. The root has to be a CoordinatorLayout, and getRoot
 * returns it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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

import nozero.apps1.R;

public final class ActivityMeditationPaymentBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and read only through getRoot; every view held in the
   * public fields was found beneath it by bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view whose id is its name in snake case, here R.id.bg_card. The
   * constructor sets it once and nothing reassigns it. This one is typed only as View, so
   * widget-specific methods need a cast.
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
  public final Button btnPaymentNow;

  @NonNull
  public final EditText edtCvv;

  @NonNull
  public final EditText edtMasa;

  @NonNull
  public final EditText edtNomor;

  /**
   * Declared as a ScrollView, not a LinearLayout, because bind assigns the R.id.ln_card lookup to
   * a ScrollView variable. If the layout's view has another type, bind fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ScrollView lnCard;

  @NonNull
  public final LinearLayout lnMeditation;

  @NonNull
  public final LinearLayout lnPriceMeditasi;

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

  /**
   * Bound from R.id.toolbar as a plain LinearLayout, so it offers only LinearLayout methods.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBenefitVoucherMeditation;

  @NonNull
  public final TextView tvPackageDescMeditation;

  @NonNull
  public final TextView tvPackageDetailMeditation;

  @NonNull
  public final TextView tvPackageNameMeditation;

  @NonNull
  public final TextView tvPriceMeditation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVoucherMeditation;

  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * R.id.webview is the last id bind checks, so it is looked up only after every other lookup has
   * returned a view.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind after every lookup has returned a view. It stores
   * the arguments without checking them and relies on bind for the non-null rule.
   */
  private ActivityMeditationPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgCard, @NonNull RelativeLayout btnBack, @NonNull Button btnCancelCc,
      @NonNull Button btnCheckCc, @NonNull Button btnPaymentNow, @NonNull EditText edtCvv,
      @NonNull EditText edtMasa, @NonNull EditText edtNomor, @NonNull ScrollView lnCard,
      @NonNull LinearLayout lnMeditation, @NonNull LinearLayout lnPriceMeditasi,
      @NonNull LinearLayout lnScroll, @NonNull RecyclerView rvPaymentMethod,
      @NonNull Switch switchCc, @NonNull TextView tabBank, @NonNull LinearLayout tabBarPayment,
      @NonNull TextView tabCc, @NonNull TextView tabEwallet, @NonNull LinearLayout toolbar,
      @NonNull TextView tvBenefitVoucherMeditation, @NonNull TextView tvPackageDescMeditation,
      @NonNull TextView tvPackageDetailMeditation, @NonNull TextView tvPackageNameMeditation,
      @NonNull TextView tvPriceMeditation, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvVoucherMeditation, @NonNull ConstraintLayout viewMain,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnBack = btnBack;
    this.btnCancelCc = btnCancelCc;
    this.btnCheckCc = btnCheckCc;
    this.btnPaymentNow = btnPaymentNow;
    this.edtCvv = edtCvv;
    this.edtMasa = edtMasa;
    this.edtNomor = edtNomor;
    this.lnCard = lnCard;
    this.lnMeditation = lnMeditation;
    this.lnPriceMeditasi = lnPriceMeditasi;
    this.lnScroll = lnScroll;
    this.rvPaymentMethod = rvPaymentMethod;
    this.switchCc = switchCc;
    this.tabBank = tabBank;
    this.tabBarPayment = tabBarPayment;
    this.tabCc = tabCc;
    this.tabEwallet = tabEwallet;
    this.toolbar = toolbar;
    this.tvBenefitVoucherMeditation = tvBenefitVoucherMeditation;
    this.tvPackageDescMeditation = tvPackageDescMeditation;
    this.tvPackageDetailMeditation = tvPackageDetailMeditation;
    this.tvPackageNameMeditation = tvPackageNameMeditation;
    this.tvPriceMeditation = tvPriceMeditation;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvVoucherMeditation = tvVoucherMeditation;
    this.viewMain = viewMain;
    this.webview = webview;
  }

  /**
   * Returns the same CoordinatorLayout on every call, the view bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout's root attributes, such as its width
   * and height, produce no layout params until the root is added somewhere.
   */
  @NonNull
  public static ActivityMeditationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies the root's layout params; the
   * root is then added by hand when attachToParent is true. attachToParent true therefore needs a
   * non-null parent, because addView on null throws a NullPointerException. The add happens before
   * bind, so a missing id throws after the root is already in parent.
   */
  @NonNull
  public static ActivityMeditationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself rather than parent, and that root is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_meditation_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view. Each id is looked up beneath rootView in the fixed order below, and
   * rootView is wrapped only if all of them are found. Example: if the layout lacks edt_masa, the
   * lookups from bg_card to edt_cvv succeed, the edt_masa lookup returns null and ends the block,
   * edt_nomor onward are never looked up, and the exception names edt_masa.
   */
  @NonNull
  public static ActivityMeditationPaymentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.bg_card;
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ln_card;
      ScrollView lnCard = ViewBindings.findChildViewById(rootView, id);
      if (lnCard == null) {
        break missingId;
      }

      id = R.id.ln_meditation;
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      id = R.id.ln_price_meditasi;
      LinearLayout lnPriceMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (lnPriceMeditasi == null) {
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

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_benefit_voucher_meditation;
      TextView tvBenefitVoucherMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitVoucherMeditation == null) {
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

      id = R.id.tv_price_meditation;
      TextView tvPriceMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMeditation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_voucher_meditation;
      TextView tvVoucherMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMeditation == null) {
        break missingId;
      }

      id = R.id.view_main;
      ConstraintLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a
      // CoordinatorLayout throws a ClassCastException even when all ids are present.
      return new ActivityMeditationPaymentBinding((CoordinatorLayout) rootView, bgCard, btnBack,
          btnCancelCc, btnCheckCc, btnPaymentNow, edtCvv, edtMasa, edtNomor, lnCard, lnMeditation,
          lnPriceMeditasi, lnScroll, rvPaymentMethod, switchCc, tabBank, tabBarPayment, tabCc,
          tabEwallet, toolbar, tvBenefitVoucherMeditation, tvPackageDescMeditation,
          tvPackageDetailMeditation, tvPackageNameMeditation, tvPriceMeditation, tvTitle, tvTotal,
          tvVoucherMeditation, viewMain, webview);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that int into its full resource name, which ends in id/edt_masa in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
