/*
 * Holds typed, non-null references to the views of the activity_assessment_user layout, so callers
 * can reach them without repeating id lookups. Both inflate overloads end in bind. bind is the
 * only caller of the private constructor, so an instance exists only after all nineteen child
 * views have been found. bind checks the ids one after another and throws as soon as one is
 * absent. When all are present, it hands the root and the children to the constructor, which
 * stores them in final fields that are never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityAssessmentUserBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imgGhq;

  @NonNull
  public final ImageView imgPreferensi;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgTrack;

  /**
   * Typed as the de.hdodenhof CircleImageView rather than ImageView, so the view under img_user in
   * the layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout lnGhq;

  @NonNull
  public final LinearLayout lnPreference;

  @NonNull
  public final LinearLayout lnTrack;

  /**
   * The four RecyclerViews are only exposed here; nothing in this class gives them an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView recycleBio;

  @NonNull
  public final RecyclerView recycleGhq;

  @NonNull
  public final RecyclerView recyclePreferensi;

  @NonNull
  public final RecyclerView recycleTrack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDomisili;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsia;

  private ActivityAssessmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageView imgGhq, @NonNull ImageView imgPreferensi,
      @NonNull ImageView imgResult, @NonNull ImageView imgTrack, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout lnGhq, @NonNull LinearLayout lnPreference,
      @NonNull LinearLayout lnTrack, @NonNull RecyclerView recycleBio,
      @NonNull RecyclerView recycleGhq, @NonNull RecyclerView recyclePreferensi,
      @NonNull RecyclerView recycleTrack, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvDomisili, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvUsia) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgGhq = imgGhq;
    this.imgPreferensi = imgPreferensi;
    this.imgResult = imgResult;
    this.imgTrack = imgTrack;
    this.imgUser = imgUser;
    this.lnGhq = lnGhq;
    this.lnPreference = lnPreference;
    this.lnTrack = lnTrack;
    this.recycleBio = recycleBio;
    this.recycleGhq = recycleGhq;
    this.recyclePreferensi = recyclePreferensi;
    this.recycleTrack = recycleTrack;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDomisili = tvDomisili;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvUsia = tvUsia;
  }

  /**
   * Returns the root of the whole inflated tree, not any one of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the view is created detached and the
   * caller decides where it goes.
   */
  @NonNull
  public static ActivityAssessmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below means the parent only supplies layout params
    // during inflation. bind therefore always receives the inflated root itself; LayoutInflater
    // would return the parent instead if asked to attach.
    View root = inflater.inflate(R.layout.activity_assessment_user, parent, false);
    // A true flag requires a non-null parent, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains every listed id; otherwise a
   * failed lookup or the final cast ends in an exception.
   */
  @NonNull
  public static ActivityAssessmentUserBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is rewritten before each lookup, so after a break it still holds the id whose lookup
    // returned null. Example: if tv_date and tv_name are both absent, tv_date is checked first, so
    // the message names tv_date and tv_name is never tried.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_ghq;
      ImageView imgGhq = ViewBindings.findChildViewById(rootView, id);
      if (imgGhq == null) {
        break missingId;
      }

      id = R.id.img_preferensi;
      ImageView imgPreferensi = ViewBindings.findChildViewById(rootView, id);
      if (imgPreferensi == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.img_track;
      ImageView imgTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack == null) {
        break missingId;
      }

      id = R.id.img_user;
      // The found view is converted to CircleImageView at this assignment; a view of another class
      // under img_user fails here with a ClassCastException rather than producing null.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ln_ghq;
      LinearLayout lnGhq = ViewBindings.findChildViewById(rootView, id);
      if (lnGhq == null) {
        break missingId;
      }

      id = R.id.ln_preference;
      LinearLayout lnPreference = ViewBindings.findChildViewById(rootView, id);
      if (lnPreference == null) {
        break missingId;
      }

      id = R.id.ln_track;
      LinearLayout lnTrack = ViewBindings.findChildViewById(rootView, id);
      if (lnTrack == null) {
        break missingId;
      }

      id = R.id.recycle_bio;
      RecyclerView recycleBio = ViewBindings.findChildViewById(rootView, id);
      if (recycleBio == null) {
        break missingId;
      }

      id = R.id.recycle_ghq;
      RecyclerView recycleGhq = ViewBindings.findChildViewById(rootView, id);
      if (recycleGhq == null) {
        break missingId;
      }

      id = R.id.recycle_preferensi;
      RecyclerView recyclePreferensi = ViewBindings.findChildViewById(rootView, id);
      if (recyclePreferensi == null) {
        break missingId;
      }

      id = R.id.recycle_track;
      RecyclerView recycleTrack = ViewBindings.findChildViewById(rootView, id);
      if (recycleTrack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_domisili;
      TextView tvDomisili = ViewBindings.findChildViewById(rootView, id);
      if (tvDomisili == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_usia;
      TextView tvUsia = ViewBindings.findChildViewById(rootView, id);
      if (tvUsia == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root's class is not checked until
      // this cast, so a non-LinearLayout root fails here even with every child present.
      return new ActivityAssessmentUserBinding((LinearLayout) rootView, btnBack, imgGhq,
          imgPreferensi, imgResult, imgTrack, imgUser, lnGhq, lnPreference, lnTrack, recycleBio,
          recycleGhq, recyclePreferensi, recycleTrack, tvDate, tvDesc, tvDomisili, tvGender, tvName,
          tvUsia);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
