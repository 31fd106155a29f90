/*
 * Binds the custom_mindful layout, whose root is a RelativeLayout, to typed fields for cancel and
 * next buttons, an image view, a LinearLayout and a text view. inflate builds the tree and hands
 * its root to bind. bind finds the five children by ID in order and constructs the binding only
 * when all of them exist.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomMindfulBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns that type, so callers need no cast to use
   * RelativeLayout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final LinearLayout lnPutar;

  @NonNull
  public final TextView tvPutar;

  private CustomMindfulBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull ImageView ivDialog, @NonNull LinearLayout lnPutar,
      @NonNull TextView tvPutar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.ivDialog = ivDialog;
    this.lnPutar = lnPutar;
    this.tvPutar = tvPutar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMindfulBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMindfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the RelativeLayout itself rather than
    // the parent. Attaching is done separately.
    View root = inflater.inflate(R.layout.custom_mindful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMindfulBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // A null lookup breaks out with id naming that view, so a missing btn_cancel stops the search
    // before btn_next.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.ln_putar;
      LinearLayout lnPutar = ViewBindings.findChildViewById(rootView, id);
      if (lnPutar == null) {
        break missingId;
      }

      id = R.id.tv_putar;
      TextView tvPutar = ViewBindings.findChildViewById(rootView, id);
      if (tvPutar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even with all children
      // present.
      return new CustomMindfulBinding((RelativeLayout) rootView, btnCancel, btnNext, ivDialog,
          lnPutar, tvPutar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
