/*
 * Binds the bottom_sheet_country layout, whose root is a LinearLayout, to six typed child-view
 * fields. inflate builds the tree and passes its root to bind. bind looks up each ID and either
 * returns a binding with all six fields set or throws naming the first missing one.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class BottomSheetCountryBinding implements ViewBinding {
  /**
   * Typed LinearLayout here, so getRoot returns a LinearLayout and bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final ImageView ivClearSearchCountry;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llNoDataCountry;

  @NonNull
  public final RecyclerView rvCountry;

  private BottomSheetCountryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText etSearchCountry, @NonNull ImageView ivClearSearchCountry,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llNoDataCountry,
      @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearchCountry = etSearchCountry;
    this.ivClearSearchCountry = ivClearSearchCountry;
    this.ivSearch = ivSearch;
    this.llNoDataCountry = llNoDataCountry;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated LinearLayout itself; the optional parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_country, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // Each break leaves id set to the lookup that just failed, which the code after the block
    // turns into the message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so Java casts the result to EditText on
      // assignment; a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      id = R.id.et_search_country;
      EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_country;
      ImageView ivClearSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchCountry == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_data_country;
      LinearLayout llNoDataCountry = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataCountry == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      // Only reached after all six lookups; a root that is not a LinearLayout fails this cast.
      return new BottomSheetCountryBinding((LinearLayout) rootView, divider, etSearchCountry,
          ivClearSearchCountry, ivSearch, llNoDataCountry, rvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
