package nozero.apps1.ui.payment

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import nozero.apps1.service.ThankYouService
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

/**
 * What every payment screen does once a charge is made: ThankYouService polls thank-page/check
 * (job id 1, as WaitingKonselingActivity schedules it) and the pending payment is shown in
 * WaitingActivity; "wantHome" comes back to the caller through request code 9.
 */
fun Activity.gotoWaitingPayment(type: String) {
    // The flag is set before the job and the waiting screen start, so it is already on when
    // WaitingActivity opens.
    GlobalVar.getInstance().isPending = true
    // A job with the same id replaces one already scheduled, so a poll that is already running is
    // left as it is.
    if (!Helper.isJobServiceOn(applicationContext, 1)) {
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // A latency and deadline of 1 ms make the poll start almost at once, on any network.
        jobScheduler.schedule(JobInfo.Builder(1, ComponentName(applicationContext, ThankYouService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setMinimumLatency(1).setOverrideDeadline(1).build())
    }
    startActivityForResult(Intent(applicationContext, WaitingActivity::class.java).putExtra("type", type).putExtra("wantHome", true), 9)
}

/** Passes "wantHome" from the waiting screen back up to the screen that started the payment. */
fun Activity.passWantHome(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only the waiting screen's answer (request 9) with "wantHome" closes this screen, and it
    // passes the same flag one level further up.
    if (requestCode == 9 && resultCode == Activity.RESULT_OK && data?.hasExtra("wantHome") == true) {
        setResult(Activity.RESULT_OK, Intent().putExtra("wantHome", true))
        finish()
    }
}
