/*
 * Gives typed access to the four views of the bottom_sheet_option_journal layout: a title, a
 * divider and two LinearLayout rows. inflate creates the tree and passes it to bind. bind either
 * finds all four views or throws, naming the first ID it could not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class BottomSheetOptionJournalBinding implements ViewBinding {
  /**
   * Returned by getRoot, which gives callers the whole sheet content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llDeleteJournal;

  @NonNull
  public final LinearLayout llEditJournal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind, after its null checks, creates instances.
   */
  private BottomSheetOptionJournalBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llDeleteJournal, @NonNull LinearLayout llEditJournal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.llDeleteJournal = llDeleteJournal;
    this.llEditJournal = llEditJournal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOptionJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled here by hand, so the inflated root is what bind receives. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_option_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionJournalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are checked in order: divider, ll_delete_journal, ll_edit_journal, tv_title. A break
    // leaves id set to the ID that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_delete_journal;
      LinearLayout llDeleteJournal = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteJournal == null) {
        break missingId;
      }

      id = R.id.ll_edit_journal;
      LinearLayout llEditJournal = ViewBindings.findChildViewById(rootView, id);
      if (llEditJournal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException once all four lookups have passed.
      return new BottomSheetOptionJournalBinding((LinearLayout) rootView, divider, llDeleteJournal,
          llEditJournal, tvTitle);
    }
    // For example, a layout without ll_edit_journal produces a message ending in that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
