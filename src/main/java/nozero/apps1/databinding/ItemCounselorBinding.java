/*
 * Binds the item_counselor layout, whose root is a ConstraintLayout holding eleven required views.
 * inflate creates the tree and passes its root to bind. bind resolves the views one by one in a
 * fixed order. A missing view stops the search, and its id's resource name goes into a
 * NullPointerException. Unlike the other bindings with a view-prefixed field, viewCounselor here
 * is looked up as a child under its own id rather than being the root. Instances keep only these
 * references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemCounselorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseCounselor;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgRepeat;

  @NonNull
  public final ImageView ivCounselor;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llExpertise;

  @NonNull
  public final RelativeLayout rvIvCounselor;

  @NonNull
  public final TextView tvExpertise;

  @NonNull
  public final TextView tvNameCounselor;

  @NonNull
  public final TextView tvStatus;

  /**
   * bind finds this view by R.id.view_counselor below the root, so it is a child view, not the
   * object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewCounselor;

  /**
   * Only bind calls this, after all eleven lookups succeed, so no field is ever null.
   */
  private ItemCounselorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChooseCounselor, @NonNull View divider, @NonNull ImageView imgRepeat,
      @NonNull ImageView ivCounselor, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llExpertise, @NonNull RelativeLayout rvIvCounselor,
      @NonNull TextView tvExpertise, @NonNull TextView tvNameCounselor, @NonNull TextView tvStatus,
      @NonNull ConstraintLayout viewCounselor) {
    this.rootView = rootView;
    this.btnChooseCounselor = btnChooseCounselor;
    this.divider = divider;
    this.imgRepeat = imgRepeat;
    this.ivCounselor = ivCounselor;
    this.ivStatus = ivStatus;
    this.llExpertise = llExpertise;
    this.rvIvCounselor = rvIvCounselor;
    this.tvExpertise = tvExpertise;
    this.tvNameCounselor = tvNameCounselor;
    this.tvStatus = tvStatus;
    this.viewCounselor = viewCounselor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor sized by a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root, not the parent, so bind gets the tree it
    // expects. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_counselor, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the missing view. The
    // order sets which id is reported: if divider and tv_status are both absent, divider is found
    // missing first and is the one reported.
    missingId: {
      id = R.id.btn_choose_counselor;
      // The generic lookup casts to the declared type, so a view of the wrong class under this id
      // throws ClassCastException instead of breaking.
      Button btnChooseCounselor = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCounselor == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_repeat;
      ImageView imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.iv_counselor;
      ImageView ivCounselor = ViewBindings.findChildViewById(rootView, id);
      if (ivCounselor == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_expertise;
      LinearLayout llExpertise = ViewBindings.findChildViewById(rootView, id);
      if (llExpertise == null) {
        break missingId;
      }

      id = R.id.rv_iv_counselor;
      RelativeLayout rvIvCounselor = ViewBindings.findChildViewById(rootView, id);
      if (rvIvCounselor == null) {
        break missingId;
      }

      id = R.id.tv_expertise;
      TextView tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }

      id = R.id.tv_name_counselor;
      TextView tvNameCounselor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCounselor == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_counselor;
      // This is searched among the root's descendants. A layout whose only view_counselor is the
      // root itself would therefore not satisfy this lookup.
      ConstraintLayout viewCounselor = ViewBindings.findChildViewById(rootView, id);
      if (viewCounselor == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemCounselorBinding((ConstraintLayout) rootView, btnChooseCounselor, divider,
          imgRepeat, ivCounselor, ivStatus, llExpertise, rvIvCounselor, tvExpertise, tvNameCounselor,
          tvStatus, viewCounselor);
    }
    // This is reached only by a break. getResourceName gives the package-qualified name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
