/*
 * Binds the home screen's inflated layout to typed, final view references so calling code can
 * reach each widget without its own id lookups. Control flows from either inflate overload into
 * bind, which searches the view tree for every required id in a fixed order and, only if all are
 * found, passes them to the private constructor. The first id that does not resolve stops the
 * search and surfaces as a NullPointerException naming that id. The resulting object keeps no
 * state besides these references, and getRoot hands back the CoordinatorLayout at the top of the
 * tree, which is also stored as lnHomeNew.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * Instances exist only through inflate or bind, because the constructor is private, and each
 * instance is fixed once built, since every field is final and set exactly once. Holding
 * references does not keep them in sync with the tree: if views are later removed or replaced, the
 * fields still point at the old objects.
 */
public final class FragmentHomeClientBinding implements ViewBinding {
/**
 * The top view of the tree, reachable from outside only through getRoot. bind fills it by casting
 * the view it received, so it is the same object passed to bind or produced by inflate.
 */
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final RelativeLayout bottomLayout;

@NonNull
public final TextView btnAllAktivitas;

@NonNull
public final TextView btnAllLatihan;

@NonNull
public final TextView btnAllRekomendasi;

@NonNull
public final TextView btnAllTime;

@NonNull
public final Button btnBuyMeditasi1;

@NonNull
public final Button btnExtend;

@NonNull
public final Button btnLanjutPayment;

@NonNull
public final LinearLayout btnReferral;

@NonNull
public final Button btnStartAssessment;

@NonNull
public final TextView btnViewAllStory;

@NonNull
public final LinearLayout btnVoucher;

@NonNull
public final CardView cardBubble;

@NonNull
public final View divider;

@NonNull
public final View divider1;

@NonNull
public final ImageView imgHide;

@NonNull
public final ImageView imgLucky;

@NonNull
public final DotsIndicator indicatorCounseling;

@NonNull
public final LinearProgressIndicator indicatorNextJournal;

@NonNull
public final ImageView ivExtend;

@NonNull
public final ImageView ivMeditasi1;

@NonNull
public final ImageView ivMood;

/**
 * Typed as CircleImageView, so the layout must declare that class or a subclass under iv_profile;
 * any other class makes bind fail with a ClassCastException instead of the missing-view message.
 */
@NonNull
public final CircleImageView ivProfile;

@NonNull
public final LinearLayout layExtend;

@NonNull
public final LinearLayout layMeditasi1;

@NonNull
public final RelativeLayout layoutAssessment;

@NonNull
public final LinearLayout layoutAssessment2;

@NonNull
public final RelativeLayout layoutCounseling;

@NonNull
public final RelativeLayout layoutMeditation;

@NonNull
public final RelativeLayout layoutMood;

@NonNull
public final RelativeLayout layoutRecent;

@NonNull
public final RelativeLayout layoutStory;

@NonNull
public final RelativeLayout layoutTopBar;

@NonNull
public final LinearLayout llMood;

@NonNull
public final LinearLayout lnBubble;

/**
 * Not looked up by id: bind casts the root itself into this field, so it always refers to the same
 * CoordinatorLayout as rootView and getRoot.
 */
@NonNull
public final CoordinatorLayout lnHomeNew;

@NonNull
public final LinearLayout lnLanjut;

@NonNull
public final LinearLayout lnLanjutkanJournal;

@NonNull
public final LinearLayout lnLanjutkanKonseling;

@NonNull
public final LinearLayout lnLatihan;

@NonNull
public final LinearLayout lnProfile;

@NonNull
public final LinearLayout lnPromo;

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
public final ViewPager pagerCounseling;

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

@NonNull
public final RelativeLayout rvLucky;

@NonNull
public final LinearLayout rvTime;

@NonNull
public final LinearLayout shimmerAktivitas;

@NonNull
public final LinearLayout shimmerLatihan;

/**
 * The only shimmer field typed as ShimmerFrameLayout; the other shimmer fields are LinearLayouts,
 * so shimmer-specific calls such as starting or stopping the effect are available on this one
 * alone.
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
public final TextView tvDarurat;

@NonNull
public final TextView tvDescAssessment;

@NonNull
public final TextView tvDetik;

@NonNull
public final TextView tvEmosi;

@NonNull
public final TextView tvGreeting;

@NonNull
public final TextView tvHeaderTime;

@NonNull
public final TextView tvJam;

@NonNull
public final TextView tvLanjut;

@NonNull
public final TextView tvMenit;

@NonNull
public final TextView tvNextCounseling;

@NonNull
public final TextView tvNextJournal;

@NonNull
public final TextView tvNextJournalProgress;

@NonNull
public final TextView tvPerasaan;

@NonNull
public final TextView tvPromo;

@NonNull
public final TextView tvStreak;

@NonNull
public final TextView tvTitleAssessment;

/**
 * Private and called only from bind, which passes arguments positionally in the same order as the
 * fields. Many neighbouring parameters share a type, for example long runs of TextViews and
 * LinearLayouts, so reordering one side without the other still compiles but wires views into the
 * wrong fields.
 */
private FragmentHomeClientBinding(@NonNull CoordinatorLayout rootView,
    @NonNull RelativeLayout bottomLayout, @NonNull TextView btnAllAktivitas,
    @NonNull TextView btnAllLatihan, @NonNull TextView btnAllRekomendasi,
    @NonNull TextView btnAllTime, @NonNull Button btnBuyMeditasi1, @NonNull Button btnExtend,
    @NonNull Button btnLanjutPayment, @NonNull LinearLayout btnReferral,
    @NonNull Button btnStartAssessment, @NonNull TextView btnViewAllStory,
    @NonNull LinearLayout btnVoucher, @NonNull CardView cardBubble, @NonNull View divider,
    @NonNull View divider1, @NonNull ImageView imgHide, @NonNull ImageView imgLucky,
    @NonNull DotsIndicator indicatorCounseling,
    @NonNull LinearProgressIndicator indicatorNextJournal, @NonNull ImageView ivExtend,
    @NonNull ImageView ivMeditasi1, @NonNull ImageView ivMood,
    @NonNull CircleImageView ivProfile, @NonNull LinearLayout layExtend,
    @NonNull LinearLayout layMeditasi1, @NonNull RelativeLayout layoutAssessment,
    @NonNull LinearLayout layoutAssessment2, @NonNull RelativeLayout layoutCounseling,
    @NonNull RelativeLayout layoutMeditation, @NonNull RelativeLayout layoutMood,
    @NonNull RelativeLayout layoutRecent, @NonNull RelativeLayout layoutStory,
    @NonNull RelativeLayout layoutTopBar, @NonNull LinearLayout llMood,
    @NonNull LinearLayout lnBubble, @NonNull CoordinatorLayout lnHomeNew,
    @NonNull LinearLayout lnLanjut, @NonNull LinearLayout lnLanjutkanJournal,
    @NonNull LinearLayout lnLanjutkanKonseling, @NonNull LinearLayout lnLatihan,
    @NonNull LinearLayout lnProfile, @NonNull LinearLayout lnPromo,
    @NonNull LinearLayout lnRekomdasi, @NonNull LinearLayout lnStory,
    @NonNull LinearLayout lnTerakhir, @NonNull LinearLayout moodHappy,
    @NonNull LinearLayout moodNeutral, @NonNull LinearLayout moodResult,
    @NonNull LinearLayout moodSad, @NonNull LinearLayout moodVeryHappy,
    @NonNull LinearLayout moodVerySad, @NonNull NestedScrollView nsHome,
    @NonNull ViewPager pagerCounseling, @NonNull RecyclerView recycleJournal,
    @NonNull RecyclerView recycleLelap, @NonNull RecyclerView recycleRekom,
    @NonNull RecyclerView recycleStory, @NonNull RecyclerView recycleTime,
    @NonNull RecyclerView rvAktivitas, @NonNull RecyclerView rvLatihan,
    @NonNull RelativeLayout rvLucky, @NonNull LinearLayout rvTime,
    @NonNull LinearLayout shimmerAktivitas, @NonNull LinearLayout shimmerLatihan,
    @NonNull ShimmerFrameLayout shimmerMood, @NonNull LinearLayout shimmerRekom,
    @NonNull LinearLayout shimmerStory, @NonNull LinearLayout shimmerTime,
    @NonNull TextView tvDarurat, @NonNull TextView tvDescAssessment, @NonNull TextView tvDetik,
    @NonNull TextView tvEmosi, @NonNull TextView tvGreeting, @NonNull TextView tvHeaderTime,
    @NonNull TextView tvJam, @NonNull TextView tvLanjut, @NonNull TextView tvMenit,
    @NonNull TextView tvNextCounseling, @NonNull TextView tvNextJournal,
    @NonNull TextView tvNextJournalProgress, @NonNull TextView tvPerasaan,
    @NonNull TextView tvPromo, @NonNull TextView tvStreak, @NonNull TextView tvTitleAssessment) {
  // Each parameter is stored as-is with no checks; the non-null guarantee comes from bind having
  // rejected every null lookup before calling here.
  this.rootView = rootView;
  this.bottomLayout = bottomLayout;
  this.btnAllAktivitas = btnAllAktivitas;
  this.btnAllLatihan = btnAllLatihan;
  this.btnAllRekomendasi = btnAllRekomendasi;
  this.btnAllTime = btnAllTime;
  this.btnBuyMeditasi1 = btnBuyMeditasi1;
  this.btnExtend = btnExtend;
  this.btnLanjutPayment = btnLanjutPayment;
  this.btnReferral = btnReferral;
  this.btnStartAssessment = btnStartAssessment;
  this.btnViewAllStory = btnViewAllStory;
  this.btnVoucher = btnVoucher;
  this.cardBubble = cardBubble;
  this.divider = divider;
  this.divider1 = divider1;
  this.imgHide = imgHide;
  this.imgLucky = imgLucky;
  this.indicatorCounseling = indicatorCounseling;
  this.indicatorNextJournal = indicatorNextJournal;
  this.ivExtend = ivExtend;
  this.ivMeditasi1 = ivMeditasi1;
  this.ivMood = ivMood;
  this.ivProfile = ivProfile;
  this.layExtend = layExtend;
  this.layMeditasi1 = layMeditasi1;
  this.layoutAssessment = layoutAssessment;
  this.layoutAssessment2 = layoutAssessment2;
  this.layoutCounseling = layoutCounseling;
  this.layoutMeditation = layoutMeditation;
  this.layoutMood = layoutMood;
  this.layoutRecent = layoutRecent;
  this.layoutStory = layoutStory;
  this.layoutTopBar = layoutTopBar;
  this.llMood = llMood;
  this.lnBubble = lnBubble;
  this.lnHomeNew = lnHomeNew;
  this.lnLanjut = lnLanjut;
  this.lnLanjutkanJournal = lnLanjutkanJournal;
  this.lnLanjutkanKonseling = lnLanjutkanKonseling;
  this.lnLatihan = lnLatihan;
  this.lnProfile = lnProfile;
  this.lnPromo = lnPromo;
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
  this.pagerCounseling = pagerCounseling;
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
  this.tvDarurat = tvDarurat;
  this.tvDescAssessment = tvDescAssessment;
  this.tvDetik = tvDetik;
  this.tvEmosi = tvEmosi;
  this.tvGreeting = tvGreeting;
  this.tvHeaderTime = tvHeaderTime;
  this.tvJam = tvJam;
  this.tvLanjut = tvLanjut;
  this.tvMenit = tvMenit;
  this.tvNextCounseling = tvNextCounseling;
  this.tvNextJournal = tvNextJournal;
  this.tvNextJournalProgress = tvNextJournalProgress;
  this.tvPerasaan = tvPerasaan;
  this.tvPromo = tvPromo;
  this.tvStreak = tvStreak;
  this.tvTitleAssessment = tvTitleAssessment;
}

/**
 * Satisfies ViewBinding with the narrower CoordinatorLayout return type, which Java allows for an
 * overriding method, so callers need no cast to use coordinator-specific methods.
 */
@Override
@NonNull
public CoordinatorLayout getRoot() {
  // Returns the stored field, so repeated calls give the same instance for the whole lifetime of
  // the binding.
  return rootView;
}

/**
 * Convenience overload for callers that have no parent view at hand and will attach the root
 * themselves, for example as a fragment's content view.
 */
@NonNull
public static FragmentHomeClientBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the root has no parent from which to build LayoutParams, so layout_
  // attributes on the root element of the layout are not applied at inflation time.
  return inflate(inflater, null, false);
}

