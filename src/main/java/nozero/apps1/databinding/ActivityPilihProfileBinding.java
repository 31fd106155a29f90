/*
 * Wraps the views of the activity_pilih_profile layout in typed fields so callers need no manual
 * ID lookups. A caller either inflates the layout through an inflate overload, which hands the new
 * root to bind, or passes an existing root to bind directly. bind resolves eight child IDs in a
 * fixed order and only then calls the private constructor, so every instance holds all eight
 * views. If any lookup returns null, bind throws a NullPointerException naming the first missing
 * ID. getRoot returns the RelativeLayout at the top of the tree.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityPilihProfileBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the passed root to RelativeLayout, so a layout whose top element
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final FlexboxLayout flExpertise;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout lnReview;

  @NonNull
  public final RelativeLayout lnTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSipp;

  @NonNull
  public final TextView tvTitle;

  private ActivityPilihProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull FlexboxLayout flExpertise,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout lnReview,
      @NonNull RelativeLayout lnTop, @NonNull TextView tvName, @NonNull TextView tvSipp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flExpertise = flExpertise;
    this.imgProfile = imgProfile;
    this.lnReview = lnReview;
    this.lnTop = lnTop;
    this.tvName = tvName;
    this.tvSipp = tvSipp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPilihProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params; use the three-argument form when the result goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPilihProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pilih_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPilihProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_expertise;
      FlexboxLayout flExpertise = ViewBindings.findChildViewById(rootView, id);
      if (flExpertise == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ln_review;
      LinearLayout lnReview = ViewBindings.findChildViewById(rootView, id);
      if (lnReview == null) {
        break missingId;
      }

      id = R.id.ln_top;
      RelativeLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sipp;
      TextView tvSipp = ViewBindings.findChildViewById(rootView, id);
      if (tvSipp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, which is why every public field can be marked
      // non-null.
      return new ActivityPilihProfileBinding((RelativeLayout) rootView, btnBack, flExpertise,
          imgProfile, lnReview, lnTop, tvName, tvSipp, tvTitle);
    }
    // The ID left in id is the first one whose lookup failed; if both btn_back and tv_title are
    // absent, only btn_back is reported, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
