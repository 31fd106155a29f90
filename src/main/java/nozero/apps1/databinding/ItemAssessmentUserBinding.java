/*
 * Binds the views of the item_assessment_user layout. inflate builds the layout from a
 * LayoutInflater and hands its root to bind, which looks up seven child views by id and stores
 * them in the final fields of a new instance. Callers either inflate a fresh layout or bind a root
 * that is already inflated, then read the public fields.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemAssessmentUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout lnBio;

  @NonNull
  public final LinearLayout lnData;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so an instance exists only once bind has found every child view non-null.
   */
  private ItemAssessmentUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDone,
      @NonNull LinearLayout lnBio, @NonNull LinearLayout lnData, @NonNull TextView tvAnswer,
      @NonNull TextView tvParam, @NonNull TextView tvQuestion, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.lnBio = lnBio;
    this.lnData = lnData;
    this.tvAnswer = tvAnswer;
    this.tvParam = tvParam;
    this.tvQuestion = tvQuestion;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_assessment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentUserBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block, so only one missing id is
    // reported. For example, if img_done is found but ln_bio is not, id still holds R.id.ln_bio
    // and the last five lookups never run.
    missingId: {
      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.ln_bio;
      LinearLayout lnBio = ViewBindings.findChildViewById(rootView, id);
      if (lnBio == null) {
        break missingId;
      }

      id = R.id.ln_data;
      LinearLayout lnData = ViewBindings.findChildViewById(rootView, id);
      if (lnData == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = ViewBindings.findChildViewById(rootView, id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemAssessmentUserBinding((LinearLayout) rootView, imgDone, lnBio, lnData,
          tvAnswer, tvParam, tvQuestion, tvValue);
    }
    // Reached only through a break, so id names the view that was not found, resolved here to its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
