/*
 * Holds typed references to the nineteen views the activity_pilih_random layout needs, among them
 * several ImageViews, two Buttons, a FlexboxLayout and a CircleImageView. A caller gets an
 * instance from inflate, or from bind on an already inflated tree. inflate inflates the layout
 * detached, attaches it to a parent only on request, and then calls bind. bind resolves each ID in
 * the same order as the fields, stops at the first one it cannot find, and reports that ID by
 * resource name in a NullPointerException. The private constructor only stores what bind found,
 * and getRoot returns the RelativeLayout root.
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

public final class ActivityPilihRandomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAfter;

  @NonNull
  public final LinearLayout btnBefore;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLanjut;

  /**
   * Typed LinearLayout rather than Button, as are btnAfter and btnBefore; only btnCancel and
   * btnLanjut are Button instances.
   */
  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final FlexboxLayout flExpertise;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBefore;

  /**
   * Bound as a RelativeLayout, not an ImageView, so the layout's element with ID img_berhasil must
   * be a RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout imgBerhasil;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final LinearLayout lnProfile;

  @NonNull
  public final LinearLayout lnReview;

  @NonNull
  public final TextView tvBerhasil;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvSipp;

  /**
   * Private so that only bind can create instances, which guarantees that none of the nineteen
   * arguments is null.
   */
  private ActivityPilihRandomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAfter, @NonNull LinearLayout btnBefore, @NonNull Button btnCancel,
      @NonNull Button btnLanjut, @NonNull LinearLayout btnNext, @NonNull FlexboxLayout flExpertise,
      @NonNull ImageView imgAfter, @NonNull ImageView imgBefore,
      @NonNull RelativeLayout imgBerhasil, @NonNull ImageView imgBg,
      @NonNull CircleImageView imgProfile, @NonNull ImageView imgRepeat,
      @NonNull LinearLayout lnProfile, @NonNull LinearLayout lnReview, @NonNull TextView tvBerhasil,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvReviewer,
      @NonNull TextView tvSipp) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnCancel = btnCancel;
    this.btnLanjut = btnLanjut;
    this.btnNext = btnNext;
    this.flExpertise = flExpertise;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.imgBerhasil = imgBerhasil;
    this.imgBg = imgBg;
    this.imgProfile = imgProfile;
    this.imgRepeat = imgRepeat;
    this.lnProfile = lnProfile;
    this.lnReview = lnReview;
    this.tvBerhasil = tvBerhasil;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReviewer = tvReviewer;
    this.tvSipp = tvSipp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPilihRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching; the root then gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilihRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pilih_random, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps root pointing at the
    // inflated RelativeLayout that bind casts; attaching through the inflater would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilihRandomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error below.
    int id;
    missingId: {
      // btn_after is checked first; the first missing ID in this sequence decides which name
      // appears in the exception.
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

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_lanjut;
      Button btnLanjut = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjut == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.img_berhasil;
      RelativeLayout imgBerhasil = ViewBindings.findChildViewById(rootView, id);
      if (imgBerhasil == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // A view with ID img_profile that is not a CircleImageView fails with ClassCastException at
      // this assignment, before the null check runs.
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

      id = R.id.ln_profile;
      LinearLayout lnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lnProfile == null) {
        break missingId;
      }

      id = R.id.ln_review;
      LinearLayout lnReview = ViewBindings.findChildViewById(rootView, id);
      if (lnReview == null) {
        break missingId;
      }

      id = R.id.tv_berhasil;
      TextView tvBerhasil = ViewBindings.findChildViewById(rootView, id);
      if (tvBerhasil == null) {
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

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tv_sipp;
      TextView tvSipp = ViewBindings.findChildViewById(rootView, id);
      if (tvSipp == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the root is cast to RelativeLayout here, so a
      // different root type fails with ClassCastException even when every child exists.
      return new ActivityPilihRandomBinding((RelativeLayout) rootView, btnAfter, btnBefore,
          btnCancel, btnLanjut, btnNext, flExpertise, imgAfter, imgBefore, imgBerhasil, imgBg,
          imgProfile, imgRepeat, lnProfile, lnReview, tvBerhasil, tvDesc, tvName, tvReviewer,
          tvSipp);
    }
    // The name comes in package:type/entry form; for example it ends in id/tv_sipp when tv_sipp
    // was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
