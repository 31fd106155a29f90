/*
 * Gives typed access to the views of the item_counseling_package_filter layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and throws, naming the first id it cannot find. Otherwise it stores every view in a final field.
 * viewPackage is the root ConstraintLayout itself, so it and getRoot return the same object.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemCounselingPackageFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout lnDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPackageDetail;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceSession;

  @NonNull
  public final TextView tvType;

  /**
   * bind fills this with the root view, so layout changes made through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout viewPackage;

  /**
   * Private, so bind is the only way to build an instance, and it only does so after every lookup
   * has succeeded.
   */
  private ItemCounselingPackageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout lnDiscount, @NonNull TextView tvDiscount,
      @NonNull TextView tvPackageDetail, @NonNull TextView tvPackageName,
      @NonNull TextView tvPrice, @NonNull TextView tvPrice2, @NonNull TextView tvPriceSession,
      @NonNull TextView tvType, @NonNull ConstraintLayout viewPackage) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llPrice = llPrice;
    this.lnDiscount = lnDiscount;
    this.tvDiscount = tvDiscount;
    this.tvPackageDetail = tvPackageDetail;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceSession = tvPriceSession;
    this.tvType = tvType;
    this.viewPackage = viewPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselingPackageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingPackageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes inflate return the inflated root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_counseling_package_filter, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselingPackageFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. For example, if ll_header is found but ll_price is not, id holds R.id.ll_price.
    // Lookups run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ln_discount;
      LinearLayout lnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lnDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_package_detail;
      TextView tvPackageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDetail == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_session;
      TextView tvPriceSession = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSession == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up. If the inflated root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout viewPackage = (ConstraintLayout) rootView;

      return new ItemCounselingPackageFilterBinding((ConstraintLayout) rootView, llHeader, llPrice,
          lnDiscount, tvDiscount, tvPackageDetail, tvPackageName, tvPrice, tvPrice2,
          tvPriceSession, tvType, viewPackage);
    }
    // This is reached only through a break. getResourceName turns the failing id into its
    // package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
