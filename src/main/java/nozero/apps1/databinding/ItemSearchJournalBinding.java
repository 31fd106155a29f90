/*
 * Gives typed access to one item_search_journal row: a chevron ImageView, a ShapeableImageView,
 * and two TextViews under a ConstraintLayout root. A caller either inflates the layout, optionally
 * adding it to a parent, or passes an existing view to bind. Both routes run the same lookup,
 * which either yields a fully populated binding or throws naming the first absent child.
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

public final class ItemSearchJournalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ShapeableImageView ivJournal;

  @NonNull
  public final TextView tvDescSearchJournal;

  @NonNull
  public final TextView tvTitleSearchJournal;

  private ItemSearchJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ShapeableImageView ivJournal,
      @NonNull TextView tvDescSearchJournal, @NonNull TextView tvTitleSearchJournal) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivJournal = ivJournal;
    this.tvDescSearchJournal = tvDescSearchJournal;
    this.tvTitleSearchJournal = tvTitleSearchJournal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the row root, not the parent. The parent only
    // contributes layout parameters, and the optional addView below does the actual attaching.
    View root = inflater.inflate(R.layout.item_search_journal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchJournalBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the fixed order iv_chevron, iv_journal, tv_desc_search_journal,
      // tv_title_search_journal. If both the chevron and the title are missing, only the chevron
      // is reported.
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_journal;
      // The found view is assigned to a ShapeableImageView variable, so a plain ImageView under
      // this id would fail with a ClassCastException, not the missing-view error.
      ShapeableImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      id = R.id.tv_desc_search_journal;
      TextView tvDescSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSearchJournal == null) {
        break missingId;
      }

      id = R.id.tv_title_search_journal;
      TextView tvTitleSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchJournal == null) {
        break missingId;
      }

      // All four children were found by this point. The root is then cast to ConstraintLayout,
      // which fails for any other root type.
      return new ItemSearchJournalBinding((ConstraintLayout) rootView, ivChevron, ivJournal,
          tvDescSearchJournal, tvTitleSearchJournal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
