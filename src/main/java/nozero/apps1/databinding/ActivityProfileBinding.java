/*
 * Binds the views of the activity_profile layout to typed final fields so that callers can reach
 * each one directly. Either inflate overload builds the view tree from R.layout.activity_profile
 * and hands its root to bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up every required id in a fixed sequence and stops at the first one that is absent,
 * throwing a NullPointerException that names it. When all ids are found, it passes every view to
 * the private constructor. An instance holds only these references, and getRoot returns the root
 * CoordinatorLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * Instances are created only inside bind, after every lookup has succeeded, so each field of a
 * constructed binding refers to a view under the same root; all fields are final and never change
 * afterwards.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. It is the rootView argument of bind, cast to
   * CoordinatorLayout, so a layout whose root is another class fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is filled by bind from the id with the same words in snake_case, for example
   * btnBack from R.id.btn_back. Its declared type is what bind expects at that id, and a view of
   * an incompatible class there makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnReferal;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final TextView btnViewAllLencana;

  @NonNull
  public final TextView btnViewCard;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * imgCard1 to imgCard3, like the other numbered groups below, are independent fields with one id
   * each; code that handles a group must list its members itself, because the binding offers no
   * array or list of them.
   */
  @NonNull
  public final ImageView imgCard1;

  @NonNull
  public final ImageView imgCard2;

  @NonNull
  public final ImageView imgCard3;

  @NonNull
  public final ImageView imgCardShare;

  @NonNull
  public final ImageView imgLucky;

  @NonNull
  public final ImageView imgPoin1;

  @NonNull
  public final ImageView imgPoin2;

  @NonNull
  public final ImageView imgPoin3;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgStreak1;

  @NonNull
  public final ImageView imgStreak2;

  @NonNull
  public final ImageView imgStreak3;

  @NonNull
  public final ImageView infoCard;

  @NonNull
  public final ImageView infoLucky;

  @NonNull
  public final ImageView infoStreak;

  /**
   * Declared as CircleImageView from the de.hdodenhof library, so the view at R.id.iv_profile must
   * be of that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final LinearLayout lencanaLayout;

  @NonNull
  public final LinearLayout lnCard1;

  @NonNull
  public final LinearLayout lnCard2;

  @NonNull
  public final LinearLayout lnCard3;

  @NonNull
  public final LinearLayout lnLangganan;

  @NonNull
  public final LinearLayout lnLucky;

  /**
   * Typed as plain View rather than a layout class, so any kind of view at R.id.ln_menu_bottom
   * satisfies bind, and callers see only View methods unless they cast.
   */
  @NonNull
  public final View lnMenuBottom;

  @NonNull
  public final LinearLayout lnProfile;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final LinearLayout lnStatistik;

  @NonNull
  public final LinearLayout lnStreak;

  @NonNull
  public final LinearLayout lnStreak1;

  @NonNull
  public final LinearLayout lnStreak2;

  @NonNull
  public final LinearLayout lnStreak3;

  /**
   * A NestedScrollView from androidx.core, required at R.id.ns_profil like every other field.
   */
  @NonNull
  public final NestedScrollView nsProfil;

  @NonNull
  public final LinearLayout shareCardList;

  @NonNull
  public final LinearLayout shareLencanaList;

  @NonNull
  public final LinearLayout shareStreakProfil;

  @NonNull
  public final LinearLayout shimmerBadge;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCard3;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNamaCard;

  @NonNull
  public final TextView tvNamaStreak;

  @NonNull
  public final TextView tvNamaStreak2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoin;

  @NonNull
  public final TextView tvStreak1;

  @NonNull
  public final TextView tvStreak2;

  @NonNull
  public final TextView tvStreak3;

  @NonNull
  public final TextView tvStreakHarian;

  @NonNull
  public final TextView tvStreakMenit;

  @NonNull
  public final TextView tvStreakSesi;

  @NonNull
  public final TextView tvStreakShare;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  /**
   * Its id is already written in camelCase as R.id.upgradeLayout, so the field name matches the id
   * exactly instead of being converted from snake_case.
   */
  @NonNull
  public final LinearLayout upgradeLayout;

  /**
   * Takes its arguments by position in the same order bind passes them. Two arguments of the same
   * type, such as tvCard1 and tvCard2, would be assigned to each other's field without any compile
   * error if the order were swapped here or in bind.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnReferal, @NonNull ImageButton btnSetting,
      @NonNull TextView btnViewAllLencana, @NonNull TextView btnViewCard,
      @NonNull LinearLayout cardLayout, @NonNull ImageView imgCard1, @NonNull ImageView imgCard2,
      @NonNull ImageView imgCard3, @NonNull ImageView imgCardShare, @NonNull ImageView imgLucky,
      @NonNull ImageView imgPoin1, @NonNull ImageView imgPoin2, @NonNull ImageView imgPoin3,
      @NonNull ImageView imgShare, @NonNull ImageView imgStreak1, @NonNull ImageView imgStreak2,
      @NonNull ImageView imgStreak3, @NonNull ImageView infoCard, @NonNull ImageView infoLucky,
      @NonNull ImageView infoStreak, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout layoutBadge, @NonNull LinearLayout lencanaLayout,
      @NonNull LinearLayout lnCard1, @NonNull LinearLayout lnCard2, @NonNull LinearLayout lnCard3,
      @NonNull LinearLayout lnLangganan, @NonNull LinearLayout lnLucky,
      @NonNull View lnMenuBottom, @NonNull LinearLayout lnProfile, @NonNull LinearLayout lnShare,
      @NonNull LinearLayout lnStatistik, @NonNull LinearLayout lnStreak,
      @NonNull LinearLayout lnStreak1, @NonNull LinearLayout lnStreak2,
      @NonNull LinearLayout lnStreak3, @NonNull NestedScrollView nsProfil,
      @NonNull LinearLayout shareCardList, @NonNull LinearLayout shareLencanaList,
      @NonNull LinearLayout shareStreakProfil, @NonNull LinearLayout shimmerBadge,
      @NonNull TextView tvCard1, @NonNull TextView tvCard2, @NonNull TextView tvCard3,
      @NonNull TextView tvDesc2, @NonNull TextView tvEmail, @NonNull TextView tvNamaCard,
      @NonNull TextView tvNamaStreak, @NonNull TextView tvNamaStreak2, @NonNull TextView tvName,
      @NonNull TextView tvPoin, @NonNull TextView tvStreak1, @NonNull TextView tvStreak2,
      @NonNull TextView tvStreak3, @NonNull TextView tvStreakHarian, @NonNull TextView tvStreakMenit,
      @NonNull TextView tvStreakSesi, @NonNull TextView tvStreakShare, @NonNull TextView tvText,
      @NonNull TextView tvText2, @NonNull LinearLayout upgradeLayout) {
    // Each assignment stores a reference only; the views remain part of the tree under rootView
    // and are not detached or copied.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReferal = btnReferal;
    this.btnSetting = btnSetting;
    this.btnViewAllLencana = btnViewAllLencana;
    this.btnViewCard = btnViewCard;
    this.cardLayout = cardLayout;
    this.imgCard1 = imgCard1;
    this.imgCard2 = imgCard2;
    this.imgCard3 = imgCard3;
    this.imgCardShare = imgCardShare;
    this.imgLucky = imgLucky;
    this.imgPoin1 = imgPoin1;
    this.imgPoin2 = imgPoin2;
    this.imgPoin3 = imgPoin3;
    this.imgShare = imgShare;
    this.imgStreak1 = imgStreak1;
    this.imgStreak2 = imgStreak2;
    this.imgStreak3 = imgStreak3;
    this.infoCard = infoCard;
    this.infoLucky = infoLucky;
    this.infoStreak = infoStreak;
    this.ivProfile = ivProfile;
    this.layoutBadge = layoutBadge;
    this.lencanaLayout = lencanaLayout;
    this.lnCard1 = lnCard1;
    this.lnCard2 = lnCard2;
    this.lnCard3 = lnCard3;
    this.lnLangganan = lnLangganan;
    this.lnLucky = lnLucky;
    this.lnMenuBottom = lnMenuBottom;
    this.lnProfile = lnProfile;
    this.lnShare = lnShare;
    this.lnStatistik = lnStatistik;
    this.lnStreak = lnStreak;
    this.lnStreak1 = lnStreak1;
    this.lnStreak2 = lnStreak2;
    this.lnStreak3 = lnStreak3;
    this.nsProfil = nsProfil;
    this.shareCardList = shareCardList;
    this.shareLencanaList = shareLencanaList;
    this.shareStreakProfil = shareStreakProfil;
    this.shimmerBadge = shimmerBadge;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvDesc2 = tvDesc2;
    this.tvEmail = tvEmail;
    this.tvNamaCard = tvNamaCard;
    this.tvNamaStreak = tvNamaStreak;
    this.tvNamaStreak2 = tvNamaStreak2;
    this.tvName = tvName;
    this.tvPoin = tvPoin;
    this.tvStreak1 = tvStreak1;
    this.tvStreak2 = tvStreak2;
    this.tvStreak3 = tvStreak3;
    this.tvStreakHarian = tvStreakHarian;
    this.tvStreakMenit = tvStreakMenit;
    this.tvStreakSesi = tvStreakSesi;
    this.tvStreakShare = tvStreakShare;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.upgradeLayout = upgradeLayout;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything; the caller must add it to a window or parent.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which keeps the three-argument overload
    // from calling addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When
   * false, parent may be null, and a non-null parent is used only to generate layout params for
   * the root.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater makes it return the inflated root itself rather than the
    // parent, which is what bind needs; if parent is non-null, it still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching happens only after inflation, as a separate step, so the binding is built on the
    // layout root whether or not it joins a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind occurs after the optional addView, so with attachToParent true a layout
    // missing an id has already been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Requires that rootView is the root of an activity_profile tree, or another tree with all the
   * same ids and compatible view classes. The method reads views only and changes nothing in the
   * tree.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any lookup skip straight to the error path below with a break. Only
    // the return inside the block leaves the method normally, so falling out of the block always
    // means an id was missing.
    missingId: {
      // Lookups run one by one, and the first absent id ends the search. For example, if
      // R.id.btn_back is found but R.id.btn_referal is not, id still holds R.id.btn_referal, and
      // that is the only id reported, even if later ids are also absent.
      id = R.id.btn_back;
      // findChildViewById is generic in its return type, so the declared type of the local
      // variable picks the cast. A view of a different class at this id throws a
      // ClassCastException here instead of producing null.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_referal;
      Button btnReferal = ViewBindings.findChildViewById(rootView, id);
      if (btnReferal == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_view_all_lencana;
      TextView btnViewAllLencana = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllLencana == null) {
        break missingId;
      }

      id = R.id.btn_view_card;
      TextView btnViewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCard == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img_card1;
      ImageView imgCard1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCard1 == null) {
        break missingId;
      }

      id = R.id.img_card2;
      ImageView imgCard2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCard2 == null) {
        break missingId;
      }

      id = R.id.img_card3;
      ImageView imgCard3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCard3 == null) {
        break missingId;
      }

      id = R.id.img_card_share;
      ImageView imgCardShare = ViewBindings.findChildViewById(rootView, id);
      if (imgCardShare == null) {
        break missingId;
      }

      id = R.id.img_lucky;
      ImageView imgLucky = ViewBindings.findChildViewById(rootView, id);
      if (imgLucky == null) {
        break missingId;
      }

      id = R.id.img_poin1;
      ImageView imgPoin1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoin1 == null) {
        break missingId;
      }

      id = R.id.img_poin2;
      ImageView imgPoin2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoin2 == null) {
        break missingId;
      }

      id = R.id.img_poin3;
      ImageView imgPoin3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoin3 == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_streak1;
      ImageView imgStreak1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStreak1 == null) {
        break missingId;
      }

      id = R.id.img_streak2;
      ImageView imgStreak2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStreak2 == null) {
        break missingId;
      }

      id = R.id.img_streak3;
      ImageView imgStreak3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStreak3 == null) {
        break missingId;
      }

      id = R.id.info_card;
      ImageView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.info_lucky;
      ImageView infoLucky = ViewBindings.findChildViewById(rootView, id);
      if (infoLucky == null) {
        break missingId;
      }

      id = R.id.info_streak;
      ImageView infoStreak = ViewBindings.findChildViewById(rootView, id);
      if (infoStreak == null) {
        break missingId;
      }

      // The CircleImageView type makes this lookup fail by cast if the layout places an ordinary
      // ImageView at R.id.iv_profile.
      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layout_badge;
      LinearLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.lencana_layout;
      LinearLayout lencanaLayout = ViewBindings.findChildViewById(rootView, id);
      if (lencanaLayout == null) {
        break missingId;
      }

      id = R.id.ln_card1;
      LinearLayout lnCard1 = ViewBindings.findChildViewById(rootView, id);
      if (lnCard1 == null) {
        break missingId;
      }

      id = R.id.ln_card2;
      LinearLayout lnCard2 = ViewBindings.findChildViewById(rootView, id);
      if (lnCard2 == null) {
        break missingId;
      }

      id = R.id.ln_card3;
      LinearLayout lnCard3 = ViewBindings.findChildViewById(rootView, id);
      if (lnCard3 == null) {
        break missingId;
      }

      id = R.id.ln_langganan;
      LinearLayout lnLangganan = ViewBindings.findChildViewById(rootView, id);
      if (lnLangganan == null) {
        break missingId;
      }

      id = R.id.ln_lucky;
      LinearLayout lnLucky = ViewBindings.findChildViewById(rootView, id);
      if (lnLucky == null) {
        break missingId;
      }

      // Because this local is a plain View, this lookup can only fail by absence and never by a
      // view of the wrong class.
      id = R.id.ln_menu_bottom;
      View lnMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnMenuBottom == null) {
        break missingId;
      }

      id = R.id.ln_profile;
      LinearLayout lnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lnProfile == null) {
        break missingId;
      }

      id = R.id.ln_share;
      LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.ln_statistik;
      LinearLayout lnStatistik = ViewBindings.findChildViewById(rootView, id);
      if (lnStatistik == null) {
        break missingId;
      }

      id = R.id.ln_streak;
      LinearLayout lnStreak = ViewBindings.findChildViewById(rootView, id);
      if (lnStreak == null) {
        break missingId;
      }

      id = R.id.ln_streak1;
      LinearLayout lnStreak1 = ViewBindings.findChildViewById(rootView, id);
      if (lnStreak1 == null) {
        break missingId;
      }

      id = R.id.ln_streak2;
      LinearLayout lnStreak2 = ViewBindings.findChildViewById(rootView, id);
      if (lnStreak2 == null) {
        break missingId;
      }

      id = R.id.ln_streak3;
      LinearLayout lnStreak3 = ViewBindings.findChildViewById(rootView, id);
      if (lnStreak3 == null) {
        break missingId;
      }

      // Views inside the scroll container are found by the same search from rootView, so nesting
      // depth in the layout does not change how any of these lookups work.
      id = R.id.ns_profil;
      NestedScrollView nsProfil = ViewBindings.findChildViewById(rootView, id);
      if (nsProfil == null) {
        break missingId;
      }

      id = R.id.share_card_list;
      LinearLayout shareCardList = ViewBindings.findChildViewById(rootView, id);
      if (shareCardList == null) {
        break missingId;
      }

      id = R.id.share_lencana_list;
      LinearLayout shareLencanaList = ViewBindings.findChildViewById(rootView, id);
      if (shareLencanaList == null) {
        break missingId;
      }

      id = R.id.share_streak_profil;
      LinearLayout shareStreakProfil = ViewBindings.findChildViewById(rootView, id);
      if (shareStreakProfil == null) {
        break missingId;
      }

      id = R.id.shimmer_badge;
      LinearLayout shimmerBadge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBadge == null) {
        break missingId;
      }

      id = R.id.tv_card1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card3;
      TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_nama_card;
      TextView tvNamaCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaCard == null) {
        break missingId;
      }

      id = R.id.tv_nama_streak;
      TextView tvNamaStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaStreak == null) {
        break missingId;
      }

      id = R.id.tv_nama_streak2;
      TextView tvNamaStreak2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaStreak2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_poin;
      TextView tvPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPoin == null) {
        break missingId;
      }

      id = R.id.tv_streak1;
      TextView tvStreak1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak1 == null) {
        break missingId;
      }

      id = R.id.tv_streak2;
      TextView tvStreak2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak2 == null) {
        break missingId;
      }

      id = R.id.tv_streak3;
      TextView tvStreak3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak3 == null) {
        break missingId;
      }

      id = R.id.tv_streak_harian;
      TextView tvStreakHarian = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakHarian == null) {
        break missingId;
      }

      id = R.id.tv_streak_menit;
      TextView tvStreakMenit = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakMenit == null) {
        break missingId;
      }

      id = R.id.tv_streak_sesi;
      TextView tvStreakSesi = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakSesi == null) {
        break missingId;
      }

      id = R.id.tv_streak_share;
      TextView tvStreakShare = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakShare == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in the sequence resolved to a
      // non-null view.
      id = R.id.upgradeLayout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's own class and happens after all child
      // lookups, so a wrong root class is reported only when every id is present.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, btnBack, btnReferal,
          btnSetting, btnViewAllLencana, btnViewCard, cardLayout, imgCard1, imgCard2, imgCard3,
          imgCardShare, imgLucky, imgPoin1, imgPoin2, imgPoin3, imgShare, imgStreak1, imgStreak2,
          imgStreak3, infoCard, infoLucky, infoStreak, ivProfile, layoutBadge, lencanaLayout,
          lnCard1, lnCard2, lnCard3, lnLangganan, lnLucky, lnMenuBottom, lnProfile, lnShare,
          lnStatistik, lnStreak, lnStreak1, lnStreak2, lnStreak3, nsProfil, shareCardList,
          shareLencanaList, shareStreakProfil, shimmerBadge, tvCard1, tvCard2, tvCard3, tvDesc2,
          tvEmail, tvNamaCard, tvNamaStreak, tvNamaStreak2, tvName, tvPoin, tvStreak1, tvStreak2,
          tvStreak3, tvStreakHarian, tvStreakMenit, tvStreakSesi, tvStreakShare, tvText, tvText2,
          upgradeLayout);
    }
    // Reached only by a break, with id holding the lookup that failed. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/btn_referal, which is
    // easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message starts with the fixed
    // prefix followed by that resource name. No binding is returned, so a partial set of views
    // never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
