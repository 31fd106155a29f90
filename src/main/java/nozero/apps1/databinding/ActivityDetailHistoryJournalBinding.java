/*
 * Gives typed access to the views of the activity_detail_history_journal layout, whose root must
 * be a ConstraintLayout. The inflate overloads create the tree and call bind. bind finds nine
 * required children in declaration order and passes them, with the root, to the private
 * constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ActivityDetailHistoryJournalBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Unlike the other fields it is not looked up: it is the view passed
   * to bind, cast once the lookups are done.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivJournal;

  @NonNull
  public final RecyclerView recycleReaction;

  @NonNull
  public final ShimmerFrameLayout shimmerReaction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView viewBottom;

  private ActivityDetailHistoryJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnDelete, @NonNull Button btnEdit,
      @NonNull ImageView ivJournal, @NonNull RecyclerView recycleReaction,
      @NonNull ShimmerFrameLayout shimmerReaction, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull CardView viewBottom) {
    // Assigned only from bind after all nine lookups succeed, so none of the @NonNull fields is
    // null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivJournal = ivJournal;
    this.recycleReaction = recycleReaction;
    this.shimmerReaction = shimmerReaction;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailHistoryJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root's XML layout params have no
    // container to resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHistoryJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without adding it. Attaching is done next, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_history_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHistoryJournalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing the earliest one is reported.
    // For example, with both btn_edit and tv_date absent, id is R.id.btn_edit at the break.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_journal;
      ImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      id = R.id.recycle_reaction;
      RecyclerView recycleReaction = ViewBindings.findChildViewById(rootView, id);
      if (recycleReaction == null) {
        break missingId;
      }

      id = R.id.shimmer_reaction;
      ShimmerFrameLayout shimmerReaction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReaction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups pass, so a root of another type
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityDetailHistoryJournalBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnEdit, ivJournal, recycleReaction, shimmerReaction, tvDate, tvTitle, viewBottom);
    }
    // Runs only after a break. id holds the last value assigned, the missing view's, and
    // getResourceName expands it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
