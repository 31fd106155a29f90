/*
 * Runs a paged questionnaire in which each question is shown in the input card that matches its
 * input type, and a finished run is sent to the presenter. movePage is the single entry for
 * showing a question: it clears the pending answer, lays out the card through initAnswer, restores
 * any saved answer through fillAnswer and sets the arrows through setupNavPage. Taps, text
 * watchers and pickers build submitAnswerPerPage, and submitAnswer copies it onto the current
 * question before advancing or building the submit payload. Country and city pickers are dialogs
 * fed by presenter callbacks, and they share list, page and selection fields with the region card.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.data.model.assessment.AssessmentSubmitPayloadModel
import nozero.apps1.data.model.assessment.HistoryAssessmentSession
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

/**
 * Acts as its own click listener, presenter view and adapter callback target, so the answer
 * adapters, the presenter and the country and city adapters all call back into methods of this
 * same activity.
 */
class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener, QuestionMultipleAssessmentAdapter.OnClick, QuestionMultipleCounselingAssessmentAdapter.OnClick, QuestionAssessmentContract.View,
    NegaraAdapter.Onclick, KotaAdapter.OnclickKota {
    /**
     * Assigned in onMain before any other method reads it; every card, arrow and picker below is
     * reached through this binding.
     */
    lateinit var binding: ActivityQuestionAssessmentBinding
    /**
     * Created in onMain before the first movePage, because the region and csltopic questions call
     * it while the first page is laid out.
     */
    lateinit var questionAssessmentPresenter: QuestionAssessmentPresenter
    private lateinit var questionMultipleAssessmentAdapter: QuestionMultipleAssessmentAdapter
    private lateinit var questionMultipleCounselingAssessmentAdapter: QuestionMultipleCounselingAssessmentAdapter
    /**
     * Zero-based index into questionAssessment.questions; it is changed only by the chevron
     * handlers and by submitAnswer.
     */
    private var pageQuestion: Int = 0
    /**
     * Passed with each question-view event sent from movePage.
     */
    private lateinit var source: String
    /**
     * Parcelable read from the "assessment_question" extra; its questions list holds both the
     * question data and each question's saved answer in submitAnswers.
     */
    var questionAssessment: AssessmentQuestionModel.Data? = null
    /**
     * Pending answer for the current page only; movePage resets it to null, and the right chevron
     * refuses to advance while it is null or its answerText is empty.
     */
    var submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer? = null

    private lateinit var rvCity: RecyclerView
    private lateinit var cityAdapter: KotaAdapter
    /**
     * Accumulates the city results of every page; it is cleared only when a new search starts or
     * when errorCity runs.
     */
    private var cityList = ArrayList<String>()
    private lateinit var linearLayoutManagerCity: LinearLayoutManager
    private lateinit var dialogCity: Dialog
    private lateinit var lnNotCity: LinearLayout
    private lateinit var scrollListenerCity: RecyclerView.OnScrollListener
    /**
     * Page counter for country search results; setupCountry clears searchList only when this is 1.
     */
    var searchPage = 1
    /**
     * Page counter for city results; a new search resets it to 1 and the scroll listener raises it
     * by one for each extra page.
     */
    var cityPage = 1
    private lateinit var lnInit: LinearLayout

    private lateinit var rvCountry: RecyclerView
    private lateinit var countryAdapter: NegaraAdapter
    /**
     * Full country list from the first unfiltered request; while it is non-empty, the region card
     * is shown without asking the presenter again.
     */
    private var countryList = ArrayList<String>()
    private var topicCounseling: String? = null
    private lateinit var dialogCountry: Dialog
    /**
     * Holds filtered country results so that searching does not overwrite countryList.
     */
    private var searchList = ArrayList<String>()
    private lateinit var lnNotCountry: LinearLayout
    /**
     * Raw value chosen in the country dialog, split on ";;;"; part 0 is shown and used as the
     * country name, and part 2 is passed to getCity.
     */
    var selectedCountry: String = ""
    /**
     * Kept in fields so that movePage, or a repeated tap, can remove the previous watcher before
     * another is added.
     */
    private var yesnoTextWatcher: TextWatcher? = null
    private var multiTextWatcher: TextWatcher? = null
    /**
     * Index of the last row shown in the city list; the paging scroll listener compares it with
     * the item count.
     */
    private fun getLastVisibleItemPositionCity(): Int {
        return linearLayoutManagerCity.findLastVisibleItemPosition()
    }

    /**
     * Entry point from BaseActivity: builds the views, reads the question data and shows page 0.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityQuestionAssessmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        questionAssessmentPresenter = QuestionAssessmentPresenter(this, this, this)
        val bundle = this.intent.extras
        questionAssessment = bundle?.getParcelable("assessment_question")
        // The "source" extra is reported with every question-view event in movePage.
        source = intent.getStringExtra("source").toString()
        // Lays out page 0 before setOnClick runs, so the arrow listeners are attached only after
        // the first page is on screen.
        movePage(pageQuestion)

        // DatePicker months are zero-based, so month 0 sets the default to 1 January 1990.
        binding.datePickerAssessment.init(1990, 0, 1, null)

        setOnClick()
    }

    /**
     * Fixed views whose clicks all go to onClick; the per-question buttons get their listeners in
     * initAnswer instead.
     */
    private fun setOnClick() {
        binding.ivClose.setOnClickListener(this)
        binding.ivChevronLeft.setOnClickListener(this)
        binding.ivChevronRight.setOnClickListener(this)
        binding.etCountry.setOnClickListener(this)
        binding.etCity.setOnClickListener(this)
    }

    /**
     * Routes the five views registered in setOnClick by id; any other id falls through and does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            R.id.iv_chevron_left -> {
                // The left arrow steps back only from page 1 onward, and the reported position is
                // that of the page it lands on.
                if (pageQuestion > 0) {
                    pageQuestion -= 1
                    movePage(pageQuestion)
                    Helper.sendAmplitude(
                        this,
                        "click_previous_question",
                        "page",
                        questionAssessment?.questions?.get(pageQuestion)?.position.toString()
                    )
                }
            }
            R.id.iv_chevron_right -> {
                // Going forward needs a non-empty answerText; submitAnswer then stores it and
                // either moves on or, on the last page, submits the whole run.
                if (pageQuestion <= questionAssessment?.total!!) {
                    if (submitAnswerPerPage != null && !submitAnswerPerPage!!.answerText.isNullOrEmpty()) {
                        submitAnswer(pageQuestion, submitAnswerPerPage)
                    } else {
                        Helper.showToast(this, "Harus di isi atau dipilih!")
                    }
                }
            }
            // The country and city fields open picker dialogs instead of accepting typed input.
            R.id.et_country -> {
                showDialogCountry()
            }
            R.id.et_city -> {
                showDialogCity()
            }
        }
    }

    override fun onBackPressed() {
        // The warning dialog is built and shown first; the default back handling runs only when
        // the user confirms leaving.
        Helper.sendAmplitude(
            this,
            "click_close_question",
            "page",
            questionAssessment?.questions?.get(pageQuestion)?.position.toString()
        )
        // A new dialog is built on every back press, so nothing of it is kept between presses.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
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
        // Leaving returns RESULT_OK with "wantBack" set to true, so the caller can tell a
        // deliberate exit apart from a finished test.
        btnCancel.setOnClickListener {
            dialog.dismiss()
            Helper.sendAmplitude(
                this,
                "stop_test",
                "page",
                questionAssessment?.questions?.get(pageQuestion)?.position.toString()
            )
            val intent = Intent()
            intent.putExtra("wantBack", true)
            setResult(Activity.RESULT_OK, intent)
            // The back handling of the superclass is called directly here, because calling
            // onBackPressed would open this dialog again.
            super@QuestionAssessmentActivity.onBackPressed()
            finish()
        }
        dialog.show()
    }

    /**
     * Shows the question at pageCurrent. The order matters: initAnswer resets the card, fillAnswer
     * then writes the saved answer over it, and setupNavPage runs last so that it reads the final
     * visibility of the views.
     */
    private fun movePage(pageCurrent: Int) {
        // Clearing here stops an answer from the previous page from being submitted for this page.
        submitAnswerPerPage = null
        // Removing the old watchers stops a field of the previous page from writing into
        // submitAnswerPerPage once the text is reset.
        yesnoTextWatcher?.let { binding.etAnswerYesnotext.removeTextChangedListener(it) }
        multiTextWatcher?.let { binding.etAnswerMultitext.removeTextChangedListener(it) }
        setupProgress(pageCurrent)
        initAnswer(pageCurrent)

        // A saved answer counts only when its answerText is non-empty; it then becomes the pending
        // answer again, so the user can go forward without answering anew.
        if (questionAssessment?.questions?.get(pageCurrent)?.submitAnswers?.answerText?.isNotEmpty() == true) {
            submitAnswerPerPage = questionAssessment?.questions?.get(pageCurrent)?.submitAnswers
            fillAnswer(pageCurrent)
        }

        // Only four categories report a view event; any other category reports nothing.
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


    //submit answer per page bawa nilai awal jika ada
    private fun fillAnswer(pageCurrent : Int){
        // Writes a saved answer back into the card that initAnswer has just reset; it runs only
        // when that answer has non-empty text.
        when (questionAssessment?.questions?.get(pageCurrent)?.inputType){
            "multitext" ->{
                // Rebuilt with submitAnswerPerPage, which now holds the saved answer, so the
                // adapter receives the earlier choice.
                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this,
                    submitAnswerPerPage, this)
                Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter

                questionMultipleAssessmentAdapter.notifyDataSetChanged()


                // When the saved option is the last one, its answerText is free text, so the text
                // field is shown and filled; any other option hides and clears it.
                if (submitAnswerPerPage?.position != null) {
                    val lastPosition =
                        questionAssessment?.questions?.get(
                            pageCurrent
                        )?.answers?.last()?.position
                    if (submitAnswerPerPage!!.position == lastPosition) {
                        binding.etAnswerMultitext.visibility = View.VISIBLE
                        // The text has to be in the field before checkMultiText runs, because that
                        // method builds the pending answer from the field's current text.
                        binding.etAnswerMultitext.setText(
                            questionAssessment?.questions?.get(
                                pageCurrent
                            )?.submitAnswers?.answerText
                        )
                        checkMultiText(questionAssessment?.questions?.get(pageCurrent)?.answers!!.last())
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
                // A saved "tidak" marks No; any other saved text is taken as typed text for the
                // Yes branch.
                if (questionAssessment?.questions?.get(
                        pageCurrent
                    )?.submitAnswers?.answerText?.lowercase() == "tidak"){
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
                    // Clicking Yes in code shows the label, sets the hint, attaches the text
                    // watcher and refreshes the arrows, the same as a real tap.
                    binding.btnYesnoYes.performClick()
                }
            }
            "text" -> binding.etAnswerText.setText(questionAssessment?.questions?.get(pageCurrent)?.submitAnswers?.answerText)
            "yesno" ->{
                // Only "ya" or "tidak", in any letter case, gets a highlight; any other text
                // leaves both buttons unselected.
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
                // Rebuilt with the restored pending answer so the adapter receives the earlier
                // choice.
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

    // Shows the input card that fits the question's input type, wires its listeners
    // and keeps the chosen answer for the current page.
    private fun initAnswer(pageCurrent: Int) {
        // Logs the whole question only when Helper.isLog allows it.
        if (Helper.isLog()) {
            Log.e("tag", "====== noted: question ${questionAssessment?.questions?.get(pageCurrent)}")
        }

        // Every branch shows one card and hides the other four; input types it does not match hide
        // all five cards.
        when (questionAssessment?.questions?.get(pageCurrent)?.inputType) {
            "multiple" -> {
                binding.cardAssessmentMultiple.visibility = View.VISIBLE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE
                // The free text field belongs to multitext, so it is cleared and hidden when the
                // same card is used for plain multiple choice.
                binding.etAnswerMultitext.setText("")
                binding.etAnswerMultitext.visibility = View.GONE

                binding.tvTitleMultiple.text =
                    questionAssessment?.questions?.get(pageQuestion)?.question
                // At this point submitAnswerPerPage has just been cleared by movePage, so the
                // adapter is built with no selection; fillAnswer rebuilds it when a saved answer
                // exists.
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
                // Unlike the multiple branch, the free text field is left as it is here;
                // fillAnswer or checkMultiText decides whether it is shown.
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
                // The free text parts of the shared yes/no card are hidden and both buttons reset,
                // because yesnotext uses the same card.
                binding.cardAssessmentYesno.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                binding.tvTitleYesno.text = questionAssessment?.questions?.get(pageQuestion)?.question
                binding.tvAliasYesnotext.visibility = View.GONE
                binding.etAnswerYesnotext.visibility = View.GONE
                binding.btnYesnoYes.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                binding.btnYesnoNo.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)

                // A tap answers at once: the option whose text is "ya" in any letter case becomes
                // the answer, and submitAnswer moves on without the right arrow.
                binding.btnYesnoYes.setOnClickListener {
                    val answerChoice =
                        questionAssessment?.questions?.get(pageCurrent)!!.answers?.filter {
                            it.answer?.lowercase() == "ya"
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

                // Mirrors the Yes handler for the option whose text is "tidak".
                binding.btnYesnoNo.setOnClickListener {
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
                // Shares the yes/no card with yesno; the text field starts hidden and empty, and
                // appears only after Yes is tapped.
                binding.cardAssessmentYesno.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                binding.tvTitleYesno.text = questionAssessment?.questions?.get(pageQuestion)?.question
                binding.tvAliasYesnotext.visibility = View.GONE
                binding.etAnswerYesnotext.visibility = View.GONE
                binding.etAnswerYesnotext.setText("")
                binding.btnYesnoYes.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)
                binding.btnYesnoNo.background =
                    resources.getDrawable(R.drawable.bg_assessment_choice_unselected)

                // Yes does not submit; it shows the labelled text field, and the pending answer
                // then follows the typed text through the watcher.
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
                    // The previous watcher is removed before a new one is added, so repeated Yes
                    // taps leave one watcher.
                    yesnoTextWatcher?.let { binding.etAnswerYesnotext.removeTextChangedListener(it) }
                    yesnoTextWatcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        // Each edit replaces the pending answer with the full text and no option
                        // id or position; an empty field leaves answerText empty, which blocks the
                        // right arrow.
                        override fun afterTextChanged(s: Editable?) {
                            submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                                null,
                                binding.etAnswerYesnotext.text.toString(),
                                questionAssessment?.questions?.get(pageCurrent)?.id,
                                questionAssessment?.questions?.get(pageCurrent)!!.identifier,
                                null
                            )
                        }

                    }.also { binding.etAnswerYesnotext.addTextChangedListener(it) }
                    // Called after the field is shown, so the right arrow appears for the typed
                    // answer.
                    setupNavPage(pageCurrent)

                }

                // No hides the text field and submits the "tidak" option at once, the same way as
                // in plain yesno.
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
                // The field is cleared before the watcher below is attached, so clearing it does
                // not create a pending answer.
                binding.cardAssessmentText.visibility = View.VISIBLE
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                binding.etAnswerText.setText("")
                binding.tvTitleText.text = questionAssessment?.questions?.get(pageQuestion)?.question
                binding.etAnswerText.hint =
                    questionAssessment?.questions?.get(pageQuestion)?.inputPlaceholder

                // Each edit replaces the pending answer with the whole field text, bound to this
                // question's id and identifier.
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
                // The picker panel stays hidden until the date field is tapped; Cancel hides it
                // again without changing the answer.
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
                // Save shows the date with the month name from R.array.array_bulan and stores it
                // as the answer in yyyy-MM-dd form.
                binding.btnAssessmentDateSave.setOnClickListener {
                    binding.rvDateAssessment.visibility = View.GONE
                    // month is zero-based and is used directly as the array index, so February,
                    // month 1, reads the second entry.
                    binding.etAnswerDate.setText(
                        "" + binding.datePickerAssessment.dayOfMonth + " " + resources.getStringArray(
                            R.array.array_bulan
                        )[binding.datePickerAssessment.month] + " " + binding.datePickerAssessment.year
                    )

                    // Calendar.set also takes a zero-based month, so 5 February 1995 from the
                    // picker formats as "1995-02-05".
                    val calendar = Calendar.getInstance()
                    calendar.set(
                        binding.datePickerAssessment.year,
                        binding.datePickerAssessment.month,
                        binding.datePickerAssessment.dayOfMonth
                    )
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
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
                // The region card is shown only once countries exist; otherwise the presenter is
                // asked for the full list, and setupCountry shows the card when it arrives.
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE

                if (countryList.isNotEmpty()) {
                    binding.cardAssessmentRegion.visibility = View.VISIBLE
                } else {
                    // The adapter is created only on this path, before the first country request,
                    // so setupCountry and the country dialog find it ready.
                    countryAdapter = NegaraAdapter(applicationContext, this)
                    questionAssessmentPresenter.getCountry(null)
                }
            }

            "csltopic" -> {
                // The counseling categories arrive later through setupCounselingCategory, which
                // shows the multiple-choice card and fills its list.
                questionAssessmentPresenter.getCounselingCategory()
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE

                // The multiple card is not visible yet, so the right arrow stays hidden and
                // choosing a category advances the page.
                setupNavPage(pageCurrent)
            }

            else -> {
                // An unmatched input type leaves no card on screen.
                binding.cardAssessmentMultiple.visibility = View.GONE
                binding.cardAssessmentYesno.visibility = View.GONE
                binding.cardAssessmentText.visibility = View.GONE
                binding.cardAssessmentDate.visibility = View.GONE
                binding.cardAssessmentRegion.visibility = View.GONE
            }
        }
    }

    /**
     * Progress is the zero-based page against total minus one: with total 10, page 9 fills the
     * bar.
     */
    private fun setupProgress(pageCurrent: Int) {
        binding.progressQuestion.max = questionAssessment?.total!!-1
        binding.progressQuestion.progress = pageCurrent
    }

    /**
     * The left arrow is hidden on page 0; the right arrow is shown only for inputs that need a
     * typed or picked value before going on.
     */
    private fun setupNavPage(pageCurrent: Int) {
        if (pageCurrent == 0){
            binding.ivChevronLeft.visibility = View.GONE
        }else{
            binding.ivChevronLeft.visibility = View.VISIBLE
        }
        // && binds tighter than ||, so this reads: (yes/no card and its text field) or text card
        // or date card or (multiple card and its free text field) or region card. Plain yes/no and
        // plain multiple choice advance on tap instead.
        if (binding.cardAssessmentYesno.visibility == View.VISIBLE && binding.etAnswerYesnotext.visibility == View.VISIBLE || binding.cardAssessmentText.visibility == View.VISIBLE || binding.cardAssessmentDate.visibility == View.VISIBLE || binding.cardAssessmentMultiple.visibility == View.VISIBLE && binding.etAnswerMultitext.visibility == View.VISIBLE || binding.cardAssessmentRegion.visibility == View.VISIBLE) {
            binding.ivChevronRight.visibility = View.VISIBLE
        }else{
            binding.ivChevronRight.visibility = View.GONE
        }
    }

    /**
     * Saves the answer on the current question, then either shows the next page or, on the last
     * page, sends every question's answer.
     */
    private fun submitAnswer(pageCurrent: Int, submitAnswer: AssessmentQuestionModel.Data.Question.SubmitAnswer?) {
        // Stored on the question itself, so going back to this page lets movePage restore it.
        questionAssessment?.questions?.get(pageCurrent)?.submitAnswers = submitAnswer

        // With total 5, pages 0 to 3 move on and page 4 submits; pageQuestion is raised before
        // movePage reads it.
        if (pageQuestion < questionAssessment?.total!! - 1){
            movePage(++pageQuestion)
        }else if (pageQuestion == questionAssessment?.total!! - 1){
            // One entry per question in list order; a question with no saved answer adds an entry
            // whose four fields are null.
            val submitAnswer = java.util.ArrayList<AssessmentSubmitPayloadModel.SubmitAnswer>()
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
            // Reports the counseling topic, which stays null if no counseling category was picked.
            Helper.sendAmplitude(this,"done_test","topic",topicCounseling)
            questionAssessmentPresenter.postSubmitAssessment(model)
        }
    }

    /**
     * Presenter callback that maps its loading state onto the dialog helpers of BaseActivity.
     */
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

    /**
     * Answer to getCounselingCategory; a null list becomes an empty list for the adapter.
     */
    override fun setupCounselingCategory(data: List<CategoryCounselingResponse.Data>?) {
        binding.cardAssessmentMultiple.visibility = View.VISIBLE
        binding.tvTitleMultiple.text = questionAssessment?.questions?.get(pageQuestion)?.question
        // Built with the pending answer, which is null here because movePage has just cleared it.
        questionMultipleCounselingAssessmentAdapter = QuestionMultipleCounselingAssessmentAdapter(data.orEmpty(), this, submitAnswerPerPage, this)
        Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
        binding.rvMultiple.adapter = questionMultipleCounselingAssessmentAdapter
        // This notifies the counseling adapter just attached.
        questionMultipleCounselingAssessmentAdapter.notifyDataSetChanged()
    }

    /**
     * Called by the presenter after a successful submit: stores some answers through
     * Helper.saveEncrypt, then opens the result screen.
     */
    override fun setupSubmitAssessment(data: HistoryAssessmentSession) {
        for (i in questionAssessment!!.questions!!) {
            // Region answers are stored as "address", so this text has the form "country" or
            // "country;city".
            if (i.inputType == "region") {
                Helper.saveEncrypt("address", i.submitAnswers!!.answerText)
            }
            if (i.inputType == "date") {
                // Only date questions whose text contains "lahir" are stored as "born_day", in
                // yyyy-MM-dd form.
                if (i.question!!.contains("lahir")) Helper.saveEncrypt(
                    "born_day",
                    i.submitAnswers!!.answerText
                )
            }
            // A multitext question whose text contains "gender" stores its answer text, which may
            // be the typed free text.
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
        // Request code 1 is the code that onActivityResult checks for the result screen's reply.
        startActivityForResult(intent,1)
    }

    /**
     * Gets one batch of countries, either search results or the full list, shows the region card
     * and fills the dialog list.
     */
    override fun setupCountry(list: ArrayList<String>, isSearch: Boolean) {
        binding.cardAssessmentRegion.visibility = View.VISIBLE
        setupNavPage(pageQuestion)
        try {
            // A search on page 1 starts a new result set; later pages add to it.
            if (isSearch && searchPage == 1){
                searchList.clear()
            }
            // Non-search batches are added to countryList and never cleared, so each new
            // unfiltered request adds to it again.
            list.forEach {
                if (isSearch)searchList.add(it) else countryList?.add(it)
            }
            if (isSearch){
                countryAdapter?.setItems(searchList)
            }else{
                countryAdapter?.setItems(countryList)
            }
            countryAdapter?.notifyDataSetChanged()
            // With no rows in the active list, the empty view replaces the list.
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

    /**
     * Gets one page of cities and adds it to cityList, so the list grows page by page until a new
     * search clears it.
     */
    override fun setupCity(arr: ArrayList<String>) {
        try {
            for (items in arr) {
                cityList.add(items)
            }
            // The adapter may not exist yet if results arrive before the city dialog has been
            // built.
            if (::cityAdapter.isInitialized) {
                cityAdapter.setItems(cityList)
                cityAdapter.notifyDataSetChanged()
            }
            // The initial view is hidden as soon as any result arrives, even an empty one.
            lnInit.visibility = View.GONE
            if (cityList.size == 0) {
                rvCity.visibility = View.GONE
                lnNotCity.visibility = View.VISIBLE
            } else {
                rvCity.visibility = View.VISIBLE
                lnNotCity.visibility = View.GONE
            }
            // An empty batch is taken as the end of the city list, so the paging scroll listener
            // is removed to stop further loads until the search text changes or a search is sent.
            if (arr.size == 0) {
                rvCity.removeOnScrollListener(scrollListenerCity)
            }
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    /**
     * A failed city request empties the list and shows the empty view.
     */
    override fun errorCity() {
        cityList.clear()
        rvCity.visibility = View.GONE
        lnNotCity.visibility = View.VISIBLE
    }

    /**
     * Passes a reply from the result screen, opened with code 1, back to this screen's caller and
     * closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (it.extras != null) {
                        // "wantHome" and "wantUlang" are each sent back as true in a new result
                        // intent; if both are present, the second setResult replaces the first.
                        if (it.hasExtra("wantHome")) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("wantHome", true)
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

    /**
     * Adapter callback for a counseling category: the answer text joins id and name, so id 3 with
     * name "X" gives "3;X".
     */
    override fun onClickAnswerCounseling(
        data: CategoryCounselingResponse.Data,
        position: Int
    ) {
        submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
            null,
            "${data.id};${data.name}",
            questionAssessment?.questions?.get(pageQuestion)!!.id,
            questionAssessment?.questions?.get(pageQuestion)!!.identifier,
            null
        )
        // Kept only for the event sent when the test is done.
        topicCounseling = data.name.toString()

        submitAnswer(pageQuestion, submitAnswerPerPage)
    }

    /**
     * Adapter callback for an option tap: multitext goes through checkMultiText; every other type
     * answers and advances at once.
     */
    override fun onClickAnswer(data: AssessmentQuestionModel.Data.Question.Answer, position: Int) {

        var inputType = questionAssessment?.questions?.get(pageQuestion)?.inputType

        if (inputType.equals("multitext")) {
            checkMultiText(data)
        } else {
            // The option's id, text, question id and position are all kept; the identifier comes
            // from the current question.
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

    /**
     * Handles a multitext option: the last option waits for typed text, and any other option, or
     * one with no position, is answered at once.
     */
    private fun checkMultiText(data: AssessmentQuestionModel.Data.Question.Answer) {
        if (data.position != null) {
            // The last answer option takes its value from the free text input
            if ((data.position == questionAssessment?.questions?.get(pageQuestion)?.answers?.last()?.position)) {
                // The field text is read now, so the answer starts with whatever the field already
                // holds, which may be empty.
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    data.id,
                    binding.etAnswerMultitext.text.toString(),
                    data.questionId,
                    questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    data.position

                )

                // Showing the field before setupNavPage runs makes the right arrow appear, so the
                // user confirms the typed text with it.
                binding.etAnswerMultitext.visibility = View.VISIBLE

                if (Helper.isLog()) Log.e(
                    "tag",
                    "====== gender vsiible " + questionAssessment?.questions?.get(pageQuestion)?.question
                )
                // A question whose text contains "gender" limits the free text to 20 characters;
                // the filter is set on the field and is not reset by this class.
                questionAssessment?.questions?.get(pageQuestion)?.question?.let {
                    if (it.contains("gender")) {
                        if (Helper.isLog()) Log.e("tag", "====== gender gender ")
                        binding.etAnswerMultitext.filters = arrayOf(InputFilter.LengthFilter(20))
                    }
                }
                binding.etAnswerMultitext.hint =
                    questionAssessment?.questions?.get(pageQuestion)?.inputPlaceholder

                // The adapter is rebuilt with the new pending answer so the adapter receives the
                // chosen last option.
                questionMultipleAssessmentAdapter = QuestionMultipleAssessmentAdapter(
                    questionAssessment?.questions?.get(pageQuestion)?.answers!!,
                    this, submitAnswerPerPage, this
                )
                Helper.setRecycleViewVertical(binding.rvMultiple, applicationContext)
                binding.rvMultiple.adapter = questionMultipleAssessmentAdapter
                questionMultipleAssessmentAdapter.notifyDataSetChanged()

                // A new TextWatcher is added each time the last option is tapped, and the earlier
                // one is removed first, so only one listener rewrites submitAnswerPerPage on every
                // keystroke.
                multiTextWatcher?.let { binding.etAnswerMultitext.removeTextChangedListener(it) }
                // Each edit rebuilds the answer from the last option's id and position with the
                // current field text.
                multiTextWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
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

                }.also { binding.etAnswerMultitext.addTextChangedListener(it) }

                // Refreshes the arrows now that the free text field is visible.
                setupNavPage(pageQuestion)
            } else {
                // A choice other than the last option drops any typed text and submits the
                // option's own text.
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    data.id,
                    data.answer,
                    data.questionId,
                    questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    data.position

                )

                binding.etAnswerMultitext.visibility = View.GONE

                // submitAnswer shows the next page first; setupNavPage then refreshes the arrows
                // with pageQuestion already moved on.
                submitAnswer(pageQuestion, submitAnswerPerPage)
                setupNavPage(pageQuestion)
            }
        } else {
            // Options without a position cannot be the free text option, so they are submitted
            // like plain choices.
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

    // Builds the country picker dialog, wires its search field and shows it.
    private fun showDialogCountry() {
        // A new dialog is built on every opening, replacing the views kept in rvCountry and
        // lnNotCountry.
        dialogCountry = Dialog(this)
        dialogCountry.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCountry.setCancelable(false)
        dialogCountry.setContentView(R.layout.custom_kode_negara)
        // The window is non-null for a dialog that has had its content view set.
        dialogCountry.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edtCari = dialogCountry.findViewById<EditText>(R.id.edt_search)
        // The keyboard shows a Go action, which the editor listener below handles.
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO

        rvCountry = dialogCountry.findViewById(R.id.recycle_kode_negara)
        lnNotCountry = dialogCountry.findViewById(R.id.ln_not_found)

        dialogCountry.findViewById<Button>(R.id.btn_next).visibility = View.GONE
        dialogCountry.findViewById<TextView>(R.id.tv_header).text = "Pilih Negara"

        rvCountry.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)


        try {
            // Starts with the full list and marks the row that matches selectedCountry.
            countryAdapter.setItems(countryList)
            countryAdapter.setType("negara")
            countryAdapter.setSelectedIndex(countryList.indexOf(selectedCountry))
            rvCountry.setAdapter(countryAdapter)
            countryAdapter.notifyDataSetChanged()

            // Scrolls to the row just before the selected one: a selection at index 10 scrolls to
            // index 9.
            rvCountry.scrollToPosition(countryList.indexOf(selectedCountry)-1)
        }catch (e: IndexOutOfBoundsException){

        }

        val deleteButton = dialogCountry.findViewById<LinearLayout>(R.id.btn_delete)
        deleteButton.setOnClickListener {
            edtCari.setText("")
        }

        // Debounces typing: each change cancels the pending timer and starts a new 500 ms one, so
        // only a pause in typing sends a request.
        edtCari.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY: Long = 500

            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                // The timer runs off the main thread, so the check and the request
                                // are posted to the UI thread; three or more trimmed characters
                                // are needed.
                                if (edtCari.text.toString().trim().length > 2) {
                                    searchPage = 1
                                    questionAssessmentPresenter.getCountry(edtCari.text.toString().trim())
                                }
                            }
                        }
                    },
                    DELAY
                )

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The clear button is hidden, keeping its space, while the trimmed text is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edtCari.text.toString().trim().length == 0) {
                    deleteButton.visibility = View.INVISIBLE
                } else {
                    deleteButton.visibility = View.VISIBLE
                }
            }
        })

        // Go sends the search at once with the same three-character rule, and it consumes the
        // action even when the text is too short.
        edtCari.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_GO) {
                if (edtCari.text.toString().trim().length > 2) {
                    searchPage = 1
                    questionAssessmentPresenter.getCountry(edtCari.text.toString().trim())

                } else {
                    Helper.showToast(applicationContext, "Minimal 3 huruf")
                }
                return@OnEditorActionListener true
            }
            false
        })

        // Closing the dialog keeps the earlier country choice.
        dialogCountry.findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            dialogCountry.dismiss()
        }

        dialogCountry.show()
    }

    /**
     * Builds and shows the city picker, with search by typing, by Go or by button, and more pages
     * loaded on scroll.
     */
    private fun showDialogCity(){
        // Delay in milliseconds before a typed city search runs.
        val timerDelayRunForScrolling: Long = 500
        dialogCity = Dialog(this)
        dialogCity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCity.setCancelable(false)
        dialogCity.setContentView(R.layout.custom_kota)
        val window = dialogCity.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //init komponent terkait popup kota
        val edtCari = dialogCity.findViewById<EditText>(R.id.edt_search)
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO
        rvCity = dialogCity.findViewById(R.id.recycle_kota)
        lnNotCity = dialogCity.findViewById(R.id.ln_not_found)
        lnInit = dialogCity.findViewById(R.id.ln_init)
        // The adapter starts with the cities already loaded, so reopening the dialog shows the
        // earlier results.
        cityAdapter = KotaAdapter(applicationContext, this)
        cityAdapter.setItems(cityList)
        linearLayoutManagerCity =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        rvCity.layoutManager = linearLayoutManagerCity
        rvCity.adapter = cityAdapter

        //perintah hapus teks pencarian
        val deleteButton = dialogCity.findViewById<LinearLayout>(R.id.btn_delete)
        deleteButton.setOnClickListener {
            edtCari.setText("")
        }
        // Each edit puts the paging listener back, replacing any copy first, and schedules
        // CitySearchTask after 500 ms of no typing.
        edtCari.addTextChangedListener(object : TextWatcher {
            var timer: Timer? = Timer()
            val DELAY = timerDelayRunForScrolling

            override fun afterTextChanged(s: Editable) {
                // scrollListenerCity is assigned further down in this method; the watcher only
                // fires on later edits, after that assignment.
                rvCity.removeOnScrollListener(scrollListenerCity)
                rvCity.addOnScrollListener(scrollListenerCity)
                // Cancelling the previous timer drops its pending search, so a burst of keystrokes
                // leads to one task.
                timer!!.cancel()
                timer = Timer()
                timer!!.schedule(
                    CitySearchTask(this@QuestionAssessmentActivity,edtCari),
                    DELAY
                )
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edtCari.text.toString().trim().length == 0) {
                    deleteButton.visibility = View.INVISIBLE
                }else{
                    deleteButton.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        // Go starts a new search from page 1 with at least three trimmed characters, clearing old
        // results and putting the paging listener back.
        edtCari.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (edtCari.text.toString().trim().length>2) {
                        cityList.clear()
                        rvCity.removeOnScrollListener(scrollListenerCity)
                        rvCity.addOnScrollListener(scrollListenerCity)
                        cityPage = 1
                        // Expects selectedCountry to hold at least three ";;;" parts: "A;;;B;;;C"
                        // passes "C" to getCity.
                        val country = selectedCountry.split(";;;")
                        questionAssessmentPresenter.getCity(edtCari.text.toString().trim(),cityPage,country[2])
                        return true
                    }else{
                        Helper.showToast(applicationContext,"Minimal 3 huruf")
                        return true
                    }

                }
                return false
            }

        })

        //perintah cari
        val btnCari = dialogCity.findViewById<LinearLayout>(R.id.btn_cari)
        // The search button does the same as Go: clear, put the listener back, reset to page 1 and
        // request.
        btnCari.setOnClickListener {
            if (edtCari.text.toString().trim().length>2) {
                cityList.clear()
                rvCity.removeOnScrollListener(scrollListenerCity)
                rvCity.addOnScrollListener(scrollListenerCity)
                cityPage = 1
                val country = selectedCountry.split(";;;")
                questionAssessmentPresenter.getCity(edtCari.text.toString().trim(),cityPage,country[2])
            }else{
                Helper.showToast(applicationContext,"Minimal 3 huruf")
            }

        }
        val btnBack = dialogCity.findViewById<ImageButton>(R.id.btn_back)
        btnBack.setOnClickListener{
            dialogCity.dismiss()
        }
        // Loads the next page whenever scrolling changes state while the last row is visible: with
        // 20 rows and last visible index 19, page cityPage + 1 is requested.
        scrollListenerCity = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount

                if (totalItemCount == getLastVisibleItemPositionCity() + 1) {
                    //load more list
                    cityPage +=1
                    val country = selectedCountry.split(";;;")
                    questionAssessmentPresenter.getCity(edtCari.text.toString().trim(),cityPage,country[2])
                }
            }
        }
        // Attached only once the listener above has been created, after all of its users are
        // wired.
        rvCity.addOnScrollListener(scrollListenerCity)

        dialogCity.show()
    }

    /**
     * Country adapter callback: stores the choice, shows its name, and sets the pending answer
     * according to the country.
     */
    override fun OnClick(kode: String, type: String, view: View, position: Int) {
        if (type=="negara"){
            dialogCountry.dismiss()
            // Kept for the city dialog, which splits it again to get part 2 for getCity.
            selectedCountry = kode
            val country = kode.split(";;;")
            binding.etCountry.setText(country[0])
            binding.lnCity.visibility = View.GONE
            // For "Indonesia" the answer text stays null, so the right arrow refuses to advance
            // until a city is picked and OnclickKota fills in the text.
            if (country[0]=="Indonesia"){
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    answerId = null,
                    answerText = null,
                    questionId =questionAssessment?.questions?.get(pageQuestion)!!.id,
                    questionIdentifier = questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    position = null
                )
                binding.lnCity.visibility = View.VISIBLE
            }else{
                // Any other country is answered with its name alone, and the city field stays
                // hidden.
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    answerId = null,
                    answerText = country[0],
                    questionId =questionAssessment?.questions?.get(pageQuestion)!!.id,
                    questionIdentifier = questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    position = null
                )
            }
        }
    }

    /**
     * City adapter callback: the answer text joins the selected country and the city, so
     * "Indonesia" and "Bandung" give "Indonesia;Bandung".
     */
    override fun OnclickKota(kota: String, view: View?) {
        dialogCity.dismiss()
        val country = selectedCountry.split(";;;")
        binding.etCity.setText(kota)
        submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
            answerId = null,
            answerText = country[0]+";"+kota,
            questionId =questionAssessment?.questions?.get(pageQuestion)!!.id,
            questionIdentifier = questionAssessment?.questions?.get(pageQuestion)!!.identifier,
            position = null
        )
    }

}
