/*
 * Gives typed access to the child views of the fragment_journal layout, so callers get them
 * without repeated id lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds each required child by id in a fixed order, then passes
 * them all to the private constructor. A binding exists only if all twenty-eight child views are
 * found; otherwise bind throws a NullPointerException naming the first missing resource. The root
 * itself must be a LinearLayout, and getRoot returns it.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import nozero.apps1.R;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * one view tree it was built from; inflating again gives a new binding rather than updating this
 * one.
 */
public final class FragmentJournalBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though named like a button, so click handling goes through the
   * ordinary View listener methods.
   */
  @NonNull
  public final TextView btnAllRecentJournal;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final View dividerDailyJournal;

  @NonNull
  public final View dividerHistory;

  @NonNull
  public final ShapeableImageView ivDailyJournal;

  @NonNull
  public final ImageView ivIcRefresh;

  @NonNull
  public final ImageView ivIcRight;

  /**
   * Typed as a RelativeLayout, not an image view, so image-setting methods are not available on
   * this field.
   */
  @NonNull
  public final RelativeLayout ivProfile;

  @NonNull
  public final RelativeLayout ivSearch;

  @NonNull
  public final LinearLayout lnRefresh;

  /**
   * The scroll container is bound like any other child, so it must also appear among the root's
   * descendants for bind to succeed.
   */
  @NonNull
  public final NestedScrollView nsJournal;

  @NonNull
  public final RecyclerView recycleJournal;

  @NonNull
  public final RecyclerView rvRecentJournal;

  @NonNull
  public final LinearLayout shimmerCategoryJournal;

  @NonNull
  public final LinearLayout shimmerRecentJournal;

  @NonNull
  public final TextView tvDescHistoryJournal;

  @NonNull
  public final TextView tvDescTopicJournal;

  @NonNull
  public final TextView tvGagal;

  @NonNull
  public final TextView tvPagesDailyJournal;

  @NonNull
  public final TextView tvProgressDailyJournal;

  @NonNull
  public final TextView tvTitleDailyJournal;

  @NonNull
  public final TextView tvTitleHistoryJournal;

  @NonNull
  public final TextView tvTitleRecentJournal;

  @NonNull
  public final TextView tvTitleTopicJournal;

  @NonNull
  public final RelativeLayout viewDailyJournal;

  @NonNull
  public final LinearLayout viewRecentJournal;

  @NonNull
  public final LinearLayout viewTopicJournal;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling; the constructor itself does no checking and only stores the references.
   */
  private FragmentJournalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllRecentJournal, @NonNull LinearLayout btnHistory,
      @NonNull Button btnRefresh, @NonNull View dividerDailyJournal, @NonNull View dividerHistory,
      @NonNull ShapeableImageView ivDailyJournal, @NonNull ImageView ivIcRefresh,
      @NonNull ImageView ivIcRight, @NonNull RelativeLayout ivProfile,
      @NonNull RelativeLayout ivSearch, @NonNull LinearLayout lnRefresh,
      @NonNull NestedScrollView nsJournal, @NonNull RecyclerView recycleJournal,
      @NonNull RecyclerView rvRecentJournal, @NonNull LinearLayout shimmerCategoryJournal,
      @NonNull LinearLayout shimmerRecentJournal, @NonNull TextView tvDescHistoryJournal,
      @NonNull TextView tvDescTopicJournal, @NonNull TextView tvGagal,
      @NonNull TextView tvPagesDailyJournal, @NonNull TextView tvProgressDailyJournal,
      @NonNull TextView tvTitleDailyJournal, @NonNull TextView tvTitleHistoryJournal,
      @NonNull TextView tvTitleRecentJournal, @NonNull TextView tvTitleTopicJournal,
      @NonNull RelativeLayout viewDailyJournal, @NonNull LinearLayout viewRecentJournal,
      @NonNull LinearLayout viewTopicJournal) {
    this.rootView = rootView;
    this.btnAllRecentJournal = btnAllRecentJournal;
    this.btnHistory = btnHistory;
    this.btnRefresh = btnRefresh;
    this.dividerDailyJournal = dividerDailyJournal;
    this.dividerHistory = dividerHistory;
    this.ivDailyJournal = ivDailyJournal;
    this.ivIcRefresh = ivIcRefresh;
    this.ivIcRight = ivIcRight;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.lnRefresh = lnRefresh;
    this.nsJournal = nsJournal;
    this.recycleJournal = recycleJournal;
    this.rvRecentJournal = rvRecentJournal;
    this.shimmerCategoryJournal = shimmerCategoryJournal;
    this.shimmerRecentJournal = shimmerRecentJournal;
    this.tvDescHistoryJournal = tvDescHistoryJournal;
    this.tvDescTopicJournal = tvDescTopicJournal;
    this.tvGagal = tvGagal;
    this.tvPagesDailyJournal = tvPagesDailyJournal;
    this.tvProgressDailyJournal = tvProgressDailyJournal;
    this.tvTitleDailyJournal = tvTitleDailyJournal;
    this.tvTitleHistoryJournal = tvTitleHistoryJournal;
    this.tvTitleRecentJournal = tvTitleRecentJournal;
    this.tvTitleTopicJournal = tvTitleTopicJournal;
    this.viewDailyJournal = viewDailyJournal;
    this.viewRecentJournal = viewRecentJournal;
    this.viewTopicJournal = viewTopicJournal;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which matches the cast made in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For when there is no parent: equivalent to inflate(inflater, null, false), so the root gets no
   * layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added to it directly.
   */
  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    // Attaching happens before bind runs, so if a lookup in bind fails, the root has already been
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree contains the required ids; the result wraps that
   * same tree and creates no views.
   */
  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the error path with id still holding the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is reported. For example, if btn_history and tv_gagal are both missing, the
      // message names btn_history.
      id = R.id.btn_all_recent_journal;
      // findChildViewById returns null when no descendant of rootView has this id. The result is
      // assigned to the declared type unchecked, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      TextView btnAllRecentJournal = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRecentJournal == null) {
        break missingId;
      }

      id = R.id.btn_history;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.divider_daily_journal;
      View dividerDailyJournal = ViewBindings.findChildViewById(rootView, id);
      if (dividerDailyJournal == null) {
        break missingId;
      }

      id = R.id.divider_history;
      View dividerHistory = ViewBindings.findChildViewById(rootView, id);
      if (dividerHistory == null) {
        break missingId;
      }

      id = R.id.iv_daily_journal;
      ShapeableImageView ivDailyJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyJournal == null) {
        break missingId;
      }

      id = R.id.iv_ic_refresh;
      ImageView ivIcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivIcRefresh == null) {
        break missingId;
      }

      id = R.id.iv_ic_right;
      ImageView ivIcRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIcRight == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      RelativeLayout ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_search;
      RelativeLayout ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ln_refresh;
      LinearLayout lnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lnRefresh == null) {
        break missingId;
      }

      id = R.id.ns_journal;
      NestedScrollView nsJournal = ViewBindings.findChildViewById(rootView, id);
      if (nsJournal == null) {
        break missingId;
      }

      id = R.id.recycle_journal;
      RecyclerView recycleJournal = ViewBindings.findChildViewById(rootView, id);
      if (recycleJournal == null) {
        break missingId;
      }

      id = R.id.rv_recent_journal;
      RecyclerView rvRecentJournal = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentJournal == null) {
        break missingId;
      }

      id = R.id.shimmer_category_journal;
      LinearLayout shimmerCategoryJournal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryJournal == null) {
        break missingId;
      }

      id = R.id.shimmer_recent_journal;
      LinearLayout shimmerRecentJournal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecentJournal == null) {
        break missingId;
      }

      id = R.id.tv_desc_history_journal;
      TextView tvDescHistoryJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHistoryJournal == null) {
        break missingId;
      }

      id = R.id.tv_desc_topic_journal;
      TextView tvDescTopicJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTopicJournal == null) {
        break missingId;
      }

      // Like every lookup in this block, this one is required; one absent view is enough to make
      // the whole binding fail.
      id = R.id.tv_gagal;
      TextView tvGagal = ViewBindings.findChildViewById(rootView, id);
      if (tvGagal == null) {
        break missingId;
      }

      id = R.id.tv_pages_daily_journal;
      TextView tvPagesDailyJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvPagesDailyJournal == null) {
        break missingId;
      }

      id = R.id.tv_progress_daily_journal;
      TextView tvProgressDailyJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDailyJournal == null) {
        break missingId;
      }

      id = R.id.tv_title_daily_journal;
      TextView tvTitleDailyJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyJournal == null) {
        break missingId;
      }

      id = R.id.tv_title_history_journal;
      TextView tvTitleHistoryJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistoryJournal == null) {
        break missingId;
      }

      id = R.id.tv_title_recent_journal;
      TextView tvTitleRecentJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecentJournal == null) {
        break missingId;
      }

      id = R.id.tv_title_topic_journal;
      TextView tvTitleTopicJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopicJournal == null) {
        break missingId;
      }

      id = R.id.view_daily_journal;
      RelativeLayout viewDailyJournal = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyJournal == null) {
        break missingId;
      }

      id = R.id.view_recent_journal;
      LinearLayout viewRecentJournal = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentJournal == null) {
        break missingId;
      }

      id = R.id.view_topic_journal;
      LinearLayout viewTopicJournal = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicJournal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root class
      // throws ClassCastException here, after all the children were found.
      return new FragmentJournalBinding((LinearLayout) rootView, btnAllRecentJournal, btnHistory,
          btnRefresh, dividerDailyJournal, dividerHistory, ivDailyJournal, ivIcRefresh, ivIcRight,
          ivProfile, ivSearch, lnRefresh, nsJournal, recycleJournal, rvRecentJournal,
          shimmerCategoryJournal, shimmerRecentJournal, tvDescHistoryJournal, tvDescTopicJournal,
          tvGagal, tvPagesDailyJournal, tvProgressDailyJournal, tvTitleDailyJournal,
          tvTitleHistoryJournal, tvTitleRecentJournal, tvTitleTopicJournal, viewDailyJournal,
          viewRecentJournal, viewTopicJournal);
    }
    // getResourceName turns the numeric id back into its package-qualified name of the form
    // package:type/entry, so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error, when the layout lacks one of the
    // ids required here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
