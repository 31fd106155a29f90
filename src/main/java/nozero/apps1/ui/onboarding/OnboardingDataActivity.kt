/*
 * Collects the onboarding profile (gender, birth date, country, dial code and, for Indonesia, a
 * city) through bottom sheets, then submits it through OnboardingDataPresenter. Each sheet writes
 * its choice into the bound EditTexts and calls checkNext, which only restyles the next button,
 * while onClick on btn_next repeats the same checks before posting. Country and city lists are
 * paged: the presenter calls setupCountry and setupCity, which append each page to the activity's
 * lists and rebind the adapters, and scroll listeners request the next page. When the presenter
 * reports success through setupProfile, the mood screen is started for result, and a "wantMain"
 * result is passed back to this screen's caller.
 */
package nozero.apps1.ui.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pixplicity.easyprefs.library.Prefs

import java.util.Calendar
import java.util.Date

import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.profil.UpdateFoto
import nozero.apps1.databinding.ActivityOnboardingDataBinding
import nozero.apps1.ui.onboarding.adapter.CityAdapter
import nozero.apps1.ui.onboarding.adapter.CountryAdapter
import nozero.apps1.utils.Helper
import nozero.apps1.utils.hideKeyboard

/**
 * Serves as the presenter's view and as the click callback for both list adapters, so the
 * presenter and the adapters all call back into this same instance.
 */
