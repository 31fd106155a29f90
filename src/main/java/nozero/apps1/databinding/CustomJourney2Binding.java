/*
 * Binds the custom_journey2 layout to typed fields for a next button, a close image, a progress
 * bar and three text views. inflate builds the tree and hands its root to bind. bind checks the
 * six children in a fixed order and throws on the first absent one, so a returned binding never
 * carries a null view.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomJourney2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbBubble;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHebat;

  private CustomJourney2Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbBubble, @NonNull TextView tvCenter,
      @NonNull TextView tvDetail, @NonNull TextView tvHebat) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.pbBubble = pbBubble;
    this.tvCenter = tvCenter;
    this.tvDetail = tvDetail;
    this.tvHebat = tvHebat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomJourney2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomJourney2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated view itself, which bind
    // needs as its root. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.custom_journey2, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomJourney2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. If
    // iv_close is missing, pb_bubble and the later IDs are never searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_bubble;
      ProgressBar pbBubble = ViewBindings.findChildViewById(rootView, id);
      if (pbBubble == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_hebat;
      TextView tvHebat = ViewBindings.findChildViewById(rootView, id);
      if (tvHebat == null) {
        break missingId;
      }

      return new CustomJourney2Binding((LinearLayout) rootView, btnNext, ivClose, pbBubble,
          tvCenter, tvDetail, tvHebat);
    }
    // For a missing tv_hebat this gives nozero.apps1:id/tv_hebat, which the exception message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
