/*
 * Wraps the item_journal_date layout, whose LinearLayout root is also exposed as btnExpand,
 * together with a RecyclerView and a text view. Both inflate overloads hand the tree to bind. bind
 * takes btnExpand from the root itself and looks up the other two children by id. A missing child
 * throws NullPointerException naming it.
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

public final class ItemJournalDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnExpand and getRoot() return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout btnExpand;

  @NonNull
  public final RecyclerView recycleSubHistory;

  @NonNull
  public final TextView tvDate;

  private ItemJournalDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnExpand,
      @NonNull RecyclerView recycleSubHistory, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.recycleSubHistory = recycleSubHistory;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, only by addView below when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_journal_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // btnExpand is the root itself rather than a lookup, so id is not set here and this step
      // cannot break. A root that is not a LinearLayout throws ClassCastException before any child
      // is checked.
      LinearLayout btnExpand = (LinearLayout) rootView;

      id = R.id.recycle_sub_history;
      RecyclerView recycleSubHistory = ViewBindings.findChildViewById(rootView, id);
      if (recycleSubHistory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemJournalDateBinding((LinearLayout) rootView, btnExpand, recycleSubHistory,
          tvDate);
    }
    // Only recycle_sub_history or tv_date can be named here, because btnExpand never triggers a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
