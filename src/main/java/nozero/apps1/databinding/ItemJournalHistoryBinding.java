/*
 * Wraps the item_journal_history layout: a ShapeableImageView, an ImageView and two text views
 * under a ConstraintLayout root, which is also exposed as viewJournalHistory. Both inflate
 * overloads build the tree and pass it to bind. bind looks up the four children by id in order and
 * throws at the first one missing. Only then does it take viewJournalHistory from the root. A
 * returned binding has every field non-null, and two of its references point to the same root.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import nozero.apps1.R;

public final class ItemJournalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivJurnal;

  @NonNull
  public final ImageView ivOptionHistoryJournal;

  @NonNull
  public final TextView tvCreatedJournal;

  @NonNull
  public final TextView tvJournal;

  /**
   * viewJournalHistory is the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout viewJournalHistory;

  private ItemJournalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivJurnal, @NonNull ImageView ivOptionHistoryJournal,
      @NonNull TextView tvCreatedJournal, @NonNull TextView tvJournal,
      @NonNull ConstraintLayout viewJournalHistory) {
    this.rootView = rootView;
    this.ivJurnal = ivJurnal;
    this.ivOptionHistoryJournal = ivOptionHistoryJournal;
    this.tvCreatedJournal = tvCreatedJournal;
    this.tvJournal = tvJournal;
    this.viewJournalHistory = viewJournalHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the root joins parent only through addView
    // when attachToParent is true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.item_journal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Children are checked in the order iv_jurnal, iv_option_history_journal, tv_created_journal,
    // tv_journal, and the first null ends the block.
    missingId: {
      id = R.id.iv_jurnal;
      // ivJurnal must be a ShapeableImageView, or this assignment throws ClassCastException
      // instead of reaching the missing-id path.
      ShapeableImageView ivJurnal = ViewBindings.findChildViewById(rootView, id);
      if (ivJurnal == null) {
        break missingId;
      }

      id = R.id.iv_option_history_journal;
      ImageView ivOptionHistoryJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionHistoryJournal == null) {
        break missingId;
      }

      id = R.id.tv_created_journal;
      TextView tvCreatedJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedJournal == null) {
        break missingId;
      }

      id = R.id.tv_journal;
      TextView tvJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvJournal == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type could throw ClassCastException.
      ConstraintLayout viewJournalHistory = (ConstraintLayout) rootView;

      return new ItemJournalHistoryBinding((ConstraintLayout) rootView, ivJurnal,
          ivOptionHistoryJournal, tvCreatedJournal, tvJournal, viewJournalHistory);
    }
    // id is the last value assigned before the break, which is the first child not found. For
    // example, a layout lacking tv_created_journal yields a message naming that id, and tv_journal
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
