package nozero.apps1.ui.assessment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.data.model.assessment.AssessmentSubmitPayloadModel
import nozero.apps1.data.model.assessment.HistoryAssessmentSession
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener,
    QuestionMultipleAssessmentAdapter.OnClick,
    QuestionMultipleCounselingAssessmentAdapter.OnClick,
    QuestionAssessmentContract.View, NegaraAdapter.Onclick, KotaAdapter.OnclickKota {

    lateinit var binding: ActivityQuestionAssessmentBinding
    var questionAssessment: AssessmentQuestionModel.Data? = null
    lateinit var questionAssessmentPresenter: QuestionAssessmentPresenter
    private var pageQuestion = 0
    private lateinit var topicCounseling: String
    private var countryList = ArrayList<String>()
    private var countryAdapter: NegaraAdapter? = null
    private lateinit var lnNotCountry: LinearLayout
    private lateinit var rvCountry: RecyclerView
    var submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer? = null
    private lateinit var questionMultipleAssessmentAdapter: QuestionMultipleAssessmentAdapter
    private lateinit var questionMultipleCounselingAssessmentAdapter: QuestionMultipleCounselingAssessmentAdapter
    var searchPage = 1
    private var searchList = ArrayList<String>()

    private fun setupProgress(pageCurrent: Int) {
        // The bar runs from 0 to total-1 so the last page fills it; throws if questionAssessment
        // or total is null.
        binding.progressQuestion.max = questionAssessment?.total!!-1
        binding.progressQuestion.progress = pageCurrent
    }

    private fun setupNavPage(pageCurrent: Int) {
        if (pageCurrent == 0){
            binding.ivChevronLeft.visibility = View.GONE
        }else{
            binding.ivChevronLeft.visibility = View.VISIBLE
        }
        // The forward chevron shows only for answers that need an explicit confirm: typed yes/no
        // or multiple-choice text, free text, date or region; plain choice cards advance on tap
        // instead.
        if (binding.cardAssessmentYesno.visibility == View.VISIBLE && binding.etAnswerYesnotext.visibility == View.VISIBLE || binding.cardAssessmentText.visibility == View.VISIBLE || binding.cardAssessmentDate.visibility == View.VISIBLE || binding.cardAssessmentMultiple.visibility == View.VISIBLE && binding.etAnswerMultitext.visibility == View.VISIBLE || binding.cardAssessmentRegion.visibility == View.VISIBLE) {
            binding.ivChevronRight.visibility = View.VISIBLE
        }else{
            binding.ivChevronRight.visibility = View.GONE
        }
    }

    private fun submitAnswer(pageCurrent: Int, submitAnswer: AssessmentQuestionModel.Data.Question.SubmitAnswer?) {
        // The answer is stored on its question before paging, so the final loop sees every page's
        // answer, including this one.
        questionAssessment?.questions?.get(pageCurrent)?.submitAnswers = submitAnswer

        // Before the last page this only advances; only the last page builds and posts the
        // payload.
        if (pageQuestion < questionAssessment?.total!! - 1){
            movePage(++pageQuestion)
        }else if (pageQuestion == questionAssessment?.total!! - 1){
            val submitAnswer = java.util.ArrayList<AssessmentSubmitPayloadModel.SubmitAnswer>()
            // One payload entry per question in order; an unanswered question still yields an
            // entry with all fields null.
            for (question in questionAssessment!!.questions!!){
                submitAnswer.add(
                    AssessmentSubmitPayloadModel.SubmitAnswer(
                        question.submitAnswers?.answerId,
                        question.submitAnswers?.answerText,
                        question.submitAnswers?.questionId,
                        question.submitAnswers?.questionIdentifier
                    )
                )
            }
            val model = AssessmentSubmitPayloadModel(
                submitAnswer
            )
            Helper.sendAmplitude(this,"done_test","topic",topicCounseling)
            questionAssessmentPresenter.postSubmitAssessment(model)
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show){
            showDialog()
        }else{
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupCounselingCategory(data: List<CategoryCounselingResponse.Data>) {
        binding.cardAssessmentMultiple.visibility = View.VISIBLE
        binding.tvTitleMultiple.text = questionAssessment?.questions?.get(pageQuestion)?.question
        questionMultipleCounselingAssessmentAdapter = QuestionMultipleCounselingAssessmentAdapter(data, this, submitAnswerPerPage, this)
        Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
        binding.rvMultiple.adapter = questionMultipleCounselingAssessmentAdapter
        // This notifies the plain multiple adapter, not the counseling one just attached; it
        // throws if that adapter was never initialized.
        questionMultipleAssessmentAdapter.notifyDataSetChanged()
    }

    override fun setupSubmitAssessment(data: HistoryAssessmentSession) {
        // Profile values are saved from the answers after the server accepts the submission; these
        // calls throw if a matching question has no stored answer.
        for (i in questionAssessment!!.questions!!) {
            if (i.inputType == "region") {
                Helper.saveEncrypt("address", i.submitAnswers!!.answerText)
            }
            if (i.inputType == "date") {
                // Only date questions whose text contains "lahir" are saved as born_day, matched
                // against the question wording.
                if (i.question!!.contains("lahir")) Helper.saveEncrypt(
                    "born_day",
                    i.submitAnswers!!.answerText
                )
            }
            if (i.inputType == "multitext") {
                if (i.question!!.contains("gender")) Helper.saveEncrypt(
                    "gender",
                    i.submitAnswers!!.answerText
                )
            }
        }
        var intent = Intent(this, WaitingAssessmentActivity::class.java)
        intent.putExtra("result_assessment", data)
        intent.putExtra("source_result", "halaman terakhir pertanyaan tes")
        // Request code 1 lets the result from the waiting screen be told apart when it returns.
        startActivityForResult(intent,1)
    }

    override fun setupCountry(list: ArrayList<String>, isSearch: Boolean) {
        binding.cardAssessmentRegion.visibility = View.VISIBLE
        setupNavPage(pageQuestion)
        try {
            // The first search page starts a fresh result list; later pages append, while the
            // plain country list always appends.
            if (isSearch && searchPage == 1){
                searchList.clear()
            }
            list.forEach {
                if (isSearch)searchList.add(it) else countryList?.add(it)
            }
            if (isSearch){
                countryAdapter?.setItems(searchList)
            }else{
                countryAdapter?.setItems(countryList)
            }
            countryAdapter?.notifyDataSetChanged()
            // An empty list for the active mode hides the list and shows the not-found layout.
            if ((if (isSearch)searchList.size else countryList?.size) == 0){
                rvCountry.visibility = View.GONE
                lnNotCountry.visibility = View.VISIBLE
            }else{
                rvCountry.visibility = View.VISIBLE
                lnNotCountry.visibility = View.GONE
            }

        }catch (e: IndexOutOfBoundsException){
            // country views not ready yet; ignored
        }catch (e: kotlin.UninitializedPropertyAccessException){
        }

    }
}
