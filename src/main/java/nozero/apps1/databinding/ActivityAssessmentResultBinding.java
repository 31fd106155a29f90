/*
 * Binds the five views of the activity_assessment_result layout to typed fields: two Buttons, an
 * ImageView and two TextViews. inflate builds the tree and passes its root to bind, which checks
 * each id in turn and throws on the first one it cannot find.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * All five view fields are final and non-null once the binding is built, so callers need no null
 * checks on them.
 */
public final class ActivityAssessmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRekomendasi;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, because bind is the only way in and it checks every view first.
   */
  private ActivityAssessmentResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRekomendasi, @NonNull ImageView imgResult, @NonNull TextView tvDesc,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRekomendasi = btnRekomendasi;
    this.imgResult = imgResult;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_assessment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a LinearLayout, because bind casts it to one once all lookups succeed.
   */
  @NonNull
  public static ActivityAssessmentResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If img_result is missing, id still holds R.id.img_result after the break, and the thrown
    // message ends with ":id/img_result".
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rekomendasi;
      Button btnRekomendasi = ViewBindings.findChildViewById(rootView, id);
      if (btnRekomendasi == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityAssessmentResultBinding((LinearLayout) rootView, btnBack, btnRekomendasi,
          imgResult, tvDesc, tvResult);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
