/*
 * Gives typed access to the views of the bottom_sheet_info_journal layout. Both inflate overloads
 * build the view tree and pass it to bind, which finds each required child by ID, stops at the
 * first one that is absent, and otherwise builds the single immutable instance. bind can also be
 * called on its own for a tree that was inflated elsewhere.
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

import nozero.apps1.R;

public final class BottomSheetInfoJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivInfo;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final TextView tvInfoGoal;

  @NonNull
  public final TextView tvInfoMotivation;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitleInfoGoal;

  @NonNull
  public final TextView tvTitleInfoMotivation;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private BottomSheetInfoJournalBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivInfo, @NonNull LinearLayout lnInfo,
      @NonNull TextView tvInfoGoal, @NonNull TextView tvInfoMotivation,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvPage, @NonNull TextView tvTitleInfoGoal,
      @NonNull TextView tvTitleInfoMotivation) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivInfo = ivInfo;
    this.lnInfo = lnInfo;
    this.tvInfoGoal = tvInfoGoal;
    this.tvInfoMotivation = tvInfoMotivation;
    this.tvInfoTitle = tvInfoTitle;
    this.tvPage = tvPage;
    this.tvTitleInfoGoal = tvTitleInfoGoal;
    this.tvTitleInfoMotivation = tvTitleInfoMotivation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInfoJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInfoJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added afterwards, so the returned
    // root is the layout's own root and not the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_info_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInfoJournalBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being searched for, so after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block. The return inside runs only when all lookups
    // succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ShapeableImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // This is a cast, not a search: a root that is not a LinearLayout throws ClassCastException
      // here, before the remaining IDs are checked.
      LinearLayout lnInfo = (LinearLayout) rootView;

      id = R.id.tv_info_goal;
      TextView tvInfoGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoGoal == null) {
        break missingId;
      }

      id = R.id.tv_info_motivation;
      TextView tvInfoMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMotivation == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title_info_goal;
      TextView tvTitleInfoGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfoGoal == null) {
        break missingId;
      }

      id = R.id.tv_title_info_motivation;
      TextView tvTitleInfoMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfoMotivation == null) {
        break missingId;
      }

      return new BottomSheetInfoJournalBinding((LinearLayout) rootView, divider, ivInfo, lnInfo,
          tvInfoGoal, tvInfoMotivation, tvInfoTitle, tvPage, tvTitleInfoGoal,
          tvTitleInfoMotivation);
    }
    // For example, if tv_page is absent, id still holds R.id.tv_page and the message ends with its
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
