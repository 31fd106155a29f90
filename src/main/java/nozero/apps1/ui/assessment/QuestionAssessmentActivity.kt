package nozero.apps1.ui.assessment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener, QuestionMultipleAssessmentAdapter.OnClick, QuestionMultipleCounselingAssessmentAdapter.OnClick, QuestionAssessmentContract.View,
    NegaraAdapter.Onclick, KotaAdapter.OnclickKota {
    lateinit var binding: ActivityQuestionAssessmentBinding
    lateinit var questionAssessmentPresenter: QuestionAssessmentPresenter
    private var questionMultipleAssessmentAdapter: QuestionMultipleAssessmentAdapter? = null
    private var questionMultipleCounselingAssessmentAdapter: QuestionMultipleCounselingAssessmentAdapter? = null
    private var pageQuestion: Int = 0
    private lateinit var source: String
    var questionAssessment: AssessmentQuestionModel.Data? = null
    var submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer? = null

    private lateinit var rvCity: RecyclerView
    private var cityAdapter: KotaAdapter? = null
    private var cityList = ArrayList<String>()
    private lateinit var linearLayoutManagerCity: LinearLayoutManager
    private var dialogCity: Dialog? = null
    private var lnNotCity: LinearLayout? = null
    private var scrollListenerCity: RecyclerView.OnScrollListener? = null
    var searchPage = 1
    var cityPage = 1
    private var lnInit: LinearLayout? = null

    private lateinit var rvCountry: RecyclerView
    private var countryAdapter: NegaraAdapter? = null
    private var countryList = ArrayList<String>()
    private var topicCounseling: String? = null
    private var dialogCountry: Dialog? = null
    private var searchList = ArrayList<String>()
    private var lnNotCountry: LinearLayout? = null
    var selectedCountry: String = ""
    /**
     * Used by the city list scroll handling to find how far the list has been scrolled.
     */
    private fun getLastVisibleItemPositionCity(): Int {
        return linearLayoutManagerCity.findLastVisibleItemPosition()
    }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityQuestionAssessmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        questionAssessmentPresenter = QuestionAssessmentPresenter(this, this, this)
        val bundle = this.intent.extras
        questionAssessment = bundle?.getParcelable("assessment_question")
        // toString() on a missing extra yields the text "null" rather than a null value, so source
        // is always initialised for the analytics calls.
        source = intent.getStringExtra("source").toString()
        // Starts on the first question; a missing "assessment_question" extra leaves
        // questionAssessment null, so the progress and answer setup run against no data.
        movePage(pageQuestion)

        // Presets the date picker to 1 January 1990; the month argument is zero-based, so 0 is
        // January.
        binding.datePickerAssessment.init(1990, 0, 1, null)

        setOnClick()
    }

    private fun setOnClick() {
        binding.ivClose.setOnClickListener(this)
        binding.ivChevronLeft.setOnClickListener(this)
        binding.ivChevronRight.setOnClickListener(this)
        binding.etCountry.setOnClickListener(this)
        binding.etCity.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            R.id.iv_chevron_left -> {
                // Going back is a no-op on the first question, so pageQuestion never drops below
                // zero.
                if (pageQuestion > 0) {
                    pageQuestion -= 1
                    movePage(pageQuestion)
                    // Logged after the index is decremented, so the event reports the position of
                    // the question now shown.
                    Helper.sendAmplitude(
                        this,
                        "click_previous_question",
                        "page",
                        questionAssessment?.questions?.get(pageQuestion)?.position.toString()
                    )
                }
            }
            R.id.iv_chevron_right -> {
                // The !! throws if the assessment extra was missing. The check uses <= against
                // total, so it does not itself stop a submit from the last index.
                if (pageQuestion <= questionAssessment?.total!!) {
                    // Only a non-null answer with non-empty answerText is sent; otherwise the user
                    // is told a choice or entry is required and the page stays put.
                    if (submitAnswerPerPage != null && !submitAnswerPerPage!!.answerText.isNullOrEmpty()) {
                        submitAnswer(pageQuestion, submitAnswerPerPage)
                    } else {
                        Helper.showToast(this, "Harus di isi atau dipilih!")
                    }
                }
            }
            R.id.et_country -> {
                showDialogCountry()
            }
            R.id.et_city -> {
                showDialogCity()
            }
        }
    }

    override fun onBackPressed() {
        // The super call runs first, so the default back handling happens before the warning
        // dialog is built and shown.
        super.onBackPressed()
        Helper.sendAmplitude(
            this,
            "click_close_question",
            "page",
            questionAssessment?.questions?.get(pageQuestion)?.position.toString()
        )
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // set the custom dialog components - text and button
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.visibility = View.VISIBLE

        btnNext.text = "Lanjut Tes"
        btnCancel.text = "Keluar"
        tvTitle.text = "Kamu yakin ingin keluar dari tes kesehatan mental ini?"
        tvDetail.text = Helper.toSpanned("Jika keluar, kamu akan melewatkan rekomendasi layanan terbaik dari Kalmora untukmu")

        btnNext.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
        btnNext.setTextColor(resources.getColor(R.color.colorWhite))
        btnCancel.background = resources.getDrawable(R.drawable.rounded_orange)
        btnCancel.setTextColor(resources.getColor(R.color.colorAccentLight))
        // if button is clicked, close the custom dialog
        btnNext.setOnClickListener {
            dialog.dismiss()
            Helper.sendAmplitude(this, "click_continue_test")
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
            Helper.sendAmplitude(
                this,
                "stop_test",
                "page",
                questionAssessment?.questions?.get(pageQuestion)?.position.toString()
            )
            // The caller receives RESULT_OK with wantBack set to true when the user confirms
            // leaving the test.
            val intent = Intent()
            intent.putExtra("wantBack", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        dialog.show()
    }

    private fun movePage(pageCurrent: Int) {
        // Cleared before the stored answer is restored, so the right chevron cannot submit an
        // answer carried over from the previous page.
        submitAnswerPerPage = null
        setupProgress(pageCurrent)
        initAnswer(pageCurrent)

        // A question that already holds a non-empty submitted answer is shown prefilled and can be
        // submitted again without a fresh selection.
        if (questionAssessment?.questions?.get(pageCurrent)?.submitAnswers?.answerText?.isNotEmpty() == true) {
            submitAnswerPerPage = questionAssessment?.questions?.get(pageCurrent)?.submitAnswers
            fillAnswer(pageCurrent)
        }

        // Only these four categories send a view event; questions of any other category are shown
        // without one.
        when (questionAssessment?.questions?.get(pageCurrent)?.category) {
            "view_ekspektasi_konseling" -> {
                Helper.sendAmplitude(
                    this,
                    "view_ekspektasi_konseling",
                    "page",
                    "source",
                    questionAssessment?.questions?.get(pageCurrent)?.position.toString(),
                    source
                )
            }
            "bio" -> {
                Helper.sendAmplitude(
                    this,
                    "view_biografi",
                    "page",
                    "source",
                    questionAssessment?.questions?.get(pageCurrent)?.position.toString(),
                    source
                )
            }
            "trackrecord" -> {
                Helper.sendAmplitude(
                    this,
                    "view_rekam_jejak",
                    "page",
                    "source",
                    questionAssessment?.questions?.get(pageCurrent)?.position.toString(),
                    source
                )
            }
            "ghq12" -> {
                Helper.sendAmplitude(
                    this,
                    "view_ghq_12",
                    "page",
                    "source",
                    questionAssessment?.questions?.get(pageCurrent)?.position.toString(),
                    source
                )
            }
        }

        setupNavPage(pageCurrent)
    }

}
