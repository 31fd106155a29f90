/*
 * Binds the activity_bubble_breath layout to typed fields. inflate builds the view tree from the
 * layout resource, and bind looks up twenty-three child views by ID. The private constructor
 * stores those views next to the CoordinatorLayout root. Instances come only from bind, which
 * either returns an object with every field set or throws, so callers never see a half-filled
 * binding. The object holds only references to views owned by their hierarchy, with no other
 * state, and getRoot returns the root.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityBubbleBreathBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is fixed by the cast in bind, so a layout whose root is
   * not a CoordinatorLayout fails there instead of producing a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so any kind of view carrying bg_backsound passes the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View bgBacksound;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RelativeLayout btnInfo;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final LinearLayout lnBacksound;

  @NonNull
  public final LinearLayout lnScroll;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final ProgressBar pbBubble;

  @NonNull
  public final RelativeLayout rlBubble;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final SeekBar seekSound;

  @NonNull
  public final Switch switchSound;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvKombinasi;

  @NonNull
  public final TextView tvPilih;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it runs only after every lookup in bind has succeeded. Arguments follow the same
   * order as the fields and lookups, and swapping two of the same type, such as two TextViews,
   * would still compile but bind the wrong views.
   */
  private ActivityBubbleBreathBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgBacksound, @NonNull RelativeLayout btnBack, @NonNull Button btnCancel,
      @NonNull RelativeLayout btnInfo, @NonNull Button btnNext, @NonNull ImageView btnPlay,
      @NonNull ImageView imgBubble, @NonNull ImageView imgSound, @NonNull LinearLayout lnBacksound,
      @NonNull LinearLayout lnScroll, @NonNull LinearLayout lnSound, @NonNull LinearLayout lnTop,
      @NonNull ProgressBar pbBubble, @NonNull RelativeLayout rlBubble, @NonNull RecyclerView rvSound,
      @NonNull SeekBar seekSound, @NonNull Switch switchSound, @NonNull TextView tvBack,
      @NonNull TextView tvCenter, @NonNull TextView tvKombinasi, @NonNull TextView tvPilih,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgBacksound = bgBacksound;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.imgBubble = imgBubble;
    this.imgSound = imgSound;
    this.lnBacksound = lnBacksound;
    this.lnScroll = lnScroll;
    this.lnSound = lnSound;
    this.lnTop = lnTop;
    this.pbBubble = pbBubble;
    this.rlBubble = rlBubble;
    this.rvSound = rvSound;
    this.seekSound = seekSound;
    this.switchSound = switchSound;
    this.tvBack = tvBack;
    this.tvCenter = tvCenter;
    this.tvKombinasi = tvKombinasi;
    this.tvPilih = tvPilih;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast to use the
   * root's own methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityBubbleBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBubbleBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs for its CoordinatorLayout cast. Parent is still passed so the root's layout
    // params are generated for that container.
    View root = inflater.inflate(R.layout.activity_bubble_breath, parent, false);
    // Attaching by hand gives the same tree as attachToRoot true, while root stays the value
    // handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only when all are found.
   * The first missing ID stops the search.
   */
  @NonNull
  public static ActivityBubbleBreathBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. The return at the
    // end of the block is the only path that skips the throw.
    missingId: {
      id = R.id.bg_backsound;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the ID.
      View bgBacksound = ViewBindings.findChildViewById(rootView, id);
      if (bgBacksound == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The generic result is cast to the declared type on assignment. A view with this ID but of
      // another class therefore fails with ClassCastException, not the missing-view message.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_info;
      RelativeLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.img_bubble;
      ImageView imgBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgBubble == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.ln_backsound;
      LinearLayout lnBacksound = ViewBindings.findChildViewById(rootView, id);
      if (lnBacksound == null) {
        break missingId;
      }

      id = R.id.ln_scroll;
      LinearLayout lnScroll = ViewBindings.findChildViewById(rootView, id);
      if (lnScroll == null) {
        break missingId;
      }

      id = R.id.ln_sound;
      LinearLayout lnSound = ViewBindings.findChildViewById(rootView, id);
      if (lnSound == null) {
        break missingId;
      }

      id = R.id.ln_top;
      LinearLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      id = R.id.pb_bubble;
      ProgressBar pbBubble = ViewBindings.findChildViewById(rootView, id);
      if (pbBubble == null) {
        break missingId;
      }

      id = R.id.rl_bubble;
      RelativeLayout rlBubble = ViewBindings.findChildViewById(rootView, id);
      if (rlBubble == null) {
        break missingId;
      }

      id = R.id.rv_sound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.seek_sound;
      SeekBar seekSound = ViewBindings.findChildViewById(rootView, id);
      if (seekSound == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      Switch switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_kombinasi;
      TextView tvKombinasi = ViewBindings.findChildViewById(rootView, id);
      if (tvKombinasi == null) {
        break missingId;
      }

      id = R.id.tv_pilih;
      TextView tvPilih = ViewBindings.findChildViewById(rootView, id);
      if (tvPilih == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass. A layout root of any type other than
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityBubbleBreathBinding((CoordinatorLayout) rootView, bgBacksound, btnBack,
          btnCancel, btnInfo, btnNext, btnPlay, imgBubble, imgSound, lnBacksound, lnScroll,
          lnSound, lnTop, pbBubble, rlBubble, rvSound, seekSound, switchSound, tvBack, tvCenter,
          tvKombinasi, tvPilih, tvTimer, tvTitle);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, if tv_timer
    // is absent, every earlier lookup has passed, id equals R.id.tv_timer, and getResourceName
    // turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent. Fixing it may reveal the
    // next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
