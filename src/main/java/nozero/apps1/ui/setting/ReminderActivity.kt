/*
 * Lets the user set, change or remove a repeating meditation reminder, delivered as a daily alarm
 * notification, as events in the device calendar, or both. On start, `onMain` rebuilds the form
 * from the `reminder_time` preference string. The two switches, the time picker and the frequency
 * dialog then edit `jam` and `opsiSelected`. Saving sends the choice to
 * `ReminderActivityPresenter`, which calls back through `setupReminder` or `deleteReminder` to
 * schedule the alarm, rewrite the preference and recreate calendar events on a background timer.
 * The Next button's tint doubles as an unsaved-changes flag: null means edited, and only then do
 * saving and the leave-without-saving prompt act.
 */
package nozero.apps1.ui.setting

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityReminderNewBinding
import nozero.apps1.ui.payment.WebViewActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.Helper

class ReminderActivity : BaseActivity(), View.OnClickListener, ReminderActivityContract.View {

    /**
     * Presenter that receives the save and delete requests; it is built in `onMain` with this
     * activity as both the context-holding activity and the contract view.
     */
    private lateinit var reminderPresenter: ReminderActivityPresenter
    /**
     * Chosen reminder time as "HH:mm". It is null when nothing is chosen or after both switches
     * are turned off.
     */
    private var jam: String? = null
    /**
     * Index into `frekuensiArr`: 0 is daily, 1 is the weekday set "1,2,3,4,5", 2 is the set "6,0",
     * and -1 is unset. `showFrekuensiDialog` uses it as the preselected item.
     */
    private var opsiSelected: Int = -1
    private lateinit var frekuensiArr: Array<String>
    /**
     * Reminder id read from the third field of the stored string. It stays null when no reminder
     * is stored, and it is passed as-is to `postDataReminder`.
     */
    private var idReminder: Int? = null
    /**
     * True when a stored reminder existed on entry; Next uses it to offer deletion once both
     * switches are off.
     */
    var isActiveReminder = false

    private lateinit var binding: ActivityReminderNewBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityReminderNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        frekuensiArr = resources.getStringArray(R.array.array_frequency)
        reminderPresenter = ReminderActivityPresenter(applicationContext, this, this)
        if (Helper.isLog())
            Log.e("tag", "================== test reminder time " + Prefs.getString("reminder_time", null))

