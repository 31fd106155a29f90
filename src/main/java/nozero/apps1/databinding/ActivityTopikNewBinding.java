/*
 * Binds the activity_topik_new layout, whose root is a CoordinatorLayout, to fourteen typed, final
 * view fields. The inflate overloads inflate the layout and may attach it to a parent, and they
 * always hand the result to bind. bind checks the fourteen ids one after another and stops at the
 * first one it cannot find, throwing with that id's resource name. Because the only constructor is
 * private, a successful bind is the only way to get an instance, and every field then refers to a
 * view in the same tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Callers reach the CoordinatorLayout through getRoot; the other fields are descendants of that
 * root.
 */
public final class ActivityTopikNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as a LinearLayout, not a Button, so callers get only what a LinearLayout offers;
   * btnBefore below is the same.
   */
  @NonNull
  public final LinearLayout btnAfter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnBefore;

  @NonNull
  public final Button btnKonseling;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBefore;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopik;

  @NonNull
  public final LinearLayout lnCounseling;

  /**
   * The NestedScrollView is exposed directly, so callers can read or set its scroll position.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopik;

  /**
   * Each argument has already passed the null check in bind; the constructor only stores them.
   */
  private ActivityTopikNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout btnAfter,
      @NonNull ImageButton btnBack, @NonNull LinearLayout btnBefore, @NonNull Button btnKonseling,
      @NonNull ImageView imgAfter, @NonNull ImageView imgBefore, @NonNull ImageView imgTop,
      @NonNull ImageView imgTopik, @NonNull LinearLayout lnCounseling,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvTopik) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAfter = btnAfter;
    this.btnBack = btnBack;
    this.btnBefore = btnBefore;
    this.btnKonseling = btnKonseling;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.imgTop = imgTop;
    this.imgTopik = imgTopik;
    this.lnCounseling = lnCounseling;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTopik = tvTopik;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that was passed to bind, cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTopikNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopikNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params during inflation, but attaching is left to
    // the check below. That check needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topik_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopikNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that was missing. If tv_desc were missing, the first eleven lookups would succeed, the
    // twelfth would break out, and the error would name tv_desc.
    missingId: {
      id = R.id.bottom_layout;
      // Returns null when no descendant of the root has this id, and also when the root has no
      // children to search.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_after;
      LinearLayout btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_before;
      LinearLayout btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_konseling;
      Button btnKonseling = ViewBindings.findChildViewById(rootView, id);
      if (btnKonseling == null) {
        break missingId;
      }

      id = R.id.img_after;
      ImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.img_before;
      ImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // This id and scrollView below are written in camelCase in the layout, unlike the others;
      // the R.id names must match the layout exactly.
      id = R.id.imgTopik;
      ImageView imgTopik = ViewBindings.findChildViewById(rootView, id);
      if (imgTopik == null) {
        break missingId;
      }

      id = R.id.ln_counseling;
      LinearLayout lnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnCounseling == null) {
        break missingId;
      }

      // If a view with this id exists but is not a NestedScrollView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_topik;
      TextView tvTopik = ViewBindings.findChildViewById(rootView, id);
      if (tvTopik == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups, so a root of the wrong type
      // fails after the children were found.
      return new ActivityTopikNewBinding((CoordinatorLayout) rootView, bottomLayout, btnAfter,
          btnBack, btnBefore, btnKonseling, imgAfter, imgBefore, imgTop, imgTopik, lnCounseling,
          scrollView, tvDesc, tvTitle, tvTopik);
    }
    // Runs only after a break. The resource name, such as nozero.apps1:id/tv_desc, makes the
    // message point to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
