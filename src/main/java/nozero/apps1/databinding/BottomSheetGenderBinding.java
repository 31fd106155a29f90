/*
 * Gives typed access to the fourteen child views of the bottom_sheet_gender layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, the only caller of the private constructor.
 * bind searches for each ID in a fixed order and either returns an object with all fourteen fields
 * non-null or throws a NullPointerException naming the first ID it could not find. Fields are
 * final, so a binding keeps pointing at the views it was built from.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class BottomSheetGenderBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etGenderCustom;

  @NonNull
  public final ImageView ivRadioGenderCustom;

  @NonNull
  public final ImageView ivRadioGenderFemale;

  @NonNull
  public final ImageView ivRadioGenderMale;

  @NonNull
  public final ImageView ivRadioGenderNone;

  @NonNull
  public final LinearLayout llGenderCustom;

  @NonNull
  public final LinearLayout llGenderFemale;

  @NonNull
  public final LinearLayout llGenderMale;

  @NonNull
  public final LinearLayout llGenderNone;

  @NonNull
  public final TextView tvGenderCustom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers can only get an instance through inflate or bind.
   */
  private BottomSheetGenderBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSave, @NonNull View divider, @NonNull EditText etGenderCustom,
      @NonNull ImageView ivRadioGenderCustom, @NonNull ImageView ivRadioGenderFemale,
      @NonNull ImageView ivRadioGenderMale, @NonNull ImageView ivRadioGenderNone,
      @NonNull LinearLayout llGenderCustom, @NonNull LinearLayout llGenderFemale,
      @NonNull LinearLayout llGenderMale, @NonNull LinearLayout llGenderNone,
      @NonNull TextView tvGenderCustom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.divider = divider;
    this.etGenderCustom = etGenderCustom;
    this.ivRadioGenderCustom = ivRadioGenderCustom;
    this.ivRadioGenderFemale = ivRadioGenderFemale;
    this.ivRadioGenderMale = ivRadioGenderMale;
    this.ivRadioGenderNone = ivRadioGenderNone;
    this.llGenderCustom = llGenderCustom;
    this.llGenderFemale = llGenderFemale;
    this.llGenderMale = llGenderMale;
    this.llGenderNone = llGenderNone;
    this.tvGenderCustom = tvGenderCustom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are created for the root and nothing is attached.
   */
  @NonNull
  public static BottomSheetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own LinearLayout; with true, inflate
    // would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_gender, parent, false);
    // parent is only dereferenced here, so null is accepted when attachToParent is false and
    // throws NullPointerException when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows addView, so a missing-view exception leaves root attached to parent.
    return bind(root);
  }

  /**
   * Usable on any view whose subtree holds these fourteen IDs; the root itself must be a
   * LinearLayout.
   */
  @NonNull
  public static BottomSheetGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, carrying the
    // last value of id.
    missingId: {
      // Order decides which ID is reported: if both btn_back and tv_title are missing, only
      // btn_back appears in the message, since it is checked first and the lookups stop there.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_gender_custom;
      EditText etGenderCustom = ViewBindings.findChildViewById(rootView, id);
      if (etGenderCustom == null) {
        break missingId;
      }

      id = R.id.iv_radio_gender_custom;
      ImageView ivRadioGenderCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioGenderCustom == null) {
        break missingId;
      }

      id = R.id.iv_radio_gender_female;
      ImageView ivRadioGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioGenderFemale == null) {
        break missingId;
      }

      id = R.id.iv_radio_gender_male;
      ImageView ivRadioGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioGenderMale == null) {
        break missingId;
      }

      id = R.id.iv_radio_gender_none;
      ImageView ivRadioGenderNone = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioGenderNone == null) {
        break missingId;
      }

      id = R.id.ll_gender_custom;
      LinearLayout llGenderCustom = ViewBindings.findChildViewById(rootView, id);
      if (llGenderCustom == null) {
        break missingId;
      }

      id = R.id.ll_gender_female;
      LinearLayout llGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (llGenderFemale == null) {
        break missingId;
      }

      id = R.id.ll_gender_male;
      LinearLayout llGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (llGenderMale == null) {
        break missingId;
      }

      id = R.id.ll_gender_none;
      LinearLayout llGenderNone = ViewBindings.findChildViewById(rootView, id);
      if (llGenderNone == null) {
        break missingId;
      }

      id = R.id.tv_gender_custom;
      TextView tvGenderCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderCustom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetGenderBinding((LinearLayout) rootView, btnBack, btnSave, divider,
          etGenderCustom, ivRadioGenderCustom, ivRadioGenderFemale, ivRadioGenderMale,
          ivRadioGenderNone, llGenderCustom, llGenderFemale, llGenderMale, llGenderNone,
          tvGenderCustom, tvTitle);
    }
    // getResourceName yields the package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate overloads declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
