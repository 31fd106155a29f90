/*
 * Gives typed access to the views of the popup_photo_full layout, whose image view is a PhotoView
 * from the photoview library. inflate creates the view tree and hands it to bind, which resolves
 * the back button, image, progress bar, toolbar and header text in turn, reuses the RelativeLayout
 * root as rlCustomLayout, and builds the instance. If any lookup returns null, bind throws naming
 * that view instead.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import nozero.apps1.R;

public final class PopupPhotoFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvHeader;

  private PopupPhotoFullBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull PhotoView image, @NonNull ProgressBar loading,
      @NonNull RelativeLayout rlCustomLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.image = image;
    this.loading = loading;
    this.rlCustomLayout = rlCustomLayout;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment happens via addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_photo_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoFullBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run top to bottom and stop at the first null, so if btn_back, image and loading
    // resolve but toolbar does not, id holds R.id.toolbar and the message names toolbar.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts the found view to PhotoView, so a view with this id of another class
      // throws ClassCastException instead of returning null.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout, before toolbar and tv_header are checked.
      RelativeLayout rlCustomLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new PopupPhotoFullBinding((RelativeLayout) rootView, btnBack, image, loading,
          rlCustomLayout, toolbar, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
