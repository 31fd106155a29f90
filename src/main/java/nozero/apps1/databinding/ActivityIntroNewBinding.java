/*
 * Binds the activity_intro_new layout's back control and two buttons to typed fields. Either
 * inflate method ends in bind, which looks up the three child ids in order and returns a binding
 * only if all are present, otherwise throwing with the first absent id's name.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityIntroNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so whatever view holds btn_back in the layout must be one, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnIndividu;

  @NonNull
  public final Button btnKaryawan;

  private ActivityIntroNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull Button btnIndividu, @NonNull Button btnKaryawan) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnIndividu = btnIndividu;
    this.btnKaryawan = btnKaryawan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_individu;
      Button btnIndividu = ViewBindings.findChildViewById(rootView, id);
      if (btnIndividu == null) {
        break missingId;
      }

      id = R.id.btn_karyawan;
      Button btnKaryawan = ViewBindings.findChildViewById(rootView, id);
      if (btnKaryawan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // even after every lookup has succeeded.
      return new ActivityIntroNewBinding((LinearLayout) rootView, btnBack, btnIndividu,
          btnKaryawan);
    }
    // For example, if only btn_karyawan is absent, the first two lookups pass and the message
    // names btn_karyawan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
