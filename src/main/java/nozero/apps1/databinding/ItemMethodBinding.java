/*
 * Wraps the item_method layout, a LinearLayout containing a RecyclerView and a text view, in a
 * typed binding. inflate builds the tree and delegates to bind, which requires rv_activity and
 * tv_method. If either is absent, it throws with that ID's resource name.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list widget is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvMethod;

  private ItemMethodBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvActivity,
      @NonNull TextView tvMethod) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
    this.tvMethod = tvMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. The check below handles attaching, so
    // a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new ItemMethodBinding((LinearLayout) rootView, rvActivity, tvMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
