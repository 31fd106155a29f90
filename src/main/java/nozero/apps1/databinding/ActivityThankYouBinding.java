/*
 * Gives typed, non-null references to the views of the activity_thank_you layout, so callers need
 * no lookups of their own. A caller either inflates the layout through inflate, which always ends
 * in bind, or passes an already inflated tree straight to bind. bind finds eleven children by id
 * in a fixed order and builds an instance only when all of them exist; otherwise it throws. The
 * root is a RelativeLayout and is exposed twice, through getRoot and as finishLayout. All fields
 * are final, so the binding reflects the tree as it stood when bind ran.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityThankYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReviewMeditation;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMediasiSelesai;

  @NonNull
  public final TextView tvSelamat;

  private ActivityThankYouBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnNext,
      @NonNull Button btnReviewMeditation, @NonNull LinearLayout defaultLayout,
      @NonNull RelativeLayout finishLayout, @NonNull ImageView imgFinish,
      @NonNull ImageView ivLogo, @NonNull LinearLayout lnBottom,
      @NonNull RelativeLayout rvHeader, @NonNull TextView tvDetail,
      @NonNull TextView tvMediasiSelesai, @NonNull TextView tvSelamat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnReviewMeditation = btnReviewMeditation;
    this.defaultLayout = defaultLayout;
    this.finishLayout = finishLayout;
    this.imgFinish = imgFinish;
    this.ivLogo = ivLogo;
    this.lnBottom = lnBottom;
    this.rvHeader = rvHeader;
    this.tvDetail = tvDetail;
    this.tvMediasiSelesai = tvMediasiSelesai;
    this.tvSelamat = tvSelamat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent only supplies layout params;
    // attaching is done by addView below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a layout that lacks a required id fails here even after the root
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // Lookups run in the order below, and the first missing view ends the block. Later ids are
    // never checked, so only one missing id is reported per call. For example, if btn_next is
    // absent, id still holds R.id.btn_next when control leaves the block.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when no view has the id.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_review_meditation;
      Button btnReviewMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewMeditation == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // A plain cast with no lookup, so this step has no missing-id path; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout finishLayout = (RelativeLayout) rootView;

      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RelativeLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_mediasi_selesai;
      TextView tvMediasiSelesai = ViewBindings.findChildViewById(rootView, id);
      if (tvMediasiSelesai == null) {
        break missingId;
      }

      id = R.id.tv_selamat;
      TextView tvSelamat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamat == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityThankYouBinding((RelativeLayout) rootView, btnClose, btnNext,
          btnReviewMeditation, defaultLayout, finishLayout, imgFinish, ivLogo, lnBottom, rvHeader,
          tvDetail, tvMediasiSelesai, tvSelamat);
    }
    // getResourceName turns the int back into the package:type/entry form, such as
    // nozero.apps1:id/btn_next, so the message names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
