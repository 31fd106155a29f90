/*
 * Gives typed access to the seven required views of the activity_template_chat_add layout: two
 * buttons, an EditText, a toolbar RelativeLayout and three TextViews under a ConstraintLayout
 * root. Callers use either inflate overload, which inflates the layout and passes its root to
 * bind, or call bind directly on a root inflated elsewhere. bind resolves each id in a fixed order
 * and constructs the holder only once all seven are found, so every public field of an instance is
 * non-null. A missing id ends in a NullPointerException that names it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityTemplateChatAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTemplateChat;

  @NonNull
  public final ImageButton btnBack;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set exactly once here.
   */
  private ActivityTemplateChatAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTemplateChat, @NonNull ImageButton btnBack,
      @NonNull EditText etTemplateChat, @NonNull RelativeLayout toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvHeader, @NonNull TextView tvLengthTemplateChat) {
    this.rootView = rootView;
    this.btnAddTemplateChat = btnAddTemplateChat;
    this.btnBack = btnBack;
    this.etTemplateChat = etTemplateChat;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvLengthTemplateChat = tvLengthTemplateChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateChatAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params that would come from a parent are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateChatAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that instead, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_chat_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateChatAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the earliest missing id in this sequence is reported; for example, with both toolbar
    // and tv_desc absent, the message names toolbar.
    missingId: {
      id = R.id.btn_add_template_chat;
      Button btnAddTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemplateChat == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityTemplateChatAddBinding((ConstraintLayout) rootView, btnAddTemplateChat,
          btnBack, etTemplateChat, toolbar, tvDesc, tvHeader, tvLengthTemplateChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
