package nozero.apps1.ui.assessment

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener,
    QuestionMultipleAssessmentAdapter.OnClick, QuestionMultipleCounselingAssessmentAdapter.OnClick,
    QuestionAssessmentContract.View, NegaraAdapter.Onclick, KotaAdapter.OnclickKota {
    lateinit var binding: ActivityQuestionAssessmentBinding
    lateinit var questionAssessmentPresenter: QuestionAssessmentPresenter
    var questionAssessment: AssessmentQuestionModel.Data? = null
    private var pageQuestion = 0
    private lateinit var questionMultipleAssessmentAdapter: QuestionMultipleAssessmentAdapter
    private var countryAdapter: NegaraAdapter? = null
    var submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer? = null
    private var countryList = ArrayList<String>()

    // Shows the input card that fits the question's input type, wires its listeners
    // and keeps the chosen answer for the current page.
    private fun initAnswer(pageCurrent: Int) {
        // The question is logged only when Helper.isLog returns true.
        if (Helper.isLog()) {
            Log.e("tag", "====== noted: question ${questionAssessment?.questions?.get(pageCurrent)}")
        }

        // The branch is picked by the question's inputType. A null or unrecognised type falls to
        // the else branch, which hides every answer card.
        when (questionAssessment?.questions?.get(pageCurrent)?.inputType) {
            "multiple" -> {
                binding.cardAssessmentMultiple.visibility = View.VISIBLE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE
                // The multiple type clears and hides the extra text field. The multitext branch
                // leaves that field's text and visibility as they were.
                binding.etAnswerMultitext.setText("")
                binding.etAnswerMultitext.visibility = View.GONE

                binding.tvTitleMultiple.text =
                    questionAssessment?.questions?.get(pageQuestion)?.question
                // The answers list must be non-null, or the !! throws. The adapter receives
                // submitAnswerPerPage, so the answer already held for this page is available to
                // it.
                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this,
                    submitAnswerPerPage,
                    this
                )
                Helper.setRecycleViewVertical(
                    binding.rvMultiple, applicationContext
                )
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter
                questionMultipleAssessmentAdapter.notifyDataSetChanged()
            }

            "multitext" -> {
                binding.cardAssessmentMultiple.visibility = View.VISIBLE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE
                binding.tvTitleMultiple.text =
                    questionAssessment?.questions?.get(pageQuestion)?.question

                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this,
                    submitAnswerPerPage,
                    this
                )
                Helper.setRecycleViewVertical(
                    binding.rvMultiple, applicationContext
                )
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter
                questionMultipleAssessmentAdapter.notifyDataSetChanged()
            }

            "yesno" -> {
                binding.cardAssessmentYesno.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                binding.tvTitleYesno.text = questionAssessment?.questions?.get(pageQuestion)?.question
                binding.tvAliasYesnotext.visibility = View.GONE
                binding.etAnswerYesnotext.visibility = View.GONE
                // Both choice buttons are reset to the unselected background each time a yes/no
                // page is shown. A highlight from the previous page therefore does not carry over.
                binding.btnYesnoYes.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                binding.btnYesnoNo.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)

                binding.btnYesnoYes.setOnClickListener {
                    // This needs an answer whose text, lowercased, equals "ya". If none matches,
                    // the filter returns an empty list and get(0) throws, so the question data
                    // must contain that answer.
                    val answerChoice =
                        questionAssessment?.questions?.get(pageCurrent)!!.answers?.filter {
                            it.answer?.lowercase() == "ya"
                        }
                    // The choice is stored before submitAnswer is called. The !! there relies on
                    // this assignment having just produced a non-null value.
                    submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                        answerChoice?.get(0)?.id,
                        answerChoice?.get(0)?.answer,
                        answerChoice?.get(0)?.questionId,
                        questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                        answerChoice?.get(0)?.position
                    )
                    submitAnswer(pageCurrent, submitAnswerPerPage!!)

                }

                binding.btnYesnoNo.setOnClickListener {
                    // As with the yes button, this needs an answer whose lowercased text equals
                    // "tidak". Otherwise get(0) on the empty filter result throws.
                    val answerChoice =
                        questionAssessment?.questions?.get(pageCurrent)!!.answers?.filter {
                            it.answer?.lowercase() == "tidak"
                        }
                    submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                        answerChoice?.get(0)?.id,
                        answerChoice?.get(0)?.answer,
                        answerChoice?.get(0)?.questionId,
                        questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                        answerChoice?.get(0)?.position
                    )
                    submitAnswer(pageCurrent, submitAnswerPerPage!!)
                }
            }

            "yesnotext" -> {
                binding.cardAssessmentYesno.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                binding.tvTitleYesno.text = questionAssessment?.questions?.get(pageQuestion)?.question
                binding.tvAliasYesnotext.visibility = View.GONE
                binding.etAnswerYesnotext.visibility = View.GONE
                binding.etAnswerYesnotext.setText("")
                // Both buttons start unselected here as well. Only the yesnotext Yes handler
                // switches Yes to the selected background.
                binding.btnYesnoYes.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                binding.btnYesnoNo.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)

                // In the yesnotext branch, Yes does not submit anything. It reveals the text
                // field, and the answer is rebuilt from the typed text on every edit.
                binding.btnYesnoYes.setOnClickListener {
                    binding.tvAliasYesnotext.visibility = View.VISIBLE
                    binding.etAnswerYesnotext.visibility = View.VISIBLE
                    binding.btnYesnoYes.background =
                        resources.getDrawable(R.drawable.bg_assessment_choice_selected)
                    binding.btnYesnoNo.background =
                        resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                    binding.tvAliasYesnotext.text =
                        questionAssessment?.questions?.get(pageCurrent)?.inputLabel
                    binding.etAnswerYesnotext.hint =
                        questionAssessment?.questions?.get(pageCurrent)?.inputPlaceholder
                    binding.etAnswerYesnotext.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            // A free-text answer has no answer id or position, so both are null.
                            // The question's own id is used as questionId.
                            submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                                null,
                                binding.etAnswerYesnotext.text.toString(),
                                questionAssessment?.questions?.get(pageCurrent)?.id,
                                questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                                null
                            )
                        }

                    })
                    // Only navigation is refreshed here. The typed answer stays in
                    // submitAnswerPerPage and is not passed to submitAnswer in this handler.
                    setupNavPage(pageCurrent)

                }

                // No hides the follow-up text field and submits the stored "tidak" answer straight
                // away. The navigation is then refreshed for the same page.
                binding.btnYesnoNo.setOnClickListener {
                    binding.tvAliasYesnotext.visibility = View.GONE
                    binding.etAnswerYesnotext.visibility = View.GONE
                    val answerChoice =
                        questionAssessment?.questions?.get(pageCurrent)!!.answers?.filter {
                            it.answer?.lowercase() == "tidak"
                        }
                    submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                        answerChoice?.get(0)?.id,
                        answerChoice?.get(0)?.answer,
                        answerChoice?.get(0)?.questionId,
                        questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                        answerChoice?.get(0)?.position
                    )
                    submitAnswer(pageCurrent, submitAnswerPerPage!!)
                    setupNavPage(pageCurrent)
                }

            }

            "text" -> {
                binding.cardAssessmentText.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                // The field is cleared before the listener is added. This reset does not pass
                // through this page's new watcher.
                binding.etAnswerText.setText("")
                binding.tvTitleText.text = questionAssessment?.questions?.get(pageQuestion)?.question
                binding.etAnswerText.hint =
                    questionAssessment?.questions?.get(pageQuestion)?.inputPlaceholder

                // Every change of the text rebuilds the whole answer from the field's current
                // content. Clearing the field therefore leaves an answer with empty text rather
                // than none.
                binding.etAnswerText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                            null,
                            binding.etAnswerText.text.toString(),
                            questionAssessment?.questions?.get(pageCurrent)?.id,
                            questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                            null
                        )
                    }

                })
            }

            "date" -> {
                binding.cardAssessmentDate.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                binding.etAnswerDate.setOnClickListener {
                    binding.rvDateAssessment.visibility = View.VISIBLE
                }
                binding.btnAssessmentDateCancel.setOnClickListener {
                    binding.rvDateAssessment.visibility = View.GONE
                }
                binding.btnAssessmentDateSave.setOnClickListener {
                    binding.rvDateAssessment.visibility = View.GONE
                    // DatePicker months are zero-based, and that index selects the month name from
                    // array_bulan. The array therefore needs at least twelve entries in calendar
                    // order.
                    binding.etAnswerDate.setText(
                        "" + binding.datePickerAssessment.dayOfMonth + " " + resources.getStringArray(
                            R.array.array_bulan
                        )[binding.datePickerAssessment.month] + " " + binding.datePickerAssessment.year
                    )

                    // getInstance starts from the current moment, and set changes only the year,
                    // month and day. The time of day stays, but the format below drops it.
                    val calendar = Calendar.getInstance()
                    calendar.set(
                        binding.datePickerAssessment.year,
                        binding.datePickerAssessment.month,
                        binding.datePickerAssessment.dayOfMonth
                    )
                    // The value sent is always yyyy-MM-dd, whatever the displayed text shows. For
                    // example, day 5 with month index 2 gives "-03-05" after the year.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // The date is kept only when Save is pressed. Opening the picker or pressing
                    // Cancel leaves any earlier answer untouched.
                    submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                        null,
                        dateFormat.format(calendar.time),
                        questionAssessment?.questions?.get(pageCurrent)?.id,
                        questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                        null
                    )
                }
            }

            "region" -> {
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE

                // The region card is shown directly only if the country list is already filled.
                // Otherwise a new adapter is created, countries are requested, and the card stays
                // hidden in this call.
                if (countryList.isNotEmpty()) {
                    binding.cardAssessmentRegion.visibility = View.VISIBLE
                } else {
                    countryAdapter = NegaraAdapter(applicationContext, this)
                    questionAssessmentPresenter.getCountry(null)
                }
            }

            "csltopic" -> {
                // The csltopic branch requests the counselling categories first. It never changes
                // cardAssessmentMultiple, which keeps whatever visibility the previous page left.
                questionAssessmentPresenter.getCounselingCategory()
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                setupNavPage(pageCurrent)
            }

            else -> {
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE
            }
        }
    }
}
