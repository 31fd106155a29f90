/*
 * Wraps the view tree of the activity_helper_chat layout so callers can reach its thirteen child
 * views through typed final fields instead of repeated id lookups. Either inflate overload builds
 * the tree and hands its root to bind, and bind also accepts a tree inflated elsewhere. bind
 * resolves every field first and only then calls the private constructor, so an instance never
 * holds a null view. A required view that cannot be found stops construction with a
 * NullPointerException naming its resource id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityHelperChatBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a layout rooted in another view type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View dividerClaimWarranty;

  @NonNull
  public final ImageView ivClaimWarranty;

  @NonNull
  public final ImageView ivReschedule;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llClaimWarranty;

  @NonNull
  public final LinearLayout llContactAdmin;

  @NonNull
  public final LinearLayout llDarurat;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llReschedule;

  @NonNull
  public final TextView tvClaimWarranty;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvReschedule;

  private ActivityHelperChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull View dividerClaimWarranty,
      @NonNull ImageView ivClaimWarranty, @NonNull ImageView ivReschedule,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llClaimWarranty,
      @NonNull LinearLayout llContactAdmin, @NonNull LinearLayout llDarurat,
      @NonNull LinearLayout llFaq, @NonNull LinearLayout llReschedule,
      @NonNull TextView tvClaimWarranty, @NonNull TextView tvHeader,
      @NonNull TextView tvReschedule) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dividerClaimWarranty = dividerClaimWarranty;
    this.ivClaimWarranty = ivClaimWarranty;
    this.ivReschedule = ivReschedule;
    this.llCalendar = llCalendar;
    this.llClaimWarranty = llClaimWarranty;
    this.llContactAdmin = llContactAdmin;
    this.llDarurat = llDarurat;
    this.llFaq = llFaq;
    this.llReschedule = llReschedule;
    this.tvClaimWarranty = tvClaimWarranty;
    this.tvHeader = tvHeader;
    this.tvReschedule = tvReschedule;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete root type and returns exactly the view
   * that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a container, and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityHelperChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_helper_chat, parent, false);
    // Attachment happens after inflation instead; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order inside the labelled block; the first null result breaks
   * out with id still holding that view's id, skipping the remaining lookups and the constructor.
   * Example: if R.id.ll_faq is absent, the eight earlier lookups succeed, the ninth breaks out,
   * and the error names ll_faq.
   */
  @NonNull
  public static ActivityHelperChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById takes its return type from this assignment, so a view with this id that
      // is not an ImageButton throws ClassCastException here, before the null check.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider_claim_warranty;
      // Declared as plain View, so any view type carrying this id is accepted.
      View dividerClaimWarranty = ViewBindings.findChildViewById(rootView, id);
      if (dividerClaimWarranty == null) {
        break missingId;
      }

      id = R.id.iv_claim_warranty;
      ImageView ivClaimWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivClaimWarranty == null) {
        break missingId;
      }

      id = R.id.iv_reschedule;
      ImageView ivReschedule = ViewBindings.findChildViewById(rootView, id);
      if (ivReschedule == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_claim_warranty;
      LinearLayout llClaimWarranty = ViewBindings.findChildViewById(rootView, id);
      if (llClaimWarranty == null) {
        break missingId;
      }

      id = R.id.ll_contact_admin;
      LinearLayout llContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llContactAdmin == null) {
        break missingId;
      }

      id = R.id.ll_darurat;
      LinearLayout llDarurat = ViewBindings.findChildViewById(rootView, id);
      if (llDarurat == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_reschedule;
      LinearLayout llReschedule = ViewBindings.findChildViewById(rootView, id);
      if (llReschedule == null) {
        break missingId;
      }

      id = R.id.tv_claim_warranty;
      TextView tvClaimWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimWarranty == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_reschedule;
      TextView tvReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReschedule == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityHelperChatBinding((ConstraintLayout) rootView, btnBack,
          dividerClaimWarranty, ivClaimWarranty, ivReschedule, llCalendar, llClaimWarranty,
          llContactAdmin, llDarurat, llFaq, llReschedule, tvClaimWarranty, tvHeader, tvReschedule);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message points at
    // the exact missing view in this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
