/*
 * Binds the activity_bubble_duration layout to typed fields. inflate turns the layout resource
 * into a view tree, and bind finds twenty-two child views by ID, including a NumberPicker and two
 * views kept as plain View. Binding objects are created only by bind, through the private
 * constructor, and bind either fills every field or throws. The CoordinatorLayout root is returned
 * by getRoot. No state beyond these view references is kept.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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

public final class ActivityBubbleDurationBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. Its CoordinatorLayout type is enforced by the
   * cast at the end of bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both bgBacksound and viewLine are typed as plain View, so any view class with those IDs
   * satisfies bind.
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
  public final Button btnMulai;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final LinearLayout lnBacksound;

  @NonNull
  public final LinearLayout lnOff;

  @NonNull
  public final LinearLayout lnScroll;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final SeekBar seekSound;

  @NonNull
  public final Switch switchSound;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKombinasi;

  @NonNull
  public final TextView tvPilih;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only caller and every argument has been checked non-null. Parameters
   * match the lookup order, so adding a view means changing the field, this list and the call in
   * bind together.
   */
  private ActivityBubbleDurationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgBacksound, @NonNull RelativeLayout btnBack, @NonNull Button btnCancel,
      @NonNull RelativeLayout btnInfo, @NonNull Button btnMulai, @NonNull Button btnNext,
      @NonNull ImageView imgSound, @NonNull LinearLayout lnBacksound, @NonNull LinearLayout lnOff,
      @NonNull LinearLayout lnScroll, @NonNull LinearLayout lnSound, @NonNull LinearLayout lnTop,
      @NonNull NumberPicker numberPicker, @NonNull RecyclerView rvSound,
      @NonNull SeekBar seekSound, @NonNull Switch switchSound, @NonNull TextView tvBack,
      @NonNull TextView tvDesc, @NonNull TextView tvKombinasi, @NonNull TextView tvPilih,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgBacksound = bgBacksound;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnMulai = btnMulai;
    this.btnNext = btnNext;
    this.imgSound = imgSound;
    this.lnBacksound = lnBacksound;
    this.lnOff = lnOff;
    this.lnScroll = lnScroll;
    this.lnSound = lnSound;
    this.lnTop = lnTop;
    this.numberPicker = numberPicker;
    this.rvSound = rvSound;
    this.seekSound = seekSound;
    this.switchSound = switchSound;
    this.tvBack = tvBack;
    this.tvDesc = tvDesc;
    this.tvKombinasi = tvKombinasi;
    this.tvPilih = tvPilih;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the stored root with the narrower CoordinatorLayout type the ViewBinding interface
   * allows.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflated root has no container layout
   * params.
   */
  @NonNull
  public static ActivityBubbleDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a non-null parent, which receives addView.
   */
  @NonNull
  public static ActivityBubbleDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root rather than parent. Parent
    // is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_bubble_duration, parent, false);
    // Manual attachment happens before bind. A lookup failure in bind therefore leaves the
    // inflated tree already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-two lookups in a fixed order. A binding is returned only if none is missing.
   */
  @NonNull
  public static ActivityBubbleDurationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // A failing lookup breaks out of this block, skipping the constructor call and landing on the
    // throw.
    missingId: {
      id = R.id.bg_backsound;
      // Searches descendants of rootView only, and returns null when no view carries the ID.
      View bgBacksound = ViewBindings.findChildViewById(rootView, id);
      if (bgBacksound == null) {
        break missingId;
      }

      id = R.id.btn_back;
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

      id = R.id.btn_mulai;
      Button btnMulai = ViewBindings.findChildViewById(rootView, id);
      if (btnMulai == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.ln_off;
      LinearLayout lnOff = ViewBindings.findChildViewById(rootView, id);
      if (lnOff == null) {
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

      id = R.id.number_picker;
      // The result is cast to NumberPicker on assignment. A view with number_picker of another
      // class throws ClassCastException rather than the missing-view exception.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityBubbleDurationBinding((CoordinatorLayout) rootView, bgBacksound, btnBack,
          btnCancel, btnInfo, btnMulai, btnNext, imgSound, lnBacksound, lnOff, lnScroll, lnSound,
          lnTop, numberPicker, rvSound, seekSound, switchSound, tvBack, tvDesc, tvKombinasi,
          tvPilih, tvTitle, viewLine);
    }
    // id is the ID whose lookup returned null. For example, if ln_off is absent, the lookups for
    // btn_back through ln_backsound have passed, id equals R.id.ln_off, and the message carries
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops at the first missing view, so later absent IDs are not reported in the same run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
