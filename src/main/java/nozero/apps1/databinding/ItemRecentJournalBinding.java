/*
 * Binds the item_recent_journal layout. Five children are found by id under a LinearLayout root,
 * which is exposed again as mainLayout. inflate builds the tree and always finishes in bind. bind
 * checks the children in order within a labeled block, returning the binding once all are present.
 * Otherwise it breaks to a single throw that reports the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import nozero.apps1.R;

public final class ItemRecentJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivJournal;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearProgressIndicator pbJournal;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvTitle;

  private ItemRecentJournalBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivJournal, @NonNull LinearLayout lnProgress,
      @NonNull LinearLayout mainLayout, @NonNull LinearProgressIndicator pbJournal,
      @NonNull TextView tvPb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivJournal = ivJournal;
    this.lnProgress = lnProgress;
    this.mainLayout = mainLayout;
    this.pbJournal = pbJournal;
    this.tvPb = tvPb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater just for layout params. Attachment is the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentJournalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The only normal exit from this block is a break after a failed lookup. Complete success
    // returns inside it, so the code that follows runs only for a missing view.
    missingId: {
      id = R.id.iv_journal;
      ShapeableImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      id = R.id.ln_progress;
      LinearLayout lnProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnProgress == null) {
        break missingId;
      }

      // The root doubles as mainLayout through a cast rather than a search. It cannot break out; a
      // root of the wrong type throws ClassCastException here, once iv_journal and ln_progress
      // have been found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.pb_journal;
      LinearProgressIndicator pbJournal = ViewBindings.findChildViewById(rootView, id);
      if (pbJournal == null) {
        break missingId;
      }

      // Example: if tv_pb is missing, id is R.id.tv_pb at the break, the message names it, and
      // tv_title is not looked up.
      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecentJournalBinding((LinearLayout) rootView, ivJournal, lnProgress,
          mainLayout, pbJournal, tvPb, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that exact view in the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
