/*
 * Lets the user pick one of seven days starting today, browse psychologist schedules for that day,
 * choose a time slot, confirm it is still free and then open payment. onMain reads the launching
 * intent's extras (package, topic, tier, voucher, mode flags), builds the day strip and asks the
 * presenter for the list, which comes back through setupCounselingPsychologist. Tapping a slot
 * fills selectedSchedule and selectedScheduleHour, and checkButtonNext enables Next only when
 * date, schedule and hour are all set. Next asks the presenter to check the slot, and
 * setupCheckAvailablePsychologist either opens payment or shows a bottom sheet. Search and filter
 * screens return through launchers registered in init; each result updates the query or filters
 * and reloads the list.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CheckAvailablePsychologistResponse
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.CounselingTierFieldResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityCounselingPsychologistBinding
import nozero.apps1.ui.counseling.adapter.CounselingPsychologistAdapter
import nozero.apps1.ui.counseling.adapter.FilterDayPsychologistAdapter
import nozero.apps1.utils.Helper

/**
 * Serves as the presenter's view and as the click listener for the day strip, the slot list and
 * the screen's own buttons, so every user action and presenter callback lands in this class.
 */
class CounselingPsychologistActivity : BaseActivity(), View.OnClickListener, FilterDayPsychologistAdapter.OnClick, CounselingPsychologistAdapter.OnClick,
    CounselingPsychologistContract.View {

    /**
     * Assigned in onMain; the launcher callbacks and presenter callbacks touch it, and they can
     * only fire after onMain has run.
     */
    private lateinit var binding : ActivityCounselingPsychologistBinding
    private lateinit var counselingPsychologistPresenter : CounselingPsychologistPresenter

    /**
     * Set only from the "selectedPackage" intent extra or a package returned by the filter screen;
     * Next and Filter both read it, so one of those must have happened before either is tapped.
     */
    private lateinit var selectedPackage : PackageResponse.Data
    /**
     * These three together gate the Next button in checkButtonNext; each list reload below is
     * paired with clearing the schedule and hour so a slot from an older list cannot be booked.
     */
    private var selectedDate : Date? = null
    private var selectedSchedule: CounselingPsychologistResponse.Data.DataSchedule? = null
    private var selectedScheduleHour: CounselingPsychologistResponse.Data.DataSchedule.Hour? = null
    /**
     * Holds only the schedule entries sharing the day of the first entry in the last response;
     * this list backs the psychologist adapter.
     */
    private lateinit var selectedScheduleDay: MutableList<CounselingPsychologistResponse.Data.DataSchedule>
    /**
     * Read once from the intent; picks the screen title and is passed with toString to every list
     * request, so a missing extra is sent as the text "null".
     */
    private var selectedTypePackageCounseling : String? = null
    private var selectedTier = ""
    /**
     * Starts as "call" but is replaced by the package's counselingType in onMain or by the filter
     * result.
     */
    private var selectedType = "call"
    private var selectedCategory = ""
    private var selectedDuration: Int? = null
    private var selectedTopic: String? = null
    private var selectedPackageMeditation : PackageResponse.Data? = null
    private var voucher : Voucher? = null
    private var isFree : Boolean? = false

    // filter & search
    private var topicList: ArrayList<CategoryCounselingResponse.Data>? = null
    /**
     * Handed to the filter screen and overwritten by whatever the filter screen returns.
     */
    private var tierField : CounselingTierFieldResponse? = null
    /**
     * Null means no active search; the search result sets it and the reset link clears it.
     */
    private var querySearch : String? = null

    /**
     * Filled once in onMain with seven consecutive days starting today; the day-strip adapter
     * shows these.
     */
    private var filterDayArr = arrayListOf<Date>()
    private lateinit var filterDayPsychologistAdapter : FilterDayPsychologistAdapter
    private lateinit var psychologistAdapter: CounselingPsychologistAdapter

    private var codeVoucher = ""
    /**
     * Kept as text because it is passed straight into list requests; an int extra missing under
     * recommendation becomes "0".
     */
    private var selectedClusterId = ""
    private lateinit var availableSchedule: CounselingPsychologistResponse.Data
    private lateinit var searchLauncher : ActivityResultLauncher<Intent>
    private lateinit var filterLauncher : ActivityResultLauncher<Intent>

    /**
     * Launchers are registered at construction because registerForActivityResult must be called
     * before the activity reaches STARTED; registering later would throw.
     */
    init {
        searchLauncher =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK){
                    val data = result.data

                    // A null query (no extra returned) skips the reload, but the Next button state
                    // is still refreshed below.
                    querySearch = data?.getStringExtra("querySearch")
                    if (querySearch != null){
                        binding.rlSearchFilled.visibility = View.VISIBLE
                        // The topic argument keeps only the part before the first "***":
                        // "12***name" gives "12"; a null topic yields the text "null".
                        counselingPsychologistPresenter.getCounselingPsychologist(
                            convertDate(selectedDate),
                            selectedClusterId,
                            selectedTopic?.split("***")?.first().toString(),
                            querySearch,
                            selectedTypePackageCounseling.toString()
                        )
                        // Cleared after the reload request because the chosen slot may not exist
                        // in the searched list.
                        selectedSchedule = null
                        selectedScheduleHour = null
                    }
                    checkButtonNext()
                }
            }

        filterLauncher =
            registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK){
                    val data = result.data

                    // Each filter value overwrites the current one; for string extras a missing
                    // key becomes the text "null", and getIntExtra falls back to 0.
                    selectedTopic = data?.getStringExtra("selectedTopic")
                    selectedType = data?.getStringExtra("selectedType").toString()
                    selectedTier = data?.getStringExtra("selectedTier").toString()
                    selectedCategory = data?.getStringExtra("selectedCategory").toString()
                    selectedDuration = data?.getIntExtra("selectedDuration",0)
                    tierField = data?.getParcelableExtra("tierField")

                    val selPackage: PackageResponse.Data? = data?.getParcelableExtra("selectedPackage")
                    // The list is reloaded only when the filter returned a package; otherwise only
                    // the stored filter values change.
                    if (selPackage != null) {
                        selectedPackage = selPackage
                        selectedClusterId = selPackage.clusterId.toString()

                        // set selected schedule to null
                        selectedSchedule = null
                        selectedScheduleHour = null
                        counselingPsychologistPresenter.getCounselingPsychologist(
                            convertDate(selectedDate),
                            selectedClusterId,
                            selectedTopic?.split("***")?.first().toString(),
                            querySearch,
                            selectedTypePackageCounseling.toString()
                        )
                    }

                    checkButtonNext()
                }
            }
    }

    /**
     * Binds the layout, creates the presenter, reads the launching extras, builds the seven-day
     * strip and issues the first list request; the presenter must exist before any request here.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingPsychologistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        counselingPsychologistPresenter = CounselingPsychologistPresenter(this,this,this)

        val bundle = intent.extras
        selectedTypePackageCounseling = bundle?.getString("selectedTypePackageCounseling")

        if (intent.hasExtra("tierField"))
            // The cast runs only when the extra exists, so absent extras leave tierField at its
            // previous value.
            tierField = intent.getParcelableExtra<CounselingTierFieldResponse>("tierField") as CounselingTierFieldResponse

        if (intent.hasExtra("topicCounseling"))
            topicList = intent.getParcelableArrayListExtra<CategoryCounselingResponse.Data>("topicCounseling") as ArrayList<CategoryCounselingResponse.Data>

        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        // set title
        binding.tvTitle.text = when(selectedTypePackageCounseling){
            "plus" -> "Konseling Plus"
            "couple" -> "Konseling Pasangan"
            else -> ""
        }

        setOnClick()
        Helper.sendAmplitude(this, "view_pilih_psikolog")

        // set today date
        selectedDate = Date()

        // Starts from today and adds one day per step, so the strip holds today plus six days;
        // Calendar rolls into the next month, e.g. day 30 of a 31-day month gives 30, 31, 1, 2,
        // and so on.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = selectedDate
        (0..6).forEach { _ ->
            filterDayArr.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Intent values override the defaults; each is read only when its key is present.
        if (intent.hasExtra("selectedTopic"))
            selectedTopic = intent.getStringExtra("selectedTopic")
        if (intent.hasExtra("selectedTier"))
            selectedTier = intent.getStringExtra("selectedTier").toString()
        if (intent.hasExtra("selectedDuration"))
            selectedDuration = intent.getIntExtra("selectedDuration",0)
        if (intent.hasExtra("selectedCategory"))
            selectedCategory = intent.getStringExtra("selectedCategory").toString()

        // get package available schedule
        if (intent.hasExtra("selectedPackage")){
            // Redeem mode hides the stepper, filter button and empty-state views; the empty views
            // come back only through setupCounselingPsychologist.
            if (intent.hasExtra("redeem")){
                codeVoucher = intent.getStringExtra("redeem").toString()

                binding.viewStepper.visibility = View.GONE
                binding.btnFilter.visibility = View.GONE
                binding.imgEmpty.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
            }

            // Recommendation mode takes its cluster from the "cluster" extra and requests at once;
            // the package block below then replaces selectedClusterId with the package's cluster
            // and requests again.
            if (intent.hasExtra("recommendation")){
                selectedClusterId = intent.getIntExtra("cluster",0).toString()
                counselingPsychologistPresenter.getCounselingPsychologist(
                    convertDate(selectedDate),
                    selectedClusterId,
                    selectedTopic?.split("***")?.first().toString(),
                    querySearch,
                    selectedTypePackageCounseling.toString()
                )

                binding.viewStepper.visibility = View.GONE
                binding.btnFilter.visibility = View.GONE
                binding.imgEmpty.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE

                if (intent.hasExtra("selectedPackageMeditation"))
                    // Kept so it can be forwarded to the payment screen when a slot is confirmed.
                    selectedPackageMeditation = intent.getParcelableExtra<PackageResponse.Data>("selectedPackageMeditation")!!
            }

            if (intent.hasExtra("voucher"))
                voucher = intent.getParcelableExtra("voucher")

            if (intent.hasExtra("free"))
                isFree = intent.getBooleanExtra("free",false)


            // Non-null is required here; when "selectedPackage" is absent this whole block is
            // skipped and no list is requested from onMain.
            selectedPackage = intent.getParcelableExtra("selectedPackage")!!
            selectedType = selectedPackage.counselingType.toString()
            selectedClusterId = selectedPackage.clusterId.toString()

            // Uses today's date, the package cluster, the topic id part and no search query.
            counselingPsychologistPresenter.getCounselingPsychologist(
                convertDate(selectedDate),
                selectedClusterId,
                selectedTopic?.split("***")?.first().toString(),
                querySearch,
                selectedTypePackageCounseling.toString()
            )

        }

        // setup recview
        filterDayPsychologistAdapter = FilterDayPsychologistAdapter(filterDayArr,this)
        // Horizontal strip of the seven dates; this activity receives the day taps via
        // onClickChoose(View, Date, Int).
        binding.rvFilterDay.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilterDay.adapter = filterDayPsychologistAdapter
        // Marks today as highlighted before the user picks anything.
        filterDayPsychologistAdapter.selectedDate = selectedDate

        // Shown on every onMain run; both of its buttons only dismiss it.
        showDialogChooseSchedule()
    }

    /**
     * All five views share this activity as listener; onClick tells them apart by id.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnFilter.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.tvSearchReset.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_search ->{
                // The search screen gets the current date as yyyy-MM-dd text plus topic and
                // cluster, so it can search within the same day and package.
                val i = Intent(this, CounselingPsychologistSearchActivity::class.java)
                i.putExtra("selectedTypePackageCounseling",selectedTypePackageCounseling)
                i.putExtra("selectedDate", convertDate(selectedDate))
                i.putExtra("selectedTopic",selectedTopic)
                i.putExtra("selectedCluster",selectedClusterId)
                searchLauncher.launch(i)

                Helper.sendAmplitude(this,"click_search")
            }
            // Clears the query and reloads with the remaining filters; the chosen slot and Next
            // state are left as they were.
            R.id.tv_search_reset -> {
                binding.rlSearchFilled.visibility  = View.GONE
                querySearch = null
                counselingPsychologistPresenter.getCounselingPsychologist(
                    convertDate(selectedDate),
                    selectedClusterId,
                    selectedTopic?.split("***")?.first().toString(),
                    querySearch,
                    selectedTypePackageCounseling.toString()
                )
            }
            R.id.btn_next -> {
                // Logged on every tap, before the availability check.
                Helper.sendAmplitude(this, "click_booking_sekarang","packageType","package",selectedType,selectedPackage.name.toString())
                // The check's answer arrives later in setupCheckAvailablePsychologist, which
                // decides between payment and the not-available sheet.
                if (selectedSchedule != null && selectedScheduleHour != null){
                    counselingPsychologistPresenter.getCheckAvailablePsychologist(
                        selectedSchedule!!,
                        selectedScheduleHour!!,
                        selectedTypePackageCounseling.toString()
                    )
                }

                // Keys and values are paired by index; a missing schedule or hour is recorded as
                // the text "null".
                var propertySelection: ArrayList<String> = arrayListOf("psikolog_id","jadwal","package","package_type")
                var valuePropertySelection: ArrayList<String> = arrayListOf(selectedSchedule?.psychologId.toString(),selectedScheduleHour?.hour.toString(),selectedPackage.name.toString(), selectedPackage.packageType.toString())

                Helper.sendAmplitude(this,"pilih_psikolog_jadwal", propertySelection, valuePropertySelection)
            }

            R.id.btn_filter -> {
                // The package goes out twice, as the full object under "packageCounseling" and as
                // its id under "selectedPackage"; the filter result returns a full package under
                // "selectedPackage".
                val i = Intent(this, CounselingPsychologistFilterActivity::class.java)
                i.putExtra("topicCounseling",topicList)
                i.putExtra("packageCounseling",selectedPackage)
                i.putExtra("tierField",tierField)
                i.putExtra("selectedTier",selectedTier)
                i.putExtra("selectedTopic",selectedTopic)
                i.putExtra("selectedType",selectedType)
                i.putExtra("selectedPackage",selectedPackage.id)
                i.putExtra("selectedDuration",selectedDuration)
                i.putExtra("selectedCategory",selectedCategory)
                i.putExtra("selectedTypePackageCounseling",selectedTypePackageCounseling)
                filterLauncher.launch(i)

                Helper.sendAmplitude(this,"click_atur_ulang")
            }
        }
    }

    override fun onClickChoose(v: View, date: Date, position: Int) {
        // Picking another day reloads the list and clears the previously picked slot, so Next is
        // disabled until a slot of the new day is picked.
        selectedDate = date
        selectedSchedule = null
        selectedScheduleHour = null
        checkButtonNext()
        // The new highlight takes effect when notifyDataSetChanged redraws the strip below.
        filterDayPsychologistAdapter.selectedDate = selectedDate

        counselingPsychologistPresenter.getCounselingPsychologist(
            convertDate(selectedDate),
            selectedClusterId,
            selectedTopic?.split("***")?.first().toString(),
            querySearch,
            selectedTypePackageCounseling.toString()
        )

        filterDayPsychologistAdapter.notifyDataSetChanged()
    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day in the default locale and time
     * zone; selectedDate is set in onMain before any caller runs, so callers pass a date.
     */
    private fun convertDate(inputDate: Date?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(inputDate)
    }

    /**
     * Called from the psychologist list when a slot is tapped; storing both parts is what lets
     * Next become enabled.
     */
    override fun onClickChoose(v: View, data : CounselingPsychologistResponse.Data.DataSchedule, dataHour : CounselingPsychologistResponse.Data.DataSchedule.Hour){
        selectedSchedule = data
        selectedScheduleHour = dataHour
        checkButtonNext()
    }

    /**
     * Maps the presenter's loading flag onto the base activity's progress dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show){
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Next stays enabled only while date, schedule and hour are all non-null; otherwise it is
     * greyed and disabled.
     */
    private fun checkButtonNext(){
        // check if any option was checked in the rview and set enable/disable button
        if (selectedDate == null || selectedSchedule == null || selectedScheduleHour == null) {
            binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
            binding.btnNext.isEnabled = false
        } else {
            // A null tint restores the button's default styled color.
            binding.btnNext.backgroundTintList = null
            binding.btnNext.isEnabled = true
        }
    }

    // setup counseling psychologist
    override fun setupCounselingPsychologist(data: CounselingPsychologistResponse, date: String) {

        // An empty list is logged; in recommendation or redeem mode, where onMain hid the
        // empty-state views, they are shown again with a not-available message.
        if (data.data?.data != null && data.data?.data!!.isEmpty()){
            Helper.sendAmplitude(this,"psikolog_unavailable", "date" , date)
            Helper.sendAmplitude(this,"view_psikolog_tidak_tersedia")

            if (intent.hasExtra("recommendation") || intent.hasExtra("redeem")){
                binding.tvTitlePsychologist.visibility = View.GONE
                binding.imgEmpty.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.VISIBLE

                binding.tvEmpty.text = "Mohon maaf, jadwal psikolog tidak tersedia"
            }
        }

        // The response body is required to be non-null from here on.
        availableSchedule = data.data!!

        // Keeps entries whose day equals the first entry's day: with entries on days A, A, B only
        // the two A entries are listed.
        selectedScheduleDay = availableSchedule.data?.filter {
            it.day == availableSchedule.data!!.first().day
        }!!.toMutableList()

        // setup psychologist adapter
        psychologistAdapter = CounselingPsychologistAdapter(this, selectedScheduleDay, this)
        binding.rvPsychologist.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        binding.rvPsychologist.adapter = psychologistAdapter

    }

    /**
     * Proceeds only when the returned hour equals the chosen hour and data is present; "available"
     * opens payment, any other status reloads the list and shows the already-booked sheet, and a
     * mismatched or missing answer shows the schedule-changed sheet.
     */
    override fun setupCheckAvailablePsychologist(data: CheckAvailablePsychologistResponse, hour : CounselingPsychologistResponse.Data.DataSchedule.Hour) {
        if (data.data?.hour == hour.hour && data.data != null){
            if (data.data?.status == "available"){
                val intent = Intent(this, CounselingPaymentActivity::class.java)
                intent.putExtra("selectedSchedule", selectedSchedule)
                intent.putExtra("selectedScheduleHour", selectedScheduleHour)
                intent.putExtra("selectedPackage", selectedPackage)
                // Passed as a boolean so payment knows whether this screen was opened in
                // recommendation mode.
                intent.putExtra("recommendation", this.intent.hasExtra("recommendation"))
                intent.putExtra("selectedTypePackageCounseling",selectedTypePackageCounseling)

                intent.putExtra("selectedTopic",selectedTopic)
                // Looks up the topic name by parsing the id part of selectedTopic as an integer:
                // "12***x" matches the topicList entry with id 12.
                intent.putExtra("selectedTopicString",topicList?.find { it.id == selectedTopic?.split("***")?.first()?.toInt() }?.name)

                selectedPackageMeditation?.let {
                    intent.putExtra("selectedPackageMeditation", it)
                }

                voucher?.let {
                    intent.putExtra("voucher",it)
                }
                // Request code 77 is what onActivityResult matches to forward the payment outcome.
                startActivityForResult(intent,77)

            } else {
                // Status is not "available"
                counselingPsychologistPresenter.getCounselingPsychologist(
                    convertDate(selectedDate),
                    selectedClusterId,
                    selectedTopic?.split("***")?.first().toString(),
                    querySearch,
                    selectedTypePackageCounseling.toString()
                )
                showDialogPsychologistNotAvailable(false)
            }
        } else {
            // Hour does not match or data is null
            showDialogPsychologistNotAvailable(true)
        }
    }

    /**
     * isChange true shows the schedule-changed text, false the booked-by-another-client text; both
     * share the same description.
     */
    override fun showDialogPsychologistNotAvailable(isChange : Boolean){

        val dialog = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_counselor, null)
        dialog.setCancelable(true)

        val tvTitle = dialogView?.findViewById<TextView>(R.id.tv_title)
        val tvDesc = dialogView?.findViewById<TextView>(R.id.tv_desc)
        val btnDialog = dialogView?.findViewById<Button>(R.id.btn_booking)

        if (isChange){
            Helper.sendAmplitude(this,"view_perubahan_jadwal")
            tvTitle?.text = "Mohon maaf, ada perubahan jadwal"
            tvDesc?.text = "Saat ini jadwal psikolog yang Anda pilih sudah tidak tersedia. Silakan pilih jadwal lain yang masih tersedia."

        } else {
            Helper.sendAmplitude(this,"view_jadwal_sudah_terpesan")
            tvTitle?.text = "Mohon maaf, jadwal sudah dipesan oleh klien lain"
            tvDesc?.text = "Saat ini jadwal psikolog yang Anda pilih sudah tidak tersedia. Silakan pilih jadwal lain yang masih tersedia."
        }

        // The booking button is hidden, so the sheet only informs and is closed by cancelling.
        btnDialog?.visibility = View.GONE

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * Non-cancelable intro dialog; the back and choose buttons both just dismiss it.
     */
    private fun showDialogChooseSchedule(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val iv = dialog.findViewById<ImageView>(R.id.iv_dialog)
        iv.setImageDrawable(resources.getDrawable(R.drawable.ic_couseling_plus_choose_schedule))

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "Kini kamu bisa memilih jadwal dan psikolog!"

        val tvDesc = dialog.findViewById<TextView>(R.id.tv_detail)
        tvDesc.text = "Silakan tentukan jadwal untuk sesi konseling pertamamu"

        val btnBack = dialog.findViewById<ImageButton>(R.id.btn_back)
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            dialog.dismiss()
        }

        val btnChooseSchedule = dialog.findViewById<Button>(R.id.btn_dialog)
        btnChooseSchedule.text = "Pilih Jadwal"
        btnChooseSchedule.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Forwards the payment result: if payment returned wantHome or wantBuy, this screen finishes
     * with wantHome=true, adding wantInstant when present, so the caller handles navigation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            if(data != null && data.extras != null){
                if (data.hasExtra("wantHome") || data.hasExtra("wantBuy")){
                    val intent = Intent()
                    intent.putExtra("wantHome", true)

                    if (data.hasExtra("wantInstant"))
                        intent.putExtra("wantInstant", true)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun goToKonseling() {

    }
}
