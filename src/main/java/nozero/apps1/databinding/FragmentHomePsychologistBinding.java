/*
 * Holds typed references to the views of the fragment_home_psychologist layout so callers can use
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view tree to bind; both routes end in bind. bind looks
 * up each required id in a fixed order and fails on the first view that is absent. The private
 * constructor runs only after every lookup has succeeded, so the finished object exposes only
 * non-null final fields. getRoot returns the layout's top-level CoordinatorLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor. The
 * only way to get an instance is through bind or the inflate methods that call it.
 */
public final class FragmentHomePsychologistBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. bind passes the same root object that it also stores in
   * lnHomeNew, so both fields always point to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView badgeHomeCounseling;

  @NonNull
  public final TextView btnAllAktivitas;

  @NonNull
  public final TextView btnAllLatihan;

  @NonNull
  public final TextView btnAllRekomendasi;

  @NonNull
  public final TextView btnAllTime;

  @NonNull
  public final TextView btnViewAllStory;

  @NonNull
  public final CardView cardBubble;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgLucky;

  /**
   * Typed as the Material LinearProgressIndicator, so bind casts the view found under
   * R.id.indicator_next_journal to that class.
   */
  @NonNull
  public final LinearProgressIndicator indicatorNextJournal;

  @NonNull
  public final ImageView ivMood;

  /**
   * Typed as the CircleImageView class imported from de.hdodenhof, not as a plain ImageView, so
   * the view under R.id.iv_profile must be that class.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RelativeLayout layoutMood;

  @NonNull
  public final LinearLayout llMood;

  @NonNull
  public final LinearLayout lnBubble;

  /**
   * This field is not found by id lookup. bind casts the root view itself to CoordinatorLayout and
   * stores it here, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout lnHomeNew;

  @NonNull
  public final LinearLayout lnLanjutkan;

  @NonNull
  public final LinearLayout lnLanjutkanJournal;

  @NonNull
  public final LinearLayout lnLanjutkanKonseling;

  @NonNull
  public final LinearLayout lnLatihan;

  @NonNull
  public final LinearLayout lnProfile;

  @NonNull
  public final LinearLayout lnRekomdasi;

  @NonNull
  public final LinearLayout lnStory;

  @NonNull
  public final LinearLayout lnTerakhir;

  @NonNull
  public final LinearLayout moodHappy;

  @NonNull
  public final LinearLayout moodNeutral;

  @NonNull
  public final LinearLayout moodResult;

  @NonNull
  public final LinearLayout moodSad;

  @NonNull
  public final LinearLayout moodVeryHappy;

  @NonNull
  public final LinearLayout moodVerySad;

  @NonNull
  public final NestedScrollView nsHome;

  @NonNull
  public final RecyclerView recycleJournal;

  @NonNull
  public final RecyclerView recycleLelap;

  @NonNull
  public final RecyclerView recycleRekom;

  @NonNull
  public final RecyclerView recycleStory;

  @NonNull
  public final RecyclerView recycleTime;

  @NonNull
  public final RecyclerView rvAktivitas;

  @NonNull
  public final RecyclerView rvLatihan;

  /**
   * Despite its prefix, this field is a RelativeLayout and not a RecyclerView. Code that treats it
   * as a list will not compile against this type.
   */
  @NonNull
  public final RelativeLayout rvLucky;

  /**
   * Like rvLucky, this field is a LinearLayout and not a RecyclerView. The list views in this
   * class are the recycle* fields, rvAktivitas and rvLatihan.
   */
  @NonNull
  public final LinearLayout rvTime;

  @NonNull
  public final LinearLayout shimmerAktivitas;

  @NonNull
  public final LinearLayout shimmerLatihan;

  /**
   * This is the only field typed as ShimmerFrameLayout. The other shimmer* fields are plain
   * LinearLayouts, so shimmer-specific methods are available only on this one.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerMood;

  @NonNull
  public final LinearLayout shimmerRekom;

  @NonNull
  public final LinearLayout shimmerStory;

  @NonNull
  public final LinearLayout shimmerTime;

  @NonNull
  public final TextView tvEmosi;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHeaderTime;

  @NonNull
  public final TextView tvNextCounseling;

  @NonNull
  public final TextView tvNextJournal;

  @NonNull
  public final TextView tvNextJournalProgress;

  @NonNull
  public final TextView tvPerasaan;

  @NonNull
  public final TextView tvStreak;

  private FragmentHomePsychologistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView badgeHomeCounseling, @NonNull TextView btnAllAktivitas,
      @NonNull TextView btnAllLatihan, @NonNull TextView btnAllRekomendasi,
      @NonNull TextView btnAllTime, @NonNull TextView btnViewAllStory, @NonNull CardView cardBubble,
      @NonNull ImageView imgHide, @NonNull ImageView imgLucky,
      @NonNull LinearProgressIndicator indicatorNextJournal, @NonNull ImageView ivMood,
      @NonNull CircleImageView ivProfile, @NonNull RelativeLayout layoutMood,
      @NonNull LinearLayout llMood, @NonNull LinearLayout lnBubble,
      @NonNull CoordinatorLayout lnHomeNew, @NonNull LinearLayout lnLanjutkan,
      @NonNull LinearLayout lnLanjutkanJournal, @NonNull LinearLayout lnLanjutkanKonseling,
      @NonNull LinearLayout lnLatihan, @NonNull LinearLayout lnProfile,
      @NonNull LinearLayout lnRekomdasi, @NonNull LinearLayout lnStory,
      @NonNull LinearLayout lnTerakhir, @NonNull LinearLayout moodHappy,
      @NonNull LinearLayout moodNeutral, @NonNull LinearLayout moodResult,
      @NonNull LinearLayout moodSad, @NonNull LinearLayout moodVeryHappy,
      @NonNull LinearLayout moodVerySad, @NonNull NestedScrollView nsHome,
      @NonNull RecyclerView recycleJournal, @NonNull RecyclerView recycleLelap,
      @NonNull RecyclerView recycleRekom, @NonNull RecyclerView recycleStory,
      @NonNull RecyclerView recycleTime, @NonNull RecyclerView rvAktivitas,
      @NonNull RecyclerView rvLatihan, @NonNull RelativeLayout rvLucky,
      @NonNull LinearLayout rvTime, @NonNull LinearLayout shimmerAktivitas,
      @NonNull LinearLayout shimmerLatihan, @NonNull ShimmerFrameLayout shimmerMood,
      @NonNull LinearLayout shimmerRekom, @NonNull LinearLayout shimmerStory,
      @NonNull LinearLayout shimmerTime, @NonNull TextView tvEmosi, @NonNull TextView tvGreeting,
      @NonNull TextView tvHeaderTime, @NonNull TextView tvNextCounseling,
      @NonNull TextView tvNextJournal, @NonNull TextView tvNextJournalProgress,
      @NonNull TextView tvPerasaan, @NonNull TextView tvStreak) {
    // Java requires each final field to be assigned exactly once before the constructor ends.
    // Adding a field means adding a parameter, an assignment here and a matching argument in bind.
    this.rootView = rootView;
    this.badgeHomeCounseling = badgeHomeCounseling;
    this.btnAllAktivitas = btnAllAktivitas;
    this.btnAllLatihan = btnAllLatihan;
    this.btnAllRekomendasi = btnAllRekomendasi;
    this.btnAllTime = btnAllTime;
    this.btnViewAllStory = btnViewAllStory;
    this.cardBubble = cardBubble;
    this.imgHide = imgHide;
    this.imgLucky = imgLucky;
    this.indicatorNextJournal = indicatorNextJournal;
    this.ivMood = ivMood;
    this.ivProfile = ivProfile;
    this.layoutMood = layoutMood;
    this.llMood = llMood;
    this.lnBubble = lnBubble;
    this.lnHomeNew = lnHomeNew;
    this.lnLanjutkan = lnLanjutkan;
    this.lnLanjutkanJournal = lnLanjutkanJournal;
    this.lnLanjutkanKonseling = lnLanjutkanKonseling;
    this.lnLatihan = lnLatihan;
    this.lnProfile = lnProfile;
    this.lnRekomdasi = lnRekomdasi;
    this.lnStory = lnStory;
    this.lnTerakhir = lnTerakhir;
    this.moodHappy = moodHappy;
    this.moodNeutral = moodNeutral;
    this.moodResult = moodResult;
    this.moodSad = moodSad;
    this.moodVeryHappy = moodVeryHappy;
    this.moodVerySad = moodVerySad;
    this.nsHome = nsHome;
    this.recycleJournal = recycleJournal;
    this.recycleLelap = recycleLelap;
    this.recycleRekom = recycleRekom;
    this.recycleStory = recycleStory;
    this.recycleTime = recycleTime;
    this.rvAktivitas = rvAktivitas;
    this.rvLatihan = rvLatihan;
    this.rvLucky = rvLucky;
    this.rvTime = rvTime;
    this.shimmerAktivitas = shimmerAktivitas;
    this.shimmerLatihan = shimmerLatihan;
    this.shimmerMood = shimmerMood;
    this.shimmerRekom = shimmerRekom;
    this.shimmerStory = shimmerStory;
    this.shimmerTime = shimmerTime;
    this.tvEmosi = tvEmosi;
    this.tvGreeting = tvGreeting;
    this.tvHeaderTime = tvHeaderTime;
    this.tvNextCounseling = tvNextCounseling;
    this.tvNextJournal = tvNextJournal;
    this.tvNextJournalProgress = tvNextJournalProgress;
    this.tvPerasaan = tvPerasaan;
    this.tvStreak = tvStreak;
  }

  /**
   * This implements ViewBinding.getRoot with the return type narrowed to CoordinatorLayout, so
   * callers get the concrete root class without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates the layout without a parent, so the returned root has no parent and no
   * layout params from one. The caller must attach it itself, as a fragment's onCreateView result
   * usually is.
   */
  @NonNull
  public static FragmentHomePsychologistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method itself calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentHomePsychologistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, whatever the caller asked for.
    // LayoutInflater returns the parent instead of the layout's own root when attachToRoot is
    // true. Passing false keeps root as the inflated CoordinatorLayout, which bind casts and
    // searches. The parent argument still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home_psychologist, parent, false);
    // Attaching is done by hand after inflation, so the result matches an attached inflate while
    // root stays the layout root. With a null parent and true, addView throws NullPointerException
    // here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check below applies to freshly inflated
    // layouts as well as to views handed in from outside.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a CoordinatorLayout that contains every
   * required id. Any other class fails the CoordinatorLayout cast, and any absent id ends in the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentHomePsychologistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The labeled block gives a single exit for all lookups. Each success falls through to the
    // next lookup and finally to the return inside the block. Any break skips the return and lands
    // on the throw after the block, with id still holding the id that failed.
    missingId: {
      // Ids are checked in this order, and only the first absent one is reported. For example, if
      // badge_home_counseling is found but btn_all_aktivitas is not, id equals
      // R.id.btn_all_aktivitas at the break. The message then names btn_all_aktivitas even when
      // later ids are missing too.
      id = R.id.badge_home_counseling;
      // findChildViewById is generic, so the found view is cast to TextView by this assignment. A
      // view of a different class under this id throws ClassCastException here instead of reaching
      // the missing-view message.
      TextView badgeHomeCounseling = ViewBindings.findChildViewById(rootView, id);
      if (badgeHomeCounseling == null) {
        break missingId;
      }

      id = R.id.btn_all_aktivitas;
      TextView btnAllAktivitas = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAktivitas == null) {
        break missingId;
      }

      id = R.id.btn_all_latihan;
      TextView btnAllLatihan = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLatihan == null) {
        break missingId;
      }

      id = R.id.btn_all_rekomendasi;
      TextView btnAllRekomendasi = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRekomendasi == null) {
        break missingId;
      }

      id = R.id.btn_all_time;
      TextView btnAllTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTime == null) {
        break missingId;
      }

      id = R.id.btn_view_all_story;
      TextView btnViewAllStory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllStory == null) {
        break missingId;
      }

      id = R.id.card_bubble;
      CardView cardBubble = ViewBindings.findChildViewById(rootView, id);
      if (cardBubble == null) {
        break missingId;
      }

      id = R.id.img_hide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.img_lucky;
      ImageView imgLucky = ViewBindings.findChildViewById(rootView, id);
      if (imgLucky == null) {
        break missingId;
      }

      id = R.id.indicator_next_journal;
      LinearProgressIndicator indicatorNextJournal = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNextJournal == null) {
        break missingId;
      }

      id = R.id.iv_mood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_mood;
      RelativeLayout layoutMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood == null) {
        break missingId;
      }

      id = R.id.ll_mood;
      LinearLayout llMood = ViewBindings.findChildViewById(rootView, id);
      if (llMood == null) {
        break missingId;
      }

      id = R.id.ln_bubble;
      LinearLayout lnBubble = ViewBindings.findChildViewById(rootView, id);
      if (lnBubble == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so no null check is needed. If
      // rootView is not a CoordinatorLayout, this cast throws ClassCastException. In that case id
      // still holds R.id.ln_bubble, but no missing-view message is built.
      CoordinatorLayout lnHomeNew = (CoordinatorLayout) rootView;

      // Lookups resume after the root cast. A failure from here on reports its own id, not
      // ln_bubble, because id is reassigned before each lookup.
      id = R.id.ln_lanjutkan;
      LinearLayout lnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (lnLanjutkan == null) {
        break missingId;
      }

      id = R.id.ln_lanjutkan_journal;
      LinearLayout lnLanjutkanJournal = ViewBindings.findChildViewById(rootView, id);
      if (lnLanjutkanJournal == null) {
        break missingId;
      }

      id = R.id.ln_lanjutkan_konseling;
      LinearLayout lnLanjutkanKonseling = ViewBindings.findChildViewById(rootView, id);
      if (lnLanjutkanKonseling == null) {
        break missingId;
      }

      id = R.id.ln_latihan;
      LinearLayout lnLatihan = ViewBindings.findChildViewById(rootView, id);
      if (lnLatihan == null) {
        break missingId;
      }

      id = R.id.ln_profile;
      LinearLayout lnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lnProfile == null) {
        break missingId;
      }

      id = R.id.ln_rekomdasi;
      LinearLayout lnRekomdasi = ViewBindings.findChildViewById(rootView, id);
      if (lnRekomdasi == null) {
        break missingId;
      }

      id = R.id.ln_story;
      LinearLayout lnStory = ViewBindings.findChildViewById(rootView, id);
      if (lnStory == null) {
        break missingId;
      }

      id = R.id.ln_terakhir;
      LinearLayout lnTerakhir = ViewBindings.findChildViewById(rootView, id);
      if (lnTerakhir == null) {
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

      id = R.id.mood_result;
      LinearLayout moodResult = ViewBindings.findChildViewById(rootView, id);
      if (moodResult == null) {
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

      // Inflation builds the whole tree in one pass, so views inside nsHome are found by the same
      // lookups from rootView. The scroll view does not need to be searched separately.
      id = R.id.ns_home;
      NestedScrollView nsHome = ViewBindings.findChildViewById(rootView, id);
      if (nsHome == null) {
        break missingId;
      }

      id = R.id.recycle_journal;
      RecyclerView recycleJournal = ViewBindings.findChildViewById(rootView, id);
      if (recycleJournal == null) {
        break missingId;
      }

      id = R.id.recycle_lelap;
      RecyclerView recycleLelap = ViewBindings.findChildViewById(rootView, id);
      if (recycleLelap == null) {
        break missingId;
      }

      id = R.id.recycle_rekom;
      RecyclerView recycleRekom = ViewBindings.findChildViewById(rootView, id);
      if (recycleRekom == null) {
        break missingId;
      }

      id = R.id.recycle_story;
      RecyclerView recycleStory = ViewBindings.findChildViewById(rootView, id);
      if (recycleStory == null) {
        break missingId;
      }

      id = R.id.recycle_time;
      RecyclerView recycleTime = ViewBindings.findChildViewById(rootView, id);
      if (recycleTime == null) {
        break missingId;
      }

      id = R.id.rv_aktivitas;
      RecyclerView rvAktivitas = ViewBindings.findChildViewById(rootView, id);
      if (rvAktivitas == null) {
        break missingId;
      }

      id = R.id.rv_latihan;
      RecyclerView rvLatihan = ViewBindings.findChildViewById(rootView, id);
      if (rvLatihan == null) {
        break missingId;
      }

      // The id and field names here start with rv, but the requested type is RelativeLayout.
      // Changing the view class in the layout requires changing this declaration and the field
      // together.
      id = R.id.rv_lucky;
      RelativeLayout rvLucky = ViewBindings.findChildViewById(rootView, id);
      if (rvLucky == null) {
        break missingId;
      }

      id = R.id.rv_time;
      LinearLayout rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.shimmer_aktivitas;
      LinearLayout shimmerAktivitas = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAktivitas == null) {
        break missingId;
      }

      id = R.id.shimmer_latihan;
      LinearLayout shimmerLatihan = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLatihan == null) {
        break missingId;
      }

      // The requested type here is ShimmerFrameLayout, unlike the LinearLayout used for the other
      // shimmer ids. A layout view of another class under shimmer_mood would fail this
      // assignment's cast.
      id = R.id.shimmer_mood;
      ShimmerFrameLayout shimmerMood = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMood == null) {
        break missingId;
      }

      id = R.id.shimmer_rekom;
      LinearLayout shimmerRekom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRekom == null) {
        break missingId;
      }

      id = R.id.shimmer_story;
      LinearLayout shimmerStory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStory == null) {
        break missingId;
      }

      id = R.id.shimmer_time;
      LinearLayout shimmerTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTime == null) {
        break missingId;
      }

      id = R.id.tv_emosi;
      TextView tvEmosi = ViewBindings.findChildViewById(rootView, id);
      if (tvEmosi == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_header_time;
      TextView tvHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv_next_counseling;
      TextView tvNextCounseling = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCounseling == null) {
        break missingId;
      }

      id = R.id.tv_next_journal;
      TextView tvNextJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvNextJournal == null) {
        break missingId;
      }

      id = R.id.tv_next_journal_progress;
      TextView tvNextJournalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvNextJournalProgress == null) {
        break missingId;
      }

      id = R.id.tv_perasaan;
      TextView tvPerasaan = ViewBindings.findChildViewById(rootView, id);
      if (tvPerasaan == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id from
      // badge_home_counseling through tv_streak was found.
      id = R.id.tv_streak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and lnHomeNew holds the result of the
      // same cast. The constructor therefore receives one object in two argument positions. The
      // arguments must stay in the constructor's parameter order, because most of them share a
      // type and a swap would still compile.
      return new FragmentHomePsychologistBinding((CoordinatorLayout) rootView, badgeHomeCounseling,
          btnAllAktivitas, btnAllLatihan, btnAllRekomendasi, btnAllTime, btnViewAllStory,
          cardBubble, imgHide, imgLucky, indicatorNextJournal, ivMood, ivProfile, layoutMood,
          llMood, lnBubble, lnHomeNew, lnLanjutkan, lnLanjutkanJournal, lnLanjutkanKonseling,
          lnLatihan, lnProfile, lnRekomdasi, lnStory, lnTerakhir, moodHappy, moodNeutral,
          moodResult, moodSad, moodVeryHappy, moodVerySad, nsHome, recycleJournal, recycleLelap,
          recycleRekom, recycleStory, recycleTime, rvAktivitas, rvLatihan, rvLucky, rvTime,
          shimmerAktivitas, shimmerLatihan, shimmerMood, shimmerRekom, shimmerStory, shimmerTime,
          tvEmosi, tvGreeting, tvHeaderTime, tvNextCounseling, tvNextJournal,
          tvNextJournalProgress, tvPerasaan, tvStreak);
    }
    // This line is reached only through a break, so id is the first lookup that returned null.
    // getResourceName turns that numeric id into its full resource name in package:type/entry
    // form, which is easier to read in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding. Callers
    // therefore never see a binding with null fields, and a layout missing any required id fails
    // at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
