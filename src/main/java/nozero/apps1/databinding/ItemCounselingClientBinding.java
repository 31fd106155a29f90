/*
 * Binds the views of the item_counseling_client layout to typed final fields, so callers reach
 * each view without repeated lookups. Callers either inflate the layout with one of the two
 * inflate methods, both of which end in bind, or pass an already inflated tree straight to bind.
 * bind finds each required child by id in a fixed order and takes the root itself by cast. Only
 * after every child is found does it call the private constructor, so an instance always holds a
 * non-null reference in every field. A missing child stops the lookup and raises an exception
 * naming that id, instead of returning a partly filled object.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references never change after binding.
 */
public final class ItemCounselingClientBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than
   * searching the children, so any change made through this field changes the root.
   */
  @NonNull
  public final LinearLayout btnExpand;

  @NonNull
  public final LinearLayout btnKonselingInstant;

  @NonNull
  public final CardView cardSessionInstant;

  @NonNull
  public final Chronometer chronometerInstant;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerPlus;

  @NonNull
  public final ImageView ivExpandCounselingPlus;

  @NonNull
  public final ImageView ivIconCounselingPlus;

  @NonNull
  public final ImageView ivIconInstant;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llStatusInstant;

  @NonNull
  public final RecyclerView recycleKonselingBerlangsung;

  @NonNull
  public final RecyclerView recycleSubKonselingSelesai;

  @NonNull
  public final RelativeLayout rvStatusInstant;

  @NonNull
  public final TextView tvBadgeInstant;

  @NonNull
  public final TextView tvBadgePlus;

  @NonNull
  public final TextView tvDatePlus;

  @NonNull
  public final TextView tvDurationInstant;

  @NonNull
  public final TextView tvLabelInstant;

  @NonNull
  public final TextView tvLastChatInstant;

  @NonNull
  public final TextView tvLastChatPlus;

  @NonNull
  public final TextView tvMulaiInstant;

  @NonNull
  public final TextView tvPackageNamePlus;

  @NonNull
  public final TextView tvPsikologInstant;

  @NonNull
  public final TextView tvStatusInstant;

  @NonNull
  public final TextView tvTopicInstant;

  @NonNull
  public final LinearLayout viewClientInstant;

  @NonNull
  public final LinearLayout viewClientPlus;

  @NonNull
  public final ConstraintLayout viewCounselingPlus;

  /**
   * Only stores the references it is given; bind has already checked each one against null before
   * calling it, and nothing here inflates or alters views.
   */
  private ItemCounselingClientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnExpand, @NonNull LinearLayout btnKonselingInstant,
      @NonNull CardView cardSessionInstant, @NonNull Chronometer chronometerInstant,
      @NonNull View divider, @NonNull View dividerPlus, @NonNull ImageView ivExpandCounselingPlus,
      @NonNull ImageView ivIconCounselingPlus, @NonNull ImageView ivIconInstant,
      @NonNull LinearLayout llSession, @NonNull LinearLayout llStatusInstant,
      @NonNull RecyclerView recycleKonselingBerlangsung,
      @NonNull RecyclerView recycleSubKonselingSelesai, @NonNull RelativeLayout rvStatusInstant,
      @NonNull TextView tvBadgeInstant, @NonNull TextView tvBadgePlus,
      @NonNull TextView tvDatePlus, @NonNull TextView tvDurationInstant,
      @NonNull TextView tvLabelInstant, @NonNull TextView tvLastChatInstant,
      @NonNull TextView tvLastChatPlus, @NonNull TextView tvMulaiInstant,
      @NonNull TextView tvPackageNamePlus, @NonNull TextView tvPsikologInstant,
      @NonNull TextView tvStatusInstant, @NonNull TextView tvTopicInstant,
      @NonNull LinearLayout viewClientInstant, @NonNull LinearLayout viewClientPlus,
      @NonNull ConstraintLayout viewCounselingPlus) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnKonselingInstant = btnKonselingInstant;
    this.cardSessionInstant = cardSessionInstant;
    this.chronometerInstant = chronometerInstant;
    this.divider = divider;
    this.dividerPlus = dividerPlus;
    this.ivExpandCounselingPlus = ivExpandCounselingPlus;
    this.ivIconCounselingPlus = ivIconCounselingPlus;
    this.ivIconInstant = ivIconInstant;
    this.llSession = llSession;
    this.llStatusInstant = llStatusInstant;
    this.recycleKonselingBerlangsung = recycleKonselingBerlangsung;
    this.recycleSubKonselingSelesai = recycleSubKonselingSelesai;
    this.rvStatusInstant = rvStatusInstant;
    this.tvBadgeInstant = tvBadgeInstant;
    this.tvBadgePlus = tvBadgePlus;
    this.tvDatePlus = tvDatePlus;
    this.tvDurationInstant = tvDurationInstant;
    this.tvLabelInstant = tvLabelInstant;
    this.tvLastChatInstant = tvLastChatInstant;
    this.tvLastChatPlus = tvLastChatPlus;
    this.tvMulaiInstant = tvMulaiInstant;
    this.tvPackageNamePlus = tvPackageNamePlus;
    this.tvPsikologInstant = tvPsikologInstant;
    this.tvStatusInstant = tvStatusInstant;
    this.tvTopicInstant = tvTopicInstant;
    this.viewClientInstant = viewClientInstant;
    this.viewClientPlus = viewClientPlus;
    this.viewCounselingPlus = viewCounselingPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared with the narrower LinearLayout return type instead of the View required by
    // ViewBinding, so callers can use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCounselingClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no LayoutParams
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, because LayoutInflater would
    // then return the parent instead of the inflated root; with a non-null parent the inflater
    // still builds LayoutParams for the root from it.
    View root = inflater.inflate(R.layout.item_counseling_client, parent, false);
    if (attachToParent) {
      // Attaching here keeps the binding built on the item's own root; attachToParent set to true
      // with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // Every binding, however it was inflated, goes through bind, so the checks for missing views
    // apply on both inflate paths.
    return bind(root);
  }

  @NonNull
  public static ItemCounselingClientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that failed, and
    // the code after the block can report it; every way out of the block other than the return
    // assigns id first.
    missingId: {
      // Taken by cast rather than by id, because ViewBindings.findChildViewById searches only the
      // root's descendants, so a lookup could never return the root itself; a root that is not a
      // LinearLayout throws ClassCastException here before any child is checked.
      LinearLayout btnExpand = (LinearLayout) rootView;

      id = R.id.btn_konseling_instant;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id but another class fails with ClassCastException at this assignment rather than
      // reaching the null check.
      LinearLayout btnKonselingInstant = ViewBindings.findChildViewById(rootView, id);
      if (btnKonselingInstant == null) {
        break missingId;
      }

      id = R.id.card_session_instant;
      CardView cardSessionInstant = ViewBindings.findChildViewById(rootView, id);
      if (cardSessionInstant == null) {
        // Ends the search at the first gap; for example, if both card_session_instant and
        // tv_topic_instant are absent, only card_session_instant is reported, because the later
        // lookups never run.
        break missingId;
      }

      id = R.id.chronometer_instant;
      Chronometer chronometerInstant = ViewBindings.findChildViewById(rootView, id);
      if (chronometerInstant == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_plus;
      View dividerPlus = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlus == null) {
        break missingId;
      }

      id = R.id.iv_expand_counseling_plus;
      ImageView ivExpandCounselingPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCounselingPlus == null) {
        break missingId;
      }

      id = R.id.iv_icon_counseling_plus;
      ImageView ivIconCounselingPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCounselingPlus == null) {
        break missingId;
      }

      id = R.id.iv_icon_instant;
      ImageView ivIconInstant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInstant == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.ll_status_instant;
      LinearLayout llStatusInstant = ViewBindings.findChildViewById(rootView, id);
      if (llStatusInstant == null) {
        break missingId;
      }

      id = R.id.recycle_konseling_berlangsung;
      // Only the RecyclerView instance is bound; no adapter or layout manager is set anywhere in
      // this class, so both lists stay empty until callers configure them.
      RecyclerView recycleKonselingBerlangsung = ViewBindings.findChildViewById(rootView, id);
      if (recycleKonselingBerlangsung == null) {
        break missingId;
      }

      id = R.id.recycle_sub_konseling_selesai;
      RecyclerView recycleSubKonselingSelesai = ViewBindings.findChildViewById(rootView, id);
      if (recycleSubKonselingSelesai == null) {
        break missingId;
      }

      id = R.id.rv_status_instant;
      RelativeLayout rvStatusInstant = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusInstant == null) {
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

      id = R.id.tv_date_plus;
      TextView tvDatePlus = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePlus == null) {
        break missingId;
      }

      id = R.id.tv_duration_instant;
      TextView tvDurationInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationInstant == null) {
        break missingId;
      }

      id = R.id.tv_label_instant;
      TextView tvLabelInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInstant == null) {
        break missingId;
      }

      id = R.id.tv_last_chat_instant;
      TextView tvLastChatInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvLastChatInstant == null) {
        break missingId;
      }

      id = R.id.tv_last_chat_plus;
      TextView tvLastChatPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvLastChatPlus == null) {
        break missingId;
      }

      id = R.id.tv_mulai_instant;
      TextView tvMulaiInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvMulaiInstant == null) {
        break missingId;
      }

      id = R.id.tv_package_name_plus;
      TextView tvPackageNamePlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNamePlus == null) {
        break missingId;
      }

      id = R.id.tv_psikolog_instant;
      TextView tvPsikologInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvPsikologInstant == null) {
        break missingId;
      }

      id = R.id.tv_status_instant;
      TextView tvStatusInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInstant == null) {
        break missingId;
      }

      id = R.id.tv_topic_instant;
      TextView tvTopicInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicInstant == null) {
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

      id = R.id.view_counseling_plus;
      ConstraintLayout viewCounselingPlus = ViewBindings.findChildViewById(rootView, id);
      if (viewCounselingPlus == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so the constructor never receives null;
      // the root goes in twice in effect, once as rootView and once as btnExpand through the
      // earlier cast.
      return new ItemCounselingClientBinding((LinearLayout) rootView, btnExpand,
          btnKonselingInstant, cardSessionInstant, chronometerInstant, divider, dividerPlus,
          ivExpandCounselingPlus, ivIconCounselingPlus, ivIconInstant, llSession, llStatusInstant,
          recycleKonselingBerlangsung, recycleSubKonselingSelesai, rvStatusInstant, tvBadgeInstant,
          tvBadgePlus, tvDatePlus, tvDurationInstant, tvLabelInstant, tvLastChatInstant,
          tvLastChatPlus, tvMulaiInstant, tvPackageNamePlus, tvPsikologInstant, tvStatusInstant,
          tvTopicInstant, viewClientInstant, viewClientPlus, viewCounselingPlus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // nozero.apps1:id/tv_badge_plus, so the message names the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind; the message
    // carries only the first missing id, so fixing it may expose the next one on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
