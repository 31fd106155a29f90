/*
 * Binds the item_button_tab layout, a LinearLayout root around a single Button. inflate creates
 * the layout, and bind finds the button by id and pairs it with the root.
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

public final class ItemButtonTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTab;

  private ItemButtonTabBinding(@NonNull LinearLayout rootView, @NonNull Button buttonTab) {
    this.rootView = rootView;
    this.buttonTab = buttonTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the new root when asked to attach, so inflating
    // with false and calling addView afterwards keeps the inflated root as what bind receives.
    View root = inflater.inflate(R.layout.item_button_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonTabBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // There is only one lookup, so when the exception is thrown, id can only name button_tab.
    missingId: {
      id = R.id.button_tab;
      Button buttonTab = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab == null) {
        break missingId;
      }

      return new ItemButtonTabBinding((LinearLayout) rootView, buttonTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
