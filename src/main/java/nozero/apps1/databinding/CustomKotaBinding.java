/*
 * Binds the custom_kota layout to typed fields for a back image button, two LinearLayouts with
 * button IDs (btn_cari and btn_delete), a search field, two further LinearLayouts, a progress bar,
 * a RecyclerView and a header text view. inflate builds the tree and hands its root to bind. bind
 * resolves the nine children in a fixed order and only then calls the private constructor, so
 * every field of a returned binding is non-null. No field is reassigned after construction.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomKotaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as LinearLayout, so the layout's btn_cari must be a LinearLayout or a subclass. The
   * type is checked when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout btnCari;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout lnInit;

  @NonNull
  public final LinearLayout lnNotFound;

  @NonNull
  public final ProgressBar pbKota;

  @NonNull
  public final RecyclerView recycleKota;

  @NonNull
  public final TextView tvHeader;

  private CustomKotaBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnCari, @NonNull LinearLayout btnDelete, @NonNull EditText edtSearch,
      @NonNull LinearLayout lnInit, @NonNull LinearLayout lnNotFound, @NonNull ProgressBar pbKota,
      @NonNull RecyclerView recycleKota, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCari = btnCari;
    this.btnDelete = btnDelete;
    this.edtSearch = edtSearch;
    this.lnInit = lnInit;
    this.lnNotFound = lnNotFound;
    this.pbKota = pbKota;
    this.recycleKota = recycleKota;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKotaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated view, not the parent. Attaching
    // follows only when asked.
    View root = inflater.inflate(R.layout.custom_kota, parent, false);
    // This path requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKotaBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id is set before each lookup, and a null result breaks out with id still on that view. For a
    // missing ln_init, the checks for ln_not_found and the rest never run.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cari;
      LinearLayout btnCari = ViewBindings.findChildViewById(rootView, id);
      if (btnCari == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ln_init;
      LinearLayout lnInit = ViewBindings.findChildViewById(rootView, id);
      if (lnInit == null) {
        break missingId;
      }

      id = R.id.ln_not_found;
      LinearLayout lnNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lnNotFound == null) {
        break missingId;
      }

      id = R.id.pb_kota;
      ProgressBar pbKota = ViewBindings.findChildViewById(rootView, id);
      if (pbKota == null) {
        break missingId;
      }

      id = R.id.recycle_kota;
      RecyclerView recycleKota = ViewBindings.findChildViewById(rootView, id);
      if (recycleKota == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout, even though
      // every child was found.
      return new CustomKotaBinding((LinearLayout) rootView, btnBack, btnCari, btnDelete, edtSearch,
          lnInit, lnNotFound, pbKota, recycleKota, tvHeader);
    }
    // A missing recycle_kota would give nozero.apps1:id/recycle_kota, appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
