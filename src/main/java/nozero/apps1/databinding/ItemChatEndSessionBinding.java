/*
 * Binds the item_chat_end_session layout, a RelativeLayout row with two date labels, a state icon,
 * a message text and a message container. inflate builds the layout and passes its root to bind,
 * which looks up the five children by id and creates the binding only when all of them are found.
 * The R.id constants for these five views are the same ones ItemChatBinding uses, though this
 * class exposes only these views.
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

public final class ItemChatEndSessionBinding implements ViewBinding {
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

  /**
   * A child RelativeLayout found by id; it is a different object from the RelativeLayout root that
   * getRoot returns, because the lookup never matches the root itself.
   */
  @NonNull
  public final RelativeLayout viewMessage;

  private ItemChatEndSessionBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateChat,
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
  public static ItemChatEndSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEndSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.item_chat_end_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEndSessionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // If date_chat and dateOfMessage are found but state is missing, id is left at R.id.state, the
    // exception names it, and tv_message and view_message are never looked up.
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

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all five lookups have succeeded.
      return new ItemChatEndSessionBinding((RelativeLayout) rootView, dateChat, dateOfMessage, state,
          tvMessage, viewMessage);
    }
    // Only a break reaches this point, so id is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
