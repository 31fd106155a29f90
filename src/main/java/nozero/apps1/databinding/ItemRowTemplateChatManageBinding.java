/*
 * Holds typed references to an inflated item_row_template_chat_manage layout: its root
 * LinearLayout and a single tvTemplateChat text. ItemRowTemplateChatHomeBinding binds it through
 * bind on a nested view, and it can also be inflated on its own.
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

public final class ItemRowTemplateChatManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTemplateChat;

  /**
   * Private; only bind builds it, after tv_template_chat is found.
   */
  private ItemRowTemplateChatManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTemplateChat) {
    this.rootView = rootView;
    this.tvTemplateChat = tvTemplateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowTemplateChatManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowTemplateChatManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_template_chat_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowTemplateChatManageBinding bind(@NonNull View rootView) {
    // With a single view to find, a plain if replaces the labeled block used by the other
    // bindings.
    int id = R.id.tv_template_chat;
    TextView tvTemplateChat = ViewBindings.findChildViewById(rootView, id);
    if (tvTemplateChat == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the view passed to bind, such as the nested view
    // in the home row, is not a LinearLayout.
    return new ItemRowTemplateChatManageBinding((LinearLayout) rootView, tvTemplateChat);
  }
}
