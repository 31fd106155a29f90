/*
 * Binds the views of a client session row. This includes the client plus and instant sub-views,
 * their badges and last-chat text, and a nested session list. `inflate` creates the layout and
 * passes its root to `bind`. `bind` casts the root, then finds each child by id in a fixed order.
 * It constructs the binding only if every child exists. Otherwise it throws with the name of the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemSessionCounselingClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the row root, not a child found by id. Anything applied to `btnExpand` affects
   * the entire row.
   */
  @NonNull
  public final LinearLayout btnExpand;

  /**
   * This field is typed only as `View`, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClientCounseling;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconInstant;

  @NonNull
  public final LinearLayout llPackageName;

  /**
   * A nested list of sessions shown inside this row. This binding never configures it.
   */
  @NonNull
  public final RecyclerView rvListSession;

  @NonNull
  public final TextView tvBadgeInstant;

  @NonNull
  public final TextView tvBadgePlus;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastChat;

  @NonNull
  public final TextView tvLastChatInstant;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout viewClientInstant;

  @NonNull
  public final LinearLayout viewClientPlus;

  private ItemSessionCounselingClientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExpand, @NonNull View divider,
      @NonNull ImageView ivClientCounseling, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconInstant, @NonNull LinearLayout llPackageName,
      @NonNull RecyclerView rvListSession, @NonNull TextView tvBadgeInstant,
      @NonNull TextView tvBadgePlus, @NonNull TextView tvCategoryName, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvLastChat, @NonNull TextView tvLastChatInstant,
      @NonNull TextView tvType, @NonNull LinearLayout viewClientInstant,
      @NonNull LinearLayout viewClientPlus) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.divider = divider;
    this.ivClientCounseling = ivClientCounseling;
    this.ivIcon = ivIcon;
    this.ivIconInstant = ivIconInstant;
    this.llPackageName = llPackageName;
    this.rvListSession = rvListSession;
    this.tvBadgeInstant = tvBadgeInstant;
    this.tvBadgePlus = tvBadgePlus;
    this.tvCategoryName = tvCategoryName;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvLastChat = tvLastChat;
    this.tvLastChatInstant = tvLastChatInstant;
    this.tvType = tvType;
    this.viewClientInstant = viewClientInstant;
    this.viewClientPlus = viewClientPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionCounselingClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionCounselingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so the inflater returns the row root. The given parent is still used
    // for the root's layout parameters.
    View root = inflater.inflate(R.layout.item_session_counseling_client, parent, false);
    // When `attachToParent` is true, `parent` must not be null, because `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionCounselingClientBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. `id` then holds the id that was not found, and the
    // error path below uses it.
    missingId: {
      // The cast happens before any lookup, so a non-`LinearLayout` root causes
      // `ClassCastException` rather than a missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;
      LinearLayout btnExpand = (LinearLayout) rootView_;
      // The order of the checks decides which id is reported. With both `divider` and `tv_type`
      // absent, `divider` is found missing first and named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_client_counseling;
      ImageView ivClientCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivClientCounseling == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_instant;
      ImageView ivIconInstant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInstant == null) {
        break missingId;
      }

      id = R.id.ll_package_name;
      LinearLayout llPackageName = ViewBindings.findChildViewById(rootView, id);
      if (llPackageName == null) {
        break missingId;
      }

      id = R.id.rv_list_session;
      RecyclerView rvListSession = ViewBindings.findChildViewById(rootView, id);
      if (rvListSession == null) {
        break missingId;
      }

      id = R.id.tv_badge_instant;
      TextView tvBadgeInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeInstant == null) {
        break missingId;
      }

      id = R.id.tv_badge_plus;
      TextView tvBadgePlus = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePlus == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_last_chat;
      TextView tvLastChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLastChat == null) {
        break missingId;
      }

      id = R.id.tv_last_chat_instant;
      TextView tvLastChatInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvLastChatInstant == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_client_instant;
      LinearLayout viewClientInstant = ViewBindings.findChildViewById(rootView, id);
      if (viewClientInstant == null) {
        break missingId;
      }

      id = R.id.view_client_plus;
      LinearLayout viewClientPlus = ViewBindings.findChildViewById(rootView, id);
      if (viewClientPlus == null) {
        break missingId;
      }

      // The root is passed as both `rootView` and `btnExpand`, which makes the two fields the same
      // object.
      return new ItemSessionCounselingClientBinding((LinearLayout) rootView, btnExpand, divider,
          ivClientCounseling, ivIcon, ivIconInstant, llPackageName, rvListSession, tvBadgeInstant,
          tvBadgePlus, tvCategoryName, tvCompany, tvDate, tvLastChat, tvLastChatInstant, tvType,
          viewClientInstant, viewClientPlus);
    }
    // Only a `break` leads here. The numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A `NullPointerException` is thrown instead of returning null, so no binding is ever built
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
