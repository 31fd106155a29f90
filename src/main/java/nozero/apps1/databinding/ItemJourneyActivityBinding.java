/*
 * Binds the item_journey_activity layout, whose root is a LinearLayout, to typed references for
 * five child views, one of them a CircleImageView. inflate builds the view tree detached, attaches
 * it only when asked, and then passes the root to bind. bind resolves each child by id in
 * declaration order and constructs the instance only if all are present. A missing child stops the
 * lookup and raises a NullPointerException that names that id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ItemJourneyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final CircleImageView ivActivity;

  @NonNull
  public final LinearLayout lnActivity;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvTitle;

  private ItemJourneyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull CircleImageView ivActivity,
      @NonNull LinearLayout lnActivity, @NonNull TextView tvActivity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.ivActivity = ivActivity;
    this.lnActivity = lnActivity;
    this.tvActivity = tvActivity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false so the call returns the inflated root rather than the
    // parent, which is what bind must receive. Passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_journey_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so when a check breaks out, id holds the first child
    // not found. For example, it holds tv_activity when img_check, iv_activity and ln_activity all
    // resolved.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      CircleImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ln_activity;
      LinearLayout lnActivity = ViewBindings.findChildViewById(rootView, id);
      if (lnActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemJourneyActivityBinding((LinearLayout) rootView, imgCheck, ivActivity,
          lnActivity, tvActivity, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
