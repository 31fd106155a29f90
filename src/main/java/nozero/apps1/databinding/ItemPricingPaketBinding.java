/*
 * Gives typed, non-null access to the views of the item_pricing_paket layout. The inflate methods
 * build the tree and pass its root to bind. bind resolves six child ids, takes rvMeditation from
 * the root itself, and hands everything to the private constructor. An absent id makes bind throw,
 * naming the first one missing in lookup order.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemPricingPaketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnMeditation;

  /**
   * The root view itself, not a separate child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rvMeditation;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetail2;

  /**
   * Typed as Button, so the view with id tv_hemat must be a Button or a subclass, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final Button tvHemat;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  private ItemPricingPaketBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnMeditation, @NonNull RelativeLayout rvMeditation,
      @NonNull TextView tvDetail, @NonNull TextView tvDetail2, @NonNull Button tvHemat,
      @NonNull TextView tvPeriod, @NonNull TextView tvPrice, @NonNull TextView tvPrice2) {
    this.rootView = rootView;
    this.lnMeditation = lnMeditation;
    this.rvMeditation = rvMeditation;
    this.tvDetail = tvDetail;
    this.tvDetail2 = tvDetail2;
    this.tvHemat = tvHemat;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricingPaketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricingPaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching is done below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pricing_paket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricingPaketBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.ln_meditation;
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never trigger the missing-view error. The
      // cast throws if the root is not a RelativeLayout.
      RelativeLayout rvMeditation = (RelativeLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The id names tv_detail_2 and tv_price2 must match the layout exactly, since a mismatch is
      // reported here as a missing view.
      id = R.id.tv_detail_2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_hemat;
      Button tvHemat = ViewBindings.findChildViewById(rootView, id);
      if (tvHemat == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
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

      // Every child view was checked for null above, so the constructor receives only non-null
      // views.
      return new ItemPricingPaketBinding((RelativeLayout) rootView, lnMeditation, rvMeditation,
          tvDetail, tvDetail2, tvHemat, tvPeriod, tvPrice, tvPrice2);
    }
    // Reached only by a break, with id holding the id that failed. getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
