/*
 * Binds an inflated item_streak layout with a LinearLayout root and keeps typed references to four
 * required children: an image, a LinearLayout container and two TextViews. Both inflate overloads
 * end in bind. bind looks each child up by id in a fixed order. It returns a binding of final
 * references when every lookup succeeds, or throws a NullPointerException naming the first id that
 * was not found.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemStreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageStreak;

  /**
   * A nested LinearLayout found by its own id, distinct from the root, which is held separately in
   * rootView.
   */
  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final TextView tvDescStreak;

  @NonNull
  public final TextView tvStreak;

  private ItemStreakBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStreak,
      @NonNull LinearLayout lnShare, @NonNull TextView tvDescStreak, @NonNull TextView tvStreak) {
    this.rootView = rootView;
    this.imageStreak = imageStreak;
    this.lnShare = lnShare;
    this.tvDescStreak = tvDescStreak;
    this.tvStreak = tvStreak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add below happens only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreakBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order is image_streak, ln_share, tv_desc_streak, tv_streak. For example, if ln_share is
    // missing, the two TextViews are never looked up and ln_share is the id reported.
    missingId: {
      id = R.id.image_streak;
      ImageView imageStreak = ViewBindings.findChildViewById(rootView, id);
      if (imageStreak == null) {
        break missingId;
      }

      id = R.id.ln_share;
      // The lookup result is cast to LinearLayout on assignment, so a view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.tv_desc_streak;
      TextView tvDescStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStreak == null) {
        break missingId;
      }

      id = R.id.tv_streak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ItemStreakBinding((LinearLayout) rootView, imageStreak, lnShare, tvDescStreak,
          tvStreak);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
