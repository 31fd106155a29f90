/*
 * Holds typed references to the views of the activity_detail_category_journal layout. It is built
 * through inflate or bind as in the counseling binding: inflate builds the layout, bind looks up
 * each ID under the root in order, and the private constructor stores the results. Two fields
 * differ from plain lookups: lnBackground is the root LinearLayout itself, and
 * shimmerRecommendationJournal is a nested binding built on an included sub-layout's root. The
 * first absent ID stops binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import nozero.apps1.R;

public final class ActivityDetailCategoryJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * Typed as plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircleIndicator indicatorRecommendationJournal;

  /**
   * The same object as rootView, because bind casts the root into this field instead of looking it
   * up. lnBackground and getRoot() can therefore be used interchangeably.
   */
  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final LinearLayout lnRekomdasi;

  @NonNull
  public final ViewPager pagerRecommendationJournal;

  @NonNull
  public final RecyclerView recycleJournal;

  @NonNull
  public final LinearLayout shimmerJournalRegular;

  /**
   * A binding object rather than a view: its own fields reach into the included layout, and its
   * getRoot() returns the view found under shimmer_recommendation_journal.
   */
  @NonNull
  public final ItemRecommendationJournalShimmerLightBinding shimmerRecommendationJournal;

  @NonNull
  public final TextView tvDescTopic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRecommendation;

  @NonNull
  public final TextView tvTitleTopic;

  private ActivityDetailCategoryJournalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgLayout, @NonNull RelativeLayout btnBack, @NonNull View divider,
      @NonNull CircleIndicator indicatorRecommendationJournal, @NonNull LinearLayout lnBackground,
      @NonNull LinearLayout lnRekomdasi, @NonNull ViewPager pagerRecommendationJournal,
      @NonNull RecyclerView recycleJournal, @NonNull LinearLayout shimmerJournalRegular,
      @NonNull ItemRecommendationJournalShimmerLightBinding shimmerRecommendationJournal,
      @NonNull TextView tvDescTopic, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRecommendation, @NonNull TextView tvTitleTopic) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnBack = btnBack;
    this.divider = divider;
    this.indicatorRecommendationJournal = indicatorRecommendationJournal;
    this.lnBackground = lnBackground;
    this.lnRekomdasi = lnRekomdasi;
    this.pagerRecommendationJournal = pagerRecommendationJournal;
    this.recycleJournal = recycleJournal;
    this.shimmerJournalRegular = shimmerJournalRegular;
    this.shimmerRecommendationJournal = shimmerRecommendationJournal;
    this.tvDescTopic = tvDescTopic;
    this.tvTitle = tvTitle;
    this.tvTitleRecommendation = tvTitleRecommendation;
    this.tvTitleTopic = tvTitleTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCategoryJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCategoryJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attach is false so that bind receives the new root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_detail_category_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCategoryJournalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgLayout;
      ImageView bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator_recommendation_journal;
      CircleIndicator indicatorRecommendationJournal = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommendationJournal == null) {
        break missingId;
      }

      // This step has no lookup and no null check. The root itself is cast, so a root that is not
      // a LinearLayout throws ClassCastException here, before any of the later IDs are checked.
      LinearLayout lnBackground = (LinearLayout) rootView;

      id = R.id.ln_rekomdasi;
      LinearLayout lnRekomdasi = ViewBindings.findChildViewById(rootView, id);
      if (lnRekomdasi == null) {
        break missingId;
      }

      id = R.id.pager_recommendation_journal;
      ViewPager pagerRecommendationJournal = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecommendationJournal == null) {
        break missingId;
      }

      id = R.id.recycle_journal;
      RecyclerView recycleJournal = ViewBindings.findChildViewById(rootView, id);
      if (recycleJournal == null) {
        break missingId;
      }

      id = R.id.shimmer_journal_regular;
      LinearLayout shimmerJournalRegular = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJournalRegular == null) {
        break missingId;
      }

      id = R.id.shimmer_recommendation_journal;
      // Found as a generic View because its typed children are resolved by the nested binding on
      // the next line.
      View shimmerRecommendationJournal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecommendationJournal == null) {
        break missingId;
      }
      // Nothing here catches exceptions from the nested bind, so any failure inside the included
      // layout passes straight to the caller. That failure surfaces before tv_desc_topic and the
      // other later IDs are checked.
      ItemRecommendationJournalShimmerLightBinding binding_shimmerRecommendationJournal = ItemRecommendationJournalShimmerLightBinding.bind(shimmerRecommendationJournal);

      id = R.id.tv_desc_topic;
      TextView tvDescTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_recommendation;
      TextView tvTitleRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_title_topic;
      TextView tvTitleTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopic == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as lnBackground, so both
      // fields hold the same view.
      return new ActivityDetailCategoryJournalBinding((LinearLayout) rootView, bgLayout, btnBack,
          divider, indicatorRecommendationJournal, lnBackground, lnRekomdasi,
          pagerRecommendationJournal, recycleJournal, shimmerJournalRegular,
          binding_shimmerRecommendationJournal, tvDescTopic, tvTitle, tvTitleRecommendation,
          tvTitleTopic);
    }
    // Turns the failing integer ID into its resource name for the message. Because id is updated
    // only before each lookup, the name matches the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
