/*
 * Binds the onboarding layout. After R.layout.activity_onboarding is inflated, bind looks up a
 * next button and a text view, and exposes the RelativeLayout root twice: through getRoot and as
 * mainLayout. Only two ids are searched, and a missing one ends binding with a
 * NullPointerException naming it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * View binding for {@code activity_onboarding.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvHalo;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvHalo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.mainLayout = mainLayout;
    this.tvHalo = tvHalo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is not looked up by id, because it is the view bind received, so no null check is
      // needed. A root that is not a RelativeLayout throws ClassCastException here, before tv_halo
      // is searched.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tv_halo;
      TextView tvHalo = ViewBindings.findChildViewById(rootView, id);
      if (tvHalo == null) {
        break missingId;
      }

      // mainLayout and the first argument are the same RelativeLayout, so getRoot() == mainLayout
      // holds for every instance.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, btnNext, mainLayout, tvHalo);
    }
    // Only btn_next or tv_halo can lead here; id holds whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
