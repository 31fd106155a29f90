/*
 * Gives typed access to the six child views of the item_voucher layout plus its ConstraintLayout
 * root. Callers either inflate the layout, optionally attaching it to a parent, or pass an already
 * inflated view to bind. bind checks every child in a fixed order and builds the instance only
 * when all six are found; otherwise it throws with the name of the first one missing. No field
 * comes from the root itself, unlike the card-based item layouts.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReedem;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabelExpiredDate;

  private ItemVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReedem,
      @NonNull View divider, @NonNull ImageView ivPackage, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvLabelExpiredDate) {
    this.rootView = rootView;
    this.btnReedem = btnReedem;
    this.divider = divider;
    this.ivPackage = ivPackage;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLabelExpiredDate = tvLabelExpiredDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below does the attaching, and
    // passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order matters for the message: with btn_reedem, divider and iv_package found but tv_date
    // missing, id holds R.id.tv_date when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.btn_reedem;
      Button btnReedem = ViewBindings.findChildViewById(rootView, id);
      if (btnReedem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_package;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_expired_date;
      TextView tvLabelExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelExpiredDate == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ItemVoucherBinding((ConstraintLayout) rootView, btnReedem, divider, ivPackage,
          tvDate, tvDesc, tvLabelExpiredDate);
    }
    // The numeric id becomes a readable resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
