/*
 * Inflates custom_more_counseling, a ConstraintLayout that holds a close button, a header text and
 * a RecyclerView, and keeps typed references to those three views. The inflate overloads differ
 * only in whether a parent is supplied for layout params and attachment. Both defer to bind, which
 * resolves the children in the order close button, list, header. bind stops at the first missing
 * child and throws a NullPointerException naming it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomMoreCounselingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView rvMoreCounseling;

  @NonNull
  public final TextView tvHeader;

  private CustomMoreCounselingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull RecyclerView rvMoreCounseling,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvMoreCounseling = rvMoreCounseling;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoreCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoreCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that
    // container. Attachment, when requested, is a separate addView call that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_more_counseling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoreCounselingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so if the list is found but tv_header is absent,
    // the thrown message names tv_header.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_more_counseling;
      RecyclerView rvMoreCounseling = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreCounseling == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new CustomMoreCounselingBinding((ConstraintLayout) rootView, btnClose,
          rvMoreCounseling, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
