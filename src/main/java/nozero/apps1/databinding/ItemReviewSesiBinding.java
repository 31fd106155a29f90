/*
 * Holds typed references to an inflated item_review_sesi row: a CircleImageView, an lnPsikolog
 * layout, detail and name texts, and the root LinearLayout, which is also exposed as viewReview.
 * Both inflate overloads end in bind; bind also wraps an existing view. bind looks up four
 * children by id in order and throws a NullPointerException naming the first absent one.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ItemReviewSesiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNama;

  /**
   * Same view as rootView; bind casts the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout viewReview;

  private ItemReviewSesiBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull LinearLayout lnPsikolog,
      @NonNull TextView tvDetail, @NonNull TextView tvNama, @NonNull LinearLayout viewReview) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.lnPsikolog = lnPsikolog;
    this.tvDetail = tvDetail;
    this.tvNama = tvNama;
    this.viewReview = viewReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_review_sesi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSesiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_profile;
      // CircleImageView comes from the de.hdodenhof library, so the layout must declare that type
      // at iv_profile or the assignment throws ClassCastException.
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ln_psikolog;
      LinearLayout lnPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnPsikolog == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      // Taken after all lookups succeed, so the cast only happens once every child is found.
      LinearLayout viewReview = (LinearLayout) rootView;

      return new ItemReviewSesiBinding((LinearLayout) rootView, ivProfile, lnPsikolog, tvDetail,
          tvNama, viewReview);
    }
    // id still holds whichever of the four ids failed, e.g. tv_nama if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