class OnboardingDataActivity : BaseActivity(), View.OnClickListener, OnboardingDataContract.View, CityAdapter.OnclickCity,
        CountryAdapter.Onclick {
    private lateinit var binding: ActivityOnboardingDataBinding
    private lateinit var onboardingPresenter: OnboardingDataPresenter

    /**
     * Holds the chosen birth date. Only the birth date sheet's save button sets it, and it is read
     * for the age check and the posted date. Before any choice it holds the time the activity was
     * created.
     */
    private val calendarBirthDate: Calendar = Calendar.getInstance()

    // Gender
    private var genderValue: String = ""

    // Country
    private lateinit var bottomSheetCountry: BottomSheetDialog
    /**
     * Full adapter item of the chosen country, with fields joined by ";;;": the name first, the
     * dial code second when present, and a third field that the city search sends to getCity.
     */
    private var selectedCountry = ""
    /**
     * Item whose second field fills etCountryCode. Picking a country that has a code also sets it,
     * so the two stay in step until a code is picked on its own.
     */
    private var selectedCountryCode = ""
    /**
     * Every loaded page of the unfiltered country list, appended in arrival order and never
     * cleared, so a reopened sheet shows all pages loaded so far.
     */
    private val allCountryList: ArrayList<String> = arrayListOf()
    /**
     * Pages for the current search text; cleared whenever a new search starts at page 1.
     */
    private val findCountryList: ArrayList<String> = arrayListOf()
    /**
     * Page counters start at 1 because onMain requests page 1 and the scroll listener increments
     * before each request.
     */
    private var pageAllCountry: Int = 1
    private var pageFindCountry: Int = 1
    private lateinit var countryAdapter: CountryAdapter
    private lateinit var viewBottomSheetCountry: View
    private lateinit var scrollListenerCountry: RecyclerView.OnScrollListener
    private lateinit var verticalLayoutManagerCountry: LinearLayoutManager
    /**
     * Used by the country scroll listener. It is valid only after showBottomSheetCountry has built
     * the layout manager.
     */
    private fun getLastVisibleItemPositionCountry(): Int {
        return verticalLayoutManagerCountry.findLastVisibleItemPosition()
    }

    // City
    private lateinit var bottomSheetCity: BottomSheetDialog
    /**
     * Accumulated city results for the current search. They are kept between openings of the city
     * sheet, together with searchCity, so a reopened sheet shows the previous search.
     */
    private val cityList: ArrayList<String> = arrayListOf()
    private var pageCity: Int = 1
    private lateinit var cityAdapter: CityAdapter
    private lateinit var viewBottomSheetCity: View
    private lateinit var scrollListenerCity: RecyclerView.OnScrollListener
    private lateinit var verticalLayoutManagerCity: LinearLayoutManager
    /**
     * Last text typed in the city search box, restored into the box when the sheet opens again.
     */
    private var searchCity = ""
    private fun getLastVisibleItemPositionCity(): Int {
        return verticalLayoutManagerCity.findLastVisibleItemPosition()
    }

    /**
     * Builds the screen and starts loading page 1 of the unfiltered country list at once, so the
     * list is usually filled before the country sheet is first opened. The result arrives in
     * setupCountry.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // personal data is entered.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        Helper.setStatusBar(this@OnboardingDataActivity, resources.getColor(R.color.colorWhite))

        onboardingPresenter = OnboardingDataPresenter(applicationContext, this, this@OnboardingDataActivity)
        onboardingPresenter.getCountry(null, pageAllCountry)

        Helper.sendAmplitude(applicationContext, "onboarding_data")
        hideKeyboard(this@OnboardingDataActivity)

        setOnClick()
    }

    /**
     * Both the row container and its EditText go to the same handler, so a tap on either opens the
     * same sheet; onClick treats each pair as one case.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.llGender.setOnClickListener(this)
        binding.etGender.setOnClickListener(this)
        binding.llBirthDate.setOnClickListener(this)
        binding.etBirthDate.setOnClickListener(this)
        binding.llCountry.setOnClickListener(this)
        binding.etCountry.setOnClickListener(this)
        binding.llCountryCode.setOnClickListener(this)
        binding.etCountryCode.setOnClickListener(this)
        binding.llCity.setOnClickListener(this)
        binding.etCity.setOnClickListener(this)
    }

    /**
     * Routes taps on the form. The sheet openers receive either the current gender label or a type
     * string that decides which field the country sheet fills.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.btn_back -> { onBackPressed() }
            ViewIds.ll_gender, ViewIds.et_gender -> { showBottomSheetGender(binding.etGender.text.toString()) }
            ViewIds.ll_birth_date, ViewIds.et_birth_date -> { showBottomSheetBirthDate() }
            ViewIds.ll_country, ViewIds.et_country -> { showBottomSheetCountry("country") }
            ViewIds.ll_country_code, ViewIds.et_country_code -> { showBottomSheetCountry("country_code") }
            ViewIds.ll_city, ViewIds.et_city -> { showBottomSheetCity() }
            // Validation runs as nested checks in the same order as checkNext. Any failed check
            // returns silently with no message; only the age check shows a toast.
            ViewIds.btn_next -> {
                if (binding.etGender.text.isNotEmpty()) {
                    if (binding.etBirthDate.text.isNotEmpty()) {
                        if (binding.etCountry.text.isNotEmpty()) {
                            // The city is required only when the country name is exactly
                            // "Indonesia"; other countries skip it.
                            if (binding.etCountry.text.toString() == "Indonesia") {
                                if (binding.etCity.text.isEmpty()) {
                                    return
                                }
                            }

                            val today = Calendar.getInstance()
                            today.add(Calendar.DAY_OF_MONTH, 0)
                            // Only calendar years are compared, so month and day play no part: a
                            // birth year 13 years before the current year passes even if the
                            // birthday is still ahead. The accepted range is 13 through 99
                            // inclusive.
                            val age = today.get(Calendar.YEAR) - calendarBirthDate.get(Calendar.YEAR)
                            if (age in 13..99) {
                                // The dial code loses its plus sign and is joined to the trimmed
                                // number with a hyphen. For example, "+62" and " 8123 " give
                                // "62-8123".
                                val phone = binding.etCountryCode.text.toString().replace("+", "") + "-" + binding.etHp.text.toString().trim()
                                // Country and city are sent as one string split by a semicolon:
                                // "Indonesia;" followed by the city, or any other country name
                                // followed by a bare trailing semicolon.
                                val countryName = (if (binding.etCountry.text.toString().trim() == "Indonesia") "${binding.etCountry.text.toString().trim()};${binding.etCity.text}" else "${binding.etCountry.text.toString().trim()};")
                                // The name comes from the launching intent's extras and the email
                                // from Helper.getDecrypt; if either is absent, the non-null
                                // assertions throw. Success comes back through setupProfile.
                                onboardingPresenter.postPhotoProfile(intent.extras!!.getString("name")!!, Helper.getDecrypt("email")!!, phone, countryName,
                                    Helper.getFullDateFromDate3(calendarBirthDate.time)!!, genderValue, false)

                                // These events fire as soon as the post is started, not after it
                                // succeeds. Custom gender text is reported as "tulis" instead of
                                // its value.
                                Helper.sendAmplitude(applicationContext, "pilih_gender", "values", if (genderValue == "male" || genderValue == "female" || genderValue == "") genderValue else "tulis")
                                Helper.sendAmplitude(applicationContext, "pilih_ttl", "status", "success")
                                Helper.sendAmplitude(applicationContext, "pilih_negara", "negara", if (binding.etCountry.text.toString() != "Indonesia") "Luar Negeri"
                                else "Indonesia")
                                if (phone.isNotEmpty()) {
                                    Helper.sendAmplitude(applicationContext, "isi_hp", "values", "phone")
                                } else {
                                    Helper.sendAmplitude(applicationContext, "isi_hp", "values", "empty")
                                }
                            } else {
                                Helper.sendAmplitude(applicationContext, "pilih_ttl", "status", "failed")
                                Helper.showToast(applicationContext, "Usiamu sekarang belum diperbolehkan untuk menggunakan aplikasi ini")
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    private fun showBottomSheetGender(gender: String) {
        // Local selection. It reaches etGender and genderValue only on save, so dismissing the
        // sheet leaves the form unchanged.
        var chooseGender = ""
        val dialog = BottomSheetDialog(this@OnboardingDataActivity, R.style.BaseBottomSheetDialog)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_gender, null)
        dialog.setCancelable(true)
        val btnSave: Button? = view.findViewById(ViewIds.btn_save)
        val btnBack: Button? = view.findViewById(ViewIds.btn_back)
        val llGenderMale: LinearLayout? = view.findViewById(ViewIds.ll_gender_male)
        val ivRadioMale: ImageView? = view.findViewById(ViewIds.iv_radio_gender_male)
        val llGenderFemale: LinearLayout? = view.findViewById(ViewIds.ll_gender_female)
        val ivRadioFemale: ImageView? = view.findViewById(ViewIds.iv_radio_gender_female)
        val llGenderNone: LinearLayout? = view.findViewById(ViewIds.ll_gender_none)
        val ivRadioNone: ImageView? = view.findViewById(ViewIds.iv_radio_gender_none)
        val llGenderCustom: LinearLayout? = view.findViewById(ViewIds.ll_gender_custom)
        val ivRadioCustom: ImageView? = view.findViewById(ViewIds.iv_radio_gender_custom)
        val tvGenderCustom: TextView? = view.findViewById(ViewIds.tv_gender_custom)
        val etGenderCustom: EditText? = view.findViewById(ViewIds.et_gender_custom)
        if (gender != "") {
            chooseGender = gender
            when (gender) {
                "Laki-laki" -> { ivRadioMale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked)) }
                "Perempuan" -> { ivRadioFemale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked)) }
                "Tidak ingin menyebutkan" -> { ivRadioNone?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked)) }
                else -> {
                    ivRadioCustom?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked))
                    tvGenderCustom?.visibility = View.GONE
                    etGenderCustom?.visibility = View.VISIBLE
                    etGenderCustom?.setText(gender)
                }
            }
        }

        // Each row checks its own radio icon and unchecks the other three, so exactly one is
        // checked after any tap. The fixed rows also hide and empty the custom text box.
        llGenderMale?.setOnClickListener {
            chooseGender = "Laki-laki"
            ivRadioMale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked))
            ivRadioFemale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioNone?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioCustom?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            tvGenderCustom?.visibility = View.VISIBLE
            etGenderCustom?.visibility = View.GONE
            etGenderCustom?.setText("")
        }
        llGenderFemale?.setOnClickListener {
            chooseGender = "Perempuan"
            ivRadioMale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioFemale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked))
            ivRadioNone?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioCustom?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            tvGenderCustom?.visibility = View.VISIBLE
            etGenderCustom?.visibility = View.GONE
            etGenderCustom?.setText("")
        }
        llGenderNone?.setOnClickListener {
            chooseGender = "Tidak ingin menyebutkan"
            ivRadioMale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioFemale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioNone?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked))
            ivRadioCustom?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            tvGenderCustom?.visibility = View.VISIBLE
            etGenderCustom?.visibility = View.GONE
            etGenderCustom?.setText("")
        }
        llGenderCustom?.setOnClickListener {
            // "Custom!" is a marker meaning the text box holds the value. Unlike the fixed rows,
            // this row keeps any text already typed.
            chooseGender = "Custom!"
            ivRadioMale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioFemale?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioNone?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_unchecked))
            ivRadioCustom?.setImageDrawable(resources.getDrawable(R.drawable.ic_radio_checked))
            tvGenderCustom?.visibility = View.GONE
            etGenderCustom?.visibility = View.VISIBLE
        }

        btnSave?.setOnClickListener {
            // An empty custom text keeps the sheet open and shows a toast. Every other choice is
            // copied into etGender and closes the sheet; with nothing selected, an empty label is
            // written, which leaves the next button styled as disabled.
            if (chooseGender == "Custom!") {
                if (etGenderCustom?.text.toString() != "") {
                    binding.etGender.setText(etGenderCustom?.text.toString())
                    dialog.dismiss()
                    checkNext()
                } else {
                    Helper.showToast(this@OnboardingDataActivity, "Gender tidak boleh kosong!")
                }
            } else {
                binding.etGender.setText(chooseGender)
                dialog.dismiss()
                checkNext()
            }
            // The fixed labels map to "male", "female" or an empty string. A custom choice uses
            // the typed text.
            when (chooseGender) {
                "Laki-laki" -> { genderValue = "male" }
                "Perempuan" -> { genderValue = "female" }
                "Tidak ingin menyebutkan" -> { genderValue = "" }
                else -> genderValue = if (chooseGender == "Custom!") etGenderCustom?.text.toString() else chooseGender }
        }
        btnBack?.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.show()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    private fun showBottomSheetBirthDate() {
        val dialog = BottomSheetDialog(this@OnboardingDataActivity, R.style.BaseBottomSheetDialog)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_birth_date, null)
        dialog.setCancelable(true)
        val btnSave: Button? = view.findViewById(ViewIds.btn_save)
        val btnBack: Button? = view.findViewById(ViewIds.btn_back)
        val picker: DatePicker? = view.findViewById(ViewIds.date_picker_birth_date)

        if (binding.etBirthDate.text.toString() != "") {
            picker?.init(calendarBirthDate.get(Calendar.YEAR), calendarBirthDate.get(Calendar.MONTH), calendarBirthDate.get(Calendar.DATE), null)
        } else {
            picker?.init(1990, 0, 1, null)
        }
        // Future dates cannot be picked, because maxDate is the current time.
        picker?.maxDate = Date().time

        btnSave?.setOnClickListener {
            // DatePicker months are zero-based, like Calendar months, so the month index passes
            // straight into calendarBirthDate and into the array_bulan lookup for the displayed
            // name.
            calendarBirthDate.set(picker!!.year, picker.month, picker.dayOfMonth)
            binding.etBirthDate.setText("${picker.dayOfMonth} ${resources.getStringArray(R.array.array_bulan)[picker.month]} ${picker.year}")
            dialog.dismiss()
            checkNext()
        }
        btnBack?.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.show()
    }

    @SuppressLint("InflateParams")
    private fun showBottomSheetCountry(type: String) {
        bottomSheetCountry = BottomSheetDialog(this@OnboardingDataActivity, R.style.BaseBottomSheetDialog)
        viewBottomSheetCountry = layoutInflater.inflate(R.layout.bottom_sheet_country, null)
        bottomSheetCountry.setCancelable(true)
        val rvCountry: RecyclerView? = viewBottomSheetCountry.findViewById(ViewIds.rv_country)
        val etSearchCountry: EditText? = viewBottomSheetCountry.findViewById(ViewIds.et_search_country)
        val ivClear: ImageView? = viewBottomSheetCountry.findViewById(ViewIds.iv_clear_search_country)

        countryAdapter = CountryAdapter(applicationContext, this)
        countryAdapter.type = type
        verticalLayoutManagerCountry = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        rvCountry?.layoutManager = verticalLayoutManagerCountry
        try {
            // The sheet opens with the unfiltered list loaded so far, highlights the current
            // choice and scrolls to one row above it. indexOf gives -1 when nothing matches, and
            // any index error is swallowed so the sheet still opens.
            countryAdapter.setItems(allCountryList)
            countryAdapter.selectedIndex = allCountryList.indexOf(if (type == "country") { selectedCountry } else { selectedCountryCode })
            rvCountry?.adapter = countryAdapter
            countryAdapter.notifyDataSetChanged()
            rvCountry?.scrollToPosition(allCountryList.indexOf(if (type == "country") { selectedCountry } else { selectedCountryCode }) - 1)
        } catch (e: IndexOutOfBoundsException) {
        }

        // Clearing the search resets it to page 1 and requests that page with an empty query.
        ivClear?.setOnClickListener {
            etSearchCountry?.setText("")
            findCountryList.clear()
            pageFindCountry = 1
            onboardingPresenter.getCountry("", pageFindCountry)
        }
        etSearchCountry?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Removing the listener before adding it keeps it registered only once. This also
                // re-attaches it after setupCountry removed it on an empty page.
                rvCountry?.removeOnScrollListener(scrollListenerCountry)
                rvCountry?.addOnScrollListener(scrollListenerCountry)
                // The check runs 500 ms after the change and reads the text at that moment. Empty
                // text reloads page 1 with an empty query, two or more characters start a search
                // from page 1, and a single character only shows a toast.
                Handler().postDelayed({
                    when {
                        s.toString().trim().isEmpty() -> {
                            findCountryList.clear()
                            pageFindCountry = 1
                            onboardingPresenter.getCountry("", pageFindCountry)
                        }
                        s.toString().trim().length > 1 -> {
                            findCountryList.clear()
                            pageFindCountry = 1
                            onboardingPresenter.getCountry(etSearchCountry.text.toString().trim(), pageFindCountry)
                        }
                        s.toString().trim().length < 2 -> {
                            Helper.showToast(applicationContext, "Minimal 2 huruf")
                        }
                    }
                }, 500)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (etSearchCountry.text.toString().trim().isEmpty()) {
                    ivClear?.visibility = View.INVISIBLE
                } else {
                    ivClear?.visibility = View.VISIBLE
                }
            }
        })
        // The GO action only hides the keyboard, because the text watcher already drives the
        // search.
        etSearchCountry?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(this@OnboardingDataActivity)
                return@setOnEditorActionListener true
            }
            false
        }

        // Requests the next page when a scroll state change finds the last item visible. For
        // example, with 20 items and the last visible position at 19, lastItem is 20 and the next
        // page is requested. An empty search box advances the unfiltered pages; otherwise the
        // search pages advance.
        scrollListenerCountry = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                val lastItem = getLastVisibleItemPositionCountry() + 1
                if (totalItemCount == lastItem) {
                    if (etSearchCountry?.text.toString().trim().isEmpty()) {
                        pageAllCountry += 1
                        onboardingPresenter.getCountry(null, pageAllCountry)
                    } else {
                        pageFindCountry += 1
                        onboardingPresenter.getCountry(etSearchCountry?.text.toString().trim(), pageFindCountry)
                    }
                }
            }
        }
        rvCountry?.addOnScrollListener(scrollListenerCountry)

        bottomSheetCountry.setContentView(viewBottomSheetCountry)
        bottomSheetCountry.show()
    }

    @SuppressLint("InflateParams")
    private fun showBottomSheetCity() {
        bottomSheetCity = BottomSheetDialog(this@OnboardingDataActivity, R.style.BaseBottomSheetDialog)
        viewBottomSheetCity = layoutInflater.inflate(R.layout.bottom_sheet_city, null)
        bottomSheetCity.setCancelable(true)
        val rvCity: RecyclerView? = viewBottomSheetCity.findViewById(ViewIds.rv_city)
        val etSearchCity: EditText? = viewBottomSheetCity.findViewById(ViewIds.et_search_city)
        val ivClear: ImageView? = viewBottomSheetCity.findViewById(ViewIds.iv_clear_search_city)
        val tvInitCity: TextView? = viewBottomSheetCity.findViewById(ViewIds.tv_init_city)
        val llInitCity: LinearLayout? = viewBottomSheetCity.findViewById(ViewIds.ll_init_city)
        val llNoDataCity: LinearLayout? = viewBottomSheetCity.findViewById(ViewIds.ll_no_data_city)

        // The saved search text is set before the text watcher is attached, so restoring it does
        // not start a new search.
        if (searchCity != "") {
            etSearchCity?.setText(searchCity)
            ivClear?.visibility = View.VISIBLE
        }

        // The span only restyles part of the notice: bold, in a set color and without an
        // underline. Its onClick does nothing.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = resources.getColor(R.color.neutral_level2)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }
        val spannableString = SpannableString("Data ini kami gunakan sebagai informasi lokasi persebaran user Serin, dan kami jamin keamanannya")
        // The indices are character offsets into the fixed notice text. If the text changes, the
        // offsets must change too, or setSpan throws when they run past the end.
        spannableString.setSpan(clickableSpan, 30, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInitCity?.text = spannableString
        TextViewCompat.setTextAppearance(tvInitCity!!, R.style.TextViewSmallOpenRegular)

        cityAdapter = CityAdapter(applicationContext, this)
        // The adapter receives a sorted copy, so cityList itself keeps arrival order.
        cityAdapter.setItems(cityList.sorted())
        verticalLayoutManagerCity = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        rvCity?.layoutManager = verticalLayoutManagerCity
        rvCity?.adapter = cityAdapter

        // Clearing drops the saved search and its results, and shows the initial notice again in
        // place of the list.
        ivClear?.setOnClickListener {
            searchCity = ""
            etSearchCity?.setText("")
            pageCity = 1
            cityList.clear()
            llInitCity?.visibility = View.VISIBLE
            llNoDataCity?.visibility = View.GONE
            rvCity?.visibility = View.GONE
        }
        // The initial notice shows when no results are stored; otherwise the previous results
        // show.
        if (cityList.size == 0) {
            llInitCity?.visibility = View.VISIBLE
        } else {
            rvCity?.visibility = View.VISIBLE
        }
        etSearchCity?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                rvCity?.removeOnScrollListener(scrollListenerCity)
                rvCity?.addOnScrollListener(scrollListenerCity)
                // Runs 500 ms after the change. Empty text resets the list and page without a
                // request, three or more characters start a search from page 1, and one or two
                // characters show a toast.
                Handler().postDelayed({
                    when {
                        s.toString().trim().isEmpty() -> {
                            cityList.clear()
                            pageCity = 1
                        }
                        s.toString().trim().length > 2 -> {
                            cityList.clear()
                            pageCity = 1
                            onboardingPresenter.getCity(etSearchCity.text.toString().trim(), pageCity, selectedCountry.split(";;;")[2])
                        }
                        s.toString().trim().isNotEmpty() && s.toString().trim().length < 3 -> {
                            Helper.showToast(applicationContext, "Minimal 3 huruf")
                        }
                    }
                }, 500)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // searchCity follows every change, so the text is kept even if the sheet is
                // dismissed without a city being picked.
                searchCity = s.toString()
                if (etSearchCity.text.toString().trim().isEmpty()) {
                    ivClear?.visibility = View.INVISIBLE
                } else {
                    ivClear?.visibility = View.VISIBLE
                }
            }
        })
        etSearchCity?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(this@OnboardingDataActivity)
                return@setOnEditorActionListener true
            }
            false
        }

        // Uses the same end-of-list paging as the country list, always with the current search
        // text and the country's third field.
        scrollListenerCity = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                val lastItem = getLastVisibleItemPositionCity() + 1
                if (totalItemCount == lastItem) {
                    pageCity += 1
                    onboardingPresenter.getCity(etSearchCity?.text.toString().trim(), pageCity, selectedCountry.split(";;;")[2])
                }
            }
        }
        rvCity?.addOnScrollListener(scrollListenerCity)

        bottomSheetCity.setContentView(viewBottomSheetCity)
        bottomSheetCity.show()
    }

    /**
     * Request code 1 belongs to the mood screen started in setupProfile. When that screen returns
     * OK with a "wantMain" extra, this screen passes the flag to its own caller and finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.extras != null) {
                        if (data.hasExtra("wantMain")) {
                            val intent = Intent()
                            intent.putExtra("wantMain", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun showInternetDialog() { showConnectionFailedDialog() }

    override fun showProgressDialog(show: Boolean) {
        if (show) { showDialog() } else { hideDialog() }
    }
    override fun verifWa() {
    }
    @SuppressLint("SetTextI18n")
    override fun setupCountry(list: ArrayList<String>, isCari: Boolean) {
        try {
            if (Helper.isLog()) { Log.e("tag", "========= noted: list negara $list") }
            // A first search page replaces older search results; later pages are appended.
            if (isCari && pageFindCountry == 1) { findCountryList.clear() }
            for (q in list) { if (isCari) { findCountryList.add(q) } else { allCountryList.add(q) } }
            if (::countryAdapter.isInitialized) { countryAdapter.setItems(if (isCari) findCountryList.sorted() else allCountryList); countryAdapter.notifyDataSetChanged() }

            val size = if (isCari) findCountryList.size else allCountryList.size
            // The page requested from onMain arrives before any sheet exists. The list above is
            // still filled, then reading viewBottomSheetCountry throws
            // UninitializedPropertyAccessException, which the catch ignores.
            val rvCountry: RecyclerView? = viewBottomSheetCountry.findViewById(ViewIds.rv_country)
            val llNoDataCountry: LinearLayout? = viewBottomSheetCountry.findViewById(ViewIds.ll_no_data_country)
            // The empty-state view shows whenever the list on display has no items.
            if (size == 0) {
                rvCountry?.visibility = View.GONE
                llNoDataCountry?.visibility = View.VISIBLE
            } else {
                rvCountry?.visibility = View.VISIBLE
                llNoDataCountry?.visibility = View.GONE
            }
            // An empty page is taken as the end of the data, so infinite scrolling stops until the
            // search text changes or the sheet is rebuilt with a new listener.
            if (list.size == 0) { rvCountry?.removeOnScrollListener(scrollListenerCountry) }
        } catch (e: IndexOutOfBoundsException) {
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    /**
     * Works like setupCountry for cities: page 1 replaces cityList, later pages are appended, and
     * the sorted list is rebound. The initial notice is hidden as soon as any response arrives.
     */
    override fun setupCity(arr: ArrayList<String>) {
        try {
            if (pageCity == 1) {
                cityList.clear()
            }
            for (q in arr) { cityList.add(q) }
            if (::cityAdapter.isInitialized) { cityAdapter.setItems(cityList.sorted()); cityAdapter.notifyDataSetChanged() }

            val rvCity: RecyclerView? = viewBottomSheetCity.findViewById(ViewIds.rv_city)
            val llNoDataCity: LinearLayout? = viewBottomSheetCity.findViewById(ViewIds.ll_no_data_city)
            val llInitCity: LinearLayout? = viewBottomSheetCity.findViewById(ViewIds.ll_init_city)
            llInitCity?.visibility = View.GONE
            if (cityList.size == 0) {
                rvCity?.visibility = View.GONE
                llNoDataCity?.visibility = View.VISIBLE
            } else {
                rvCity?.visibility = View.VISIBLE
                llNoDataCity?.visibility = View.GONE
            }
            // An empty page stops further paging until the search text changes.
            if (arr.size == 0) { rvCity?.removeOnScrollListener(scrollListenerCity) }
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * When a city request fails, the stored results are dropped and the empty-state view is shown
     * in place of the list.
     */
    override fun errorCity() {
        val rvCity: RecyclerView? = viewBottomSheetCity.findViewById(ViewIds.rv_city)
        val llNoDataCity: LinearLayout? = viewBottomSheetCity.findViewById(ViewIds.ll_no_data_city)
        cityList.clear()
        rvCity?.visibility = View.GONE
        llNoDataCity?.visibility = View.VISIBLE
    }

    /**
     * Only restyles btn_next to show whether the form is complete; it does not disable the button,
     * and onClick repeats these checks on each tap. Every sheet calls it after saving a value.
     */
    private fun checkNext() {
        if (binding.etGender.text.isNotEmpty()) {
            if (binding.etBirthDate.text.isNotEmpty()) {
                if (binding.etCountry.text.isNotEmpty()) {
                    if (binding.etCountry.text.toString() == "Indonesia") {
                        if (binding.etCity.text.isEmpty()) {
                            binding.btnNext.setBackgroundResource(R.drawable.bg_button_disable)
                            return
                        }
                    }
                    binding.btnNext.setBackgroundResource(R.drawable.bg_button_secondary)
                    return
                }
            }
        }
        binding.btnNext.setBackgroundResource(R.drawable.bg_button_disable)
    }

    /**
     * Success callback for postPhotoProfile. Each returned field is stored with
     * Helper.saveEncrypt, is_first_login is set to false, and the mood screen is started with
     * request code 1, which onActivityResult matches.
     */
    override fun setupProfile(data: UpdateFoto, isVerif: Boolean) {
        Helper.saveEncrypt("user", data.name)
        Helper.saveEncrypt("email", data.email)
        Helper.saveEncrypt("phone", data.phone)
        Helper.saveEncrypt("address", data.address)
        Helper.saveEncrypt("born_day", data.bornDay)
        Helper.saveEncrypt("gender", data.gender)
        Prefs.putBoolean("is_first_login", false)
        startActivityForResult(Intent(applicationContext, OnboardingMoodActivity::class.java), 1)
    }

    @SuppressLint("SetTextI18n")
    override fun OnClickCountry(code: String, type: String, view: View, position: Int) {
        bottomSheetCountry.dismiss()
        if (type == "country") {
            selectedCountry = code
            val list = code.split(";;;")
            binding.etCountry.setText(list[0])
            if (list.size > 1) {
                selectedCountryCode = selectedCountry
                binding.etCountryCode.setText("+${list[1]}")
            }
            // The city row is shown only for Indonesia, in line with the extra city check in
            // onClick and checkNext. Text already in etCity stays there when the country changes.
            binding.lnKota.visibility = View.GONE
            if (list[0] == "Indonesia") {
                binding.lnKota.visibility = View.VISIBLE
            }
            checkNext()
        } else { // country_code
            try {
                selectedCountryCode = code
                countryAdapter.selectedIndex = position + 1
                countryAdapter.notifyDataSetChanged()
                val list = selectedCountryCode.split(";;;")
                if (list.size > 1) { binding.etCountryCode.setText("+${list[1]}") }
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    /**
     * Adapter callback for a tapped city. The posted country string takes its city from etCity,
     * and checkNext re-evaluates the next button now that the city is filled.
     */
    override fun OnClickCity(city: String, view: View) {
        bottomSheetCity.dismiss()
        binding.etCity.setText(city)
        checkNext()
    }
}
