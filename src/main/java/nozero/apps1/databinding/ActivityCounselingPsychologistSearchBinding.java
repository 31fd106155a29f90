/*
 * Binds the activity_counseling_psychologist_search layout to seven typed child fields under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up each child
 * by id in field order. bind then either builds the binding or throws a NullPointerException
 * naming the first missing id, so an instance it returns has every field set.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityCounselingPsychologistSearchBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout; a root of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final RecyclerView rvPsychologist;

  /**
   * Found by R.id.toolbar but typed as a plain LinearLayout, so no toolbar widget methods are
   * available through this field.
   */
  @NonNull
  public final LinearLayout toolbar;

  private ActivityCounselingPsychologistSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchEmpty,
      @NonNull RecyclerView rvPsychologist, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.llSearchEmpty = llSearchEmpty;
    this.rvPsychologist = rvPsychologist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounselingPsychologistSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the one-argument form, the inflater itself never attaches. When attachToParent is true,
   * parent must be non-null because the root is then added with addView.
   */
  @NonNull
  public static ActivityCounselingPsychologistSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_counseling_psychologist_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounselingPsychologistSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Left only by break, since the block ends in a return. Example: if et_search and iv_back
    // exist but iv_clear does not, id stays R.id.iv_clear and the exception names it.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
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

      return new ActivityCounselingPsychologistSearchBinding((ConstraintLayout) rootView, etSearch,
          ivBack, ivClear, llSearch, llSearchEmpty, rvPsychologist, toolbar);
    }
    // Converts the remaining id into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
