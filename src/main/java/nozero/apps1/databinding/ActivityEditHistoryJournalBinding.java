package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

/**
 * Binds activity_edit_history_journal: a written journal entry with its reactions to edit and save.
 */
public final class ActivityEditHistoryJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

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

  /**
   * Private, so a binding exists only once all seven views have been found.
   */
  private ActivityEditHistoryJournalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSave, @NonNull ImageView ivJournal,
      @NonNull RecyclerView recycleReaction, @NonNull ShimmerFrameLayout shimmerReaction,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.ivJournal = ivJournal;
    this.recycleReaction = recycleReaction;
    this.shimmerReaction = shimmerReaction;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHistoryJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHistoryJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only supplies layout params. The
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_history_journal, parent, false);
    // Asking to attach with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHistoryJournalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Any missing view breaks straight to the error below. Views are checked in the order listed,
    // and only the first missing one is reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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
      // A view of another class under this id throws ClassCastException here instead of taking the
      // missing-view path.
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

      // The root of activity_edit_history_journal must be a LinearLayout, or this cast throws.
      return new ActivityEditHistoryJournalBinding((LinearLayout) rootView, btnBack, btnSave,
          ivJournal, recycleReaction, shimmerReaction, tvDate, tvTitle);
    }
    // The resource name is resolved only on failure, so a successful bind never looks it up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
