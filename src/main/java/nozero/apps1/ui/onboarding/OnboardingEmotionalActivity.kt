/*
 * Shows an emotion-selection screen in a mood check-in flow and passes the picked emotions on to
 * OnboardingFactorActivity. OnboardingMoodPresenter loads two pages of moods, and each page
 * arrives in setupMoodAll. That callback adds the moods to emotionalList, preselects ids from a
 * passed entry, and calls pageMood to rebuild every chip. Chip clicks add or remove mood ids in
 * emotionalArr, which also drives the look of the next button. When the next screen returns,
 * onActivityResult copies its result flags into this activity's own result and finishes.
 */
package nozero.apps1.ui.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.google.android.flexbox.FlexboxLayout
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.mood.Mood
import nozero.apps1.data.model.mood.MoodEntries
import nozero.apps1.data.model.mood.MoodFactor
import nozero.apps1.databinding.ActivityOnboardingEmotionalBinding
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class OnboardingEmotionalActivity : BaseActivity(), View.OnClickListener, OnboardingMoodContract.View {
    private lateinit var binding: ActivityOnboardingEmotionalBinding
    private lateinit var onboardingPresenter: OnboardingMoodPresenter
    /**
     * Moods from every loaded page, kept in arrival order; pageMood builds one chip per entry.
     */
    private val emotionalList: MutableList<Mood> = ArrayList()
    /**
     * Ids of the selected moods in selection order; onClick and cekMood read its size to tell
     * whether anything is selected.
     */
    private val emotionalArr: MutableList<Int> = ArrayList()
    /**
     * Both pages are requested here, and each result arrives separately through setupMoodAll. The
     * first analytics event is sent when none of the four flow extras is present, and the second
     * when any of them is; the step indicator is hidden only when the home or mood flag is true.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingEmotionalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnClick()
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))
        onboardingPresenter = OnboardingMoodPresenter(applicationContext, this, this)
        onboardingPresenter.getMoodPage(1)
        onboardingPresenter.getMoodPage(2)
        if (!intent.hasExtra("data") && !intent.hasExtra("home") && !intent.hasExtra("journey") && !intent.hasExtra("mood")) {
            Helper.sendAmplitude(applicationContext, "view_emotion")
        } else {
            Helper.sendAmplitude(applicationContext, "onboard_pilih_emosi")
            if (intent.getBooleanExtra("home", false) || intent.getBooleanExtra("mood", false)) {
                binding.ivIndicator.visibility = View.GONE
            }
        }
        initUI()
    }

    private fun initUI() {
        // Members and non-members see the same question with a different form of address.
        if (Prefs.getBoolean("is_member", false)) {
            binding.tvHeader.text = "Apa saja emosi yang sedang kamu rasakan sekarang?"
        } else {
            binding.tvHeader.text = "Apa saja emosi yang sedang Anda rasakan sekarang?"
        }
    }

    private fun setOnClick() {
        binding.btnNext.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_next -> {
                // Next does nothing until at least one mood is selected; the disabled background
                // set by cekMood only changes how the button looks.
                if (emotionalArr.size != 0) {
                    val emotionalListString = ArrayList<String>()
                    // Maps each selected id to its name in selection order. For example, if
                    // emotionalArr is [7, 3], the names come out as mood 7's name, then mood 3's
                    // name.
                    for (i in emotionalArr.indices) {
                        for (j in emotionalList.indices) {
                            if (emotionalArr[i] == emotionalList[j].id) {
                                emotionalListString.add(emotionalList[j].name)
                            }
                        }
                    }
                    // The ids are copied into an ArrayList, so the extra is written through the
                    // Serializable overload of putExtra.
                    val temp = ArrayList(emotionalArr)
                    val nextActivity = Intent(applicationContext, OnboardingFactorActivity::class.java)
                    nextActivity.putExtra("emoticon", intent.getStringExtra("emoticon"))
                    nextActivity.putExtra("list_emosi", temp)
                    nextActivity.putExtra("string_emosi", emotionalListString)
                    if (intent.hasExtra("mood")) {
                        nextActivity.putExtra("mood", true)
                    }
                    if (intent.hasExtra("data")) {
                        nextActivity.putExtra("data", intent.extras!!.getParcelable<Parcelable>("data"))
                    }
                    if (intent.hasExtra("home")) {
                        nextActivity.putExtra("home", true)
                    }
                    if (intent.hasExtra("journey")) {
                        nextActivity.putExtra("journey", true)
                    }
                    if (intent.hasExtra("idDetail")) {
                        nextActivity.putExtra("idDetail", intent.getStringExtra("idDetail"))
                    }
                    if (intent.hasExtra("source")) {
                        nextActivity.putExtra("source", intent.getStringExtra("source"))
                    }
                    // Flows started with a passed entry, home, journey or mood use request code
                    // 99, and plain onboarding uses 1. onActivityResult handles each code
                    // differently.
                    if (intent.hasExtra("data") || intent.hasExtra("home") || intent.hasExtra("journey")||intent.hasExtra("mood")) {
                        startActivityForResult(nextActivity, 99)
                    } else {
                        startActivityForResult(nextActivity, 1)
                    }
                }
            }
        }
    }

    private fun cekMood() {
        val size = emotionalArr.size
        if (size == 0) {
            binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_disable)
        } else {
            binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_secondary)
        }
    }

    /**
     * For request 1, only wantMain is passed back. For request 99, each flag found is copied into
     * a new result and the activity finishes. If several flags are present, each later branch
     * replaces the result set by an earlier one, so the last matching flag decides.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("wantMain")) {
                val intent = Intent()
                intent.putExtra("wantMain", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        if (requestCode == 99 && resultCode == RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("wantMood")) {
                val intent = Intent()
                intent.putExtra("wantMood", true)
                // The meditation details are forwarded only when the next screen returned a
                // meditasiId, and categoryId and source are copied along with it.
                if (data.hasExtra("meditasiId")) {
                    intent.putExtra("meditasiId", data.getStringExtra("meditasiId"))
                    intent.putExtra("categoryId", data.getStringExtra("categoryId"))
                    intent.putExtra("source", data.getStringExtra("source"))
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            if (data.hasExtra("wantJourney")) {
                val intent = Intent()
                intent.putExtra("wantJourney", true)
                intent.putExtra("wantShowDone", true)
                setResult(RESULT_OK, intent)
                finish()
            }
            if (data.hasExtra("wantRefresh")) {
                val intent = Intent()
                intent.putExtra("wantRefresh", true)
                setResult(RESULT_OK, intent)
                finish()
            }
            if (data.hasExtra("wantJournal")) {
                val intent = Intent()
                intent.putExtra("wantJournal", true)
                intent.putExtra("id", data.getStringExtra("id"))
                intent.putExtra("categoryId", data.getStringExtra("categoryId"))
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    /**
     * The page argument is not used, and an empty page changes nothing. Because emotionalList
     * grows with each page, pageMood redraws the chips of all pages loaded so far, not just the
     * new ones.
     */
    override fun setupMoodAll(list: List<Mood>, page: Int) {
        if (list.isNotEmpty()) {
            for (i in list) {
                emotionalList.add(i)
            }
            // When an existing entry is passed in "data", its detail mood ids are preselected, but
            // only ids that match a mood of the page just loaded.
            if (intent.extras!!.getParcelable<Parcelable>("data") != null) {
                val data = intent.extras!!.getParcelable<Parcelable>("data")
                // The passed entry is cast to MoodEntries.Data, so its details supply the mood ids
                // to preselect.
                val details = (data as MoodEntries.Data?)!!.details
                for (k in details.indices) {
                    val obj = details[k]
                    for (l in list.indices) {
                        if (list[l].id == obj.moodId) {
                            emotionalArr.add(obj.moodId)
                        }
                    }
                }
                cekMood()
            }
            pageMood()
        }
    }

    override fun setupFactorAll(list: List<MoodFactor.DataResult>, page: Int) {}
    /**
     * Clears both layouts and rebuilds every chip from emotionalList. Selections survive the
     * rebuild because emotionalArr is kept and the matching new chips are clicked again below.
     */
    private fun pageMood() {
        binding.flLayoutPositive.removeAllViews()
        binding.flLayoutNegative.removeAllViews()
        binding.flLayoutNegative.visibility = View.VISIBLE
        for (i1 in emotionalList.indices) {
            val rb = RadioButton(applicationContext)
            rb.text = emotionalList[i1].name
            rb.setButtonDrawable(resources.getDrawable(R.color.transparent))
            rb.background = resources.getDrawable(R.drawable.bg_radio_emotional)
            rb.setTextColor(resources.getColor(R.color.neutral_level3))
            // Versions below API 23 need the older setTextAppearance overload that takes a
            // Context.
            if (Build.VERSION.SDK_INT < 23) {
                rb.setTextAppearance(applicationContext, R.style.TextViewVerySmallOpenSemiBold)
            } else {
                rb.setTextAppearance(R.style.TextViewVerySmallOpenSemiBold)
            }
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                0,
                0,
                resources.getDimension(R.dimen.margin_very_small).toInt(),
                resources.getDimension(R.dimen.margin_very_small).toInt()
            )
            rb.layoutParams = params
            rb.setPadding(
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt()
            )
            // Selection is tracked through isSelected rather than the radio state, because a
            // RadioButton click cannot uncheck itself. A second click goes to the else branch,
            // which clears the check and removes the id. This block repeats what cekMood does to
            // the button background.
            rb.setOnClickListener {
                if (!rb.isSelected) {
                    // The analytics event fires only when the id is newly added. A preselected
                    // chip restored through performClick is already in the list, so it is checked
                    // without sending an event.
                    if (!emotionalArr.contains(emotionalList[i1].id)) {
                        emotionalArr.add(emotionalList[i1].id)
                        if (intent.hasExtra("source")) {
                            Helper.sendAmplitude(
                                applicationContext, "click_emoticon_pills",
                                "emoticon",
                                "source",
                                emotionalList[i1].name.lowercase(Locale.getDefault())
                                    .replace(" ", "_"),
                                intent.getStringExtra("source").toString()
                            )
                        } else {
                            Helper.sendAmplitude(
                                applicationContext, "click_emoticon_pills",
                                "emoticon",
                                emotionalList[i1].name.lowercase(Locale.getDefault())
                                    .replace(" ", "_")
                            )
                        }
                    }
                    rb.isChecked = true
                    rb.isSelected = true
                } else {
                    emotionalArr.remove(emotionalList[i1].id)
                    rb.isChecked = false
                    rb.isSelected = false
                }
                val size = emotionalArr.size
                if (size == 0) {
                    binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_disable)
                } else {
                    binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_secondary)
                }
            }
            // Checking or unchecking the chip, from a click or from the code above, swaps its text
            // colour and background between the selected and unselected styles.
            rb.setOnCheckedChangeListener { _, b ->
                if (b) {
                    rb.setTextColor(resources.getColor(R.color.colorWhite))
                    rb.background = resources.getDrawable(R.drawable.bg_button_primary)
                } else {
                    rb.setTextColor(resources.getColor(R.color.neutral_level3))
                    rb.background = resources.getDrawable(R.drawable.bg_button_outline)
                }
            }
            // Each chip's tag is its mood id offset by 1000; for example, mood id 5 gets tag 1005.
            rb.tag = emotionalList[i1].id + 1000
            if (emotionalList[i1].positive) {
                binding.flLayoutPositive.addView(rb)
            } else {
                binding.flLayoutNegative.addView(rb)
            }
            // Restore moods preselected from the passed entry
            if (emotionalArr.contains(emotionalList[i1].id)) {
                rb.performClick()
            }
        }
    }

    override fun gotoStatistic() {

    }

    /**
     * Before leaving, GlobalVar's faktorTemp is replaced with an empty list.
     */
    override fun onBackPressed() {
        GlobalVar.getInstance().faktorTemp = ArrayList()
        super.onBackPressed()
    }

    /**
     * Sets the enabled state on the view and, recursively, on all of its descendants, visiting
     * each child before moving on to the next sibling.
     */
    private fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                enableDisableView(child, enabled)
            }
        }
    }
}
