/*
 * Binds the item_search_meditation_shimmer_light placeholder: a LinearLayout root with one
 * required child, card_item, held as a plain View. inflate builds the tree and passes the root to
 * bind. bind either returns a binding holding both views or throws if the child is absent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemSearchMeditationShimmerLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardItem;

  private ItemSearchMeditationShimmerLightBinding(@NonNull LinearLayout rootView,
      @NonNull View cardItem) {
    this.rootView = rootView;
    this.cardItem = cardItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMeditationShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMeditationShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root itself. The addView below performs any
    // attachment the caller asked for.
    View root = inflater.inflate(R.layout.item_search_meditation_shimmer_light, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMeditationShimmerLightBinding bind(@NonNull View rootView) {
    // With only one child to resolve, the check throws directly in place instead of jumping out of
    // a labeled block.
    int id = R.id.card_item;
    View cardItem = ViewBindings.findChildViewById(rootView, id);
    if (cardItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout. Any other type fails this cast after the child lookup has
    // succeeded.
    return new ItemSearchMeditationShimmerLightBinding((LinearLayout) rootView, cardItem);
  }
}
