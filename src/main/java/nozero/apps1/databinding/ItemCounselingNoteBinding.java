/*
 * Binds the LinearLayout root of the item_counseling_note layout and its nine required children to
 * typed final fields. Both inflate methods inflate the layout and hand the result to bind. bind
 * finds each child by id in field order and constructs the object only when all of them are
 * present. No field stands for the root itself; the root is cast only when the constructor is
 * called, after all lookups. A missing child ends binding with an exception that names its id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ItemCounselingNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * This field's type comes from the de.hdodenhof circleimageview library, and the lookup casts to
   * it, so the view with this id must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivClientCounseling;

  @NonNull
  public final ImageView ivKonseling2;

  @NonNull
  public final LinearLayout lnNote;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvJenisKonseling;

  @NonNull
  public final TextView tvPackageCategoryHistory;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvSesi;

  private ItemCounselingNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull CircleImageView ivClientCounseling, @NonNull ImageView ivKonseling2,
      @NonNull LinearLayout lnNote, @NonNull TextView tvDate, @NonNull TextView tvJenisKonseling,
      @NonNull TextView tvPackageCategoryHistory, @NonNull TextView tvPackageName,
      @NonNull TextView tvSesi) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.ivClientCounseling = ivClientCounseling;
    this.ivKonseling2 = ivKonseling2;
    this.lnNote = lnNote;
    this.tvDate = tvDate;
    this.tvJenisKonseling = tvJenisKonseling;
    this.tvPackageCategoryHistory = tvPackageCategoryHistory;
    this.tvPackageName = tvPackageName;
    this.tvSesi = tvSesi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as a LinearLayout, the type bind cast the root to, so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static ItemCounselingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so inflate returns the inflated root and not the parent; a parent
    // still supplies the root's LayoutParams when it is not null.
    View root = inflater.inflate(R.layout.item_counseling_note, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselingNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_type;
      // Each lookup searches the root's descendants; a view of the wrong class under this id
      // throws ClassCastException at the assignment instead of reaching the null branch.
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.iv_client_counseling;
      CircleImageView ivClientCounseling = ViewBindings.findChildViewById(rootView, id);
      if (ivClientCounseling == null) {
        break missingId;
      }

      id = R.id.iv_konseling2;
      ImageView ivKonseling2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKonseling2 == null) {
        break missingId;
      }

      id = R.id.ln_note;
      LinearLayout lnNote = ViewBindings.findChildViewById(rootView, id);
      if (lnNote == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_jenis_konseling;
      TextView tvJenisKonseling = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisKonseling == null) {
        break missingId;
      }

      id = R.id.tv_package_category_history;
      TextView tvPackageCategoryHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCategoryHistory == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_sesi;
      TextView tvSesi = ViewBindings.findChildViewById(rootView, id);
      if (tvSesi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class is detected only
      // when all nine children were found; if any child is missing, the missing id is reported
      // first.
      return new ItemCounselingNoteBinding((LinearLayout) rootView, imgType, ivClientCounseling,
          ivKonseling2, lnNote, tvDate, tvJenisKonseling, tvPackageCategoryHistory, tvPackageName,
          tvSesi);
    }
    // Converts the failing id to its resource name, such as nozero.apps1:id/tv_sesi, for the
    // exception message; later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
