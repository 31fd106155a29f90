/*
 * Holds typed references to the views of the activity_play_meditation layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every required child by id and either hands the whole set to the private constructor or
 * throws an exception naming the first id it could not find. Because every field is final and set
 * exactly once, a binding never holds a partial set of views. Callers read the views from the
 * public fields and use getRoot to place the hierarchy on screen.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Instances exist only through bind, since the constructor is private, so holding one means every
 * listed view was found under the root.
 */
public final class ActivityPlayMeditationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View bgBacksound;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnForwards;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final LinearLayout lnBacksound;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final LinearLayout lnDetailMusic;

  @NonNull
  public final LinearLayout lnScroll;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final ConstraintLayout rvBack;

  @NonNull
  public final RelativeLayout rvBackground;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekSound;

  @NonNull
  public final Switch switchSound;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvKombinasi;

  @NonNull
  public final TextView tvMusicEnd;

  @NonNull
  public final TextView tvMusicStart;

  @NonNull
  public final TextView tvPilih;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSwicth;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlayMeditationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgBacksound, @NonNull RelativeLayout btnBack, @NonNull ImageView btnBackward,
      @NonNull Button btnCancel, @NonNull ImageView btnForwards, @NonNull Button btnNext,
      @NonNull ImageView btnPlay, @NonNull ImageView imgSound, @NonNull ImageView ivMeditation,
      @NonNull LinearLayout lnBacksound, @NonNull LinearLayout lnBottom,
      @NonNull LinearLayout lnDetailMusic, @NonNull LinearLayout lnScroll,
      @NonNull LinearLayout lnSound, @NonNull ConstraintLayout rvBack,
      @NonNull RelativeLayout rvBackground, @NonNull RecyclerView rvSound, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekSound, @NonNull Switch switchSound, @NonNull TextView tvBack,
      @NonNull TextView tvDay, @NonNull TextView tvKombinasi, @NonNull TextView tvMusicEnd,
      @NonNull TextView tvMusicStart, @NonNull TextView tvPilih, @NonNull TextView tvProgress,
      @NonNull TextView tvSwicth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgBacksound = bgBacksound;
    this.btnBack = btnBack;
    this.btnBackward = btnBackward;
    this.btnCancel = btnCancel;
    this.btnForwards = btnForwards;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.imgSound = imgSound;
    this.ivMeditation = ivMeditation;
    this.lnBacksound = lnBacksound;
    this.lnBottom = lnBottom;
    this.lnDetailMusic = lnDetailMusic;
    this.lnScroll = lnScroll;
    this.lnSound = lnSound;
    this.rvBack = rvBack;
    this.rvBackground = rvBackground;
    this.rvSound = rvSound;
    this.seekBar = seekBar;
    this.seekSound = seekSound;
    this.switchSound = switchSound;
    this.tvBack = tvBack;
    this.tvDay = tvDay;
    this.tvKombinasi = tvKombinasi;
    this.tvMusicEnd = tvMusicEnd;
    this.tvMusicStart = tvMusicStart;
    this.tvPilih = tvPilih;
    this.tvProgress = tvProgress;
    this.tvSwicth = tvSwicth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the same object that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityPlayMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it. Attaching is set to
    // false because inflating with attach set to true returns the parent rather than the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_play_meditation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not guarantee the binding. bind can still throw if the inflated tree
    // lacks an expected id.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has the expected ids and types, so it also works on a hierarchy
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityPlayMeditationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Every failed lookup breaks out of this block to the throw below, carrying the failing id in
    // id. Only a run in which every lookup succeeds reaches the return inside.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both bg_backsound and tv_title are absent, only bg_backsound appears in the message.
      id = R.id.bg_backsound;
      // The result type is inferred from the assignment. A view of a different class under this id
      // therefore ends in a ClassCastException rather than the missing-view message.
      View bgBacksound = ViewBindings.findChildViewById(rootView, id);
      if (bgBacksound == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_backward;
      ImageView btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_forwards;
      ImageView btnForwards = ViewBindings.findChildViewById(rootView, id);
      if (btnForwards == null) {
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

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      id = R.id.ln_backsound;
      LinearLayout lnBacksound = ViewBindings.findChildViewById(rootView, id);
      if (lnBacksound == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.ln_detail_music;
      LinearLayout lnDetailMusic = ViewBindings.findChildViewById(rootView, id);
      if (lnDetailMusic == null) {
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

      id = R.id.rv_back;
      ConstraintLayout rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RelativeLayout rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_sound;
      // The list view is only located here; nothing in this class gives it an adapter or layout
      // manager.
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_kombinasi;
      TextView tvKombinasi = ViewBindings.findChildViewById(rootView, id);
      if (tvKombinasi == null) {
        break missingId;
      }

      id = R.id.tv_music_end;
      TextView tvMusicEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicEnd == null) {
        break missingId;
      }

      id = R.id.tv_music_start;
      TextView tvMusicStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicStart == null) {
        break missingId;
      }

      id = R.id.tv_pilih;
      TextView tvPilih = ViewBindings.findChildViewById(rootView, id);
      if (tvPilih == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_swicth;
      TextView tvSwicth = ViewBindings.findChildViewById(rootView, id);
      if (tvSwicth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout. This cast runs only after all lookups
      // succeed, so a wrong root type whose children are all present fails here with a
      // ClassCastException.
      return new ActivityPlayMeditationBinding((CoordinatorLayout) rootView, bgBacksound, btnBack,
          btnBackward, btnCancel, btnForwards, btnNext, btnPlay, imgSound, ivMeditation,
          lnBacksound, lnBottom, lnDetailMusic, lnScroll, lnSound, rvBack, rvBackground, rvSound,
          seekBar, seekSound, switchSound, tvBack, tvDay, tvKombinasi, tvMusicEnd, tvMusicStart,
          tvPilih, tvProgress, tvSwicth, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup. For example, a missing
    // tv_day leaves R.id.tv_day here, and getResourceName turns that integer into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it. No binding object is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
