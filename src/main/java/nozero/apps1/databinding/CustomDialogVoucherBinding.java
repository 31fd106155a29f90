/*
 * Binds the custom_dialog_voucher layout, holding its two buttons, a divider, an image and five
 * text views as final fields next to the LinearLayout root. Both inflate overloads funnel into
 * bind, which resolves the nine children one by one in a fixed order. It builds an instance only
 * when every lookup succeeds. If any id is absent, bind throws at once with that id's resource
 * name, so no partial binding is ever returned.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomDialogVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Held as a plain View because bind applies no cast for this id, so the layout may use any view
   * type here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTotal;

  private CustomDialogVoucherBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull View divider, @NonNull ImageView ivDialog,
      @NonNull TextView tvDetail, @NonNull TextView tvPrice, @NonNull TextView tvPrice2,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.divider = divider;
    this.ivDialog = ivDialog;
    this.tvDetail = tvDetail;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTitle = tvTitle;
    this.tvTitleTotal = tvTitleTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. With a null parent, attachToParent
    // must stay false, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so when a break fires id still names the view that
    // failed. For example, if tv_price exists but tv_price2 does not, the message names tv_price2,
    // and tv_title and tv_title_total are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The cast of rootView throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new CustomDialogVoucherBinding((LinearLayout) rootView, btnCancel, btnNext, divider,
          ivDialog, tvDetail, tvPrice, tvPrice2, tvTitle, tvTitleTotal);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
