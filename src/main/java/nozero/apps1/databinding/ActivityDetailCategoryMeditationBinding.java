/*
 * Binds the views of the activity_detail_category_meditation layout to typed public fields so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child in a fixed order, wraps the shimmer
 * placeholder in its own nested binding, and passes everything to the private constructor. A
 * binding exists only when every required view was found: the first missing id ends the lookups
 * and is thrown as a NullPointerException naming that resource. The root must be a LinearLayout,
 * since bind casts it.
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

public final class ActivityDetailCategoryMeditationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as lnBackground, since
   * bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgLayout;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final CircleIndicator indicatorRecommendationMeditation;

  @NonNull
  public final View line1;

  /**
   * Not looked up among the children: bind casts the root view itself into this field, so this
   * field and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final LinearLayout lnTab;

  @NonNull
  public final ViewPager pagerRecommendationMeditation;

  @NonNull
  public final RecyclerView recycleButton;

  @NonNull
  public final RecyclerView recycleMeditation;

  @NonNull
  public final TextView rekomLayout;

  @NonNull
  public final RelativeLayout rvRekom;

  @NonNull
  public final LinearLayout shimmerButtonTab;

  @NonNull
  public final LinearLayout shimmerMeditationRegular;

  /**
   * Holds a nested binding, not a view. bind passes the found placeholder view to
   * ItemRecommendationMeditationShimmerLightBinding.bind, so the placeholder's children are
   * reached through this object.
   */
  @NonNull
  public final ItemRecommendationMeditationShimmerLightBinding shimmerRecommendationMeditation;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSeri;

  @NonNull
  public final TextView tvSeri2;

  @NonNull
  public final TextView tvTitle;

  private ActivityDetailCategoryMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgLayout, @NonNull RelativeLayout btnBack,
      @NonNull CircleIndicator indicatorRecommendationMeditation, @NonNull View line1,
      @NonNull LinearLayout lnBackground, @NonNull LinearLayout lnTab,
      @NonNull ViewPager pagerRecommendationMeditation, @NonNull RecyclerView recycleButton,
      @NonNull RecyclerView recycleMeditation, @NonNull TextView rekomLayout,
      @NonNull RelativeLayout rvRekom, @NonNull LinearLayout shimmerButtonTab,
      @NonNull LinearLayout shimmerMeditationRegular,
      @NonNull ItemRecommendationMeditationShimmerLightBinding shimmerRecommendationMeditation,
      @NonNull LinearLayout tabLayout, @NonNull LinearLayout topLayout, @NonNull TextView tvSeri,
      @NonNull TextView tvSeri2, @NonNull TextView tvTitle) {
    // Stores each argument unchanged. bind calls this only after every lookup returned non-null,
    // which is what keeps the @NonNull fields true.
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnBack = btnBack;
    this.indicatorRecommendationMeditation = indicatorRecommendationMeditation;
    this.line1 = line1;
    this.lnBackground = lnBackground;
    this.lnTab = lnTab;
    this.pagerRecommendationMeditation = pagerRecommendationMeditation;
    this.recycleButton = recycleButton;
    this.recycleMeditation = recycleMeditation;
    this.rekomLayout = rekomLayout;
    this.rvRekom = rvRekom;
    this.shimmerButtonTab = shimmerButtonTab;
    this.shimmerMeditationRegular = shimmerMeditationRegular;
    this.shimmerRecommendationMeditation = shimmerRecommendationMeditation;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.tvSeri = tvSeri;
    this.tvSeri2 = tvSeri2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view given to bind, the top of the tree the public fields were taken from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params have no container to
   * resolve against. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityDetailCategoryMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params. The root is then added by parent.addView, which needs a non-null parent whenever
   * attachToParent is true. The result comes from bind, so a layout missing any required id fails
   * here too.
   */
  @NonNull
  public static ActivityDetailCategoryMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_category_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView in a fixed order and builds the binding. The
   * first null result stops the search, so only one missing id is reported even if several are
   * absent. For example, if bgLayout is found but btn_back is not, id still holds R.id.btn_back at
   * the break and the message names that resource.
   */
  @NonNull
  public static ActivityDetailCategoryMeditationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left either by the return at its end or by a break on the first missing
    // view, so the code after it runs only on failure.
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

      id = R.id.indicator_recommendation_meditation;
      CircleIndicator indicatorRecommendationMeditation = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommendationMeditation == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root serves as lnBackground directly, with no lookup and no id recorded, so this step
      // can never break out. A root that is not a LinearLayout fails here with ClassCastException,
      // before the remaining lookups run.
      LinearLayout lnBackground = (LinearLayout) rootView;

      id = R.id.ln_tab;
      LinearLayout lnTab = ViewBindings.findChildViewById(rootView, id);
      if (lnTab == null) {
        break missingId;
      }

      id = R.id.pager_recommendation_meditation;
      ViewPager pagerRecommendationMeditation = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecommendationMeditation == null) {
        break missingId;
      }

      id = R.id.recycle_button;
      RecyclerView recycleButton = ViewBindings.findChildViewById(rootView, id);
      if (recycleButton == null) {
        break missingId;
      }

      id = R.id.recycle_meditation;
      RecyclerView recycleMeditation = ViewBindings.findChildViewById(rootView, id);
      if (recycleMeditation == null) {
        break missingId;
      }

      id = R.id.rekomLayout;
      TextView rekomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rekomLayout == null) {
        break missingId;
      }

      id = R.id.rv_rekom;
      RelativeLayout rvRekom = ViewBindings.findChildViewById(rootView, id);
      if (rvRekom == null) {
        break missingId;
      }

      id = R.id.shimmer_button_tab;
      LinearLayout shimmerButtonTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButtonTab == null) {
        break missingId;
      }

      id = R.id.shimmer_meditation_regular;
      LinearLayout shimmerMeditationRegular = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMeditationRegular == null) {
        break missingId;
      }

      id = R.id.shimmer_recommendation_meditation;
      // Fetched as a plain View because the field stores a binding rather than the view. The null
      // check still runs first, so a missing placeholder is reported by its own id.
      View shimmerRecommendationMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecommendationMeditation == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, so whatever it throws comes
      // before tabLayout and the later views are checked.
      ItemRecommendationMeditationShimmerLightBinding binding_shimmerRecommendationMeditation = ItemRecommendationMeditationShimmerLightBinding.bind(shimmerRecommendationMeditation);

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_seri;
      TextView tvSeri = ViewBindings.findChildViewById(rootView, id);
      if (tvSeri == null) {
        break missingId;
      }

      id = R.id.tv_seri2;
      TextView tvSeri2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeri2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast of rootView repeats the one made for lnBackground, so it cannot fail here. All
      // twenty constructor arguments are non-null by now.
      return new ActivityDetailCategoryMeditationBinding((LinearLayout) rootView, bgLayout, btnBack,
          indicatorRecommendationMeditation, line1, lnBackground, lnTab,
          pagerRecommendationMeditation, recycleButton, recycleMeditation, rekomLayout, rvRekom,
          shimmerButtonTab, shimmerMeditationRegular, binding_shimmerRecommendationMeditation,
          tabLayout, topLayout, tvSeri, tvSeri2, tvTitle);
    }
    // Reached only after a break. getResourceName turns the recorded integer id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name of the first required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
