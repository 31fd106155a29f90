/*
 * Binds the mood tracker layout. Both inflate overloads build the tree from
 * R.layout.activity_mood_tracker and pass it to bind, which looks up five required child views by
 * id and stores them with the root in a binding whose fields are all final. Callers that already
 * hold an inflated root can call bind directly. A missing view stops binding with a
 * NullPointerException that names the first absent id in lookup order.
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

/**
 * View binding for {@code activity_mood_tracker.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityMoodTrackerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The cast in bind requires the layout's top
   * element to be a LinearLayout, or a ClassCastException is thrown there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnInfo;

  @NonNull
  public final TabLayout tabMood;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpagerMood;

  /**
   * Private, so bind is the only creator, and every instance carries five non-null child
   * references.
   */
  private ActivityMoodTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnInfo,
      @NonNull TabLayout tabMood, @NonNull TextView tvTitle, @NonNull ViewPager vpagerMood) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.tabMood = tabMood;
    this.tvTitle = tvTitle;
    this.vpagerMood = vpagerMood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and not attaching means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params here,
    // and attaching is done separately below, so both paths reach bind with the layout's own root.
    View root = inflater.inflate(R.layout.activity_mood_tracker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      RelativeLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.tab_mood;
      TabLayout tabMood = ViewBindings.findChildViewById(rootView, id);
      if (tabMood == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpager_mood;
      ViewPager vpagerMood = ViewBindings.findChildViewById(rootView, id);
      if (vpagerMood == null) {
        break missingId;
      }

      return new ActivityMoodTrackerBinding((LinearLayout) rootView, btnBack, btnInfo, tabMood,
          tvTitle, vpagerMood);
    }
    // id still holds the last id tried. For example, with btn_info absent the break leaves id =
    // R.id.btn_info, so the message names btn_info, and tab_mood, tv_title and vpager_mood are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
