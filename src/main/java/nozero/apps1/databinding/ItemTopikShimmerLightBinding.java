/*
 * Gives typed access to the views of the item_topik_shimmer_light layout, with the same fields as
 * the dark variant. Both inflate overloads feed bind, which looks up three required children,
 * reuses the root as the card, and returns an instance holding only those references, or throws
 * naming the first missing view.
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

public final class ItemTopikShimmerLightBinding implements ViewBinding {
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

  private ItemTopikShimmerLightBinding(@NonNull CardView rootView, @NonNull ImageView bgCardLayout,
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
  public static ItemTopikShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopikShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the caller decides on
    // attachment; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_topik_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopikShimmerLightBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each failed lookup leaves its own id in id, so with bg_card_layout and shimmer_tv_desc
    // present but shimmer_tv_title absent, the message names shimmer_tv_title.
    missingId: {
      id = R.id.bg_card_layout;
      ImageView bgCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgCardLayout == null) {
        break missingId;
      }

      // The root doubles as this card, so both fields point to one object; a root that is not a
      // CardView throws ClassCastException here, before the remaining lookups.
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

      return new ItemTopikShimmerLightBinding((CardView) rootView, bgCardLayout,
          cardTopikNewShimmer, shimmerTvDesc, shimmerTvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
