/*
 * Binds the activity_chat_attachment layout, which has a cropping image view, a message field with
 * a text view beside it, a send control and a toolbar row, to final fields. inflate creates the
 * tree from the resource and passes the root to bind. bind resolves ten required children by id in
 * a fixed order and gives them to the private constructor. A null lookup breaks out of the labeled
 * block with the failing id kept, and bind throws a NullPointerException naming that id instead of
 * returning an incomplete binding.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import nozero.apps1.R;

/**
 * A view binding class for the layout activity_chat_attachment.xml.
 */
public final class ActivityChatAttachmentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton here, while the btn_back id is bound as a RelativeLayout in the other layouts
   * above; each binding's field type follows its own layout.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout btnCrop;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final EditText edtMessage;

  /**
   * CropImageView from the com.canhub.cropper library, which shows an image with an adjustable
   * crop window over it.
   */
  @NonNull
  public final CropImageView ivAttachment;

  @NonNull
  public final TextView lengthEdt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDoc;

  /**
   * Under the same R.id.toolbar id as the appcompat Toolbar in the PIN layout, but bound here as a
   * RelativeLayout, so code that uses this field cannot call Toolbar methods on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAttachment;

  /**
   * Private; bind calls it only after checking every argument for null.
   */
  private ActivityChatAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout btnCrop,
      @NonNull ImageView btnSendMessage, @NonNull EditText edtMessage,
      @NonNull CropImageView ivAttachment, @NonNull TextView lengthEdt,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDoc,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAttachment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCrop = btnCrop;
    this.btnSendMessage = btnSendMessage;
    this.edtMessage = edtMessage;
    this.ivAttachment = ivAttachment;
    this.lengthEdt = lengthEdt;
    this.llBottom = llBottom;
    this.llDoc = llDoc;
    this.toolbar = toolbar;
    this.tvAttachment = tvAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so this is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_chat_attachment, parent, false);
    if (attachToParent) {
      // parent is used only here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Writing id before each lookup keeps the failing id available after a break.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      RelativeLayout btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      CropImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.length_edt;
      TextView lengthEdt = ViewBindings.findChildViewById(rootView, id);
      if (lengthEdt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_doc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      // Example: if toolbar is absent, the eight lookups before it succeed, the break leaves id as
      // R.id.toolbar, and the message names toolbar.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the argument order must match
      // the constructor's parameters.
      return new ActivityChatAttachmentBinding((ConstraintLayout) rootView, btnBack, btnCrop,
          btnSendMessage, edtMessage, ivAttachment, lengthEdt, llBottom, llDoc, toolbar,
          tvAttachment);
    }
    // Turns the integer id into its package:type/entry name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
