/*
 * Binds the views of the question-assessment layout to typed final fields, so callers reach each
 * widget without repeated lookups. Either inflate overload inflates the layout resource and hands
 * its root to bind. bind can also be called directly on a view inflated elsewhere; it resolves
 * every required child id in a fixed order and passes the results to the private constructor.
 * Fields are set once in the constructor and never reassigned, and getRoot returns the same view
 * that bind received. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * Instances come only from bind, because the constructor is private; implementing ViewBinding lets
 * generic code reach the root through getRoot.
 */
public final class ActivityQuestionAssessmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four Button fields are the first four ids bind resolves, in the order they are declared
   * here.
   */
  @NonNull
  public final Button btnAssessmentDateCancel;

  @NonNull
  public final Button btnAssessmentDateSave;

  @NonNull
  public final Button btnYesnoNo;

  @NonNull
  public final Button btnYesnoYes;

  /**
   * Five LinearLayout references resolved from the card_assessment ids; bind fails if any one of
   * them is absent from the layout.
   */
  @NonNull
  public final LinearLayout cardAssessmentDate;

  @NonNull
  public final LinearLayout cardAssessmentMultiple;

  @NonNull
  public final LinearLayout cardAssessmentRegion;

  @NonNull
  public final LinearLayout cardAssessmentText;

  @NonNull
  public final LinearLayout cardAssessmentYesno;

  @NonNull
  public final DatePicker datePickerAssessment;

  /**
   * Six EditText fields; the binding only holds the references, so reading and writing their text
   * is left to the caller.
   */
  @NonNull
  public final EditText etAnswerDate;

  @NonNull
  public final EditText etAnswerMultitext;

  @NonNull
  public final EditText etAnswerText;

  @NonNull
  public final EditText etAnswerYesnotext;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  /**
   * Despite the iv prefix these three fields are typed LinearLayout, so a view of another class
   * under one of those ids would throw ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout ivChevronLeft;

  @NonNull
  public final LinearLayout ivChevronRight;

  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final RelativeLayout lnCity;

  @NonNull
  public final ProgressBar progressQuestion;

  /**
   * rvDateAssessment is a RelativeLayout, while rvMultiple is the RecyclerView; callers must use
   * each by its declared type.
   */
  @NonNull
  public final RelativeLayout rvDateAssessment;

  @NonNull
  public final RecyclerView rvMultiple;

  @NonNull
  public final TextView tvAliasYesnotext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleMultiple;

  @NonNull
  public final TextView tvTitleRegion;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvTitleYesno;

  private ActivityQuestionAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAssessmentDateCancel, @NonNull Button btnAssessmentDateSave,
      @NonNull Button btnYesnoNo, @NonNull Button btnYesnoYes,
      @NonNull LinearLayout cardAssessmentDate, @NonNull LinearLayout cardAssessmentMultiple,
      @NonNull LinearLayout cardAssessmentRegion, @NonNull LinearLayout cardAssessmentText,
      @NonNull LinearLayout cardAssessmentYesno, @NonNull DatePicker datePickerAssessment,
      @NonNull EditText etAnswerDate, @NonNull EditText etAnswerMultitext,
      @NonNull EditText etAnswerText, @NonNull EditText etAnswerYesnotext,
      @NonNull EditText etCity, @NonNull EditText etCountry, @NonNull LinearLayout ivChevronLeft,
      @NonNull LinearLayout ivChevronRight, @NonNull LinearLayout ivClose,
      @NonNull RelativeLayout lnCity, @NonNull ProgressBar progressQuestion,
      @NonNull RelativeLayout rvDateAssessment, @NonNull RecyclerView rvMultiple,
      @NonNull TextView tvAliasYesnotext, @NonNull TextView tvTitle, @NonNull TextView tvTitleDate,
      @NonNull TextView tvTitleMultiple, @NonNull TextView tvTitleRegion,
      @NonNull TextView tvTitleText, @NonNull TextView tvTitleYesno) {
    // Plain assignments in parameter order; many parameters share a type, so a swapped argument in
    // bind would still compile and silently bind the wrong view.
    this.rootView = rootView;
    this.btnAssessmentDateCancel = btnAssessmentDateCancel;
    this.btnAssessmentDateSave = btnAssessmentDateSave;
    this.btnYesnoNo = btnYesnoNo;
    this.btnYesnoYes = btnYesnoYes;
    this.cardAssessmentDate = cardAssessmentDate;
    this.cardAssessmentMultiple = cardAssessmentMultiple;
    this.cardAssessmentRegion = cardAssessmentRegion;
    this.cardAssessmentText = cardAssessmentText;
    this.cardAssessmentYesno = cardAssessmentYesno;
    this.datePickerAssessment = datePickerAssessment;
    this.etAnswerDate = etAnswerDate;
    this.etAnswerMultitext = etAnswerMultitext;
    this.etAnswerText = etAnswerText;
    this.etAnswerYesnotext = etAnswerYesnotext;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.ivChevronLeft = ivChevronLeft;
    this.ivChevronRight = ivChevronRight;
    this.ivClose = ivClose;
    this.lnCity = lnCity;
    this.progressQuestion = progressQuestion;
    this.rvDateAssessment = rvDateAssessment;
    this.rvMultiple = rvMultiple;
    this.tvAliasYesnotext = tvAliasYesnotext;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleMultiple = tvTitleMultiple;
    this.tvTitleRegion = tvTitleRegion;
    this.tvTitleText = tvTitleText;
    this.tvTitleYesno = tvTitleYesno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters suited to it, but attach is
    // kept false so inflate returns the layout's own root rather than the parent; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.activity_question_assessment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; the cast when building the result requires
   * rootView to be a RelativeLayout.
   */
  @NonNull
  public static ActivityQuestionAssessmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves this labeled block with id still holding the failing resource id; the success
    // path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_assessment_date_cancel;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // the generic result is cast to the local variable's declared type.
      Button btnAssessmentDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAssessmentDateCancel == null) {
        break missingId;
      }

      id = R.id.btn_assessment_date_save;
      Button btnAssessmentDateSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAssessmentDateSave == null) {
        break missingId;
      }

      id = R.id.btn_yesno_no;
      Button btnYesnoNo = ViewBindings.findChildViewById(rootView, id);
      if (btnYesnoNo == null) {
        break missingId;
      }

      id = R.id.btn_yesno_yes;
      Button btnYesnoYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYesnoYes == null) {
        break missingId;
      }

      id = R.id.card_assessment_date;
      LinearLayout cardAssessmentDate = ViewBindings.findChildViewById(rootView, id);
      if (cardAssessmentDate == null) {
        break missingId;
      }

      id = R.id.card_assessment_multiple;
      LinearLayout cardAssessmentMultiple = ViewBindings.findChildViewById(rootView, id);
      if (cardAssessmentMultiple == null) {
        break missingId;
      }

      id = R.id.card_assessment_region;
      LinearLayout cardAssessmentRegion = ViewBindings.findChildViewById(rootView, id);
      if (cardAssessmentRegion == null) {
        break missingId;
      }

      id = R.id.card_assessment_text;
      LinearLayout cardAssessmentText = ViewBindings.findChildViewById(rootView, id);
      if (cardAssessmentText == null) {
        break missingId;
      }

      id = R.id.card_assessment_yesno;
      LinearLayout cardAssessmentYesno = ViewBindings.findChildViewById(rootView, id);
      if (cardAssessmentYesno == null) {
        break missingId;
      }

      id = R.id.date_picker_assessment;
      DatePicker datePickerAssessment = ViewBindings.findChildViewById(rootView, id);
      if (datePickerAssessment == null) {
        break missingId;
      }

      id = R.id.et_answer_date;
      EditText etAnswerDate = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerDate == null) {
        break missingId;
      }

      id = R.id.et_answer_multitext;
      EditText etAnswerMultitext = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerMultitext == null) {
        break missingId;
      }

      id = R.id.et_answer_text;
      EditText etAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerText == null) {
        break missingId;
      }

      id = R.id.et_answer_yesnotext;
      EditText etAnswerYesnotext = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerYesnotext == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.iv_chevron_left;
      LinearLayout ivChevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronLeft == null) {
        break missingId;
      }

      id = R.id.iv_chevron_right;
      LinearLayout ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      LinearLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ln_city;
      RelativeLayout lnCity = ViewBindings.findChildViewById(rootView, id);
      if (lnCity == null) {
        break missingId;
      }

      id = R.id.progress_question;
      ProgressBar progressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (progressQuestion == null) {
        break missingId;
      }

      id = R.id.rv_date_assessment;
      RelativeLayout rvDateAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rvDateAssessment == null) {
        break missingId;
      }

      id = R.id.rv_multiple;
      RecyclerView rvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_alias_yesnotext;
      TextView tvAliasYesnotext = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasYesnotext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_title_date, the first 25 lookups would succeed, this 26th
      // would break with id set to R.id.tv_title_date, and the exception message would name that
      // resource.
      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_multiple;
      TextView tvTitleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMultiple == null) {
        break missingId;
      }

      id = R.id.tv_title_region;
      TextView tvTitleRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRegion == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_yesno;
      TextView tvTitleYesno = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYesno == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityQuestionAssessmentBinding((RelativeLayout) rootView,
          btnAssessmentDateCancel, btnAssessmentDateSave, btnYesnoNo, btnYesnoYes,
          cardAssessmentDate, cardAssessmentMultiple, cardAssessmentRegion, cardAssessmentText,
          cardAssessmentYesno, datePickerAssessment, etAnswerDate, etAnswerMultitext, etAnswerText,
          etAnswerYesnotext, etCity, etCountry, ivChevronLeft, ivChevronRight, ivClose, lnCity,
          progressQuestion, rvDateAssessment, rvMultiple, tvAliasYesnotext, tvTitle, tvTitleDate,
          tvTitleMultiple, tvTitleRegion, tvTitleText, tvTitleYesno);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the view; it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
