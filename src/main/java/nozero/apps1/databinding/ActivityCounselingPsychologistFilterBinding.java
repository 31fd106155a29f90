/*
 * Wraps the views of the activity_counseling_psychologist_filter layout in typed, final fields so
 * callers reach each one without their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind can also be called directly on a tree that is already inflated.
 * It finds every required child by id in a fixed order and passes them to the private constructor.
 * If any required id is absent, bind throws a NullPointerException naming the first missing id, so
 * a binding it returns has every field set.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Each public field refers to a descendant of the root found by id; apart from these references
 * the binding keeps no state, and nothing here changes after construction.
 */
public final class ActivityCounselingPsychologistFilterBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which casts it to LinearLayout; a layout whose root is any other
   * class makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, not Button, because the field type must match the view class in the
   * layout; findChildViewById is generic, so a mismatch surfaces as a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etMoreOption;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout lnMoreOption;

  /**
   * This and the other two RecyclerView fields are only located here; nothing in this class sets
   * an adapter or layout manager, so the caller must do it before the lists show anything.
   */
  @NonNull
  public final RecyclerView rvDurationFilter;

  @NonNull
  public final RecyclerView rvPackageFilter;

  @NonNull
  public final RecyclerView rvTopicFilter;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLabelDuration;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvPsychologistJunior;

  @NonNull
  public final TextView tvPsychologistSenior;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSizeMoreOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Required like every other field: a layout that lacks view_counseling_package_empty makes bind
   * throw, even though the view's name suggests it is only shown in an empty state.
   */
  @NonNull
  public final LinearLayout viewCounselingPackageEmpty;

  /**
   * Private so that only bind, after checking each view for null, can create a binding; the
   * argument order here must match the call at the end of bind, since many arguments share a type
   * and a swap would still compile.
   */
  private ActivityCounselingPsychologistFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSearch, @NonNull EditText etMoreOption,
      @NonNull ImageView ivCall, @NonNull ImageView ivChat, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llChat, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout lnMoreOption, @NonNull RecyclerView rvDurationFilter,
      @NonNull RecyclerView rvPackageFilter, @NonNull RecyclerView rvTopicFilter,
      @NonNull TextView tvBasic, @NonNull TextView tvCall, @NonNull TextView tvChat,
      @NonNull TextView tvLabelDuration, @NonNull TextView tvPremium, @NonNull TextView tvProfile,
      @NonNull TextView tvPsychologistJunior, @NonNull TextView tvPsychologistSenior,
      @NonNull TextView tvReset, @NonNull TextView tvSizeMoreOption, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo, @NonNull LinearLayout viewCounselingPackageEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etMoreOption = etMoreOption;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivVideo = ivVideo;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llVideo = llVideo;
    this.lnMoreOption = lnMoreOption;
    this.rvDurationFilter = rvDurationFilter;
    this.rvPackageFilter = rvPackageFilter;
    this.rvTopicFilter = rvTopicFilter;
    this.tvBasic = tvBasic;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvLabelDuration = tvLabelDuration;
    this.tvPremium = tvPremium;
    this.tvProfile = tvProfile;
    this.tvPsychologistJunior = tvPsychologistJunior;
    this.tvPsychologistSenior = tvPsychologistSenior;
    this.tvReset = tvReset;
    this.tvSizeMoreOption = tvSizeMoreOption;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.viewCounselingPackageEmpty = viewCounselingPackageEmpty;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build LayoutParams from and the root's
   * layout_ attributes in the XML are not applied until the root is added somewhere.
   */
  @NonNull
  public static ActivityCounselingPsychologistFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounselingPsychologistFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent is still used to build the root's LayoutParams, and bind must receive the
    // layout root to find its children.
    View root = inflater.inflate(R.layout.activity_counseling_psychologist_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 26 lookups with ViewBindings.findChildViewById, which searches the descendants of
   * rootView. Each step assigns id before its lookup, so after a failed lookup id still holds the
   * missing view's id.
   */
  @NonNull
  public static ActivityCounselingPsychologistFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so the code after it runs only when some lookup breaks out.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btn_back is found but btn_search is not, the break leaves id equal to
      // R.id.btn_search, and the message after the block names btn_search rather than any later
      // missing view.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_more_option;
      EditText etMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (etMoreOption == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ln_more_option;
      LinearLayout lnMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (lnMoreOption == null) {
        break missingId;
      }

      id = R.id.rv_duration_filter;
      RecyclerView rvDurationFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvDurationFilter == null) {
        break missingId;
      }

      id = R.id.rv_package_filter;
      RecyclerView rvPackageFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageFilter == null) {
        break missingId;
      }

      id = R.id.rv_topic_filter;
      RecyclerView rvTopicFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicFilter == null) {
        break missingId;
      }

      id = R.id.tv_basic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_label_duration;
      TextView tvLabelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDuration == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_psychologist_junior;
      TextView tvPsychologistJunior = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologistJunior == null) {
        break missingId;
      }

      id = R.id.tv_psychologist_senior;
      TextView tvPsychologistSenior = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologistSenior == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_counseling_package_empty;
      LinearLayout viewCounselingPackageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewCounselingPackageEmpty == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root cast still assumes the layout's root
      // element is a LinearLayout.
      return new ActivityCounselingPsychologistFilterBinding((LinearLayout) rootView, btnBack,
          btnSearch, etMoreOption, ivCall, ivChat, ivVideo, llCall, llChat, llVideo, lnMoreOption,
          rvDurationFilter, rvPackageFilter, rvTopicFilter, tvBasic, tvCall, tvChat,
          tvLabelDuration, tvPremium, tvProfile, tvPsychologistJunior, tvPsychologistSenior,
          tvReset, tvSizeMoreOption, tvTitle, tvVideo, viewCounselingPackageEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like id/btn_search instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; it signals that the layout and this
    // binding disagree, not a runtime condition to recover from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
