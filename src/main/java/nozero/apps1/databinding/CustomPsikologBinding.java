/*
 * Inflates the custom_psikolog layout, a LinearLayout root with two inner LinearLayouts and three
 * TextViews, and stores typed references to all five children. Both inflate overloads end in bind.
 * bind resolves the children in the order backButton, ln_body, tv_desc, tv_reviewer, tv_title. It
 * stops at the first absent one and throws a NullPointerException naming it. Only a fully resolved
 * set of views is passed to the private constructor, so every field is non-null.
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

public final class CustomPsikologBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout lnBody;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private CustomPsikologBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton,
      @NonNull LinearLayout lnBody, @NonNull TextView tvDesc, @NonNull TextView tvReviewer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lnBody = lnBody;
    this.tvDesc = tvDesc;
    this.tvReviewer = tvReviewer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPsikologBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPsikologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the view is added
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_psikolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPsikologBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups share one error path. Whichever lookup returns null breaks out with id
    // still set to its own resource, so the exception names exactly that view.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ln_body;
      LinearLayout lnBody = ViewBindings.findChildViewById(rootView, id);
      if (lnBody == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new CustomPsikologBinding((LinearLayout) rootView, backButton, lnBody, tvDesc,
          tvReviewer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
