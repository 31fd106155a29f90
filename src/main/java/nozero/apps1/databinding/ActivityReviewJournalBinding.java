/*
 * Binds the views of the activity_review_journal layout to typed public fields. inflate builds the
 * tree from that layout and hands it to bind, or a caller passes an existing tree to bind
 * directly. bind looks up each required child by id in a fixed order, then either builds the
 * holder or throws, naming the first id it could not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.BaseRatingBar;

import nozero.apps1.R;

/**
 * Every field is final and set once in the constructor, so a holder stays tied to the tree it was
 * bound to; binding another tree needs a new holder.
 */
public final class ActivityReviewJournalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etSaran;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final BaseRatingBar ivRating;

  @NonNull
  public final TextView textSuka;

  @NonNull
  public final TextView tvKategori;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSesiNamakelas;

  @NonNull
  public final TextView tvTanya;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewSave;

  /**
   * Private, so bind is its only caller and each argument has already passed its null check there.
   */
  private ActivityReviewJournalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull Button btnSave, @NonNull EditText etSaran,
      @NonNull ShapeableImageView ivLogo, @NonNull BaseRatingBar ivRating,
      @NonNull TextView textSuka, @NonNull TextView tvKategori, @NonNull TextView tvLength,
      @NonNull TextView tvSesiNamakelas, @NonNull TextView tvTanya, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etSaran = etSaran;
    this.ivLogo = ivLogo;
    this.ivRating = ivRating;
    this.textSuka = textSuka;
    this.tvKategori = tvKategori;
    this.tvLength = tvLength;
    this.tvSesiNamakelas = tvSesiNamakelas;
    this.tvTanya = tvTanya;
    this.tvTitle = tvTitle;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it unattached, so the
    // caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_review_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewJournalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the absent view's id. Lookups stop at the first absent view, so only
    // that one is reported.
    missingId: {
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_saran;
      EditText etSaran = ViewBindings.findChildViewById(rootView, id);
      if (etSaran == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      BaseRatingBar ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.text_suka;
      TextView textSuka = ViewBindings.findChildViewById(rootView, id);
      if (textSuka == null) {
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

      id = R.id.tv_tanya;
      TextView tvTanya = ViewBindings.findChildViewById(rootView, id);
      if (tvTanya == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_save;
      RelativeLayout viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityReviewJournalBinding((CoordinatorLayout) rootView, btnClose, btnSave,
          etSaran, ivLogo, ivRating, textSuka, tvKategori, tvLength, tvSesiNamakelas, tvTanya,
          tvTitle, viewSave);
    }
    // Example: if btn_close and btn_save are found but et_saran is not, id equals R.id.et_saran
    // here, and the message ends with the resource name of et_saran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
