/*
 * Lets the user pick a day and an hour for a counseling session with one psychologist. It either
 * books a new session (set_schedule, from a profilePsychologist extra) or moves an existing one
 * (change_schedule, from a dataPsychologist extra). initUI reads the intent, fills the
 * psychologist header, builds a seven-day strip and requests the first day's schedule; each day
 * tap requests again, and setupCounselingPlusPsychologist replaces availableSchedule and rebuilds
 * the hour grid. Hour taps mark one hour as selected inside availableSchedule, and
 * checkSelectedHour enables or disables the next button from that flag. The next button builds a
 * StoreSchedulePayload for the presenter's availability check, directly when booking and after a
 * confirmation dialog when changing, and the contract view methods then show either a success
 * dialog that finishes with a result or a not-available sheet.
 */
package nozero.apps1.ui.counseling

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingPlusPsychologistSetScheduleResponse
import nozero.apps1.data.model.counseling.CounselingPlusSetScheduleResponse
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.counseling.StoreSchedulePayload
import nozero.apps1.data.model.response.DetailSessionResponse
import nozero.apps1.databinding.ActivityCounselingSetScheduleBinding
import nozero.apps1.ui.counseling.adapter.CounselingPsychologistSetScheduleAdapter
import nozero.apps1.ui.counseling.adapter.FilterDayRescheduleCounselingAdapter
import nozero.apps1.utils.Helper

/**
 * Serves as the click listener for the back, next and expand views, as the callback for both the
 * day strip and the hour grid adapters, and as the presenter's view.
 */
