/*
 * Holds typed references to the views of the item_chat_opponent layout, so a caller finds each
 * view once instead of on every use. Both inflate methods create the view and pass it to bind, and
 * callers that already hold an inflated view call bind directly. bind resolves every view by its
 * resource id and either returns a holder whose fields are all non-null or throws an exception
 * naming the first id it could not find. The constructor is private, so bind is the only way an
 * instance is built, and every field is final after that.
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

public final class ItemChatOpponentBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardIvMessageOpponent;

  @NonNull
  public final TextView dateChat;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ImageView ivAttachFileOpponent;

  @NonNull
  public final ImageView ivAttachPhotoOpponent;

  @NonNull
  public final ImageView ivMessageOpponent;

  @NonNull
  public final CardView llAttachmentOpponent;

  @NonNull
  public final LinearLayout lnLoadingOpponent;

  @NonNull
  public final LinearLayout replyLayoutOpponent;

  @NonNull
  public final RelativeLayout rlAttachmentOpponent;

  /**
   * This is not a child lookup: bind fills it with the root itself, so it and getRoot() refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootItemChatOpponent;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView tvAttachmentOpponent;

  @NonNull
  public final TextView tvMessageOpponent;

  @NonNull
  public final TextView tvReplyMessageOpponent;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvWhoreplyMessageOpponent;

  @NonNull
  public final RelativeLayout viewMessageOpponent;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private ItemChatOpponentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardIvMessageOpponent, @NonNull TextView dateChat,
      @NonNull TextView dateOfMessage, @NonNull ImageView ivAttachFileOpponent,
      @NonNull ImageView ivAttachPhotoOpponent, @NonNull ImageView ivMessageOpponent,
      @NonNull CardView llAttachmentOpponent, @NonNull LinearLayout lnLoadingOpponent,
      @NonNull LinearLayout replyLayoutOpponent, @NonNull RelativeLayout rlAttachmentOpponent,
      @NonNull LinearLayout rootItemChatOpponent, @NonNull ImageView state,
      @NonNull TextView tvAttachmentOpponent, @NonNull TextView tvMessageOpponent,
      @NonNull TextView tvReplyMessageOpponent, @NonNull TextView tvSystem,
      @NonNull TextView tvWhoreplyMessageOpponent, @NonNull RelativeLayout viewMessageOpponent) {
    this.rootView = rootView;
    this.cardIvMessageOpponent = cardIvMessageOpponent;
    this.dateChat = dateChat;
    this.dateOfMessage = dateOfMessage;
    this.ivAttachFileOpponent = ivAttachFileOpponent;
    this.ivAttachPhotoOpponent = ivAttachPhotoOpponent;
    this.ivMessageOpponent = ivMessageOpponent;
    this.llAttachmentOpponent = llAttachmentOpponent;
    this.lnLoadingOpponent = lnLoadingOpponent;
    this.replyLayoutOpponent = replyLayoutOpponent;
    this.rlAttachmentOpponent = rlAttachmentOpponent;
    this.rootItemChatOpponent = rootItemChatOpponent;
    this.state = state;
    this.tvAttachmentOpponent = tvAttachmentOpponent;
    this.tvMessageOpponent = tvMessageOpponent;
    this.tvReplyMessageOpponent = tvReplyMessageOpponent;
    this.tvSystem = tvSystem;
    this.tvWhoreplyMessageOpponent = tvWhoreplyMessageOpponent;
    this.viewMessageOpponent = viewMessageOpponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the returned view as the layout's own
    // root, which bind needs; with true, LayoutInflater would return the parent instead. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_chat_opponent, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOpponentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the failed id, and the code after the block can report it.
    missingId: {
      id = R.id.card_iv_message_opponent;
      // findChildViewById searches rootView's descendants. If the view under an id has another
      // class, the cast in the assignment throws ClassCastException before the null check is
      // reached.
      CardView cardIvMessageOpponent = ViewBindings.findChildViewById(rootView, id);
      if (cardIvMessageOpponent == null) {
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

      id = R.id.iv_attach_file_opponent;
      ImageView ivAttachFileOpponent = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachFileOpponent == null) {
        break missingId;
      }

      id = R.id.iv_attach_photo_opponent;
      ImageView ivAttachPhotoOpponent = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachPhotoOpponent == null) {
        break missingId;
      }

      id = R.id.iv_message_opponent;
      ImageView ivMessageOpponent = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageOpponent == null) {
        break missingId;
      }

      id = R.id.ll_attachment_opponent;
      CardView llAttachmentOpponent = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentOpponent == null) {
        break missingId;
      }

      id = R.id.ln_loading_opponent;
      LinearLayout lnLoadingOpponent = ViewBindings.findChildViewById(rootView, id);
      if (lnLoadingOpponent == null) {
        break missingId;
      }

      id = R.id.reply_layout_opponent;
      LinearLayout replyLayoutOpponent = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutOpponent == null) {
        break missingId;
      }

      id = R.id.rl_attachment_opponent;
      RelativeLayout rlAttachmentOpponent = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachmentOpponent == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. A root that is not a LinearLayout fails
      // with ClassCastException, not with the missing-id message.
      LinearLayout rootItemChatOpponent = (LinearLayout) rootView;

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_attachment_opponent;
      TextView tvAttachmentOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentOpponent == null) {
        break missingId;
      }

      id = R.id.tv_message_opponent;
      TextView tvMessageOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOpponent == null) {
        break missingId;
      }

      id = R.id.tv_reply_message_opponent;
      TextView tvReplyMessageOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageOpponent == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_whoreply_message_opponent;
      TextView tvWhoreplyMessageOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoreplyMessageOpponent == null) {
        break missingId;
      }

      id = R.id.view_message_opponent;
      RelativeLayout viewMessageOpponent = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageOpponent == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view.
      return new ItemChatOpponentBinding((LinearLayout) rootView, cardIvMessageOpponent, dateChat,
          dateOfMessage, ivAttachFileOpponent, ivAttachPhotoOpponent, ivMessageOpponent,
          llAttachmentOpponent, lnLoadingOpponent, replyLayoutOpponent, rlAttachmentOpponent,
          rootItemChatOpponent, state, tvAttachmentOpponent, tvMessageOpponent,
          tvReplyMessageOpponent, tvSystem, tvWhoreplyMessageOpponent, viewMessageOpponent);
    }
    // For example, if the layout lacks tv_system, every lookup before it succeeds and id is left
    // as R.id.tv_system. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
