/*
 * Holds typed references to the views of the fragment_meditation layout, so callers use fields
 * instead of repeated id lookups. Creation runs inflate, then bind, then the private constructor.
 * inflate builds the view tree, bind looks up each required child by id and stops at the first one
 * that is absent, and the constructor only stores the references it is given. Because every field
 * is final and is set once from a successful lookup, a binding is either complete or never
 * created. Any missing id surfaces as an exception from bind rather than as a null field.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class FragmentMeditationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as CoordinatorLayout because bind
   * casts the root view it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnExtend;

  /**
   * btnFav is declared as a RelativeLayout, not a Button, so only View-level calls such as click
   * listeners apply to it without a cast.
   */
  @NonNull
  public final RelativeLayout btnFav;

  @NonNull
  public final RelativeLayout btnLain;

  @NonNull
  public final Button btnLanjutPayment;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final Button btnRefresh;

  /**
   * btnReminder is a CardView, not a Button, so button-specific APIs are not available on it.
   */
  @NonNull
  public final CardView btnReminder;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final CardView cardExtend;

  /**
   * imgExtend through imgExtend3 are four separate required ImageViews bound to ids img_extend to
   * img_extend3, and each one must exist for bind to succeed.
   */
  @NonNull
  public final ImageView imgExtend;

  @NonNull
  public final ImageView imgExtend1;

  @NonNull
  public final ImageView imgExtend2;

  @NonNull
  public final ImageView imgExtend3;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgReminder;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView infoMeditation;

  @NonNull
  public final LinearLayout layExtend;

  @NonNull
  public final Button lelapButton;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final LinearLayout lnLanjut;

  @NonNull
  public final LinearLayout lnRefresh;

  @NonNull
  public final LinearLayout lnReminder;

  @NonNull
  public final RelativeLayout lnTop;

  @NonNull
  public final Button meditationButton;

  @NonNull
  public final ImageView nextReminder;

  @NonNull
  public final NestedScrollView nsMeditation;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recycleMeditation;

  /**
   * Both shimmer layouts are required at bind time, so the layout must contain the dark and the
   * light variant even if only one is shown at once.
   */
  @NonNull
  public final LinearLayout shimmerCategoryMeditationDark;

  @NonNull
  public final LinearLayout shimmerCategoryMeditationLight;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvAkses;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExtend;

  @NonNull
  public final TextView tvExtend1;

  @NonNull
  public final TextView tvExtend2;

  @NonNull
  public final TextView tvExtend3;

  @NonNull
  public final TextView tvLanjut;

  @NonNull
  public final TextView tvMeditasi;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout upgradeLayout;

  /**
   * These three fields are typed as plain View, so any view class with the matching id passes the
   * lookup, and view-specific calls need a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Parameter order must match the argument order in bind. Many parameters
   * share a type, so swapping two of them would still compile and silently wire the wrong views.
   */
  private FragmentMeditationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnExtend,
      @NonNull RelativeLayout btnFav, @NonNull RelativeLayout btnLain,
      @NonNull Button btnLanjutPayment, @NonNull Button btnNext,
      @NonNull RelativeLayout btnProfile, @NonNull Button btnRefresh, @NonNull CardView btnReminder,
      @NonNull RelativeLayout btnSearch, @NonNull CardView cardExtend, @NonNull ImageView imgExtend,
      @NonNull ImageView imgExtend1, @NonNull ImageView imgExtend2, @NonNull ImageView imgExtend3,
      @NonNull ImageView imgFav, @NonNull ImageView imgMore, @NonNull ImageView imgProfile,
      @NonNull ImageView imgReminder, @NonNull ImageView imgSearch,
      @NonNull ImageView infoMeditation, @NonNull LinearLayout layExtend,
      @NonNull Button lelapButton, @NonNull LinearLayout lnHeader, @NonNull LinearLayout lnLanjut,
      @NonNull LinearLayout lnRefresh, @NonNull LinearLayout lnReminder,
      @NonNull RelativeLayout lnTop, @NonNull Button meditationButton,
      @NonNull ImageView nextReminder, @NonNull NestedScrollView nsMeditation,
      @NonNull RecyclerView recycleMeditation,
      @NonNull LinearLayout shimmerCategoryMeditationDark,
      @NonNull LinearLayout shimmerCategoryMeditationLight, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvAkses, @NonNull TextView tvError, @NonNull TextView tvExtend,
      @NonNull TextView tvExtend1, @NonNull TextView tvExtend2, @NonNull TextView tvExtend3,
      @NonNull TextView tvLanjut, @NonNull TextView tvMeditasi, @NonNull TextView tvMessage,
      @NonNull TextView tvReminder, @NonNull TextView tvTitle,
      @NonNull LinearLayout upgradeLayout, @NonNull View viewDivider,
      @NonNull View viewDivider2, @NonNull View viewLine) {
    // Each assignment stores the reference to the live view in the inflated tree, so changes made
    // through a field show up on screen.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnExtend = btnExtend;
    this.btnFav = btnFav;
    this.btnLain = btnLain;
    this.btnLanjutPayment = btnLanjutPayment;
    this.btnNext = btnNext;
    this.btnProfile = btnProfile;
    this.btnRefresh = btnRefresh;
    this.btnReminder = btnReminder;
    this.btnSearch = btnSearch;
    this.cardExtend = cardExtend;
    this.imgExtend = imgExtend;
    this.imgExtend1 = imgExtend1;
    this.imgExtend2 = imgExtend2;
    this.imgExtend3 = imgExtend3;
    this.imgFav = imgFav;
    this.imgMore = imgMore;
    this.imgProfile = imgProfile;
    this.imgReminder = imgReminder;
    this.imgSearch = imgSearch;
    this.infoMeditation = infoMeditation;
    this.layExtend = layExtend;
    this.lelapButton = lelapButton;
    this.lnHeader = lnHeader;
    this.lnLanjut = lnLanjut;
    this.lnRefresh = lnRefresh;
    this.lnReminder = lnReminder;
    this.lnTop = lnTop;
    this.meditationButton = meditationButton;
    this.nextReminder = nextReminder;
    this.nsMeditation = nsMeditation;
    this.recycleMeditation = recycleMeditation;
    this.shimmerCategoryMeditationDark = shimmerCategoryMeditationDark;
    this.shimmerCategoryMeditationLight = shimmerCategoryMeditationLight;
    this.topLayout = topLayout;
    this.tvAkses = tvAkses;
    this.tvError = tvError;
    this.tvExtend = tvExtend;
    this.tvExtend1 = tvExtend1;
    this.tvExtend2 = tvExtend2;
    this.tvExtend3 = tvExtend3;
    this.tvLanjut = tvLanjut;
    this.tvMeditasi = tvMeditasi;
    this.tvMessage = tvMessage;
    this.tvReminder = tvReminder;
    this.tvTitle = tvTitle;
    this.upgradeLayout = upgradeLayout;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance on every call. It is the view that was passed to bind, not a
    // new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve layout_ attributes on the
    // layout's root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. The parent is used only to build matching layout
    // params, and attaching is done by hand below, so the inflated root stays the return value in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
    // A true attachToParent requires a non-null parent, because the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required id is missing the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout, because the cast happens only after all
   * lookups succeed. A root of another class passes every check and then fails with
   * ClassCastException. Lookups search beneath rootView, not rootView itself.
   */
  @NonNull
  public static FragmentMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out it still holds the id that
      // failed. For example, if bottom_layout is found but btn_extend is not, the block exits at
      // the second check with id equal to R.id.btn_extend. Checks run in this fixed order, so only
      // the first missing view is reported.
      id = R.id.bottom_layout;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class throws ClassCastException here instead of taking the missing-id path.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_extend;
      Button btnExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      RelativeLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_lain;
      RelativeLayout btnLain = ViewBindings.findChildViewById(rootView, id);
      if (btnLain == null) {
        break missingId;
      }

      id = R.id.btn_lanjut_payment;
      Button btnLanjutPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutPayment == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_reminder;
      CardView btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btn_search;
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_extend;
      CardView cardExtend = ViewBindings.findChildViewById(rootView, id);
      if (cardExtend == null) {
        break missingId;
      }

      id = R.id.img_extend;
      ImageView imgExtend = ViewBindings.findChildViewById(rootView, id);
      if (imgExtend == null) {
        break missingId;
      }

      id = R.id.img_extend1;
      ImageView imgExtend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgExtend1 == null) {
        break missingId;
      }

      id = R.id.img_extend2;
      ImageView imgExtend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgExtend2 == null) {
        break missingId;
      }

      id = R.id.img_extend3;
      ImageView imgExtend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgExtend3 == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_reminder;
      ImageView imgReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgReminder == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.info_meditation;
      ImageView infoMeditation = ViewBindings.findChildViewById(rootView, id);
      if (infoMeditation == null) {
        break missingId;
      }

      id = R.id.lay_extend;
      LinearLayout layExtend = ViewBindings.findChildViewById(rootView, id);
      if (layExtend == null) {
        break missingId;
      }

      id = R.id.lelap_button;
      Button lelapButton = ViewBindings.findChildViewById(rootView, id);
      if (lelapButton == null) {
        break missingId;
      }

      id = R.id.ln_header;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      id = R.id.ln_lanjut;
      LinearLayout lnLanjut = ViewBindings.findChildViewById(rootView, id);
      if (lnLanjut == null) {
        break missingId;
      }

      id = R.id.ln_refresh;
      LinearLayout lnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lnRefresh == null) {
        break missingId;
      }

      id = R.id.ln_reminder;
      LinearLayout lnReminder = ViewBindings.findChildViewById(rootView, id);
      if (lnReminder == null) {
        break missingId;
      }

      id = R.id.ln_top;
      RelativeLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      id = R.id.meditation_button;
      Button meditationButton = ViewBindings.findChildViewById(rootView, id);
      if (meditationButton == null) {
        break missingId;
      }

      id = R.id.next_reminder;
      ImageView nextReminder = ViewBindings.findChildViewById(rootView, id);
      if (nextReminder == null) {
        break missingId;
      }

      id = R.id.ns_meditation;
      NestedScrollView nsMeditation = ViewBindings.findChildViewById(rootView, id);
      if (nsMeditation == null) {
        break missingId;
      }

      id = R.id.recycle_meditation;
      // A RecyclerView with this id is required here. A plain View with the same id would fail the
      // inferred cast rather than be treated as missing.
      RecyclerView recycleMeditation = ViewBindings.findChildViewById(rootView, id);
      if (recycleMeditation == null) {
        break missingId;
      }

      id = R.id.shimmer_category_meditation_dark;
      LinearLayout shimmerCategoryMeditationDark = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryMeditationDark == null) {
        break missingId;
      }

      id = R.id.shimmer_category_meditation_light;
      LinearLayout shimmerCategoryMeditationLight = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryMeditationLight == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_akses;
      TextView tvAkses = ViewBindings.findChildViewById(rootView, id);
      if (tvAkses == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      TextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_extend1;
      TextView tvExtend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend1 == null) {
        break missingId;
      }

      id = R.id.tv_extend2;
      TextView tvExtend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend2 == null) {
        break missingId;
      }

      id = R.id.tv_extend3;
      TextView tvExtend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend3 == null) {
        break missingId;
      }

      id = R.id.tv_lanjut;
      TextView tvLanjut = ViewBindings.findChildViewById(rootView, id);
      if (tvLanjut == null) {
        break missingId;
      }

      id = R.id.tv_meditasi;
      TextView tvMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditasi == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Because the target type is View, this lookup and the two that follow can only fail when
      // the id is absent, never through a class mismatch.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only when all 50 lookups returned non-null views. It is the only
      // place a binding is constructed, so every field of a returned binding is set.
      return new FragmentMeditationBinding((CoordinatorLayout) rootView, bottomLayout, btnExtend,
          btnFav, btnLain, btnLanjutPayment, btnNext, btnProfile, btnRefresh, btnReminder,
          btnSearch, cardExtend, imgExtend, imgExtend1, imgExtend2, imgExtend3, imgFav, imgMore,
          imgProfile, imgReminder, imgSearch, infoMeditation, layExtend, lelapButton, lnHeader,
          lnLanjut, lnRefresh, lnReminder, lnTop, meditationButton, nextReminder, nsMeditation,
          recycleMeditation, shimmerCategoryMeditationDark, shimmerCategoryMeditationLight,
          topLayout, tvAkses, tvError, tvExtend, tvExtend1, tvExtend2, tvExtend3, tvLanjut,
          tvMeditasi, tvMessage, tvReminder, tvTitle, upgradeLayout, viewDivider, viewDivider2,
          viewLine);
    }
    // Reached only through a break, so id holds the first required id that was not found.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that resource name. No
    // partial binding is returned, so callers get either a full binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
