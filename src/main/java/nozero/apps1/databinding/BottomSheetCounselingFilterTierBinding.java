/*
 * Wraps the bottom_sheet_counseling_filter_tier layout in an object whose public final fields hold
 * its seventeen child views, each found once by ID. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere. bind is the only caller of the private constructor
 * and passes each view to it only after a null check, so a returned instance never has a null
 * field. Any missing ID makes bind throw instead of returning.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class BottomSheetCounselingFilterTierBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final View divider;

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
  public final LinearLayout optionType;

  @NonNull
  public final RecyclerView rvDuration;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so instances exist only through bind.
   */
  private BottomSheetCounselingFilterTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChoose, @NonNull View divider, @NonNull ImageView ivCall,
      @NonNull ImageView ivChat, @NonNull ImageView ivVideo, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llVideo, @NonNull LinearLayout optionType,
      @NonNull RecyclerView rvDuration, @NonNull TextView tvCall, @NonNull TextView tvChat,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvTitleDuration,
      @NonNull TextView tvTitleType, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.divider = divider;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivVideo = ivVideo;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llVideo = llVideo;
    this.optionType = optionType;
    this.rvDuration = rvDuration;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleType = tvTitleType;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
   * detached.
   */
  @NonNull
  public static BottomSheetCounselingFilterTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCounselingFilterTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than
    // parent; bind needs that root to search and to cast, and parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_counseling_filter_tier, parent, false);
    // Attaching after inflation keeps root pointing at the inflated view; a null parent with
    // attachToParent true throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception leaves root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCounselingFilterTierBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. With btn_choose and divider
      // both absent, only btn_choose is reported; with only tv_video absent, sixteen lookups
      // succeed before it fails.
      id = R.id.btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.option_type;
      LinearLayout optionType = ViewBindings.findChildViewById(rootView, id);
      if (optionType == null) {
        break missingId;
      }

      id = R.id.rv_duration;
      RecyclerView rvDuration = ViewBindings.findChildViewById(rootView, id);
      if (rvDuration == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new BottomSheetCounselingFilterTierBinding((ConstraintLayout) rootView, btnChoose,
          divider, ivCall, ivChat, ivVideo, llCall, llChat, llVideo, optionType, rvDuration, tvCall,
          tvChat, tvDesc, tvTitle, tvTitleDuration, tvTitleType, tvVideo);
    }
    // Resources.getResourceName gives the package:type/entry form of the ID, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
