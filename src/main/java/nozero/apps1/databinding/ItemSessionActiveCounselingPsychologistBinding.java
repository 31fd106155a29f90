/*
 * Binds the views of one row layout so code can reach them as typed fields. `inflate` builds the
 * layout and hands the root to `bind`. `bind` checks each child id in a fixed order and only
 * builds the object once every view is found. If a view is missing, it throws at once and names
 * that view. The instance holds its views from construction on and never looks them up again.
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

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * All fields are final and set once by the private constructor. A binding is therefore tied to the
 * single view tree it was created from.
 */
public final class ItemSessionActiveCounselingPsychologistBinding implements ViewBinding {
  /**
   * This is the inflated row itself, which `getRoot` returns. `bind` stores the same object in
   * `btnExpand`.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is not found by id. `bind` assigns the root `LinearLayout` to it, so anything set on
   * `btnExpand`, such as a listener or visibility, applies to the whole row.
   */
  @NonNull
  public final LinearLayout btnExpand;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final CircleImageView ivClientCounseling;

  @NonNull
  public final CircleImageView ivClientInstan;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKonseling2;

  /**
   * This is a nested list inside the row. Its adapter and layout manager are not set here and must
   * be supplied by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recycleSubKonselingSelesai;

  @NonNull
  public final TextView tvBadgeInstant;

  @NonNull
  public final TextView tvBadgePlus;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJenisKonseling;

  @NonNull
  public final TextView tvLastChat;

  @NonNull
  public final TextView tvLastChatInstant;

  @NonNull
  public final TextView tvPackageCategoryHistory;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final LinearLayout viewPsychologistInstant;

  @NonNull
  public final LinearLayout viewPsychologistPlus;

  /**
   * The constructor is private, so instances come only from `bind`, after every required child has
   * been found.
   */
  private ItemSessionActiveCounselingPsychologistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExpand, @NonNull ImageView imgType,
      @NonNull CircleImageView ivClientCounseling, @NonNull CircleImageView ivClientInstan,
      @NonNull ImageView ivIcon, @NonNull ImageView ivKonseling2,
      @NonNull RecyclerView recycleSubKonselingSelesai, @NonNull TextView tvBadgeInstant,
      @NonNull TextView tvBadgePlus, @NonNull TextView tvClientName, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvJenisKonseling, @NonNull TextView tvLastChat,
      @NonNull TextView tvLastChatInstant, @NonNull TextView tvPackageCategoryHistory,
      @NonNull TextView tvPackageName, @NonNull LinearLayout viewPsychologistInstant,
      @NonNull LinearLayout viewPsychologistPlus) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.imgType = imgType;
    this.ivClientCounseling = ivClientCounseling;
    this.ivClientInstan = ivClientInstan;
    this.ivIcon = ivIcon;
    this.ivKonseling2 = ivKonseling2;
    this.recycleSubKonselingSelesai = recycleSubKonselingSelesai;
    this.tvBadgeInstant = tvBadgeInstant;
    this.tvBadgePlus = tvBadgePlus;
    this.tvClientName = tvClientName;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvJenisKonseling = tvJenisKonseling;
    this.tvLastChat = tvLastChat;
    this.tvLastChatInstant = tvLastChatInstant;
    this.tvPackageCategoryHistory = tvPackageCategoryHistory;
    this.tvPackageName = tvPackageName;
    this.viewPsychologistInstant = viewPsychologistInstant;
    this.viewPsychologistPlus = viewPsychologistPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach flag to the three-argument form. The root therefore gets no
   * layout parameters generated from a parent.
   */
  @NonNull
  public static ItemSessionActiveCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionActiveCounselingPsychologistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than the
    // parent. The parent, when given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.item_session_active_counseling_psychologist, parent, false);
    // Attaching is done here by hand so that `bind` still receives the row root. When
    // `attachToParent` is true, `parent` must be non-null or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionActiveCounselingPsychologistBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. After a `break`, it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. The return
    // inside is reached only when all lookups succeed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a `LinearLayout` fails with
      // `ClassCastException` before any id is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;
      LinearLayout btnExpand = (LinearLayout) rootView_;
      // Lookups run top to bottom and stop at the first miss. If `tv_date` and `tv_company` were
      // both absent, `tv_company` is checked first and is the one reported.
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.iv_client_counseling;
      CircleImageView ivClientCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivClientCounseling == null) {
        break missingId;
      }

      id = R.id.iv_client_instan;
      CircleImageView ivClientInstan = ViewBindings.findChildViewById(rootView, id);
      if (ivClientInstan == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_konseling2;
      ImageView ivKonseling2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKonseling2 == null) {
        break missingId;
      }

      id = R.id.recycle_sub_konseling_selesai;
      RecyclerView recycleSubKonselingSelesai = ViewBindings.findChildViewById(rootView, id);
      if (recycleSubKonselingSelesai == null) {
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

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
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

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.view_psychologist_instant;
      LinearLayout viewPsychologistInstant = ViewBindings.findChildViewById(rootView, id);
      if (viewPsychologistInstant == null) {
        break missingId;
      }

      id = R.id.view_psychologist_plus;
      LinearLayout viewPsychologistPlus = ViewBindings.findChildViewById(rootView, id);
      if (viewPsychologistPlus == null) {
        break missingId;
      }

      // The root is cast again here and becomes both `rootView` and `btnExpand`, so the two fields
      // refer to one view.
      return new ItemSessionActiveCounselingPsychologistBinding((LinearLayout) rootView,
          btnExpand, imgType, ivClientCounseling, ivClientInstan, ivIcon, ivKonseling2,
          recycleSubKonselingSelesai, tvBadgeInstant, tvBadgePlus, tvClientName, tvCompany, tvDate,
          tvJenisKonseling, tvLastChat, tvLastChatInstant, tvPackageCategoryHistory, tvPackageName,
          viewPsychologistInstant, viewPsychologistPlus);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric id into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
