/*
 * Binds the views of the activity_review_journey layout to typed public fields. inflate builds the
 * tree from that layout and passes it to bind, which can also be called directly on an existing
 * tree. bind checks the required children one by one in a fixed order. It either returns a holder
 * whose looked-up fields are all non-null or throws, naming the first missing id.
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
 * Fields are final and public, so callers read views directly, and a holder always refers to the
 * single tree it was bound to.
 */
public final class ActivityReviewJourneyBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has returned a view, so no argument here is null.
   */
  private ActivityReviewJourneyBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityReviewJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached, so the
    // caller must place getRoot() in a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here. When
    // attachToParent is true, addView below attaches the root, so a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_review_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewJourneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and only then checked, so a break out of this block leaves
    // id naming the view that was not found. Later lookups are skipped, so only the first absent
    // id is reported.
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

      // All twelve views were found if control gets here. The cast fails with ClassCastException
      // if rootView is some other view class than CoordinatorLayout.
      return new ActivityReviewJourneyBinding((CoordinatorLayout) rootView, btnClose, btnSave,
          etSaran, ivLogo, ivRating, textSuka, tvKategori, tvLength, tvSesiNamakelas, tvTanya,
          tvTitle, viewSave);
    }
    // Example: if every lookup succeeds up to tv_tanya and tv_title is absent, id holds
    // R.id.tv_title, so the message ends with the resource name of tv_title. The local missingId
    // does not clash with the label, since Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
