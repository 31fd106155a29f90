/*
 * Holds typed references to every view the activity_lencana layout needs, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or hands an already inflated tree straight
 * to bind. bind looks up each id beneath the root in a fixed order, stops at the first one it
 * cannot find and throws. A binding object therefore only exists when all of its views were found.
 * The fields are final and set once in the private constructor, so a binding never points at a
 * different view later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * The views fall into three parallel groups, Menit, Sesi and Streak. Each group has an ImageView,
 * a LinearLayout and a TextView numbered 1 to 3, plus one btnView TextView. Next to these groups
 * sit the share, title, description and back views.
 */
public final class ActivityLencanaBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. bind casts the root to LinearLayout,
   * so a layout rooted in any other class fails there with a ClassCastException and never reaches
   * this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnViewMenit;

  @NonNull
  public final TextView btnViewSesi;

  @NonNull
  public final TextView btnViewStreak;

  @NonNull
  public final ImageView imgMenit1;

  @NonNull
  public final ImageView imgMenit2;

  @NonNull
  public final ImageView imgMenit3;

  @NonNull
  public final ImageView imgSesi1;

  @NonNull
  public final ImageView imgSesi2;

  @NonNull
  public final ImageView imgSesi3;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgStreak1;

  @NonNull
  public final ImageView imgStreak2;

  @NonNull
  public final ImageView imgStreak3;

  @NonNull
  public final LinearLayout lnMenit1;

  @NonNull
  public final LinearLayout lnMenit2;

  @NonNull
  public final LinearLayout lnMenit3;

  @NonNull
  public final LinearLayout lnSesi1;

  @NonNull
  public final LinearLayout lnSesi2;

  @NonNull
  public final LinearLayout lnSesi3;

  @NonNull
  public final LinearLayout lnStreak1;

  @NonNull
  public final LinearLayout lnStreak2;

  @NonNull
  public final LinearLayout lnStreak3;

  @NonNull
  public final LinearLayout shareLencanaList;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvMenit1;

  @NonNull
  public final TextView tvMenit2;

  @NonNull
  public final TextView tvMenit3;

  @NonNull
  public final TextView tvNamaStreak2;

  @NonNull
  public final TextView tvSesi1;

  @NonNull
  public final TextView tvSesi2;

  @NonNull
  public final TextView tvSesi3;

  @NonNull
  public final TextView tvStreak1;

  @NonNull
  public final TextView tvStreak2;

  @NonNull
  public final TextView tvStreak3;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance. It stores references without
   * checking them and relies on bind having already rejected every null.
   */
  private ActivityLencanaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull TextView btnViewMenit, @NonNull TextView btnViewSesi,
      @NonNull TextView btnViewStreak, @NonNull ImageView imgMenit1, @NonNull ImageView imgMenit2,
      @NonNull ImageView imgMenit3, @NonNull ImageView imgSesi1, @NonNull ImageView imgSesi2,
      @NonNull ImageView imgSesi3, @NonNull ImageView imgShare, @NonNull ImageView imgStreak1,
      @NonNull ImageView imgStreak2, @NonNull ImageView imgStreak3, @NonNull LinearLayout lnMenit1,
      @NonNull LinearLayout lnMenit2, @NonNull LinearLayout lnMenit3, @NonNull LinearLayout lnSesi1,
      @NonNull LinearLayout lnSesi2, @NonNull LinearLayout lnSesi3, @NonNull LinearLayout lnStreak1,
      @NonNull LinearLayout lnStreak2, @NonNull LinearLayout lnStreak3,
      @NonNull LinearLayout shareLencanaList, @NonNull TextView tvDesc2,
      @NonNull TextView tvMenit1, @NonNull TextView tvMenit2, @NonNull TextView tvMenit3,
      @NonNull TextView tvNamaStreak2, @NonNull TextView tvSesi1, @NonNull TextView tvSesi2,
      @NonNull TextView tvSesi3, @NonNull TextView tvStreak1, @NonNull TextView tvStreak2,
      @NonNull TextView tvStreak3, @NonNull TextView tvText2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnViewMenit = btnViewMenit;
    this.btnViewSesi = btnViewSesi;
    this.btnViewStreak = btnViewStreak;
    this.imgMenit1 = imgMenit1;
    this.imgMenit2 = imgMenit2;
    this.imgMenit3 = imgMenit3;
    this.imgSesi1 = imgSesi1;
    this.imgSesi2 = imgSesi2;
    this.imgSesi3 = imgSesi3;
    this.imgShare = imgShare;
    this.imgStreak1 = imgStreak1;
    this.imgStreak2 = imgStreak2;
    this.imgStreak3 = imgStreak3;
    this.lnMenit1 = lnMenit1;
    this.lnMenit2 = lnMenit2;
    this.lnMenit3 = lnMenit3;
    this.lnSesi1 = lnSesi1;
    this.lnSesi2 = lnSesi2;
    this.lnSesi3 = lnSesi3;
    this.lnStreak1 = lnStreak1;
    this.lnStreak2 = lnStreak2;
    this.lnStreak3 = lnStreak3;
    this.shareLencanaList = shareLencanaList;
    this.tvDesc2 = tvDesc2;
    this.tvMenit1 = tvMenit1;
    this.tvMenit2 = tvMenit2;
    this.tvMenit3 = tvMenit3;
    this.tvNamaStreak2 = tvNamaStreak2;
    this.tvSesi1 = tvSesi1;
    this.tvSesi2 = tvSesi2;
    this.tvSesi3 = tvSesi3;
    this.tvStreak1 = tvStreak1;
    this.tvStreak2 = tvStreak2;
    this.tvStreak3 = tvStreak3;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLencanaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached
    // anywhere. The caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLencanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. parent still supplies
    // LayoutParams for the root, and attaching by hand keeps root as the inflated layout rather
    // than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_lencana, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLencanaBinding bind(@NonNull View rootView) {
    // Always holds the resource id currently being looked up. When the labeled block is left
    // early, it names the view that was not found.
    int id;
    // Labeled block used as a single exit: any break skips the constructor and falls through to
    // the exception below. This keeps each lookup to one flat check instead of nested ifs.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result is cast on assignment to the declared widget type, so a view with this id
      // but another class fails with a ClassCastException rather than a null.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_view_menit;
      TextView btnViewMenit = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMenit == null) {
        break missingId;
      }

      id = R.id.btn_view_sesi;
      TextView btnViewSesi = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSesi == null) {
        break missingId;
      }

      id = R.id.btn_view_streak;
      TextView btnViewStreak = ViewBindings.findChildViewById(rootView, id);
      if (btnViewStreak == null) {
        break missingId;
      }

      id = R.id.img_menit1;
      ImageView imgMenit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenit1 == null) {
        break missingId;
      }

      id = R.id.img_menit2;
      ImageView imgMenit2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenit2 == null) {
        break missingId;
      }

      id = R.id.img_menit3;
      ImageView imgMenit3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenit3 == null) {
        break missingId;
      }

      id = R.id.img_sesi1;
      ImageView imgSesi1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSesi1 == null) {
        break missingId;
      }

      id = R.id.img_sesi2;
      ImageView imgSesi2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSesi2 == null) {
        break missingId;
      }

      id = R.id.img_sesi3;
      ImageView imgSesi3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSesi3 == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first gap. For example, if both img_share and
      // tv_title were absent, the break happens here and only img_share appears in the message.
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

      id = R.id.ln_menit1;
      LinearLayout lnMenit1 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenit1 == null) {
        break missingId;
      }

      id = R.id.ln_menit2;
      LinearLayout lnMenit2 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenit2 == null) {
        break missingId;
      }

      id = R.id.ln_menit3;
      LinearLayout lnMenit3 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenit3 == null) {
        break missingId;
      }

      id = R.id.ln_sesi1;
      LinearLayout lnSesi1 = ViewBindings.findChildViewById(rootView, id);
      if (lnSesi1 == null) {
        break missingId;
      }

      id = R.id.ln_sesi2;
      LinearLayout lnSesi2 = ViewBindings.findChildViewById(rootView, id);
      if (lnSesi2 == null) {
        break missingId;
      }

      id = R.id.ln_sesi3;
      LinearLayout lnSesi3 = ViewBindings.findChildViewById(rootView, id);
      if (lnSesi3 == null) {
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

      id = R.id.share_lencana_list;
      LinearLayout shareLencanaList = ViewBindings.findChildViewById(rootView, id);
      if (shareLencanaList == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_menit1;
      TextView tvMenit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenit1 == null) {
        break missingId;
      }

      id = R.id.tv_menit2;
      TextView tvMenit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenit2 == null) {
        break missingId;
      }

      id = R.id.tv_menit3;
      TextView tvMenit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenit3 == null) {
        break missingId;
      }

      id = R.id.tv_nama_streak2;
      TextView tvNamaStreak2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaStreak2 == null) {
        break missingId;
      }

      id = R.id.tv_sesi1;
      TextView tvSesi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSesi1 == null) {
        break missingId;
      }

      id = R.id.tv_sesi2;
      TextView tvSesi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSesi2 == null) {
        break missingId;
      }

      id = R.id.tv_sesi3;
      TextView tvSesi3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSesi3 == null) {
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

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned a view. This cast, not any lookup, is what
      // enforces that the root is a LinearLayout.
      return new ActivityLencanaBinding((LinearLayout) rootView, btnBack, btnViewMenit, btnViewSesi,
          btnViewStreak, imgMenit1, imgMenit2, imgMenit3, imgSesi1, imgSesi2, imgSesi3, imgShare,
          imgStreak1, imgStreak2, imgStreak3, lnMenit1, lnMenit2, lnMenit3, lnSesi1, lnSesi2,
          lnSesi3, lnStreak1, lnStreak2, lnStreak3, shareLencanaList, tvDesc2, tvMenit1, tvMenit2,
          tvMenit3, tvNamaStreak2, tvSesi1, tvSesi2, tvSesi3, tvStreak1, tvStreak2, tvStreak3,
          tvText2, tvTitle);
    }
    // getResourceName turns the int id back into its readable resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view surfaces at bind time instead of at the first later use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
