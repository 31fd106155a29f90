/*
 * Binds the item_rule_counseling_plus layout to typed fields. The layout has a ConstraintLayout
 * root with two TextViews. inflate builds the view tree and optionally attaches it, then hands the
 * root to bind. bind finds each child by id and fails fast if one is absent, so callers read the
 * views through fields with no repeated lookups.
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

public final class ItemRuleCounselingPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumberRule;

  @NonNull
  public final TextView tvTitleRule;

  private ItemRuleCounselingPlusBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRuleCounselingPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleCounselingPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the item root itself is returned.
    // The parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_rule_counseling_plus, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleCounselingPlusBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_number_rule;
      TextView tvNumberRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRule == null) {
        // Leaving the block with id set to R.id.tv_number_rule means tv_title_rule is never looked
        // up, and the error names the number view.
        break missingId;
      }

      id = R.id.tv_title_rule;
      TextView tvTitleRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRule == null) {
        break missingId;
      }

      // This return is reached only when both lookups succeed. The cast then requires a
      // ConstraintLayout root.
      return new ItemRuleCounselingPlusBinding((ConstraintLayout) rootView, tvNumberRule,
          tvTitleRule);
    }
    // getResourceName turns the numeric id into a readable resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
