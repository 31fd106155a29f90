/*
 * Binds the activity_journey_surat layout's buttons, images, text views and containers to typed
 * fields. The two inflate methods create the view tree and hand it to bind, and bind can also be
 * given a tree inflated elsewhere. bind searches the root's descendants for ten required ids in
 * declaration order and reuses the root itself for finishLayout. It throws, naming the first id it
 * cannot find.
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

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityJourneySuratBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReviewJourney;

  @NonNull
  public final ImageView btnShare;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout finishLayout;

  /**
   * Typed as CircleImageView from the circleimageview library, so the img_pp view must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final CircleImageView imgPp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final LinearLayout lnMessage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPesan;

  @NonNull
  public final TextView tvSelamat;

  private ActivityJourneySuratBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnReviewJourney, @NonNull ImageView btnShare,
      @NonNull LinearLayout finishLayout, @NonNull CircleImageView imgPp, @NonNull ImageView ivLogo,
      @NonNull LinearLayout lnBottom, @NonNull LinearLayout lnMessage, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvPesan, @NonNull TextView tvSelamat) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReviewJourney = btnReviewJourney;
    this.btnShare = btnShare;
    this.finishLayout = finishLayout;
    this.imgPp = imgPp;
    this.ivLogo = ivLogo;
    this.lnBottom = lnBottom;
    this.lnMessage = lnMessage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPesan = tvPesan;
    this.tvSelamat = tvSelamat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneySuratBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneySuratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater never attaches; the check below
    // decides instead and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_journey_surat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneySuratBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_review_journey;
      Button btnReviewJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewJourney == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // No lookup is done for finishLayout, so id still holds R.id.btn_share here; a
      // ClassCastException from this cast is not turned into the missing-view message.
      LinearLayout finishLayout = (LinearLayout) rootView;

      id = R.id.img_pp;
      // The cast to CircleImageView happens at this assignment because findChildViewById is
      // generic; a plain ImageView under img_pp throws ClassCastException instead of breaking.
      CircleImageView imgPp = ViewBindings.findChildViewById(rootView, id);
      if (imgPp == null) {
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

      id = R.id.ln_message;
      LinearLayout lnMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnMessage == null) {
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

      id = R.id.tv_pesan;
      TextView tvPesan = ViewBindings.findChildViewById(rootView, id);
      if (tvPesan == null) {
        break missingId;
      }

      id = R.id.tv_selamat;
      TextView tvSelamat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamat == null) {
        break missingId;
      }

      // rootView is cast twice, here and for finishLayout, so both arguments receive the same
      // object.
      return new ActivityJourneySuratBinding((LinearLayout) rootView, btnNext, btnReviewJourney,
          btnShare, finishLayout, imgPp, ivLogo, lnBottom, lnMessage, tvDesc, tvName, tvPesan,
          tvSelamat);
    }
    // getResourceName converts the stored int to a readable name; if tv_name and tv_pesan were
    // both absent, only tv_name is reported because the break at tv_name ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
