/*
 * Keeps typed references to the views of activity_counseling_instant_psychologist_swipe, including
 * a ViewPager2 and a FinitePagerContainer, under a ConstraintLayout root. inflate builds the tree
 * detached, attaches it on request and passes it to bind, which looks up each id in turn and
 * throws on the first absent one rather than building a partial binding.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.saeed.infiniteflow.lib.FinitePagerContainer;

import nozero.apps1.R;

public final class ActivityCounselingInstantPsychologistSwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack is typed as a RelativeLayout, so the view under btn_back must be one, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final FinitePagerContainer pagerContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCounselingInstantPsychologistSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageButton btnInfo,
      @NonNull FinitePagerContainer pagerContainer, @NonNull LinearLayout toolbar,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.pagerContainer = pagerContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounselingInstantPsychologistSwipeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingInstantPsychologistSwipeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_counseling_instant_psychologist_swipe, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounselingInstantPsychologistSwipeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break skips the remaining lookups and the return; for example, if pager_container is
    // missing, toolbar, tv_title and view_pager are never looked up and id names pager_container.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.pager_container;
      FinitePagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; rootView must be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityCounselingInstantPsychologistSwipeBinding((ConstraintLayout) rootView, btnBack,
          btnInfo, pagerContainer, toolbar, tvTitle, viewPager);
    }
    // Converts the failed id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
