/*
 * Holds typed references to an inflated item_row_template_chat row: an ImageView, a TextView and
 * the root LinearLayout. Both inflate overloads end in bind, which looks up the two children by id
 * in order and throws a NullPointerException naming the first one missing.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemRowTemplateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTemplateChat;

  @NonNull
  public final TextView tvTemplateChat;

  /**
   * Private; instances come only from bind once both views are found.
   */
  private ItemRowTemplateChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTemplateChat, @NonNull TextView tvTemplateChat) {
    this.rootView = rootView;
    this.ivTemplateChat = ivTemplateChat;
    this.tvTemplateChat = tvTemplateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowTemplateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowTemplateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent when asked, so the returned root is this row,
    // not parent.
    View root = inflater.inflate(R.layout.item_row_template_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowTemplateChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_template_chat;
      ImageView ivTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateChat == null) {
        break missingId;
      }

      // Checked only if iv_template_chat was found; with both absent the message names
      // iv_template_chat.
      id = R.id.tv_template_chat;
      TextView tvTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateChat == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemRowTemplateChatBinding((LinearLayout) rootView, ivTemplateChat, tvTemplateChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
