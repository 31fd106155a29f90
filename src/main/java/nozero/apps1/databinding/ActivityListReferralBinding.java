/*
 * Gives typed access to the views of the activity_list_referral layout: a LinearLayout root
 * holding a RelativeLayout back control and a RecyclerView. Both inflate overloads build the tree
 * and pass its root to bind, which can also be called on a tree inflated elsewhere. bind resolves
 * each required child id in turn, then either returns a fully filled instance or throws naming the
 * first id it could not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityListReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RecyclerView rvReward;

  private ActivityListReferralBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RecyclerView rvReward) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvReward = rvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach false, so the parent only supplies layout parameters.
   * The view is added afterwards, and only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityListReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListReferralBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      return new ActivityListReferralBinding((LinearLayout) rootView, btnBack, rvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