        // A missing preference means no reminder exists. Otherwise the string is split on "==="
        // into type, schedule, id, calendar flag, notification flag and an optional expiry date.
        if (Prefs.getString("reminder_time", null) == null) {
            binding.switchNotif.isChecked = false
            binding.switchCalendar.isChecked = false
            isActiveReminder = false
        } else {
            isActiveReminder = true
            try {
                val reminderTimeStr = Prefs.getString("reminder_time", "")
                val reminderTimeArr = reminderTimeStr.split("===")
                // Type "d" stores just the time (e.g. "d===07:30===5..."). Any other type stores
                // "days time", e.g. "w===6,0 07:30===5...", where "6,0" maps to option 2 and any
                // other day list maps to option 1.
                if (reminderTimeArr[0] == "d") {
                    jam = reminderTimeArr[1]
                    binding.edtFrekuesi.setText(frekuensiArr[0])
                    opsiSelected = 0
                } else {
                    val reminderTimeArr2 = reminderTimeArr[1].split(" ")
                    jam = reminderTimeArr2[1]
                    if (reminderTimeArr2[0] == "6,0") {
                        binding.edtFrekuesi.setText(frekuensiArr[2])
                        opsiSelected = 2
                    } else {
                        binding.edtFrekuesi.setText(frekuensiArr[1])
                        opsiSelected = 1
                    }
                }
                binding.edtWaktu.setText(jam)
                idReminder = reminderTimeArr[2].toInt()
                // The two switch flags exist only in strings of more than three fields. These
                // switches are set before their listeners are attached below, so restoring them
                // does not clear the form or mark it edited.
                if (reminderTimeArr.size > 3) {
                    binding.switchCalendar.isChecked = reminderTimeArr[3].toBoolean()
                    binding.switchNotif.isChecked = reminderTimeArr[4].toBoolean()
                }

                // A sixth field holds the calendar expiry parsed as yyyy-MM-dd. Once today is past
                // it, the calendar switch is shown off, because the events no longer run.
                if (reminderTimeArr.size > 5) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("in", "ID"))
                    val dateExp = simpleDateFormat.parse(reminderTimeArr[5])
                    if (Helper.isLog())
                        Log.e("tag", "============= expired date $dateExp====${reminderTimeArr[5]}====${Prefs.getString("reminder_time", "")}")
                    val currentDate = Date()
                    if (currentDate.after(dateExp))
                        binding.switchCalendar.isChecked = false
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        setOnClick()

        val activity = this
        // Turning off the last remaining switch wipes the time and frequency so a later save
        // starts empty. Every toggle also clears the button tint, marking the form edited.
        binding.switchNotif.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!binding.switchNotif.isChecked) {
                if (!binding.switchCalendar.isChecked) {
                    activity.jam = null
                    activity.binding.edtWaktu.setText("")
                    activity.opsiSelected = -1
                    activity.binding.edtFrekuesi.setText("")
                }
            }
            aktifNotif(isChecked)
            binding.btnNext.backgroundTintList = null
        }
        // Same clearing rule as the notification switch. In addition, the hint about swiping to
        // remove calendar entries is shown only while the calendar switch is on.
        binding.switchCalendar.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!binding.switchNotif.isChecked) {
                if (!binding.switchCalendar.isChecked) {
                    activity.jam = null
                    activity.binding.edtWaktu.setText("")
                    activity.opsiSelected = -1
                    activity.binding.edtFrekuesi.setText("")
                }
            }
            if(isChecked){

                binding.tvInfo.visibility = View.VISIBLE
            }else{

                binding.tvInfo.visibility = View.GONE
            }
            binding.btnNext.backgroundTintList = null
        }

        binding.tvInfo.setText(Html.fromHtml("Geser Switch untuk <b>menghapus reminder</b> dari <b>Kalender</b>"))

        // A calendar reminder implies notifications, so the notification switch is forced on.
        // Because the listeners are already attached, this fires the listener above, which clears
        // the button tint.
        if (binding.switchCalendar.isChecked){
            binding.switchNotif.isChecked = true
        }



        activity.aktifNotif(binding.switchNotif.isChecked)
        // Restores the disabled tint after any listener calls above, so the screen opens in the
        // "no unsaved changes" state.
        binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(applicationContext,R.color.disableColor)
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.edtWaktu.setOnClickListener(this)
        binding.edtFrekuesi.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.askButton.setOnClickListener(this)
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    /**
     * Called through the view contract with the schedule type, the time string and the id. It
     * applies the result in this order: alarm, preference, calendar on a timer thread, then a
     * delayed close.
     */
    override fun setupReminder(types: String, time: String, idReminder: Int) {
        if (binding.switchNotif.isChecked) {
            if (Helper.isLog())
                Log.e("showalarm", "=========== setupReminder showalarm$time")
            // Repeats the alarm every 24*60*60*1000 = 86,400,000 ms, i.e. once a day. The alarm is
            // cancelled when only the calendar is wanted.
            AlarmReceiver().setRepeatingAlarm(applicationContext, types, time, (24 * 60 * 60 * 1000).toLong())
        } else {
            AlarmReceiver().cancelAlarm(applicationContext, AlarmReceiver().ID_REPEATING)
        }

        var startDate = Date()

        val calendarStart = Calendar.getInstance()
        val calendarExpired = Calendar.getInstance()
        var expiredDate = calendarExpired.time

        // Calendar start is today at `jam` with seconds zeroed; expiry is one year after that
        // start. For example, jam "07:30" yields today 07:30:00 and the same time next year. This
        // path relies on `jam` being "HH:mm".
        if (binding.switchCalendar.isChecked) {
            val timeKalender = jam!!.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            calendarStart.time = startDate
            calendarStart.set(Calendar.HOUR_OF_DAY,Integer.valueOf(timeKalender[0]))
            calendarStart.set(Calendar.MINUTE,Integer.valueOf(timeKalender[1]))
            calendarStart.set(Calendar.SECOND,0)
            startDate = calendarStart.time

            calendarExpired.time = startDate
            calendarExpired.add(Calendar.YEAR, 1)
            expiredDate = calendarExpired.time

            // The expiry is appended as a sixth field only when calendar events are created, which
            // is what the `size > 5` check in `onMain` reads back.
            Prefs.putString("reminder_time", "$types===$time===$idReminder===${binding.switchCalendar.isChecked}===${binding.switchNotif.isChecked}===${Helper.getFullDateFromDate3(expiredDate)}")
            if (Helper.isLog())
                Log.e("tag", "=============== reminder time " + Prefs.getString("reminder_time", ""))
        } else {
            Prefs.putString("reminder_time", "$types===$time===$idReminder===${binding.switchCalendar.isChecked}===${binding.switchNotif.isChecked}")
        }

        val activity = this

        // Runs after 10 ms on a Timer thread so calendar provider queries stay off the UI thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                try {
                    // All events with this title are deleted first, so re-saving replaces the
                    // previous series instead of duplicating it.
                    val calendarList = CalendarHelper.listCalendarEvent(this@ReminderActivity, "Reminder Meditasi Tenangly")
                    if (calendarList != null) {
                        for ((key, value) in calendarList) {
                            val iduri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, key.toLong())
                            val rows = contentResolver.delete(iduri, null, null)
                            if (Helper.isLog())
                                Log.e("tag", "============== noted: delete event id $key===== $value=======$rows")

                        }
                    }

                    if (binding.switchCalendar.isChecked) {
                        if (Helper.isLog())
                            Log.e("tag", "============= noted: makeNewCalendar ${Helper.getFullDateFromDate6(expiredDate)}")
                        // Creates a one-hour event (start + 3,600,000 ms) that repeats until the
                        // expiry date, using `opsiSelected` as the frequency choice.
                        CalendarHelper.makeNewCalendar(this@ReminderActivity,
                            "Reminder Meditasi Tenangly",
                            "Ding-ding! Istirahat sejenak yuk, mulai meditasimu bersama Tenangly",
                            startDate.time,
                            startDate.time + 60 * 60 * 1000,
                            Helper.getFullDateFromDate6(expiredDate),
                            activity.opsiSelected
                        )

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 10)

        activity.showProgressDialog(true)

        // The timer work is not awaited. The spinner simply stays up for 5000 ms when calendar
        // events are being written, or 3000 ms otherwise, before the screen closes with its
        // result.
        if (binding.switchCalendar.isChecked) {
            Helper.showToast(applicationContext, "Mohon tunggu, sedang mengatur kalender Anda")
            Handler().postDelayed({
                activity.showProgressDialog(false)
                Helper.showToast(applicationContext, "Berhasil mengupdate reminder")
                activity.backPage()
            }, 5000)
        } else {
            Handler().postDelayed({
                activity.showProgressDialog(false)
                Helper.showToast(applicationContext, "Berhasil mengupdate reminder")
                activity.backPage()
            }, 3000)
        }

    }

    /**
     * Removes every trace of the reminder: the repeating alarm, the stored preference and all
     * calendar events with the reminder title. It then closes after 5000 ms.
     */
    override fun deleteReminder() {
        AlarmReceiver().cancelAlarm(applicationContext, AlarmReceiver().ID_REPEATING)
        Prefs.putString("reminder_time", null)
        val activity = this
        Timer().schedule(object : TimerTask() {
            override fun run() {
                try {
                    val calendarList = CalendarHelper.listCalendarEvent(this@ReminderActivity, "Reminder Meditasi Tenangly")
                    if (calendarList != null) {
                        for ((key, value) in calendarList) {
                            val iduri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, key.toLong())
                            val rows = contentResolver.delete(iduri, null, null)
                            if (Helper.isLog())
                                Log.e("tag", "============== delete event id $key===== $value=======$rows")

                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 10)

        activity.showProgressDialog(true)

        Handler().postDelayed({
            activity.showProgressDialog(false)
            Helper.showToast(applicationContext, "Berhasil menghapus reminder")
            activity.backPage()
        }, 5000)
    }


    /**
     * Routes the clicks registered in `setOnClick`.
     */
    override fun onClick(view: View) {
        val id = view.id
        when {
            id == R.id.btn_back -> {
                onBackPressed()
            }
            id == R.id.edt_waktu -> {
                // Time and frequency can only be edited while at least one delivery switch is on.
                if (!(binding.switchNotif.isChecked || binding.switchCalendar.isChecked)) {
                    Helper.showToast(applicationContext, "Silahkan pilih salah satu notifikasi")
                    return
                }
                var min: Int
                var hour: Int
                val mcurrentTime = Calendar.getInstance()
                // The picker opens at the stored time, or at the current hour and minute when none
                // is set. The listener pads both parts to two digits, e.g. 7 and 5 become "07:05",
                // matching the stored format.
                val hm = if (jam == null) {
                    hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
                    min = mcurrentTime.get(Calendar.MINUTE)
                    listOf("$hour","$min")
                } else jam!!.split(":")

                hour = (hm[0]).toInt()
                min = (hm[1]).toInt()
                val mTimePicker = TimePickerDialog(this@ReminderActivity, TimePickerDialog.OnTimeSetListener { timePicker, selectedHour, selectedMinute ->
                    if ("${String.format("%02d", selectedHour)}:${String.format("%02d", selectedMinute)}" != jam) {
                        jam = "${String.format("%02d", selectedHour)}:${String.format("%02d", selectedMinute)}"
                        binding.edtWaktu.setText("$jam")
                    }
                }, hour, min, true)//Yes 24


                mTimePicker.setTitle("Pilih Jam")
                mTimePicker.show()
                binding.btnNext.backgroundTintList = null
            }
            id == R.id.edt_frekuesi -> {
                if (!(binding.switchNotif.isChecked || binding.switchCalendar.isChecked)) {
                    Helper.showToast(applicationContext, "Silahkan pilih salah satu notifikasi")
                    return
                }
                showFrekuensiDialog()
                binding.btnNext.backgroundTintList = null
            }
            id == R.id.btn_next -> {
                // Acts only when the form is marked edited (null tint); with the disabled tint the
                // button does nothing.
                if (binding.btnNext.backgroundTintList == null) {
                    // Both switches off on a screen that had a reminder asks to delete it; with
                    // both off nothing is saved either way.
                    if (isActiveReminder && !(binding.switchNotif.isChecked || binding.switchCalendar.isChecked)) {
                        showDeleteDialog()
                    }
                    if (!(binding.switchNotif.isChecked || binding.switchCalendar.isChecked)) {
                        return
                    }
                    if (!(Helper.isEmptyEditText(binding.edtWaktu) || jam == null || opsiSelected == -1 || Helper.isEmptyEditText(binding.edtFrekuesi))) {
                        if (jam!!.isEmpty()) {
                            Helper.showToast(applicationContext, "Waktu reminder tidak valid")
                        } else {
                            if (!(binding.switchNotif.isChecked || binding.switchCalendar.isChecked)) {
                                Helper.showToast(applicationContext, "Silahkan pilih salah satu notifikasi")
                            } else {
                                // Maps the frequency option to the presenter payload: daily sends
                                // "d" with the bare time, and the two weekly options send "w" with
                                // the day list before the time, e.g. "1,2,3,4,5 07:30".
                                if (opsiSelected == 0) {
                                    reminderPresenter.postDataReminder("d", jam!!, idReminder)
                                } else if (opsiSelected == 1) {
                                    reminderPresenter.postDataReminder("w", "1,2,3,4,5 $jam", idReminder)
                                } else {
                                    reminderPresenter.postDataReminder("w", "6,0 $jam", idReminder)
                                }
                            }
                        }
                    } else {
                        Helper.showToast(applicationContext, "Semua field harus diisi")
                    }
                }

            }

            id == R.id.ask_button -> {
                startActivity(Intent(applicationContext, WebViewActivity::class.java).putExtra("url", "https://calendar-help.example/kalender.html").putExtra("chat", 1))
            }


        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }


    /**
     * Single-choice list over the same frequency array. `alwaysCallInputCallback` makes each tap
     * call back, and only a change of index updates the field.
     */
    private fun showFrekuensiDialog() {
        val activity = this
        MaterialDialog.Builder(this)
                .title("Pilih Frekuensi")
                .items(R.array.array_frequency)
                .alwaysCallInputCallback()
                .itemsCallbackSingleChoice(opsiSelected) { dialog, view, which, text ->
                    if (which != activity.opsiSelected) {
                        activity.opsiSelected = which
                        binding.edtFrekuesi.setText(text)
                    }
                    true
                }
                .show()
    }

    /**
     * Non-cancelable confirmation; "Ya" hands the stored reminder id to the presenter, which leads
     * to `deleteReminder`.
     */
    private fun showDeleteDialog() {
        val activity = this
        MaterialDialog.Builder(this)
                .title("Hapus Reminder")
                .content("Apakah Anda yakin akan menghapus reminder ini?")
                .cancelable(false)
                .positiveText("Ya")
                .onPositive { _, _ ->
                    reminderPresenter.deleteReminder(activity.idReminder!!)
                }
                .negativeText("Tidak")
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * With unsaved edits (null tint), leaving first offers to save. Otherwise the screen closes
     * with its result.
     */
    override fun onBackPressed() {
        if (binding.btnNext.backgroundTintList == null) {
            showDialogDelete()
        } else
            backPage()
    }

    /**
     * "Simpan" replays a Next click, so all of Next's validation and save flow apply. "Keluar"
     * discards the edits and closes.
     */
    fun showDialogDelete() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnAddOn = dialog.findViewById<Button>(R.id.btn_next)
        btnAddOn.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
        btnAddOn.setTextColor(resources.getColor(R.color.colorWhite))
        btnAddOn.text = "Simpan"

        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.background = resources.getDrawable(R.drawable.rounded_orange)
        btnCancel.setTextColor(resources.getColor(R.color.colorAccentLight))
        btnCancel.text = "Keluar"

        val tvInfo = dialog.findViewById<TextView>(R.id.tv_detail)
        tvInfo.text = "Anda belum menyimpan perubahan Reminder, ingin menyimpan dulu?"

        btnAddOn.setOnClickListener {
            dialog.dismiss()
            binding.btnNext.performClick()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
            backPage()
        }

        dialog.show()
    }

    /**
     * Always returns RESULT_OK with `wantReminder` set to true, whether the reminder was saved,
     * deleted or left unchanged.
     */
    fun backPage() {
        val result = Intent()
        result.putExtra("wantReminder", true)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Enables the time and frequency fields and the calendar switch, with normal text colors, when
     * notifications are on. When they are off, it disables and greys them out. Drawable tints are
     * applied only on API 23 and above, where `setCompoundDrawableTintList` exists.
     */
    fun aktifNotif(isNotif: Boolean){
        if(isNotif){
            binding.tvKisaran.setTextColor(resources.getColor(R.color.textColor))
            binding.edtWaktu.setEnabled(true)
            binding.tvFrekuensi.setTextColor(resources.getColor(R.color.textColor))
            binding.edtFrekuesi.setEnabled(true)
            binding.tvFrekuensi.setTextColor(resources.getColor(R.color.textColor))
            binding.switchCalendar.setEnabled(true)
            binding.edtWaktu.setHintTextColor(resources.getColor(R.color.textColor))
            binding.edtFrekuesi.setHintTextColor(resources.getColor(R.color.textColor))
            binding.edtWaktu.setTextColor(resources.getColor(R.color.textColor))
            binding.edtFrekuesi.setTextColor(resources.getColor(R.color.textColor))
            binding.tvCalender.setTextColor(resources.getColor(R.color.textColor))
            if (Build.VERSION.SDK_INT >= 23) {
                binding.edtWaktu.setCompoundDrawableTintList(
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.colorGray5
                    )
                )
                binding.edtFrekuesi.setCompoundDrawableTintList(
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.colorGray5
                    )
                )

            }
        }else{
            binding.tvKisaran.setTextColor(resources.getColor(R.color.colorGray2))
            binding.edtWaktu.setEnabled(false)
            binding.tvFrekuensi.setTextColor(resources.getColor(R.color.colorGray2))
            binding.edtFrekuesi.setEnabled(false)
            binding.tvFrekuensi.setTextColor(resources.getColor(R.color.colorGray2))
            binding.switchCalendar.setEnabled(false)
            binding.edtWaktu.setHintTextColor(resources.getColor(R.color.colorGray2))
            binding.edtFrekuesi.setHintTextColor(resources.getColor(R.color.colorGray2))
            binding.edtWaktu.setTextColor(resources.getColor(R.color.colorGray2))
            binding.edtFrekuesi.setTextColor(resources.getColor(R.color.colorGray2))
            binding.tvCalender.setTextColor(resources.getColor(R.color.colorGray2))
            if (Build.VERSION.SDK_INT >= 23) {
                binding.edtWaktu.setCompoundDrawableTintList(
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.colorGray2
                    )
                )
                binding.edtFrekuesi.setCompoundDrawableTintList(
                    ContextCompat.getColorStateList(
                        applicationContext,
                        R.color.colorGray2
                    )
                )

            }
        }
    }
}
