/*
 * Binds the item_journey_title layout to a LinearLayout root holding a RecyclerView and a title
 * TextView. inflate builds the tree detached, attaches it when requested, and passes it to bind.
 * bind finds recycle_sub_journey and then tv_title, and throws a NullPointerException naming
 * whichever is missing first. The RecyclerView is only referenced here; nothing in this class
 * gives it an adapter or layout manager.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemJourneyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleSubJourney;

  @NonNull
  public final TextView tvTitle;

  private ItemJourneyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleSubJourney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleSubJourney = recycleSubJourney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the return value is the inflated root rather than the parent.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_journey_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyTitleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Only two ids are checked. If recycle_sub_journey is missing, tv_title is never searched and
    // the message names recycle_sub_journey.
    missingId: {
      id = R.id.recycle_sub_journey;
      RecyclerView recycleSubJourney = ViewBindings.findChildViewById(rootView, id);
      if (recycleSubJourney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemJourneyTitleBinding((LinearLayout) rootView, recycleSubJourney, tvTitle);
    }
    // Gives the failing id's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
