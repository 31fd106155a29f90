/*
 * Gives typed access to fourteen required views of the activity_list_streak layout, whose root is
 * a CoordinatorLayout: a RelativeLayout, an ImageButton, two ImageViews, a RecyclerView, two
 * LinearLayouts and seven TextViews. inflate builds the tree from the layout and hands the root to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks the ids up one by one in a
 * fixed order and constructs the binding only when all fourteen are found, so a returned instance
 * never holds a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityListStreakBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is typed as CoordinatorLayout so callers
   * get the concrete root without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageView imgCardShare;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final LinearLayout shareCardList;

  @NonNull
  public final LinearLayout shareLencanaList;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvNamaCard;

  @NonNull
  public final TextView tvNamaStreak2;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Declared and looked up as a TextView. findChildViewById's generic result is cast at the
   * assignment, so if view_streak were another view type in the layout, bind would fail with a
   * ClassCastException instead of returning.
   */
  @NonNull
  public final TextView viewStreak;

  /**
   * Private, so instances only come from bind, and only after each of the fourteen views has been
   * checked against null.
   */
  private ActivityListStreakBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageButton btnInfo,
      @NonNull ImageView imgCardShare, @NonNull ImageView imgShare,
      @NonNull RecyclerView recycleList, @NonNull LinearLayout shareCardList,
      @NonNull LinearLayout shareLencanaList, @NonNull TextView tvDesc2,
      @NonNull TextView tvNamaCard, @NonNull TextView tvNamaStreak2, @NonNull TextView tvText2,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView viewStreak) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.imgCardShare = imgCardShare;
    this.imgShare = imgShare;
    this.recycleList = recycleList;
    this.shareCardList = shareCardList;
    this.shareLencanaList = shareLencanaList;
    this.tvDesc2 = tvDesc2;
    this.tvNamaCard = tvNamaCard;
    this.tvNamaStreak2 = tvNamaStreak2;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewStreak = viewStreak;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root element's layout parameters, and the returned
   * root is attached to nothing until the caller places it.
   */
  @NonNull
  public static ActivityListStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the ids, and the block breaks at the first failure, so
   * only one id is ever reported. With both btn_info and tv_title absent, id still holds btn_info
   * at the break, and the message names it.
   */
  @NonNull
  public static ActivityListStreakBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.img_card_share;
      ImageView imgCardShare = ViewBindings.findChildViewById(rootView, id);
      if (imgCardShare == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // bind only locates the RecyclerView. It sets no adapter or layout manager on it.
      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.share_card_list;
      LinearLayout shareCardList = ViewBindings.findChildViewById(rootView, id);
      if (shareCardList == null) {
        break missingId;
      }

      id = R.id.share_lencana_list;
      LinearLayout shareLencanaList = ViewBindings.findChildViewById(rootView, id);
      if (shareLencanaList == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_nama_card;
      TextView tvNamaCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaCard == null) {
        break missingId;
      }

      id = R.id.tv_nama_streak2;
      TextView tvNamaStreak2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaStreak2 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_streak;
      TextView viewStreak = ViewBindings.findChildViewById(rootView, id);
      if (viewStreak == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast unchecked, so a layout
      // whose root is not a CoordinatorLayout throws ClassCastException here.
      return new ActivityListStreakBinding((CoordinatorLayout) rootView, btnBack, btnInfo,
          imgCardShare, imgShare, recycleList, shareCardList, shareLencanaList, tvDesc2,
          tvNamaCard, tvNamaStreak2, tvText2, tvTitle, tvTitle2, viewStreak);
    }
    // getResourceName returns the id's full name in package:type/entry form, so the message ends
    // with the failed entry, such as id/btn_info. Reaching this line always ends in the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
