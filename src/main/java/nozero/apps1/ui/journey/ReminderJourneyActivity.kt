/*
 * Lets the user pick a daily reminder time for a journey and then schedules it. The time starts at
 * 09:00 and is kept in jam as an "HH:mm" string, which the picker rewrites and which the save path
 * reads. Tapping next hands the save to the presenter. Its setupReminder callback then replaces
 * the stored alarms with one alarm per journey date and clears earlier calendar events with the
 * reminder title. If the switch is on, it also adds a calendar entry covering the journey days.
 * Back, skip and the post-save delay all finish through backButton.
 */
package nozero.apps1.ui.journey

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityReminderJourneyBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.Helper

class ReminderJourneyActivity : BaseActivity(), View.OnClickListener, ReminderJourneyContract.View {
    private lateinit var binding: ActivityReminderJourneyBinding
    private var journeyId: String? = null
    /**
     * The number of dates sets how many alarms are scheduled and how many days the calendar entry
     * spans.
     */
    private var dateJourney: ArrayList<Date>? = null

    private lateinit var reminderPresenter: ReminderJourneyPresenter

    private var jam: String? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityReminderJourneyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnClick()

        // The extras are required: the !! throws if the intent carries none.
        journeyId = intent.extras!!.getString("journey")
        // This is null when the "date" extra is absent, and setupReminder then shows a failure
        // toast instead of scheduling alarms.
        dateJourney = intent.extras!!.get("date") as ArrayList<Date>?
        jam = "09:00"
        binding.edtTime.setText(jam)

        // The description text is chosen by the is_member preference, which defaults to false.
        if(Prefs.getBoolean("is_member", false)) {
            binding.tvDesc.text =
                "Reminder akan langsung aktif setiap hari berdasarkan waktu yang kamu pilih"
        }else{
            binding.tvDesc.text =
                "Reminder akan langsung aktif setiap hari berdasarkan waktu yang Anda pilih"
        }

        reminderPresenter = ReminderJourneyPresenter(applicationContext, this, this)
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        // The field only displays the time; changes go through the dialog opened by clicking
        // llTime.
        binding.edtTime.isFocusableInTouchMode = true
        binding.edtTime.isCursorVisible = false
        binding.edtTime.isFocusable = false
        binding.edtTime.isClickable = true
        binding.llTime.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnSkip.setOnClickListener(this)
        binding.askButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if(id == R.id.btn_back) {
            backButton()
        } else if(id == R.id.ll_time) {
            // The picker opens at the current value, so "09:00" splits into hour 9 and minute 0.
            val split = jam!!.split(":")
            val hour = split[0].toInt()
            val minute = split[1].toInt()

            val mTimePicker = TimePickerDialog(
                this,
                TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                    val hour = String.format("%02d", selectedHour)
                    val min = String.format("%02d", selectedMinute)
                    jam = "$hour:$min"
                    binding.edtTime.setText(jam)
                },
                hour,
                minute,
                true
            ) //Yes 24 hour time

