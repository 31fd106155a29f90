/*
 * Gives typed access to the views of the activity_setting layout: a title and ten tappable
 * containers, two of them RelativeLayouts and the rest LinearLayouts. The inflate overloads create
 * the tree from the layout and call bind on its root. bind resolves eleven ids in order and builds
 * the binding through the private constructor only when every one is found. Otherwise it throws
 * with the resource name of the first id it could not find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAkunPersonal;

  /**
   * btnBack and btnLogout are RelativeLayout, unlike the other LinearLayout entries, so code
   * touching them must use that type.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout btnBantuan;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnGantiBahasa;

  @NonNull
  public final LinearLayout btnKontak;

  @NonNull
  public final RelativeLayout btnLogout;

  @NonNull
  public final LinearLayout btnNotifikasi;

  @NonNull
  public final LinearLayout btnUbahKataSandi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with eleven non-null views in hand.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAkunPersonal, @NonNull RelativeLayout btnBack,
      @NonNull LinearLayout btnBantuan, @NonNull LinearLayout btnDownload,
      @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnGantiBahasa,
      @NonNull LinearLayout btnKontak, @NonNull RelativeLayout btnLogout,
      @NonNull LinearLayout btnNotifikasi, @NonNull LinearLayout btnUbahKataSandi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAkunPersonal = btnAkunPersonal;
    this.btnBack = btnBack;
    this.btnBantuan = btnBantuan;
    this.btnDownload = btnDownload;
    this.btnFeedback = btnFeedback;
    this.btnGantiBahasa = btnGantiBahasa;
    this.btnKontak = btnKontak;
    this.btnLogout = btnLogout;
    this.btnNotifikasi = btnNotifikasi;
    this.btnUbahKataSandi = btnUbahKataSandi;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is left detached and gets no parent-derived layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, which bind needs, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true a null parent fails at addView; attaching comes before bind, so
    // the view is already added if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // The first failed lookup ends the block: with btn_download and tv_title both missing, only
    // btn_download is reported.
    missingId: {
      id = R.id.btn_akun_personal;
      LinearLayout btnAkunPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnAkunPersonal == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bantuan;
      LinearLayout btnBantuan = ViewBindings.findChildViewById(rootView, id);
      if (btnBantuan == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_ganti_bahasa;
      LinearLayout btnGantiBahasa = ViewBindings.findChildViewById(rootView, id);
      if (btnGantiBahasa == null) {
        break missingId;
      }

      id = R.id.btn_kontak;
      LinearLayout btnKontak = ViewBindings.findChildViewById(rootView, id);
      if (btnKontak == null) {
        break missingId;
      }

      // Looked up as RelativeLayout; the inferred type makes a view of another class at btn_logout
      // fail with ClassCastException rather than return null.
      id = R.id.btn_logout;
      RelativeLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_notifikasi;
      LinearLayout btnNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifikasi == null) {
        break missingId;
      }

      id = R.id.btn_ubah_kata_sandi;
      LinearLayout btnUbahKataSandi = ViewBindings.findChildViewById(rootView, id);
      if (btnUbahKataSandi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnAkunPersonal, btnBack,
          btnBantuan, btnDownload, btnFeedback, btnGantiBahasa, btnKontak, btnLogout,
          btnNotifikasi, btnUbahKataSandi, tvTitle);
    }
    // The failing id becomes its full resource name, so a missing btn_kontak gives a message
    // ending in id/btn_kontak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
