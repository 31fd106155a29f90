/*
 * Binds the fragment_history_package layout, whose root is a LinearLayout, to nine typed child
 * fields. inflate creates the tree and delegates to bind, which looks up btn_counseling through
 * tv_message in a fixed order and throws on the first id it does not find. The binding holds both
 * the lnData and lnNoData containers together and sets no visibility on either; switching between
 * them is up to the code that uses these fields.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class FragmentHistoryPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCounseling;

  @NonNull
  public final Button btnMeditation;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout lnData;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  private FragmentHistoryPackageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCounseling, @NonNull Button btnMeditation, @NonNull ImageView imgNoData,
      @NonNull LinearLayout lnData, @NonNull LinearLayout lnNoData,
      @NonNull RecyclerView recycleList, @NonNull TextView tvBottom, @NonNull TextView tvError,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCounseling = btnCounseling;
    this.btnMeditation = btnMeditation;
    this.imgNoData = imgNoData;
    this.lnData = lnData;
    this.lnNoData = lnNoData;
    this.recycleList = recycleList;
    this.tvBottom = tvBottom;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the view is added with addView afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_history_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPackageBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order; a null at any step breaks out with id naming that step. For
    // example, a missing ln_no_data stops right after ln_data and reports ln_no_data.
    missingId: {
      id = R.id.btn_counseling;
      Button btnCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnCounseling == null) {
        break missingId;
      }

      id = R.id.btn_meditation;
      Button btnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (btnMeditation == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      // The view's type is checked only by the implicit cast on assignment; an id on a view that
      // is not an ImageView raises ClassCastException here rather than the missing-view error.
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.ln_data;
      LinearLayout lnData = ViewBindings.findChildViewById(rootView, id);
      if (lnData == null) {
        break missingId;
      }

      id = R.id.ln_no_data;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new FragmentHistoryPackageBinding((LinearLayout) rootView, btnCounseling, btnMeditation,
          imgNoData, lnData, lnNoData, recycleList, tvBottom, tvError, tvMessage);
    }
    // The resource name is looked up from the root's Resources only on this failure path, using
    // the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
