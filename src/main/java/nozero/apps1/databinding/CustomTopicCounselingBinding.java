/*
 * Wraps the view tree of the custom_topic_counseling layout in an object whose final public fields
 * point straight at its eleven named children, so callers do not repeat ID lookups. Either inflate
 * overload builds the tree from the layout and hands its root to bind. bind looks up every
 * required child in a fixed order and either returns a fully populated instance or throws, naming
 * the first child it could not find. The constructor is private, so instances come only from
 * inflate or bind, and each one reflects the tree it was bound to.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomTopicCounselingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that type; getRoot
   * returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMoreOption;

  @NonNull
  public final ImageView ivIconChooseCounseling;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoreOption;

  @NonNull
  public final TextView tvSizeMoreOption;

  @NonNull
  public final TextView tvTitle;

  private CustomTopicCounselingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnNext, @NonNull View divider,
      @NonNull EditText etMoreOption, @NonNull ImageView ivIconChooseCounseling,
      @NonNull LinearLayout llTopic, @NonNull RecyclerView rvTopic, @NonNull TextView tvDesc,
      @NonNull TextView tvMoreOption, @NonNull TextView tvSizeMoreOption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.divider = divider;
    this.etMoreOption = etMoreOption;
    this.ivIconChooseCounseling = ivIconChooseCounseling;
    this.llTopic = llTopic;
    this.rvTopic = rvTopic;
    this.tvDesc = tvDesc;
    this.tvMoreOption = tvMoreOption;
    this.tvSizeMoreOption = tvSizeMoreOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into layout params and the view
   * is not attached; the caller must place getRoot() in a container itself.
   */
  @NonNull
  public static CustomTopicCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTopicCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes produce matching layout params.
    // Attaching is done by hand below, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.custom_topic_counseling, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTopicCounselingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup jumps past the constructor call to the exception code, with id still
    // holding the ID just tried. If btn_back and btn_next are found but divider is not, id equals
    // R.id.divider when the block is left.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_more_option;
      EditText etMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (etMoreOption == null) {
        break missingId;
      }

      id = R.id.iv_icon_choose_counseling;
      ImageView ivIconChooseCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChooseCounseling == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more_option;
      TextView tvMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_size_more_option;
      TextView tvSizeMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomTopicCounselingBinding((ConstraintLayout) rootView, btnBack, btnNext,
          divider, etMoreOption, ivIconChooseCounseling, llTopic, rvTopic, tvDesc, tvMoreOption,
          tvSizeMoreOption, tvTitle);
    }
    // Turns the numeric ID into its full resource name, such as nozero.apps1:id/divider, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
