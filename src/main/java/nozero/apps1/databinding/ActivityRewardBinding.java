/*
 * Binds the views of the activity_reward layout, whose root is a LinearLayout, to four typed
 * fields. inflate builds the tree from that layout and hands it to bind, which looks up each
 * required child by id in a fixed order. bind then builds the holder or throws, naming the first
 * missing id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TabLayout tabReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpagerKonseling;

  /**
   * Private, so a holder exists only after bind has found all four views.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull TabLayout tabReward, @NonNull TextView tvTitle, @NonNull ViewPager vpagerKonseling) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tabReward = tabReward;
    this.tvTitle = tvTitle;
    this.vpagerKonseling = vpagerKonseling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays unattached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found;
    // only the first absent one is reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tab_reward;
      TabLayout tabReward = ViewBindings.findChildViewById(rootView, id);
      if (tabReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpager_konseling;
      ViewPager vpagerKonseling = ViewBindings.findChildViewById(rootView, id);
      if (vpagerKonseling == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityRewardBinding((LinearLayout) rootView, btnBack, tabReward, tvTitle,
          vpagerKonseling);
    }
    // Example: if btn_back and tab_reward are found but tv_title is not, id equals R.id.tv_title,
    // and the message ends with the resource name of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
