package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener,
    QuestionMultipleAssessmentAdapter.OnClick,
    QuestionMultipleCounselingAssessmentAdapter.OnClick, QuestionAssessmentContract.View,
    NegaraAdapter.Onclick, KotaAdapter.OnclickKota {
    internal lateinit var binding: ActivityQuestionAssessmentBinding
    private lateinit var cityAdapter: KotaAdapter
    private lateinit var lnInit: LinearLayout
    private lateinit var lnNotCity: LinearLayout
    private var pageQuestion: Int = 0
    internal var questionAssessment: AssessmentQuestionModel.Data? = null

    private lateinit var questionMultipleAssessmentAdapter: QuestionMultipleAssessmentAdapter
    private lateinit var rvCity: RecyclerView
    private lateinit var scrollListenerCity: RecyclerView.OnScrollListener
    internal var submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer? = null
    private var topicCounseling: String? = null
    private var cityList = ArrayList<String>()


    override fun setupCity(arr: ArrayList<String>) {
        try {
            for (items in arr) {
                cityList.add(items)
            }
            // Items are appended to cityList before this check, so batches that arrive before the
            // adapter exists are still kept and shown once it is set.
            if (::cityAdapter.isInitialized) {
                cityAdapter.setItems(cityList)
                cityAdapter.notifyDataSetChanged()
            }
            lnInit.visibility = View.GONE
            // Visibility follows the total accumulated list, not the latest batch, so an empty
            // later batch still leaves the list showing.
            if (cityList.size == 0) {
                rvCity.visibility = View.GONE
                lnNotCity.visibility = View.VISIBLE
            } else {
                rvCity.visibility = View.VISIBLE
                lnNotCity.visibility = View.GONE
            }
            // An empty batch is taken as the end of the city list, so the paging scroll listener
            // is removed to stop further loads.
            if (arr.size == 0) {
                rvCity.removeOnScrollListener(scrollListenerCity)
            }
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    override fun errorCity() {
        // Clearing the list means any later setupCity call starts from an empty list again.
        cityList.clear()
        rvCity.visibility = View.GONE
        lnNotCity.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (it.extras != null) {
                        // Both extras are checked, so if both are present, the result is set twice
                        // and the later "wantUlang" result is the one returned.
                        if (it.hasExtra("wantHome")) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("wantHome", true)
                            // The choice is passed back to the caller with RESULT_OK before this
                            // screen closes.
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }

                        if (it.hasExtra("wantUlang")) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("wantUlang", true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onClickAnswerCounseling(
        data: CategoryCounselingResponse.Data,
        position: Int
    ) {
        // The answer text packs the category as "id;name", for example id 3 and name "Stress" give
        // "3;Stress"; the answer id and position are left null.
        submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
            null,
            "${data.id};${data.name}",
            questionAssessment?.questions?.get(pageQuestion)!!.id,
            questionAssessment?.questions?.get(pageQuestion)!!.identifier,
            null
        )
        topicCounseling = data.name.toString()

        submitAnswer(pageQuestion, submitAnswerPerPage)
    }

    override fun onClickAnswer(data: AssessmentQuestionModel.Data.Question.Answer, position: Int) {

        var inputType = questionAssessment?.questions?.get(pageQuestion)?.inputType

        // equals on a nullable String is false when inputType is null, so a missing input type
        // falls through to a single-choice answer.
        if (inputType.equals("multitext")) {
            checkMultiText(data)
        } else {
            submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                data.id,
                data.answer,
                data.questionId,
                questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                data.position

            )

            submitAnswer(pageQuestion, submitAnswerPerPage)
        }

    }

    private fun checkMultiText(data: AssessmentQuestionModel.Data.Question.Answer) {
        // An answer with a null position can never match the last option, so it is handled as a
        // plain choice in the else branch below.
        if (data.position != null) {
            // The last answer option takes its value from the free text input
            if ((data.position == questionAssessment?.questions?.get(pageQuestion)?.answers?.last()?.position)) {
                // The answer text comes from the text field rather than data.answer; on first tap
                // the field may be empty, so the stored answer can start as an empty string until
                // the watcher updates it.
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    data.id,
                    binding.etAnswerMultitext.text.toString(),
                    data.questionId,
                    questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    data.position

                )

                binding.etAnswerMultitext.visibility = View.VISIBLE

                if (Helper.isLog()) Log.e(
                    "tag",
                    "====== gender vsiible " + questionAssessment?.questions?.get(pageQuestion)?.question
                )
                questionAssessment?.questions?.get(pageQuestion)?.question?.let {
                    if (it.contains("gender")) {
                        if (Helper.isLog()) Log.e("tag", "====== gender gender ")
                        // The 20-character limit is applied only when the question text contains
                        // "gender", and it is never cleared, so it stays on the field for later
                        // multitext questions too.
                        binding.etAnswerMultitext.filters = arrayOf(InputFilter.LengthFilter(20))
                    }
                }
                binding.etAnswerMultitext.hint =
                    questionAssessment?.questions?.get(pageQuestion)?.inputPlaceholder

                // The adapter is rebuilt with the current submitAnswerPerPage so the tapped last
                // option is shown as selected while the text field is open.
                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this, submitAnswerPerPage, this
                )
                Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter
                questionMultipleAssessmentAdapter.notifyDataSetChanged()

                // A new TextWatcher is added each time the last option is tapped, and earlier ones
                // are never removed, so repeated taps stack listeners that all rewrite
                // submitAnswerPerPage on every keystroke.
                binding.etAnswerMultitext.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The typed text is held in submitAnswerPerPage but submitAnswer is not
                        // called here, so the free-text answer is only captured, not submitted, on
                        // each edit.
                        submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                            data.id,
                            binding.etAnswerMultitext.text.toString(),
                            data.questionId,
                            questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                            data.position
                        )

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                })

                setupNavPage(pageQuestion)
            } else {
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    data.id,
                    data.answer,
                    data.questionId,
                    questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    data.position

                )

                binding.etAnswerMultitext.visibility = View.GONE

                submitAnswer(pageQuestion, submitAnswerPerPage)
                setupNavPage(pageQuestion)
            }
        } else {
            submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                data.id,
                data.answer,
                data.questionId,
                questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                data.position
            )

            binding.etAnswerMultitext.visibility = View.GONE

            submitAnswer(pageQuestion, submitAnswerPerPage)
            setupNavPage(pageQuestion)
        }


    }

}
