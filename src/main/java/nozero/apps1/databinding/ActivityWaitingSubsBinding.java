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

import nozero.apps1.R;

/**
 * Binds activity_waiting_subs: a pending subscription payment with its method, order and countdown.
 */
public final class ActivityWaitingSubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSalinPesanan;

  @NonNull
  public final Button btnSalinTotal;

  @NonNull
  public final ImageView imgMethod;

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
  public final TextView tvPesanan;

  /**
   * Only bind calls this, after all ten views were found. Six TextViews and two Buttons are passed
   * by position, so swapping btnSalinPesanan and btnSalinTotal in the call below compiles but
   * crosses the two fields.
   */
  private ActivityWaitingSubsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSalinPesanan,
      @NonNull Button btnSalinTotal, @NonNull ImageView imgMethod, @NonNull TextView tvDetik,
      @NonNull TextView tvHarga, @NonNull TextView tvJam, @NonNull TextView tvMenit,
      @NonNull TextView tvMethod, @NonNull TextView tvPesanan) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSalinPesanan = btnSalinPesanan;
    this.btnSalinTotal = btnSalinTotal;
    this.imgMethod = imgMethod;
    this.tvDetik = tvDetik;
    this.tvHarga = tvHarga;
    this.tvJam = tvJam;
    this.tvMenit = tvMenit;
    this.tvMethod = tvMethod;
    this.tvPesanan = tvPesanan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; false keeps inflate returning the layout root that
    // bind must search. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_waiting_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingSubsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // The block is left at the first missing view, in field order, with id still naming it for the
    // message.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.tv_pesanan;
      TextView tvPesanan = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even though
      // every child was found.
      return new ActivityWaitingSubsBinding((LinearLayout) rootView, btnBack, btnSalinPesanan,
          btnSalinTotal, imgMethod, tvDetik, tvHarga, tvJam, tvMenit, tvMethod, tvPesanan);
    }
    // A missing price view gives a message ending in id/tv_harga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
