/*
 * Wraps the item_journal_category_shimmer_light layout: a CardView and two plain Views under a
 * LinearLayout root. inflate builds the tree and calls bind, and bind can also take an existing
 * tree. bind fetches the three children in order and throws at the first one missing. Because
 * shimmerTvDesc and shimmerTvTitle are typed only as View, a view of any class with those ids
 * passes the lookup.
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

public final class ItemJournalCategoryShimmerLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final View shimmerTvDesc;

  @NonNull
  public final View shimmerTvTitle;

  private ItemJournalCategoryShimmerLightBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItem, @NonNull View shimmerTvDesc, @NonNull View shimmerTvTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.shimmerTvDesc = shimmerTvDesc;
    this.shimmerTvTitle = shimmerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalCategoryShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalCategoryShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is attached below only when
    // attachToParent is true. That case requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_journal_category_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalCategoryShimmerLightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order of checks: card_item, shimmer_tv_desc, shimmer_tv_title. The first null jumps to the
    // error.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // succeed.
      return new ItemJournalCategoryShimmerLightBinding((LinearLayout) rootView, cardItem,
          shimmerTvDesc, shimmerTvTitle);
    }
    // For example, if only shimmer_tv_title is absent, the first two lookups pass and the message
    // names shimmer_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
