/*
 * Binds the fragment_active_package layout to an object whose final fields reach its eleven
 * children: two Buttons, an ImageView, a NestedScrollView, two LinearLayouts, two RecyclerViews
 * and three TextViews. inflate creates the tree and attaches it only when asked, then passes the
 * root to bind. bind looks each child up in a fixed order and builds the instance only when every
 * one exists. Otherwise it throws a NullPointerException with the resource name of the first
 * absent child.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentActivePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCounseling;

  @NonNull
  public final Button btnMeditation;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Typed as NestedScrollView, not LinearLayout; the view with ID ln_data must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView lnData;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final LinearLayout lnPending;

  @NonNull
  public final RecyclerView rvActivePackage;

  @NonNull
  public final RecyclerView rvPendingPackage;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private and called only from bind once all eleven lookups have succeeded, so every field is
   * non-null.
   */
  private FragmentActivePackageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCounseling, @NonNull Button btnMeditation, @NonNull ImageView imgNoData,
      @NonNull NestedScrollView lnData, @NonNull LinearLayout lnNoData,
      @NonNull LinearLayout lnPending, @NonNull RecyclerView rvActivePackage,
      @NonNull RecyclerView rvPendingPackage, @NonNull TextView tvBottom, @NonNull TextView tvError,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCounseling = btnCounseling;
    this.btnMeditation = btnMeditation;
    this.imgNoData = imgNoData;
    this.lnData = lnData;
    this.lnNoData = lnNoData;
    this.lnPending = lnPending;
    this.rvActivePackage = rvActivePackage;
    this.rvPendingPackage = rvPendingPackage;
    this.tvBottom = tvBottom;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_* attributes get no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_active_package, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivePackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress. If the first seven views exist but rv_pending_package does
    // not, id is R.id.rv_pending_package at the break, and the three TextViews are never looked
    // up.
    missingId: {
      id = R.id.btn_counseling;
      Button btnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnCounseling == null) {
        break missingId;
      }

      id = R.id.btn_meditation;
      Button btnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnMeditation == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.ln_data;
      NestedScrollView lnData = ViewBindings.findChildViewById(rootView, id);
      if (lnData == null) {
        break missingId;
      }

      id = R.id.ln_no_data;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.ln_pending;
      LinearLayout lnPending = ViewBindings.findChildViewById(rootView, id);
      if (lnPending == null) {
        break missingId;
      }

      id = R.id.rv_active_package;
      RecyclerView rvActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (rvActivePackage == null) {
        break missingId;
      }

      id = R.id.rv_pending_package;
      RecyclerView rvPendingPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingPackage == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, so bind accepts only a root
      // of that type carrying all eleven IDs.
      return new FragmentActivePackageBinding((LinearLayout) rootView, btnCounseling, btnMeditation,
          imgNoData, lnData, lnNoData, lnPending, rvActivePackage, rvPendingPackage, tvBottom,
          tvError, tvMessage);
    }
    // Converts the failing ID into its full name, such as nozero.apps1:id/tv_error, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
