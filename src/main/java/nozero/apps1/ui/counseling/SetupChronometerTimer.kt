/*
 * Drives the countdown header of a chat counseling session by writing to ChatCounselingActivity's
 * binding once per second. The "is_member" preference picks one of two sets of views: the member
 * set (alarmMember, timeMember, tvStatusMember, chronometerMember) or the other set
 * (alarmPsikolog, timePsikolog, tvStatusPsikolog, tvDetailSesi, chronometerPsikolog). onTick
 * writes the remaining time as mm:ss and switches to warning colors when fewer than ten whole
 * minutes are left. onFinish sets the display to 00:00 and starts a Chronometer that counts up
 * past the end. The timer reads the activity's startTime and chatDuration and writes its
 * statusSesi.
 */
package nozero.apps1.ui.counseling

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import androidx.core.content.ContextCompat
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.utils.Helper

/**
 * Ticks every 1000 ms until millisInFuture runs out. CountDownTimer delivers onTick and onFinish
 * on the looper of the thread that created it, so the views are changed on that thread.
 */
class SetupChronometerTimer(millisInFuture: Long, private val activity: ChatCounselingActivity) :
    CountDownTimer(millisInFuture, 1000) {
    /**
     * Each tick rebuilds the whole display from millisUntilFinished alone, so a late tick only
     * delays the next correct value and leaves no stale state behind.
     */
    override fun onTick(millisUntilFinished: Long) {
        try {
            // The flag is read again on every tick, so if it changes during a session, later ticks
            // update the other set of views.
            if(Prefs.getBoolean("is_member",false)) {//member
                // The alarm and time colors are reset to neutral_level3 first, then turned red in
                // the warning branch. Within a tick, the final color therefore depends only on the
                // minutes left.
                activity.binding.alarmMember.imageTintList =
                    ContextCompat.getColorStateList(activity.applicationContext, R.color.neutral_level3)
                activity.binding.timeMember.setTextColor(
                        ContextCompat.getColorStateList(
                            activity.applicationContext,
                            R.color.neutral_level3
                        )
                    )
                // Minutes are total whole minutes and seconds are the remainder. For 605000 ms,
                // toMinutes gives 10 and toSeconds gives 605 - 600 = 5, which shows as "10:05".
                // Minutes are not wrapped at 60, so 3900000 ms shows "65:00".
                activity.binding.timeMember.text = String.format(
                        Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    ) + ":" +
                    String.format(
                        Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )

                // The same whole-minute count is formatted and parsed back to an Int, only for the
                // threshold test below.
                val remainingTime = String.format(
                    Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )

                // The warning state starts below ten whole minutes. 599000 ms gives 9, so the
                // status text changes and the alarm and time turn custom_red_main. 600000 ms gives
                // 10 and stays in the ongoing branch.
                if (remainingTime.toInt() < 10) {
                    activity.binding.tvStatusMember.text = "Sesi hampir habis"
                    activity.binding.tvStatusMember.setTextColor(
                        ContextCompat.getColorStateList(
                            activity.applicationContext,
                            R.color.neutral_level3
                        )
                    )
                    activity.binding.alarmMember.imageTintList =
                        ContextCompat.getColorStateList(activity.applicationContext, R.color.custom_red_main)
                    activity.binding.timeMember.setTextColor(
                        ContextCompat.getColorStateList(
                            activity.applicationContext,
                            R.color.custom_red_main
                        )
                    )
                } else {
                    // statusSesi is set to "ongoing" only here, in the member branch with ten or
                    // more minutes left. The warning branch and the other role leave it unchanged.
                    activity.statusSesi = "ongoing"
                    activity.binding.tvStatusMember.text = "Sesi sedang berlangsung"
                    activity.binding.tvStatusMember.setTextColor(
                        ContextCompat.getColorStateList(
                            activity.applicationContext,
                            R.color.primary_main
                        )
                    )
                }
            }else{
                // Uses the same mm:ss split and ten-minute threshold as the member branch.
                // tvDetailSesi gets the same text in both outcomes, and tvStatusPsikolog only has
                // its text changed, never its color.
                activity.binding.alarmPsikolog.imageTintList =
                    ContextCompat.getColorStateList(activity.applicationContext, R.color.neutral_level3)
                activity.binding.timePsikolog.setTextColor(
                    ContextCompat.getColorStateList(
                        activity.applicationContext,
                        R.color.neutral_level3
                    )
                )
                activity.binding.timePsikolog.text = String.format(
                        Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    ) + ":" +
                    String.format(
                        Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )

                val remainingTime = String.format(
                    Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )

                if (remainingTime.toInt() < 10) {
                    activity.binding.tvStatusPsikolog.text = "Sesi hampir selesai"
                    activity.binding.tvDetailSesi.text = "Tutup sesi jika konseling dirasa cukup"
                    activity.binding.alarmPsikolog.imageTintList =
                        ContextCompat.getColorStateList(activity.applicationContext, R.color.custom_red_main)
                    activity.binding.timePsikolog.setTextColor(
                        ContextCompat.getColorStateList(
                            activity.applicationContext,
                            R.color.custom_red_main
                        )
                    )
                } else {
                    activity.binding.tvStatusPsikolog.text = "Sesi sedang berlangsung"
                    activity.binding.tvDetailSesi.text = "Tutup sesi jika konseling dirasa cukup"
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Runs once, when the countdown reaches zero. It fixes the countdown at 00:00 and hands over
     * to a Chronometer that counts the overtime upward.
     */
    override fun onFinish() {
        try {
            if (Prefs.getBoolean("is_member", false)) {//member
                activity.binding.alarmMember.imageTintList =
                    ContextCompat.getColorStateList(activity.applicationContext, R.color.neutral_level3)
                activity.binding.timeMember.setTextColor(
                    ContextCompat.getColorStateList(
                        activity.applicationContext,
                        R.color.neutral_level3
                    )
                )
                activity.binding.timeMember.text = "00:00"
                activity.binding.tvStatusMember.text = "Durasi sesi telah selesai"
                activity.binding.tvStatusMember.setTextColor(
                    ContextCompat.getColorStateList(
                        activity.applicationContext,
                        R.color.neutral_level3
                    )
                )
                activity.binding.chronometerMember.visibility = View.VISIBLE
                // The base comes from Helper.getElapsedTimeExtra using the session's startTime and
                // chatDuration. If startTime is null, the !! throws here, and the catch below
                // skips starting the chronometer and setting its listener.
                activity.binding.chronometerMember.base = Helper.getElapsedTimeExtra(activity.startTime!!, activity.chatDuration)
                activity.binding.chronometerMember.start()
                activity.binding.chronometerMember.onChronometerTickListener =
                    Chronometer.OnChronometerTickListener { chronometer ->
                        val time = SystemClock.elapsedRealtime()
                        // On each chronometer tick, the time elapsed since base is written as
                        // "(Lebih mm:ss)" with the same whole-minute split. For example, 125000 ms
                        // prints "(Lebih 02:05)".
                        val ms = time - activity.binding.chronometerMember.base
                        chronometer.text = "(Lebih ${
                            String.format(
                                Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(ms)
                            )
                        }:${
                            String.format(
                                Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(ms)
                                )
                            )
                        })"
                    }
            }else{
                activity.binding.alarmPsikolog.imageTintList =
                    ContextCompat.getColorStateList(activity.applicationContext, R.color.neutral_level3)
                activity.binding.timePsikolog.setTextColor(
                    ContextCompat.getColorStateList(
                        activity.applicationContext,
                        R.color.neutral_level3
                    )
                )
                activity.binding.timePsikolog.text = "00:00"
                activity.binding.tvStatusPsikolog.text = "Durasi sesi telah habis"
                activity.binding.tvDetailSesi.text = "Tutup sesi jika konseling dirasa cukup"
                activity.binding.chronometerPsikolog.visibility = View.VISIBLE
                // Does the same overtime handover as the member branch, on the other role's
                // chronometer, with the same null requirement on startTime.
                activity.binding.chronometerPsikolog.base = Helper.getElapsedTimeExtra(activity.startTime!!, activity.chatDuration)
                activity.binding.chronometerPsikolog.start()
                activity.binding.chronometerPsikolog.onChronometerTickListener =
                    Chronometer.OnChronometerTickListener { chronometer ->
                        val time = SystemClock.elapsedRealtime()
                        val ms = time - activity.binding.chronometerPsikolog.base
                        chronometer.text = "(Lebih ${
                            String.format(
                                Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(ms)
                            )
                        }:${
                            String.format(
                                Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(ms)
                                )
                            )
                        })"
                    }
            }
        }catch (e:Exception){
            // Any exception, such as the one from a null startTime, ends the remaining updates in
            // onFinish and is only printed.
            e.printStackTrace()
        }
    }
}
