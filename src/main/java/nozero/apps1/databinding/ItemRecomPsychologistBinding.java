/*
 * Binds a recommended-psychologist card. inflate builds the item_recom_psychologist layout with a
 * RelativeLayout root, and bind resolves fourteen child views and passes them, with the root, to
 * the private constructor. The children are buttons, images including a CircleImageView, a
 * FlexboxLayout and text views. Lookups stop at the first missing id and throw, so a returned
 * binding always holds every view.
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
 * Immutable once built, because every field is final and is set once by the private constructor.
 */
public final class ItemRecomPsychologistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, as btnBefore is too. If the layout declared another
   * class at btn_after, the assignment in bind would throw ClassCastException.
   */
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

  /**
   * This comes from the circleimageview library, not the platform ImageView. The layout must
   * declare that class at img_profile, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final LinearLayout lnReview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvSipp;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, so
   * swapping two of them would still compile but put views in the wrong fields.
   */
  private ItemRecomPsychologistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAfter, @NonNull LinearLayout btnBefore, @NonNull Button btnLanjut,
      @NonNull FlexboxLayout flExpertise, @NonNull ImageView imgAfter, @NonNull ImageView imgBefore,
      @NonNull CircleImageView imgProfile, @NonNull ImageView imgRepeat,
      @NonNull LinearLayout lnPsikolog, @NonNull LinearLayout lnReview, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvReviewer, @NonNull TextView tvSipp) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnLanjut = btnLanjut;
    this.flExpertise = flExpertise;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.imgProfile = imgProfile;
    this.imgRepeat = imgRepeat;
    this.lnPsikolog = lnPsikolog;
    this.lnReview = lnReview;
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

  /**
   * Detached inflation with no parent and no attach; the caller places getRoot() itself.
   */
  @NonNull
  public static ItemRecomPsychologistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomPsychologistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recom_psychologist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomPsychologistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Fourteen lookups run in field order, each setting id before it searches, and the first null
    // breaks out with that id. For example, a layout that has btn_after, btn_before, btn_lanjut,
    // fl_expertise and img_after but lacks img_before reports img_before.
    missingId: {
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

      // Every local is non-null at this point. The cast to RelativeLayout throws
      // ClassCastException if the layout's top view has another class.
      return new ItemRecomPsychologistBinding((RelativeLayout) rootView, btnAfter, btnBefore,
          btnLanjut, flExpertise, imgAfter, imgBefore, imgProfile, imgRepeat, lnPsikolog, lnReview,
          tvDesc, tvName, tvReviewer, tvSipp);
    }
    // Runs only after a break; getResourceName turns the int id into its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
