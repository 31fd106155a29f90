/*
 * Binds the dialog_pop_up_rating_konseling layout to an object with two buttons, an ImageView and
 * a SimpleRatingBar from the com.iarcuschin.simpleratingbar library, all under a LinearLayout
 * root. inflate builds the tree and bind resolves the four children in order. bind returns the
 * instance only when each child is present; otherwise it throws with the name of the first absent
 * one.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import nozero.apps1.R;

public final class DialogPopUpRatingKonselingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBeriRating;

  @NonNull
  public final Button btnIngatkanNanti;

  @NonNull
  public final ImageView ivRating;

  /**
   * Typed as SimpleRatingBar rather than ImageView; the view with ID iv_respon must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleRatingBar ivRespon;

  private DialogPopUpRatingKonselingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBeriRating, @NonNull Button btnIngatkanNanti, @NonNull ImageView ivRating,
      @NonNull SimpleRatingBar ivRespon) {
    this.rootView = rootView;
    this.btnBeriRating = btnBeriRating;
    this.btnIngatkanNanti = btnIngatkanNanti;
    this.ivRating = ivRating;
    this.ivRespon = ivRespon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopUpRatingKonselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopUpRatingKonselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root itself, which bind
    // needs; attaching happens below.
    View root = inflater.inflate(R.layout.dialog_pop_up_rating_konseling, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopUpRatingKonselingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_beri_rating;
      Button btnBeriRating = ViewBindings.findChildViewById(rootView, id);
      if (btnBeriRating == null) {
        break missingId;
      }

      id = R.id.btn_ingatkan_nanti;
      Button btnIngatkanNanti = ViewBindings.findChildViewById(rootView, id);
      if (btnIngatkanNanti == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all four views were found.
      id = R.id.iv_respon;
      SimpleRatingBar ivRespon = ViewBindings.findChildViewById(rootView, id);
      if (ivRespon == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogPopUpRatingKonselingBinding((LinearLayout) rootView, btnBeriRating,
          btnIngatkanNanti, ivRating, ivRespon);
    }
    // The resource name comes from the ID left in id by the failed step, for example
    // nozero.apps1:id/iv_rating when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
