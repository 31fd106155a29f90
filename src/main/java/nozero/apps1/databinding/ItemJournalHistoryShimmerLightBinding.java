/*
 * Binds the item_journal_history_shimmer_light layout to typed view references, so callers reach
 * its views without repeated lookups. Either inflate overload inflates the layout without
 * attaching it, adds the root to the parent only on request, and hands that root to bind. bind
 * looks up five required children by id in a fixed order and builds the instance only when every
 * one is found. The first missing id ends the search and is reported by name in a
 * NullPointerException. The root is cast to ConstraintLayout, so the layout's root element must be
 * that class or a subclass.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemJournalHistoryShimmerLightBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type rather than as a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardItem;

  @NonNull
  public final ImageView ivOptionHistoryJournal;

  @NonNull
  public final ShimmerFrameLayout shimmerDate;

  @NonNull
  public final View tvCreatedJournal;

  @NonNull
  public final View tvJournal;

  private ItemJournalHistoryShimmerLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardItem, @NonNull ImageView ivOptionHistoryJournal,
      @NonNull ShimmerFrameLayout shimmerDate, @NonNull View tvCreatedJournal,
      @NonNull View tvJournal) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivOptionHistoryJournal = ivOptionHistoryJournal;
    this.shimmerDate = shimmerDate;
    this.tvCreatedJournal = tvCreatedJournal;
    this.tvJournal = tvJournal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalHistoryShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from any parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalHistoryShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because attaching would make the call return the parent
    // instead of the inflated root, which bind needs. The parent, when given, only supplies layout
    // params. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_journal_history_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalHistoryShimmerLightBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was absent.
    // For example, if card_item is found but iv_option_history_journal is not, the throw below
    // reports iv_option_history_journal, and later ids are never checked.
    missingId: {
      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_option_history_journal;
      ImageView ivOptionHistoryJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionHistoryJournal == null) {
        break missingId;
      }

      id = R.id.shimmer_date;
      ShimmerFrameLayout shimmerDate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDate == null) {
        break missingId;
      }

      id = R.id.tv_created_journal;
      View tvCreatedJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedJournal == null) {
        break missingId;
      }

      id = R.id.tv_journal;
      View tvJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvJournal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new ItemJournalHistoryShimmerLightBinding((ConstraintLayout) rootView, cardItem,
          ivOptionHistoryJournal, shimmerDate, tvCreatedJournal, tvJournal);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
