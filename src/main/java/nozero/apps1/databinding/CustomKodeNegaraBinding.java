/*
 * Binds the custom_kode_negara layout to typed fields for a back image button, a LinearLayout used
 * as btn_delete, a next button, a search field, a not-found layout, a progress bar, a RecyclerView
 * and a header text view. inflate builds the tree and passes its root to bind, which checks eight
 * child IDs in order and throws on the first absent one. The root is exposed twice, as the private
 * rootView and as lnNegara, so both names refer to one object.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class CustomKodeNegaraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtSearch;

  /**
   * This is the same object as rootView, not a child, so changing its visibility or padding
   * affects the whole inflated tree.
   */
  @NonNull
  public final LinearLayout lnNegara;

  @NonNull
  public final LinearLayout lnNotFound;

  @NonNull
  public final ProgressBar pbNegara;

  @NonNull
  public final RecyclerView recycleKodeNegara;

  @NonNull
  public final TextView tvHeader;

  private CustomKodeNegaraBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnDelete, @NonNull Button btnNext, @NonNull EditText edtSearch,
      @NonNull LinearLayout lnNegara, @NonNull LinearLayout lnNotFound,
      @NonNull ProgressBar pbNegara, @NonNull RecyclerView recycleKodeNegara,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnNext = btnNext;
    this.edtSearch = edtSearch;
    this.lnNegara = lnNegara;
    this.lnNotFound = lnNotFound;
    this.pbNegara = pbNegara;
    this.recycleKodeNegara = recycleKodeNegara;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomKodeNegaraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomKodeNegaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated view that bind casts; the
    // parent only supplies layout params. A true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.custom_kode_negara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKodeNegaraBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // The id variable tracks the current lookup, so on a break it names the first missing view.
    // Lookups after it do not run.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The root layout itself is the ln_negara view.
      LinearLayout lnNegara = (LinearLayout) rootView;

      // lnNegara was taken from rootView itself rather than looked up, because findChildViewById
      // only searches below the root. It therefore needs no null check and records no id, and a
      // wrong root type throws ClassCastException rather than the missing-view error.
      id = R.id.ln_not_found;
      LinearLayout lnNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lnNotFound == null) {
        break missingId;
      }

      id = R.id.pb_negara;
      ProgressBar pbNegara = ViewBindings.findChildViewById(rootView, id);
      if (pbNegara == null) {
        break missingId;
      }

      id = R.id.recycle_kode_negara;
      RecyclerView recycleKodeNegara = ViewBindings.findChildViewById(rootView, id);
      if (recycleKodeNegara == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView is cast again here. For a root that is not a LinearLayout, the earlier lnNegara
      // cast has already thrown.
      return new CustomKodeNegaraBinding((LinearLayout) rootView, btnBack, btnDelete, btnNext,
          edtSearch, lnNegara, lnNotFound, pbNegara, recycleKodeNegara, tvHeader);
    }
    // A missing pb_negara, for example, yields a message ending in nozero.apps1:id/pb_negara.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
