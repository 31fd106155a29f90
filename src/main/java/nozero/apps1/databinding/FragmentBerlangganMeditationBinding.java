/*
 * Binds the fragment_berlanggan_meditation layout to typed, final references to its RelativeLayout
 * root and 24 required child views, using the same inflate-then-bind path as
 * FragmentBerlangganKonseling2Binding. The inflate overloads call one another in turn and end in
 * bind. bind searches the subtree for each id in a fixed order, starting with ask_button and
 * ending with webview. Any id that is missing stops the search and raises NullPointerException
 * naming that resource. Once bind has returned, every public field holds a non-null view and never
 * changes.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentBerlangganMeditationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the view it receives, so a root of any
   * class other than RelativeLayout cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first view bind looks up, so if the root lacks this id, the error names ask_button
   * no matter what else is missing.
   */
  @NonNull
  public final Button askButton;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnStartMeditasi;

  @NonNull
  public final ImageView ivCopyKodePembayaran;

  @NonNull
  public final ImageView ivCopyPrice;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Typed LinearLayout, unlike the other containers here, so the view with id jaminan_layout must
   * be a LinearLayout or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout jaminanLayout;

  /**
   * Both scroll containers must be present, because bind fails on either one.
   */
  @NonNull
  public final NestedScrollView nsDataPaid;

  @NonNull
  public final NestedScrollView nsDataUnpaid;

  @NonNull
  public final RelativeLayout rvNoData;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetik;

  @NonNull
  public final TextView tvJam;

  @NonNull
  public final TextView tvJenisBerlangganMeditasi;

  @NonNull
  public final TextView tvKodePembayaran;

  @NonNull
  public final TextView tvMenit;

  @NonNull
  public final TextView tvMessageOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTglKadaluarsaMeditasi;

  @NonNull
  public final TextView tvTglPembelianMeditasi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain reference. Nothing in this class sets up the WebView, so configuring it and
   * loading content is the job of whichever code uses the binding.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so only bind creates instances, after it has checked every argument for null. Each
   * argument is stored once in a final field.
   */
  private FragmentBerlangganMeditationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button askButton, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull Button btnStartMeditasi, @NonNull ImageView ivCopyKodePembayaran,
      @NonNull ImageView ivCopyPrice, @NonNull ImageView ivInfo,
      @NonNull LinearLayout jaminanLayout, @NonNull NestedScrollView nsDataPaid,
      @NonNull NestedScrollView nsDataUnpaid, @NonNull RelativeLayout rvNoData,
      @NonNull TextView tvBottom, @NonNull TextView tvDesc, @NonNull TextView tvDetik,
      @NonNull TextView tvJam, @NonNull TextView tvJenisBerlangganMeditasi,
      @NonNull TextView tvKodePembayaran, @NonNull TextView tvMenit,
      @NonNull TextView tvMessageOrder, @NonNull TextView tvPrice,
      @NonNull TextView tvTglKadaluarsaMeditasi, @NonNull TextView tvTglPembelianMeditasi,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnStartMeditasi = btnStartMeditasi;
    this.ivCopyKodePembayaran = ivCopyKodePembayaran;
    this.ivCopyPrice = ivCopyPrice;
    this.ivInfo = ivInfo;
    this.jaminanLayout = jaminanLayout;
    this.nsDataPaid = nsDataPaid;
    this.nsDataUnpaid = nsDataUnpaid;
    this.rvNoData = rvNoData;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
    this.tvDetik = tvDetik;
    this.tvJam = tvJam;
    this.tvJenisBerlangganMeditasi = tvJenisBerlangganMeditasi;
    this.tvKodePembayaran = tvKodePembayaran;
    this.tvMenit = tvMenit;
    this.tvMessageOrder = tvMessageOrder;
    this.tvPrice = tvPrice;
    this.tvTglKadaluarsaMeditasi = tvTglKadaluarsaMeditasi;
    this.tvTglPembelianMeditasi = tvTglPembelianMeditasi;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  /**
   * Returns the exact root passed to bind, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false. The returned root is detached, and
   * its layout params are not derived from any container.
   */
  @NonNull
  public static FragmentBerlangganMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly after inflation.
   */
  @NonNull
  public static FragmentBerlangganMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root instead of parent,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_berlanggan_meditation, parent, false);
    // Attaching comes before bind, so a bind failure leaves the new view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view from inflate or on any tree that holds these ids. The order of the lookups
   * decides which missing id gets reported.
   */
  @NonNull
  public static FragmentBerlangganMeditationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A null result breaks out of this labeled block, which jumps past the return to the error
    // path; a tree with all 24 views reaches the return instead.
    missingId: {
      id = R.id.ask_button;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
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

      id = R.id.btn_start_meditasi;
      Button btnStartMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeditasi == null) {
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

      // The generic result is cast on assignment, so a view that has this id but is not a
      // LinearLayout fails here with ClassCastException instead of returning null.
      id = R.id.jaminan_layout;
      LinearLayout jaminanLayout = ViewBindings.findChildViewById(rootView, id);
      if (jaminanLayout == null) {
        break missingId;
      }

      id = R.id.ns_data_paid;
      NestedScrollView nsDataPaid = ViewBindings.findChildViewById(rootView, id);
      if (nsDataPaid == null) {
        break missingId;
      }

      id = R.id.ns_data_unpaid;
      NestedScrollView nsDataUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (nsDataUnpaid == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      RelativeLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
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

      id = R.id.tv_jenis_berlanggan_meditasi;
      TextView tvJenisBerlangganMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisBerlangganMeditasi == null) {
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

      id = R.id.tv_message_order;
      TextView tvMessageOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOrder == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tgl_kadaluarsa_meditasi;
      TextView tvTglKadaluarsaMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTglKadaluarsaMeditasi == null) {
        break missingId;
      }

      id = R.id.tv_tgl_pembelian_meditasi;
      TextView tvTglPembelianMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTglPembelianMeditasi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all children have been found, so a wrongly typed root throws
      // ClassCastException at this point and not earlier.
      return new FragmentBerlangganMeditationBinding((RelativeLayout) rootView, askButton, btnCancel,
          btnNext, btnStartMeditasi, ivCopyKodePembayaran, ivCopyPrice, ivInfo, jaminanLayout,
          nsDataPaid, nsDataUnpaid, rvNoData, tvBottom, tvDesc, tvDetik, tvJam,
          tvJenisBerlangganMeditasi, tvKodePembayaran, tvMenit, tvMessageOrder, tvPrice,
          tvTglKadaluarsaMeditasi, tvTglPembelianMeditasi, tvTitle, webview);
    }
    // id still holds the lookup that failed. If jaminan_layout is absent, for example, the lookups
    // from ask_button through iv_info have already succeeded, and the name takes the form
    // package:id/jaminan_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message uses the resolved name rather than the numeric id, so it points to the
    // absent layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
