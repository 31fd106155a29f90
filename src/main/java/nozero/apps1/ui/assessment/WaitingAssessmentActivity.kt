/*
 * Fills a progress bar in two timed steps, then opens ResultAssessmentActivity for the session
 * passed in as "result_assessment". A Runnable on a main-thread Handler reposts itself every
 * second and adds 50 each time. At 100 it unpacks the HistoryAssessmentSession into the string
 * extras the result screen reads, marks the launch with "waiting", and waits on request code 1. A
 * "wantHome" or "wantUlang" answer is passed up unchanged as this activity's result. onDestroy
 * clears the Handler so no tick runs after the activity is gone.
 */
package nozero.apps1.ui.assessment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.HistoryAssessmentSession
import nozero.apps1.databinding.ActivityWaitingAssessmentBinding
import nozero.apps1.utils.Helper

class WaitingAssessmentActivity : BaseActivity() {
    private lateinit var binding: ActivityWaitingAssessmentBinding
    /**
     * A Handler built without an explicit Looper uses the creating thread's Looper, here the main
     * thread, so the Runnable can update the progress bar directly.
     */
    private val handler = Handler()

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityWaitingAssessmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        Helper.sendAmplitude(this, "view_processing_score")

        this.processHandler()
    }

    private fun processHandler() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // With progress starting at 0, the second tick reaches 100, about two seconds
                // after onMain.
                binding.progressLoading.progress += 50

                if (binding.progressLoading.progress < 100) {
                    // Reposts the same Runnable until the bar is full. Pending callbacks are
                    // removed in onDestroy.
                    handler.postDelayed(this, 1000)
                } else {
                    // The session is read only once the bar is full.
                    val data: HistoryAssessmentSession =
                        intent.getParcelableExtra<HistoryAssessmentSession>("result_assessment")!!

                    val intent = Intent(
                        this@WaitingAssessmentActivity,
                        ResultAssessmentActivity::class.java
                    )
                    intent.putExtra("result", data.data.assessmentResult.result)
                    intent.putExtra("desc", data.data.assessmentResult.description)
                    intent.putExtra("image", data.data.assessmentResult.imageLink)
                    intent.putExtra("color", data.data.assessmentResult.color)
                    // The safe call turns a null id into a null "summary" instead of the text
                    // "null".
                    intent.putExtra("summary", data.data.id?.toString())
                    // "zero" is added only when totalScore is non-null and exactly 0. The result
                    // screen checks only that the key is present.
                    data.data.totalScore?.let {
                        if (it == 0) {
                            intent.putExtra("zero", true)
                        }
                    }
                    // This flag is what makes the result screen show the exit dialog on back.
                    intent.putExtra("waiting", true)
                    intent.putExtra("source_result", this@WaitingAssessmentActivity.intent.getStringExtra("source_result"))
                    // This activity stays beneath the result screen so it can relay that screen's
                    // answer.
                    startActivityForResult(intent, 1)

                }
            }
        }, 1000)
    }

    override fun onDestroy() {
        // Drops a pending tick so the result screen is not launched after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with RESULT_OK is relayed. Otherwise this screen stays open with its full
        // progress bar.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.extras != null) {
                    if (data.hasExtra("wantHome")) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    if (data.hasExtra("wantUlang")) {
                        val intent = Intent()
                        intent.putExtra("wantUlang", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
