/*
 * Binds the activity_waiting layout to typed references: a LinearLayout root and 27 child views,
 * among them seven Buttons, fourteen TextViews, a WebView and a CardView. Both inflate overloads
 * inflate the layout and pass the root to bind, which can also wrap a view inflated elsewhere.
 * bind resolves the ids one by one in a fixed order, builds the binding only when all of them are
 * found, and otherwise throws a NullPointerException naming the first absent id. The fields are
 * final and set once in the private constructor, so a binding never changes which views it refers
 * to.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCekPayment;

  @NonNull
  public final Button btnLanjutPayment;

  @NonNull
  public final Button btnSalinBayar;

  @NonNull
  public final Button btnSalinNorek;

  @NonNull
  public final Button btnSalinPesanan;

  @NonNull
  public final Button btnSalinTotal;

  @NonNull
  public final ImageView imgMethod;

  @NonNull
  public final LinearLayout lnBayar;

  /**
   * Declared as CardView, so bind fetches ln_cek as a CardView and the view under that id must be
   * a CardView or a subclass.
   */
  @NonNull
  public final CardView lnCek;

  @NonNull
  public final LinearLayout lnNorek;

  @NonNull
  public final TextView tvBatas;

  @NonNull
  public final TextView tvBayar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDetik;

  @NonNull
  public final TextView tvHarga;

  @NonNull
  public final TextView tvJam;

  @NonNull
  public final TextView tvMenit;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvNorek;

  @NonNull
  public final TextView tvPanduan;

  @NonNull
  public final TextView tvPesanan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webviewUrl;

  /**
   * Private, so bind is the only way to create a binding; the arguments follow the same order as
   * the lookups in bind and the field list.
   */
  private ActivityWaitingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull Button btnCancel, @NonNull Button btnCekPayment, @NonNull Button btnLanjutPayment,
      @NonNull Button btnSalinBayar, @NonNull Button btnSalinNorek, @NonNull Button btnSalinPesanan,
      @NonNull Button btnSalinTotal, @NonNull ImageView imgMethod, @NonNull LinearLayout lnBayar,
      @NonNull CardView lnCek, @NonNull LinearLayout lnNorek, @NonNull TextView tvBatas,
      @NonNull TextView tvBayar, @NonNull TextView tvBottom, @NonNull TextView tvDetik,
      @NonNull TextView tvHarga, @NonNull TextView tvJam, @NonNull TextView tvMenit,
      @NonNull TextView tvMethod, @NonNull TextView tvName, @NonNull TextView tvNomor,
      @NonNull TextView tvNorek, @NonNull TextView tvPanduan, @NonNull TextView tvPesanan,
      @NonNull TextView tvTitle, @NonNull WebView webviewUrl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnCekPayment = btnCekPayment;
    this.btnLanjutPayment = btnLanjutPayment;
    this.btnSalinBayar = btnSalinBayar;
    this.btnSalinNorek = btnSalinNorek;
    this.btnSalinPesanan = btnSalinPesanan;
    this.btnSalinTotal = btnSalinTotal;
    this.imgMethod = imgMethod;
    this.lnBayar = lnBayar;
    this.lnCek = lnCek;
    this.lnNorek = lnNorek;
    this.tvBatas = tvBatas;
    this.tvBayar = tvBayar;
    this.tvBottom = tvBottom;
    this.tvDetik = tvDetik;
    this.tvHarga = tvHarga;
    this.tvJam = tvJam;
    this.tvMenit = tvMenit;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
    this.tvNomor = tvNomor;
    this.tvNorek = tvNorek;
    this.tvPanduan = tvPanduan;
    this.tvPesanan = tvPesanan;
    this.tvTitle = tvTitle;
    this.webviewUrl = webviewUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root receives layout params matching the
    // parent's type; attachToRoot is always false so inflate returns the layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.activity_waiting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly;
      // adding after inflation still leaves bind working on the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported after the block.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both tv_jam and webview_url
      // were absent, the message would name tv_jam, because the block is left at the first
      // failure.
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the view as the declared variable type; a view of another class under this id throws
      // ClassCastException at this assignment rather than yielding null.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cek_payment;
      Button btnCekPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCekPayment == null) {
        break missingId;
      }

      id = R.id.btn_lanjut_payment;
      Button btnLanjutPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutPayment == null) {
        break missingId;
      }

      id = R.id.btn_salin_bayar;
      Button btnSalinBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalinBayar == null) {
        break missingId;
      }

      id = R.id.btn_salin_norek;
      Button btnSalinNorek = ViewBindings.findChildViewById(rootView, id);
      if (btnSalinNorek == null) {
        break missingId;
      }

      id = R.id.btn_salin_pesanan;
      Button btnSalinPesanan = ViewBindings.findChildViewById(rootView, id);
      if (btnSalinPesanan == null) {
        break missingId;
      }

      id = R.id.btn_salin_total;
      Button btnSalinTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnSalinTotal == null) {
        break missingId;
      }

      id = R.id.img_method;
      ImageView imgMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgMethod == null) {
        break missingId;
      }

      id = R.id.ln_bayar;
      LinearLayout lnBayar = ViewBindings.findChildViewById(rootView, id);
      if (lnBayar == null) {
        break missingId;
      }

      id = R.id.ln_cek;
      CardView lnCek = ViewBindings.findChildViewById(rootView, id);
      if (lnCek == null) {
        break missingId;
      }

      id = R.id.ln_norek;
      LinearLayout lnNorek = ViewBindings.findChildViewById(rootView, id);
      if (lnNorek == null) {
        break missingId;
      }

      id = R.id.tv_batas;
      TextView tvBatas = ViewBindings.findChildViewById(rootView, id);
      if (tvBatas == null) {
        break missingId;
      }

      id = R.id.tv_bayar;
      TextView tvBayar = ViewBindings.findChildViewById(rootView, id);
      if (tvBayar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_detik;
      TextView tvDetik = ViewBindings.findChildViewById(rootView, id);
      if (tvDetik == null) {
        break missingId;
      }

      id = R.id.tv_harga;
      TextView tvHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvHarga == null) {
        break missingId;
      }

      id = R.id.tv_jam;
      TextView tvJam = ViewBindings.findChildViewById(rootView, id);
      if (tvJam == null) {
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

      id = R.id.tv_norek;
      TextView tvNorek = ViewBindings.findChildViewById(rootView, id);
      if (tvNorek == null) {
        break missingId;
      }

      id = R.id.tv_panduan;
      TextView tvPanduan = ViewBindings.findChildViewById(rootView, id);
      if (tvPanduan == null) {
        break missingId;
      }

      id = R.id.tv_pesanan;
      TextView tvPesanan = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_url;
      // The last lookup; reaching the return below means all 27 ids resolved.
      WebView webviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (webviewUrl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another class fails here
      // with ClassCastException.
      return new ActivityWaitingBinding((LinearLayout) rootView, btnBack, btnCancel, btnCekPayment,
          btnLanjutPayment, btnSalinBayar, btnSalinNorek, btnSalinPesanan, btnSalinTotal, imgMethod,
          lnBayar, lnCek, lnNorek, tvBatas, tvBayar, tvBottom, tvDetik, tvHarga, tvJam, tvMenit,
          tvMethod, tvName, tvNomor, tvNorek, tvPanduan, tvPesanan, tvTitle, webviewUrl);
    }
    // Reached only through a break, while id still holds the failing lookup's id; getResourceName
    // renders it in package:type/entry form for the message, and itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
