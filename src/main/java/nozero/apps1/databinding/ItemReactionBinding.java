/*
 * Binds the item_reaction layout: a LinearLayout root and two TextViews found by id. inflate
 * creates the view tree and hands it to bind. bind checks tv_desc and then tv_reaction, and throws
 * a NullPointerException naming whichever is missing first.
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

import nozero.apps1.R;

public final class ItemReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReaction;

  private ItemReactionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvReaction) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvReaction = tvReaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params during inflation. Attaching is done separately by
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionBinding bind(@NonNull View rootView) {
    // The order matters for the error: with both views missing, the message names tv_desc, and
    // tv_reaction is never searched.
    int id = R.id.tv_desc;
    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_reaction;
    TextView tvReaction = ViewBindings.findChildViewById(rootView, id);
    if (tvReaction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast happens after both lookups, so a wrong root type surfaces as
    // ClassCastException, not as a missing-view error.
    return new ItemReactionBinding((LinearLayout) rootView, tvDesc, tvReaction);
  }
}
