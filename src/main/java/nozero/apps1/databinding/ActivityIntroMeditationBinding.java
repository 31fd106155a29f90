/*
 * Binds the views of the activity_intro_meditation layout to typed fields so callers can skip
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind searches the
 * root for ten descendant ids in a fixed order and fills rvBackground with the root itself. It
 * either returns a binding holding all of them or throws on the first id it cannot find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nozero.apps1.R;

public final class ActivityIntroMeditationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final RelativeLayout rvBackground;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final RelativeLayout rvTop;

  @NonNull
  public final TextView tvGeser;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to build an instance; every field is final and set once here.
   */
  private ActivityIntroMeditationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnNext, @NonNull TabLayout dots,
      @NonNull ImageView ivMeditation, @NonNull LinearLayout lnBottom,
      @NonNull RelativeLayout rvBackground, @NonNull RelativeLayout rvHeader,
      @NonNull RelativeLayout rvTop, @NonNull TextView tvGeser, @NonNull TextView tvSkip,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.dots = dots;
    this.ivMeditation = ivMeditation;
    this.lnBottom = lnBottom;
    this.rvBackground = rvBackground;
    this.rvHeader = rvHeader;
    this.rvTop = rvTop;
    this.tvGeser = tvGeser;
    this.tvSkip = tvSkip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be generated for it, while false keeps the
    // inflater from attaching; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_intro_meditation, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroMeditationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up.
    int id;
    // Every lookup sits inside this labeled block, so any break skips the return and falls through
    // to the throw below.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another class under this id throws ClassCastException here instead of breaking.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      // rvBackground is the root itself, so it is taken by cast instead of by lookup; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rvBackground = (RelativeLayout) rootView;

      id = R.id.rv_header;
      RelativeLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_geser;
      TextView tvGeser = ViewBindings.findChildViewById(rootView, id);
      if (tvGeser == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityIntroMeditationBinding((RelativeLayout) rootView, btnClose, btnNext, dots,
          ivMeditation, lnBottom, rvBackground, rvHeader, rvTop, tvGeser, tvSkip, viewpager);
    }
    // Turns the stored int into its full resource name; for example, if both tv_skip and viewpager
    // are absent, the break at tv_skip fires first, so the message ends in id/tv_skip and
    // viewpager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
