/*
 * Lets the user pick one of the next seven days, then a psychologist's time slot for that day, and
 * book that slot for a counseling session. onMain reads the package, session history and optional
 * topic from the intent, builds the day strip and requests schedules for today through
 * CounselingPsychologistPresenter. Results come back through the
 * CounselingPsychologistContract.View overrides, which fill the psychologist list. Choosing a day,
 * applying a search or resetting it requests the list again. Picking a slot enables Next, which
 * asks for an availability check; its result either posts the booking or refreshes the list and
 * shows a bottom sheet.
 */
package nozero.apps1.ui.counseling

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.counseling.CheckAvailablePsychologistResponse
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ActivityRequestPsychologBinding
import nozero.apps1.ui.counseling.adapter.CounselingPsychologistAdapter
import nozero.apps1.ui.counseling.adapter.FilterDayPsychologistAdapter
import nozero.apps1.utils.Helper
import org.json.JSONException

/**
 * One object handles the screen's buttons, taps in the day strip (a date) and in the psychologist
 * list (a schedule plus hour), and the presenter's results; that is why the presenter receives
 * `this` three times.
 */
class RequestPsychologActivity : BaseActivity(), View.OnClickListener,
    FilterDayPsychologistAdapter.OnClick, CounselingPsychologistAdapter.OnClick,
    CounselingPsychologistContract.View {

    private lateinit var binding: ActivityRequestPsychologBinding
    private lateinit var filterDayPsychologistAdapter: FilterDayPsychologistAdapter
    private lateinit var psychologistAdapter: CounselingPsychologistAdapter
    /**
     * Seven consecutive dates starting today, filled once in onMain and shared with the day
     * adapter, which shows them.
     */
    private val filterDayArr = arrayListOf<Date>()
    private lateinit var selectedPackage: UserPackage.Package
    /**
     * Set to "plus" in onMain and sent with every schedule fetch, availability check and search
     * launch.
     */
    private lateinit var selectedTypePackageCounseling: String
    /**
     * The selected schedule and hour are null until a slot is tapped, and are cleared again on a
     * day change or a new search; Next is enabled only while both are set.
     */
    private var selectedSchedule: CounselingPsychologistResponse.Data.DataSchedule? = null
    private var selectedScheduleHour: CounselingPsychologistResponse.Data.DataSchedule.Hour? = null
    private var selectedDate: Date? = null
    private lateinit var availableSchedule: CounselingPsychologistResponse.Data
    /**
     * Comes from the package's clusterId through toString(), so a null clusterId becomes the text
     * "null".
     */
    private var selectedClusterId: String = ""
    /**
     * Null means no search is active; it is set from the search screen's result and cleared by the
     * reset link.
     */
    private var querySearch: String? = null
    /**
     * Only the text before the first "***" is sent to the presenter; for example "12***Stress"
     * sends "12", a value without "***" is sent whole, and a null topic is sent as the text
     * "null".
     */
    private var selectedTopic: String? = null
    private lateinit var sessionHistory: SessionHistory
    private var topicList: ArrayList<CategoryCounselingResponse.Data>? = null
    /**
     * Holds the slots shown in the list, all belonging to the first day found in the latest
     * response.
     */
    private lateinit var selectedScheduleDay: MutableList<CounselingPsychologistResponse.Data.DataSchedule>

    private lateinit var counselingPsychologistPresenter: CounselingPsychologistPresenter

    /**
     * Expects "packageData" and "sessionHistory" extras; the casts on them fail if either is
     * missing. Both must be read before the first fetch, because the cluster id comes from the
     * package.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityRequestPsychologBinding.inflate(layoutInflater)
        setContentView(binding.root)
        counselingPsychologistPresenter =
            CounselingPsychologistPresenter(this, this, this)

        selectedTypePackageCounseling = "plus"
        if (intent.hasExtra("topicCounseling")) {
            topicList =
                intent.getParcelableArrayListExtra<CategoryCounselingResponse.Data>("topicCounseling") as ArrayList<CategoryCounselingResponse.Data>
        }
        Helper.setStatusBar(this, this.resources.getColor(R.color.colorPrimary))

        binding.tvTitle.text = "Konseling Plus"

        setOnClick()

        Helper.sendAmplitude(this, "view_pilih_psikolog")


        selectedDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate

        // Adds seven dates (i = 0 to 6), each one day after the last and keeping the current time
        // of day. For example, a Monday start gives Monday through Sunday.
        for (i in 0..6) {
            filterDayArr.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        if (intent.hasExtra("selectedTopic")) {
            selectedTopic = intent.getStringExtra("selectedTopic")
        }

        selectedPackage =
            intent.getParcelableExtra("packageData") as UserPackage.Package
        sessionHistory =
            intent.getParcelableExtra("sessionHistory") as SessionHistory
        selectedClusterId = selectedPackage.clusterId.toString()

        // The first fetch is for today with no search query, matching the highlighted first entry
        // of the strip.
        counselingPsychologistPresenter.getCounselingPsychologist(
            convertDate(selectedDate),
            selectedClusterId,
            selectedTopic?.split("***")?.first().toString(),
            querySearch,
            selectedTypePackageCounseling
        )

        filterDayPsychologistAdapter = FilterDayPsychologistAdapter(filterDayArr, this)
        binding.rvFilterDay.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvFilterDay.adapter = filterDayPsychologistAdapter
        // Tells the adapter which date to highlight; it must be the same Date that is used for the
        // fetch.
        filterDayPsychologistAdapter.selectedDate = selectedDate

        // The intro dialog opens each time onMain runs, over the list that is still loading.
        showDialogChooseSchedule()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.tvSearchReset.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_search -> {
                // Passes the current type, date, topic and cluster to the search screen; the query
                // it returns is handled in searchLauncher.
                val intent = Intent(this, CounselingPsychologistSearchActivity::class.java)
                intent.putExtra(
                    "selectedTypePackageCounseling",
                    selectedTypePackageCounseling
                )
                intent.putExtra(
                    "selectedDate",
                    convertDate(selectedDate)
                )
                intent.putExtra(
                    "selectedTopic",
                    selectedTopic
                )
                intent.putExtra(
                    "selectedCluster",
                    selectedClusterId
                )
                searchLauncher.launch(intent)
                Helper.sendAmplitude(this, "click_search")
            }
            // Clearing the query and fetching again brings back the unfiltered list for the same
            // day.
            R.id.tv_search_reset -> {
                binding.rlSearchFilled.visibility = View.GONE
                querySearch = null
                counselingPsychologistPresenter.getCounselingPsychologist(
                    convertDate(selectedDate),
                    selectedClusterId,
                    selectedTopic?.split("***")?.first().toString(),
                    querySearch,
                    selectedTypePackageCounseling
                )
            }
            R.id.btn_next -> {
                // The availability check runs only with a full selection; its answer arrives in
                // setupCheckAvailablePsychologist.
                if (selectedSchedule != null && selectedScheduleHour != null) {
                    counselingPsychologistPresenter.getCheckAvailablePsychologist(
                        selectedSchedule!!,
                        selectedScheduleHour!!,
                        selectedTypePackageCounseling
                    )
                }

                // Names and values are parallel lists, so entry i of properties is paired with
                // entry i of propertiesVal. They are sent even without a selection, and null parts
                // then show as "null".
                val properties = arrayListOf<String>()
                properties.add("psikolog_id")
                properties.add("jadwal")
                properties.add("package")
                properties.add("package_type")

                val propertiesVal = arrayListOf<String>()
                propertiesVal.add(selectedSchedule?.psychologId.toString())
                propertiesVal.add(selectedScheduleHour?.hour.toString())
                propertiesVal.add(selectedPackage.name.toString())
                propertiesVal.add(selectedPackage.packageType.toString())
                Helper.sendAmplitude(
                    this,
                    "pilih_psikolog_jadwal",
                    properties,
                    propertiesVal
                )
            }
        }
    }

    /**
     * Switching the day keeps the current search query and topic. The previous schedule and hour
     * selection is cleared, and Next is disabled until a new one is picked.
     */
    override fun onClickChoose(v: View, date: Date, position: Int) {
        selectedDate = date
        selectedSchedule = null
        selectedScheduleHour = null
        checkButtonNext()
        filterDayPsychologistAdapter.selectedDate = selectedDate

        counselingPsychologistPresenter.getCounselingPsychologist(
            convertDate(selectedDate),
            selectedClusterId,
            selectedTopic?.split("***")?.first().toString(),
            querySearch,
            selectedTypePackageCounseling
        )

        // Rebinds every day cell so that the old highlight is removed and the new one is drawn.
        filterDayPsychologistAdapter.notifyDataSetChanged()
    }

    /**
     * Turns a date into zero-padded year-month-day text, such as "2024-03-05", using the device's
     * default time zone. Callers pass selectedDate, which onMain sets before any call.
     */
    private fun convertDate(inputDate: Date?): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(inputDate)
    }

    /**
     * Clearing the tint restores the button's own tint from the layout. The disabled state uses
     * disableColor and also blocks clicks.
     */
    private fun checkButtonNext() {
        if (selectedDate != null && selectedSchedule != null && selectedScheduleHour != null) {
            binding.btnNext.backgroundTintList = null
            binding.btnNext.isEnabled = true
        } else {
            binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
            binding.btnNext.isEnabled = false
        }
    }

    /**
     * A slot tap stores the schedule together with its hour, so the later availability check and
     * booking refer to the same pair.
     */
    override fun onClickChoose(
        v: View,
        data: CounselingPsychologistResponse.Data.DataSchedule,
        dataHour: CounselingPsychologistResponse.Data.DataSchedule.Hour
    ) {
        selectedSchedule = data
        selectedScheduleHour = dataHour

        checkButtonNext()
    }

    /**
     * Maps the presenter's loading flag onto BaseActivity's progress dialog.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            this.showDialog()
        } else {
            this.hideDialog()
        }
    }

    override fun showInternetDialog() {
        this.showConnectionFailedDialog()
    }

    override fun setupCounselingPsychologist(
        data: CounselingPsychologistResponse,
        date: String
    ) {
        // An empty list is always logged. The empty-state picture and message appear only when the
        // screen was opened with a "recommendation" or "redeem" extra.
        if (data.data?.data != null && data.data?.data?.isEmpty() == true) {
            Helper.sendAmplitude(
                this,
                "psikolog_unavailable",
                "date",
                date
            )
            Helper.sendAmplitude(this, "view_psikolog_tidak_tersedia")

            if (intent.hasExtra("recommendation") || intent.hasExtra("redeem")) {
                binding.tvTitlePsychologist.visibility = View.GONE
                binding.imgEmpty.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.VISIBLE
                binding.tvEmpty.text = "Mohon maaf, jadwal psikolog tidak tersedia"
            }
        }

        // The response must carry a data object, because the non-null assertion throws otherwise.
        availableSchedule = data.data!!


        // Only the schedules of the first listed day are shown
        selectedScheduleDay =
            availableSchedule.data!!.filter {
                // On an empty list the filter has no elements, so first() is never reached and the
                // adapter simply gets an empty list. For days [A, A, B], the two A slots are kept.
                it.day == availableSchedule.data!!
                    .first().day
            }.toMutableList()

        // A new adapter is built for each response, so the list always shows only the latest
        // results.
        psychologistAdapter = CounselingPsychologistAdapter(
            this,
            selectedScheduleDay,
            this
        )
        binding.rvPsychologist.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.rvPsychologist.adapter = psychologistAdapter
    }

    @Throws(JSONException::class)
    override fun setupCheckAvailablePsychologist(
        data: CheckAvailablePsychologistResponse,
        hour: CounselingPsychologistResponse.Data.DataSchedule.Hour
    ) {
        // The answer counts only if it is about the hour that was asked for. A different hour or
        // missing data means the slot changed, so the "schedule changed" sheet (isChange = true)
        // is shown.
        if (data.data?.hour == hour.hour && data.data != null) {
            if (data.data?.status == "available") {
                // Books the chosen slot with the session history ids, the topic prefix and the
                // selected schedule and hour ids.
                counselingPsychologistPresenter.postSchedulePsycholog(
                    sessionHistory.userPackageId.toString(),
                    sessionHistory.id.toString(),
                    selectedTopic?.split("***")
                        ?.first().toString(),
                    selectedSchedule?.psychologId.toString(),
                    selectedSchedule?.id.toString(),
                    selectedScheduleHour?.id.toString()
                )
            } else {
                // The slot has been taken, so the list is fetched again for the same day and query
                // before the "already booked" sheet explains why.
                counselingPsychologistPresenter.getCounselingPsychologist(
                    convertDate(selectedDate),
                    selectedClusterId,
                    selectedTopic?.split("***")?.first().toString(),
                    querySearch,
                    selectedTypePackageCounseling
                )
                showDialogPsychologistNotAvailable(false)
            }
        } else {
            showDialogPsychologistNotAvailable(true)
        }
    }

    /**
     * The two variants differ only in their title and analytics event. The booking button is
     * always hidden, so the user can only dismiss the sheet and pick again.
     */
    override fun showDialogPsychologistNotAvailable(isChange: Boolean) {
        val bottomSheet: BottomSheetDialog = BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_counselor, null)

        bottomSheet.setCancelable(true)

        val tvTitle: TextView? = view.findViewById(R.id.tv_title)
        val tvDesc: TextView? = view.findViewById(R.id.tv_desc)
        val btnBook: Button? = view.findViewById(R.id.btn_booking)

        if (isChange) {
            Helper.sendAmplitude(this, "view_perubahan_jadwal")
            tvTitle?.text = "Mohon maaf, ada perubahan jadwal"
            tvDesc?.text =
                "Saat ini jadwal psikolog yang Anda pilih sudah tidak tersedia. Silakan pilih jadwal lain yang masih tersedia."
        } else {
            Helper.sendAmplitude(this, "view_jadwal_sudah_terpesan")
            tvTitle?.text = "Mohon maaf, jadwal sudah dipesan oleh klien lain"
            tvDesc?.text =
                "Saat ini jadwal psikolog yang Anda pilih sudah tidak tersedia. Silakan pilih jadwal lain yang masih tersedia."
        }

        btnBook?.visibility = View.GONE

        bottomSheet.setContentView(view)
        bottomSheet.show()
    }

    /**
     * This dialog cannot be closed with back or by tapping outside it. Both the close icon and
     * "Pilih Jadwal" just dismiss it and leave the list underneath.
     */
    private fun showDialogChooseSchedule() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivDialog: ImageView = dialog.findViewById(R.id.iv_dialog)
        ivDialog.setImageDrawable(
            this.resources.getDrawable(R.drawable.ic_couseling_plus_choose_schedule

            )
        )
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        tvTitle.text = "Kini kamu bisa memilih jadwal dan psikolog!"
        val tvDetail: TextView = dialog.findViewById(R.id.tv_detail)
        tvDetail.text = "Silakan tentukan jadwal untuk sesi konseling pertamamu"
        val btnClose: ImageButton = dialog.findViewById(R.id.btn_back)
        btnClose.visibility = View.VISIBLE
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        val btnDialog: Button = dialog.findViewById(R.id.btn_dialog)
        btnDialog.text = "Pilih Jadwal"
        btnDialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The launcher is registered in a property initializer so that registration happens before the
     * activity starts, which the Activity Result API requires.
     */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == RESULT_OK) {
                // A successful result with no "querySearch" extra sets the query to null, without
                // refetching or showing the banner.
                querySearch = result.data?.getStringExtra("querySearch")
                if (querySearch != null) {
                    binding.rlSearchFilled.visibility = View.VISIBLE
                    counselingPsychologistPresenter.getCounselingPsychologist(
                        convertDate(selectedDate),
                        selectedClusterId,
                        selectedTopic?.split("***")?.first().toString(),
                        querySearch,
                        selectedTypePackageCounseling
                    )
                    // A new result list can drop the earlier slot, so the selection is cleared;
                    // checkButtonNext then disables Next on any successful result.
                    selectedSchedule = null
                    selectedScheduleHour = null
                }
                checkButtonNext()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles results that arrive with request code 77, passing them on only when they carry
        // extras.
        if (requestCode == 77) {
            if (resultCode == RESULT_OK && data != null && data.extras != null) {
                // A child asking for home or for buying both make this screen finish with wantHome
                // = true. wantInstant is passed on only if the child set it.
                if (data.hasExtra("wantHome") || data.hasExtra("wantBuy")) {
                    val intent = Intent()
                    intent.putExtra("wantHome", true)

                    if (data.hasExtra("wantInstant"))
                        intent.putExtra("wantInstant", true)

                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Called through the view contract. It closes this screen and tells the caller to return home
     * with wantHome = true.
     */
    override fun goToKonseling() {
        val intent = Intent()
        intent.putExtra("wantHome", true)

        setResult(RESULT_OK, intent)
        finish()
    }
}
