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
 * Binds activity_waiting_meditation: a pending meditation payment with its code, price and countdown.
 */
public final class ActivityWaitingMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivCopyKodePembayaran;

  @NonNull
  public final ImageView ivCopyPrice;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetik;

  @NonNull
  public final TextView tvJam;

  @NonNull
  public final TextView tvKodePembayaran;

  @NonNull
  public final TextView tvMenit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ActivityWaitingMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull ImageView ivCopyKodePembayaran, @NonNull ImageView ivCopyPrice,
      @NonNull TextView tvBottom, @NonNull TextView tvDesc, @NonNull TextView tvDetik,
      @NonNull TextView tvJam, @NonNull TextView tvKodePembayaran, @NonNull TextView tvMenit,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.ivCopyKodePembayaran = ivCopyKodePembayaran;
    this.ivCopyPrice = ivCopyPrice;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
    this.tvDetik = tvDetik;
    this.tvJam = tvJam;
    this.tvKodePembayaran = tvKodePembayaran;
    this.tvMenit = tvMenit;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitingMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height get no LayoutParams, so the
    // view it is added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are read against that parent's
    // LayoutParams. attachToParent stays false so inflate returns the layout root itself; with
    // true it would return the parent, and bind would search the wrong view. Attaching happens
    // below instead, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_waiting_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingMeditationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. Lookups run in field order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_copy_kode_pembayaran;
      ImageView ivCopyKodePembayaran = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyKodePembayaran == null) {
        break missingId;
      }

      id = R.id.iv_copy_price;
      ImageView ivCopyPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detik;
      TextView tvDetik = ViewBindings.findChildViewById(rootView, id);
      if (tvDetik == null) {
        break missingId;
      }

      id = R.id.tv_jam;
      TextView tvJam = ViewBindings.findChildViewById(rootView, id);
      if (tvJam == null) {
        break missingId;
      }

      id = R.id.tv_kode_pembayaran;
      TextView tvKodePembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvKodePembayaran == null) {
        break missingId;
      }

      id = R.id.tv_menit;
      TextView tvMenit = ViewBindings.findChildViewById(rootView, id);
      if (tvMenit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no binding exists with some views and not
      // others. The cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when all children were found.
      return new ActivityWaitingMeditationBinding((LinearLayout) rootView, btnBack, btnCancel,
          btnNext, ivCopyKodePembayaran, ivCopyPrice, tvBottom, tvDesc, tvDetik, tvJam,
          tvKodePembayaran, tvMenit, tvPrice, tvTitle);
    }
    // getResourceName gives the full resource name, so a missing price view yields a message
    // ending in id/tv_price rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
