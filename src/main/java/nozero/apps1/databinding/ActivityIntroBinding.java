/*
 * Binds the activity_intro layout, a LinearLayout root with a register button, a dots page
 * indicator, a second LinearLayout named lnSetting and a ViewPager. The holder only stores these
 * views. It does not link the indicator to the pager or set an adapter. Both inflate overloads end
 * in bind, which either returns a fully filled holder or throws, naming the first id it could not
 * find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import nozero.apps1.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final DotsIndicator indicatorIntro;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final ViewPager pagerIntro;

  /**
   * Called from bind alone, with every argument already checked for null.
   */
  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull DotsIndicator indicatorIntro, @NonNull LinearLayout lnSetting,
      @NonNull ViewPager pagerIntro) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.indicatorIntro = indicatorIntro;
    this.lnSetting = lnSetting;
    this.pagerIntro = pagerIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself; with
    // attachToParent true the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Unlike the other screens, the first check here is btn_register. If indicator_intro is
    // missing, id is R.id.indicator_intro at the break, and ln_setting and pager_intro are never
    // looked up.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.indicator_intro;
      DotsIndicator indicatorIntro = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIntro == null) {
        break missingId;
      }

      id = R.id.ln_setting;
      LinearLayout lnSetting = ViewBindings.findChildViewById(rootView, id);
      if (lnSetting == null) {
        break missingId;
      }

      id = R.id.pager_intro;
      ViewPager pagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (pagerIntro == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; anything else fails with ClassCastException.
      return new ActivityIntroBinding((LinearLayout) rootView, btnRegister, indicatorIntro,
          lnSetting, pagerIntro);
    }
    // The exception text carries the resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
