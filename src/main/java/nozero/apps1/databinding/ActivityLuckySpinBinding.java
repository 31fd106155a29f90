/*
 * Gives typed access to nine required views of the activity_lucky_spin layout under a LinearLayout
 * root: a RelativeLayout, an ImageButton, a Button, four ImageViews and two TextViews. Callers get
 * an instance through inflate, which inflates the layout and delegates to bind, or through bind on
 * an existing tree. bind fills every field or throws, naming the first id that is absent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityLuckySpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnPutar;

  /**
   * imgPoin1 to imgPoin3 are separate fields, not an array. Each has its own lookup and null
   * check, so adding a fourth means a new field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView imgPoin1;

  @NonNull
  public final ImageView imgPoin2;

  @NonNull
  public final ImageView imgPoin3;

  @NonNull
  public final ImageView imgSpin;

  @NonNull
  public final TextView tvJumlah;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller, so no field is null once an instance exists.
   */
  private ActivityLuckySpinBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnBack,
      @NonNull ImageButton btnInfo, @NonNull Button btnPutar, @NonNull ImageView imgPoin1,
      @NonNull ImageView imgPoin2, @NonNull ImageView imgPoin3, @NonNull ImageView imgSpin,
      @NonNull TextView tvJumlah, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnPutar = btnPutar;
    this.imgPoin1 = imgPoin1;
    this.imgPoin2 = imgPoin2;
    this.imgPoin3 = imgPoin3;
    this.imgSpin = imgSpin;
    this.tvJumlah = tvJumlah;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. In that case the inflater ignores the
   * root element's layout parameters.
   */
  @NonNull
  public static ActivityLuckySpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lucky_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order, so with img_poin2 and tv_jumlah both missing, the error
   * names img_poin2.
   */
  @NonNull
  public static ActivityLuckySpinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_putar;
      Button btnPutar = ViewBindings.findChildViewById(rootView, id);
      if (btnPutar == null) {
        break missingId;
      }

      id = R.id.img_poin1;
      ImageView imgPoin1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoin1 == null) {
        break missingId;
      }

      id = R.id.img_poin2;
      ImageView imgPoin2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoin2 == null) {
        break missingId;
      }

      id = R.id.img_poin3;
      ImageView imgPoin3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoin3 == null) {
        break missingId;
      }

      id = R.id.img_spin;
      ImageView imgSpin = ViewBindings.findChildViewById(rootView, id);
      if (imgSpin == null) {
        break missingId;
      }

      id = R.id.tv_jumlah;
      TextView tvJumlah = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlah == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The unchecked cast makes a root that is not a
      // LinearLayout fail with a ClassCastException instead of the missing-view error.
      return new ActivityLuckySpinBinding((LinearLayout) rootView, btnBack, btnInfo, btnPutar,
          imgPoin1, imgPoin2, imgPoin3, imgSpin, tvJumlah, tvTitle);
    }
    // The id left by the failed lookup is converted by getResourceName to package:type/entry form
    // and becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
