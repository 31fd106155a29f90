/*
 * Binds the item_journey_shimmer_light layout to a LinearLayout root, a CardView and two views
 * typed only as View. inflate inflates detached, attaches on request, and then calls bind. bind
 * searches card_item, shimmer_tv_page and shimmer_tv_title in order and returns an instance only
 * when all three are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemJourneyShimmerLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final View shimmerTvPage;

  @NonNull
  public final View shimmerTvTitle;

  private ItemJourneyShimmerLightBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItem, @NonNull View shimmerTvPage, @NonNull View shimmerTvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.shimmerTvPage = shimmerTvPage;
    this.shimmerTvTitle = shimmerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the inflated root itself, which bind needs. The
    // parent only contributes layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.item_journey_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyShimmerLightBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id always names the lookup in progress, so breaking out reports it. For example, if
    // shimmer_tv_title alone is missing, the message names shimmer_tv_title.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_page;
      View shimmerTvPage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvPage == null) {
        break missingId;
      }

      id = R.id.shimmer_tv_title;
      View shimmerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a LinearLayout for this cast.
      return new ItemJourneyShimmerLightBinding((LinearLayout) rootView, cardItem, shimmerTvPage,
          shimmerTvTitle);
    }
    // The id's resource name makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
