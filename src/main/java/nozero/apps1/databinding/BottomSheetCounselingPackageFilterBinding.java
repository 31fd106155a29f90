/*
 * Gives typed access to the ten child views of the bottom_sheet_counseling_package_filter layout
 * through public final fields. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up all ten IDs, then either builds the object or throws, so no returned
 * instance has a null field. The root must be a ConstraintLayout, since bind casts it.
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

public final class BottomSheetCounselingPackageFilterBinding implements ViewBinding {
  /**
   * Not one of the ten children but the root itself; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout lnCounseling;

  @NonNull
  public final LinearLayout lnDescription;

  @NonNull
  public final LinearLayout lnDiscount;

  @NonNull
  public final TextView tvDiscount;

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
   * Takes the views already checked by bind, in the same order they were looked up; the
   * constructor only stores them.
   */
  private BottomSheetCounselingPackageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout lnCounseling, @NonNull LinearLayout lnDescription,
      @NonNull LinearLayout lnDiscount, @NonNull TextView tvDiscount,
      @NonNull TextView tvPackageName, @NonNull TextView tvPrice, @NonNull TextView tvPrice2,
      @NonNull TextView tvPriceSession, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.lnCounseling = lnCounseling;
    this.lnDescription = lnDescription;
    this.lnDiscount = lnDiscount;
    this.tvDiscount = tvDiscount;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceSession = tvPriceSession;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCounselingPackageFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCounselingPackageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides LayoutParams here; attach is false so the returned root is
    // the inflated ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.bottom_sheet_counseling_package_filter, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only one from inflate; every lookup must
   * succeed for an object to be returned.
   */
  @NonNull
  public static BottomSheetCounselingPackageFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it names exactly the
      // failing view. With tv_price2 and tv_type both missing, the message reports tv_price2,
      // which is checked first.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ln_counseling;
      LinearLayout lnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (lnCounseling == null) {
        break missingId;
      }

      id = R.id.ln_description;
      LinearLayout lnDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnDescription == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all ten
      // children were found.
      return new BottomSheetCounselingPackageFilterBinding((ConstraintLayout) rootView, divider,
          lnCounseling, lnDescription, lnDiscount, tvDiscount, tvPackageName, tvPrice, tvPrice2,
          tvPriceSession, tvType);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
