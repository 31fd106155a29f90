/*
 * Gives typed access to the views of the activity_pilih_psikolog layout, including a ViewPager2
 * and a FinitePagerContainer. inflate inflates the layout without attaching it, optionally adds
 * the root to a parent, then hands the root to bind. bind can also be called on a root inflated
 * elsewhere. bind looks up nine IDs one after another and builds the object only when all are
 * found; otherwise it throws a NullPointerException with the resource name of the first absent
 * one. The root must be a RelativeLayout, because bind casts it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.saeed.infiniteflow.lib.FinitePagerContainer;

import nozero.apps1.R;

public final class ActivityPilihPsikologBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView imgBg;

  /**
   * Typed as LinearLayout for this layout, whereas ActivityPilihProfileBinding holds its ln_top as
   * a RelativeLayout; each binding follows its own layout file.
   */
  @NonNull
  public final LinearLayout lnTop;

  /**
   * The cast in bind requires the view with ID pager_container to be a FinitePagerContainer or a
   * subclass of it.
   */
  @NonNull
  public final FinitePagerContainer pagerContainer;

  @NonNull
  public final TextView tvPilihkan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPilihPsikologBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageButton btnInfo, @NonNull LinearLayout btnNext,
      @NonNull ImageView imgBg, @NonNull LinearLayout lnTop,
      @NonNull FinitePagerContainer pagerContainer, @NonNull TextView tvPilihkan,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.imgBg = imgBg;
    this.lnTop = lnTop;
    this.pagerContainer = pagerContainer;
    this.tvPilihkan = tvPilihkan;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPilihPsikologBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilihPsikologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pilih_psikolog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent is then dereferenced, so setting that flag
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilihPsikologBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Each assignment to a typed local also checks the view's class, so a view with the right ID
      // but a different type throws ClassCastException here instead of the missing-view error.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ln_top;
      LinearLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      id = R.id.pager_container;
      FinitePagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.tv_pilihkan;
      TextView tvPilihkan = ViewBindings.findChildViewById(rootView, id);
      if (tvPilihkan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This return is the only way to leave the labelled block normally; every failed check skips
      // to the error path after it.
      return new ActivityPilihPsikologBinding((RelativeLayout) rootView, btnBack, btnInfo, btnNext,
          imgBg, lnTop, pagerContainer, tvPilihkan, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
