/*
 * Gives typed, non-null access to the views of the item_pager_counselor layout. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up seventeen
 * child views by id under that root and hands them, with the root, to the private constructor. A
 * returned binding never holds a null field, because bind throws as soon as any of those ids is
 * not found.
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

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. Each
 * instance refers to the views of a single inflated tree, so a different row root needs its own
 * bind call.
 */
public final class ItemPagerCounselorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAfter;

  @NonNull
  public final LinearLayout btnBefore;

  @NonNull
  public final Button btnLanjut;

  @NonNull
  public final FlexboxLayout flExpertise;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBefore;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final LinearLayout lnReview;

  @NonNull
  public final TextView tvCutPriceTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRealPriceTag;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores its arguments. bind does every null check and cast first, so the parameter order
   * here must match the order in which bind passes the views.
   */
  private ItemPagerCounselorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAfter,
      @NonNull LinearLayout btnBefore, @NonNull Button btnLanjut,
      @NonNull FlexboxLayout flExpertise, @NonNull ImageView imgAfter, @NonNull ImageView imgBefore,
      @NonNull CircleImageView imgProfile, @NonNull ImageView imgRepeat, @NonNull ImageView ivStatus,
      @NonNull LinearLayout lnPsikolog, @NonNull LinearLayout lnReview,
      @NonNull TextView tvCutPriceTag, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRealPriceTag, @NonNull TextView tvReviewer, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnLanjut = btnLanjut;
    this.flExpertise = flExpertise;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.imgProfile = imgProfile;
    this.imgRepeat = imgRepeat;
    this.ivStatus = ivStatus;
    this.lnPsikolog = lnPsikolog;
    this.lnReview = lnReview;
    this.tvCutPriceTag = tvCutPriceTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRealPriceTag = tvRealPriceTag;
    this.tvReviewer = tvReviewer;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ItemPagerCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_pager_counselor, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, from btn_after to tv_status, and stops at the first one that is
   * absent. A view of the wrong type under a matching id surfaces as a ClassCastException, not as
   * the missing-view error.
   */
  @NonNull
  public static ItemPagerCounselorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that failed. For
      // example, if btn_after is found but btn_before is not, the message names btn_before and no
      // later id is searched.
      id = R.id.btn_after;
      LinearLayout btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_before;
      LinearLayout btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_lanjut;
      Button btnLanjut = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjut == null) {
        break missingId;
      }

      id = R.id.fl_expertise;
      FlexboxLayout flExpertise = ViewBindings.findChildViewById(rootView, id);
      if (flExpertise == null) {
        break missingId;
      }

      id = R.id.img_after;
      ImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.img_before;
      ImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_repeat;
      ImageView imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ln_psikolog;
      LinearLayout lnPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnPsikolog == null) {
        break missingId;
      }

      id = R.id.ln_review;
      LinearLayout lnReview = ViewBindings.findChildViewById(rootView, id);
      if (lnReview == null) {
        break missingId;
      }

      id = R.id.tv_cut_price_tag;
      TextView tvCutPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_price_tag;
      TextView tvRealPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ItemPagerCounselorBinding((RelativeLayout) rootView, btnAfter, btnBefore, btnLanjut,
          flExpertise, imgAfter, imgBefore, imgProfile, imgRepeat, ivStatus, lnPsikolog, lnReview,
          tvCutPriceTag, tvDesc, tvName, tvRealPriceTag, tvReviewer, tvStatus);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so the message does not show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
