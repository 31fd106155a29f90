/*
 * Binds the item_counseling_plus_topic_filter layout, which has one required child, tvTopic. The
 * inflate overloads hand the new root to bind, which throws a NullPointerException naming tv_topic
 * if that child is missing. viewTopic and getRoot both refer to the root ConstraintLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemCounselingPlusTopicFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final ConstraintLayout viewTopic;

  private ItemCounselingPlusTopicFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTopic, @NonNull ConstraintLayout viewTopic) {
    this.rootView = rootView;
    this.tvTopic = tvTopic;
    this.viewTopic = viewTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselingPlusTopicFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingPlusTopicFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root itself; the parent only supplies layout params.
    // Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_counseling_plus_topic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselingPlusTopicFilterBinding bind(@NonNull View rootView) {
    int id;
    // If tv_topic is missing, the break leaves id set to R.id.tv_topic, which the code after the
    // block reports.
    missingId: {
      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // No lookup is made here; the root is cast directly, so a root of another type fails with
      // ClassCastException.
      ConstraintLayout viewTopic = (ConstraintLayout) rootView;

      return new ItemCounselingPlusTopicFilterBinding((ConstraintLayout) rootView, tvTopic,
          viewTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
