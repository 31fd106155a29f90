/*
 * Binds the custom_topik layout, whose root is a LinearLayout, to an object exposing its
 * back-button container, next button, answer RadioGroup and title text as final fields. inflate
 * produces the view tree and passes the root to bind. bind looks up the four children in order and
 * either builds the instance or throws for the first one absent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class CustomTopikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvTitle;

  private CustomTopikBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton,
      @NonNull Button btnNext, @NonNull RadioGroup rgAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.rgAnswer = rgAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTopikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTopikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false keeps root as the layout's own root, which bind requires;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.custom_topik, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTopikBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If rg_answer is
    // absent, the message ends in its resource name, for example nozero.apps1:id/rg_answer.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rg_answer;
      RadioGroup rgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CustomTopikBinding((LinearLayout) rootView, backButton, btnNext, rgAnswer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
