/*
 * Shows the help menu for one booked counseling session: it reads the session data from the
 * launching intent, greys out rescheduling and shows or hides the warranty claim, then routes each
 * tap to the FAQ, WhatsApp, rescheduling, a calendar reminder or the emergency contact page.
 * onMain sets every state field before setOnClick, so clicks always see the values read from the
 * intent. Greying only changes colours; the actual refusals happen in onClick, which checks the
 * same fields again. A reschedule screen that returns with "wantMain" makes this screen finish
 * with a "wantBack" result, so the back navigation passes on to its caller.
 */
package nozero.apps1.ui.counseling

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.response.DetailSessionResponse
import nozero.apps1.databinding.ActivityHelperChatBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.Helper.Companion.getDateServer
import nozero.apps1.utils.Helper.Companion.getFullDateFromDate6
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent
import nozero.apps1.utils.Helper.Companion.openWhatsapp
import nozero.apps1.utils.Helper.Companion.sendAmplitude
import nozero.apps1.utils.Helper.Companion.setStatusBar
import nozero.apps1.utils.Helper.Companion.showToast

class HelperChatActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityHelperChatBinding
    /**
     * A missing extra becomes the text "null" through toString, not a null value.
     */
    private lateinit var selectedTypePackageCounseling: String
    private lateinit var dataPsychologist: DetailSessionResponse.Data.Psikolog
    /**
     * statusSession and timeSession are set only when the intent carries "statusSession".
     */
    private lateinit var statusSession: String
    private lateinit var timeSession: String
    /**
     * Whole hours from now until the session starts, cut toward zero; it is negative once the
     * start time has passed.
     */
    private var hourDifference: Int = 0
    /**
     * Count of earlier schedule changes; any value above zero blocks rescheduling.
     */
    var totalChanges = 0
    /**
     * Stays false unless the intent says otherwise, so a warranty claim tap is refused by default.
     */
    var changablePsycholog: Boolean? = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityHelperChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(this, resources.getColor(R.color.colorWhite))
        selectedTypePackageCounseling =
            intent.getStringExtra("selectedTypePackageCounseling").toString()
        // The intent must carry a Psikolog parcelable; without one the !! throws and the screen
        // fails to open.
        dataPsychologist =
            intent.getParcelableExtra<Parcelable>("dataPsychologist")!! as DetailSessionResponse.Data.Psikolog


        if (intent.hasExtra("statusSession")) {
            statusSession = intent.getStringExtra("statusSession").toString()
            // An ongoing session only gets a greyed reschedule row here; the tap is refused in
            // onClick.
            if (statusSession == "ongoing") {
                binding.tvReschedule.setTextColor(resources.getColor(R.color.neutral_level3))
                binding.ivReschedule.setColorFilter(resources.getColor(R.color.neutral_level5))
            }

            timeSession = intent.getStringExtra("timeSession").toString()
        }

        if (intent.hasExtra("totalChanges")) {
            totalChanges = intent.getIntExtra("totalChanges", 0)
            if (totalChanges > 0) {
                binding.tvReschedule.setTextColor(resources.getColor(R.color.neutral_level3))
                binding.ivReschedule.setColorFilter(resources.getColor(R.color.neutral_level5))
            }
        }

        // Both values are epoch milliseconds, so diff is the time left until the session starts.
        val dateSession = getDateServer(timeSession).time
        val currentDate = Calendar.getInstance().time.time
        val diff: Long = dateSession - currentDate
        // Dividing by 3,600,000 truncates: a session 11 h 59 min away gives diff 43,140,000 and 11
        // hours, which is under 12 and greys the row; a session already started gives a negative
        // value, which also does.
        hourDifference = ((diff / (1000 * 60 * 60)).toInt())
        if (hourDifference < 12) {
            binding.tvReschedule.setTextColor(resources.getColor(R.color.neutral_level3))
            binding.ivReschedule.setColorFilter(resources.getColor(R.color.neutral_level5))
        }

        if (intent.hasExtra("changablePsycholog")) {
            changablePsycholog = intent.getBooleanExtra("changablePsycholog", false)
            // With false the claim row is hidden and also greyed; with true both the row and its
            // divider are shown. Without the extra the layout's own visibility stays.
            if (changablePsycholog == false) {
                binding.dividerClaimWarranty.visibility = View.GONE
                binding.llClaimWarranty.visibility = View.GONE
                binding.tvClaimWarranty.setTextColor(resources.getColor(R.color.neutral_level3))
                binding.ivClaimWarranty.setColorFilter(resources.getColor(R.color.neutral_level5))
            } else {
                binding.dividerClaimWarranty.visibility = View.VISIBLE
                binding.llClaimWarranty.visibility = View.VISIBLE
            }
        }

        setOnClick()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.llFaq.setOnClickListener(this)
        binding.llContactAdmin.setOnClickListener(this)
        binding.llReschedule.setOnClickListener(this)
        binding.llClaimWarranty.setOnClickListener(this)
        binding.llCalendar.setOnClickListener(this)
        binding.llDarurat.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> onBackPressed()
            R.id.ll_faq -> {
                showMoreRuleCounseling("faqPlus")
            }
            R.id.ll_contact_admin -> {
                openWhatsapp(this, "konseling plus")
            }
            R.id.ll_reschedule -> {
                // The checks run in this order, so an ongoing session gets the "ongoing" sheet
                // even when it is also under 12 hours away, and the change count is checked only
                // after both.
                if (statusSession == "ongoing") {
                    showDialogCannotChangeSchedule("ongoing")
                    return
                }
                if (hourDifference < 12) {
                    showDialogCannotChangeSchedule("12hour")
                    return
                }

                if (totalChanges > 0) {
                    showToast("Tidak bisa ubah jadwal")
                } else {
                    // The schedule screen gets the ids from this screen's own intent: missing int
                    // ids arrive as 0 and missing string ids as null.
                    val intent = Intent(this, CounselingSetScheduleActivity::class.java)
                    intent.putExtra("clusterId", getIntent().getIntExtra("clusterId", 0))
                    intent.putExtra("sessionId", getIntent().getIntExtra("sessionId", 0))
                    intent.putExtra("packageId", getIntent().getIntExtra("packageId", 0))
                    intent.putExtra("sessionPlanId", getIntent().getStringExtra("sessionPlanId"))
                    intent.putExtra("sessionOpId", getIntent().getStringExtra("sessionOpId"))
                    intent.putExtra("sessionOpHourId", getIntent().getStringExtra("sessionOpHourId"))
                    intent.putExtra("dataPsychologist", dataPsychologist)
                    intent.putExtra("selectedTypePackageCounseling", selectedTypePackageCounseling)
                    // Request code 99 is the only one onActivityResult acts on.
                    startActivityForResult(intent, 99)
                }
            }
            R.id.ll_claim_warranty -> {
                // Uses the same flag as onMain, so a hidden claim row and this refusal both follow
                // changablePsycholog.
                if (changablePsycholog == false) {
                    showToast("Paket ini, tidak dapat ubah jadwal")
                } else {
                    openWhatsapp(
                        this,
                        "Hai, saya ingin mengajukan klaim terkait ganti psikolog pada paket konseling saya"
                    )
                }

            }
            R.id.ll_calendar -> {
                try {
                    // A start or end time that fails to parse, or a failing calendar call, is
                    // caught and only printed.
                    val dateSessionStart = getDateServer(timeSession)
                    val dateStart = dateSessionStart.time
                    val dateEnd =
                        getDateServer(intent.getStringExtra("timeEndSession").toString()).time
                    CalendarHelper.makeNewCalendar(
                        this,
                        "Reminder Konseling",
                        "Lanjutkan konseling mu!",
                        dateStart,
                        dateEnd,
                        getFullDateFromDate6(dateSessionStart),
                        0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The wait dialog and the later confirmation toast run whether or not the calendar
                // step above threw, and they end after a fixed 5000 ms.
                showDialog()
                applicationContext.showToast("Mohon tunggu, sedang mengatur kalender Anda")
                // Handler() binds to the current thread's looper, here the main thread, so the
                // delayed block can touch the dialog.
                Handler().postDelayed({
                    hideDialog()
                    applicationContext.showToast("Berhasil mengupdate reminder")
                }, 5000)
            }
            R.id.ll_darurat -> {
                // Opens the emergency contact page in the in-app web view with its title; request
                // code 9 gets no handling in onActivityResult.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://files.example/emergency-contacts/view"
                )
                intent.putExtra("title", "Kontak Darurat")
                startActivityForResult(intent, 9)
            }
        }
    }

    /**
     * Reuses the counselor bottom sheet, setting the title and a description for "ongoing" or
     * "12hour"; any other status keeps the layout's description.
     */
    private fun showDialogCannotChangeSchedule(status: String) {
        val bottomSheetDialog: BottomSheetDialog =
            BottomSheetDialog(this, R.style.BaseBottomSheetDialog)
        val sheetView: View = layoutInflater.inflate(R.layout.bottom_sheet_counselor, null)
        bottomSheetDialog.setCancelable(true)

        val tvTitle = sheetView.findViewById<TextView>(R.id.tv_title)
        val tvDesc = sheetView.findViewById<TextView>(R.id.tv_desc)
        val btnBooking = sheetView.findViewById<Button>(R.id.btn_booking)

        tvTitle?.text = "Mohon maaf, jadwal tidak dapat diubah."
        if (status == "ongoing") {
            tvDesc?.text =
                "Sesi konselingmu sedang berlangsung. Pengubahan jadwal hanya bisa dilakukan maksimal 12 jam sebelum sesi terjadwal dimulai."
        } else if (status == "12hour") {
            tvDesc?.text =
                "Kamu sudah melewati batas waktu pengubahan jadwal. Pengubahan jadwal hanya bisa dilakukan maksimal 12 jam sebelum sesi terjadwal dimulai."
        }
        // The sheet layout has a booking button that has no use in this message, so it is hidden.
        btnBooking?.visibility = View.GONE

        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    /**
     * Logs the guide view to both analytics services before opening the rules screen with the
     * given type.
     */
    private fun showMoreRuleCounseling(type: String) {
        sendAmplitude(this, "view_panduan_konseling", "source", "lebih_lengkap")
        logFirebaseEvent(this, "read_panduan_konseling", "Read Panduan Konseling")

        val intent = Intent(this, MoreRuleCounselingActivity::class.java)
        intent.putExtra("type", type)
        startActivityForResult(intent, 9)
    }

    /**
     * Only request 99 is handled, and only with RESULT_OK, a non-null intent with extras and a
     * "wantMain" key, whose value is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            99 -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (data.extras != null) {
                            if (data.hasExtra("wantMain")) {
                                // The "wantBack" result lets the calling screen close as well,
                                // passing the return to the main screen back up the stack.
                                val intent = Intent()
                                intent.putExtra("wantBack", true)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
