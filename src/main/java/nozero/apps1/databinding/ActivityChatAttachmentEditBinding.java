/*
 * Binds the attachment edit screen's layout to typed fields for its root constraint layout, cancel
 * and done text buttons, rotate image button and crop image view. Both inflate overloads inflate
 * the layout and pass the result to bind, or callers can give bind a root they inflated
 * themselves. bind resolves all four children before calling the private constructor, so every
 * binding it returns holds non-null views.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import nozero.apps1.R;

public final class ActivityChatAttachmentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelEdit;

  @NonNull
  public final TextView btnDoneEdit;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final CropImageView cropImage;

  private ActivityChatAttachmentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelEdit, @NonNull TextView btnDoneEdit,
      @NonNull ImageView btnRotate, @NonNull CropImageView cropImage) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnDoneEdit = btnDoneEdit;
    this.btnRotate = btnRotate;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching inflates the layout standalone, so the root gets no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_chat_attachment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAttachmentEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel_edit;
      TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btn_done_edit;
      TextView btnDoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneEdit == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast fails after all four
      // lookups succeed.
      return new ActivityChatAttachmentEditBinding((ConstraintLayout) rootView, btnCancelEdit,
          btnDoneEdit, btnRotate, cropImage);
    }
    // id still holds the last ID tried, so if btn_rotate is missing the message names btn_rotate's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
