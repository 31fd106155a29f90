/*
 * Binds the views of the activity_meditation_finish layout to thirty-eight typed final fields.
 * Both inflate overloads create the tree and delegate to bind. bind looks up thirty-seven
 * descendants by id in a fixed order and takes the root itself for the last field. Only when every
 * lookup succeeds does bind call the private constructor, which stores each reference once. A
 * missing id ends the search at once and raises an exception naming that view, so no caller ever
 * holds a binding with absent views.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import nozero.apps1.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the tree it was
 * built from. A new tree needs a new bind call.
 */
public final class ActivityMeditationFinishBinding implements ViewBinding {
  /**
   * The same LinearLayout object as finishLayout, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgShare;

  @NonNull
  public final ImageView bgShare2;

  @NonNull
  public final ImageView bgShare3;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLayout2;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final LinearLayout btnLucky;

  @NonNull
  public final Button btnReview;

  @NonNull
  public final Button btnReviewMeditation;

  @NonNull
  public final Button btnSelesai;

  @NonNull
  public final ImageView coverFinish;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Not searched for by id: bind assigns the root view itself here. This field and getRoot()
   * therefore return the same object, and it can never be reported missing.
   */
  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgShare;

  /**
   * CircleIndicator comes from the me.relex circleindicator library rather than the platform, so
   * the view at indicator_share in the layout must be that class.
   */
  @NonNull
  public final CircleIndicator indicatorShare;

  @NonNull
  public final NestedScrollView layoutStreak;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final ViewPager pagerShare;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final LinearLayout shareMeditation;

  @NonNull
  public final LinearLayout shareQuotes;

  @NonNull
  public final LinearLayout shareStreak;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMediasiSelesai;

  @NonNull
  public final TextView tvNamaBadge;

  @NonNull
  public final TextView tvNamaQuote;

  @NonNull
  public final TextView tvNamaStreak;

  @NonNull
  public final TextView tvShareBadge;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareQuote;

  @NonNull
  public final TextView tvStreakHarian;

  @NonNull
  public final TextView tvStreakMenit;

