/*
 * Lets the user pick one or more mood factors as tappable pills and then saves them together with
 * the emoticon and emotions passed in through the intent. onMain asks the presenter for two pages
 * of factors, and each page arrives in setupFactorAll. That method adds the page to factorList,
 * restores an earlier selection into factorArr and rebuilds the pills through pageFactor. Pill
 * taps add to or remove from factorArr. The next button sends the selected ids through postSave.
 * gotoStatistic then either opens a follow-up screen, whose result onActivityResult passes back to
 * the caller, or returns "wantRefresh" right away.
 */
package nozero.apps1.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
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
import nozero.apps1.databinding.ActivityOnboardingFactorBinding
import nozero.apps1.ui.mood.MoodTrackerActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class OnboardingFactorActivity : BaseActivity(),
    View.OnClickListener,
    OnboardingMoodContract.View {

    /**
     * Holds this activity as both the context and the view contract, so its callbacks
     * (setupFactorAll, gotoStatistic and the dialog methods) come back here.
     */
    private lateinit var onboardingPresenter: OnboardingMoodPresenter
    private lateinit var binding: ActivityOnboardingFactorBinding

    /**
     * Every factor fetched so far, across both pages, in the order the pages arrived; pageFactor
     * draws one pill for each entry.
     */
    private val factorList = arrayListOf<MoodFactor.DataResult>()
    /**
     * Factors the user currently has selected; the next button, the button background and the
     * saved back-navigation state all read it.
     */
    private var factorArr = arrayListOf<MoodFactor.DataResult>()
    /**
     * True only when the intent has no "data" extra; gotoStatistic uses it to choose between
     * opening a follow-up screen and just returning a refresh result.
     */
    private var isNew = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingFactorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        if (!intent.hasExtra("data")) {
            isNew = true
        }
        setOnClick()

        onboardingPresenter =
            OnboardingMoodPresenter(
                applicationContext,
                this,
                this
            )
        // Both pages are requested one after the other, and setupFactorAll runs once for each
        // response.
        onboardingPresenter.getFactorPage(1)
        onboardingPresenter.getFactorPage(2)

        // Sends "view_factor" only when none of the four entry extras is present; otherwise it
        // sends the onboarding event.
        if(!intent.hasExtra("data") && !intent.hasExtra("home") && !intent.hasExtra("journey") && !intent.hasExtra("mood")){
            Helper.sendAmplitude(applicationContext, "view_factor")
        }
        else{
            Helper.sendAmplitude(applicationContext, "onboard_pilih_factor")
            // This checks the boolean values of "home" and "mood", not just whether they are
            // present, so an extra set to false still shows the indicator.
            if(intent.getBooleanExtra("home", false) || intent.getBooleanExtra("mood", false)){
                binding.ivIndicator.visibility = View.GONE
            }
        }
        initUI()
    }

    private fun initUI() {
        // The header wording depends on the stored "is_member" flag, which defaults to false.
        val isMember = Prefs.getBoolean("is_member", false)
        if (isMember) {
            binding.tvHeader.text = "Menurut kamu, emosi tersebut datang dari mana?"
        } else {
            binding.tvHeader.text = "Menurut Anda, emosi tersebut datang dari mana?"
        }
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_next -> {
                // Does nothing when no factor is selected, whatever the button's background shows.
                if (factorArr.size != 0) {
                    val selectedArrayList = arrayListOf<Int>()
                    for (z in 0 until factorArr.size) {
                        // Factors named "Lainnya" are left out of the id list sent to the
                        // presenter.
                        if(factorArr[z].name != "Lainnya"){
                            selectedArrayList.add(factorArr[z].id)
                        }
                    }
                    // Drops repeated ids but keeps first-seen order, so the ids [3, 5, 3] become
                    // [3, 5]. Repeats can occur because the "data" restore path adds a factor for
                    // every entry that matches it.
                    val returnList = ArrayList<Int>()
                    selectedArrayList.forEach { number ->
                        var isFind = false
                        returnList.forEach { finder ->
                            if (number == finder) {
                                isFind = true
                            }
                        }
                        if (!isFind) {
                            returnList.add(number)
                        }
                    }

                    val emoticon = intent.getStringExtra("emoticon").toString()
                    // The emotion ids come from the intent unchanged, so the caller must supply
                    // "list_emosi".
                    val selectedEmotions = intent.getIntegerArrayListExtra("list_emosi") as ArrayList<Int>
                    onboardingPresenter.postSave(
                        emoticon,
                        selectedEmotions,
                        returnList
                    )
                }
            }
        }

    }

    private fun cekMood() {
        // Gives the next button its disabled look when nothing is selected; this is only a
        // background change, and the button stays clickable.
        if (factorArr.size == 0) {
            binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_disable)
        } else {
            binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_secondary)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1 is OnboardingProcessActivity, started from gotoStatistic; its "wantMain" flag
        // is passed on to this activity's caller.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                if (data.hasExtra("wantMain")) {
                    val returnInt = Intent()
                    returnInt.putExtra("wantMain", true)
                    setResult(Activity.RESULT_OK, returnInt)
                    finish()
                }
            }
        }
        // Request 99 is MoodTrackerActivity. Each matching flag sets a result and calls finish, so
        // if more than one flag is present, the last setResult call (journal, then journey, then
        // mood order) decides what the caller gets.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                if (data.hasExtra("wantMood")) {
                    val returnInt = Intent()
                    returnInt.putExtra("wantMood", true)
                    // The meditation fields are copied only when "meditasiId" is present;
                    // "categoryId" and "source" go with it and may be null.
                    if (data.hasExtra("meditasiId")) {
                        returnInt.putExtra("meditasiId", data.getStringExtra("meditasiId"))
                        returnInt.putExtra("categoryId", data.getStringExtra("categoryId"))
                        returnInt.putExtra("source", data.getStringExtra("source"))
                    }
                    setResult(Activity.RESULT_OK, returnInt)
                    finish()
                }
                if (data.hasExtra("wantJourney")) {
                    val returnInt = Intent()
                    returnInt.putExtra("wantJourney", true)
                    returnInt.putExtra("wantShowDone", true)
                    setResult(Activity.RESULT_OK, returnInt)
                    finish()
                }
                if (data.hasExtra("wantJournal")) {
                    val returnInt = Intent()
                    returnInt.putExtra("wantJournal", true)
                    returnInt.putExtra("id", data.getStringExtra("id"))
                    returnInt.putExtra("categoryId", data.getStringExtra("categoryId"))
                    setResult(Activity.RESULT_OK, returnInt)
                    finish()

                }
            }
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun showProgressDialog(isShow: Boolean) {
        if (isShow) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun setupFactorAll(data: List<MoodFactor.DataResult>, page: Int) {
        if (data.isNotEmpty()) {
            for (dataFactor in data) {
                factorList.add(dataFactor)
            }
            // A selection saved by onBackPressed takes priority over the intent's "data" extra.
            // The whole factorList is scanned again for each page, and the find on factorArr keeps
            // factors from being added twice.
            if (GlobalVar.getInstance().faktorTemp.size > 0) {
                val faktorTemp = GlobalVar.getInstance().faktorTemp
                for (dataFactor in factorList) {
                    val factor = faktorTemp.find {
                        it.id == dataFactor.id
                    }
                    if (factor != null) {
                        val faktorLocal = factorArr.find {
                            it.id == dataFactor.id
                        }
                        if (faktorLocal == null) {
                            factorArr.add(dataFactor)
                            if(Helper.isLog()){
                                Log.e("tag", "========= noted: faktor temp ${dataFactor.name}")
                            }
                        }
                    }
                }
                cekMood()
            } else if (intent.extras!!.getParcelable<Parcelable>("data") != null) {
                // The extra is cast to MoodEntries.Data, and each of its factor ids is matched
                // against this page's factors only.
                val factors = intent.extras!!.getParcelable<Parcelable>("data") as MoodEntries.Data
                // This branch runs again for the second page and scans only that page's factors.
                for (faktor in factors.factors) {
                    for (dataFactor in data) {
                        if (dataFactor.id == faktor.factorId) {
                            factorArr.add(dataFactor)
                        }
                    }
                }
                cekMood()
            }
            // Runs for every non-empty page, so the pill layout is rebuilt from the full
            // factorList once both pages have arrived.
            pageFactor()
        }
    }

    private fun pageFactor() {
        // Clears the pills drawn for the previous page; without this, earlier factors would appear
        // twice.
        binding.flLayoutFactor.removeAllViews()

        for (data in factorList) {
            val rl = RadioButton(applicationContext)
            rl.text = data.name
            // A transparent drawable hides the radio circle, so only the pill background and text
            // show.
            rl.setButtonDrawable(resources.getDrawable(R.color.transparent))
            rl.background = resources.getDrawable(R.drawable.bg_radio_emotional)
            rl.setTextColor(resources.getColor(R.color.neutral_level3))
            // The single-argument setTextAppearance exists only from API 23, so older devices use
            // the context overload.
            if (Build.VERSION.SDK_INT < 23) {
                rl.setTextAppearance(applicationContext, R.style.TextViewVerySmallOpenSemiBold)
            } else {
                rl.setTextAppearance(R.style.TextViewVerySmallOpenSemiBold)
            }

            val pm = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            pm.setMargins(
                0,
                0,
                resources.getDimension(R.dimen.margin_very_small).toInt(),
                resources.getDimension(R.dimen.margin_very_small).toInt()
            )
            rl.layoutParams = pm
            rl.setPadding(
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt(),
                resources.getDimension(R.dimen.margin_small).toInt()
            )
            rl.setOnClickListener {
                // isSelected, not isChecked, records the toggle state. The contains check stops a
                // pre-selected factor from being added again, and it also means the analytics
                // event is sent only when a factor is newly added.
                if (!rl.isSelected) {
                    if (!factorArr.contains(data)) {
                        factorArr.add(data)

                        if(intent.hasExtra("source")){
                            // The factor name is lower-cased and spaces become underscores; for
                            // example "Work Stress" is sent as "work_stress". The intent "source"
                            // is added when present.
                            Helper.sendAmplitude(applicationContext, "click_factor_pills","factor", "source", data.name.toString().lowercase(Locale.getDefault()).replace(" ", "_"), intent.getStringExtra("source").toString())
                        }
                        else{
                            Helper.sendAmplitude(applicationContext, "click_factor_pills","factor",  data.name.toString().lowercase(Locale.getDefault()).replace(" ", "_"))
                        }
                    }
                    rl.isChecked = true
                    rl.isSelected = true
                } else {
                    // Removes the first entry equal to data, so if a factor appears twice, one
                    // copy stays in factorArr.
                    factorArr.remove(data)
                    rl.isChecked = false
                    rl.isSelected = false
                }
                // Same rule as cekMood, applied after each tap.
                if (factorArr.size == 0) {
                    binding.btnNext.background =
                        resources.getDrawable(R.drawable.bg_button_disable)
                } else {
                    binding.btnNext.background =
                        resources.getDrawable(R.drawable.bg_button_secondary)
                }
            }
            // The listener is set before the pre-selection click below, so restored pills get the
            // checked colours too.
            rl.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    rl.setTextColor(resources.getColor(R.color.colorWhite))
                    rl.background = resources.getDrawable(R.drawable.bg_button_primary)
                } else {
                    rl.setTextColor(resources.getColor(R.color.neutral_level3))
                    rl.background = resources.getDrawable(R.drawable.bg_button_outline)
                }
            }
            // The tag is the factor id offset by 1000; for example, id 7 gets tag 1007.
            rl.tag = data.id + 1000
            binding.flLayoutFactor.addView(rl)
            // Simulates a tap on pills whose factor is already in factorArr, so they appear
            // selected without being added again.
            if (factorArr.contains(data)) {
                rl.performClick()
            }
        }
    }

    override fun setupMoodAll(data: List<Mood>, page: Int) {

    }

    override fun gotoStatistic() {
        // New entries from home, journey or mood go to MoodTrackerActivity; other new entries go
        // to OnboardingProcessActivity. Entries that arrived with "data" just return "wantRefresh"
        // and finish.
        if (isNew) {
            if (intent.hasExtra("home") || intent.hasExtra("journey") || intent.hasExtra("mood")) {
                if (intent.hasExtra("idDetail")) {
                    // Both non-null assertions throw if "idDetail" is present but holds no string.
                    val id = intent.extras!!.getString("idDetail")!!
                    onboardingPresenter.postJourney(id)
                }

                Helper.sendAmplitude(applicationContext, "view_entries","source", "view_factor")
                Helper.sendAmplitude(applicationContext, "success_save_mood")
                if(Helper.isLog()){
                    Log.e("tag", "================== noted: send event success_save_mood")
                }
                // Sets "is_show_rating" to true before the mood tracker opens.
                Prefs.putBoolean("is_show_rating", true)

                // This local intent shadows the activity's intent, so this.intent is needed to
                // read the incoming extras.
                val intent = Intent(applicationContext, MoodTrackerActivity::class.java)
                if (this.intent.hasExtra("journey")) {
                    intent.putExtra("journey", true)
                }
                startActivityForResult(intent, 99)
            } else {
                // OnboardingProcessActivity receives the selected factor names, including
                // "Lainnya", rather than ids.
                val listFactor = arrayListOf<String>()
                for (faktor in factorArr) {
                    listFactor.add(faktor.name)
                }

                val send = Intent(applicationContext, OnboardingProcessActivity::class.java)
                send.putExtra("emoticon", intent.getStringExtra("emoticon"))
                send.putExtra("string_emosi", intent.getStringArrayListExtra("string_emosi"))
                send.putExtra("string_faktor", listFactor)
                startActivityForResult(send, 1)
            }
        } else {
            val send = Intent()
            send.putExtra("wantRefresh", true)
            setResult(Activity.RESULT_OK, send)
            finish()
        }
    }

    override fun onBackPressed() {
        // keep the current selection so it can be restored later
        GlobalVar.getInstance().faktorTemp = arrayListOf()
        // Copies factorArr so the global list does not share the same list object as this
        // activity's selection.
        val temp = arrayListOf<MoodFactor.DataResult>()
        temp.addAll(factorArr)
        for(item in temp){
            if(Helper.isLog()){
                Log.e("tag", "========= noted: faktor temp save ${item.name}")
            }
        }
        // setupFactorAll reads this list the next time this screen loads, so the selection
        // survives going back.
        GlobalVar.getInstance().faktorTemp.addAll(temp)
        super.onBackPressed()
    }

    /**
     * Sets the enabled state on the view and, recursing through ViewGroups, on every descendant.
     */
    fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (idx in 0 until view.childCount) {
                enableDisableView(view.getChildAt(idx), enabled)
            }
        }
    }
}
