/*
 * Holds typed references to the views of the activity_mood_new layout, whose root is a
 * LinearLayout that also serves as the layoutMoodEdit field. The inflate overloads build the tree
 * and pass the root to bind. bind looks up twenty-six children by id, reuses the root for
 * layoutMoodEdit, and only then calls the private constructor. Most children form five groups
 * sharing a suffix, each with a LinearLayout, an ImageView and a TextView; there are also two
 * FlexboxLayout containers and two plain views. The first missing child makes bind throw a
 * NullPointerException naming its id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import nozero.apps1.R;

public final class ActivityMoodNewBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is also stored in layoutMoodEdit, so both references point
   * at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnLanjutkan;

  /**
   * bind assigns the found view to the flexbox library's FlexboxLayout type, so another view class
   * under fl_layout throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flLayout;

  @NonNull
  public final FlexboxLayout flLayout2;

  @NonNull
  public final ImageView ivBaik;

  @NonNull
  public final ImageView ivBiasa;

  @NonNull
  public final ImageView ivBuruk;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final ImageView ivSangatbaik;

  @NonNull
  public final ImageView ivSangatburuk;

  @NonNull
  public final LinearLayout layoutBaik;

  @NonNull
  public final LinearLayout layoutBiasa;

  @NonNull
  public final LinearLayout layoutBuruk;

  @NonNull
  public final LinearLayout layoutEdit;

  /**
   * Not a child: bind stores the root itself here, so changing this view, for example its
   * visibility, changes the whole layout root.
   */
  @NonNull
  public final LinearLayout layoutMoodEdit;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final LinearLayout layoutSangatbaik;

  @NonNull
  public final LinearLayout layoutSangatburuk;

  @NonNull
  public final TextView tvBaik;

  @NonNull
  public final TextView tvBiasa;

  @NonNull
  public final TextView tvBuruk;

  @NonNull
  public final TextView tvEmoticon;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSangatbaik;

  @NonNull
  public final TextView tvSangatburuk;

  /**
   * Declared as plain View, so any view class placed under view_second is accepted without a cast
   * failure; the same holds for viewThird.
   */
  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Only bind calls this, with every argument already null-checked, and layoutMoodEdit is always
   * the same object as rootView.
   */
  private ActivityMoodNewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnLanjutkan, @NonNull FlexboxLayout flLayout,
      @NonNull FlexboxLayout flLayout2, @NonNull ImageView ivBaik, @NonNull ImageView ivBiasa,
      @NonNull ImageView ivBuruk, @NonNull ImageView ivEmoticon, @NonNull ImageView ivSangatbaik,
      @NonNull ImageView ivSangatburuk, @NonNull LinearLayout layoutBaik,
      @NonNull LinearLayout layoutBiasa, @NonNull LinearLayout layoutBuruk,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutMoodEdit,
      @NonNull LinearLayout layoutNew, @NonNull LinearLayout layoutSangatbaik,
      @NonNull LinearLayout layoutSangatburuk, @NonNull TextView tvBaik, @NonNull TextView tvBiasa,
      @NonNull TextView tvBuruk, @NonNull TextView tvEmoticon, @NonNull TextView tvIntro,
      @NonNull TextView tvSangatbaik, @NonNull TextView tvSangatburuk, @NonNull View viewSecond,
      @NonNull View viewThird) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLanjutkan = btnLanjutkan;
    this.flLayout = flLayout;
    this.flLayout2 = flLayout2;
    this.ivBaik = ivBaik;
    this.ivBiasa = ivBiasa;
    this.ivBuruk = ivBuruk;
    this.ivEmoticon = ivEmoticon;
    this.ivSangatbaik = ivSangatbaik;
    this.ivSangatburuk = ivSangatburuk;
    this.layoutBaik = layoutBaik;
    this.layoutBiasa = layoutBiasa;
    this.layoutBuruk = layoutBuruk;
    this.layoutEdit = layoutEdit;
    this.layoutMoodEdit = layoutMoodEdit;
    this.layoutNew = layoutNew;
    this.layoutSangatbaik = layoutSangatbaik;
    this.layoutSangatburuk = layoutSangatburuk;
    this.tvBaik = tvBaik;
    this.tvBiasa = tvBiasa;
    this.tvBuruk = tvBuruk;
    this.tvEmoticon = tvEmoticon;
    this.tvIntro = tvIntro;
    this.tvSangatbaik = tvSangatbaik;
    this.tvSangatburuk = tvSangatburuk;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance that the layoutMoodEdit field holds.
    return rootView;
  }

  @NonNull
  public static ActivityMoodNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root for bind; inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_mood_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodNewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed,
      // e.g. R.id.fl_layout2 if only that view is absent.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_lanjutkan;
      // Typed as Button, so a view of another class under btn_lanjutkan fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FlexboxLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout2;
      FlexboxLayout flLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_baik;
      ImageView ivBaik = ViewBindings.findChildViewById(rootView, id);
      if (ivBaik == null) {
        break missingId;
      }

      id = R.id.iv_biasa;
      ImageView ivBiasa = ViewBindings.findChildViewById(rootView, id);
      if (ivBiasa == null) {
        break missingId;
      }

      id = R.id.iv_buruk;
      ImageView ivBuruk = ViewBindings.findChildViewById(rootView, id);
      if (ivBuruk == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      ImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.iv_sangatbaik;
      ImageView ivSangatbaik = ViewBindings.findChildViewById(rootView, id);
      if (ivSangatbaik == null) {
        break missingId;
      }

      id = R.id.iv_sangatburuk;
      ImageView ivSangatburuk = ViewBindings.findChildViewById(rootView, id);
      if (ivSangatburuk == null) {
        break missingId;
      }

      id = R.id.layout_baik;
      LinearLayout layoutBaik = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaik == null) {
        break missingId;
      }

      id = R.id.layout_biasa;
      LinearLayout layoutBiasa = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiasa == null) {
        break missingId;
      }

      id = R.id.layout_buruk;
      LinearLayout layoutBuruk = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuruk == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      // No lookup happens here because the layout root itself fills this role. The cast runs
      // before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if later children are missing. id is left at R.id.layout_edit,
      // which is harmless because no break can follow this line.
      LinearLayout layoutMoodEdit = (LinearLayout) rootView;

      id = R.id.layout_new;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layout_sangatbaik;
      LinearLayout layoutSangatbaik = ViewBindings.findChildViewById(rootView, id);
      if (layoutSangatbaik == null) {
        break missingId;
      }

      id = R.id.layout_sangatburuk;
      LinearLayout layoutSangatburuk = ViewBindings.findChildViewById(rootView, id);
      if (layoutSangatburuk == null) {
        break missingId;
      }

      id = R.id.tv_baik;
      TextView tvBaik = ViewBindings.findChildViewById(rootView, id);
      if (tvBaik == null) {
        break missingId;
      }

      id = R.id.tv_biasa;
      TextView tvBiasa = ViewBindings.findChildViewById(rootView, id);
      if (tvBiasa == null) {
        break missingId;
      }

      id = R.id.tv_buruk;
      TextView tvBuruk = ViewBindings.findChildViewById(rootView, id);
      if (tvBuruk == null) {
        break missingId;
      }

      id = R.id.tv_emoticon;
      TextView tvEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoticon == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_sangatbaik;
      TextView tvSangatbaik = ViewBindings.findChildViewById(rootView, id);
      if (tvSangatbaik == null) {
        break missingId;
      }

      id = R.id.tv_sangatburuk;
      TextView tvSangatburuk = ViewBindings.findChildViewById(rootView, id);
      if (tvSangatburuk == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_third;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The root cast here repeats the earlier
      // one and cannot fail once that one passed.
      return new ActivityMoodNewBinding((LinearLayout) rootView, btnClose, btnLanjutkan, flLayout,
          flLayout2, ivBaik, ivBiasa, ivBuruk, ivEmoticon, ivSangatbaik, ivSangatburuk, layoutBaik,
          layoutBiasa, layoutBuruk, layoutEdit, layoutMoodEdit, layoutNew, layoutSangatbaik,
          layoutSangatburuk, tvBaik, tvBiasa, tvBuruk, tvEmoticon, tvIntro, tvSangatbaik,
          tvSangatburuk, viewSecond, viewThird);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message ends with the missing view's name, such as
    // id/view_third.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so nothing forces callers to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
