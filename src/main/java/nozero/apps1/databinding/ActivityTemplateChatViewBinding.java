/*
 * Gives typed access to the nine required views of the activity_template_chat_view layout under a
 * ConstraintLayout root: a back ImageButton, delete and save Buttons, an EditText, a toolbar
 * RelativeLayout, three TextViews and a LinearLayout. Either inflate overload inflates the layout
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up the ids one after another and builds the holder only when all nine exist, so any returned
 * instance has every field set. Otherwise it throws a NullPointerException that names the first
 * absent id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityTemplateChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDeleteTemplateChat;

  @NonNull
  public final Button btnSaveTemplateChat;

  @NonNull
  public final EditText etTemplateChat;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLengthTemplateChat;

  @NonNull
  public final LinearLayout viewButtonBottom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set exactly once here.
   */
  private ActivityTemplateChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnDeleteTemplateChat,
      @NonNull Button btnSaveTemplateChat, @NonNull EditText etTemplateChat,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvDesc, @NonNull TextView tvHeader,
      @NonNull TextView tvLengthTemplateChat, @NonNull LinearLayout viewButtonBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteTemplateChat = btnDeleteTemplateChat;
    this.btnSaveTemplateChat = btnSaveTemplateChat;
    this.etTemplateChat = etTemplateChat;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvLengthTemplateChat = tvLengthTemplateChat;
    this.viewButtonBottom = viewButtonBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params that would come from a parent are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that instead, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: in a layout lacking only view_button_bottom, all eight earlier lookups succeed and
    // the last one breaks out, so the message names view_button_bottom.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_template_chat;
      Button btnDeleteTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTemplateChat == null) {
        break missingId;
      }

      id = R.id.btn_save_template_chat;
      Button btnSaveTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTemplateChat == null) {
        break missingId;
      }

      id = R.id.et_template_chat;
      EditText etTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_length_template_chat;
      TextView tvLengthTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTemplateChat == null) {
        break missingId;
      }

      id = R.id.view_button_bottom;
      LinearLayout viewButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTemplateChatViewBinding((ConstraintLayout) rootView, btnBack,
          btnDeleteTemplateChat, btnSaveTemplateChat, etTemplateChat, toolbar, tvDesc, tvHeader,
          tvLengthTemplateChat, viewButtonBottom);
    }
    // This line is reached only through a break, so id holds the last value assigned before it,
    // which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
