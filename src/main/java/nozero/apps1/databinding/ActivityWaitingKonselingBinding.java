/*
 * Binds the activity_waiting_konseling layout to typed references: a LinearLayout root and sixteen
 * child views, among them two Buttons, three ImageViews, a NestedScrollView and nine TextViews.
 * inflate inflates the layout and hands its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind resolves each id in a fixed order and either returns a binding holding every
 * view or throws a NullPointerException naming the first id not found, so no field of a
 * constructed binding is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityWaitingKonselingBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the ViewBinding contract requires, typed as LinearLayout
   * rather than View.
   */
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
  public final ImageView ivInfo;

  /**
   * Declared as NestedScrollView, so the view under ns_data_unpaid must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final NestedScrollView nsDataUnpaid;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetik;

  @NonNull
  public final TextView tvHeader;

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

  /**
   * Only bind calls this private constructor, after every lookup has succeeded; the parameter
   * order matches the lookup order in bind.
   */
  private ActivityWaitingKonselingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull ImageView ivCopyKodePembayaran, @NonNull ImageView ivCopyPrice,
      @NonNull ImageView ivInfo, @NonNull NestedScrollView nsDataUnpaid,
      @NonNull TextView tvBottom, @NonNull TextView tvDesc, @NonNull TextView tvDetik,
      @NonNull TextView tvHeader, @NonNull TextView tvJam, @NonNull TextView tvKodePembayaran,
      @NonNull TextView tvMenit, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.ivCopyKodePembayaran = ivCopyKodePembayaran;
    this.ivCopyPrice = ivCopyPrice;
    this.ivInfo = ivInfo;
    this.nsDataUnpaid = nsDataUnpaid;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
    this.tvDetik = tvDetik;
    this.tvHeader = tvHeader;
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
  public static ActivityWaitingKonselingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent-derived layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingKonselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout root;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_waiting_konseling, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingKonselingBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; if btn_next and tv_title were both absent,
      // the error would name btn_next, the earlier one.
      id = R.id.btn_back;
      // findChildViewById looks among rootView's descendants, not at rootView itself, and a view
      // of a different class under the id throws ClassCastException at this assignment instead of
      // yielding null.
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

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ns_data_unpaid;
      NestedScrollView nsDataUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (nsDataUnpaid == null) {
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

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      // Casts the root to LinearLayout; a different root class fails here with ClassCastException.
      return new ActivityWaitingKonselingBinding((LinearLayout) rootView, btnBack, btnCancel,
          btnNext, ivCopyKodePembayaran, ivCopyPrice, ivInfo, nsDataUnpaid, tvBottom, tvDesc,
          tvDetik, tvHeader, tvJam, tvKodePembayaran, tvMenit, tvPrice, tvTitle);
    }
    // Only reached through a break, with id holding the lookup that failed; getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
