/*
 * Binds the item_download_meditation layout to typed public fields: a LinearLayout root with ten
 * required children, among them a CardView, a ProgressBar, two RelativeLayouts, two ImageViews and
 * three TextViews. Both inflate overloads funnel into bind, and bind is the only path to the
 * private constructor. Every field of a returned instance therefore refers to a view found under
 * the root. imgMore is declared and looked up as a LinearLayout, so callers get that type and not
 * an ImageView.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemDownloadMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnDownload;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ImageView imgDownload;

  /**
   * Declared and cast as a LinearLayout; code that treats it as an ImageView will not compile
   * against this field.
   */
  @NonNull
  public final LinearLayout imgMore;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final RelativeLayout rvDownload;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDurasi;

  @NonNull
  public final TextView tvTitle;

  private ItemDownloadMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDownload, @NonNull CardView cardItem,
      @NonNull ImageView imgDownload, @NonNull LinearLayout imgMore,
      @NonNull ImageView ivMeditation, @NonNull ProgressBar pbDownload,
      @NonNull RelativeLayout rvDownload, @NonNull TextView tvDetail, @NonNull TextView tvDurasi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cardItem = cardItem;
    this.imgDownload = imgDownload;
    this.imgMore = imgMore;
    this.ivMeditation = ivMeditation;
    this.pbDownload = pbDownload;
    this.rvDownload = rvDownload;
    this.tvDetail = tvDetail;
    this.tvDurasi = tvDurasi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root; the view is never
    // attached by the inflater itself.
    View root = inflater.inflate(R.layout.item_download_meditation, parent, false);
    // Attaching happens only when asked; with a null parent this flag must stay false, since
    // addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadMeditationBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order, and each writes its ID into id first, so when one
    // returns null the break leaves id naming that view. If pb_download is missing, the five views
    // before it were found, the last three are never searched, and the message names pb_download.
    missingId: {
      id = R.id.btn_download;
      RelativeLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_more;
      LinearLayout imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RelativeLayout rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_durasi;
      TextView tvDurasi = ViewBindings.findChildViewById(rootView, id);
      if (tvDurasi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the unchecked cast makes a root that is not a
      // LinearLayout fail with a ClassCastException.
      return new ItemDownloadMeditationBinding((LinearLayout) rootView, btnDownload, cardItem,
          imgDownload, imgMore, ivMeditation, pbDownload, rvDownload, tvDetail, tvDurasi, tvTitle);
    }
    // getResourceName yields a package-qualified name of the form package:id/name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
