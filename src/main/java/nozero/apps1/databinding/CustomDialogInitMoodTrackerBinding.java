/*
 * Holds typed references to the custom_dialog_init_mood_tracker layout: a LinearLayout root with
 * three Buttons, a ShapeableImageView, an ImageView and two TextViews. Inflation and binding are
 * split, so bind can also wrap a tree inflated elsewhere. Both paths create an instance only after
 * all seven children are found. Fields are final and set once in the private constructor, so the
 * object is a fixed snapshot of those view references.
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

import com.google.android.material.imageview.ShapeableImageView;

import nozero.apps1.R;

public final class CustomDialogInitMoodTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnYes;

  /**
   * The lookup assigns into a ShapeableImageView variable, so the view under img_dialog must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private CustomDialogInitMoodTrackerBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnSkip, @NonNull Button btnYes, @NonNull ShapeableImageView imgDialog,
      @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSkip = btnSkip;
    this.btnYes = btnYes;
    this.imgDialog = imgDialog;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogInitMoodTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from a container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogInitMoodTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.custom_dialog_init_mood_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogInitMoodTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each of the seven null checks jump straight past the constructor; for
    // example, if btn_skip is missing, only btn_no has been found and the error names btn_skip.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.img_dialog;
      ShapeableImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomDialogInitMoodTrackerBinding((LinearLayout) rootView, btnNo, btnSkip, btnYes,
          imgDialog, ivClose, tvDesc, tvTitle);
    }
    // getResourceName converts the last assigned id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
