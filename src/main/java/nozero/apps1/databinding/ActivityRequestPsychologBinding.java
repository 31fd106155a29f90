/*
 * Holds typed references to the views of the activity_request_psycholog layout, so callers need no
 * per-view lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each of the thirteen required children by ID and hands them, with the root, to the private
 * constructor. bind is the only code that constructs an instance, so once an instance exists every
 * public field is non-null. A missing child or a root of the wrong type makes bind throw rather
 * than return a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityRequestPsychologBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; every child field below was found under
   * this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout rlSearchFilled;

  @NonNull
  public final RecyclerView rvFilterDay;

  @NonNull
  public final RecyclerView rvPsychologist;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePsychologist;

  /**
   * Only bind calls this, after every lookup has succeeded, and it just stores the references.
   * Arguments are matched by position, and several share a type (the two RecyclerViews, the four
   * TextViews), so swapping two of them would still compile.
   */
  private ActivityRequestPsychologBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnNext, @NonNull RelativeLayout btnSearch,
      @NonNull CardView cardBottom, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout rlSearchFilled, @NonNull RecyclerView rvFilterDay,
      @NonNull RecyclerView rvPsychologist, @NonNull LinearLayout toolbar,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearchReset, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePsychologist) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
    this.cardBottom = cardBottom;
    this.imgEmpty = imgEmpty;
    this.rlSearchFilled = rlSearchFilled;
    this.rvFilterDay = rvFilterDay;
    this.rvPsychologist = rvPsychologist;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvSearchReset = tvSearchReset;
    this.tvTitle = tvTitle;
    this.tvTitlePsychologist = tvTitlePsychologist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPsychologBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPsychologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is always false
    // here and done by hand below, so the root handed to bind is the inflated layout, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_request_psycholog, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPsychologBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in this
    // order. For example, if both btn_next and tv_title are absent, only btn_next is reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search_filled;
      RelativeLayout rlSearchFilled = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchFilled == null) {
        break missingId;
      }

      id = R.id.rv_filter_day;
      RecyclerView rvFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterDay == null) {
        break missingId;
      }

      id = R.id.rv_psychologist;
      RecyclerView rvPsychologist = ViewBindings.findChildViewById(rootView, id);
      if (rvPsychologist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_reset;
      TextView tvSearchReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_psychologist;
      TextView tvTitlePsychologist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePsychologist == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when all children were found.
      return new ActivityRequestPsychologBinding((ConstraintLayout) rootView, btnBack, btnNext,
          btnSearch, cardBottom, imgEmpty, rlSearchFilled, rvFilterDay, rvPsychologist, toolbar,
          tvEmpty, tvSearchReset, tvTitle, tvTitlePsychologist);
    }
    // getResourceName returns the full name, such as nozero.apps1:id/btn_back, so the message
    // shows the ID's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
