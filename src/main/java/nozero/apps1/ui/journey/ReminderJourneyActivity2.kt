/*
 * Lets the user create, change or delete a daily journey reminder, made of local alarms, a device
 * calendar event, or both. onMain reads the journey id, journey dates and any existing reminder
 * from the intent, restores the switches and greys out the save button. Any later edit clears that
 * button tint, and onClick treats a cleared tint as "something changed". Saving goes to the
 * presenter; the contract callbacks setupReminder and setupDeleteReminder then cancel alarms whose
 * codes are stored in the "journey_arr" preference, schedule new ones, and replace titled calendar
 * events. Both callbacks close the screen after a delay.
 */
package nozero.apps1.ui.journey

import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.journey.JourneyReminder
import nozero.apps1.databinding.ActivityReminderJourney2Binding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.Helper
import java.util.Calendar
import java.util.Date
import java.util.Hashtable

class ReminderJourneyActivity2 : BaseActivity(), View.OnClickListener,
        ReminderJourneyContract.View {
    /**
     * Journey days, one alarm per entry. If the "date" extra is absent this is null, and
     * setupReminder shows a failure toast instead of scheduling.
     */
    private var dateJourney: ArrayList<Date>? = null
    private var journeyId: String? = null
    /**
     * Reminder time as 24-hour "HH:mm". It comes from the existing reminder, the "09:00" default
     * or the time picker. onClick and setupReminder split it on ":", so it must keep that form.
     */
    private var jam: String? = null
    private lateinit var reminderPresenter: ReminderJourneyPresenter
    private lateinit var binding: ActivityReminderJourney2Binding
    /**
     * Reminder passed in as the "time" extra. Null means a new reminder is being created;
     * otherwise saving updates it, or deletes it by its id.
     */
    private var timeReminder: JourneyReminder.DataResult? = null
    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityReminderJourney2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setOnClick()
        // The extras must exist; the !! throws if the intent carries none.
        journeyId = intent.extras!!.getString("journey_id")
        if (intent.hasExtra("time")) {
            timeReminder = intent.extras!!.getParcelable("time")
            jam = timeReminder!!.time
            binding.switchCalendar.isChecked = timeReminder!!.syncGoogle
            binding.switchNotif.isChecked = true
            // Stored as "<journeyId>===<notification enabled>"
            val str = Prefs.getString("journey_reminder", "")
            val split = str.split("===".toRegex()).toTypedArray()
            // The preference holds the flag of only one journey. If it belongs to another journey,
            // the switch stays on as set just above. For example, "abc===false" with journeyId
            // "abc" turns it off.
            if (split[0] == journeyId) {
                binding.switchNotif.isChecked = split[1].toBoolean()
            }
        } else {
            jam = "09:00"
        }
        binding.edtTime.setText(jam)
        dateJourney = intent.extras!!["date"] as ArrayList<Date>?
        reminderPresenter = ReminderJourneyPresenter(applicationContext, this, this)
        // These listeners exist only after the checks above, so restoring the switches does not
        // fire them. The forced check below does fire them.
        binding.switchNotif.setOnCheckedChangeListener { compoundButton, isChecked ->
            aktifNotif(isChecked)
            binding.btnNext.backgroundTintList = null
        }
        binding.switchCalendar.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnNext.backgroundTintList = null
        }
        // Calendar sync forces notifications on, so the reminder settings panel is shown too.
        if (binding.switchCalendar.isChecked) {
            binding.switchNotif.isChecked = true
        }
        aktifNotif(binding.switchNotif.isChecked)

        // Applied last because the forced switch change above fires a listener that clears the
        // tint. A non-null tint means nothing was edited, and Next then does nothing.
        binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.neutral_level4)
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        // The field cannot be typed into; the time is chosen through the picker opened from
        // ll_time.
        binding.edtTime.isFocusableInTouchMode = true
        binding.edtTime.isCursorVisible = false
        binding.edtTime.isFocusable = false
        binding.edtTime.isClickable = true

        binding.llTime.setOnClickListener(this)
        binding.askButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.btn_back -> onBackPressed()
            v.id == R.id.btn_next -> {
                // A null tint is the unsaved-changes flag, cleared by either switch listener or by
                // opening the time picker.
                if (binding.btnNext.backgroundTintList == null) {
                    if (timeReminder == null) {
                        if (!binding.switchNotif.isChecked && !binding.switchCalendar.isChecked) {
                            Helper.showToast(applicationContext, "Pilih salah satu jenis reminder")
                        } else {
                            sendEvent(
                                    "click_simpan_reminder",
                                    intent.extras!!.getString("journey_name")!!,
                                    if (binding.switchCalendar.isChecked) 1 else 0
                            )
                            // The first argument true creates a reminder for the journey id. The
                            // update branch below passes false with the existing reminder's id
                            // instead.
                            reminderPresenter.setReminderJourney(
                                    true,
                                    journeyId!!,
                                    jam!!,
                                    binding.switchCalendar.isChecked
                            )
                        }
                    } else {
                        // For an existing reminder, turning both switches off deletes it, whereas
                        // a new reminder with both off only gets a toast.
                        if (!binding.switchNotif.isChecked && !binding.switchCalendar.isChecked) {
                            reminderPresenter.deleteReminder(timeReminder!!.id)
                        } else {
                            sendEvent(
                                    "click_simpan_reminder",
                                    intent.extras!!.getString("journey_name")!!,
                                    if (binding.switchCalendar.isChecked) 1 else 0
                            )
                            reminderPresenter.setReminderJourney(
                                    false,
                                    timeReminder!!.id,
                                    jam!!,
                                    binding.switchCalendar.isChecked
                            )
                        }
                    }
                }
            }
            v.id == R.id.ll_time -> {
                // jam always has "HH:mm" form here, so both parts exist. "09:00" opens the picker
                // at 9 and 0.
                val time = jam!!.split(":").toTypedArray()
                val hour = time[0].toInt()
                val minute = time[1].toInt()

                val mTimePicker = TimePickerDialog(this, { timePicker, selectedHour, selectedMinute ->
                    val hourStr = String.format("%02d", selectedHour)
                    val minuteStr = String.format("%02d", selectedMinute)
                    jam = "$hourStr:$minuteStr"
                    binding.edtTime.setText(jam)
                }, hour, minute, true)
                mTimePicker.setTitle("Pilih Jam")
                mTimePicker.show()
                // The tint is cleared when the dialog opens, even if the user then cancels the
                // picker.
                binding.btnNext.backgroundTintList = null
            }
            v.id == R.id.ask_button -> {
                val intent = Intent(applicationContext, WebViewActivity::class.java)
                intent.putExtra("url", "https://reminder-help.example/kalender.html")
                intent.putExtra("chat", 1)
                startActivity(intent)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupReminder() {
        // This overwrites the single stored record, so only the last saved journey's notification
        // flag is kept.
        Prefs.putString("journey_reminder", "$journeyId===" + binding.switchNotif.isChecked)
        if (binding.switchNotif.isChecked) {
            if (dateJourney != null) {
                // Earlier alarm codes are cancelled first because each save reuses codes from
                // 3000. An empty preference splits into one empty string, which is skipped.
                val oldArr = Prefs.getString("journey_arr", "").split(";;;")
                for (old in oldArr) {
                    if (old.isEmpty()) continue
                    AlarmReceiver().cancelAlarm(applicationContext, old.toInt())
                }
                val arr = ArrayList<Int>()
                // One alarm per journey day, request codes starting at 3000
                for (x in dateJourney!!.indices) {
                    val date = dateJourney!![x]
                    // Five dates give codes 3000 to 3004, stored as
                    // "3000;;;3001;;;3002;;;3003;;;3004".
                    val code = 3000 + x
                    arr.add(code)
                    val alarm = AlarmReceiver()
                    alarm.setJourneyAlarm(
                            applicationContext,
                            Helper.getFullDateFromDate3(date)!!,
                            jam!!,
                            code
                    )
                }
                Prefs.putString("journey_arr", arr.joinToString(";;;"))
            } else {
                Helper.showToast(applicationContext, "Gagal setting notifikasi pada device")
            }
        } else {
            // With notifications off, every stored code is cancelled, but the preference is left
            // as it was.
            val str = Prefs.getString("journey_arr", "")
            val arr = str.split(";;;")
            for (x in arr) {
                if (x.isEmpty()) continue
                val alarm = AlarmReceiver()
                alarm.cancelAlarm(applicationContext, x.toInt())
            }
        }

        // Every event with the fixed title is deleted first, whatever journey created it, so
        // saving replaces the event instead of adding another. A key that is not a number throws
        // and lands in the catch below.
        try {
            val listCal: Hashtable<String, String>? =
                    CalendarHelper.listCalendarEvent(
                            this,
                            "Reminder Journey Riliv"
                    ) as Hashtable<String, String>?

            if (listCal != null) {
                for ((key, value) in listCal) {
                    val deleteUri: Uri? = ContentUris.withAppendedId(
                            CalendarContract.Events.CONTENT_URI,
                            key.toLong()
                    )
                    val rows: Int = contentResolver.delete(deleteUri!!, null, null)
                    if (Helper.isLog()) {
                        Log.e(
                                "tag",
                                "============== delete event id $key===== $value=======$rows"
                        )
                    }
                }
            }

            if (binding.switchCalendar.isChecked) {
                if (dateJourney != null) {
                    // The event starts on the first journey date at jam and runs one hour (3600000
                    // ms).
                    var startDate: Date = dateJourney!![0]
                    val startCalendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()

                    val times = jam!!.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()

                    startCalendar.time = startDate
                    startCalendar[Calendar.HOUR_OF_DAY] = times[0].toInt()
                    startCalendar[Calendar.MINUTE] = times[1].toInt()
                    startCalendar[Calendar.SECOND] = 0

                    startDate = startCalendar.time
                    endCalendar.time = startDate
                    // The end date is the start plus size minus one days, using only the count of
                    // dates. Seven dates from the 1st at 09:00 give the 7th at 09:00, passed
                    // formatted as the sixth argument.
                    endCalendar.add(Calendar.DATE, dateJourney!!.size - 1)

                    val endDate = endCalendar.time

                    CalendarHelper.makeNewCalendar(
                            this,
                            "Reminder Journey Riliv",
                            "Lanjutkan aktivitasmu di Journey, yuk!",
                            startDate.time,
                            startDate.time + 3600000,
                            Helper.getFullDateFromDate6(endDate),
                            0
                    )
                } else {
                    Helper.showToast(
                            applicationContext,
                            "Gagal setting notifikasi calendar pada device"
                    )
                }
            }
        } catch (e: Exception) {
            // Calendar failures are only printed; the flow still reaches the success toast below.
            e.printStackTrace()
        }
        // The wait before closing is 5 seconds when calendar sync is on and 2 seconds otherwise.
        // The success toast appears even if calendar steps failed.
        showProgressDialog(true)
        if (binding.switchCalendar.isChecked) {
            Helper.showToast(
                    applicationContext,
                    "Mohon tunggu, sedang mengatur kalender Anda"
            )
            Handler().postDelayed({
                showProgressDialog(false)
                Helper.showToast(applicationContext, "Berhasil mengupdate reminder")
                onBackPressed()
            }, 5000)
        } else {
            Handler().postDelayed({
                showProgressDialog(false)
                Helper.showToast(applicationContext, "Berhasil mengupdate reminder")
                onBackPressed()
            }, 2000)
        }
    }

    override fun setupDeleteReminder() {
        // On the delete path from onClick both switches are off, so this records false for the
        // journey.
        Prefs.putString("journey_reminder", "$journeyId===" + binding.switchNotif.isChecked)
        val str = Prefs.getString("journey_arr", "")
        val arr = str.split(";;;")
        // Cancels every stored alarm code; the "journey_arr" preference itself is kept.
        for (x in arr) {
            if (x.isEmpty()) continue
            val alarm = AlarmReceiver()
            alarm.cancelAlarm(applicationContext, x.toInt())
        }

        // Same removal of titled calendar events as in setupReminder.
        try {
            val listCal: Hashtable<String, String>? =
                    CalendarHelper.listCalendarEvent(
                            this,
                            "Reminder Journey Riliv"
                    ) as Hashtable<String, String>?
            if (listCal != null) {
                for ((key, value) in listCal) {
                    val deleteUri: Uri? = ContentUris.withAppendedId(
                            CalendarContract.Events.CONTENT_URI,
                            key.toLong()
                    )
                    val rows: Int = contentResolver.delete(deleteUri!!, null, null)
                    if (Helper.isLog()) {
                        Log.e("tag", "============== delete event id $key===== $value=======$rows")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showProgressDialog(true)
        Handler().postDelayed({
            showProgressDialog(false)
            Helper.showToast(applicationContext, "Berhasil menghapus reminder")
            onBackPressed()
        }, 2000)
    }

    /**
     * Sends one analytics event with parallel key and value lists; the calendar flag goes as the
     * string "1" or "0".
     */
    fun sendEvent(event: String, topicName: String, isCalendar: Int) {
        val keyval: ArrayList<String> = arrayListOf("topic_name", "calendar")
        val valval: ArrayList<String> = arrayListOf(topicName, "" + isCalendar)

        Helper.sendAmplitude(applicationContext, event, keyval, valval)
    }

    /**
     * The reminder settings panel is shown only while notifications are enabled.
     */
    fun aktifNotif(isNotif: Boolean) {
        if (isNotif) {
            binding.lnReminder.visibility = View.VISIBLE
        } else {
            binding.lnReminder.visibility = View.GONE
        }
    }
}
