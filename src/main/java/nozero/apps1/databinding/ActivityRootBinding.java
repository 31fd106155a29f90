/*
 * Binds the views of the activity_root layout to typed fields. inflate builds the tree from that
 * layout and hands it to bind, which finds six children by id in a fixed order and throws, naming
 * the first id it cannot find. finishLayout is not looked up: it is the root itself, so
 * finishLayout and getRoot() return the same object.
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

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Holds the same RelativeLayout as rootView, so changes made through either reference affect the
   * whole root.
   */
  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final TextView tvDetail;

  /**
   * Private; bind is the only caller and has already checked every looked-up argument for null.
   */
  private ActivityRootBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull LinearLayout defaultLayout, @NonNull RelativeLayout finishLayout,
      @NonNull ImageView imgFinish, @NonNull ImageView ivLogo, @NonNull LinearLayout lnBottom,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.defaultLayout = defaultLayout;
    this.finishLayout = finishLayout;
    this.imgFinish = imgFinish;
    this.ivLogo = ivLogo;
    this.lnBottom = lnBottom;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached, so the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was absent, and only
    // the first absent view is reported.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot break out and does not change id.
      // A root that is not a RelativeLayout throws ClassCastException here, after btn_exit and
      // default_layout have been found.
      RelativeLayout finishLayout = (RelativeLayout) rootView;

      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ActivityRootBinding((RelativeLayout) rootView, btnExit, defaultLayout,
          finishLayout, imgFinish, ivLogo, lnBottom, tvDetail);
    }
    // Example: if img_finish is found but iv_logo is not, id equals R.id.iv_logo, and the message
    // ends with the resource name of iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
