/*
 * Binds the activity_berlanggan layout: a CoordinatorLayout root holding a back control, a title,
 * a TabLayout and a ViewPager. inflate produces the view tree, and bind resolves the four children
 * by id, creating the instance only when all of them exist. The binding stores views only. Linking
 * the tabs to the pager and giving the pager an adapter are left to the code that uses it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nozero.apps1.R;

public final class ActivityBerlangganBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Material TabLayout; nothing here connects it to vpagerBerlanggan.
   */
  @NonNull
  public final TabLayout tabBerlanggan;

  @NonNull
  public final TextView tvTitle;

  /**
   * The androidx.viewpager ViewPager class, so the layout must declare that class under
   * vpager_berlanggan.
   */
  @NonNull
  public final ViewPager vpagerBerlanggan;

  private ActivityBerlangganBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull TabLayout tabBerlanggan,
      @NonNull TextView tvTitle, @NonNull ViewPager vpagerBerlanggan) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tabBerlanggan = tabBerlanggan;
    this.tvTitle = tvTitle;
    this.vpagerBerlanggan = vpagerBerlanggan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBerlangganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBerlangganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_berlanggan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBerlangganBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // If tab_berlanggan is absent, the break happens at the second lookup and the message names
    // tab_berlanggan even when later ids are also missing.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tab_berlanggan;
      TabLayout tabBerlanggan = ViewBindings.findChildViewById(rootView, id);
      if (tabBerlanggan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpager_berlanggan;
      ViewPager vpagerBerlanggan = ViewBindings.findChildViewById(rootView, id);
      if (vpagerBerlanggan == null) {
        break missingId;
      }

      return new ActivityBerlangganBinding((CoordinatorLayout) rootView, btnBack, tabBerlanggan,
          tvTitle, vpagerBerlanggan);
    }
    // getResourceName gives the package, type and entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
