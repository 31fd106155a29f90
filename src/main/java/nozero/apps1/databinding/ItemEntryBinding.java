/*
 * Binds the item_entry layout, whose root is a RelativeLayout, to typed fields for an edit button,
 * two FlexboxLayouts, an ImageView and four TextViews. Both inflate overloads end in bind, which
 * resolves each child by ID and builds the instance through the private constructor.
 * calendarLayout differs from the rest: it is the root itself, not a child found by lookup, so it
 * and getRoot() return the same object.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import nozero.apps1.R;

public final class ItemEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnEdit;

  /**
   * Same object as rootView; bind sets it from the root and never finds it by ID.
   */
  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final FlexboxLayout flEmosi;

  @NonNull
  public final FlexboxLayout flFaktor;

  @NonNull
  public final ImageView imgMood;

  @NonNull
  public final TextView noEmosi;

  @NonNull
  public final TextView noFaktor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMood;

  private ItemEntryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnEdit,
      @NonNull RelativeLayout calendarLayout, @NonNull FlexboxLayout flEmosi,
      @NonNull FlexboxLayout flFaktor, @NonNull ImageView imgMood, @NonNull TextView noEmosi,
      @NonNull TextView noFaktor, @NonNull TextView tvDate, @NonNull TextView tvMood) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.calendarLayout = calendarLayout;
    this.flEmosi = flEmosi;
    this.flFaktor = flFaktor;
    this.imgMood = imgMood;
    this.noEmosi = noEmosi;
    this.noFaktor = noFaktor;
    this.tvDate = tvDate;
    this.tvMood = tvMood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // No lookup is made for calendarLayout because it is the root view itself. The cast of the
      // non-null root cannot yield null, and id is not changed here, so calendarLayout never
      // appears in the missing-view message.
      RelativeLayout calendarLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast. If fl_emosi is missing, id was last set here, so the
      // message names fl_emosi even though btn_edit was found before it.
      id = R.id.fl_emosi;
      FlexboxLayout flEmosi = ViewBindings.findChildViewById(rootView, id);
      if (flEmosi == null) {
        break missingId;
      }

      id = R.id.fl_faktor;
      FlexboxLayout flFaktor = ViewBindings.findChildViewById(rootView, id);
      if (flFaktor == null) {
        break missingId;
      }

      id = R.id.img_mood;
      ImageView imgMood = ViewBindings.findChildViewById(rootView, id);
      if (imgMood == null) {
        break missingId;
      }

      id = R.id.no_emosi;
      TextView noEmosi = ViewBindings.findChildViewById(rootView, id);
      if (noEmosi == null) {
        break missingId;
      }

      id = R.id.no_faktor;
      TextView noFaktor = ViewBindings.findChildViewById(rootView, id);
      if (noFaktor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same RelativeLayout
      // object.
      return new ItemEntryBinding((RelativeLayout) rootView, btnEdit, calendarLayout, flEmosi,
          flFaktor, imgMood, noEmosi, noFaktor, tvDate, tvMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
