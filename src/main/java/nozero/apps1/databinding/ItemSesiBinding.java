/*
 * Binds the item_sesi layout, whose root is a CardView, to fields for two ImageViews, a
 * LinearLayout, a TextView, and the root itself. inflate creates the tree and passes its root to
 * bind. bind resolves each child by id and assembles the binding only if all are present. The root
 * also appears as the rvSesi field, so that field and getRoot() return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemSesiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lnPlay;

  /**
   * This is the root CardView itself, not a separate child. Changing it, for example its
   * visibility, affects the whole item.
   */
  @NonNull
  public final CardView rvSesi;

  @NonNull
  public final TextView tvSesi;

  private ItemSesiBinding(@NonNull CardView rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlay, @NonNull LinearLayout lnPlay, @NonNull CardView rvSesi,
      @NonNull TextView tvSesi) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.lnPlay = lnPlay;
    this.rvSesi = rvSesi;
    this.tvSesi = tvSesi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because nothing is attached during inflation, the CardView root is returned rather than the
    // parent. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_sesi, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSesiBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups go iv_lock, iv_play, ln_play, then tv_sesi. With both the lock and tv_sesi
      // missing, only iv_lock is reported.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ln_play;
      LinearLayout lnPlay = ViewBindings.findChildViewById(rootView, id);
      if (lnPlay == null) {
        break missingId;
      }

      // rvSesi is taken from the root without a lookup, so it can never be the missing view. This
      // cast runs before tv_sesi is checked, so a non-CardView root throws a ClassCastException
      // even when tv_sesi is also absent.
      CardView rvSesi = (CardView) rootView;

      id = R.id.tv_sesi;
      TextView tvSesi = ViewBindings.findChildViewById(rootView, id);
      if (tvSesi == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. The constructor therefore receives
      // the same CardView in both the first and fifth arguments.
      return new ItemSesiBinding((CardView) rootView, ivLock, ivPlay, lnPlay, rvSesi, tvSesi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