/**
 * Inflates the home layout and wraps it via bind. Precondition: when attachToParent is true,
 * parent must be non-null, since addView is then called on it directly.
 */
@NonNull
public static FragmentHomeClientBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToRoot false while still passing parent lets the inflater use the parent
  // to build the root's LayoutParams, yet returns the layout's own root rather than parent;
  // attaching is then done separately below.
  View root = inflater.inflate(R.layout.fragment_home_client, parent, false);
  // Attaching happens before bind, so the lookups run on a tree already inside parent; bind
  // searches only under root, so same-id views elsewhere in parent never match.
  if (attachToParent) {
    parent.addView(root);
  }
  // If any required view is missing, bind throws here; when attachToParent was true, the root has
  // already been added to parent by then and stays there.
  return bind(root);
}

/**
 * Accepts a view inflated from the home layout by any means. It must be a CoordinatorLayout,
 * because the root is cast to one, and must contain a descendant for every required id. Nothing
 * here changes the views, so binding the same root twice yields two objects holding the same
 * references.
 */
@NonNull
public static FragmentHomeClientBinding bind(@NonNull View rootView) {
  // Each lookup stores its id first, so a missing view can be named in the exception below.
  int id;
  // Labelled block: a full pass reaches the return at its end, while every break jumps past it to
  // the code that builds the error message from id. Because id is overwritten just before each
  // lookup, at the break it holds exactly the id that failed.
  missingId: {
    id = R.id.bottom_layout;
    // ViewBindings.findChildViewById searches the root's children and everything under them but
    // never the root itself, and returns null when the root is not a ViewGroup. In that case this
    // first lookup already fails, so the error names bottom_layout.
    RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
    if (bottomLayout == null) {
      break missingId;
    }

    id = R.id.btn_all_aktivitas;
    // Every lookup repeats this pattern of set id, search, break on null. Adding a view means
    // adding a field, a constructor parameter and assignment, a block here, and the matching
    // argument in the return, all in the same relative position.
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

    id = R.id.btn_buy_meditasi1;
    Button btnBuyMeditasi1 = ViewBindings.findChildViewById(rootView, id);
    if (btnBuyMeditasi1 == null) {
      break missingId;
    }

    id = R.id.btn_extend;
    Button btnExtend = ViewBindings.findChildViewById(rootView, id);
    if (btnExtend == null) {
      break missingId;
    }

    id = R.id.btn_lanjut_payment;
    Button btnLanjutPayment = ViewBindings.findChildViewById(rootView, id);
    if (btnLanjutPayment == null) {
      break missingId;
    }

    id = R.id.btn_referral;
    LinearLayout btnReferral = ViewBindings.findChildViewById(rootView, id);
    if (btnReferral == null) {
      break missingId;
    }

    id = R.id.btn_start_assessment;
    Button btnStartAssessment = ViewBindings.findChildViewById(rootView, id);
    if (btnStartAssessment == null) {
      break missingId;
    }

    id = R.id.btn_view_all_story;
    TextView btnViewAllStory = ViewBindings.findChildViewById(rootView, id);
    if (btnViewAllStory == null) {
      break missingId;
    }

    id = R.id.btn_voucher;
    LinearLayout btnVoucher = ViewBindings.findChildViewById(rootView, id);
    if (btnVoucher == null) {
      break missingId;
    }

    id = R.id.card_bubble;
    CardView cardBubble = ViewBindings.findChildViewById(rootView, id);
    if (cardBubble == null) {
      break missingId;
    }

    id = R.id.divider;
    // Typed as plain View, like divider1, so any view class declared under this id in the layout
    // is accepted without a cast failure.
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }

    id = R.id.divider1;
    View divider1 = ViewBindings.findChildViewById(rootView, id);
    if (divider1 == null) {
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

    id = R.id.indicator_counseling;
    // Assigning the generic result to a DotsIndicator local inserts a cast at this point; a layout
    // declaring another class under indicator_counseling throws ClassCastException here rather
    // than reaching the missing-view message.
    DotsIndicator indicatorCounseling = ViewBindings.findChildViewById(rootView, id);
    if (indicatorCounseling == null) {
      break missingId;
    }

    id = R.id.indicator_next_journal;
    // The same cast rule holds for this Material component: the class declared under
    // indicator_next_journal must be LinearProgressIndicator or a subclass.
    LinearProgressIndicator indicatorNextJournal = ViewBindings.findChildViewById(rootView, id);
    if (indicatorNextJournal == null) {
      break missingId;
    }

    id = R.id.iv_extend;
    ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
    if (ivExtend == null) {
      break missingId;
    }

    id = R.id.iv_meditasi1;
    ImageView ivMeditasi1 = ViewBindings.findChildViewById(rootView, id);
    if (ivMeditasi1 == null) {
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

    id = R.id.lay_extend;
    LinearLayout layExtend = ViewBindings.findChildViewById(rootView, id);
    if (layExtend == null) {
      break missingId;
    }

    id = R.id.lay_meditasi1;
    LinearLayout layMeditasi1 = ViewBindings.findChildViewById(rootView, id);
    if (layMeditasi1 == null) {
      break missingId;
    }

    id = R.id.layout_assessment;
    RelativeLayout layoutAssessment = ViewBindings.findChildViewById(rootView, id);
    if (layoutAssessment == null) {
      break missingId;
    }

    id = R.id.layoutAssessment2;
    // This id is spelled layoutAssessment2 instead of in the underscore style of its neighbours;
    // R.id names follow the layout's android:id exactly, so the layout must keep that spelling or
    // this line stops compiling.
    LinearLayout layoutAssessment2 = ViewBindings.findChildViewById(rootView, id);
    if (layoutAssessment2 == null) {
      break missingId;
    }

    id = R.id.layout_counseling;
    RelativeLayout layoutCounseling = ViewBindings.findChildViewById(rootView, id);
    if (layoutCounseling == null) {
      break missingId;
    }

    id = R.id.layout_meditation;
    RelativeLayout layoutMeditation = ViewBindings.findChildViewById(rootView, id);
    if (layoutMeditation == null) {
      break missingId;
    }

    id = R.id.layout_mood;
    RelativeLayout layoutMood = ViewBindings.findChildViewById(rootView, id);
    if (layoutMood == null) {
      break missingId;
    }

    id = R.id.layout_recent;
    RelativeLayout layoutRecent = ViewBindings.findChildViewById(rootView, id);
    if (layoutRecent == null) {
      break missingId;
    }

    id = R.id.layout_story;
    RelativeLayout layoutStory = ViewBindings.findChildViewById(rootView, id);
    if (layoutStory == null) {
      break missingId;
    }

    id = R.id.layout_top_bar;
    RelativeLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
    if (layoutTopBar == null) {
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

    // The root is taken directly because the child search never matches the root itself. If the
    // root is a ViewGroup of some other class, this cast throws ClassCastException, which can only
    // happen after every earlier lookup has succeeded.
    CoordinatorLayout lnHomeNew = (CoordinatorLayout) rootView;

    id = R.id.ln_lanjut;
    LinearLayout lnLanjut = ViewBindings.findChildViewById(rootView, id);
    if (lnLanjut == null) {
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

    id = R.id.ln_promo;
    LinearLayout lnPromo = ViewBindings.findChildViewById(rootView, id);
    if (lnPromo == null) {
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

    id = R.id.ns_home;
    // The scroll container is found like any other child; the views nested inside it are still
    // found by the later lookups because each child search descends the whole subtree.
    NestedScrollView nsHome = ViewBindings.findChildViewById(rootView, id);
    if (nsHome == null) {
      break missingId;
    }

    id = R.id.pager_counseling;
    ViewPager pagerCounseling = ViewBindings.findChildViewById(rootView, id);
    if (pagerCounseling == null) {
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

    id = R.id.rv_lucky;
    // Each search walks the tree again from the root's children, so the cost of bind grows with
    // both the number of required ids and the size of the layout.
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

    id = R.id.shimmer_mood;
    // Cast to ShimmerFrameLayout on assignment, so a different class declared under shimmer_mood
    // ends bind with a ClassCastException, not with the missing-view error.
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

    id = R.id.tv_darurat;
    TextView tvDarurat = ViewBindings.findChildViewById(rootView, id);
    if (tvDarurat == null) {
      break missingId;
    }

    id = R.id.tv_desc_assessment;
    TextView tvDescAssessment = ViewBindings.findChildViewById(rootView, id);
    if (tvDescAssessment == null) {
      break missingId;
    }

    id = R.id.tv_detik;
    TextView tvDetik = ViewBindings.findChildViewById(rootView, id);
    if (tvDetik == null) {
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

    id = R.id.tv_jam;
    TextView tvJam = ViewBindings.findChildViewById(rootView, id);
    if (tvJam == null) {
      break missingId;
    }

    id = R.id.tv_lanjut;
    TextView tvLanjut = ViewBindings.findChildViewById(rootView, id);
    if (tvLanjut == null) {
      break missingId;
    }

    id = R.id.tv_menit;
    TextView tvMenit = ViewBindings.findChildViewById(rootView, id);
    if (tvMenit == null) {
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

    id = R.id.tv_promo;
    TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
    if (tvPromo == null) {
      break missingId;
    }

    id = R.id.tv_streak;
    TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
    if (tvStreak == null) {
      break missingId;
    }

    // Lookup order decides which id is reported. Worked case: if both tv_streak and
    // tv_title_assessment are missing, the check above breaks on tv_streak with id still holding
    // it, so the message names tv_streak and this lookup never runs.
    id = R.id.tv_title_assessment;
    TextView tvTitleAssessment = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleAssessment == null) {
      break missingId;
    }

    // Reached only when every lookup returned non-null. The root is cast again rather than reusing
    // lnHomeNew, but both name the same object, so rootView and lnHomeNew are identical in the new
    // binding. Arguments follow the constructor's parameter order one for one.
    return new FragmentHomeClientBinding((CoordinatorLayout) rootView, bottomLayout,
        btnAllAktivitas, btnAllLatihan, btnAllRekomendasi, btnAllTime, btnBuyMeditasi1, btnExtend,
        btnLanjutPayment, btnReferral, btnStartAssessment, btnViewAllStory, btnVoucher, cardBubble,
        divider, divider1, imgHide, imgLucky, indicatorCounseling, indicatorNextJournal, ivExtend,
        ivMeditasi1, ivMood, ivProfile, layExtend, layMeditasi1, layoutAssessment,
        layoutAssessment2, layoutCounseling, layoutMeditation, layoutMood, layoutRecent, layoutStory,
        layoutTopBar, llMood, lnBubble, lnHomeNew, lnLanjut, lnLanjutkanJournal,
        lnLanjutkanKonseling, lnLatihan, lnProfile, lnPromo, lnRekomdasi, lnStory, lnTerakhir,
        moodHappy, moodNeutral, moodResult, moodSad, moodVeryHappy, moodVerySad, nsHome,
        pagerCounseling, recycleJournal, recycleLelap, recycleRekom, recycleStory, recycleTime,
        rvAktivitas, rvLatihan, rvLucky, rvTime, shimmerAktivitas, shimmerLatihan, shimmerMood,
        shimmerRekom, shimmerStory, shimmerTime, tvDarurat, tvDescAssessment, tvDetik, tvEmosi,
        tvGreeting, tvHeaderTime, tvJam, tvLanjut, tvMenit, tvNextCounseling, tvNextJournal,
        tvNextJournalProgress, tvPerasaan, tvPromo, tvStreak, tvTitleAssessment);
  }
  // Turns the numeric id left over from the failed lookup into its full resource name, of the form
  // package:id/entry_name, so the message identifies the view by its layout id instead of an
  // opaque integer.
  String missingId = rootView.getResources().getResourceName(id);
  // Thrown as NullPointerException for every missing view, so callers cannot tell this case apart
  // from other nulls by type alone; only the message carries the failing id, for example one
  // ending in id/bottom_layout when the root is not a ViewGroup.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
