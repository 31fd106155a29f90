/*
 * Holds typed references to the views of the item_session_counseling_psychologist layout, so
 * callers can reach them without repeated id lookups. inflate builds the layout from resources and
 * hands the new root to bind. bind looks up each required child by id in a fixed order and passes
 * all of them to the private constructor. bind either returns a binding with every field set or
 * throws, so no field is null once an instance exists. The root also serves as btnExpand, so
 * getRoot and btnExpand return the same LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ItemSessionCounselingPsychologistBinding implements ViewBinding {
  /**
   * The inflated layout root. It is cast to LinearLayout in bind before any child lookup, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is the same object getRoot
   * returns, and listeners set on it act on the whole item root.
   */
  @NonNull
  public final LinearLayout btnExpand;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imgTypeInstant;

  @NonNull
  public final CircleImageView ivClientCounseling;

  @NonNull
  public final ImageView ivExpandHistoryRoom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconCounselingHistoryRoom;

  @NonNull
  public final CircleImageView ivIconInstant;

  @NonNull
  public final ImageView ivKonseling2;

  @NonNull
  public final RecyclerView recycleSubKonselingSelesai;

  @NonNull
  public final RelativeLayout rvClientCounseling;

  @NonNull
  public final RelativeLayout rvIconInstant;

  @NonNull
  public final TextView tvBadgeInstant;

  @NonNull
  public final TextView tvBadgePlus;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyRoom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateHistoryRoom;

  @NonNull
  public final TextView tvJenisKonseling;

  @NonNull
  public final TextView tvLastChat;

  @NonNull
  public final TextView tvLastChatInstant;

  @NonNull
  public final TextView tvPackageCategoryHistory;

  @NonNull
  public final TextView tvPackageCategoryHistoryRoom;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageTypeHistoryRoom;

  @NonNull
  public final LinearLayout viewHistoryRoomChat;

  @NonNull
  public final ConstraintLayout viewPsychologistInstant;

  @NonNull
  public final ConstraintLayout viewPsychologistPlus;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout. It stores each reference exactly as given.
   */
  private ItemSessionCounselingPsychologistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExpand, @NonNull View divider, @NonNull ImageView imgType,
      @NonNull ImageView imgTypeInstant, @NonNull CircleImageView ivClientCounseling,
      @NonNull ImageView ivExpandHistoryRoom, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconCounselingHistoryRoom, @NonNull CircleImageView ivIconInstant,
      @NonNull ImageView ivKonseling2, @NonNull RecyclerView recycleSubKonselingSelesai,
      @NonNull RelativeLayout rvClientCounseling, @NonNull RelativeLayout rvIconInstant,
      @NonNull TextView tvBadgeInstant, @NonNull TextView tvBadgePlus, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyRoom, @NonNull TextView tvDate,
      @NonNull TextView tvDateHistoryRoom, @NonNull TextView tvJenisKonseling,
      @NonNull TextView tvLastChat, @NonNull TextView tvLastChatInstant,
      @NonNull TextView tvPackageCategoryHistory, @NonNull TextView tvPackageCategoryHistoryRoom,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageTypeHistoryRoom,
      @NonNull LinearLayout viewHistoryRoomChat,
      @NonNull ConstraintLayout viewPsychologistInstant,
      @NonNull ConstraintLayout viewPsychologistPlus) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.divider = divider;
    this.imgType = imgType;
    this.imgTypeInstant = imgTypeInstant;
    this.ivClientCounseling = ivClientCounseling;
    this.ivExpandHistoryRoom = ivExpandHistoryRoom;
    this.ivIcon = ivIcon;
    this.ivIconCounselingHistoryRoom = ivIconCounselingHistoryRoom;
    this.ivIconInstant = ivIconInstant;
    this.ivKonseling2 = ivKonseling2;
    this.recycleSubKonselingSelesai = recycleSubKonselingSelesai;
    this.rvClientCounseling = rvClientCounseling;
    this.rvIconInstant = rvIconInstant;
    this.tvBadgeInstant = tvBadgeInstant;
    this.tvBadgePlus = tvBadgePlus;
    this.tvCompany = tvCompany;
    this.tvCompanyRoom = tvCompanyRoom;
    this.tvDate = tvDate;
    this.tvDateHistoryRoom = tvDateHistoryRoom;
    this.tvJenisKonseling = tvJenisKonseling;
    this.tvLastChat = tvLastChat;
    this.tvLastChatInstant = tvLastChatInstant;
    this.tvPackageCategoryHistory = tvPackageCategoryHistory;
    this.tvPackageCategoryHistoryRoom = tvPackageCategoryHistoryRoom;
    this.tvPackageName = tvPackageName;
    this.tvPackageTypeHistoryRoom = tvPackageTypeHistoryRoom;
    this.viewHistoryRoomChat = viewHistoryRoomChat;
    this.viewPsychologistInstant = viewPsychologistInstant;
    this.viewPsychologistPlus = viewPsychologistPlus;
  }

  /**
   * Satisfies ViewBinding and returns the root typed as LinearLayout, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the view is left unattached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemSessionCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching, so parent is only used to build layout
   * params. It then adds the root by hand, so the binding always wraps the inflated root rather
   * than the parent. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ItemSessionCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_counseling_psychologist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Checks the tree under rootView against every required id and throws on the first one not
   * found. It can also wrap a view inflated elsewhere, as long as that view came from this layout.
   */
  @NonNull
  public static ItemSessionCounselingPsychologistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message below.
      LinearLayout btnExpand = (LinearLayout) rootView;

      // Lookups run in field order, and that order only decides which id is reported when several
      // are missing. Each id is stored before its search, so a break leaves the failing one
      // behind.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.img_type_instant;
      ImageView imgTypeInstant = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeInstant == null) {
        break missingId;
      }

      id = R.id.iv_client_counseling;
      CircleImageView ivClientCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivClientCounseling == null) {
        break missingId;
      }

      id = R.id.iv_expand_history_room;
      ImageView ivExpandHistoryRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandHistoryRoom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_counseling_history_room;
      ImageView ivIconCounselingHistoryRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCounselingHistoryRoom == null) {
        break missingId;
      }

      id = R.id.iv_icon_instant;
      CircleImageView ivIconInstant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInstant == null) {
        break missingId;
      }

      id = R.id.iv_konseling2;
      ImageView ivKonseling2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKonseling2 == null) {
        break missingId;
      }

      // The nested RecyclerView is bound like any other child. Nothing here gives it an adapter or
      // layout manager, so the caller has to set those.
      id = R.id.recycle_sub_konseling_selesai;
      RecyclerView recycleSubKonselingSelesai = ViewBindings.findChildViewById(rootView, id);
      if (recycleSubKonselingSelesai == null) {
        break missingId;
      }

      id = R.id.rv_client_counseling;
      RelativeLayout rvClientCounseling = ViewBindings.findChildViewById(rootView, id);
      if (rvClientCounseling == null) {
        break missingId;
      }

      id = R.id.rv_icon_instant;
      RelativeLayout rvIconInstant = ViewBindings.findChildViewById(rootView, id);
      if (rvIconInstant == null) {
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

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_room;
      TextView tvCompanyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyRoom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_history_room;
      TextView tvDateHistoryRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHistoryRoom == null) {
        break missingId;
      }

      id = R.id.tv_jenis_konseling;
      TextView tvJenisKonseling = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisKonseling == null) {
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

      id = R.id.tv_package_category_history;
      TextView tvPackageCategoryHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCategoryHistory == null) {
        break missingId;
      }

      id = R.id.tv_package_category_history_room;
      TextView tvPackageCategoryHistoryRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCategoryHistoryRoom == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_type_history_room;
      TextView tvPackageTypeHistoryRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTypeHistoryRoom == null) {
        break missingId;
      }

      id = R.id.view_history_room_chat;
      LinearLayout viewHistoryRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryRoomChat == null) {
        break missingId;
      }

      id = R.id.view_psychologist_instant;
      ConstraintLayout viewPsychologistInstant = ViewBindings.findChildViewById(rootView, id);
      if (viewPsychologistInstant == null) {
        break missingId;
      }

      id = R.id.view_psychologist_plus;
      ConstraintLayout viewPsychologistPlus = ViewBindings.findChildViewById(rootView, id);
      if (viewPsychologistPlus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as btnExpand.
      return new ItemSessionCounselingPsychologistBinding((LinearLayout) rootView, btnExpand,
          divider, imgType, imgTypeInstant, ivClientCounseling, ivExpandHistoryRoom, ivIcon,
          ivIconCounselingHistoryRoom, ivIconInstant, ivKonseling2, recycleSubKonselingSelesai,
          rvClientCounseling, rvIconInstant, tvBadgeInstant, tvBadgePlus, tvCompany, tvCompanyRoom,
          tvDate, tvDateHistoryRoom, tvJenisKonseling, tvLastChat, tvLastChatInstant,
          tvPackageCategoryHistory, tvPackageCategoryHistoryRoom, tvPackageName,
          tvPackageTypeHistoryRoom, viewHistoryRoomChat, viewPsychologistInstant,
          viewPsychologistPlus);
    }
    // getResourceName turns the integer id into its package:type/entry form. For example, a
    // missing tv_date yields a message ending in id/tv_date, which names the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes the failure happen at bind time with the id
    // named, not later as a null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
