/*
 * Lets the user view and edit their stored profile (name, gender, birth date, phone with dialing
 * code, country and Indonesian city) and posts the edited values through OnboardingDataPresenter.
 * onMain builds the presenter, requests the first page of countries, fills the form from stored
 * values in initProfile and wires the click handlers. The presenter answers through the
 * OnboardingDataContract.View methods here: setupCountry and setupCity append result pages to
 * lists shared with the picker dialogs, setupProfile stores the saved profile, and verifWa opens
 * phone verification. Both pickers page their lists through scroll listeners and page counters,
 * and a search resets the matching list to page 1. cekNext keeps the Next button's tint in step
 * with the required fields, and btn_next checks the age and whether the phone changed before
 * saving, asking for verification when it did.
 */
package nozero.apps1.ui.setting

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.pixplicity.easyprefs.library.Prefs
import java.util.Calendar
import kotlin.UninitializedPropertyAccessException
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.profil.UpdateFoto
import nozero.apps1.databinding.ActivityAkunPersonal2Binding
import nozero.apps1.ui.onboarding.OnboardingDataContract
import nozero.apps1.ui.onboarding.OnboardingDataPresenter
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper
import nozero.apps1.utils.hideKeyboard

/**
 * Acts as its own click listener, presenter view and adapter callback target, so picker taps and
 * server results all arrive as methods of this activity. The dialog-related lateinit views below
 * are assigned only when the matching dialog is first shown.
 */
