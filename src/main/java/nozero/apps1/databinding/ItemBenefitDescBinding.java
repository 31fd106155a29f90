/*
 * Binds the item_benefit_desc layout, a ConstraintLayout holding a point view and a benefit
 * TextView. inflate creates the layout, and bind finds both children by id and throws with the
 * resource name of the first one that is missing.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemBenefitDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts any widget declared with this id.
   */
  @NonNull
  public final View point;

  @NonNull
  public final TextView tvBenefit;

  private ItemBenefitDescBinding(@NonNull ConstraintLayout rootView, @NonNull View point,
      @NonNull TextView tvBenefit) {
    this.rootView = rootView;
    this.point = point;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the call returns the layout root itself, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.item_benefit_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitDescBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so every field of the result is non-null; the cast
      // requires the root to be a ConstraintLayout.
      return new ItemBenefitDescBinding((ConstraintLayout) rootView, point, tvBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