class CounselingSetScheduleActivity : BaseActivity(), View.OnClickListener,
    FilterDayRescheduleCounselingAdapter.OnClick, CounselingPsychologistSetScheduleAdapter.OnClick,
    CounselingSetScheduleContract.View {

    private lateinit var binding: ActivityCounselingSetScheduleBinding
    private lateinit var counselingSetSchedulePresenter: CounselingSetSchedulePresenter
    private lateinit var filterDayCounselingAdapter: FilterDayRescheduleCounselingAdapter
    /**
     * The day whose schedule is shown; it starts as the current moment, is replaced by each day
     * tap, and only its yyyy-MM-dd form is sent in requests.
     */
    private lateinit var selectedDate: Date
    /**
     * Seven consecutive days starting today, filled once in initUI and handed to the day adapter.
     */
    private var filterDayArr = ArrayList<Date>()
    /**
     * Every hour entry of the last loaded day, copied before duplicate hours are removed, so the
     * current session's hour can still be found by id.
     */
    private var allHourSchedule =
        ArrayList<CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour>()
    private lateinit var counselingPsychologistSetScheduleAdapter: CounselingPsychologistSetScheduleAdapter
    /**
     * Schedule of the currently shown day; it is assigned only by a successful load and is then
     * changed in place by deduplication, sorting and hour selection.
     */
    private lateinit var availableSchedule: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule
    private lateinit var profilePsychologist: PsychologistProfile
    /**
     * Taken from whichever psychologist extra is present and reused for every schedule request and
     * availability check.
     */
    private lateinit var psychologistId: String
    /**
     * The numeric extras are kept as strings and stay "0" when their extra is absent.
     */
    private var clusterId = "0"
    private var sessionId = "0"
    private var packageId = "0"

    /**
     * Screen mode, set_schedule or change_schedule, chosen by which psychologist extra arrives;
     * titles, payload and dialogs all branch on it.
     */
    private var typeSetSchedule = ""
    private var sessionPlanId = ""
    /**
     * sessionOpId and sessionOpHourId identify the schedule and hour the session currently holds,
     * used to refuse picking that same slot again.
     */
    private var sessionOpId = ""
    private var sessionOpHourId = ""

    private lateinit var dataPsychologist: DetailSessionResponse.Data.Psikolog

    /**
     * Sent to every request through a string template, so a missing value goes out as the text
     * null.
     */
    private var selectedTypePackageCounseling: String? = null

    /**
     * The presenter must exist before initUI runs, because initUI already issues the first
     * schedule request.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingSetScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        counselingSetSchedulePresenter = CounselingSetSchedulePresenter(this, this, this)

        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))
        initUI()
        setOnClick()
    }

    private fun initUI() {
        // The int extras are read only behind hasExtra, so the "0" defaults above hold whenever a
        // key is missing.
        if (intent.hasExtra("clusterId")) {
            clusterId = intent.getIntExtra("clusterId", 0).toString()
        }
        if (intent.hasExtra("packageId")) {
            packageId = intent.getIntExtra("packageId", 0).toString()
        }
        if (intent.hasExtra("sessionId")) {
            sessionId = intent.getIntExtra("sessionId", 0).toString()
        }
        if (intent.hasExtra("sessionPlanId")) {
            // The string template turns a null extra into the text null instead of keeping null.
            sessionPlanId = "${intent.getStringExtra("sessionPlanId")}"
        }

        if (intent.hasExtra("sessionOpId")) {
            sessionOpId = "${intent.getStringExtra("sessionOpId")}"
        }

        if (intent.hasExtra("sessionOpHourId")) {
            sessionOpHourId = "${intent.getStringExtra("sessionOpHourId")}"
        }

        if (intent.hasExtra("selectedTypePackageCounseling")) {
            selectedTypePackageCounseling = intent.getStringExtra("selectedTypePackageCounseling")
        }


        // Builds today plus the next six days at the same time of day; starting on a Monday, the
        // strip runs Monday through Sunday.
        selectedDate = Date()
        var cal = Calendar.getInstance()
        cal.time = selectedDate
        for (x in 0..6) {
            filterDayArr.add(cal.time)
            cal.add(Calendar.DATE, 1)
        }
        filterDayCounselingAdapter = FilterDayRescheduleCounselingAdapter(
            filterDayArr,
            this@CounselingSetScheduleActivity
        )
        Helper.setRecycleViewGrid(binding.rvFilterDay, 4, this)
        binding.rvFilterDay.adapter = filterDayCounselingAdapter
        // Marks the first day as selected so the strip matches the schedule requested for
        // selectedDate below.
        filterDayCounselingAdapter.selectedDate = selectedDate

        if (intent.hasExtra("dataPsychologist")) {
            typeSetSchedule = "change_schedule"
            dataPsychologist =
                intent.getParcelableExtra<Parcelable>("dataPsychologist")!! as DetailSessionResponse.Data.Psikolog
            binding.tvTitle.text = "Ubah Jadwal"
            binding.btnNext.text = "Ubah Jadwal"
            binding.btnNext.background = resources.getDrawable(R.drawable.button_red)
            Glide.with(this)
                .load(dataPsychologist.psikologDetail?.imageHeaderLink)
                .placeholder(R.mipmap.heroimage_rilieved)
                .into(binding.ivPsychologist)
            binding.tvProfile.text = dataPsychologist.name
            binding.tvDescription.text = dataPsychologist.psikologDetail?.intro
            // post defers the check until the view is laid out, because lineCount is not known
            // before layout; text longer than four lines is clamped to four with an ellipsis and
            // the toggle is shown.
            binding.tvDescription.post {
                if (binding.tvDescription.lineCount > 4) {
                    binding.tvExpandedText.visibility = View.VISIBLE
                    binding.tvDescription.maxLines = 4
                    binding.tvDescription.ellipsize = TextUtils.TruncateAt.END
                } else {
                    binding.tvExpandedText.visibility = View.GONE
                    binding.tvDescription.maxLines = Int.MAX_VALUE
                    binding.tvDescription.ellipsize = null
                }
            }
            if (dataPsychologist.rating == null) {
                binding.tvRating.text = "-"
            } else {
                // %.1f uses the default locale, so a rating of 4.66 shows as 4.7, or as 4,7 where
                // a comma is the decimal separator.
                binding.tvRating.text = String.format("%.1f", dataPsychologist.rating?.toDouble())
            }
            val startDate = Calendar.getInstance()
            // The quoted Z is matched as literal text, so the timestamp is read in the device's
            // time zone rather than as UTC.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // A null or malformed officialDate leaves the years of experience unset.
            try {
                startDate.time = inputFormat.parse(dataPsychologist.psikologDetail?.officialDate)
                val currentDate = Calendar.getInstance()
                // Only calendar years are subtracted, so a start late in one year and a current
                // date early in the next year count as 1 year.
                val yearsOfExperience = currentDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)
                binding.tvYearOfExperience.text = "$yearsOfExperience Tahun"
            } catch (e: Exception) {
            }
            psychologistId = "${dataPsychologist.id}"
            // Requests today's schedule; setupCounselingPlusPsychologist is the view method that
            // takes this response type and builds the hour grid.
            counselingSetSchedulePresenter.getCounselingPlusPsychologist(
                psychologistId,
                convertDate(selectedDate),
                clusterId,
                "$selectedTypePackageCounseling"
            )

            Helper.sendAmplitude(this, "view_ubah_jadwal")
        }
        // This check runs after the change branch, so if both extras were present, set_schedule
        // would win and two loads would be requested.
        if (intent.hasExtra("profilePsychologist")) {
            typeSetSchedule = "set_schedule"
            profilePsychologist =
                intent.getParcelableExtra<Parcelable>("profilePsychologist")!! as PsychologistProfile
            binding.tvTitle.text = "Atur Jadwal"
            binding.btnNext.text = "Jadwalkan"
            binding.btnNext.background = resources.getDrawable(R.drawable.bg_button_secondary)
            Glide.with(this)
                .load(profilePsychologist.psikologDetail?.imageHeaderLink)
                .placeholder(R.mipmap.heroimage_rilieved)
                .into(binding.ivPsychologist)
            binding.tvProfile.text = profilePsychologist.name
            binding.tvDescription.text = profilePsychologist.psikologDetail?.intro
            binding.tvDescription.post {
                if (binding.tvDescription.lineCount > 4) {
                    binding.tvExpandedText.visibility = View.VISIBLE
                    binding.tvDescription.maxLines = 4
                    binding.tvDescription.ellipsize = TextUtils.TruncateAt.END
                } else {
                    binding.tvExpandedText.visibility = View.GONE
                    binding.tvDescription.maxLines = Int.MAX_VALUE
                    binding.tvDescription.ellipsize = null
                }
            }
            if (profilePsychologist.rating == null) {
                binding.tvRating.text = "-"
            } else {
                binding.tvRating.text = String.format("%.1f", profilePsychologist.rating?.toDouble())
            }

            //get officialDate
            if (profilePsychologist.psikologDetail?.officialDate != null) {
                val startDate = Calendar.getInstance()
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                try {
                    startDate.time =
                        inputFormat.parse(profilePsychologist.psikologDetail?.officialDate)
                    val currentDate = Calendar.getInstance()
                    val yearsOfExperience =
                        currentDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)
                    binding.tvYearOfExperience.text = "${yearsOfExperience} Tahun"
                } catch (e: Exception) {
                }
            }

            psychologistId = "${profilePsychologist.id}"
            counselingSetSchedulePresenter.getCounselingPlusPsychologist(
                psychologistId,
                convertDate(selectedDate), clusterId, "$selectedTypePackageCounseling"
            )

            Helper.sendAmplitude(this, "view_atur_jadwal")
        }
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.tvExpandedText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.tv_expanded_text -> {
                // Expands or collapses by comparing the toggle's current label, so any other label
                // leaves the description as it is.
                if (binding.tvExpandedText.text == "Lihat Lebih Banyak") {
                    binding.tvExpandedText.text = "Lihat Lebih Sedikit"
                    binding.tvDescription.maxLines = Int.MAX_VALUE
                    binding.tvDescription.ellipsize = null
                } else if (binding.tvExpandedText.text == "Lihat Lebih Sedikit") {
                    binding.tvExpandedText.text = "Lihat Lebih Banyak"
                    binding.tvDescription.maxLines = 4
                    binding.tvDescription.ellipsize = TextUtils.TruncateAt.END
                }
            }
            R.id.btn_next -> {

                // on the current session's day, refuse picking the same hour as the current schedule
                if (sessionOpId == availableSchedule.id){
                    // Searches allHourSchedule rather than the deduplicated hours, so the current
                    // hour is found even when its entry was dropped as a duplicate hour value.
                    val currentHour = allHourSchedule.firstOrNull { it.id == sessionOpHourId}?.hour
                    val selectedHour = availableSchedule.hours.firstOrNull { it.isSelected }?.hour
                    // Hours are compared by value, not id, so a different entry with the same hour
                    // value also counts as the current schedule.
                    if (currentHour == selectedHour){
                        Helper.showToast(this@CounselingSetScheduleActivity, "Perubahan jadwal yang dipilih sama dengan jadwal sekarang")
                    } else{
                        gotoSetJadwal()
                    }
                } else {
                    gotoSetJadwal()
                }
            }
        }
    }

    /**
     * Builds the payload from the one selected hour; with no selection the template turns the hour
     * id into the text null.
     */
    private fun gotoSetJadwal() {
        val selectedHourId =
            "${availableSchedule.hours.firstOrNull { it.isSelected }?.id}"
        // A booking sends no session plan, while a change sends the plan id read from the intent.
        val sessionPlan = if (typeSetSchedule == "set_schedule") null else sessionPlanId
        val payload = StoreSchedulePayload(sessionId, availableSchedule.id, selectedHourId,
            packageId, sessionPlan)
        if (binding.btnBack.backgroundTintList == null) {
            // A booking goes straight to the availability check, while a change first asks for
            // confirmation in dialogChangeSchedule.
            if (typeSetSchedule == "set_schedule") {
                val hour =
                    availableSchedule.hours.firstOrNull { it.isSelected }
                // A selected hour must exist here; checkSelectedHour enables the next button only
                // when some hour in availableSchedule is selected.
                counselingSetSchedulePresenter.getCheckAvailablePsychologist(
                    availableSchedule,
                    hour!!,
                    payload,
                    psychologistId,
                    convertDate(selectedDate),
                    clusterId,
                    "$selectedTypePackageCounseling"
                )
                // Logs the selected hour value with the booking event.
                Helper.sendAmplitude(
                    this,
                    "click_atur_jadwal",
                    "jadwal",
                    availableSchedule.hours.firstOrNull { it.isSelected }!!.hour
                )
            } else if (typeSetSchedule == "change_schedule") {
                dialogChangeSchedule(payload)
            }
        }
    }

    /**
     * Confirmation dialog for a change; it cannot be cancelled by back or outside taps, so only
     * its two buttons close it.
     */
    private fun dialogChangeSchedule(payload: StoreSchedulePayload) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_yes_no_horizontal)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnYes = dialog.findViewById(R.id.btn_yes) as Button?
        val btnNo = dialog.findViewById(R.id.btn_no) as Button?
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val desc = dialog.findViewById<TextView>(R.id.tv_desc)
        title.text = "Yakin ingin mengubah jadwal?"
        desc.text =
            "Kamu hanya punya 1 kesempatan untuk ubah jadwal. Silakan ubah jadwal saat benar-benar diperlukan saja, ya!"
        btnYes!!.background = resources.getDrawable(R.drawable.button_red)
        btnYes.text = "Ubah Jadwal"
        btnYes.setTextColor(resources.getColor(R.color.colorWhite))
        btnNo!!.background = resources.getDrawable(R.drawable.button_red)
        // The No button reuses the red background but tints it with primary_main.
        btnNo.backgroundTintList =
            ContextCompat.getColorStateList(dialog.context, R.color.primary_main)
        btnNo.setTextColor(resources.getColor(R.color.colorWhite))
        btnNo.text = "Kembali"

        // Dismisses first, then runs the same availability check with the same payload as a
        // booking; only the analytics event name differs by mode.
        btnYes.setOnClickListener {
            dialog.dismiss()
            if (typeSetSchedule == "set_schedule") {
                val hour =
                    availableSchedule.hours.firstOrNull { it.isSelected }
                counselingSetSchedulePresenter.getCheckAvailablePsychologist(
                    availableSchedule,
                    hour!!,
                    payload,
                    psychologistId,
                    convertDate(selectedDate),
                    clusterId,
                    "$selectedTypePackageCounseling"
                )
                Helper.sendAmplitude(
                    this,
                    "click_atur_jadwal",
                    "jadwal",
                    availableSchedule.hours.firstOrNull { it.isSelected }!!.hour
                )
            } else if (typeSetSchedule == "change_schedule") {
                val hour =
                    availableSchedule.hours.firstOrNull { it.isSelected }
                counselingSetSchedulePresenter.getCheckAvailablePsychologist(
                    availableSchedule,
                    hour!!,
                    payload,
                    psychologistId,
                    convertDate(selectedDate),
                    clusterId,
                    "$selectedTypePackageCounseling"
                )
                Helper.sendAmplitude(
                    this,
                    "click_ubah_jadwal",
                    "jadwal",
                    availableSchedule.hours.firstOrNull { it.isSelected }!!.hour
                )
            }
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Day strip callback: both modes request the same schedule for the tapped date, and with no
     * mode set nothing is requested but the highlight still moves.
     */
    override fun onClickChoose(v: View, date: Date, position: Int) {
        selectedDate = date
        filterDayCounselingAdapter.selectedDate = selectedDate

        if (typeSetSchedule == "set_schedule") {
            counselingSetSchedulePresenter.getCounselingPlusPsychologist(
                psychologistId,
                convertDate(selectedDate), clusterId, "$selectedTypePackageCounseling"
            )
        } else if (typeSetSchedule == "change_schedule") {
            counselingSetSchedulePresenter.getCounselingPlusPsychologist(
                psychologistId,
                convertDate(selectedDate),
                clusterId,
                "$selectedTypePackageCounseling"
            )
        }
        // Redraws every day item so the strip reflects the new selectedDate.
        filterDayCounselingAdapter.notifyDataSetChanged()
    }

    /**
     * Maps the presenter's loading state onto the base activity's progress dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Rebuilds the hour grid for the day just loaded; a non-null response replaces
     * availableSchedule with its first schedule, while a null one keeps the previous object.
     */
    override fun setupCounselingPlusPsychologist(data: CounselingPlusPsychologistSetScheduleResponse) {
        if (data.data != null) {
            availableSchedule = data.data?.psychologSchedules!!.first()
            binding.tvAvailableSchedule.visibility = View.GONE
        } else {
            // The previous day's schedule object is reused with its hours cleared, so an empty day
            // shows no slots. Before any successful load there is no schedule object, so only the
            // empty state is shown and the button is disabled.
            if (!::availableSchedule.isInitialized) {
                binding.tvAvailableSchedule.visibility = View.VISIBLE
                binding.tvAvailabilitySchedule.text = "0 jadwal tersedia"
                binding.btnNext.backgroundTintList =
                    ContextCompat.getColorStateList(applicationContext, R.color.neutral_level4)
                binding.btnNext.isEnabled = false
                return
            }
            availableSchedule.hours = ArrayList()
            for (x in availableSchedule.hours) {
                x.isSelected = false
            }
            binding.tvAvailableSchedule.visibility = View.VISIBLE
        }
        //added all available hour schedule
        allHourSchedule = ArrayList()
        // Copied before deduplication so the next button check can look up the session's current
        // hour by id.
        for (x  in availableSchedule.hours){
            allHourSchedule.add(x)
        }

        // The button state is computed from the hours as loaded, before duplicate hours are
        // removed.
        checkSelectedHour()
        var filteredData =
            ArrayList<CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour>()
        // Sorting by status and then keeping the first entry for each hour value keeps the entry
        // whose status sorts lowest; of two entries for the same hour, one available and one whose
        // status sorts after it, the available one survives. sortedBy is stable, so equal statuses
        // keep response order. The survivors are then ordered by hour.
        availableSchedule.hours = availableSchedule.hours.sortedBy { it.status }
        for (x in availableSchedule.hours) {
            if (filteredData.none { it.hour == x.hour }) {
                filteredData.add(x)
            }
        }
        availableSchedule.hours = filteredData
        availableSchedule.hours = availableSchedule.hours.sortedBy { it.hour }
        // Counts hours that are available and whose isHourPassed is exactly false; four hours with
        // three available, one of them passed, show "2 jadwal tersedia". An unavailable schedule
        // always shows 0.
        if (availableSchedule.isAvailable) {
            binding.tvAvailabilitySchedule.text =
                "${availableSchedule.hours.filter { it.status == "available" && it.isHourPassed == false }.size} jadwal tersedia"
        } else {
            binding.tvAvailabilitySchedule.text = "0 jadwal tersedia"
        }
        // A new adapter is built on every load and given availableSchedule itself, the same object
        // whose hour flags onClickChoose changes.
        counselingPsychologistSetScheduleAdapter =
            CounselingPsychologistSetScheduleAdapter(
                availableSchedule,
                this@CounselingSetScheduleActivity
            )
        Helper.setRecycleViewGrid(binding.rvSchedule, 4, this)
        binding.rvSchedule.adapter = counselingPsychologistSetScheduleAdapter
        counselingPsychologistSetScheduleAdapter.notifyDataSetChanged()
    }

    /**
     * Any success response opens the success dialog; its content is not read.
     */
    override fun setupSetCounselingPlusSchedule(data: CounselingPlusSetScheduleResponse) {
        showDialogSetSchedule()
    }

    /**
     * Bottom sheet saying the chosen slot is gone; isChange only changes the title, the body is
     * the same in both cases, and the booking button is hidden.
     */
    override fun showDialogPsychologistNotAvailable(isChange: Boolean) {
        val dialogView = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val sheetView =
            layoutInflater.inflate(
                R.layout.bottom_sheet_counselor,
                null
            )
        dialogView.setCancelable(true)

        val title = sheetView?.findViewById<TextView>(R.id.tv_title)
        val desc = sheetView?.findViewById<TextView>(R.id.tv_desc)

        val btnBooking = sheetView?.findViewById<Button>(R.id.btn_booking)
        if (isChange) {
            title?.text = "Mohon maaf, ada perubahan jadwal"
            desc?.text =
                "Saat ini jadwal psikolog yang Anda pilih sudah tidak tersedia. Silakan pilih jadwal lain yang masih tersedia."
        } else {
            title?.text = "Mohon maaf, jadwal sudah dipesan oleh klien lain"
            desc?.text =
                "Saat ini jadwal psikolog yang Anda pilih sudah tidak tersedia. Silakan pilih jadwal lain yang masih tersedia."
        }
        btnBooking?.visibility = View.GONE

        dialogView.setContentView(sheetView!!)
        dialogView.show()
    }

    /**
     * Hour grid callback: keeps a single selection by clearing every flag and setting only the
     * hour with the tapped id, then re-evaluates the next button.
     */
    override fun onClickChoose(
        v: View,
        data: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour,
        dataParent: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule
    ) {
        for (x in availableSchedule.hours) {
            x.isSelected = false
        }
        availableSchedule.hours.firstOrNull { it.id == data.id }?.isSelected = true
        counselingPsychologistSetScheduleAdapter.notifyDataSetChanged()
        checkSelectedHour()
    }


    /**
     * Formats the date as yyyy-MM-dd in the device's time zone and drops the time of day, so a
     * selectedDate taken mid-afternoon still sends just that day.
     */
    private fun convertDate(inputDate: Date): String {
        var sdf =
            SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(inputDate)
    }

    /**
     * With any hour selected, the button is enabled with no tint; otherwise it is disabled and
     * greyed with neutral_level4.
     */
    private fun checkSelectedHour() {
        if (availableSchedule.hours.any { it.isSelected }) {
            binding.btnNext.backgroundTintList = null
            binding.btnNext.isEnabled = true
        } else {
            binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.neutral_level4)
            binding.btnNext.isEnabled = false
        }
    }

    /**
     * Success dialog whose wording follows the mode; it cannot be cancelled, so its single button
     * is the only way out.
     */
    private fun showDialogSetSchedule() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivDialog = dialog.findViewById<ImageView>(R.id.iv_dialog)
        ivDialog.setImageDrawable(resources.getDrawable(R.drawable.ic_new_schedule))
        val title = dialog.findViewById(R.id.tv_title) as TextView
        val detail = dialog.findViewById(R.id.tv_detail) as TextView
        val btnSubmit = dialog.findViewById(R.id.btn_dialog) as Button
        if (typeSetSchedule == "set_schedule") {
            title.text = "Selamat, Kamu berhasil mengatur jadwal!"
            detail.text = "Silakan mulai konselingmu sesuai jadwal yang sudah ditentukan."
        } else if (typeSetSchedule == "change_schedule") {
            title.text = "Selamat, jadwal konseling berhasil diubah!"
            detail.text = "Kamu bisa melanjutkan konseling dengan jadwal yang baru sekarang."
        }
        btnSubmit.background = resources.getDrawable(R.drawable.bg_button_secondary_outline)
        btnSubmit.setTextColor(resources.getColor(R.color.secondary_main))
        btnSubmit.text = "Ke Halaman Konseling"
        // Returns RESULT_OK with wantMain set to true to the caller, then closes this screen.
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.putExtra("wantMain", true)
            setResult(RESULT_OK, intent)
            finish()
        }
        dialog.show()
    }
}