            mTimePicker.setTitle("Pilih Jam")
            mTimePicker.show()
        } else if(id == R.id.btn_next) {
            // The analytics event is sent before the save, with the calendar switch reported as 1
            // or 0.
            sendEvent("click_simpan_reminder", intent.extras!!.getString("journey_name")!!, if (binding.switchCalendar.isChecked) 1 else 0)
            reminderPresenter.setReminderJourney(true, journeyId!!, jam!!, binding.switchCalendar.isChecked)
        } else if(id == R.id.btn_skip) {
            backButton()
        } else if (id == R.id.ask_button) {
            val i = Intent(applicationContext, WebViewActivity::class.java)
            i.putExtra("url", "https://chat-help.example/kalender.html")
            i.putExtra("chat", 1)
            startActivity(i)
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if(show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun setupReminder() {
        // The journey id is stored with an "===true" suffix.
        Prefs.putString("journey_reminder", "$journeyId===true")
        if(dateJourney != null) {
            // Alarms from the previous save are cancelled by their stored request codes. The
            // default "" splits to a single empty item, which is skipped.
            for (old in Prefs.getString("journey_arr", "").split(";;;")) {
                if (old.isEmpty()) continue
                AlarmReceiver().cancelAlarm(applicationContext, old.toInt())
            }
            val arR = ArrayList<Int>()
            // Each date index i maps to request code 3000+i, so five dates use codes 3000 through
            // 3004.
            for(i in 0 until dateJourney!!.size) {
                val data = dateJourney!![i]
                // alarm request codes for journey days start at 3000
                val id_no = i + 3000
                arR.add(id_no)
                val receiver = AlarmReceiver()
                receiver.setJourneyAlarm(
                    applicationContext,
                    Helper.getFullDateFromDate3(data)!!,
                    jam!!,
                    id_no
                )
            }

            // The codes are saved as "3000;;;3001;;;...", the format the cancel loop above splits
            // on the next save.
            Prefs.putString("journey_arr", java.lang.String.join(";;;", arR.map { obj: Int -> obj.toString() }))
        } else {
            Helper.showToast(applicationContext, "Gagal setting notifikasi pada device")
        }

        try {
            // Every existing event with the reminder title is deleted by its id before any new
            // event is created, so repeated saves do not pile up entries.
            val eventSize = CalendarHelper.listCalendarEvent(this, "Reminder Journey Riliv") as java.util.Hashtable<String, String>?
            if (eventSize != null) {
                val iterator = eventSize.entries.iterator()
                while (iterator.hasNext()) {
                    val kv = iterator.next()
                    val key = kv.key as String
                    val rowsDeleted = contentResolver.delete(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, key.toLong()),
                        null,
                        null
                    )
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "============== delete event id $key===== ${kv.value}=======$rowsDeleted"
                    )
                }
            }

            if(binding.switchCalendar.isChecked) {
                if(dateJourney != null) {
                    // The entry starts on the first date at the chosen time with seconds zeroed.
                    // The end date is size-1 days later, so five dates from the 1st end on the
                    // 5th.
                    val dateA = dateJourney!![0]
                    val startCal = Calendar.getInstance()
                    val endCal = Calendar.getInstance()
                    val jams = jam!!.split(":").dropLastWhile { it.isEmpty() }
                    startCal.time = dateA
                    startCal[Calendar.HOUR_OF_DAY] = jams[0].toInt()
                    startCal[Calendar.MINUTE] = jams[1].toInt()
                    startCal[Calendar.SECOND] = 0
                    val startTime = startCal.time
                    endCal.time = startCal.time
                    endCal.add(Calendar.DAY_OF_MONTH, dateJourney!!.size - 1)
                    val endTime = endCal.time
                    // Each occurrence lasts one hour (60*60*1000 ms), and the end of the series is
                    // passed as a formatted date.
                    CalendarHelper.makeNewCalendar(
                        this,
                        "Reminder Journey Riliv",
                        "Lanjutkan aktivitasmu di Journey, yuk!",
                        startTime.time,
                        startTime.time + 60 * 1 * 60 * 1000,
                        Helper.getFullDateFromDate6(endTime),
                        0
                    )
                } else {
                    Helper.showToast(applicationContext, "Gagal setting notifikasi calendar pada device")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The progress dialog stays up for 5 s when the calendar is synced and 2 s otherwise, then
        // a success toast shows and the screen closes.
        showProgressDialog(true)
        if(binding.switchCalendar.isChecked) {
            Helper.showToast(
                applicationContext,
                "Mohon tunggu, sedang mengatur kalender Anda"
            )

            Handler().postDelayed({
                showProgressDialog(false)
                Helper.showToast(applicationContext, "Berhasil mengupdate reminder")
                backButton()
            }, 5000)
        } else {
            Handler().postDelayed({
                showProgressDialog(false)
                Helper.showToast(applicationContext, "Berhasil mengupdate reminder")
                backButton()
            }, 2000)
        }
    }

    override fun setupDeleteReminder() {
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * The key and field lists are paired by index: topic_name with topicName, and calendar with
     * "1" or "0".
     */
    fun sendEvent(event: String, topicName: String, isCalendar: Int) {
        val key = ArrayList<String>()
        key.add("topic_name")
        key.add("calendar")

        val field = ArrayList<String>()
        field.add(topicName)
        field.add("$isCalendar")
        Helper.sendAmplitude(applicationContext, event, key, field)
    }

    override fun onBackPressed() {
        backButton()
    }

    /**
     * RESULT_OK with wantMulaiJourney=true is returned whether the reminder was saved or skipped.
     */
    fun backButton() {
        val intent = Intent()
        intent.putExtra("wantMulaiJourney", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
