/*
 * Counts down a promotion deadline on a HomeClientFragment, ticking every second to write hours,
 * minutes and seconds into its binding, then hides bottomLayout when time runs out.
 */
package nozero.apps1.ui.home

import android.os.CountDownTimer
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit

class PromoCountDownTimer(totalTime: Long, private val content: HomeClientFragment) : CountDownTimer(totalTime, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Any exception while updating the text is silently dropped, and ticking continues.
        try {
            // For example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
            // seconds, shown as 01:02:05. Hours do not wrap, so totals of 100 hours or more show
            // three digits.
            content.binding.tvJam.text = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
            content.binding.tvMenit.text = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
            content.binding.tvDetik.text = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
        } catch (e: Exception) {}
    }

    override fun onFinish() {
        try {
            content.binding.bottomLayout.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
