/*
 * Holds typed references to the views of the activity_search_journal layout, so callers reach them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up nine child views by id in a fixed order and hands them, with the root, to
 * the private constructor. The fields are final and set once, and a required view that cannot be
 * found stops construction with an exception rather than leaving a field null.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivitySearchJournalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared type decides the cast that bind applies
   * to the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final EditText etSearchJournal;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RecyclerView rvSearchJournal;

  @NonNull
  public final LinearLayout shimmerSearchJournal;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final ConstraintLayout viewSearch;

  /**
   * Private, so bind is the only caller, and by then every argument has already been checked for
   * null.
   */
  private ActivitySearchJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnDelete,
      @NonNull EditText etSearchJournal, @NonNull ImageView ivResult,
      @NonNull RecyclerView rvSearchJournal, @NonNull LinearLayout shimmerSearchJournal,
      @NonNull Toolbar toolbar, @NonNull TextView tvResult, @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.etSearchJournal = etSearchJournal;
    this.ivResult = ivResult;
    this.rvSearchJournal = rvSearchJournal;
    this.shimmerSearchJournal = shimmerSearchJournal;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root has no parent to take layout params from and stays
   * detached.
   */
  @NonNull
  public static ActivitySearchJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself rather than parent, which is what bind
    // needs; attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_search_journal, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it; the view
    // is added before bind runs, so it is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchJournalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // The lookups run in this order, so only the first absent id is reported: with btn_back and
    // tv_result both missing, the message names btn_back.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_search_journal;
      EditText etSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (etSearchJournal == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.rv_search_journal;
      RecyclerView rvSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchJournal == null) {
        break missingId;
      }

      id = R.id.shimmer_search_journal;
      LinearLayout shimmerSearchJournal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchJournal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.view_search;
      ConstraintLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the layout's root element must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySearchJournalBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          etSearchJournal, ivResult, rvSearchJournal, shimmerSearchJournal, toolbar, tvResult,
          viewSearch);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_result gives a message
    // ending in id/iv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
