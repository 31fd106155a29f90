/*
 * Binds the views of the fragment_mood_insights layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and passes them to the private
 * constructor only once every lookup has succeeded. The root must be a NestedScrollView, and the
 * same object is returned by getRoot and stored in the nsInsight field. If any required child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that ID's
 * resource, so a partly filled binding is never returned.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentMoodInsightsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot; bind passes the
   * same object that it also stores in nsInsight.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton btnAfter;

  @NonNull
  public final ImageButton btnBefore;

  @NonNull
  public final LinearLayout btnShare;

  /**
   * The five card fields for the individual moods are ConstraintLayouts, while cardMood is a
   * RelativeLayout; bind must find a view of exactly the declared class under each ID, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardHappy;

  @NonNull
  public final RelativeLayout cardMood;

  @NonNull
  public final ConstraintLayout cardNeutral;

  @NonNull
  public final ConstraintLayout cardSad;

  @NonNull
  public final ConstraintLayout cardVeryHappy;

  @NonNull
  public final ConstraintLayout cardVerySad;

  @NonNull
  public final ImageView ivChart;

  /**
   * The five line fields are typed as plain View, so bind accepts any view class under those IDs,
   * and callers get only View methods unless they cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * The mood fields are RelativeLayouts, and like every typed lookup in bind, a view of another
   * class under one of these IDs fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final RelativeLayout moodHappy;

  @NonNull
  public final RelativeLayout moodNeutral;

  @NonNull
  public final RelativeLayout moodSad;

  @NonNull
  public final RelativeLayout moodVeryHappy;

  @NonNull
  public final RelativeLayout moodVerySad;

  /**
   * This is not a separate child: bind fills it by casting the root itself, so nsInsight and
   * getRoot() always refer to the same object.
   */
  @NonNull
  public final NestedScrollView nsInsight;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvFrequencyHappy;

  @NonNull
  public final TextView tvFrequencyNeutral;

  @NonNull
  public final TextView tvFrequencySad;

  @NonNull
  public final TextView tvFrequencyVeryHappy;

  @NonNull
  public final TextView tvFrequencyVerySad;

  @NonNull
  public final TextView tvHeaderMoodDaily;

  @NonNull
  public final TextView tvHeaderMoodFrequently;

  @NonNull
  public final TextView tvLabelFrequencyHappy;

  @NonNull
  public final TextView tvLabelFrequencyNeutral;

  @NonNull
  public final TextView tvLabelFrequencySad;

  @NonNull
  public final TextView tvLabelFrequencyVeryHappy;

  @NonNull
  public final TextView tvLabelFrequencyVerySad;

  @NonNull
  public final TextView tvLabelHappy;

  @NonNull
  public final TextView tvLabelNeutral;

  @NonNull
  public final TextView tvLabelSad;

  @NonNull
  public final TextView tvLabelVeryHappy;

  @NonNull
  public final TextView tvLabelVerySad;

  /**
   * tvNama, tvRange and tvRange2 are the last IDs bind checks, so a layout that lacks several
   * views reports the earliest one in bind's order, not these.
   */
  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRange2;

  /**
   * Private so that bind is the only way to get an instance, and bind has already checked every
   * argument for null. The assignments copy references only, so the binding and the view tree
   * share the same view objects.
   */
  private FragmentMoodInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageButton btnAfter,
      @NonNull ImageButton btnBefore, @NonNull LinearLayout btnShare,
      @NonNull ConstraintLayout cardHappy, @NonNull RelativeLayout cardMood,
      @NonNull ConstraintLayout cardNeutral, @NonNull ConstraintLayout cardSad,
      @NonNull ConstraintLayout cardVeryHappy, @NonNull ConstraintLayout cardVerySad,
      @NonNull ImageView ivChart, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull RelativeLayout moodHappy,
      @NonNull RelativeLayout moodNeutral, @NonNull RelativeLayout moodSad,
      @NonNull RelativeLayout moodVeryHappy, @NonNull RelativeLayout moodVerySad,
      @NonNull NestedScrollView nsInsight, @NonNull LinearLayout topLayout,
      @NonNull TextView tvFrequencyHappy, @NonNull TextView tvFrequencyNeutral,
      @NonNull TextView tvFrequencySad, @NonNull TextView tvFrequencyVeryHappy,
      @NonNull TextView tvFrequencyVerySad, @NonNull TextView tvHeaderMoodDaily,
      @NonNull TextView tvHeaderMoodFrequently, @NonNull TextView tvLabelFrequencyHappy,
      @NonNull TextView tvLabelFrequencyNeutral, @NonNull TextView tvLabelFrequencySad,
      @NonNull TextView tvLabelFrequencyVeryHappy, @NonNull TextView tvLabelFrequencyVerySad,
      @NonNull TextView tvLabelHappy, @NonNull TextView tvLabelNeutral, @NonNull TextView tvLabelSad,
      @NonNull TextView tvLabelVeryHappy, @NonNull TextView tvLabelVerySad,
      @NonNull TextView tvNama, @NonNull TextView tvRange, @NonNull TextView tvRange2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnShare = btnShare;
    this.cardHappy = cardHappy;
    this.cardMood = cardMood;
    this.cardNeutral = cardNeutral;
    this.cardSad = cardSad;
    this.cardVeryHappy = cardVeryHappy;
    this.cardVerySad = cardVerySad;
    this.ivChart = ivChart;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.moodHappy = moodHappy;
    this.moodNeutral = moodNeutral;
    this.moodSad = moodSad;
    this.moodVeryHappy = moodVeryHappy;
    this.moodVerySad = moodVerySad;
    this.nsInsight = nsInsight;
    this.topLayout = topLayout;
    this.tvFrequencyHappy = tvFrequencyHappy;
    this.tvFrequencyNeutral = tvFrequencyNeutral;
    this.tvFrequencySad = tvFrequencySad;
    this.tvFrequencyVeryHappy = tvFrequencyVeryHappy;
    this.tvFrequencyVerySad = tvFrequencyVerySad;
    this.tvHeaderMoodDaily = tvHeaderMoodDaily;
    this.tvHeaderMoodFrequently = tvHeaderMoodFrequently;
    this.tvLabelFrequencyHappy = tvLabelFrequencyHappy;
    this.tvLabelFrequencyNeutral = tvLabelFrequencyNeutral;
    this.tvLabelFrequencySad = tvLabelFrequencySad;
    this.tvLabelFrequencyVeryHappy = tvLabelFrequencyVeryHappy;
    this.tvLabelFrequencyVerySad = tvLabelFrequencyVerySad;
    this.tvLabelHappy = tvLabelHappy;
    this.tvLabelNeutral = tvLabelNeutral;
    this.tvLabelSad = tvLabelSad;
    this.tvLabelVeryHappy = tvLabelVeryHappy;
    this.tvLabelVerySad = tvLabelVerySad;
    this.tvNama = tvNama;
    this.tvRange = tvRange;
    this.tvRange2 = tvRange2;
  }

  /**
   * Satisfies ViewBinding by returning the root that was given to bind, typed as NestedScrollView
   * so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot set to false lets the root take layout params
   * from the parent, while attachment is left to the explicit addView below. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMoodInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mood_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required child is missing bind still throws,
    // but the root has already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoodInsightsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before its lookup, so that after a break
    // it names the view that was not found.
    int id;
    // A labeled block serves as the single failure exit: any null lookup breaks out to the error
    // path below, and the return at the end of the block is reached only when all lookups have
    // succeeded.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the ID.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_after;
      ImageButton btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_before;
      ImageButton btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_happy;
      ConstraintLayout cardHappy = ViewBindings.findChildViewById(rootView, id);
      if (cardHappy == null) {
        break missingId;
      }

      id = R.id.card_mood;
      RelativeLayout cardMood = ViewBindings.findChildViewById(rootView, id);
      if (cardMood == null) {
        break missingId;
      }

      id = R.id.card_neutral;
      ConstraintLayout cardNeutral = ViewBindings.findChildViewById(rootView, id);
      if (cardNeutral == null) {
        break missingId;
      }

      id = R.id.card_sad;
      ConstraintLayout cardSad = ViewBindings.findChildViewById(rootView, id);
      if (cardSad == null) {
        break missingId;
      }

      id = R.id.card_very_happy;
      ConstraintLayout cardVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (cardVeryHappy == null) {
        break missingId;
      }

      id = R.id.card_very_sad;
      ConstraintLayout cardVerySad = ViewBindings.findChildViewById(rootView, id);
      if (cardVerySad == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.mood_happy;
      RelativeLayout moodHappy = ViewBindings.findChildViewById(rootView, id);
      if (moodHappy == null) {
        break missingId;
      }

      id = R.id.mood_neutral;
      RelativeLayout moodNeutral = ViewBindings.findChildViewById(rootView, id);
      if (moodNeutral == null) {
        break missingId;
      }

      id = R.id.mood_sad;
      RelativeLayout moodSad = ViewBindings.findChildViewById(rootView, id);
      if (moodSad == null) {
        break missingId;
      }

      id = R.id.mood_very_happy;
      RelativeLayout moodVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (moodVeryHappy == null) {
        break missingId;
      }

      id = R.id.mood_very_sad;
      RelativeLayout moodVerySad = ViewBindings.findChildViewById(rootView, id);
      if (moodVerySad == null) {
        break missingId;
      }

      // No lookup is made here, because the root is this view and findChildViewById does not match
      // the root. The root is cast directly, and a root that is not a NestedScrollView throws
      // ClassCastException.
      NestedScrollView nsInsight = (NestedScrollView) rootView;

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_frequency_happy;
      TextView tvFrequencyHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyHappy == null) {
        break missingId;
      }

      id = R.id.tv_frequency_neutral;
      TextView tvFrequencyNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyNeutral == null) {
        break missingId;
      }

      id = R.id.tv_frequency_sad;
      TextView tvFrequencySad = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencySad == null) {
        break missingId;
      }

      id = R.id.tv_frequency_very_happy;
      TextView tvFrequencyVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyVeryHappy == null) {
        break missingId;
      }

      id = R.id.tv_frequency_very_sad;
      TextView tvFrequencyVerySad = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyVerySad == null) {
        break missingId;
      }

      id = R.id.tv_header_mood_daily;
      TextView tvHeaderMoodDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMoodDaily == null) {
        break missingId;
      }

      id = R.id.tv_header_mood_frequently;
      TextView tvHeaderMoodFrequently = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMoodFrequently == null) {
        break missingId;
      }

      id = R.id.tv_label_frequency_happy;
      TextView tvLabelFrequencyHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFrequencyHappy == null) {
        break missingId;
      }

      id = R.id.tv_label_frequency_neutral;
      TextView tvLabelFrequencyNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFrequencyNeutral == null) {
        break missingId;
      }

      id = R.id.tv_label_frequency_sad;
      TextView tvLabelFrequencySad = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFrequencySad == null) {
        break missingId;
      }

      id = R.id.tv_label_frequency_very_happy;
      TextView tvLabelFrequencyVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFrequencyVeryHappy == null) {
        break missingId;
      }

      id = R.id.tv_label_frequency_very_sad;
      TextView tvLabelFrequencyVerySad = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFrequencyVerySad == null) {
        break missingId;
      }

      id = R.id.tv_label_happy;
      TextView tvLabelHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHappy == null) {
        break missingId;
      }

      id = R.id.tv_label_neutral;
      TextView tvLabelNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNeutral == null) {
        break missingId;
      }

      id = R.id.tv_label_sad;
      TextView tvLabelSad = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSad == null) {
        break missingId;
      }

      id = R.id.tv_label_very_happy;
      TextView tvLabelVeryHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVeryHappy == null) {
        break missingId;
      }

      id = R.id.tv_label_very_sad;
      TextView tvLabelVerySad = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVerySad == null) {
        break missingId;
      }

      id = R.id.tv_nama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_range2;
      TextView tvRange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRange2 == null) {
        break missingId;
      }

      // The first argument and nsInsight are the same root object. Arguments must follow the
      // constructor's parameter order exactly: many neighbours share a type, such as the long
      // TextView run, so a swap would compile and silently bind the wrong view.
      return new FragmentMoodInsightsBinding((NestedScrollView) rootView, bottomLayout, btnAfter,
          btnBefore, btnShare, cardHappy, cardMood, cardNeutral, cardSad, cardVeryHappy,
          cardVerySad, ivChart, line1, line2, line3, line4, line5, moodHappy, moodNeutral, moodSad,
          moodVeryHappy, moodVerySad, nsInsight, topLayout, tvFrequencyHappy, tvFrequencyNeutral,
          tvFrequencySad, tvFrequencyVeryHappy, tvFrequencyVerySad, tvHeaderMoodDaily,
          tvHeaderMoodFrequently, tvLabelFrequencyHappy, tvLabelFrequencyNeutral,
          tvLabelFrequencySad, tvLabelFrequencyVeryHappy, tvLabelFrequencyVerySad, tvLabelHappy,
          tvLabelNeutral, tvLabelSad, tvLabelVeryHappy, tvLabelVerySad, tvNama, tvRange, tvRange2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a missing tv_range, for example, is reported by that entry name and not by a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that lacks any required ID
    // fails here at bind time, not later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
