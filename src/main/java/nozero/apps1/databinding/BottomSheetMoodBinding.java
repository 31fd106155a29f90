/*
 * Gives typed access to the bottom_sheet_mood layout: five LinearLayout rows, five matching
 * TextViews, a title, a description and a divider. inflate builds the tree and bind checks that
 * every one of the thirteen IDs is present before it builds the instance. If any ID is missing,
 * bind throws instead of returning a partly filled binding.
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

public final class BottomSheetMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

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
  public final TextView tvDesc;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Many arguments share a type, so swapping two of them at the call in bind would still compile
   * but silently point a field at the wrong view. The argument order must match the assignments
   * below.
   */
  private BottomSheetMoodBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout moodHappy, @NonNull LinearLayout moodNeutral,
      @NonNull LinearLayout moodSad, @NonNull LinearLayout moodVeryHappy,
      @NonNull LinearLayout moodVerySad, @NonNull TextView tvDesc, @NonNull TextView tvMoodHappy,
      @NonNull TextView tvMoodNeutral, @NonNull TextView tvMoodSad,
      @NonNull TextView tvMoodVeryHappy, @NonNull TextView tvMoodVerySad,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.moodHappy = moodHappy;
    this.moodNeutral = moodNeutral;
    this.moodSad = moodSad;
    this.moodVeryHappy = moodVeryHappy;
    this.moodVerySad = moodVerySad;
    this.tvDesc = tvDesc;
    this.tvMoodHappy = tvMoodHappy;
    this.tvMoodNeutral = tvMoodNeutral;
    this.tvMoodSad = tvMoodSad;
    this.tvMoodVeryHappy = tvMoodVeryHappy;
    this.tvMoodVerySad = tvMoodVerySad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, which suits a sheet whose content is set
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attachment is done by hand, so bind always receives
    // the layout root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoodBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the failure path can report which ID it was searching
    // for.
    int id;
    // Lookups run in a fixed order and the first null ends the search. If both mood_sad and
    // tv_title are missing, only mood_sad is reported, because it is checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose top element is not a LinearLayout fails
      // here with ClassCastException, after all the lookups have passed.
      return new BottomSheetMoodBinding((LinearLayout) rootView, divider, moodHappy, moodNeutral,
          moodSad, moodVeryHappy, moodVerySad, tvDesc, tvMoodHappy, tvMoodNeutral, tvMoodSad,
          tvMoodVeryHappy, tvMoodVerySad, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable name, so the NullPointerException
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
