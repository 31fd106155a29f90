/*
 * Gives typed access to the views of the item_topik_shimmer_dark layout. Both inflate overloads
 * end in bind, which looks up each required child, reuses the root as the card, and either builds
 * an instance holding the view references or throws an exception naming the first view it could
 * not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemTopikShimmerDarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgCardLayout;

  @NonNull
  public final CardView cardTopikNewShimmer;

  @NonNull
  public final View shimmerTvDesc;

  @NonNull
  public final View shimmerTvTitle;

  private ItemTopikShimmerDarkBinding(@NonNull CardView rootView, @NonNull ImageView bgCardLayout,
      @NonNull CardView cardTopikNewShimmer, @NonNull View shimmerTvDesc,
      @NonNull View shimmerTvTitle) {
    this.rootView = rootView;
    this.bgCardLayout = bgCardLayout;
    this.cardTopikNewShimmer = cardTopikNewShimmer;
    this.shimmerTvDesc = shimmerTvDesc;
    this.shimmerTvTitle = shimmerTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopikShimmerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopikShimmerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately below. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_topik_shimmer_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopikShimmerDarkBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order written, so the error names the first gap: if bg_card_layout is
    // found but shimmer_tv_desc is not, id still holds R.id.shimmer_tv_desc at the break.
    missingId: {
      id = R.id.bg_card_layout;
      ImageView bgCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgCardLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it and getRoot return the same
      // CardView, and the cast throws ClassCastException if the layout root is another type.
      CardView cardTopikNewShimmer = (CardView) rootView;

      id = R.id.shimmer_tv_desc;
      View shimmerTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvDesc == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_title;
      View shimmerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTitle == null) {
        break missingId;
      }

      return new ItemTopikShimmerDarkBinding((CardView) rootView, bgCardLayout, cardTopikNewShimmer,
          shimmerTvDesc, shimmerTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
