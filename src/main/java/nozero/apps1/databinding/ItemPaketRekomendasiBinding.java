/*
 * Gives typed, non-null access to the views of the item_paket_rekomendasi layout. The inflate
 * methods build the tree and call bind, which resolves ten child ids under the root and passes
 * them to the private constructor. If any of those ids is absent, bind throws instead.
 * rvMeditation is never looked up: it is the root itself, so it and getRoot() return the same
 * RelativeLayout object.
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

import nozero.apps1.R;

public final class ItemPaketRekomendasiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPaket;

  @NonNull
  public final ImageView imgPaket;

  @NonNull
  public final ImageView imgTipePaket;

  @NonNull
  public final LinearLayout lnDescription;

  @NonNull
  public final LinearLayout lnMeditation;

  @NonNull
  public final LinearLayout lnTipePaket;

  /**
   * Holds the root view, not a child, so it can never be reported missing, and changes made
   * through it show on getRoot() as well.
   */
  @NonNull
  public final RelativeLayout rvMeditation;

  @NonNull
  public final TextView tvAktif;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTipePaket;

  /**
   * Stores the views exactly as bind passes them. Keep the argument order in step with the call at
   * the end of bind.
   */
  private ItemPaketRekomendasiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPaket,
      @NonNull ImageView imgPaket, @NonNull ImageView imgTipePaket,
      @NonNull LinearLayout lnDescription, @NonNull LinearLayout lnMeditation,
      @NonNull LinearLayout lnTipePaket, @NonNull RelativeLayout rvMeditation,
      @NonNull TextView tvAktif, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTipePaket) {
    this.rootView = rootView;
    this.btnPaket = btnPaket;
    this.imgPaket = imgPaket;
    this.imgTipePaket = imgTipePaket;
    this.lnDescription = lnDescription;
    this.lnMeditation = lnMeditation;
    this.lnTipePaket = lnTipePaket;
    this.rvMeditation = rvMeditation;
    this.tvAktif = tvAktif;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTipePaket = tvTipePaket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaketRekomendasiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaketRekomendasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // attach, if wanted, happens separately just after.
    View root = inflater.inflate(R.layout.item_paket_rekomendasi, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in order and stops at the first absent one. For example, if img_paket is
   * missing, the error names img_paket even when other ids after it are missing too.
   */
  @NonNull
  public static ItemPaketRekomendasiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_paket;
      Button btnPaket = ViewBindings.findChildViewById(rootView, id);
      if (btnPaket == null) {
        break missingId;
      }

      id = R.id.img_paket;
      ImageView imgPaket = ViewBindings.findChildViewById(rootView, id);
      if (imgPaket == null) {
        break missingId;
      }

      id = R.id.img_tipe_paket;
      ImageView imgTipePaket = ViewBindings.findChildViewById(rootView, id);
      if (imgTipePaket == null) {
        break missingId;
      }

      id = R.id.ln_description;
      LinearLayout lnDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnDescription == null) {
        break missingId;
      }

      id = R.id.ln_meditation;
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      id = R.id.ln_tipe_paket;
      LinearLayout lnTipePaket = ViewBindings.findChildViewById(rootView, id);
      if (lnTipePaket == null) {
        break missingId;
      }

      // Needs no null check because the root always exists. The cast throws ClassCastException if
      // the root is not a RelativeLayout, before tv_aktif is searched.
      RelativeLayout rvMeditation = (RelativeLayout) rootView;

      id = R.id.tv_aktif;
      TextView tvAktif = ViewBindings.findChildViewById(rootView, id);
      if (tvAktif == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tipe_paket;
      TextView tvTipePaket = ViewBindings.findChildViewById(rootView, id);
      if (tvTipePaket == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument, so rootView and rvMeditation
      // end up as the same object.
      return new ItemPaketRekomendasiBinding((RelativeLayout) rootView, btnPaket, imgPaket,
          imgTipePaket, lnDescription, lnMeditation, lnTipePaket, rvMeditation, tvAktif, tvName,
          tvPrice, tvTipePaket);
    }
    // id still holds the last id assigned before the break. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
