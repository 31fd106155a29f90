/*
 * Binds the views of the activity_meditation_favorite layout to typed fields, so callers read them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds four required descendants by id and returns a holder of final references. If
 * any of them is absent, bind throws instead of returning a partial binding. The root must be a
 * CoordinatorLayout, because bind casts it to one.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityMeditationFavoriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RecyclerView recycleMeditationFavorite;

  @NonNull
  public final LinearLayout shimmerMeditationFavorite;

  @NonNull
  public final TextView tvTitle;

  private ActivityMeditationFavoriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RecyclerView recycleMeditationFavorite,
      @NonNull LinearLayout shimmerMeditationFavorite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recycleMeditationFavorite = recycleMeditationFavorite;
    this.shimmerMeditationFavorite = shimmerMeditationFavorite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // parent's type, while attaching is done below. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_meditation_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view. For example, if btn_back is found but recycle_meditation_favorite is not, the
    // exception names recycle_meditation_favorite and the last two ids are never searched.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycle_meditation_favorite;
      RecyclerView recycleMeditationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recycleMeditationFavorite == null) {
        break missingId;
      }

      id = R.id.shimmer_meditation_favorite;
      LinearLayout shimmerMeditationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMeditationFavorite == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMeditationFavoriteBinding((CoordinatorLayout) rootView, btnBack,
          recycleMeditationFavorite, shimmerMeditationFavorite, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
