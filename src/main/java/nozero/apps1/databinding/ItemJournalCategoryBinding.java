/*
 * Wraps the item_journal_category layout: a ShapeableImageView, a LinearLayout named lnProgress
 * and two text views under a LinearLayout root. Both inflate overloads produce the view tree and
 * pass it to bind. bind resolves the four children in a fixed order and throws at the first id it
 * cannot find, naming that id. A returned binding therefore has every field non-null.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import nozero.apps1.R;

public final class ItemJournalCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivJurnal;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemJournalCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivJurnal, @NonNull LinearLayout lnProgress,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivJurnal = ivJurnal;
    this.lnProgress = lnProgress;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the root is added to parent at most once,
    // through addView. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_journal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The four lookups run iv_jurnal, ln_progress, tv_desc, tv_title, and a null at any step skips
    // the rest.
    missingId: {
      id = R.id.iv_jurnal;
      // ivJurnal is declared as ShapeableImageView, so a plain image view with this id throws
      // ClassCastException here instead of being reported as missing.
      ShapeableImageView ivJurnal = ViewBindings.findChildViewById(rootView, id);
      if (ivJurnal == null) {
        break missingId;
      }

      id = R.id.ln_progress;
      LinearLayout lnProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnProgress == null) {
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

      // The root is cast to LinearLayout only after all four children are found, and a root of
      // another type throws ClassCastException.
      return new ItemJournalCategoryBinding((LinearLayout) rootView, ivJurnal, lnProgress, tvDesc,
          tvTitle);
    }
    // id is left at the failed lookup, so the message names only the earliest missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
