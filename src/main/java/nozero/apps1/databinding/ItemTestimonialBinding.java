/*
 * Binds an inflated item_testimonial layout with a LinearLayout root and holds its two required
 * TextViews. inflate passes the root to bind. bind finds tv_name and then tv_testimonial, and
 * returns the binding or throws naming the first missing id.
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

public final class ItemTestimonialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTestimonial;

  private ItemTestimonialBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvTestimonial) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTestimonial = tvTestimonial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attachment, so the root gets
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true relies on parent being
    // non-null for the add below.
    View root = inflater.inflate(R.layout.item_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestimonialBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If tv_name is absent, tv_testimonial is never checked and only tv_name appears in the error.
    missingId: {
      id = R.id.tv_name;
      // The generic lookup is cast to TextView at this assignment, so a view with this id but
      // another type throws ClassCastException, not the message below.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_testimonial;
      TextView tvTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonial == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ItemTestimonialBinding((LinearLayout) rootView, tvName, tvTestimonial);
    }
    // Turns the failing id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
