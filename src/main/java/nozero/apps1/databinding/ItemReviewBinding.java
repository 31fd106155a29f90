/*
 * Holds typed references to an inflated item_review row: the root LinearLayout, also exposed as
 * lnBody, and the tvDesc and tvReviewer text views. Both inflate overloads end in bind, which
 * casts the root and then looks up the two texts by id, throwing a NullPointerException naming the
 * first one missing.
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

import nozero.apps1.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout lnBody;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReviewer;

  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnBody,
      @NonNull TextView tvDesc, @NonNull TextView tvReviewer) {
    this.rootView = rootView;
    this.lnBody = lnBody;
    this.tvDesc = tvDesc;
    this.tvReviewer = tvReviewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type throws ClassCastException without the
      // missing-id message.
      LinearLayout lnBody = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      return new ItemReviewBinding((LinearLayout) rootView, lnBody, tvDesc, tvReviewer);
    }
    // Reached only by a break, when id holds tv_desc or tv_reviewer, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
