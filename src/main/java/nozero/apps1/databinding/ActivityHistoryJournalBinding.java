/*
 * Wraps the activity_history_journal layout, whose root is a CoordinatorLayout, exposing
 * twenty-four child views as typed final fields. Callers get an instance through inflate, which
 * inflates the layout and delegates to bind, or through bind directly on an existing tree. bind
 * resolves all twenty-four views in declaration order before the private constructor runs, so
 * every field is non-null once an instance exists. The first id that cannot be found aborts with a
 * NullPointerException naming that id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityHistoryJournalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and final, reachable only via getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnAfter;

  /**
   * Field types follow the layout's tags rather than the names: btnBack is a RelativeLayout, not a
   * button class. Changing a tag in the layout means changing the type here, in the constructor
   * and in bind, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout btnBefore;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout dropdownSorting;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBefore;

  @NonNull
  public final ImageView ivDropdownSorting;

  @NonNull
  public final ImageView ivKey;

  /**
   * A LinearLayout despite its iv prefix, so code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final LinearLayout ivSetPin;

  @NonNull
  public final LinearLayout lnBulan;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView recycleHistory;

  @NonNull
  public final LinearLayout rvNoData;

  @NonNull
  public final LinearLayout shimmerJournalHistory;

  @NonNull
  public final TextView tvBulan;

  @NonNull
  public final TextView tvDescInitPin;

  @NonNull
  public final TextView tvDescPin;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSetPin;

  @NonNull
  public final TextView tvSorting;

  @NonNull
  public final TextView tvTitleInitPin;

  @NonNull
  public final TextView tvTitleSorting;

  @NonNull
  public final LinearLayout viewSettingPin;

  /**
   * Private and called only from bind once all lookups pass. Many neighbouring parameters share a
   * type (runs of LinearLayout, ImageView and TextView), so the argument order in bind must match
   * this list exactly: a swap would still compile but bind each field to the wrong view.
   */
  private ActivityHistoryJournalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnAfter, @NonNull RelativeLayout btnBack,
      @NonNull LinearLayout btnBefore, @NonNull Button btnStart,
      @NonNull LinearLayout dropdownSorting, @NonNull ImageView imgAfter,
      @NonNull ImageView imgBefore, @NonNull ImageView ivDropdownSorting,
      @NonNull ImageView ivKey, @NonNull LinearLayout ivSetPin, @NonNull LinearLayout lnBulan,
      @NonNull RecyclerView recycleHistory, @NonNull LinearLayout rvNoData,
      @NonNull LinearLayout shimmerJournalHistory, @NonNull TextView tvBulan,
      @NonNull TextView tvDescInitPin, @NonNull TextView tvDescPin, @NonNull TextView tvHeader,
      @NonNull TextView tvMessage, @NonNull TextView tvSetPin, @NonNull TextView tvSorting,
      @NonNull TextView tvTitleInitPin, @NonNull TextView tvTitleSorting,
      @NonNull LinearLayout viewSettingPin) {
    this.rootView = rootView;
    this.btnAfter = btnAfter;
    this.btnBack = btnBack;
    this.btnBefore = btnBefore;
    this.btnStart = btnStart;
    this.dropdownSorting = dropdownSorting;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.ivDropdownSorting = ivDropdownSorting;
    this.ivKey = ivKey;
    this.ivSetPin = ivSetPin;
    this.lnBulan = lnBulan;
    this.recycleHistory = recycleHistory;
    this.rvNoData = rvNoData;
    this.shimmerJournalHistory = shimmerJournalHistory;
    this.tvBulan = tvBulan;
    this.tvDescInitPin = tvDescInitPin;
    this.tvDescPin = tvDescPin;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvSetPin = tvSetPin;
    this.tvSorting = tvSorting;
    this.tvTitleInitPin = tvTitleInitPin;
    this.tvTitleSorting = tvTitleSorting;
    this.viewSettingPin = viewSettingPin;
  }

  /**
   * Returns the CoordinatorLayout given to bind, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no container-derived layout params and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ActivityHistoryJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attachment is done by addView
   * afterwards so bind receives the layout's own root, not parent. A true attachToParent with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityHistoryJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-four lookups run in field order. Example: if only R.id.tv_message is missing, the first
   * eighteen succeed, the nineteenth breaks out with id set to tv_message, and the five views
   * after it are never looked up.
   */
  @NonNull
  public static ActivityHistoryJournalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_after;
      LinearLayout btnAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnAfter == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // The generic lookup takes its type from this assignment, so a btn_back view that is not a
      // RelativeLayout fails with ClassCastException here, before the null check.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_before;
      LinearLayout btnBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnBefore == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dropdown_sorting;
      LinearLayout dropdownSorting = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSorting == null) {
        break missingId;
      }

      id = R.id.img_after;
      ImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.img_before;
      ImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_sorting;
      ImageView ivDropdownSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownSorting == null) {
        break missingId;
      }

      id = R.id.iv_key;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.iv_set_pin;
      LinearLayout ivSetPin = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPin == null) {
        break missingId;
      }

      // R.id.lnBulan has no underscores, unlike most ids here; the constant follows the id as
      // spelled in the layout, so renaming it there means renaming it here and in the field,
      // likewise for R.id.tvBulan.
      id = R.id.lnBulan;
      LinearLayout lnBulan = ViewBindings.findChildViewById(rootView, id);
      if (lnBulan == null) {
        break missingId;
      }

      id = R.id.recycle_history;
      RecyclerView recycleHistory = ViewBindings.findChildViewById(rootView, id);
      if (recycleHistory == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      LinearLayout rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.shimmer_journal_history;
      LinearLayout shimmerJournalHistory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerJournalHistory == null) {
        break missingId;
      }

      id = R.id.tvBulan;
      TextView tvBulan = ViewBindings.findChildViewById(rootView, id);
      if (tvBulan == null) {
        break missingId;
      }

      id = R.id.tv_desc_init_pin;
      TextView tvDescInitPin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInitPin == null) {
        break missingId;
      }

      id = R.id.tv_desc_pin;
      TextView tvDescPin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPin == null) {
        break missingId;
      }

      // R.id.tv_header is the same app-wide constant the other bindings use; the search is limited
      // to this rootView, so only this layout's header is found.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_set_pin;
      TextView tvSetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPin == null) {
        break missingId;
      }

      id = R.id.tv_sorting;
      TextView tvSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvSorting == null) {
        break missingId;
      }

      id = R.id.tv_title_init_pin;
      TextView tvTitleInitPin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInitPin == null) {
        break missingId;
      }

      id = R.id.tv_title_sorting;
      TextView tvTitleSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSorting == null) {
        break missingId;
      }

      id = R.id.view_setting_pin;
      LinearLayout viewSettingPin = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingPin == null) {
        break missingId;
      }

      // Reached only with all twenty-four views found; the cast throws ClassCastException if bind
      // is given a tree whose root is not a CoordinatorLayout.
      return new ActivityHistoryJournalBinding((CoordinatorLayout) rootView, btnAfter, btnBack,
          btnBefore, btnStart, dropdownSorting, imgAfter, imgBefore, ivDropdownSorting, ivKey,
          ivSetPin, lnBulan, recycleHistory, rvNoData, shimmerJournalHistory, tvBulan,
          tvDescInitPin, tvDescPin, tvHeader, tvMessage, tvSetPin, tvSorting, tvTitleInitPin,
          tvTitleSorting, viewSettingPin);
    }
    // getResourceName yields the package:type/entry form, so the message shows which view of this
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
