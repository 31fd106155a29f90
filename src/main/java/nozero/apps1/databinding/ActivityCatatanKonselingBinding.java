/*
 * Gives direct references to the views of the activity_catatan_konseling layout so callers avoid
 * repeated id lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and hands them
 * all to the private constructor. The first child it cannot find stops the lookup, and bind throws
 * a NullPointerException naming that id, so no instance is ever built with a missing view.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

/**
 * A view binding class for the layout activity_catatan_konseling.xml.
 */
public final class ActivityCatatanKonselingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to CoordinatorLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as RelativeLayout because that is the class bind assigns from the btn_back lookup; a
   * different view class under that id fails at the generic cast on assignment.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etArahan;

  @NonNull
  public final EditText etGejala;

  @NonNull
  public final EditText etRekom;

  /**
   * CircleImageView from the de.hdodenhof.circleimageview library, an ImageView subclass that
   * draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgPp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvArahanLength;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGejalaLength;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvRekomLength;

  @NonNull
  public final TextView tvSesi;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; each
   * field is final and set once here.
   */
  private ActivityCatatanKonselingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnSave, @NonNull EditText etArahan,
      @NonNull EditText etGejala, @NonNull EditText etRekom, @NonNull CircleImageView imgPp,
      @NonNull ImageView ivLogo, @NonNull TextView tvArahanLength, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvGejalaLength, @NonNull TextView tvName,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackageType,
      @NonNull TextView tvRekomLength, @NonNull TextView tvSesi) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etArahan = etArahan;
    this.etGejala = etGejala;
    this.etRekom = etRekom;
    this.imgPp = imgPp;
    this.ivLogo = ivLogo;
    this.tvArahanLength = tvArahanLength;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvGejalaLength = tvGejalaLength;
    this.tvName = tvName;
    this.tvPackageName = tvPackageName;
    this.tvPackageType = tvPackageType;
    this.tvRekomLength = tvRekomLength;
    this.tvSesi = tvSesi;
  }

  /**
   * Returns the narrower CoordinatorLayout type, so callers get layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot resolve the root's XML layout params against any
   * parent type.
   */
  @NonNull
  public static ActivityCatatanKonselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to inflate and adds the root to parent afterwards if asked;
   * passing parent still lets the root's XML layout params be built for that parent's type.
   */
  @NonNull
  public static ActivityCatatanKonselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catatan_konseling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCatatanKonselingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Only the first failing lookup is reported; if several ids are missing, this order decides
      // which one the message names.
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_arahan;
      EditText etArahan = ViewBindings.findChildViewById(rootView, id);
      if (etArahan == null) {
        break missingId;
      }

      id = R.id.et_gejala;
      EditText etGejala = ViewBindings.findChildViewById(rootView, id);
      if (etGejala == null) {
        break missingId;
      }

      id = R.id.et_rekom;
      EditText etRekom = ViewBindings.findChildViewById(rootView, id);
      if (etRekom == null) {
        break missingId;
      }

      id = R.id.img_pp;
      CircleImageView imgPp = ViewBindings.findChildViewById(rootView, id);
      if (imgPp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_arahan_length;
      TextView tvArahanLength = ViewBindings.findChildViewById(rootView, id);
      if (tvArahanLength == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // Example: if tv_date is absent, the nine lookups before it succeed, id holds R.id.tv_date
      // at the break, and the message names tv_date.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gejala_length;
      TextView tvGejalaLength = ViewBindings.findChildViewById(rootView, id);
      if (tvGejalaLength == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_type;
      TextView tvPackageType = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageType == null) {
        break missingId;
      }

      id = R.id.tv_rekom_length;
      TextView tvRekomLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRekomLength == null) {
        break missingId;
      }

      id = R.id.tv_sesi;
      TextView tvSesi = ViewBindings.findChildViewById(rootView, id);
      if (tvSesi == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityCatatanKonselingBinding((CoordinatorLayout) rootView, btnBack, btnSave,
          etArahan, etGejala, etRekom, imgPp, ivLogo, tvArahanLength, tvCompany, tvDate,
          tvGejalaLength, tvName, tvPackageName, tvPackageType, tvRekomLength, tvSesi);
    }
    // getResourceName gives the package:type/entry form of the id, which is clearer in a crash
    // report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
