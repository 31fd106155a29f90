/*
 * Turns the activity_onboarding_mood layout into a typed holder of its back control and ten mood
 * views. The inflate overloads create the view tree and hand its root to bind. bind looks up
 * eleven children by ID, in a fixed order, and stops with a NullPointerException at the first one
 * absent. Once built, the holder only hands out references: getRoot returns the top LinearLayout
 * and the public final fields give the children.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * This class holds a reference to the root element of your layout, plus variable references for
 * any views that have IDs. Each instance is specific to a single layout file.
 */
public final class ActivityOnboardingMoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * The five LinearLayout mood fields pair by name with the five TextView fields below, one pair
   * each for very sad, sad, neutral, happy and very happy.
   */
  @NonNull
  public final LinearLayout moodHappy;

  @NonNull
  public final LinearLayout moodNeutral;

  @NonNull
  public final LinearLayout moodSad;

  @NonNull
  public final LinearLayout moodVeryHappy;

  @NonNull
  public final LinearLayout moodVerySad;

  @NonNull
  public final TextView tvMoodHappy;

  @NonNull
  public final TextView tvMoodNeutral;

  @NonNull
  public final TextView tvMoodSad;

  @NonNull
  public final TextView tvMoodVeryHappy;

  @NonNull
  public final TextView tvMoodVerySad;

  /**
   * Arguments are positional and ten share just two types, so swapping two mood arguments still
   * compiles but binds the wrong view to a field.
   */
  private ActivityOnboardingMoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout moodHappy,
      @NonNull LinearLayout moodNeutral, @NonNull LinearLayout moodSad,
      @NonNull LinearLayout moodVeryHappy, @NonNull LinearLayout moodVerySad,
      @NonNull TextView tvMoodHappy, @NonNull TextView tvMoodNeutral, @NonNull TextView tvMoodSad,
      @NonNull TextView tvMoodVeryHappy, @NonNull TextView tvMoodVerySad) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.moodHappy = moodHappy;
    this.moodNeutral = moodNeutral;
    this.moodSad = moodSad;
    this.moodVeryHappy = moodVeryHappy;
    this.moodVerySad = moodVerySad;
    this.tvMoodHappy = tvMoodHappy;
    this.tvMoodNeutral = tvMoodNeutral;
    this.tvMoodSad = tvMoodSad;
    this.tvMoodVeryHappy = tvMoodVeryHappy;
    this.tvMoodVerySad = tvMoodVerySad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs. Attaching happens only through the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_onboarding_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingMoodBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the lookup, so when a break leaves the block, id
    // still holds the ID that was not found. Example: with mood_sad and tv_mood_sad both missing,
    // the fourth lookup breaks and mood_sad is named, while tv_mood_sad is never searched.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so a layout view of a different type makes the assignment
      // throw ClassCastException instead of returning null.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mood_happy;
      LinearLayout moodHappy = ViewBindings.findChildViewById(rootView, id);
      if (moodHappy == null) {
        break missingId;
      }

      id = R.id.mood_neutral;
      LinearLayout moodNeutral = ViewBindings.findChildViewById(rootView, id);
      if (moodNeutral == null) {
        break missingId;
      }

      id = R.id.mood_sad;
      LinearLayout moodSad = ViewBindings.findChildViewById(rootView, id);
      if (moodSad == null) {
        break missingId;
      }

      id = R.id.mood_very_happy;
      LinearLayout moodVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (moodVeryHappy == null) {
        break missingId;
      }

      id = R.id.mood_very_sad;
      LinearLayout moodVerySad = ViewBindings.findChildViewById(rootView, id);
      if (moodVerySad == null) {
        break missingId;
      }

      id = R.id.tv_mood_happy;
      TextView tvMoodHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodHappy == null) {
        break missingId;
      }

      id = R.id.tv_mood_neutral;
      TextView tvMoodNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodNeutral == null) {
        break missingId;
      }

      id = R.id.tv_mood_sad;
      TextView tvMoodSad = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodSad == null) {
        break missingId;
      }

      id = R.id.tv_mood_very_happy;
      TextView tvMoodVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodVeryHappy == null) {
        break missingId;
      }

      id = R.id.tv_mood_very_sad;
      TextView tvMoodVerySad = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodVerySad == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ActivityOnboardingMoodBinding((LinearLayout) rootView, btnBack, moodHappy,
          moodNeutral, moodSad, moodVeryHappy, moodVerySad, tvMoodHappy, tvMoodNeutral, tvMoodSad,
          tvMoodVeryHappy, tvMoodVerySad);
    }
    // getResourceName gives the readable package:id/entry form of the failing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
