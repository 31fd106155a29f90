/*
 * Binds the activity_bubble_finish layout, a smaller screen with a back ImageButton, a Button and
 * three TextViews. inflate builds the tree, and bind checks each child by ID before the private
 * constructor stores them. bind either returns a binding with all five fields set or throws.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * The same R.id.btn_back appears in other bindings as a RelativeLayout. Here it is an ImageButton,
 * because each binding's types follow its own layout.
 */
public final class ActivityBubbleFinishBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnLanjutkan;

  @NonNull
  public final TextView tvDescSelamat;

  @NonNull
  public final TextView tvSelamat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityBubbleFinishBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnLanjutkan,
      @NonNull TextView tvDescSelamat, @NonNull TextView tvSelamat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLanjutkan = btnLanjutkan;
    this.tvDescSelamat = tvDescSelamat;
    this.tvSelamat = tvSelamat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBubbleFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false keeps
   * root as the layout's own root for bind.
   */
  @NonNull
  public static ActivityBubbleFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bubble_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in field order and names the first one missing.
   */
  @NonNull
  public static ActivityBubbleFinishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Cast to ImageButton on assignment. A btn_back of another class throws ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_lanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.tv_desc_selamat;
      TextView tvDescSelamat = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSelamat == null) {
        break missingId;
      }

      id = R.id.tv_selamat;
      TextView tvSelamat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelamat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a CoordinatorLayout.
      return new ActivityBubbleFinishBinding((CoordinatorLayout) rootView, btnBack, btnLanjutkan,
          tvDescSelamat, tvSelamat, tvTitle);
    }
    // Only a break reaches here, so id is the failed ID. If tv_selamat is missing, for example, id
    // equals R.id.tv_selamat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
