/*
 * Shows a journal one page at a time, building each page's controls from the page's reactionType
 * and sending the user's answers through PageJournalPresenter. onMain reads the journal
 * Parcelable, picks a resume page and calls changePage. changePage redraws the page, asks the
 * presenter for earlier answers and wires listeners that keep listReaction and listOption in step
 * and enable or disable the Next button. Next posts the current answers, and the setupPage
 * contract callback then either advances or, on the last page, opens FinishJournalActivity, whose
 * result is handed back to this activity's caller. setupAnswer refills the controls from saved
 * reactions, and back asks for confirmation before returning wantJournal.
 */
package nozero.apps1.ui.journal

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pixplicity.easyprefs.library.Prefs

import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.data.model.journal.JournalReaction
import nozero.apps1.databinding.ActivityPageJournalBinding
import nozero.apps1.utils.Helper
import nozero.apps1.utils.showKeyboard

/**
 * Acts as PageJournalContract.View for PageJournalPresenter and as the single click listener for
 * the four buttons. Page state lives in the fields below and in the views that changePage builds.
 */
class PageJournalActivity : BaseActivity(), View.OnClickListener, PageJournalContract.View {

    /**
     * Zero-based index into selectedJournal.details of the page on screen. It is -1 only until
     * onMain sets the starting page.
     */
    private var page = -1
    /**
     * Journal passed in the journal extra. onMain, changePage and setupPage dereference its
     * details with !!, so the extra must carry a non-null details list.
     */
    private var selectedJournal: JournalIndex.DataResult? = null
    /**
     * Detail for the page on screen, set by changePage, postReaction and setupAnswer. The
     * listeners built in changePage read its options to map displayed text back to option ids.
     */
    private lateinit var selectedDetail: JournalIndex.DataResult.Detail
    /**
     * Answer texts for the current page, kept index for index with listOption and handed to
     * postHistory. changePage empties both lists before building a page's controls.
     */
    val listReaction = arrayListOf<String>()
    /**
     * Option ids paired with listReaction by index; a free-text entry from a more row is paired
     * with an empty string id. The radio and checkbox listeners enable Next only when listReaction
     * is non-empty and both lists have the same size.
     */
    val listOption = arrayListOf<String>()
    /**
     * Built in onMain. Every answer post, saved-reaction request and journey post goes through it.
     */
    private lateinit var pagePresenter: PageJournalPresenter
    /**
     * Inflated in onMain before any other method reads it.
     */
    lateinit var binding: ActivityPageJournalBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityPageJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        // When the journal extra is missing, selectedJournal is null and the details!! below
        // throws.
        selectedJournal = extras?.getParcelable("journal")
        setOnClick()
        // Must exist before changePage runs, because changePage immediately asks this presenter
        // for the page's saved reactions.
        pagePresenter = PageJournalPresenter(applicationContext, this, this)

        binding.tvTitle.text = selectedJournal?.title
        // The journal's color string themes the toolbar, progress bar and status bar.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        binding.toolbar.setBackgroundColor(Color.parseColor(selectedJournal?.color))
        binding.progressBar.setIndicatorColor(Color.parseColor(selectedJournal?.color))
        Helper.setStatusBar(this, Color.parseColor(selectedJournal?.color))
        // Progress max is the page count, while changePage sets progress to the zero-based index,
        // so the last of 5 pages shows 4 of 5.
        binding.progressBar.max = selectedJournal?.details!!.size
        binding.progressBar.setProgressTintList(
            ColorStateList.valueOf(
                Color.parseColor(
                    selectedJournal?.color
                )
            )
        )

        // Default start is the first page when no history is recorded.
        page = 0
        if (selectedJournal?.totalHistory != null) {
            // Resumes at the remainder of totalHistory over totalPages. With totalHistory 7 and
            // totalPages 5 the journal opens at index 2, the third page; totalHistory 10 leaves a
            // remainder of 0, so the journal starts again at page 0.
            if (selectedJournal?.totalHistory!! > 0 && selectedJournal?.totalHistory!! % selectedJournal?.totalPages!! > 0) page =
                selectedJournal?.totalHistory!! % selectedJournal?.totalPages!!        }

