/*
 * Turns the activity_page_journal layout into a typed holder of twenty-seven child views under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * finds each child by ID in a fixed order and aborts with a NullPointerException naming the first
 * ID it cannot find. The private constructor copies every view into a public final field. The
 * holder stays fixed after that, and callers read views straight from the fields or the root from
 * getRoot.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import nozero.apps1.R;

/**
 * This class holds a reference to the root element of your layout, plus variable references for
 * any views that have IDs. Each instance is specific to a single layout file.
 */
public final class ActivityPageJournalBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, which bind asserts with a cast, so the
   * layout's top element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final Button btnStepBack;

  @NonNull
  public final Button btnStepNext;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The only EditText here; reading or changing typed text goes through this reference.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final LinearLayout lnBox;

  /**
   * A Material Components LinearProgressIndicator, so the layout must declare that class for the
   * lookup's implicit cast to pass.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * A RadioGroup; its selected child is read through this reference.
   */
  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * The import is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout element
   * must be the appcompat class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvContoh;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four ConstraintLayout fields start with view_ in their IDs: view_content_choose,
   * view_content_input, view_content_text and view_image_text.
   */
  @NonNull
  public final ConstraintLayout viewContentChoose;

  @NonNull
  public final ConstraintLayout viewContentInput;

  @NonNull
  public final ConstraintLayout viewContentText;

  @NonNull
  public final ConstraintLayout viewImageText;

  @NonNull
  public final LinearLayout viewProgress;

  /**
   * Twenty-eight positional arguments, with repeated types: four ImageView, six TextView, five
   * ConstraintLayout-typed children, and five LinearLayout. Reordering two of the same type
   * compiles yet wires a field to the wrong view, so this list, the field list and the call in
   * bind must match.
   */
  private ActivityPageJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomView, @NonNull RelativeLayout btnBack, @NonNull ImageView btnInfo,
      @NonNull Button btnStepBack, @NonNull Button btnStepNext,
      @NonNull ConstraintLayout contentView, @NonNull EditText edtInput,
      @NonNull LinearLayout headerView, @NonNull ImageView imgInput, @NonNull ImageView imgLove,
      @NonNull ImageView imgText, @NonNull LinearLayout lnBox,
      @NonNull LinearProgressIndicator progressBar, @NonNull RadioGroup rgChoose,
      @NonNull LinearLayout titleContainer, @NonNull Toolbar toolbar, @NonNull TextView tvChoose,
      @NonNull TextView tvContoh, @NonNull TextView tvInput, @NonNull TextView tvPb,
      @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewContentChoose, @NonNull ConstraintLayout viewContentInput,
      @NonNull ConstraintLayout viewContentText, @NonNull ConstraintLayout viewImageText,
      @NonNull LinearLayout viewProgress) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnStepBack = btnStepBack;
    this.btnStepNext = btnStepNext;
    this.contentView = contentView;
    this.edtInput = edtInput;
    this.headerView = headerView;
    this.imgInput = imgInput;
    this.imgLove = imgLove;
    this.imgText = imgText;
    this.lnBox = lnBox;
    this.progressBar = progressBar;
    this.rgChoose = rgChoose;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.tvChoose = tvChoose;
    this.tvContoh = tvContoh;
    this.tvInput = tvInput;
    this.tvPb = tvPb;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewContentChoose = viewContentChoose;
    this.viewContentInput = viewContentInput;
    this.viewContentText = viewContentText;
    this.viewImageText = viewImageText;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned View is the layout's root, which bind
    // requires. A non-null parent still shapes the layout params, and attaching is done afterwards
    // by addView.
    View root = inflater.inflate(R.layout.activity_page_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageJournalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id first and then searches, so a break leaves id on the ID that failed.
    // Lookups run in alphabetical ID order. Example: if tv_pb and view_progress are both absent,
    // the first twenty lookups succeed, tv_pb breaks and is reported, and view_progress is never
    // checked.
    missingId: {
      id = R.id.bottom_view;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_step_back;
      Button btnStepBack = ViewBindings.findChildViewById(rootView, id);
      if (btnStepBack == null) {
        break missingId;
      }

      id = R.id.btn_step_next;
      Button btnStepNext = ViewBindings.findChildViewById(rootView, id);
      if (btnStepNext == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.img_input;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.ln_box;
      LinearLayout lnBox = ViewBindings.findChildViewById(rootView, id);
      if (lnBox == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById returns a generic type, so the real type check is the assignment to this
      // LinearProgressIndicator variable. A plain ProgressBar in the layout would throw
      // ClassCastException here, not a missing-ID error.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_contoh;
      TextView tvContoh = ViewBindings.findChildViewById(rootView, id);
      if (tvContoh == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = ViewBindings.findChildViewById(rootView, id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content_choose;
      ConstraintLayout viewContentChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewContentChoose == null) {
        break missingId;
      }

      id = R.id.view_content_input;
      ConstraintLayout viewContentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewContentInput == null) {
        break missingId;
      }

      id = R.id.view_content_text;
      ConstraintLayout viewContentText = ViewBindings.findChildViewById(rootView, id);
      if (viewContentText == null) {
        break missingId;
      }

      id = R.id.view_image_text;
      ConstraintLayout viewImageText = ViewBindings.findChildViewById(rootView, id);
      if (viewImageText == null) {
        break missingId;
      }

      id = R.id.view_progress;
      LinearLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Runs only once every one of the twenty-seven lookups has returned a view.
      return new ActivityPageJournalBinding((ConstraintLayout) rootView, bottomView, btnBack,
          btnInfo, btnStepBack, btnStepNext, contentView, edtInput, headerView, imgInput, imgLove,
          imgText, lnBox, progressBar, rgChoose, titleContainer, toolbar, tvChoose, tvContoh,
          tvInput, tvPb, tvText, tvTitle, viewContentChoose, viewContentInput, viewContentText,
          viewImageText, viewProgress);
    }
    // getResourceName turns the numeric ID left in id into its package:id/entry name. It runs only
    // when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
