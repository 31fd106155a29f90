/*
 * Binds the item_country layout, a LinearLayout root with a shaped image and two text views.
 * inflate builds the tree and delegates to bind. bind resolves the three children in order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it wraps them in an
 * immutable holder whose getRoot returns the LinearLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import nozero.apps1.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library, and bind casts the lookup
   * result to it.
   */
  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNameCountry;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCountry,
      @NonNull TextView tvCountryCode, @NonNull TextView tvNameCountry) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvNameCountry = tvNameCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is not attached or given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root rather than the parent, so bind receives the
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. If
    // iv_country is found but tv_country_code is not, the error names tv_country_code, and
    // tv_name_country is never checked.
    missingId: {
      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_name_country;
      TextView tvNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCountry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCountryBinding((LinearLayout) rootView, ivCountry, tvCountryCode,
          tvNameCountry);
    }
    // This is reached only by a break, and turns the missing id into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
