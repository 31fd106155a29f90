/*
 * Binds the views of the activity_review_meditation layout to typed public fields. inflate builds
 * the tree from that layout and passes it to bind, which can also be called on an existing tree.
 * bind looks up fifteen required children by id in a fixed order. It then either builds the holder
 * or throws, naming the first id it could not find. The private constructor is reached only from
 * bind, so each looked-up field of a holder is non-null and belongs to the tree whose root getRoot
 * returns.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.willy.ratingbar.BaseRatingBar;

import nozero.apps1.R;

/**
 * Field types differ from the other review bindings: btnSave is a RelativeLayout and btnYear a
 * CardView, so code shared across these holders cannot treat same-named fields as one type.
 */
public final class ActivityReviewMeditationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnCloseMeditasi;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final CardView btnYear;

  @NonNull
  public final EditText etSaran;

  @NonNull
  public final FlexboxLayout flLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final BaseRatingBar ivRating;

  @NonNull
  public final TextView textSuka;

  @NonNull
  public final TextView tvKategori;

  @NonNull
  public final TextView tvKeteranganReview;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSesiNamakelas;

  @NonNull
  public final TextView tvTanya;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once every lookup has succeeded, so none of the sixteen
   * arguments is null.
   */
  private ActivityReviewMeditationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnCloseMeditasi, @NonNull Button btnKirim,
      @NonNull RelativeLayout btnSave, @NonNull CardView btnYear, @NonNull EditText etSaran,
      @NonNull FlexboxLayout flLayout, @NonNull ImageView ivLogo, @NonNull BaseRatingBar ivRating,
      @NonNull TextView textSuka, @NonNull TextView tvKategori,
      @NonNull TextView tvKeteranganReview, @NonNull TextView tvLength,
      @NonNull TextView tvSesiNamakelas, @NonNull TextView tvTanya, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseMeditasi = btnCloseMeditasi;
    this.btnKirim = btnKirim;
    this.btnSave = btnSave;
    this.btnYear = btnYear;
    this.etSaran = etSaran;
    this.flLayout = flLayout;
    this.ivLogo = ivLogo;
    this.ivRating = ivRating;
    this.textSuka = textSuka;
    this.tvKategori = tvKategori;
    this.tvKeteranganReview = tvKeteranganReview;
    this.tvLength = tvLength;
    this.tvSesiNamakelas = tvSesiNamakelas;
    this.tvTanya = tvTanya;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and unattached, so the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes layout params. addView below does the
    // attaching, which means parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_review_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewMeditationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if a lookup yields null and breaks out here, id still holds
    // the id that was absent. Lookups stop at the first failure, so a layout missing two views
    // reports only the earlier one in this order.
    missingId: {
      id = R.id.btn_close_meditasi;
      ImageButton btnCloseMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMeditasi == null) {
        break missingId;
      }

      id = R.id.btn_kirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The found view is cast to the declared local type on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out to the missing-id
      // path.
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_year;
      CardView btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = R.id.et_saran;
      EditText etSaran = ViewBindings.findChildViewById(rootView, id);
      if (etSaran == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FlexboxLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_keterangan_review;
      TextView tvKeteranganReview = ViewBindings.findChildViewById(rootView, id);
      if (tvKeteranganReview == null) {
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

      // Reached only after all fifteen views are found. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityReviewMeditationBinding((CoordinatorLayout) rootView, btnCloseMeditasi,
          btnKirim, btnSave, btnYear, etSaran, flLayout, ivLogo, ivRating, textSuka, tvKategori,
          tvKeteranganReview, tvLength, tvSesiNamakelas, tvTanya, tvTitle);
    }
    // Example: if btn_close_meditasi and btn_kirim are found but btn_save is not, id equals
    // R.id.btn_save here, and the message ends with the resource name of btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
