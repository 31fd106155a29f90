/*
 * Binds the item_counseling_package layout, whose root is a RelativeLayout, to typed final fields.
 * Both inflate methods inflate the layout and pass the result to bind. bind looks up each child by
 * id in field order, and takes rvKonseling from the root itself by cast partway through the
 * sequence. The object is constructed only when every child id is found. Otherwise an exception
 * names the first id that is missing.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemCounselingPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnCounseling;

  @NonNull
  public final LinearLayout lnDescription;

  @NonNull
  public final LinearLayout lnDiskon;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, so changes made
   * through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout rvKonseling;

  @NonNull
  public final TextView tvDiskon;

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

  private ItemCounselingPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnCounseling, @NonNull LinearLayout lnDescription,
      @NonNull LinearLayout lnDiskon, @NonNull RelativeLayout rvKonseling,
      @NonNull TextView tvDiskon, @NonNull TextView tvPackageName, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvPriceSession, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.lnCounseling = lnCounseling;
    this.lnDescription = lnDescription;
    this.lnDiskon = lnDiskon;
    this.rvKonseling = rvKonseling;
    this.tvDiskon = tvDiskon;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceSession = tvPriceSession;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, so callers can use RelativeLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemCounselingPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent, while a non-null
    // parent still provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_counseling_package, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselingPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.ln_diskon;
      LinearLayout lnDiskon = ViewBindings.findChildViewById(rootView, id);
      if (lnDiskon == null) {
        break missingId;
      }

      // The cast comes after the three ln_ lookups, so a root that is not a RelativeLayout but
      // also lacks ln_counseling is reported by NullPointerException naming that id, not by
      // ClassCastException; it is a cast because findChildViewById never returns the root itself.
      RelativeLayout rvKonseling = (RelativeLayout) rootView;

      id = R.id.tv_diskon;
      // The lookup casts its result to the variable's type, so a view with this id that is not a
      // TextView throws ClassCastException here instead of being treated as missing.
      TextView tvDiskon = ViewBindings.findChildViewById(rootView, id);
      if (tvDiskon == null) {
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

      // Reached only when all children were found; rootView is cast a second time here, which
      // cannot fail, because the earlier cast to the same type already succeeded.
      return new ItemCounselingPackageBinding((RelativeLayout) rootView, lnCounseling,
          lnDescription, lnDiskon, rvKonseling, tvDiskon, tvPackageName, tvPrice, tvPrice2,
          tvPriceSession, tvType);
    }
    // getResourceName gives the id's package:type/entry name, such as nozero.apps1:id/tv_price2,
    // so the exception shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
