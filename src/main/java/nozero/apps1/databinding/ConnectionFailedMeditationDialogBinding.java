/*
 * Gives typed access to the connection_failed_meditation_dialog layout: two buttons, an image, a
 * title and a detail text under a LinearLayout root. inflate creates the tree and bind finds all
 * five views by ID, throwing at the first one that is absent. It differs from the single-button
 * dialog binding only in its layout and the added btnCancel lookup.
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

public final class ConnectionFailedMeditationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if this view is missing, its ID is the one reported even when
   * other views are also missing.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnCancel and btnDialog share a type, so their order here must match the call in bind, or the
   * fields would swap without a compile error.
   */
  private ConnectionFailedMeditationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDialog, @NonNull ImageView ivDialog,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDialog = btnDialog;
    this.ivDialog = ivDialog;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionFailedMeditationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionFailedMeditationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind gets the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.connection_failed_meditation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionFailedMeditationDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message.
    int id;
    missingId: {
      // The order is btn_cancel, btn_dialog, iv_dialog, tv_detail, tv_title, and the first null
      // ends the search.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all five views are found. A root of another type
      // throws ClassCastException here.
      return new ConnectionFailedMeditationDialogBinding((LinearLayout) rootView, btnCancel,
          btnDialog, ivDialog, tvDetail, tvTitle);
    }
    // The resource name of the failed ID, in package:id/entry form, is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
