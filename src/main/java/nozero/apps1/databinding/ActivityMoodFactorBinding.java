/*
 * Holds typed references to the views of the activity_mood_factor layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each of the thirteen required children by id and hands them to the private constructor, so
 * callers read fields instead of searching the tree again. If any child is absent, bind throws a
 * NullPointerException naming that id, so a binding object exists only when every view was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.saeed.infiniteflow.lib.FinitePagerContainer;

import nozero.apps1.R;

public final class ActivityMoodFactorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final CardView cardMood;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgMood2;

  @NonNull
  public final LinearLayout lnInsight;

  /**
   * bind assigns the found view to this library type, so a layout that puts another view class
   * under pager_container fails with ClassCastException inside bind.
   */
  @NonNull
  public final FinitePagerContainer pagerContainer;

  @NonNull
  public final RecyclerView rvFaktor2;

  @NonNull
  public final TextView tvFrekuensi2;

  @NonNull
  public final TextView tvMood2;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMoodFactorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull LinearLayout btnShare, @NonNull CardView cardMood, @NonNull ImageView imgBg,
      @NonNull ImageView imgMood2, @NonNull LinearLayout lnInsight,
      @NonNull FinitePagerContainer pagerContainer, @NonNull RecyclerView rvFaktor2,
      @NonNull TextView tvFrekuensi2, @NonNull TextView tvMood2, @NonNull TextView tvNama,
      @NonNull TextView tvRange, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.cardMood = cardMood;
    this.imgBg = imgBg;
    this.imgMood2 = imgMood2;
    this.lnInsight = lnInsight;
    this.pagerContainer = pagerContainer;
    this.rvFaktor2 = rvFaktor2;
    this.tvFrekuensi2 = tvFrekuensi2;
    this.tvMood2 = tvMood2;
    this.tvNama = tvNama;
    this.tvRange = tvRange;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached; the caller
    // must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. Inflating with true
    // would return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_mood_factor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodFactorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so it still names the failed view after a break. For example,
      // with btn_share absent, id equals R.id.btn_share at the throw below.
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_mood;
      CardView cardMood = ViewBindings.findChildViewById(rootView, id);
      if (cardMood == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_mood2;
      ImageView imgMood2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMood2 == null) {
        break missingId;
      }

      id = R.id.ln_insight;
      LinearLayout lnInsight = ViewBindings.findChildViewById(rootView, id);
      if (lnInsight == null) {
        break missingId;
      }

      id = R.id.pager_container;
      FinitePagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.rv_faktor2;
      RecyclerView rvFaktor2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFaktor2 == null) {
        break missingId;
      }

      id = R.id.tv_frekuensi2;
      TextView tvFrekuensi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrekuensi2 == null) {
        break missingId;
      }

      id = R.id.tv_mood2;
      TextView tvMood2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMood2 == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast is the only type check on the
      // root and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMoodFactorBinding((RelativeLayout) rootView, btnBack, btnShare, cardMood,
          imgBg, imgMood2, lnInsight, pagerContainer, rvFaktor2, tvFrekuensi2, tvMood2, tvNama,
          tvRange, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
