/*
 * Gives typed access to the single text view of the item_list_referral layout under its
 * LinearLayout root. inflate creates the view tree and routes it through bind. bind can also be
 * called directly on a view inflated elsewhere from the same layout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemListReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemReferralExpiredDate;

  private ItemListReferralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemReferralExpiredDate) {
    this.rootView = rootView;
    this.tvItemReferralExpiredDate = tvItemReferralExpiredDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_referral_expired_date;
      TextView tvItemReferralExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReferralExpiredDate == null) {
        break missingId;
      }

      // getRoot later returns this same root object, and the field holds the child found inside
      // it.
      return new ItemListReferralBinding((LinearLayout) rootView, tvItemReferralExpiredDate);
    }
    // Reports the missing view by its resource name rather than by the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
