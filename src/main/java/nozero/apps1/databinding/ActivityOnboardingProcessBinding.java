/*
 * Binds the activity_onboarding_process layout, whose only ID'd child is one TextView under a
 * LinearLayout root. inflate builds the view tree, optionally attaches it, and passes it to bind.
 * bind returns a holder with getRoot and tvText, or throws when tv_text is absent.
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

/**
 * This class holds a reference to the root element of your layout, plus variable references for
 * any views that have IDs. Each instance is specific to a single layout file.
 */
public final class ActivityOnboardingProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances come only from bind, after tvText has been found.
   */
  private ActivityOnboardingProcessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here returns the inflated root itself; any attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_onboarding_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingProcessBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: the null check throws right away.
    int id = R.id.tv_text;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout; otherwise
    // ClassCastException is thrown here.
    return new ActivityOnboardingProcessBinding((LinearLayout) rootView, tvText);
  }
}
