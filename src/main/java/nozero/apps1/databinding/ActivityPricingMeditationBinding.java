/*
 * Holds typed references to the views of the activity_pricing_meditation layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind, which
 * checks each required child by id in a fixed order. bind then builds the binding or throws an
 * exception naming the first id that was not found. One field, rvPricing, is the root itself
 * rather than a looked-up child, so it shares its object with getRoot. All fields are final and
 * set once, so a binding never exposes a partial set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Only bind can create an instance, so any instance refers to a complete, type-checked set of
 * views from one inflated layout.
 */
public final class ActivityPricingMeditationBinding implements ViewBinding {
  /**
   * This is also the object stored in rvPricing, so both names refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn_back id is typed as a LinearLayout here, while the play screen's binding types the
   * same id as a RelativeLayout. Each binding follows the element used in its own layout.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ConstraintLayout btnGift;

  @NonNull
  public final Button btnTabOneTime;

  @NonNull
  public final Button btnTabSubscription;

  @NonNull
  public final ConstraintLayout btnVoucher;

  /**
   * Plain View fields expose only View methods, such as visibility and background, without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivAfterGift;

  @NonNull
  public final ImageView ivAfterVoucher;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final LinearLayout llPoint1;

  @NonNull
  public final LinearLayout llPoint2;

  @NonNull
  public final LinearLayout llPoint3;

  /**
   * The two package lists are separate RecyclerViews. Nothing in this class fills them or gives
   * them adapters.
   */
  @NonNull
  public final RecyclerView rvMeditationPackageOneTime;

  @NonNull
  public final RecyclerView rvMeditationPackageSubscription;

  /**
   * This is the layout root, not a child found by id, so a missing id can never be reported for
   * it.
   */
  @NonNull
  public final ConstraintLayout rvPricing;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvDetailGift;

  @NonNull
  public final TextView tvDetailVoucher;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitleGift;

  @NonNull
  public final TextView tvTitleVoucher;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final RelativeLayout viewListPackage;

  @NonNull
  public final ConstraintLayout viewTabPackage;

