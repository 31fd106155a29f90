/*
 * Binds the activity_form_topik layout, rooted at a LinearLayout, to typed fields for a back
 * container, a next button, a RadioGroup and a title. inflate builds the tree and passes it to
 * bind, which looks up btn_back, btn_next, rg_answer and tv_title in that order. It returns a
 * binding only if all four are found, otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityFormTopikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Only the RadioGroup under rg_answer is bound, not the buttons inside it, so any child button
   * must be reached through this group.
   */
  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, with views it has already found.
   */
  private ActivityFormTopikBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnNext, @NonNull RadioGroup rgAnswer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static ActivityFormTopikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityFormTopikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root; a non-null parent only supplies
    // layout params before the add below.
    View root = inflater.inflate(R.layout.activity_form_topik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException once every lookup
   * has passed.
   */
  @NonNull
  public static ActivityFormTopikBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set; e.g. with rg_answer absent, tv_title is
    // never checked and rg_answer is reported.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      return new ActivityFormTopikBinding((LinearLayout) rootView, btnBack, btnNext, rgAnswer,
          tvTitle);
    }
    // Turns the numeric id into its resource name; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