class AkunPersonalActivity : BaseActivity(), View.OnClickListener, OnboardingDataContract.View,
    NegaraAdapter.Onclick, KotaAdapter.OnclickKota {

    private lateinit var binding: ActivityAkunPersonal2Binding
    private lateinit var akunPersonalPresenter: OnboardingDataPresenter

    /**
     * Value sent to the server: "male", "female", "" for the not-stated option, or free text. The
     * gender field shows a display label instead; the Next handler in onGenderPressed maps one to
     * the other.
     */
    var genderValue = ""
    /**
     * Both dialogs are rebuilt on every opening, so these fields always point at the latest
     * instance, which the adapter callbacks dismiss.
     */
    private lateinit var dialogNegara: Dialog
    private lateinit var dialogKota: Dialog
    /**
     * Created once in onMain and reused by every country dialog, so its items and selected index
     * carry over between openings.
     */
    private lateinit var negaraAdapter: NegaraAdapter
    private lateinit var kotaAdapter: KotaAdapter
    /**
     * Replaced on each dialog opening; the getLastVisibleItemPosition helpers read whichever
     * manager is current.
     */
    private lateinit var horizontalLayoutManagaer: LinearLayoutManager
    private lateinit var horizontalLayoutManagaer2: LinearLayoutManager
    /**
     * Assigned only inside showDialogNegara. setupCountry can run before that (the onMain
     * request), which is why it catches UninitializedPropertyAccessException.
     */
    private lateinit var rvNegara: RecyclerView
    private lateinit var lnNotNegara: LinearLayout
    /**
     * setupCity and errorCity use these and lnInit without a guard, so they rely on showDialogKota
     * having run, which is the only place getCity is called.
     */
    private lateinit var rvKota: RecyclerView
    private lateinit var lnNotKota: LinearLayout

    /**
     * Both hold full adapter entries in the "country;;;dialing code" form, not just the visible
     * name. selectedKode is set by a country tap that carries a code and by any tap in code mode.
     */
    private var selectedNegara: String = ""
    private var selectedKode: String = ""
    /**
     * negaraAllList collects unfiltered pages and only grows; cariList collects search pages and
     * is emptied whenever a new search starts.
     */
    private var negaraAllList = arrayListOf<String>()
    private var cariList = arrayListOf<String>()
    private lateinit var lnInit: LinearLayout
    /**
     * Page counters for the two country lists: pageNegara only increases, while pageCari returns
     * to 1 on every new search or clear.
     */
    private var pageNegara = 1
    private var pageCari = 1
    private lateinit var btnTerapkanKode: Button
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * City results for the current query; cleared before page 1 of each new query, then appended
     * to page by page in setupCity.
     */
    private var kotaList = arrayListOf<String>()
    private var pageKota = 1
    private lateinit var scrollListener2: RecyclerView.OnScrollListener
    /**
     * Debounce for the city search: the pending runnable is removed before a new one is posted, so
     * only the last edit within 500 ms sends a request.
     */
    private val kotaSearchHandler = Handler()
    private var kotaSearchRunnable: Runnable? = null

    /**
     * Used by the country scroll listener to detect that the final row is on screen.
     */
    private fun getLastVisibleItemPosition(): Int {
        return horizontalLayoutManagaer.findLastVisibleItemPosition()
    }

    private fun getLastVisibleItemPosition2(): Int {
        return horizontalLayoutManagaer2.findLastVisibleItemPosition()
    }

    /**
     * The adapter must exist before the first getCountry result arrives, because setupCountry
     * fills the adapter only when it is initialised.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityAkunPersonal2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Prevent screenshots and screen recording of personal data
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        negaraAdapter = NegaraAdapter(applicationContext, this)

        // The activity is passed both as view and as a second argument, matching the presenter's
        // constructor.
        akunPersonalPresenter = OnboardingDataPresenter(applicationContext, this, this)

        // First unfiltered page (null query). Its result fills negaraAllList and the adapter; the
        // later visibility update on rvNegara throws because no dialog exists yet, and
        // setupCountry swallows that.
        akunPersonalPresenter.getCountry(null, pageNegara)

        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = this@AkunPersonalActivity.resources.getColor(R.color.colorBlack3)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }
        val ss = SpannableString("Nomor Ponsel (Opsional)")
        if (ss.indexOf("Nomor Ponsel ") > 0) {
            ss.setSpan(clickableSpan, ss.indexOf("Nomor Ponsel "), ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvNomor.text = ss

        // initProfile runs before setOnClick, so the prefilled values and the initial cekNext
        // state are in place before any handler can fire.
        initProfile()
        setOnClick()
        Helper.logFirebaseEvent(applicationContext, "view_akun_personal", "View Akun Personal")
    }

    /**
     * Fills every field from values read with Helper.getDecrypt under the same keys that
     * setupProfile writes, then sets up the Next button's state.
     */
    private fun initProfile() {
        binding.edtEmail.setText(Helper.getDecrypt("email"))
        binding.edtName.setText(Helper.getDecrypt("user"))
        // Stored "female" and "male" become localized labels, any other non-empty value is shown
        // as typed, and an empty value shows the not-stated label that onGenderPressed recognises.
        // genderValue keeps the raw stored value, so an unchanged gender is re-sent as is.
        if (Helper.getDecrypt("gender") != "") {
            genderValue = "" + Helper.getDecrypt("gender")
            if (Helper.getDecrypt("gender") == "female") {
                binding.edtGender.setText(resources.getString(R.string.gender_female))
            } else if (Helper.getDecrypt("gender") == "male") {
                binding.edtGender.setText(resources.getString(R.string.gender_male))
            } else {
                binding.edtGender.setText(Helper.getDecrypt("gender"))
            }
        } else {
            binding.edtGender.setText("Tidak ingin menyebutkan")
        }

        // Stored phone is "code-number", or a bare number possibly starting with 62
        if (Helper.getDecrypt("phone") != "") {
            val phone = Helper.getDecrypt("phone")
            // Example: "62-8123" splits into two parts and shows "+62" and "8123"; "628123" has no
            // dash but starts with 62, giving the same result; "08123" fills only the number and
            // leaves the code field as the layout set it.
            val phoneSplit = phone!!.split("-")
            if (phoneSplit.size == 2) {
                binding.edtKode.setText("+" + phoneSplit[0])
                binding.edtHp.setText(phoneSplit[1])
            } else {
                if (phone.startsWith("62")) {
                    binding.edtKode.setText("+62")
                    binding.edtHp.setText(phone.substring(2))
                } else {
                    binding.edtHp.setText(phone)
                }
            }
        }

        // Stored address is "country;city", or a bare city in Indonesia
        binding.lnKota.visibility = View.GONE
        if (Helper.getDecrypt("address") != "") {
            val address = Helper.getDecrypt("address")
            // Example: "Indonesia;X" shows country and city with the city row visible; "Jepang;"
            // splits into ["Jepang", ""], so the city stays hidden; a value with no ';' is taken
            // as a city in Indonesia.
            val addressSplit = address!!.split(";")
            if (addressSplit.size == 2) {
                binding.edtNegara.setText(addressSplit[0])
                if (addressSplit[1].isNotEmpty()) {
                    binding.edtKota.setText(addressSplit[1])
                    binding.lnKota.visibility = View.VISIBLE
                }
            } else {
                binding.edtNegara.setText("Indonesia")
                binding.edtKota.setText(Helper.getDecrypt("address"))
                binding.lnKota.visibility = View.VISIBLE
            }
        }

        if (Helper.getDecrypt("born_day") != "") {
            // Expects "yyyy-MM-dd": "2000-03-15" shows "15 <array_bulan[2]> 2000", and the picker
            // gets month 2 because DatePicker months start at 0.
            val ttl = Helper.getDecrypt("born_day").toString().split("-")
            if (ttl.size > 1) {
                binding.edtBirth.setText(ttl[2] + " " + resources.getStringArray(R.array.array_bulan)[ttl[1].toInt() - 1] + " " + ttl[0])
                binding.datePicker.init(ttl[0].toInt(), ttl[1].toInt() - 1, ttl[2].toInt(), null)
            }
        }

        // Run once so the Next button reflects the prefilled data. After that, the name watcher
        // below re-runs it on every edit, and the gender, date, country and city pickers re-run it
        // after a choice.
        cekNext()

        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                cekNext()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.edtGender.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.edtBirth.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.edtNegara.setOnClickListener(this)
        binding.edtKode.setOnClickListener(this)
        binding.edtKota.setOnClickListener(this)
    }

    /**
     * The birth field only reveals the inline date picker container (rvLahir); Cancel hides it and
     * Save copies the picker's date into the field.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.edt_gender -> {
                onGenderPressed(binding.edtGender.text.toString())
            }
            R.id.edt_birth -> {
                binding.rvLahir.visibility = View.VISIBLE
            }
            R.id.btn_cancel -> {
                binding.rvLahir.visibility = View.GONE
            }
            R.id.btn_save -> {
                binding.rvLahir.visibility = View.GONE
                // Month names come from array_bulan indexed by the picker's zero-based month, the
                // same format initProfile builds from the stored date.
                binding.edtBirth.setText("" + binding.datePicker.dayOfMonth + " " + resources.getStringArray(R.array.array_bulan)[binding.datePicker.month] + " " + binding.datePicker.year)
                cekNext()
            }
            R.id.edt_negara -> {
                showDialogNegara(false)
            }
            R.id.edt_kode -> {
                showDialogNegara(true)
            }
            R.id.edt_kota -> {
                showDialogKota()
            }
            R.id.btn_next -> {
                // Same required-field rule as cekNext, including a city for Indonesia. A gray Next
                // button therefore does nothing, without a message.
                if (binding.edtGender.text.isEmpty() || binding.edtBirth.text.isEmpty() || binding.edtNegara.text.isEmpty() || binding.edtName.text.isEmpty() || (binding.edtNegara.text.toString() == "Indonesia" && binding.edtKota.text.isEmpty())) {
                    return
                }
                // Age is a plain difference of calendar years. Someone born in December 2010
                // counts as 13 anywhere in 2023, even before their birthday.
                val calendar = Calendar.getInstance()
                calendar.set(binding.datePicker.year, binding.datePicker.month,
                    binding.datePicker.dayOfMonth)
                val now = Calendar.getInstance()
                now.add(Calendar.DATE, 0)
                val age = (now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR))

                // Inclusive range: 13 and 99 pass, 12 and 100 show the age toast and send a failed
                // pilih_ttl event.
                if (age in 13..99) {
                    var phoneOld = ""
                    if (Helper.getDecrypt("phone") != "") {
                        phoneOld = Helper.getDecrypt("phone")!!
                    }

                    // Built the same way saveUserData builds it: code without '+', a dash, then
                    // the trimmed number. An empty number gives "" whatever the code field holds.
                    val phoneNew = if (binding.edtHp.text.toString().trim().isEmpty()) "" else "${binding.edtKode.text.toString().replace("+", "")}-${binding.edtHp.text.toString().trim()}"
                    // A changed phone number needs verification first
                    if (phoneOld.replace("-", "") == phoneNew.replace("-", "")) {
                        saveUserData(false)
                    } else {
                        showAlertHp()
                    }
                } else {
                    Helper.sendAmplitude(applicationContext, "pilih_ttl", "status", "failed")
                    Helper.showToast(applicationContext,
                        "Usiamu sekarang belum diperbolehkan untuk menggunakan aplikasi ini")
                }
            }
        }
    }

    /**
     * Delegates to the BaseActivity loading dialog helpers.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog()
        else hideDialog()
    }

    /**
     * Writes the returned profile under the keys initProfile reads, so the next opening shows the
     * saved values. With isVerif the presenter is asked for phone verification and the activity
     * stays open; otherwise it shows a toast and closes.
     */
    override fun setupProfile(data: UpdateFoto, isVerif: Boolean) {
        Helper.saveEncrypt("user", data.name)
        Helper.saveEncrypt("email", data.email)
        Helper.saveEncrypt("phone", data.phone)
        Helper.saveEncrypt("address", data.address)
        Helper.saveEncrypt("born_day", data.bornDay)
        Helper.saveEncrypt("gender", data.gender)

        if (isVerif) {
            akunPersonalPresenter.getVerifyWa()
        } else {
            if (Helper.isLog()) Log.e("tag", "====== noted: bornday updatefoto " + data.bornDay)
            Helper.showToast(applicationContext, "Berhasil mengupdate profil")
            finish()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Appends one page to the search or the unfiltered list, then shows a sorted copy, so adapter
     * positions follow alphabetical order, not arrival order. An empty list shows the not-found
     * view. The two catches cover rvNegara or scrollListener before any dialog has assigned them.
     */
    override fun setupCountry(list: ArrayList<String>, isCari: Boolean) {
        try {
            if (Helper.isLog()) Log.e("tag", "========= noted: list negara $list")

            if (isCari) {
                if (pageCari == 1) {
                    cariList.clear()
                }
            }
            for (e in list) {
                if (isCari) {
                    cariList.add(e)
                } else {
                    negaraAllList.add(e)
                }
            }
            // Still false only if a result could arrive before onMain creates the adapter;
            // skipping it keeps the list data for the next dialog.
            if (::negaraAdapter.isInitialized) {
                negaraAdapter.setItems(if (isCari) cariList.sorted() else negaraAllList.sorted())
                negaraAdapter.notifyDataSetChanged()
            }

            if ((if (isCari) cariList.size else negaraAllList.size) == 0) {
                rvNegara.visibility = View.GONE
                lnNotNegara.visibility = View.VISIBLE
            } else {
                rvNegara.visibility = View.VISIBLE
                lnNotNegara.visibility = View.GONE
            }

            // An empty page means there is nothing more to load
            if (list.size == 0) {
                rvNegara.removeOnScrollListener(scrollListener)
            }
        } catch (e: IndexOutOfBoundsException) {
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    /**
     * Appends one city page and shows the sorted total. The loading view lnInit is hidden on the
     * first result; an empty total shows the not-found view.
     */
    override fun setupCity(arr: ArrayList<String>) {
        for (e in arr) {
            kotaList.add(e)
        }

        kotaAdapter.setItems(kotaList.sorted())
        kotaAdapter.notifyDataSetChanged()

        lnInit.visibility = View.GONE

        if (kotaList.size == 0) {
            rvKota.visibility = View.GONE
            lnNotKota.visibility = View.VISIBLE
        } else {
            rvKota.visibility = View.VISIBLE
            lnNotKota.visibility = View.GONE
        }

        // An empty page means there is nothing more to load
        if (arr.size == 0) {
            rvKota.removeOnScrollListener(scrollListener2)
        }
    }

    /**
     * Empties the list and shows the not-found view. The adapter is not notified, but its rows are
     * hidden with the RecyclerView.
     */
    override fun errorCity() {
        kotaList.clear()
        rvKota.visibility = View.GONE
        lnNotKota.visibility = View.VISIBLE
    }

    /**
     * gender is the label currently shown, which decides the preselected option. The free-text
     * option rbGender3 is managed by hand next to the RadioGroup: checking a group option unchecks
     * it, and cekGender clears the group before checking it.
     */
    private fun onGenderPressed(gender: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_gender)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnBack = dialog.findViewById<Button>(R.id.btn_back)
        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val rgGender = dialog.findViewById<RadioGroup>(R.id.rg_gender)
        val rbGender1 = dialog.findViewById<RadioButton>(R.id.rb_gender1)
        val rbGender2 = dialog.findViewById<RadioButton>(R.id.rb_gender2)
        val rbGender4 = dialog.findViewById<RadioButton>(R.id.rb_gender4)
        val rbGender3 = dialog.findViewById<RadioButton>(R.id.rb_gender3)
        val tulisText = dialog.findViewById<TextView>(R.id.tulisText)
        val edtGender = dialog.findViewById<EditText>(R.id.edt_gender)
        val cardTulis = dialog.findViewById<LinearLayout>(R.id.ln_tulis)

        btnBack.setOnClickListener { dialog.dismiss() }

        when {
            // These choices are set before the change listener is attached, so opening the dialog
            // leaves genderValue as initProfile set it.
            gender == "Laki-laki" -> {
                rbGender1.isChecked = true
            }
            gender == "Tidak ingin menyebutkan" -> {
                rbGender4.isChecked = true
            }
            gender == "Perempuan" -> {
                rbGender2.isChecked = true
            }
            else -> {
                // Any other value is a self-written gender
                rbGender3.isChecked = true
                edtGender.visibility = View.VISIBLE
                tulisText.visibility = View.GONE
                edtGender.setText(gender)
            }
        }
        // clearCheck also fires this listener with checkedId -1. That case leaves genderValue
        // unchanged, so free text already held is written back into the hidden box.
        rgGender.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_gender1) {
                genderValue = "male"
            } else if (checkedId == R.id.rb_gender2) {
                genderValue = "female"
            } else if (checkedId == R.id.rb_gender4) {
                genderValue = ""
            }

            rbGender3.isChecked = false
            tulisText.visibility = View.VISIBLE
            edtGender.visibility = View.GONE
            // Puts a previously typed value back into the box when the last change did not set one
            // of the three fixed values.
            if (genderValue != "male" && genderValue != "female" && genderValue != "") edtGender.setText(
                genderValue)
            btnNext.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
        }
        // True only when the dialog opened on a free-text value, which switches straight to
        // writing mode with the gray button and the watcher.
        if (edtGender.text.toString().isNotEmpty()) {
            cekGender(rgGender, rbGender3, btnNext, tulisText, edtGender)
        }
        rbGender3.setOnClickListener {
            cekGender(rgGender, rbGender3, btnNext, tulisText, edtGender)
        }
        cardTulis.setOnClickListener {
            cekGender(rgGender, rbGender3, btnNext, tulisText, edtGender)
        }
        // Nothing selected ignores the tap, and so does writing mode with an empty box. Otherwise
        // genderValue becomes the label on the main form, e.g. "female" becomes "Perempuan" and
        // free text is shown as is.
        btnNext.setOnClickListener {
            if (rgGender.checkedRadioButtonId == -1 && !rbGender3.isChecked) {
                return@setOnClickListener
            }
            if (rgGender.checkedRadioButtonId == -1 && rbGender3.isChecked) {
                if (edtGender.text.isEmpty()) {
                    return@setOnClickListener
                }
            }
            binding.edtGender.setText(when (genderValue) {
                "female" -> "Perempuan"
                "male" -> "Laki-laki"
                "" -> "Tidak ingin menyebutkan"
                else -> genderValue
            })
            dialog.dismiss()
            cekNext()
        }
        dialog.show()
    }

    /**
     * Switches the dialog to free-text mode. The group is cleared first because that fires its
     * change listener, which unchecks rbTulis and hides the box; the steps after it then restore
     * writing mode. Next stays gray until the box has text.
     */
    private fun cekGender(
        rgGender: RadioGroup,
        rbTulis: RadioButton,
        btnNext: Button,
        tulisText: TextView,
        edtGender: EditText,
    ) {
        rgGender.clearCheck()
        rbTulis.isChecked = true
        btnNext.setBackgroundResource(R.drawable.button_card_gray)

        tulisText.visibility = View.GONE
        edtGender.visibility = View.VISIBLE
        if (edtGender.text.toString().isEmpty()) {
            edtGender.setText("")
        }
        // Each non-empty edit copies the text into genderValue; clearing the box grays Next but
        // leaves genderValue at its last text.
        edtGender.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edtGender.text.toString().isEmpty()) {
                    btnNext.setBackgroundResource(R.drawable.button_card_gray)
                } else {
                    genderValue = edtGender.text.toString()
                    btnNext.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * One dialog layout serves both pickers. In country mode a tap selects and closes (OnClick
     * type "negara"); in code mode a tap only marks a row and the Apply button writes the dialing
     * code. Any exception during setup is printed and the dialog is not shown.
     */
    private fun showDialogNegara(isKode: Boolean) {
        try {
            dialogNegara = Dialog(this)
            dialogNegara.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogNegara.setCancelable(false)
            dialogNegara.setContentView(R.layout.custom_kode_negara)
            dialogNegara.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val edtCari = dialogNegara.findViewById<EditText>(R.id.edt_search)
            edtCari.imeOptions = EditorInfo.IME_ACTION_GO
            rvNegara = dialogNegara.findViewById(R.id.recycle_kode_negara)
            lnNotNegara = dialogNegara.findViewById(R.id.ln_not_found)
            val btnCari = dialogNegara.findViewById<Button>(R.id.btn_next)
            btnCari.visibility = View.GONE
            dialogNegara.findViewById<TextView>(R.id.tv_header).text =
                if (isKode) "Pilih Kode Negara" else "Pilih Negara"

            // A new manager each opening, stored in the field that getLastVisibleItemPosition
            // reads for the scroll check.
            horizontalLayoutManagaer = LinearLayoutManager(applicationContext,
                RecyclerView.VERTICAL,
                false)
            rvNegara.layoutManager = horizontalLayoutManagaer

            try {
                // Reopening always starts from the unfiltered sorted list, marking the row of the
                // stored entry for this mode; indexOf gives -1 when nothing was chosen yet.
                negaraAdapter.setItems(negaraAllList.sorted())
                negaraAdapter.setType(if (isKode) "kode" else "negara")
                negaraAdapter.setSelectedIndex(negaraAllList.indexOf(if (isKode) selectedKode else selectedNegara))
                rvNegara.adapter = negaraAdapter
                negaraAdapter.notifyDataSetChanged()
                rvNegara.scrollToPosition(negaraAllList.indexOf(if (isKode) selectedKode else selectedNegara) - 1)
            } catch (e: IndexOutOfBoundsException) {
            }

            val btnDelete = dialogNegara.findViewById<LinearLayout>(R.id.btn_delete)
            // Resets the search to page 1 with an empty query. Clearing the text also fires
            // afterTextChanged, which repeats the same request after 500 ms.
            btnDelete.setOnClickListener {
                edtCari.setText("")
                cariList.clear()
                pageCari = 1
                akunPersonalPresenter.getCountry("", pageCari)
            }

            edtCari.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (edtCari.text.toString().trim().isEmpty()) {
                        btnDelete.visibility = View.INVISIBLE
                    } else {
                        btnDelete.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Removing before adding keeps exactly one copy of the listener attached, and
                    // restores it after setupCountry removed it on an empty page.
                    rvNegara.removeOnScrollListener(scrollListener)
                    rvNegara.addOnScrollListener(scrollListener)
                    // Search after a short pause in typing, from 3 letters on
                    Handler().postDelayed({
                        if (s.toString().trim().isEmpty()) {
                            cariList.clear()
                            pageCari = 1
                            akunPersonalPresenter.getCountry("", pageCari)
                        } else if (s.toString().trim().length > 2) {
                            cariList.clear()
                            pageCari = 1
                            akunPersonalPresenter.getCountry(edtCari.text.toString().trim(),
                                pageCari)
                        } else if (s.toString().trim().length in 1..2) {
                            Helper.showToast(applicationContext, "Minimal 3 huruf")
                        }
                    }, 500L)
                }
            })

            // GO only hides the keyboard; searching is driven by the text watcher.
            edtCari.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    hideKeyboard(this@AkunPersonalActivity)
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }

            dialogNegara.findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
                dialogNegara.dismiss()
                hideKeyboard(this@AkunPersonalActivity)
            }

            // Load the next page when the list is scrolled to its end
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val size = recyclerView.layoutManager?.itemCount
                    if (size != null && size == getLastVisibleItemPosition() + 1) {
                        if (edtCari.text.toString().trim().isEmpty()) {
                            pageNegara++
                            akunPersonalPresenter.getCountry(null, pageNegara)
                        } else {
                            pageCari++
                            akunPersonalPresenter.getCountry(
                                edtCari.text.toString().trim(), pageCari)
                        }
                    }
                }
            }
            rvNegara.addOnScrollListener(scrollListener)

            // Same view as btnCari above, shown again only in code mode and gray while the adapter
            // has no selected row.
            btnTerapkanKode = dialogNegara.findViewById(R.id.btn_next)
            if (isKode) btnTerapkanKode.visibility = View.VISIBLE else btnTerapkanKode.visibility =
                View.GONE
            if (negaraAdapter.selectedIndex == -1) {
                btnTerapkanKode.setBackgroundResource(R.drawable.button_card_gray)
            } else {
                btnTerapkanKode.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
            }
            // Writes "+" and the code part of selectedKode; an entry without ";;;" leaves the code
            // field unchanged and only closes the dialog.
            btnTerapkanKode.setOnClickListener {
                // Entries are "country;;;dialing code"
                val select = selectedKode.split(";;;")
                if (select.size > 1) {
                    binding.edtKode.setText("+" + select[1])
                }

                dialogNegara.dismiss()
            }
            dialogNegara.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new KotaAdapter from the cities loaded so far. Opening sends no request; the first
     * one comes from typing, the delete button or scrolling. All city requests pass "IDN",
     * matching the rule that a city is only asked for Indonesia.
     */
    private fun showDialogKota() {
        dialogKota = Dialog(this)
        dialogKota.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogKota.setCancelable(false)
        dialogKota.setContentView(R.layout.custom_kota)
        dialogKota.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edtCari = dialogKota.findViewById<EditText>(R.id.edt_search)
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO
        rvKota = dialogKota.findViewById(R.id.recycle_kota)
        lnNotKota = dialogKota.findViewById(R.id.ln_not_found)
        lnInit = dialogKota.findViewById(R.id.ln_init)

        kotaAdapter = KotaAdapter(this, this)
        kotaAdapter.setItems(kotaList.sorted())

        horizontalLayoutManagaer2 = LinearLayoutManager(applicationContext,
            RecyclerView.VERTICAL,
            false)
        rvKota.layoutManager = horizontalLayoutManagaer2
        rvKota.adapter = kotaAdapter

        dialogKota.findViewById<LinearLayout>(R.id.btn_cari).visibility = View.GONE

        val btnDelete = dialogKota.findViewById<LinearLayout>(R.id.btn_delete)
        btnDelete.setOnClickListener {
            edtCari.setText("")
            // Unlike the country dialog, kotaList is not cleared here; the cleared text fires
            // afterTextChanged, whose delayed run clears it and requests page 1 again.
            pageKota = 1
            akunPersonalPresenter.getCity("", pageKota, "IDN")
        }

        edtCari.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edtCari.text.toString().trim().isEmpty()) {
                    btnDelete.visibility = View.INVISIBLE
                } else {
                    btnDelete.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                rvKota.removeOnScrollListener(scrollListener2)
                rvKota.addOnScrollListener(scrollListener2)
                // Search after a short pause in typing, from 3 letters on
                kotaSearchRunnable?.let { kotaSearchHandler.removeCallbacks(it) }
                kotaSearchRunnable = Runnable {
                    if (s.toString().trim().isEmpty()) {
                        kotaList.clear()
                        pageKota = 1
                        akunPersonalPresenter.getCity("", pageKota, "IDN")
                    } else if (s.toString().trim().length > 2) {
                        kotaList.clear()
                        pageKota = 1
                        akunPersonalPresenter.getCity(edtCari.text.toString().trim(), pageKota, "IDN")
                    } else if (s.toString().trim().length in 1..2) {
                        Helper.showToast(applicationContext, "Minimal 3 huruf")
                    }
                }
                kotaSearchHandler.postDelayed(kotaSearchRunnable!!, 500L)
            }
        })

        edtCari.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(this@AkunPersonalActivity)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        dialogKota.findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            dialogKota.dismiss()
            hideKeyboard(this@AkunPersonalActivity)
        }

        // Load the next page when the list is scrolled to its end
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val size = recyclerView.layoutManager?.itemCount
                if (size != null && size == getLastVisibleItemPosition2() + 1) {
                    pageKota++
                    akunPersonalPresenter.getCity(edtCari.text.toString().trim(), pageKota, "IDN")
                }
            }
        }
        rvKota.addOnScrollListener(scrollListener2)

        dialogKota.show()
    }

    /**
     * type "negara" comes from a tap in country mode. Example: "Indonesia;;;62" shows "Indonesia",
     * sets the code to "+62" and reveals the city row. Other countries hide the row; their city
     * text stays but saveUserData sends no city for them.
     */
    override fun OnClick(kode: String, type: String, view: View, position: Int) {
        if (type == "negara") {
            dialogNegara.dismiss()
            selectedNegara = kode
            // Entries are "country;;;dialing code"
            val splitSelectedNegara = selectedNegara.split(";;;")
            binding.edtNegara.setText(splitSelectedNegara[0])

            if (splitSelectedNegara.size > 1) {
                selectedKode = selectedNegara
                binding.edtKode.setText("+" + splitSelectedNegara[1])
            }

            binding.lnKota.visibility = View.GONE
            if (splitSelectedNegara[0] == "Indonesia") {
                binding.lnKota.visibility = View.VISIBLE
            }
            cekNext()
        } else {
            // Code mode: the tap only remembers the entry and marks the row; the Apply button's
            // tint follows whether a row is marked.
            try {
                selectedKode = kode
                negaraAdapter.setSelectedIndex(position)
                negaraAdapter.notifyDataSetChanged()
                if (negaraAdapter.selectedIndex == -1) {
                    btnTerapkanKode.setBackgroundResource(R.drawable.button_card_gray)
                } else {
                    btnTerapkanKode.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
                }
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    /**
     * Fills the city and re-checks the Next button, since a city is required for Indonesia.
     */
    override fun OnclickKota(kota: String, view: View?) {
        dialogKota.dismiss()

        binding.edtKota.setText(kota)
        cekNext()
    }

    /**
     * A disabled tint marks missing required fields; setting the tint to null restores the
     * button's own background. Keep this in step with the btn_next check in onClick.
     */
    private fun cekNext() {
        if (binding.edtGender.text.isEmpty() || binding.edtBirth.text.isEmpty() || binding.edtNegara.text.isEmpty() || binding.edtName.text.isEmpty()) {
            binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
            return
        }
        if (binding.edtNegara.text.toString() == "Indonesia") {
            if (binding.edtKota.text.isEmpty()) {
                binding.btnNext.backgroundTintList =
                    ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
                return
            }
        }
        binding.btnNext.backgroundTintList = null
    }

    /**
     * Reuses a generic dialog layout with new texts; only the description wording depends on the
     * "is_member" preference. Confirming saves with isVerif = true; cancelling just closes it and
     * leaves the edits unsaved on screen.
     */
    private fun showAlertHp() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_init_mood_tracker)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ilust = dialog.findViewById<ShapeableImageView>(R.id.img_dialog)
        ilust.setImageResource(R.drawable.ic_verif_hape)
        ilust.setContentPadding(resources.getDimension(R.dimen.margin_normal).toInt(),
            resources.getDimension(R.dimen.margin_normal).toInt(),
            resources.getDimension(R.dimen.margin_normal).toInt(),
            0)

        val btnAyo = dialog.findViewById<Button>(R.id.btn_yes)
        btnAyo.text = "Verifikasi Sekarang"
        val btnLain = dialog.findViewById<Button>(R.id.btn_no)
        btnLain.text = "Batalkan Perubahan"
        dialog.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE

        dialog.findViewById<TextView>(R.id.tv_title).text = "Nomor HP belum terverifikasi"

        val desc = dialog.findViewById<TextView>(R.id.tv_desc)
        if (Prefs.getBoolean("is_member", false)) {
            desc.text =
                "Untuk mengubah nomor HP, kamu perlu melakukan verifikasi terlebih dahulu."
        } else {
            desc.text =
                "Untuk mengubah nomor HP, Anda perlu melakukan verifikasi terlebih dahulu."
        }

        btnAyo.setOnClickListener {
            dialog.dismiss()
            saveUserData(true)
        }

        btnLain.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Builds the same formats initProfile parses. Example: code "+62" and number "8123" give phone
     * "62-8123"; "Indonesia" with city "X" gives "Indonesia;X", any other country gives "Name;".
     * Email is not editable here, so the stored value is sent back.
     */
    private fun saveUserData(isVerif: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.set(binding.datePicker.year, binding.datePicker.month,
            binding.datePicker.dayOfMonth)
        val s = if (binding.edtHp.text.toString().trim().isEmpty()) "" else
            "${binding.edtKode.text.toString().replace("+", "")}-${binding.edtHp.text.toString().trim()}"
        val s2 = if (binding.edtNegara.text.toString().trim() == "Indonesia") {
            "${binding.edtNegara.text.toString().trim()};${binding.edtKota.text}"
        } else {
            "${binding.edtNegara.text.toString().trim()};"
        }
        val s3 = binding.edtName.text.toString().trim()
        val s4 = Helper.getDecrypt("email")!!
        val s5 = Helper.getFullDateFromDate3(calendar.time)!!
        // Arguments go as name, email, phone, address, birth date, gender and the verification
        // flag that setupProfile receives back.
        akunPersonalPresenter.postPhotoProfile(s3, s4, s, s2, s5, genderValue, isVerif)
        // Sent right after the request starts, before any result, so the success events record the
        // attempt. Free-text genders are reported as "tulis".
        Helper.sendAmplitude(applicationContext, "pilih_gender", "values",
            if (genderValue != "male" && genderValue != "female" && genderValue != "") "tulis" else genderValue)
        Helper.sendAmplitude(applicationContext, "pilih_ttl", "status", "success")
        Helper.sendAmplitude(applicationContext,
            "pilih_negara",
            "negara",
            if (binding.edtNegara.text.toString() == "Indonesia") "Indonesia" else "Luar Negeri")
        if (s.isNotEmpty()) {
            Helper.sendAmplitude(applicationContext, "isi_hp", "values", "phone")
        } else {
            Helper.sendAmplitude(applicationContext, "isi_hp", "values", "empty")
        }
    }

    /**
     * Reached through the presenter after setupProfile requested verification; the source extra
     * marks the settings screen, and request code 1 identifies the result.
     */
    override fun verifWa() {
        val intent = Intent(applicationContext, VerifyWaUserActivity::class.java)
        intent.putExtra("source", "setting")
        startActivityForResult(intent, 1)
    }
}
