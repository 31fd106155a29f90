/*
 * Schedules AlarmManager broadcasts back to this same receiver and turns each delivered broadcast
 * into a notification. The set methods put one marker extra on the broadcast intent (types and
 * time, journey, payment or sleep) and choose a request code. onReceive checks those extras in a
 * fixed order and picks the text. showAlarmNotification or showSleepNotification then posts it on
 * the shared Channel_1 channel, with a tap intent that opens SplashScreenActivity. Request codes
 * decide which pending alarms replace each other, and cancelAlarm finds an alarm by its request
 * code alone.
 */
package nozero.apps1.alarm

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.pixplicity.easyprefs.library.Prefs

import java.util.Calendar

import nozero.apps1.R
import nozero.apps1.ui.splash.SplashScreenActivity
import nozero.apps1.utils.Helper

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Used as the request code of the repeating reminder broadcast and as the notification id of
     * the meditation reminder, so each new firing replaces an unread earlier reminder instead of
     * stacking.
     */
    val ID_REPEATING = 201
    /**
     * Used as the broadcast request code, the tap-intent request code and the notification id of
     * the daily sleep reminder.
     */
    val SLEEP_REPEATING = 203

    /**
     * The branches are tested in order, so an intent with both types/time and another marker is
     * handled only as the repeating reminder. An intent with none of the markers posts nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (Helper.isLog()) Log.e("tag", "========== noted: onReceive " + intent.extras)

        // setRepeatingAlarm always stores both extras, so only its broadcasts reach this branch.
        if (intent.hasExtra("types") && intent.hasExtra("time")) {
            val title = "Meditasi"
            val content = "Ding-ding! Istirahat sejenak yuk, mulai meditasimu bersama Riliv"
            val idNotif = ID_REPEATING
            showAlarmNotification(context, title, content, idNotif,"meditasi")

            // The `!!` throws if the extra exists but is not a String; setRepeatingAlarm stores
            // both values as Strings.
            val types = intent.getStringExtra("types")!!
            val time = intent.getStringExtra("time")!!

            val week = "w"
            val day = "d"
            val isWeekly = types == week
            val calendar = Calendar.getInstance()
            val day2 = calendar.get(Calendar.DAY_OF_WEEK)
            val isDaily = types == day

        } else if (intent.hasExtra("journey")) {
            val title = "Dear, ada Journey yang menunggumu nih"
            val content = "Rangkaian aktivitas spesial siap menemanimu hari ini, yuk disimak!"
            // The fixed id 1000 means a later journey notification replaces one still on screen,
            // even though each journey alarm has its own request code.
            val idNotif = NOTIF_JOURNEY
            showAlarmNotification(context, title, content, idNotif,"journey")
        } else if (intent.hasExtra("payment")) {
            // With a default of true, a user with no stored is_premium value counts as premium, so
            // this reminder appears only when the flag was saved as false.
            if (!Prefs.getBoolean("is_premium", true)) {
                val title = Helper.getDecrypt("user") + ", kurang 3 jam lagi nih!"
                val content = "Yuk, segera lakukan pembayaran sebelum waktunya habis\uD83E\uDD17"
                val idNotif = ID_PAYMENT
                showAlarmNotification(context, title, content, idNotif,null)
            }
        } else if (intent.hasExtra("sleep")) {
            showSleepNotification(context)
        }
    }

    /**
     * Builds a notification that opens SplashScreenActivity when tapped. types "meditasi" or
     * "journey" logs an analytics event and adds a matching boolean extra; null or any other value
     * adds only alarm_riliv.
     */
    fun showAlarmNotification(context: Context, title: String, message: String, notifId: Int, types: String?) {
        if (Helper.isLog()) Log.e("showalarm", "===========showalarm")
        val CHANNEL_ID = "Channel_1"
        val intent = Intent(context, SplashScreenActivity::class.java)
        // A notification tap starts the activity from outside any task, so NEW_TASK is needed;
        // CLEAR_TASK makes the splash screen start a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("alarm_riliv", true)
        if (types != null){
            if (types == "meditasi"){
                Helper.sendAmplitude(context, "create_alarm_notif", "type", "meditasi")
                intent.putExtra("meditasi", true)
            }

            if (types == "journey"){
                Helper.sendAmplitude(context, "create_alarm_notif", "type", "journey")
                intent.putExtra("journey", true)
            }
        }

        // notifId is the request code, so each notification kind keeps its own tap intent.
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing one with the same code, and
        // recent Android versions require the mutability flag.
        val pendingIntent = PendingIntent.getActivity(context, notifId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Vibration and sound set on the builder apply only below Oreo; from Oreo on, the channel
        // settings decide.
        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.appicon3)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, android.R.color.transparent))
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setSound(soundUri)

        /*
            Untuk android Oreo ke atas perlu
            menambahkan notification channel
            */if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /* Create or update. */
            val channel = NotificationChannel(CHANNEL_ID, "AlarmManager channel", NotificationManager.IMPORTANCE_DEFAULT)

            // Android applies a channel's vibration only when the channel is first created.
            // showSleepNotification creates the same Channel_1 without these settings, so
            // whichever method runs first on a device fixes them.
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)

            mBuilder.setChannelId(CHANNEL_ID)
            notificationManager.createNotificationChannel(channel)
        }
        val notification = mBuilder.build()

        // Posting again with the same id replaces the notification already shown under that id.
        notificationManager.notify(notifId, notification)
    }

    /**
     * PendingIntent matching ignores extras, so a bare intent to this receiver with request code
     * type matches whichever alarm was set with that code. For example, 201 stops the repeating
     * reminder, 203 the sleep reminder, or a journey id that journey.
     */
    fun cancelAlarm(context: Context, type: Int) {
        if (Helper.isLog()) Log.e("tag", "============ noted: cancel alarm $type")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        pendingIntent.cancel()
        alarmManager.cancel(pendingIntent)
    }

    /**
     * date must be year-month-day with three dash-separated numbers, and time three
     * colon-separated numbers. Fewer parts throw an index error, and non-numeric parts throw
     * NumberFormatException. types becomes a boolean extra key, and onReceive reacts only to the
     * keys it checks, such as "payment".
     */
    fun setPaymentAlarm(context: Context, date: String, time: String, types: String) {
        val calendar: Calendar
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(types, true)

        val d = date.split("-").toTypedArray()
        val t = time.split(":").toTypedArray()
        // getInstance starts at the current moment. Milliseconds are never reset, so the trigger
        // lands within that second.
        calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, d[0].toInt())
        // Calendar months start at 0, so a month part of "07" becomes 6.
        calendar.set(Calendar.MONTH, d[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, d[2].toInt())
        calendar.set(Calendar.HOUR_OF_DAY, t[0].toInt())
        calendar.set(Calendar.MINUTE, t[1].toInt())
        calendar.set(Calendar.SECOND, t[2].toInt())

        if (Helper.isLog()) Log.e("tag", "======== noted: setPaymentAlarm " + types + "===" + calendar.get(Calendar.YEAR) + "=======" + calendar.get(Calendar.MONTH) + "===" + calendar.get(Calendar.DAY_OF_MONTH) + "===" + calendar.get(Calendar.HOUR) + "===" + calendar.get(Calendar.MINUTE) + "====" + calendar.get(Calendar.SECOND))

        // "done" maps to 101 and every other value to 202. A new call with the same mapping
        // replaces the alarm pending under that code.
        val idnotif = if (types == "done") ID_PAYMENT else ID_DONE
        val pendingIntent = PendingIntent.getBroadcast(context, idnotif, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // From Marshmallow on, the alarm fires at the exact time even in Doze; older versions use
        // plain set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * time is hour:minute and seconds are forced to 0. idJourney is the request code, so each
     * journey id keeps its own alarm, and calling again with the same id replaces it.
     */
    fun setJourneyAlarm(context: Context, date: String, time: String, idJourney: Int) {
        if (Helper.isLog()) Log.e("tag", "======== noted: setOneTimeAlarm $date========$time")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("journey", true)

        val d = date.split("-").toTypedArray()
        val t = time.split(":").toTypedArray()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, d[0].toInt())
        calendar.set(Calendar.MONTH, d[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, d[2].toInt())
        calendar.set(Calendar.HOUR_OF_DAY, t[0].toInt())
        calendar.set(Calendar.MINUTE, t[1].toInt())
        calendar.set(Calendar.SECOND, 0)

        if (Helper.isLog()) Log.e("tag", "======== noted: setOneTimeAlarm journey $date" + "========" + time + "===" + calendar[Calendar.YEAR] + "====" + calendar[Calendar.MONTH] + "====" + calendar[Calendar.DAY_OF_MONTH] + "====" + calendar[Calendar.HOUR_OF_DAY] + "====" + calendar[Calendar.MINUTE] + "====" + calendar[Calendar.SECOND] + "=======" + Helper.getDateSave(calendar.time) + "===== $idJourney")

        val pendingIntent = PendingIntent.getBroadcast(context, idJourney, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * For types "d", time is "HH:mm". For "w", time is split on spaces and its second token is the
     * clock, so "x 21:15" gives hour 21 and minute 15. Any other types leaves time2 null, and the
     * `!!` throws. interval is in milliseconds, such as AlarmManager.INTERVAL_DAY.
     */
    fun setRepeatingAlarm(context: Context, types: String, time: String, interval: Long) {
        if (Helper.isLog()) Log.e("showalarm", "=========== setup setRepeatingAlarm showalarm$time")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("types", types)
        intent.putExtra("time", time)

        var time2: Array<String>? = null
        var t: Array<String>
        if (types == "w") time2 = time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (types == "d") t =time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() else  t= time2!![1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only the clock fields are changed, so the date stays today. If that time has already
        // passed, the first trigger moves to the next day, then repeats every interval.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, t[0].toInt())
        calendar.set(Calendar.MINUTE, t[1].toInt())
        calendar.set(Calendar.SECOND, 0)
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 1)
        if (Helper.isLog()) Log.e("showalarm", "=========== setRepeatingAlarm showalarm$time")
        // Both "d" and "w" use the one code 201, so a new call replaces the previous repeating
        // alarm whatever its type.
        val pendingIntent = PendingIntent.getBroadcast(context, ID_REPEATING, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Inexact repeating lets the system shift each trigger to batch alarms, so reminders may
        // fire later than the set clock time.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, interval, pendingIntent)
    }

    /**
     * Schedules a daily broadcast at 08:00 under code 203, replacing any earlier sleep alarm, and
     * onReceive turns it into the sleep notification.
     */
    fun setSleepAlarm(context: Context) {
        if (Helper.isLog()) Log.e("showalarm", "=========== setup setSleepAlarm")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("sleep", true)
        val calendar = Calendar.getInstance()
        // Same rule as above: if set after 08:00, the first sleep reminder fires the next
        // morning.
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 1)
        val pendingIntent = PendingIntent.getBroadcast(context, SLEEP_REPEATING, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
    }

    /**
     * Request codes and notification ids kept distinct from 201 and 203, so these alarms and
     * notifications do not replace the repeating or sleep ones.
     */
    companion object {
        private const val ID_PAYMENT = 101
        private const val ID_DONE = 202
        private const val NOTIF_JOURNEY = 1000
    }

    /**
     * Works like showAlarmNotification but with fixed text, the sleep_riliv extra and id 203, so
     * each day's reminder replaces the previous one.
     */
    private fun showSleepNotification(context: Context) {
        if (Helper.isLog()) Log.e("tag", "=========== showSleepNotification")

        val CHANNEL_ID = "Channel_1"
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("sleep_riliv", true)

        // This activity PendingIntent also uses code 203 but does not collide with the sleep
        // broadcast, because activity and broadcast PendingIntents are matched separately.
        val pendingIntent = PendingIntent.getActivity(context, SLEEP_REPEATING, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.appicon3)
            .setContentTitle("Ceritakan Tidurmu lewat Sleep Diary")
            .setContentText("Tuliskan mimpi atau yang kamu rasakan saat tidur untuk membantu mempersiapkan hari yang lebih baik")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, android.R.color.transparent))
            .setSound(soundUri)

        // decodeResource returns null when the resource cannot be decoded as a bitmap; the
        // notification is then posted without the large icon and picture style.
        val sleepBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_sleep_notif)
        if (sleepBitmap != null) {
            mBuilder.setLargeIcon(sleepBitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(sleepBitmap))
        }
        /* Untuk android Oreo ke atas perlu
        menambahkan notification channel */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /* Create or update. */
            val channel = NotificationChannel(CHANNEL_ID, "AlarmManager channel", NotificationManager.IMPORTANCE_DEFAULT)
            mBuilder.setChannelId(CHANNEL_ID)
            notificationManager.createNotificationChannel(channel)
        }
        val notification = mBuilder.build()
        notificationManager.notify(SLEEP_REPEATING, notification)
    }
}