  /**
   * rootView and rvPricing receive the same instance from bind. Changing one view therefore
   * changes what the other field shows.
   */
  private ActivityPricingMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnBuy, @NonNull ConstraintLayout btnGift,
      @NonNull Button btnTabOneTime, @NonNull Button btnTabSubscription,
      @NonNull ConstraintLayout btnVoucher, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView ivAfterGift, @NonNull ImageView ivAfterVoucher, @NonNull ImageView ivGift,
      @NonNull ImageView ivHeader, @NonNull ImageView ivVoucher, @NonNull LinearLayout llPoint1,
      @NonNull LinearLayout llPoint2, @NonNull LinearLayout llPoint3,
      @NonNull RecyclerView rvMeditationPackageOneTime,
      @NonNull RecyclerView rvMeditationPackageSubscription, @NonNull ConstraintLayout rvPricing,
      @NonNull TextView tvCutPrice, @NonNull TextView tvDetailGift,
      @NonNull TextView tvDetailVoucher, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvSubscription, @NonNull TextView tvText, @NonNull TextView tvTitleGift,
      @NonNull TextView tvTitleVoucher, @NonNull CardView viewBottom,
      @NonNull RelativeLayout viewListPackage, @NonNull ConstraintLayout viewTabPackage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnGift = btnGift;
    this.btnTabOneTime = btnTabOneTime;
    this.btnTabSubscription = btnTabSubscription;
    this.btnVoucher = btnVoucher;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivAfterGift = ivAfterGift;
    this.ivAfterVoucher = ivAfterVoucher;
    this.ivGift = ivGift;
    this.ivHeader = ivHeader;
    this.ivVoucher = ivVoucher;
    this.llPoint1 = llPoint1;
    this.llPoint2 = llPoint2;
    this.llPoint3 = llPoint3;
    this.rvMeditationPackageOneTime = rvMeditationPackageOneTime;
    this.rvMeditationPackageSubscription = rvMeditationPackageSubscription;
    this.rvPricing = rvPricing;
    this.tvCutPrice = tvCutPrice;
    this.tvDetailGift = tvDetailGift;
    this.tvDetailVoucher = tvDetailVoucher;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSubscription = tvSubscription;
    this.tvText = tvText;
    this.tvTitleGift = tvTitleGift;
    this.tvTitleVoucher = tvTitleVoucher;
    this.viewBottom = viewBottom;
    this.viewListPackage = viewListPackage;
    this.viewTabPackage = viewTabPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the same view held by rvPricing.
    return rootView;
  }

  @NonNull
  public static ActivityPricingMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root suitable layout parameters while
    // still returning the inflated root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_pricing_meditation, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated tree lacks any expected id, bind throws here, after inflation and after any
    // attaching to the parent.
    return bind(root);
  }

  /**
   * The view passed in must be the layout's root ConstraintLayout, since it is cast and also
   * stored as rvPricing.
   */
  @NonNull
  public static ActivityPricingMeditationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // A break from any failed lookup skips to the throw after the block, with id holding that
    // lookup's id.
    missingId: {
      // The lookups run in a fixed order, so only the first missing id is ever reported. For
      // example, if btn_buy and view_bottom are both absent, the message names btn_buy.
      id = R.id.btn_back;
      // The type is inferred from this declaration. A view of another class under btn_back fails
      // with a ClassCastException, not with the missing-view message.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ConstraintLayout btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_tab_one_time;
      Button btnTabOneTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTabOneTime == null) {
        break missingId;
      }

      id = R.id.btn_tab_subscription;
      Button btnTabSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSubscription == null) {
        break missingId;
      }

      id = R.id.btn_voucher;
      ConstraintLayout btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_after_gift;
      ImageView ivAfterGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterGift == null) {
        break missingId;
      }

      id = R.id.iv_after_voucher;
      ImageView ivAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterVoucher == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_voucher;
      ImageView ivVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucher == null) {
        break missingId;
      }

      id = R.id.ll_point_1;
      LinearLayout llPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (llPoint1 == null) {
        break missingId;
      }

      id = R.id.ll_point_2;
      LinearLayout llPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (llPoint2 == null) {
        break missingId;
      }

      id = R.id.ll_point_3;
      LinearLayout llPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (llPoint3 == null) {
        break missingId;
      }

      id = R.id.rv_meditation_package_one_time;
      RecyclerView rvMeditationPackageOneTime = ViewBindings.findChildViewById(rootView, id);
      if (rvMeditationPackageOneTime == null) {
        break missingId;
      }

      id = R.id.rv_meditation_package_subscription;
      RecyclerView rvMeditationPackageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvMeditationPackageSubscription == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for among its descendants. The cast
      // runs in the middle of the sequence, so a root that is not a ConstraintLayout throws a
      // ClassCastException before tv_cut_price and the later ids are checked.
      ConstraintLayout rvPricing = (ConstraintLayout) rootView;

      id = R.id.tv_cut_price;
      TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_gift;
      TextView tvDetailGift = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGift == null) {
        break missingId;
      }

      id = R.id.tv_detail_voucher;
      TextView tvDetailVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailVoucher == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title_gift;
      TextView tvTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGift == null) {
        break missingId;
      }

      id = R.id.tv_title_voucher;
      TextView tvTitleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoucher == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The CardView comes from the androidx cardview library, so the layout must use that class
      // under this id.
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_list_package;
      RelativeLayout viewListPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewListPackage == null) {
        break missingId;
      }

      id = R.id.view_tab_package;
      ConstraintLayout viewTabPackage = ViewBindings.findChildViewById(rootView, id);
      if (viewTabPackage == null) {
        break missingId;
      }

      // The second cast repeats the one made for rvPricing and cannot fail once that one has
      // passed.
      return new ActivityPricingMeditationBinding((ConstraintLayout) rootView, btnBack, btnBuy,
          btnGift, btnTabOneTime, btnTabSubscription, btnVoucher, divider, divider2, ivAfterGift,
          ivAfterVoucher, ivGift, ivHeader, ivVoucher, llPoint1, llPoint2, llPoint3,
          rvMeditationPackageOneTime, rvMeditationPackageSubscription, rvPricing, tvCutPrice,
          tvDetailGift, tvDetailVoucher, tvHeaderTitle, tvSubscription, tvText, tvTitleGift,
          tvTitleVoucher, viewBottom, viewListPackage, viewTabPackage);
    }
    // id is the last value assigned. For example, a missing tv_text leaves R.id.tv_text here, and
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and carries only the first missing id, so fixing one absent view
    // can reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