        if (page >= selectedJournal?.details!!.size) page =
            selectedJournal?.details!!.size - this.page
        // First render; later page changes go through the step back button or setupPage.
        changePage(page)


    }

    /**
     * Fills a bottom sheet from selectedJournal: the banner image through Glide, the title, the
     * page count from totalPages, the goal and the motivation. Each view lookup may return null
     * and is then skipped, so the layout may leave out any of these views.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun showBottomSheetJournalInfo() {
        val dialog = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val view =
            layoutInflater.inflate(R.layout.bottom_sheet_info_journal, null)
        dialog.setCancelable(true)
        val ivInfo = view.findViewById<ImageView?>(R.id.iv_info)
        val tvInfoTitle = view.findViewById<TextView?>(R.id.tv_info_title)
        val tvPage = view.findViewById<TextView?>(R.id.tv_page)
        val tvGoal = view.findViewById<TextView?>(R.id.tv_info_goal)
        val tvInfoMotivation = view.findViewById<TextView?>(R.id.tv_info_motivation)
        if (ivInfo != null) {
            Glide.with(applicationContext)
                .load(selectedJournal?.bannerLink)
                .into(ivInfo)
        }
        if (tvInfoTitle != null) {
            tvInfoTitle.text = selectedJournal?.title
        }
        if (tvPage != null) {
            tvPage.text = "Journal • ${selectedJournal?.totalPages.toString()} Halaman"
        }
        if (tvGoal != null) {
            tvGoal.text = selectedJournal?.goal
        }
        if (tvInfoMotivation != null) {
            tvInfoMotivation.text = if (selectedJournal?.motivation != null) {
                selectedJournal?.motivation
            } else {
                null
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * All four buttons route to onClick, which switches on the view id.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
        binding.btnStepBack.setOnClickListener(this)
        binding.btnStepNext.setOnClickListener(this)
    }

    /**
     * The toolbar back button goes through the same confirm dialog as the system back key.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_info -> {
                showBottomSheetJournalInfo()
            }
            // The predecrement moves page before redrawing. On the first page the tap is ignored,
            // so page never goes below 0.
            R.id.btn_step_back -> {
                if (page > 0) changePage(--page)
            }
            // Next does not advance by itself: it posts the current answers, and advancing happens
            // later in setupPage.
            R.id.btn_step_next -> {
                postReaction(page)
            }
        }
    }

    /**
     * Redraws the page at selectedPage. It logs analytics, updates the step buttons and progress,
     * requests saved reactions, clears the answer lists and rebuilds the content area for the
     * page's reactionType. Callers keep selectedPage in 0 until details.size, because details.get
     * throws outside that range.
     */
    private fun changePage(selectedPage: Int) {
        // The Firebase event name is the label lowercased, with spaces turned into underscores,
        // and uses a one-based page number. Title Self Love on index 0 gives
        // page_journal_self_love_1, with the label Page Journal Self Love 1.
        Helper.logFirebaseEvent(
            applicationContext,
            "Page Journal ".plus(selectedJournal?.title).plus(" ").plus((selectedPage + 1)).lowercase(Locale.getDefault())
                    .replace(" ", "_"),
            "Page Journal ".plus(selectedJournal?.title).plus(" ").plus((selectedPage + 1))
        )
        // Amplitude gets the zero-based index as screen_number, so the same page is 1 in Firebase
        // and 0 here. Nothing is sent when the title is null.
        selectedJournal?.let { journal ->
            journal.title?.let { title ->
                this.sendEvent2("view_detail_journal", title.lowercase(Locale.getDefault()).replace(" ", "_"), "" + selectedPage)
            }
        }
        // Back is hidden on the first page; any other page shows both step buttons.
        if (selectedPage == 0) binding.btnStepBack.visibility =
            View.GONE else {
            binding.btnStepBack.visibility = View.VISIBLE
            binding.btnStepNext.visibility = View.VISIBLE
        }
        // Next reads Selesai on the last page and Selanjutnya elsewhere. Only the label changes
        // here, since setupPage decides whether to finish.
        if (selectedJournal?.details?.let { selectedPage == it.size - 1 } == true) binding.btnStepNext.text =
            "Selesai" else binding.btnStepNext.text = "Selanjutnya"
        binding.progressBar.progress = selectedPage
        // The counter shows the zero-based index over the total, so the first of 5 pages reads
        // 0/5.
        binding.tvPb.text = "$selectedPage/${selectedJournal?.details?.size}"
        selectedDetail = selectedJournal?.details?.get(selectedPage)!!
        // setupAnswer, the contract callback that applies saved reactions, searches the radio
        // group or checkbox box that is rebuilt below for this page.
        pagePresenter.getJournalReactions(selectedDetail.journalId.toString(), selectedDetail.id.toString())
        // Clearing here drops the previous page's answers so they are not posted with this one.
        listReaction.clear()
        listOption.clear()

        // Each branch shows one of the three content areas, and every branch except the read-only
        // null one starts with Next disabled. Any other reactionType value matches no branch and
        // leaves the views as the previous page set them.
        when (selectedDetail.reactionType) {
            "r" -> {
                // r is single choice: Next stays disabled until a radio option, or a more entry
                // with text, is selected.
                binding.btnStepNext.isEnabled = false
                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                binding.viewContentText.visibility = View.GONE
                binding.viewContentInput.visibility = View.GONE
                binding.viewContentChoose.visibility = View.VISIBLE
                binding.rgChoose.visibility = View.VISIBLE
                binding.lnBox.visibility = View.GONE
                // The description above the choices is shown only when present.
                if (selectedDetail.description == null) binding.tvChoose.visibility =
                    View.GONE else {
                    binding.tvChoose.visibility = View.VISIBLE
                    binding.tvChoose.text = selectedDetail.description
                }
                if (selectedDetail.options == null) {
                    binding.rgChoose.visibility = View.GONE
                } else {
                    if (selectedDetail.options!!.size == 0) binding.rgChoose.visibility =
                        View.GONE else {
                        // The same group is reused for every r page, so old buttons are removed
                        // first.
                        binding.rgChoose.removeAllViews()
                        // One LayoutParams instance is shared by all generated buttons and gives
                        // each a small top margin.
                        val layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(
                            0, resources.getDimension(R.dimen.margin_small).toInt(),
                            0, 0
                        )
                        for (i in 0 until selectedDetail.options!!.size) {
                            val rbCustom = RadioButton(applicationContext)
                            rbCustom.layoutParams = layoutParams
                            // generateViewId gives each button a unique id, which RadioGroup uses
                            // to track the checked button.
                            rbCustom.id = View.generateViewId()
                            // The displayed text is the only link back to the option:
                            // checkRadioButton and setupAnswer compare it with option and reaction
                            // strings.
                            rbCustom.text = selectedDetail.options!![i].option
                            rbCustom.gravity = Gravity.TOP
                            rbCustom.setTextAppearance(
                                applicationContext,
                                R.style.TextViewMediumOpenRegular
                            )
                            rbCustom.setTextColor(
                                ContextCompat.getColorStateList(
                                    this,
                                    R.color.radio_text_selected
                                )
                            )
                            rbCustom.buttonDrawable =
                                resources.getDrawable(R.drawable.custom_radio_button_journal)
                            rbCustom.compoundDrawablePadding = 10
                            rbCustom.setPadding(
                                resources.getDimension(R.dimen.margin_very_small).toInt(),
                                0, 0, 0
                            )
                            binding.rgChoose.addView(rbCustom)
                        }
                        // The more row is inflated without a parent. checkRadioButton and
                        // setupAnswer find it only by testing for RelativeLayout, so its layout
                        // root has to be one.
                        val customRadioButton =
                            LayoutInflater.from(this).inflate(
                                R.layout.custom_more_radio_button,
                                null
                            )
                        // This RadioButton sits inside the row, not directly in the RadioGroup, so
                        // the group does not uncheck it when another option is picked. The
                        // listeners below keep the two apart by hand.
                        val radioButtonMore =
                            customRadioButton.findViewById<RadioButton>(R.id.rb_more_rb)
                        val editTextMore = customRadioButton.findViewById<EditText>(R.id.et_more_rb)
                        radioButtonMore.setPadding(0, 0, 0, 0)
                        radioButtonMore.buttonDrawable =
                            resources.getDrawable(R.drawable.custom_radio_button_journal)
                        binding.rgChoose.addView(customRadioButton)
                        // Tapping the row, its button or its text field, or giving the field
                        // focus, selects the free-text answer. Each of these clears the group
                        // buttons, checks the more button, focuses the field, opens the keyboard
                        // and recomputes the lists with checkRadioButton(true).
                        customRadioButton.setOnClickListener {
                            binding.rgChoose.clearCheck()
                            radioButtonMore.isChecked = true
                            editTextMore.requestFocus()
                            showKeyboard(editTextMore)
                            this.checkRadioButton(true)
                        }
                        radioButtonMore.setOnClickListener {
                            binding.rgChoose.clearCheck()
                            radioButtonMore.isChecked = true
                            editTextMore.requestFocus()
                            showKeyboard(editTextMore)
                            this.checkRadioButton(true)
                        }
                        editTextMore.setOnClickListener {
                            binding.rgChoose.clearCheck()
                            radioButtonMore.isChecked = true
                            editTextMore.requestFocus()
                            showKeyboard(editTextMore)
                            this.checkRadioButton(true)
                        }
                        // Only gaining focus selects the row; losing focus does nothing here.
                        editTextMore.setOnFocusChangeListener { view, _ ->
                            if (view.isFocused) {
                                binding.rgChoose.clearCheck()
                                radioButtonMore.isChecked = true
                                editTextMore.requestFocus()
                                showKeyboard(editTextMore)
                                this.checkRadioButton(true)
                            }
                        }
                        // clearCheck in the more listeners fires this callback with id -1, and the
                        // guard ignores it so the more button just checked stays checked. A real
                        // pick of a generated button unchecks the more row and recomputes the
                        // lists with checkRadioButton(false).
                        binding.rgChoose.setOnCheckedChangeListener { _, _ ->
                            if (binding.rgChoose.checkedRadioButtonId != -1) {
                                radioButtonMore.isChecked = false
                                editTextMore.clearFocus()
                                this.checkRadioButton(false)
                            }
                        }
                    }
                }
            }
            "c" -> {
                // c is multiple choice: Next stays disabled until checkCheckBox finds at least one
                // ticked option and every ticked more entry has text.
                binding.btnStepNext.isEnabled = false
                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                binding.viewContentText.visibility = View.GONE
                binding.viewContentInput.visibility = View.GONE
                binding.viewContentChoose.visibility = View.VISIBLE
                binding.rgChoose.visibility = View.GONE
                binding.lnBox.visibility = View.VISIBLE
                if (selectedDetail.description == null) binding.tvChoose.visibility =
                    View.GONE else {
                    binding.tvChoose.visibility = View.VISIBLE
                    binding.tvChoose.text = selectedDetail.description
                }
                if (selectedDetail.options == null) {
                    binding.lnBox.visibility = View.GONE
                } else {
                    if (selectedDetail.options!!.size == 0) binding.lnBox.visibility = View.GONE
                    else {
                        // lnBox is reused across c pages, so old boxes are removed first.
                        binding.lnBox.removeAllViews()
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(
                            0, resources.getDimension(R.dimen.margin_small).toInt(),
                            0, 0
                        )
                        for (i in 0 until selectedDetail.options!!.size) {
                            val cbCustom = CheckBox(applicationContext)
                            cbCustom.text = selectedDetail.options!![i].option
                            cbCustom.layoutParams = layoutParams
                            cbCustom.buttonTintList =
                                ColorStateList.valueOf(resources.getColor(R.color.neutral_level4))
                            cbCustom.background = null
                            cbCustom.setTextColor(resources.getColor(R.color.neutral_level2))
                            cbCustom.setTextAppearance(
                                applicationContext,
                                R.style.TextViewMediumOpenRegular
                            )
                            cbCustom.setPadding(
                                0,
                                resources.getDimension(R.dimen.margin_very_small).toInt(),
                                0, 0
                            )
                            cbCustom.gravity = Gravity.TOP
                            // Both states run checkCheckBox to rebuild the lists from every box,
                            // then recolor the tick: primary_main when checked and neutral_level4
                            // when not.
                            cbCustom.setOnCheckedChangeListener { compoundButton, isChecked ->
                                if (isChecked) {
                                    checkCheckBox()
                                    cbCustom.buttonTintList =
                                        ColorStateList.valueOf(resources.getColor(R.color.primary_main))
                                    compoundButton.setTextColor(resources.getColor(R.color.neutral_level2))
                                }
                                if (!isChecked) {
                                    checkCheckBox()
                                    cbCustom.buttonTintList =
                                        ColorStateList.valueOf(resources.getColor(R.color.neutral_level4))
                                    compoundButton.setTextColor(resources.getColor(R.color.neutral_level2))
                                }
                            }
                            binding.lnBox.addView(cbCustom)
                        }
                        // More row for checkboxes, again found later only through the
                        // RelativeLayout type test.
                        val customCheckBox =
                            LayoutInflater.from(this).inflate(R.layout.custom_more_check_box, null)
                        val checkBoxMore = customCheckBox.findViewById<CheckBox>(R.id.cb_more_cb)
                        checkBoxMore.buttonTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.neutral_level4))
                        checkBoxMore.background = null
                        checkBoxMore.setTextColor(resources.getColor(R.color.neutral_level2))
                        checkBoxMore.setTextAppearance(
                            applicationContext,
                            R.style.TextViewMediumOpenRegular
                        )
                        checkBoxMore.setOnCheckedChangeListener { compoundButton, isChecked ->
                            if (isChecked) {
                                checkCheckBox()
                                checkBoxMore.buttonTintList =
                                    ColorStateList.valueOf(resources.getColor(R.color.primary_main))
                                compoundButton.setTextColor(resources.getColor(R.color.neutral_level2))
                            }
                            if (!isChecked) {
                                checkCheckBox()
                                checkBoxMore.buttonTintList =
                                    ColorStateList.valueOf(resources.getColor(R.color.neutral_level4))
                                compoundButton.setTextColor(resources.getColor(R.color.neutral_level2))
                            }
                        }
                        binding.lnBox.addView(customCheckBox)
                    }
                }

            }
            "t" -> {
                // t is free text. The field is emptied so the previous page's answer does not
                // carry over, and Next stays disabled until checkInputText sees at least one
                // character.
                binding.btnStepNext.isEnabled = false
                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                binding.edtInput.text = Editable.Factory.getInstance().newEditable("")
                binding.viewContentText.visibility = View.GONE
                binding.viewContentInput.visibility = View.VISIBLE
                binding.viewContentChoose.visibility = View.GONE
                if (selectedDetail.description == null) binding.tvInput.visibility =
                    View.GONE else {
                    binding.tvInput.visibility = View.VISIBLE
                    binding.tvInput.text = selectedDetail.description
                }
                // notes fills tvContoh, which is hidden when notes is null or empty.
                if (selectedDetail.notes == null) {
                    binding.tvContoh.visibility = View.GONE
                } else {
                    if (selectedDetail.notes == "") binding.tvContoh.visibility =
                        View.GONE else {
                        binding.tvContoh.visibility = View.VISIBLE
                        binding.tvContoh.text = selectedDetail.notes
                    }
                }
                // The input image is shown and loaded only when a link is present.
                if (selectedDetail.linkImage == null) {
                    binding.imgInput.visibility = View.GONE
                } else {
                    binding.imgInput.visibility = View.VISIBLE
                    Glide.with(applicationContext)
                        .load(selectedDetail.linkImage)
                        .into(binding.imgInput)
                }
                // Attaches the watcher that ties Next to the field's content.
                checkInputText()
            }
            // No reactionType means a read-only page: Next is enabled at once, and only the text
            // view and an optional image are shown.
            null -> {
                binding.btnStepNext.isEnabled = true
                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
                binding.viewContentText.visibility = View.VISIBLE
                binding.viewContentInput.visibility = View.GONE
                binding.viewContentChoose.visibility = View.GONE
                if (selectedDetail.description == null) binding.tvText.visibility =
                    View.GONE else {
                    binding.tvText.visibility = View.VISIBLE
                    binding.tvText.text = selectedDetail.description
                    // Gravity is reset to left each time. s, m and l then use 18, 20 and 24 sp,
                    // centered, and any other non-null descriptionType uses 14 sp.
                    binding.tvText.gravity = Gravity.LEFT
                    if (selectedDetail.descriptionType != null) {
                        when (selectedDetail.descriptionType) {
                            "s" -> {
                                binding.tvText.textSize = 18F
                                binding.tvText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                            "m" -> {
                                binding.tvText.textSize = 20F
                                binding.tvText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                            "l" -> {
                                binding.tvText.textSize = 24F
                                binding.tvText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }
                            else -> {
                                binding.tvText.textSize = 14F
                            }
                        }
                    }
                }
                if (selectedDetail.linkImage == null) {
                    // Inside this branch reactionType is null, so without linkImage the love image
                    // area is shown. With linkImage the image is loaded into imgText instead and
                    // the love image is hidden.
                    if (selectedDetail.reactionType == null || selectedDetail.descriptionType == "m") {
                        binding.viewImageText.visibility = View.VISIBLE
                        binding.imgLove.visibility = View.VISIBLE
                        binding.imgText.visibility = View.GONE
                    } else {
                        binding.viewImageText.visibility = View.GONE
                        binding.imgText.visibility = View.GONE
                        binding.imgLove.visibility = View.GONE
                    }
                } else {
                    binding.viewImageText.visibility = View.VISIBLE
                    binding.imgText.visibility = View.VISIBLE
                    binding.imgLove.visibility = View.GONE
                    Glide.with(applicationContext)
                        .load(selectedDetail.linkImage)
                        .into(binding.imgText)
                }
            }
        }
    }

    /**
     * Watches edtInput and enables Next whenever it holds at least one character, disabling it
     * again when the field is emptied. The state follows every edit, including setText from
     * setupAnswer.
     */
    private fun checkInputText() {
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    binding.btnStepNext.isEnabled = true
                    binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
                } else {
                    binding.btnStepNext.isEnabled = false
                    binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    /**
     * Rebuilds listReaction and listOption for an r page from the group's children, then sets
     * Next. With isClear true both lists are emptied first; with false they are kept, but a
     * checked generated button replaces them anyway. A generated button's option id is found by
     * comparing its text with each option: with duplicate option texts the last match wins, and a
     * text with no match adds nothing. A checked more row adds its text with an empty id.
     */
    private fun checkRadioButton(isClear: Boolean) {
        if (isClear) {
            listReaction.clear()
            listOption.clear()
        }
        for (i in 0 until binding.rgChoose.childCount) {
            val viewTemp = binding.rgChoose.getChildAt(i)
            if (viewTemp is RadioButton) {
                val radio: RadioButton = viewTemp
                if (radio.isChecked) {
                    var optionId: String? = null
                    for (item in selectedDetail.options!!) {
                        if (item.option == radio.text.toString()) optionId = item.id
                    }
                    // Replacing rather than appending keeps at most one answer, which suits a
                    // single-choice page.
                    optionId?.let {
                        listReaction.clear()
                        listOption.clear()
                        listReaction.add(radio.text.toString())
                        listOption.add(it)
                    }
                }
            } else if (viewTemp is RelativeLayout) {
                val rbMoreRadioButton = viewTemp.findViewById<RadioButton>(R.id.rb_more_rb)
                val etMoreRadioButton = viewTemp.findViewById<EditText>(R.id.et_more_rb)
                if (rbMoreRadioButton.isChecked) {
                    // An empty more field adds nothing here, so Next stays disabled until text
                    // arrives through the watcher below.
                    if (etMoreRadioButton.text.isNotEmpty()) {
                        listReaction.clear()
                        listReaction.add(etMoreRadioButton.text.toString())
                        listOption.clear()
                        listOption.add("")
                    }
                    // The watcher keeps the single entry in step with typing. Non-empty text
                    // becomes the answer with an empty id, and clearing the field empties both
                    // lists and disables Next.
                    etMoreRadioButton.addTextChangedListener(object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (s != null && s.isNotEmpty()) {
                                listReaction.clear()
                                listReaction.add(s.toString())
                                listOption.clear()
                                listOption.add("")
                            } else {
                                listReaction.clear()
                                listOption.clear()
                            }
                            if (listReaction.size == 0) {
                                binding.btnStepNext.isEnabled = false
                                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                            } else if (listReaction.size == listOption.size) {
                                binding.btnStepNext.isEnabled = true
                                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
                            } else {
                                binding.btnStepNext.isEnabled = false
                                binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {}

                    })
                }
            }
        }
        // Final state for this pass: no answer disables Next, matching list sizes enable it, and
        // any other pair of sizes disables it.
        if (listReaction.size == 0) {
            binding.btnStepNext.isEnabled = false
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
        } else if (listReaction.size == listOption.size) {
            binding.btnStepNext.isEnabled = true
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
        } else {
            binding.btnStepNext.isEnabled = false
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
        }
    }

    /**
     * Rebuilds both lists from scratch for a c page by walking lnBox in order, so answers keep the
     * on-screen order of the boxes. A ticked box adds its text, plus its option id when one
     * matches. A ticked more row adds its text with an empty id and sets checkTemp when that text
     * is empty.
     */
    private fun checkCheckBox() {
        listReaction.clear()
        listOption.clear()
        // checkTemp true means a ticked more row has no text. It is checked before the size rules
        // at the end, so it keeps Next disabled.
        var checkTemp = false
        for (i in 0 until binding.lnBox.childCount) {
            val viewTemp = binding.lnBox.getChildAt(i)
            if (viewTemp is CheckBox) {
                val checkBox: CheckBox = viewTemp
                if (checkBox.isChecked) {
                    listReaction.add(checkBox.text.toString())
                    var optionId: String? = null
                    for (item in selectedDetail.options!!) {
                        if (item.option == checkBox.text.toString()) optionId = item.id
                    }
                    // When no option text matches, the reaction is added without an id. The lists
                    // then differ in size, and Next stays disabled.
                    optionId?.let {
                        listOption.add(it)
                    }
                }
            } else if (viewTemp is RelativeLayout) {
                val cbMoreCheckBox = viewTemp.findViewById<CheckBox>(R.id.cb_more_cb)
                val etMoreCheckBox = viewTemp.findViewById<EditText>(R.id.et_more_cb)
                if (cbMoreCheckBox.isChecked) {
                    listReaction.add(etMoreCheckBox.text.toString())
                    listOption.add("")
                    checkTemp = etMoreCheckBox.text.isEmpty()
                    val index = listOption.indexOf("")
                    // On each edit, the entry whose id is the first empty string is overwritten
                    // with the new text. Next is enabled only when that text is non-empty and both
                    // lists have the same size.
                    etMoreCheckBox.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            checkTemp = s.isEmpty()
                            if (listReaction.size != listOption.size) {
                                checkTemp = true
                            }
                            val current = listOption.indexOf("")
                            if (current >= 0 && current < listReaction.size) {
                                listOption[current] = ""
                                listReaction[current] = s.toString()
                                binding.btnStepNext.isEnabled = !checkTemp
                                binding.btnStepNext.setBackgroundResource(
                                    if (checkTemp) R.drawable.bg_button_disable else R.drawable.bg_button_secondary
                                )
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })
                }
            }
        }
        // The checks run in this order: empty more text first, then no answers, then matching
        // sizes. A size mismatch falls through to disabled.
        if (checkTemp) {
            binding.btnStepNext.isEnabled = false
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
        } else if (listReaction.size == 0) {
            binding.btnStepNext.isEnabled = false
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
        } else if (listReaction.size == listOption.size) {
            binding.btnStepNext.isEnabled = true
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
        } else {
            binding.btnStepNext.isEnabled = false
            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_disable)
        }
    }

    /**
     * Posts the current page's answers to the presenter with the journal id, the detail id and
     * whether this is the last page. For t, the field's text replaces listReaction, and listOption
     * stays empty as changePage left it. r and c post the lists built by their listeners. Any
     * other non-null reactionType posts nothing.
     */
    private fun postReaction(selectedPage: Int) {
        selectedDetail = selectedJournal?.details?.get(selectedPage)!!
        // With 5 details, index 4 gives true.
        val isLastPage = selectedJournal?.details?.let { selectedPage == it.size - 1 } == true
        selectedDetail.reactionType?.let {
            when (it) {
                "t" -> {
                    listReaction.clear()
                    listReaction.add(binding.edtInput.text.toString())
                    pagePresenter.postHistory(
                        selectedDetail.journalId.toString(), selectedDetail.id.toString(),
                        listReaction, listOption, isLastPage
                    )
                }
                "r", "c" -> {
                    pagePresenter.postHistory(
                        selectedDetail.journalId.toString(), selectedDetail.id.toString(),
                        listReaction, listOption, isLastPage
                    )
                }
            }
        } ?: run {
            // A null reactionType posts both lists as changePage cleared them, then disables Next.
            // changePage sets the button state again for the next page it shows.
            pagePresenter.postHistory(
                selectedDetail.journalId.toString(), selectedDetail.id.toString(),
                listReaction, listOption, isLastPage
            )
            binding.btnStepNext.isEnabled = false
        }
    }

    /**
     * Replaces the default back behavior with a non-cancelable confirm dialog. super is not
     * called, so the activity stays open unless Ya, Keluar is pressed; that button returns
     * RESULT_OK with wantJournal true and finishes.
     */
    override fun onBackPressed() {
        val dialogKeluar = Dialog(this)
        dialogKeluar.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogKeluar.setCancelable(false)
        dialogKeluar.setContentView(R.layout.custom_dialog_yes_no_horizontal)
        // A transparent window background lets the layout's own shape show.
        if (dialogKeluar.window != null) {
            dialogKeluar.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val btnKeluar = dialogKeluar.findViewById<Button>(R.id.btn_yes)
        val btnGakJadi = dialogKeluar.findViewById<Button>(R.id.btn_no)
        val title = dialogKeluar.findViewById<TextView>(R.id.tv_title)
        val desc = dialogKeluar.findViewById<TextView>(R.id.tv_desc)
        title.text = "Keluar dari Journal?"
        // is_member from Prefs, defaulting to false, picks which of two wordings the description
        // uses.
        if (Prefs.getBoolean("is_member", false))
            desc.text = "Kamu tetap bisa melanjutkan journal yang kamu isi nanti"
        else
            desc.text = "Anda tetap bisa melanjutkan journal yang Anda isi nanti"
        btnKeluar.text = "Ya, Keluar"
        btnGakJadi.text = "Lanjut Journal"
        btnGakJadi.setOnClickListener {
            dialogKeluar.dismiss()
        }
        btnKeluar.setOnClickListener {
            dialogKeluar.dismiss()
            val returnIntent = Intent()
            returnIntent.putExtra("wantJournal", true)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        dialogKeluar.show()
    }

    /**
     * Runs after the last page. When the store extra is present, it logs the journey event, calls
     * postJourney with that value and marks the finish screen as part of a journey; source is
     * forwarded when given. FinishJournalActivity is started with request code 1, the code
     * onActivityResult checks.
     */
    private fun goToFinish() {
        if (intent.hasExtra("store")) {
            // journey_day is read with Bundle.getInt, which gives 0 when that key is missing, so
            // day is then sent as 0.
            this.sendEvent(
                "activity_journey_store",
                intent.extras?.getString("journey_name").toString(),
                intent.extras?.getInt("journey_day"),
                selectedJournal?.title?.lowercase(Locale.getDefault())?.replace(" ", "_")
            )
            pagePresenter.postJourney(intent.extras?.getString("store").toString())
        }
        // This local intent shadows Activity.intent, so the incoming extras are read through
        // this.intent below.
        val intent = Intent(applicationContext, FinishJournalActivity::class.java)
        intent.putExtra("journal", selectedJournal)
        if (this.intent.hasExtra("store")) {
            intent.putExtra("journey", true)
        }
        if (this.intent.hasExtra("source")) {
            intent.putExtra("source", this.intent.getStringExtra("source"))
        }
        startActivityForResult(intent, 1)
    }

    /**
     * Hands the finish screen's choice back to this activity's caller: wantJournal or wantJourney
     * is copied into a RESULT_OK intent, and this activity finishes. If both extras are present,
     * the second setResult replaces the first, so the caller receives wantJourney. Any other
     * result leaves this activity open on its last page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.extras != null) {
                        if (data.hasExtra("wantJournal")) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("wantJournal", true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                        if (data.hasExtra("wantJourney")) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("wantJourney", true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Contract callback mapped to BaseActivity's showDialog and hideDialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Contract callback that advances after a post. With 5 details, page 3 moves to 4 through
     * changePage, while page 4, the last, opens the finish screen. The pre-increment updates page
     * before the redraw, so page stays equal to the index on screen.
     */
    override fun setupPage() {
        if (page < selectedJournal?.details!!.size - 1)
            changePage(++page)
        else goToFinish()
    }

    /**
     * Contract callback that restores saved answers into the controls changePage built for the
     * current page. Only data.details[0] is read, and nothing happens when the list is null or
     * empty. Matching is by text: a reaction with a journalOptionId ticks the control whose label
     * equals it, and a reaction without one fills the more row.
     */
    override fun setupAnswer(data: JournalReaction.Data) {
        if (data.details != null){
            if (data.details!!.isNotEmpty()){
                // Re-reads the detail at page, so the restored answers go to whichever page is on
                // screen when this runs.
                selectedDetail = selectedJournal?.details?.get(page)!!
                selectedDetail.reactionType?.let {
                    when (it) {
                        "t" -> {
                            // Setting the text fires the watchers on edtInput, which enable Next
                            // when the saved answer is non-empty.
                            binding.edtInput.setText(
                                data.details!![0].reactions?.get(0)?.reaction)
                        }
                        "r" -> {
                            for (i in 0 until binding.rgChoose.childCount) {
                                val viewTemp = binding.rgChoose.getChildAt(i)
                                if (viewTemp is RadioButton) {
                                    for (item in data.details!![0].reactions!!) {
                                        val radio: RadioButton = viewTemp
                                        if (radio.text.toString() == item.reaction &&
                                            item.journalOptionId != null
                                        ) {
                                            // Checking a group button also fires the rgChoose
                                            // listener from changePage, which rebuilds the lists
                                            // with checkRadioButton(false).
                                            radio.isChecked = true
                                            binding.btnStepNext.isEnabled = true
                                            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
                                        }
                                    }
                                } else if (viewTemp is RelativeLayout) {
                                    val rbMoreRadioButton =
                                        viewTemp.findViewById<RadioButton>(R.id.rb_more_rb)
                                    val etMoreRadioButton =
                                        viewTemp.findViewById<EditText>(R.id.et_more_rb)
                                    for (item in data.details!![0].reactions!!) {
                                        if (item.reaction != null && item.journalOptionId == null) {
                                            // Fills the more row, then checkRadioButton(true)
                                            // rebuilds the lists with that text and an empty id
                                            // before Next is enabled.
                                            rbMoreRadioButton.isChecked = true
                                            etMoreRadioButton.text =
                                                Editable.Factory.getInstance()
                                                    .newEditable(item.reaction)
                                            this.checkRadioButton(true)
                                            binding.btnStepNext.isEnabled = true
                                            binding.btnStepNext.setBackgroundResource(R.drawable.bg_button_secondary)
                                        }
                                    }
                                }
                            }
                        }
                        "c" -> {
                            for (i in 0 until binding.lnBox.childCount) {
                                val viewTemp = binding.lnBox.getChildAt(i)
                                if (viewTemp is CheckBox) {
                                    for (item in data.details!![0].reactions!!) {
                                        val checkBox: CheckBox = viewTemp
                                        if (checkBox.text.toString() == item.reaction &&
                                            item.journalOptionId != null
                                        ) {
                                            // Each isChecked change runs the box listener, so
                                            // checkCheckBox rebuilds the lists and the Next state
                                            // for every restored box.
                                            checkBox.isChecked = true
                                        }
                                    }
                                } else if (viewTemp is RelativeLayout) {
                                    val cbMoreCheckBox = viewTemp.findViewById<CheckBox>(R.id.cb_more_cb)
                                    val etMoreCheckBox = viewTemp.findViewById<EditText>(R.id.et_more_cb)
                                    for (item in data.details!![0].reactions!!) {
                                        if (item.reaction != null && item.journalOptionId == null) {
                                            // The more box is ticked before its text is set.
                                            // checkCheckBox first sees empty text and disables
                                            // Next; setting the text then fires the watcher just
                                            // attached, which writes the text into the empty-id
                                            // entry and enables Next if the list sizes match.
                                            cbMoreCheckBox.isChecked = true
                                            etMoreCheckBox.text =
                                                Editable.Factory.getInstance()
                                                    .newEditable(item.reaction)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an Amplitude event with topic_name and content_type psychoedu, adding day and
     * journey_activity only when they are non-null. Parameter names and values are kept in two
     * lists paired by index.
     */
    private fun sendEvent(
        event: String,
        topicName: String?,
        day: Int?,
        journeyActivity: String?
    ) {
        val arrayListParam = arrayListOf("topic_name", "content_type")
        val arrayListValue = arrayListOf(topicName, "psychoedu")
        day?.let {
            arrayListParam.add("day")
            arrayListValue.add("" + it)
        }
        journeyActivity?.let {
            arrayListParam.add("journey_activity")
            arrayListValue.add(it)
        }
        Helper.sendAmplitude(
            applicationContext,
            event,
            arrayListParam,
            arrayListValue
        )
    }

    /**
     * Amplitude event for a viewed page, with topic_name and screen_number, plus source when the
     * activity was started with that extra.
     */
    private fun sendEvent2(
        event: String,
        topicName: String,
        pageIndex: String,
    ) {
        val arrayListParam = arrayListOf("topic_name", "screen_number")
        val arrayListValue = arrayListOf(topicName, pageIndex)
        if (this.intent.hasExtra("source")) {
            arrayListParam.add("source")
            arrayListValue.add(this.intent.getStringExtra("source").toString())
        }
        Helper.sendAmplitude(
            applicationContext,
            event,
            arrayListParam,
            arrayListValue
        )
    }
}
