/*
 * Gives typed access to the eleven required views of the activity_template_chat layout, all under
 * a ConstraintLayout root. They include two add buttons, back and cancel ImageButtons, a
 * RelativeLayout trash control, a LinearLayout, a NestedScrollView, a RecyclerView and two
 * TextViews. Data flows one way: inflate builds the view tree from the layout, bind resolves each
 * id against that tree, and the private constructor stores the results in final public fields.
 * Because bind returns only after every lookup succeeds, callers need no null checks on these
 * fields. An incomplete layout fails once, at bind time, with the name of the first missing id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityTemplateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTemplateChat;

  @NonNull
  public final Button btnAddTemplateChatNo;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final RelativeLayout btnTrash;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final NestedScrollView lnTemplate;

  @NonNull
  public final RecyclerView rvTemplateChat;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCountDelete;

  @NonNull
  public final TextView tvHeader;

  private ActivityTemplateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTemplateChat, @NonNull Button btnAddTemplateChatNo,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCancel,
      @NonNull RelativeLayout btnTrash, @NonNull LinearLayout llNoData,
      @NonNull NestedScrollView lnTemplate, @NonNull RecyclerView rvTemplateChat,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvCountDelete,
      @NonNull TextView tvHeader) {
    // Reached only from bind after all eleven lookups succeeded; each final field is assigned
    // exactly once here.
    this.rootView = rootView;
    this.btnAddTemplateChat = btnAddTemplateChat;
    this.btnAddTemplateChatNo = btnAddTemplateChatNo;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnTrash = btnTrash;
    this.llNoData = llNoData;
    this.lnTemplate = lnTemplate;
    this.rvTemplateChat = rvTemplateChat;
    this.toolbar = toolbar;
    this.tvCountDelete = tvCountDelete;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params that would come from a parent are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that instead, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from btn_add_template_chat to tv_header. A layout lacking both ll_no_data and
    // tv_count_delete reports ll_no_data, the earlier of the two, and never reaches the later
    // lookups.
    missingId: {
      id = R.id.btn_add_template_chat;
      Button btnAddTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemplateChat == null) {
        break missingId;
      }

      id = R.id.btn_add_template_chat_no;
      Button btnAddTemplateChatNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemplateChatNo == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_trash;
      RelativeLayout btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ln_template;
      NestedScrollView lnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lnTemplate == null) {
        break missingId;
      }

      id = R.id.rv_template_chat;
      RecyclerView rvTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_delete;
      TextView tvCountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDelete == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new ActivityTemplateChatBinding((ConstraintLayout) rootView, btnAddTemplateChat,
          btnAddTemplateChatNo, btnBack, btnCancel, btnTrash, llNoData, lnTemplate, rvTemplateChat,
          toolbar, tvCountDelete, tvHeader);
    }
    // getResourceName turns the int id back into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
