/*
 * Gives typed, non-null access to the views of the item_psychologist layout, whose root is a
 * LinearLayout. The inflate methods build the tree and call bind. bind looks up seven child ids in
 * order and passes them with the root to the private constructor. If any id is absent, bind
 * throws, naming the first one missing.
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

/**
 * Built only through bind, since the constructor is private. Each instance refers to the views of
 * one inflated tree.
 */
public final class ItemPsychologistBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFoto;

  @NonNull
  public final LinearLayout lnMore;

  @NonNull
  public final LinearLayout lnPsikolog;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNamaPsikolog;

  @NonNull
  public final TextView tvSpesialis;

  private ItemPsychologistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFoto,
      @NonNull LinearLayout lnMore, @NonNull LinearLayout lnPsikolog, @NonNull TextView tvLong,
      @NonNull TextView tvMore, @NonNull TextView tvNamaPsikolog, @NonNull TextView tvSpesialis) {
    this.rootView = rootView;
    this.ivFoto = ivFoto;
    this.lnMore = lnMore;
    this.lnPsikolog = lnPsikolog;
    this.tvLong = tvLong;
    this.tvMore = tvMore;
    this.tvNamaPsikolog = tvNamaPsikolog;
    this.tvSpesialis = tvSpesialis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPsychologistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach getRoot() and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsychologistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater build layout params for
    // that parent.
    View root = inflater.inflate(R.layout.item_psychologist, parent, false);
    // Needs a non-null parent whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsychologistBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id on the failing one. For example,
      // with iv_foto present and ln_more absent, the error names ln_more and the remaining ids are
      // not searched.
      id = R.id.iv_foto;
      ImageView ivFoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoto == null) {
        break missingId;
      }

      id = R.id.ln_more;
      LinearLayout lnMore = ViewBindings.findChildViewById(rootView, id);
      if (lnMore == null) {
        break missingId;
      }

      id = R.id.ln_psikolog;
      LinearLayout lnPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnPsikolog == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nama_psikolog;
      TextView tvNamaPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPsikolog == null) {
        break missingId;
      }

      id = R.id.tv_spesialis;
      TextView tvSpesialis = ViewBindings.findChildViewById(rootView, id);
      if (tvSpesialis == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all the lookups succeed.
      return new ItemPsychologistBinding((LinearLayout) rootView, ivFoto, lnMore, lnPsikolog,
          tvLong, tvMore, tvNamaPsikolog, tvSpesialis);
    }
    // Turns the failing numeric id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
