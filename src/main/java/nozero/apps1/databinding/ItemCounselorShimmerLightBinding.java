/*
 * Binds the item_counselor_shimmer_light layout, whose root is a ShimmerFrameLayout from the
 * Facebook shimmer library. inflate builds the tree and hands it to bind. bind finds seven
 * required children below the root in order, and the first one missing raises a
 * NullPointerException with its resource name. Six of the children are typed only as View, and
 * viewCounselor is a ConstraintLayout. getRoot returns the shimmer container, not a
 * ConstraintLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemCounselorShimmerLightBinding implements ViewBinding {
  /**
   * The root is a ShimmerFrameLayout, so getRoot returns that type, and bind casts the given view
   * to it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Only View methods are available on this field, since bind stores the lookup as a plain View.
   */
  @NonNull
  public final View btnChooseCounselor;

  @NonNull
  public final View cardIvCounselor;

  @NonNull
  public final View divider;

  @NonNull
  public final View tvExpertise;

  @NonNull
  public final View tvNameCounselor;

  @NonNull
  public final View tvStatus;

  /**
   * This is a child found by id, distinct from the ShimmerFrameLayout root.
   */
  @NonNull
  public final ConstraintLayout viewCounselor;

  /**
   * The constructor is private, so instances exist only after bind has found all seven views.
   */
  private ItemCounselorShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View btnChooseCounselor, @NonNull View cardIvCounselor, @NonNull View divider,
      @NonNull View tvExpertise, @NonNull View tvNameCounselor, @NonNull View tvStatus,
      @NonNull ConstraintLayout viewCounselor) {
    this.rootView = rootView;
    this.btnChooseCounselor = btnChooseCounselor;
    this.cardIvCounselor = cardIvCounselor;
    this.divider = divider;
    this.tvExpertise = tvExpertise;
    this.tvNameCounselor = tvNameCounselor;
    this.tvStatus = tvStatus;
    this.viewCounselor = viewCounselor;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselorShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselorShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the shimmer root. Attaching happens on the next
    // lines, and only on request.
    View root = inflater.inflate(R.layout.item_counselor_shimmer_light, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselorShimmerLightBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the missing view. For
    // example, if btn_choose_counselor is present but card_iv_counselor is not, the error names
    // card_iv_counselor.
    missingId: {
      id = R.id.btn_choose_counselor;
      View btnChooseCounselor = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCounselor == null) {
        break missingId;
      }

      id = R.id.card_iv_counselor;
      View cardIvCounselor = ViewBindings.findChildViewById(rootView, id);
      if (cardIvCounselor == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_expertise;
      View tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }

      id = R.id.tv_name_counselor;
      View tvNameCounselor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounselor == null) {
        break missingId;
      }

      id = R.id.tv_status;
      View tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_counselor;
      // The generic lookup casts on assignment, so a view under this id that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout viewCounselor = ViewBindings.findChildViewById(rootView, id);
      if (viewCounselor == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the inflated root is a ShimmerFrameLayout.
      return new ItemCounselorShimmerLightBinding((ShimmerFrameLayout) rootView, btnChooseCounselor,
          cardIvCounselor, divider, tvExpertise, tvNameCounselor, tvStatus, viewCounselor);
    }
    // This runs only after a break, and reports the missing id by its package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
