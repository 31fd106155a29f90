/*
 * Binds the thirty required child views of the activity_review_counseling layout, whose root is a
 * CoordinatorLayout, to public final fields. The two inflate methods build the tree and forward
 * its root to bind, which is the one place an instance is created. bind searches for each child by
 * ID in a fixed order and stops at the first absent one, throwing NullPointerException with its
 * resource name. Because the constructor runs only after every search succeeds, a caller holding
 * an instance can use any field without a null check. Several children come from third-party
 * libraries (SimpleRatingBar and CircleImageView), so bind depends on those widget classes being
 * what the layout declares.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityReviewCounselingBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; each field below is a descendant of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * An ImageButton, while btnSave below is a RelativeLayout and btnKirim a Button, so click
   * handling differs only in the type each field exposes.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final RelativeLayout btnSave;

  /**
   * Typed as plain View, so any widget carrying the divider ID passes the lookup; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSaran;

  @NonNull
  public final ImageView ivIcTypeCounseling;

  /**
   * One of four SimpleRatingBar fields, with ivPeran, ivRespon and ivWaktu; although the names
   * start with iv, these are rating bars from the simpleratingbar library, not ImageViews.
   */
  @NonNull
  public final SimpleRatingBar ivKomunikasi;

  /**
   * A CircleImageView from the circleimageview library; if the layout declared a plain ImageView
   * under this ID, bind would throw ClassCastException at its lookup.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final SimpleRatingBar ivPeran;

  @NonNull
  public final SimpleRatingBar ivRespon;

  @NonNull
  public final SimpleRatingBar ivWaktu;

  /**
   * The NestedScrollView with the ns_review ID, exposed as its own type so callers can use its
   * scrolling methods directly.
   */
  @NonNull
  public final NestedScrollView nsReview;

  @NonNull
  public final LinearLayout topReviewCard;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvInputResponse;

  @NonNull
  public final TextView tvKategori;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSesiNamakelas;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitleType;

  /**
   * Takes the root plus thirty views by position. Twenty-one of the parameters are TextViews
   * (tvCategory through tvTitleType), so passing two of them in the wrong order compiles silently
   * and wires each field to the wrong view.
   */
  private ActivityReviewCounselingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnKirim, @NonNull RelativeLayout btnSave,
      @NonNull View divider, @NonNull EditText etSaran, @NonNull ImageView ivIcTypeCounseling,
      @NonNull SimpleRatingBar ivKomunikasi, @NonNull CircleImageView ivLogo,
      @NonNull SimpleRatingBar ivPeran, @NonNull SimpleRatingBar ivRespon,
      @NonNull SimpleRatingBar ivWaktu, @NonNull NestedScrollView nsReview,
      @NonNull LinearLayout topReviewCard, @NonNull TextView tvCategory, @NonNull TextView tvDate,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvInputResponse, @NonNull TextView tvKategori,
      @NonNull TextView tvLength, @NonNull TextView tvSesiNamakelas, @NonNull TextView tvSession,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnKirim = btnKirim;
    this.btnSave = btnSave;
    this.divider = divider;
    this.etSaran = etSaran;
    this.ivIcTypeCounseling = ivIcTypeCounseling;
    this.ivKomunikasi = ivKomunikasi;
    this.ivLogo = ivLogo;
    this.ivPeran = ivPeran;
    this.ivRespon = ivRespon;
    this.ivWaktu = ivWaktu;
    this.nsReview = nsReview;
    this.topReviewCard = topReviewCard;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvInputResponse = tvInputResponse;
    this.tvKategori = tvKategori;
    this.tvLength = tvLength;
    this.tvSesiNamakelas = tvSesiNamakelas;
    this.tvSession = tvSession;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root then carries no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the returned value is the inflated root itself. The
    // parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_review_counseling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewCounselingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The block holds thirty lookups, each storing its ID in id first. A break jumps past the
    // return to the throw with id still set, so the exception names the first gap in this order.
    // For example, if tv_desc1 and tv_title4 are both missing, fifteen lookups succeed, tv_desc1
    // fails as the sixteenth, and tv_title4 is never searched for.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_kirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_saran;
      EditText etSaran = ViewBindings.findChildViewById(rootView, id);
      if (etSaran == null) {
        break missingId;
      }

      id = R.id.iv_ic_type_counseling;
      ImageView ivIcTypeCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivIcTypeCounseling == null) {
        break missingId;
      }

      id = R.id.iv_komunikasi;
      // The variable's type fixes the inferred result type, so a view with this ID that is not a
      // SimpleRatingBar throws ClassCastException here rather than breaking to the missing-view
      // message.
      SimpleRatingBar ivKomunikasi = ViewBindings.findChildViewById(rootView, id);
      if (ivKomunikasi == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_peran;
      SimpleRatingBar ivPeran = ViewBindings.findChildViewById(rootView, id);
      if (ivPeran == null) {
        break missingId;
      }

      id = R.id.iv_respon;
      SimpleRatingBar ivRespon = ViewBindings.findChildViewById(rootView, id);
      if (ivRespon == null) {
        break missingId;
      }

      id = R.id.iv_waktu;
      SimpleRatingBar ivWaktu = ViewBindings.findChildViewById(rootView, id);
      if (ivWaktu == null) {
        break missingId;
      }

      id = R.id.ns_review;
      NestedScrollView nsReview = ViewBindings.findChildViewById(rootView, id);
      if (nsReview == null) {
        break missingId;
      }

      id = R.id.top_review_card;
      LinearLayout topReviewCard = ViewBindings.findChildViewById(rootView, id);
      if (topReviewCard == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_input_response;
      TextView tvInputResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvInputResponse == null) {
        break missingId;
      }

      id = R.id.tv_kategori;
      TextView tvKategori = ViewBindings.findChildViewById(rootView, id);
      if (tvKategori == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_sesi_namakelas;
      TextView tvSesiNamakelas = ViewBindings.findChildViewById(rootView, id);
      if (tvSesiNamakelas == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // Runs only when all thirty lookups returned non-null. The cast then requires the root
      // itself to be a CoordinatorLayout, or ClassCastException is thrown.
      return new ActivityReviewCounselingBinding((CoordinatorLayout) rootView, btnClose, btnKirim,
          btnSave, divider, etSaran, ivIcTypeCounseling, ivKomunikasi, ivLogo, ivPeran, ivRespon,
          ivWaktu, nsReview, topReviewCard, tvCategory, tvDate, tvDesc1, tvDesc2, tvDesc3, tvDesc4,
          tvInputResponse, tvKategori, tvLength, tvSesiNamakelas, tvSession, tvTitle, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4, tvTitleType);
    }
    // getResourceName gives the package, type and entry, for example
    // nozero.apps1:id/tv_title_type, so the message names the absent view. It is reported as a
    // NullPointerException rather than an exception type of its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
