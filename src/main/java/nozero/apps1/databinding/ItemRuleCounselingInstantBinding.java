/*
 * Wraps the item_rule_counseling_instant layout: a ConstraintLayout root holding two TextViews,
 * exposed as final fields. Both inflate overloads end in bind, which resolves each child once, so
 * a binding object exists only when both views were found.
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

public final class ItemRuleCounselingInstantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumberRule;

  @NonNull
  public final TextView tvTitleRule;

  private ItemRuleCounselingInstantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumberRule, @NonNull TextView tvTitleRule) {
    this.rootView = rootView;
    this.tvNumberRule = tvNumberRule;
    this.tvTitleRule = tvTitleRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleCounselingInstantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleCounselingInstantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, when given, only supplies layout
    // parameters. Because of that, the returned view is the item root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.item_rule_counseling_instant, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument overload passes null
      // together with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleCounselingInstantBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_number_rule;
      TextView tvNumberRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRule == null) {
        // After the break, id still holds the failed lookup. If only tv_number_rule exists, the
        // exception message names the tv_title_rule id.
        break missingId;
      }

      id = R.id.tv_title_rule;
      TextView tvTitleRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ItemRuleCounselingInstantBinding((ConstraintLayout) rootView, tvNumberRule,
          tvTitleRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
