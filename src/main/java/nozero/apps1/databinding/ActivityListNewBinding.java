/*
 * Binds the activity_list_new layout, rooted in a LinearLayout, to a back control, a ProgressBar,
 * a RecyclerView, a title TextView and the root itself. bind checks four ids in order, stops at
 * the first missing one and throws with its name, so every field is set once construction
 * succeeds.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView tvTitle;

  /**
   * lnBottom and rootView receive the same object, so lnBottom and getRoot() are interchangeable.
   */
  private ActivityListNewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull LinearLayout lnBottom, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lnBottom = lnBottom;
    this.progressBar = progressBar;
    this.recycleList = recycleList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand, so bind receives the inflated root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root view itself is the ln_bottom layout.
      LinearLayout lnBottom = (LinearLayout) rootView;

      // ln_bottom came from the cast above instead of a lookup. findChildViewById only searches
      // beneath rootView, so it would return null for the root's own id.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout has already
      // failed at the earlier cast.
      return new ActivityListNewBinding((LinearLayout) rootView, btnBack, lnBottom, progressBar,
          recycleList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
