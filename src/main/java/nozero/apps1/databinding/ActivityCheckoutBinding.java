/*
 * Holds direct references to the views of the checkout layout so callers can use them without
 * doing their own lookups. A caller gets an instance from one of the inflate overloads, which
 * inflate R.layout.activity_checkout and hand the root to bind, or calls bind on a view tree it
 * already has. bind resolves each view by its ID beneath the root. It throws at the first view
 * that is absent, and otherwise passes all of them to the private constructor, which stores them
 * in final fields. Nothing is reassigned after construction, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the view with ID btn_back in this layout must be a
   * RelativeLayout or a subclass; bind assigns the found view to a RelativeLayout local, and any
   * other class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnGopay;

  @NonNull
  public final Button btnLanjutPayment;

  @NonNull
  public final ImageView imgKonseling;

  @NonNull
  public final ImageView imgMethod;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than a platform ImageView, so
   * the img_profile view in the layout must be of that class for bind to assign it.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout lnCounseling;

  @NonNull
  public final LinearLayout lnGopay;

  @NonNull
  public final LinearLayout lnMeditation;

  @NonNull
  public final LinearLayout lnMethod;

  @NonNull
  public final LinearLayout lnPriceKonsleing;

  @NonNull
  public final LinearLayout lnPriceMeditasi;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final LinearLayout lnSubscription;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescPaket;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvHarga1;

  @NonNull
  public final TextView tvHarga2;

  @NonNull
  public final TextView tvMenit;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvPaket1;

  @NonNull
  public final TextView tvPaket2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVoucherKonseling;

  @NonNull
  public final TextView tvVoucherMeditasi;

  /**
   * Only bind calls this private constructor, passing the root first and then the views in a fixed
   * positional order. Most parameters share the type TextView or LinearLayout, so swapping two
   * arguments still compiles but wires a field to the wrong view.
   */
  private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull Button btnGopay, @NonNull Button btnLanjutPayment, @NonNull ImageView imgKonseling,
      @NonNull ImageView imgMethod, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout lnCounseling, @NonNull LinearLayout lnGopay,
      @NonNull LinearLayout lnMeditation, @NonNull LinearLayout lnMethod,
      @NonNull LinearLayout lnPriceKonsleing, @NonNull LinearLayout lnPriceMeditasi,
      @NonNull LinearLayout lnPsikolog, @NonNull LinearLayout lnSubscription,
      @NonNull TextView tvBalance, @NonNull TextView tvDesc, @NonNull TextView tvDescPaket,
      @NonNull TextView tvDetail1, @NonNull TextView tvDetail2, @NonNull TextView tvHarga1,
      @NonNull TextView tvHarga2, @NonNull TextView tvMenit, @NonNull TextView tvMethod,
      @NonNull TextView tvName, @NonNull TextView tvNomor, @NonNull TextView tvPaket1,
      @NonNull TextView tvPaket2, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvVoucherKonseling, @NonNull TextView tvVoucherMeditasi) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGopay = btnGopay;
    this.btnLanjutPayment = btnLanjutPayment;
    this.imgKonseling = imgKonseling;
    this.imgMethod = imgMethod;
    this.imgProfile = imgProfile;
    this.lnCounseling = lnCounseling;
    this.lnGopay = lnGopay;
    this.lnMeditation = lnMeditation;
    this.lnMethod = lnMethod;
    this.lnPriceKonsleing = lnPriceKonsleing;
    this.lnPriceMeditasi = lnPriceMeditasi;
    this.lnPsikolog = lnPsikolog;
    this.lnSubscription = lnSubscription;
    this.tvBalance = tvBalance;
    this.tvDesc = tvDesc;
    this.tvDescPaket = tvDescPaket;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvHarga1 = tvHarga1;
    this.tvHarga2 = tvHarga2;
    this.tvMenit = tvMenit;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
    this.tvNomor = tvNomor;
    this.tvPaket1 = tvPaket1;
    this.tvPaket2 = tvPaket2;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvVoucherKonseling = tvVoucherKonseling;
    this.tvVoucherMeditasi = tvVoucherMeditasi;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers get the root without a
   * cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; the root then gets no
   * layout parameters derived from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because a null parent reaches
   * parent.addView and throws NullPointerException; with false, parent may be null.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked for it, so LayoutInflater returns the
    // layout's own root rather than the parent, while still letting the inflater build layout
    // parameters suited to parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root, which is the
    // tree bind expects to search.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a view is missing, a root already added to parent above stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to report its ID.
    int id;
    // The labeled block lets each failed lookup leave with a single break while id still holds the
    // ID just tried. For example, if tv_desc is absent, the lookups from btn_back through
    // tv_balance succeed, id becomes R.id.tv_desc, its lookup yields null, and control jumps past
    // the return with id unchanged.
    missingId: {
      // Each ID is stored in id before its lookup, not after, so that on a break id names the view
      // that failed; findChildViewById searches the views beneath rootView.
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gopay;
      Button btnGopay = ViewBindings.findChildViewById(rootView, id);
      if (btnGopay == null) {
        break missingId;
      }

      id = R.id.btn_lanjut_payment;
      Button btnLanjutPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutPayment == null) {
        break missingId;
      }

      id = R.id.img_konseling;
      ImageView imgKonseling = ViewBindings.findChildViewById(rootView, id);
      if (imgKonseling == null) {
        break missingId;
      }

      id = R.id.img_method;
      ImageView imgMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgMethod == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ln_counseling;
      LinearLayout lnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnCounseling == null) {
        break missingId;
      }

      id = R.id.ln_gopay;
      LinearLayout lnGopay = ViewBindings.findChildViewById(rootView, id);
      if (lnGopay == null) {
        break missingId;
      }

      id = R.id.ln_meditation;
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      id = R.id.ln_method;
      LinearLayout lnMethod = ViewBindings.findChildViewById(rootView, id);
      if (lnMethod == null) {
        break missingId;
      }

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

      id = R.id.ln_subscription;
      LinearLayout lnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (lnSubscription == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_paket;
      TextView tvDescPaket = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPaket == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_detail2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_harga1;
      TextView tvHarga1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga1 == null) {
        break missingId;
      }

      id = R.id.tv_harga2;
      TextView tvHarga2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga2 == null) {
        break missingId;
      }

      id = R.id.tv_menit;
      TextView tvMenit = ViewBindings.findChildViewById(rootView, id);
      if (tvMenit == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tv_paket1;
      TextView tvPaket1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaket1 == null) {
        break missingId;
      }

      id = R.id.tv_paket2;
      TextView tvPaket2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaket2 == null) {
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

      id = R.id.tv_voucher_konseling;
      TextView tvVoucherKonseling = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherKonseling == null) {
        break missingId;
      }

      id = R.id.tv_voucher_meditasi;
      TextView tvVoucherMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMeditasi == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; calling bind on a root of another
      // type passes every lookup and then fails here with ClassCastException.
      return new ActivityCheckoutBinding((LinearLayout) rootView, btnBack, btnGopay,
          btnLanjutPayment, imgKonseling, imgMethod, imgProfile, lnCounseling, lnGopay,
          lnMeditation, lnMethod, lnPriceKonsleing, lnPriceMeditasi, lnPsikolog, lnSubscription,
          tvBalance, tvDesc, tvDescPaket, tvDetail1, tvDetail2, tvHarga1, tvHarga2, tvMenit,
          tvMethod, tvName, tvNomor, tvPaket1, tvPaket2, tvTitle, tvTotal, tvVoucherKonseling,
          tvVoucherMeditasi);
    }
    // Turns the numeric ID into its full resource name in the form package:id/entry, such as one
    // ending in id/tv_desc in the example above. Only the first missing view is reported, so a
    // layout lacking several views reveals them one run at a time.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException with the resource name appended to the fixed
    // prefix, so callers that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
