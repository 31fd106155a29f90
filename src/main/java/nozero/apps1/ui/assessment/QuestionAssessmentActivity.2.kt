package nozero.apps1.ui.assessment

import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener,QuestionMultipleAssessmentAdapter.OnClick,
    QuestionMultipleCounselingAssessmentAdapter.OnClick,QuestionAssessmentContract.View,NegaraAdapter.Onclick,KotaAdapter.OnclickKota {

    private lateinit var binding: ActivityQuestionAssessmentBinding
    var questionAssessment : AssessmentQuestionModel.Data? = null
    private var pageQuestion = 0
    private lateinit var questionMultipleAssessmentAdapter: QuestionMultipleAssessmentAdapter

    private var submitAnswerPerPage : AssessmentQuestionModel.Data.Question.SubmitAnswer? = null

    //submit answer per page bawa nilai awal jika ada
    private fun fillAnswer(pageCurrent : Int){
        // Restores the saved answer for one page based on its inputType; types not listed (and a
        // null inputType) leave the views untouched.
        when (questionAssessment?.questions?.get(pageCurrent)?.inputType){
            "multitext" ->{
                // The answer list is read with pageQuestion, not pageCurrent, and the !! throws if
                // that question has no answers.
                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this,
                    submitAnswerPerPage, this)
                Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter

                questionMultipleAssessmentAdapter.notifyDataSetChanged()


                // The free-text field is only for the last option: it shows when the saved
                // position equals the last answer's position, otherwise it is cleared and hidden.
                if (submitAnswerPerPage?.position != null) {
                    val lastPosition =
                        questionAssessment?.questions?.get(
                            pageCurrent
                        )?.answers?.last()?.position
                    if (submitAnswerPerPage!!.position == lastPosition) {
                        binding.etAnswerMultitext.visibility = View.VISIBLE
                        // The text comes from the question's own submitAnswers, not from
                        // submitAnswerPerPage.
                        binding.etAnswerMultitext.setText(
                            questionAssessment?.questions?.get(
                                pageCurrent
                            )?.submitAnswers?.answerText
                        )
                    } else {
                        binding.etAnswerMultitext.setText("")
                        binding.etAnswerMultitext.visibility = View.GONE
                    }
                }
                else{
                    binding.etAnswerMultitext.setText("")
                    binding.etAnswerMultitext.visibility = View.GONE
                }

            }
            "yesnotext" -> {
                // Any saved value other than "tidak", including no answer at all, selects Yes and
                // shows the label and text field, which are then filled with the saved text.
                if (questionAssessment?.questions?.get(
                        pageCurrent
                    )?.submitAnswers?.answerText?.lowercase() == "tidak"){
                    // The "tidak" branch only swaps backgrounds and leaves the label and text
                    // field visibility as they were.
                    binding.btnYesnoNo.background = resources.getDrawable(R.drawable.bg_assessment_choice_selected)
                    binding.btnYesnoYes.background = resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                }
                else{
                    binding.btnYesnoYes.background = resources.getDrawable(R.drawable.bg_assessment_choice_selected)
                    binding.btnYesnoNo.background = resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                    binding.tvAliasYesnotext.visibility = View.VISIBLE
                    binding.etAnswerYesnotext.visibility = View.VISIBLE
                    binding.tvAliasYesnotext.text = questionAssessment?.questions?.get(pageCurrent)?.inputLabel
                    binding.etAnswerYesnotext.setText(questionAssessment?.questions?.get(pageCurrent)?.submitAnswers?.answerText)
                }
            }
            "text" -> binding.etAnswerText.setText(questionAssessment?.questions?.get(pageCurrent)?.submitAnswers?.answerText)
            "yesno" ->{
                // Matching ignores case; if the saved answer is neither "ya" nor "tidak", both
                // buttons keep their current backgrounds.
                if (questionAssessment?.questions?.get(
                        pageCurrent
                    )?.submitAnswers?.answerText?.lowercase() == "ya"){
                    binding.btnYesnoYes.background = resources.getDrawable(R.drawable.bg_assessment_choice_selected)
                    binding.btnYesnoNo.background = resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                }
                else if (questionAssessment?.questions?.get(pageCurrent)?.submitAnswers?.answerText?.lowercase() == "tidak"){
                    binding.btnYesnoNo.background = resources.getDrawable(R.drawable.bg_assessment_choice_selected)
                    binding.btnYesnoYes.background = resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                }
            }
            // nothing is restored for these input types
            "date","region" -> {}
            "multiple" -> {
                // Same adapter setup as "multitext", but without the free-text field handling.
                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this,
                    submitAnswerPerPage, this)
                Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter

                questionMultipleAssessmentAdapter.notifyDataSetChanged()
            }
        }
    }
}
