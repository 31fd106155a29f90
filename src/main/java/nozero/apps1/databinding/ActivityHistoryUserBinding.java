/*
 * Wraps the activity_history_user layout so callers reach its back control, tab strip, title text
 * and view pager through typed final fields instead of separate lookups. Both inflate overloads
 * end in bind, which resolves each required child by id. bind either builds the holder around the
 * CoordinatorLayout root or throws, naming the first id it could not find.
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

public final class ActivityHistoryUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TabLayout tabBerlanggan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpagerBerlanggan;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and the fields are fixed from then on.
   */
  private ActivityHistoryUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull TabLayout tabBerlanggan, @NonNull TextView tvTitle,
      @NonNull ViewPager vpagerBerlanggan) {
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
  public static ActivityHistoryUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root and must add it to the
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Example: if btn_back is found but tab_berlanggan is not, id still holds R.id.tab_berlanggan
    // at the break, so the message names it and tv_title and vpager_berlanggan are never looked
    // up.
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

      // The cast assumes the bound view is the layout's CoordinatorLayout root; any other root
      // type fails here with a ClassCastException.
      return new ActivityHistoryUserBinding((CoordinatorLayout) rootView, btnBack, tabBerlanggan,
          tvTitle, vpagerBerlanggan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
