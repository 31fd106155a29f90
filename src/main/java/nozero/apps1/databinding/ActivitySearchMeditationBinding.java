/*
 * Builds a typed holder for the views of the activity_search_meditation layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and delegate to bind. bind finds eight
 * child views by id, one after another, and passes them to the private constructor only when none
 * is missing. Callers then use the public final fields and getRoot instead of searching the tree
 * themselves.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivitySearchMeditationBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; bind casts the view it is given to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final EditText edtMeditation;

  @NonNull
  public final ImageView imgHasil;

  @NonNull
  public final LinearLayout lnSearch;

  @NonNull
  public final RecyclerView recycleMeditation;

  @NonNull
  public final LinearLayout shimmerSearchMeditation;

  @NonNull
  public final TextView tvHasil;

  /**
   * Private, so instances come only from bind, with every view already looked up and non-null.
   */
  private ActivitySearchMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnDelete,
      @NonNull EditText edtMeditation, @NonNull ImageView imgHasil, @NonNull LinearLayout lnSearch,
      @NonNull RecyclerView recycleMeditation, @NonNull LinearLayout shimmerSearchMeditation,
      @NonNull TextView tvHasil) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.edtMeditation = edtMeditation;
    this.imgHasil = imgHasil;
    this.lnSearch = lnSearch;
    this.recycleMeditation = recycleMeditation;
    this.shimmerSearchMeditation = shimmerSearchMeditation;
    this.tvHasil = tvHasil;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and is not
   * attached.
   */
  @NonNull
  public static ActivitySearchMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, not parent; a non-null parent still
    // lets the inflater derive layout params for it.
    View root = inflater.inflate(R.layout.activity_search_meditation, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMeditationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // A view is reported only if every lookup before it succeeded: if img_hasil is absent,
    // btn_back, btn_delete and edt_meditation were found first.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edt_meditation;
      EditText edtMeditation = ViewBindings.findChildViewById(rootView, id);
      if (edtMeditation == null) {
        break missingId;
      }

      id = R.id.img_hasil;
      ImageView imgHasil = ViewBindings.findChildViewById(rootView, id);
      if (imgHasil == null) {
        break missingId;
      }

      id = R.id.ln_search;
      LinearLayout lnSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnSearch == null) {
        break missingId;
      }

      id = R.id.recycle_meditation;
      RecyclerView recycleMeditation = ViewBindings.findChildViewById(rootView, id);
      if (recycleMeditation == null) {
        break missingId;
      }

      id = R.id.shimmer_search_meditation;
      LinearLayout shimmerSearchMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchMeditation == null) {
        break missingId;
      }

      id = R.id.tv_hasil;
      TextView tvHasil = ViewBindings.findChildViewById(rootView, id);
      if (tvHasil == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the layout's root
      // element is not a LinearLayout.
      return new ActivitySearchMeditationBinding((LinearLayout) rootView, btnBack, btnDelete,
          edtMeditation, imgHasil, lnSearch, recycleMeditation, shimmerSearchMeditation, tvHasil);
    }
    // The id left in id is the one that failed, so the message carries its full resource name,
    // ending for example in id/tv_hasil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
