/*
 * Binds the recent-journal screen. inflate produces the layout's LinearLayout root, and bind
 * resolves a back control, a RecyclerView and a title TextView beneath it, throwing with the
 * resource name of the first id it cannot find. lnBottom needs no lookup, so it and getRoot always
 * return the same object.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityRecentJournalAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final RecyclerView rvRecentJournal;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecentJournalAllBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout lnBottom,
      @NonNull RecyclerView rvRecentJournal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lnBottom = lnBottom;
    this.rvRecentJournal = rvRecentJournal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentJournalAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentJournalAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root for bind; the explicit attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recent_journal_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentJournalAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Only three ids are looked up; a break leaves id at the one that failed.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root view itself is the bottom layout.
      LinearLayout lnBottom = (LinearLayout) rootView;

      id = R.id.rv_recent_journal;
      RecyclerView rvRecentJournal = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentJournal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as lnBottom; the earlier cast has already
      // guaranteed it is a LinearLayout.
      return new ActivityRecentJournalAllBinding((LinearLayout) rootView, btnBack, lnBottom,
          rvRecentJournal, tvTitle);
    }
    // Runs only after a break, turning id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
