/*
 * Binds the item_chat layout, a chat-message row whose LinearLayout root holds the message text,
 * date labels, a reply preview, attachment views and a state icon. inflate creates the layout and
 * passes its root to bind, which looks up nineteen children by id in a fixed order and stops at
 * the first one missing, reporting its resource name. The root is exposed twice, through getRoot
 * and through rootItemChat, and both refer to the same LinearLayout. Callers read the public
 * fields to fill in a row.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to the field's type when it is assigned, so a view of another type
   * under card_iv_message fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CardView cardIvMessage;

  @NonNull
  public final TextView dateChat;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ImageView ivAttachFile;

  @NonNull
  public final ImageView ivAttachPhoto;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Typed as CardView, so the view found under ll_attachment must be a CardView.
   */
  @NonNull
  public final CardView llAttachment;

  @NonNull
  public final LinearLayout lnLoadingAttach;

  @NonNull
  public final LinearLayout lnRechat;

  @NonNull
  public final LinearLayout lnState;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RelativeLayout rlAttachment;

  /**
   * Not looked up: findChildViewById searches only beneath the root, so bind takes this field from
   * the root cast itself.
   */
  @NonNull
  public final LinearLayout rootItemChat;

  @NonNull
  public final RelativeLayout rvRight;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvWhoreplyMessage;

  @NonNull
  public final RelativeLayout viewMessage;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull CardView cardIvMessage,
      @NonNull TextView dateChat, @NonNull TextView dateOfMessage, @NonNull ImageView ivAttachFile,
      @NonNull ImageView ivAttachPhoto, @NonNull ImageView ivMessage, @NonNull CardView llAttachment,
      @NonNull LinearLayout lnLoadingAttach, @NonNull LinearLayout lnRechat,
      @NonNull LinearLayout lnState, @NonNull LinearLayout replyLayout,
      @NonNull RelativeLayout rlAttachment, @NonNull LinearLayout rootItemChat,
      @NonNull RelativeLayout rvRight, @NonNull ImageView state, @NonNull TextView tvAttachment,
      @NonNull TextView tvMessage, @NonNull TextView tvReplyMessage,
      @NonNull TextView tvWhoreplyMessage, @NonNull RelativeLayout viewMessage) {
    this.rootView = rootView;
    this.cardIvMessage = cardIvMessage;
    this.dateChat = dateChat;
    this.dateOfMessage = dateOfMessage;
    this.ivAttachFile = ivAttachFile;
    this.ivAttachPhoto = ivAttachPhoto;
    this.ivMessage = ivMessage;
    this.llAttachment = llAttachment;
    this.lnLoadingAttach = lnLoadingAttach;
    this.lnRechat = lnRechat;
    this.lnState = lnState;
    this.replyLayout = replyLayout;
    this.rlAttachment = rlAttachment;
    this.rootItemChat = rootItemChat;
    this.rvRight = rvRight;
    this.state = state;
    this.tvAttachment = tvAttachment;
    this.tvMessage = tvMessage;
    this.tvReplyMessage = tvReplyMessage;
    this.tvWhoreplyMessage = tvWhoreplyMessage;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root rather than the parent because attach is false here; the
    // parent only shapes its layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null ends the block. For example, if the first
    // eleven views are found but rl_attachment is not, id holds R.id.rl_attachment, the exception
    // names it, and rv_right and the later views are never looked up.
    missingId: {
      id = R.id.card_iv_message;
      CardView cardIvMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardIvMessage == null) {
        break missingId;
      }

      id = R.id.date_chat;
      TextView dateChat = ViewBindings.findChildViewById(rootView, id);
      if (dateChat == null) {
        break missingId;
      }

      id = R.id.dateOfMessage;
      TextView dateOfMessage = ViewBindings.findChildViewById(rootView, id);
      if (dateOfMessage == null) {
        break missingId;
      }

      id = R.id.iv_attach_file;
      ImageView ivAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFile == null) {
        break missingId;
      }

      id = R.id.iv_attach_photo;
      ImageView ivAttachPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachPhoto == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      // The variable name suggests a LinearLayout, but the lookup must produce a CardView to match
      // the field type.
      CardView llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ln_loading_attach;
      LinearLayout lnLoadingAttach = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadingAttach == null) {
        break missingId;
      }

      id = R.id.ln_rechat;
      LinearLayout lnRechat = ViewBindings.findChildViewById(rootView, id);
      if (lnRechat == null) {
        break missingId;
      }

      id = R.id.ln_state;
      LinearLayout lnState = ViewBindings.findChildViewById(rootView, id);
      if (lnState == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.rl_attachment;
      RelativeLayout rlAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachment == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged, so a later failure still reports its own
      // id. A root that is not a LinearLayout throws ClassCastException at this point, before
      // rv_right is checked.
      LinearLayout rootItemChat = (LinearLayout) rootView;

      id = R.id.rv_right;
      RelativeLayout rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reply_message;
      TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tv_whoreply_message;
      TextView tvWhoreplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoreplyMessage == null) {
        break missingId;
      }

      id = R.id.view_message;
      RelativeLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rootItemChat, so getRoot and rootItemChat
      // return the same object.
      return new ItemChatBinding((LinearLayout) rootView, cardIvMessage, dateChat, dateOfMessage,
          ivAttachFile, ivAttachPhoto, ivMessage, llAttachment, lnLoadingAttach, lnRechat, lnState,
          replyLayout, rlAttachment, rootItemChat, rvRight, state, tvAttachment, tvMessage,
          tvReplyMessage, tvWhoreplyMessage, viewMessage);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
