/*
 * Binds the item_chat_start_session layout. The inflate methods create the view and hand it to
 * bind, which resolves the child views by id and stores them with the RelativeLayout root in a
 * holder whose fields are final. A missing id stops binding with an exception naming that id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemChatStartSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateChat;

  @NonNull
  public final TextView dateOfMessage;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RelativeLayout viewMessage;

  private ItemChatStartSessionBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateChat,
      @NonNull TextView dateOfMessage, @NonNull ImageView state, @NonNull TextView tvMessage,
      @NonNull RelativeLayout viewMessage) {
    this.rootView = rootView;
    this.dateChat = dateChat;
    this.dateOfMessage = dateOfMessage;
    this.state = state;
    this.tvMessage = tvMessage;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStartSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStartSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not the parent. A given
    // parent still supplies layout params, and the view is added to it by hand below.
    View root = inflater.inflate(R.layout.item_chat_start_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStartSessionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // order of the lookups decides which id is reported when several are absent.
    missingId: {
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

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_message;
      RelativeLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. All five
      // lookups succeeded to get here.
      return new ItemChatStartSessionBinding((RelativeLayout) rootView, dateChat, dateOfMessage,
          state, tvMessage, viewMessage);
    }
    // Turns the failed id into its resource name for the message. Nothing is returned on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