  @NonNull
  public final TextView tvStreakSesi;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly. Swapping two TextViews there would still compile but bind the wrong views.
   */
  private ActivityMeditationFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgShare, @NonNull ImageView bgShare2, @NonNull ImageView bgShare3,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomLayout2,
      @NonNull ImageButton btnClose, @NonNull ImageView btnInfo, @NonNull LinearLayout btnLucky,
      @NonNull Button btnReview, @NonNull Button btnReviewMeditation, @NonNull Button btnSelesai,
      @NonNull ImageView coverFinish, @NonNull LinearLayout defaultLayout,
      @NonNull LinearLayout finishLayout, @NonNull ImageView imgFinish, @NonNull ImageView imgShare,
      @NonNull CircleIndicator indicatorShare, @NonNull NestedScrollView layoutStreak,
      @NonNull LinearLayout lnShare, @NonNull ViewPager pagerShare, @NonNull RelativeLayout rvHeader,
      @NonNull LinearLayout shareMeditation, @NonNull LinearLayout shareQuotes,
      @NonNull LinearLayout shareStreak, @NonNull LinearLayout topLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvMediasiSelesai, @NonNull TextView tvNamaBadge,
      @NonNull TextView tvNamaQuote, @NonNull TextView tvNamaStreak, @NonNull TextView tvShareBadge,
      @NonNull TextView tvShareDesc, @NonNull TextView tvShareQuote,
      @NonNull TextView tvStreakHarian, @NonNull TextView tvStreakMenit,
      @NonNull TextView tvStreakSesi, @NonNull TextView tvText, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.bgShare2 = bgShare2;
    this.bgShare3 = bgShare3;
    this.bottomLayout = bottomLayout;
    this.bottomLayout2 = bottomLayout2;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.btnLucky = btnLucky;
    this.btnReview = btnReview;
    this.btnReviewMeditation = btnReviewMeditation;
    this.btnSelesai = btnSelesai;
    this.coverFinish = coverFinish;
    this.defaultLayout = defaultLayout;
    this.finishLayout = finishLayout;
    this.imgFinish = imgFinish;
    this.imgShare = imgShare;
    this.indicatorShare = indicatorShare;
    this.layoutStreak = layoutStreak;
    this.lnShare = lnShare;
    this.pagerShare = pagerShare;
    this.rvHeader = rvHeader;
    this.shareMeditation = shareMeditation;
    this.shareQuotes = shareQuotes;
    this.shareStreak = shareStreak;
    this.topLayout = topLayout;
    this.tvDesc = tvDesc;
    this.tvMediasiSelesai = tvMediasiSelesai;
    this.tvNamaBadge = tvNamaBadge;
    this.tvNamaQuote = tvNamaQuote;
    this.tvNamaStreak = tvNamaStreak;
    this.tvShareBadge = tvShareBadge;
    this.tvShareDesc = tvShareDesc;
    this.tvShareQuote = tvShareQuote;
    this.tvStreakHarian = tvStreakHarian;
    this.tvStreakMenit = tvStreakMenit;
    this.tvStreakSesi = tvStreakSesi;
    this.tvText = tvText;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityMeditationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that need no container, such as setting the result as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_meditation_finish, parent, false);
    // parent is @Nullable but must be non-null on this path, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing view therefore fails after
    // addView, with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationFinishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set.
    // Found views are only held in locals, so nothing is stored on failure. Each findChildViewById
    // result is cast to its local's type on assignment, so a view with the right id but another
    // class throws ClassCastException instead of the missing-view error.
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, with bg_share
      // present but bg_share2 absent, id ends as bg_share2 and the remaining thirty-five ids are
      // never searched.
      id = R.id.bg_share;
      ImageView bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      id = R.id.bg_share2;
      ImageView bgShare2 = ViewBindings.findChildViewById(rootView, id);
      if (bgShare2 == null) {
        break missingId;
      }

      id = R.id.bg_share3;
      ImageView bgShare3 = ViewBindings.findChildViewById(rootView, id);
      if (bgShare3 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout2;
      LinearLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout2 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_lucky;
      LinearLayout btnLucky = ViewBindings.findChildViewById(rootView, id);
      if (btnLucky == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Button btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_review_meditation;
      Button btnReviewMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewMeditation == null) {
        break missingId;
      }

      id = R.id.btn_selesai;
      Button btnSelesai = ViewBindings.findChildViewById(rootView, id);
      if (btnSelesai == null) {
        break missingId;
      }

      id = R.id.cover_finish;
      ImageView coverFinish = ViewBindings.findChildViewById(rootView, id);
      if (coverFinish == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // No null check is needed because rootView is @NonNull. This cast, like the one in the
      // constructor call, requires the root to be a LinearLayout.
      LinearLayout finishLayout = (LinearLayout) rootView;

      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The implicit cast to CircleIndicator happens here, so a plain view with this id fails with
      // ClassCastException.
      id = R.id.indicator_share;
      CircleIndicator indicatorShare = ViewBindings.findChildViewById(rootView, id);
      if (indicatorShare == null) {
        break missingId;
      }

      id = R.id.layout_streak;
      NestedScrollView layoutStreak = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreak == null) {
        break missingId;
      }

      id = R.id.ln_share;
      LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.pager_share;
      ViewPager pagerShare = ViewBindings.findChildViewById(rootView, id);
      if (pagerShare == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RelativeLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.share_meditation;
      LinearLayout shareMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shareMeditation == null) {
        break missingId;
      }

      id = R.id.share_quotes;
      LinearLayout shareQuotes = ViewBindings.findChildViewById(rootView, id);
      if (shareQuotes == null) {
        break missingId;
      }

      id = R.id.share_streak;
      LinearLayout shareStreak = ViewBindings.findChildViewById(rootView, id);
      if (shareStreak == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mediasi_selesai;
      TextView tvMediasiSelesai = ViewBindings.findChildViewById(rootView, id);
      if (tvMediasiSelesai == null) {
        break missingId;
      }

      id = R.id.tv_nama_badge;
      TextView tvNamaBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaBadge == null) {
        break missingId;
      }

      id = R.id.tv_nama_quote;
      TextView tvNamaQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaQuote == null) {
        break missingId;
      }

      id = R.id.tv_nama_streak;
      TextView tvNamaStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaStreak == null) {
        break missingId;
      }

      id = R.id.tv_share_badge;
      TextView tvShareBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBadge == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_quote;
      TextView tvShareQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQuote == null) {
        break missingId;
      }

      id = R.id.tv_streak_harian;
      TextView tvStreakHarian = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakHarian == null) {
        break missingId;
      }

      id = R.id.tv_streak_menit;
      TextView tvStreakMenit = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakMenit == null) {
        break missingId;
      }

      id = R.id.tv_streak_sesi;
      TextView tvStreakSesi = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakSesi == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups succeed; rootView is cast again for the
      // private root field.
      return new ActivityMeditationFinishBinding((LinearLayout) rootView, bgShare, bgShare2,
          bgShare3, bottomLayout, bottomLayout2, btnClose, btnInfo, btnLucky, btnReview,
          btnReviewMeditation, btnSelesai, coverFinish, defaultLayout, finishLayout, imgFinish,
          imgShare, indicatorShare, layoutStreak, lnShare, pagerShare, rvHeader, shareMeditation,
          shareQuotes, shareStreak, topLayout, tvDesc, tvMediasiSelesai, tvNamaBadge, tvNamaQuote,
          tvNamaStreak, tvShareBadge, tvShareDesc, tvShareQuote, tvStreakHarian, tvStreakMenit,
          tvStreakSesi, tvText, tvTotal);
    }
    // Converts the first missing view's id to its resource name, so the message can be matched
    // against the layout file instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads either return a
    // complete binding or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
