/*
 * Holds typed references to an inflated item_row_template_chat_home row: its tvTemplateChat text
 * and a nested binding for the btn_manage_template_chat view, which is bound with
 * ItemRowTemplateChatManageBinding. bind finds the nested view, hands it to that class's bind,
 * then looks up the text, throwing a NullPointerException naming the first id it cannot find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemRowTemplateChatHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole binding rather than a view; its getRoot gives the btn_manage_template_chat view
   * itself.
   */
  @NonNull
  public final ItemRowTemplateChatManageBinding btnManageTemplateChat;

  @NonNull
  public final TextView tvTemplateChat;

  private ItemRowTemplateChatHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRowTemplateChatManageBinding btnManageTemplateChat,
      @NonNull TextView tvTemplateChat) {
    this.rootView = rootView;
    this.btnManageTemplateChat = btnManageTemplateChat;
    this.tvTemplateChat = tvTemplateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowTemplateChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowTemplateChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_template_chat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowTemplateChatHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_manage_template_chat;
      View btnManageTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnManageTemplateChat == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout and looks up its own
      // tv_template_chat; if that fails, its exception names tv_template_chat, not
      // btn_manage_template_chat.
      ItemRowTemplateChatManageBinding binding_btnManageTemplateChat = ItemRowTemplateChatManageBinding.bind(btnManageTemplateChat);

      id = R.id.tv_template_chat;
      TextView tvTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateChat == null) {
        break missingId;
      }

      return new ItemRowTemplateChatHomeBinding((LinearLayout) rootView,
          binding_btnManageTemplateChat, tvTemplateChat);
    }
    // Reached by break only, with id set to btn_manage_template_chat or tv_template_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
