package nozero.apps1.ui.counseling.booking

import android.view.View
import android.widget.CheckBox
import nozero.apps1.R
import nozero.apps1.ui.counseling.TransitionCounselingInstantActivity
import nozero.apps1.ui.payment.Pay
import nozero.apps1.ui.payment.WaitingActivity
import stub.server.Payment
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.CounselingInstantPaymentActivity
import nozero.apps1.ui.counseling.CounselingInstantPsychologistActivity
import nozero.apps1.ui.counseling.booking.Booking.field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Json

/** Buy instant counseling with a counselor online now; its payment waits on the counseling tab; once paid, the session's room is at hand. */
@RunWith(RobolectricTestRunner::class)
class InstantCounselingTest {
    /**
     * Read from the store on each use.
     */
    private val rina get() = Booking.store.account("rina@mindapp.example")

    private fun counselors(): Pair<CounselingInstantPsychologistActivity, ListCounselorResponse> {
        Booking.tap(Booking.counselingTab().requireView().findViewById(R.id.btn_choose_counseling_instant))
        val a = Booking.next(CounselingInstantPsychologistActivity::class.java)
        // The list fills in after load; reading it earlier would give null.
        Backend.await { field<ListCounselorResponse>(a, "counselorListCounselorResponse") != null }
        return a to field<ListCounselorResponse>(a, "counselorListCounselorResponse")!!
    }

    @Test fun onlineCounselorIsPaidForAndHerRoomOpens() {
        Backend.signIn("instan@example.com")
        val (a, list) = counselors()
        // single fails unless exactly one counselor schedule is listed.
        val schedule = list.data!!.schedules!!.single()
        assertEquals("online", schedule.status)
        a.onClickChoose(View(a), schedule, 0) // the counselor's "Pilih" button

        val payment = Booking.next(CounselingInstantPaymentActivity::class.java)
        val pay = payment.intent
        assertEquals(rina.id, pay.getParcelableExtra<ListCounselorResponse.Data.Schedule>("dataSchedule")!!.counselorId)
        assertEquals(350, pay.getParcelableExtra<ListCounselorResponse.Data.Package>("dataPackage")!!.id)
        assertEquals(90000, pay.getParcelableExtra<ListCounselorResponse.Data.Package>("dataPackage")!!.priceTotal)

        Pay.method(payment.findViewById(R.id.rv_payment_method), 0, 0)
        payment.findViewById<CheckBox>(R.id.checkTNC).isChecked = true
        Booking.tap(payment.findViewById(R.id.btn_payment_now))
        Booking.started(WaitingActivity::class.java)
        val me = Booking.store.account("instan@example.com")
        // back on the counseling tab, "Lanjut pembayaran" opens the payment still waiting, with its order code
        val tab = Booking.counselingTab().requireView()
        Backend.await { tab.findViewById<View>(R.id.ln_lanjut).visibility == View.VISIBLE }
        Booking.tap(tab.findViewById(R.id.btn_lanjut_payment))
        val waiting = Booking.next(WaitingActivity::class.java)
        // The order code is "ORDER-" followed by the id of the member's latest payment.
        Backend.await { Booking.text(waiting, R.id.tv_pesanan) == "ORDER-${Payment.lastPayment(Booking.store, me)}" }
        // Marked paid straight in the store, then the app's thank-you poll is run.
        Payment.markPaid(Booking.store, Payment.lastPayment(Booking.store, me))
        Pay.pollThankYou()
        val transition = Pay.next(TransitionCounselingInstantActivity::class.java).intent
        assertEquals(rina.name, transition.getStringExtra("counselorName"))
        // The paid order created exactly one session for this member, and its room is the one
        // handed on.
        val session = Booking.store.table("counselingSessions").where { it["userId"].asInt == me.id }.single()
        assertEquals(session["roomId"].asString, transition.getStringExtra("qisqusRoomId"))
    }

    @Test fun counselorWhoStartedAnotherSessionIsRecheckedAndNotSold() {
        Backend.signIn("instan2@example.com")
        val (a, list) = counselors()
        // while the list is open, another client's instant session with her begins
        val other = Booking.store.table("counselingSessions").insert(Json.obj("userId", 999, "userPackageId", 0, "packageId", 350, "psychologId", rina.id,
            "title", "lain", "status", "ongoing"))
        // finally removes the row so later tests find her free again.
        try {
            shadowOf(Booking.app).clearNextStartedActivities()  // the main screen's permission request
            a.onClickChoose(View(a), list.data!!.schedules!!.single(), 0)
            Backend.await { Booking.dialogText().contains("Sesi Konseling Penuh!") }
            // The recheck also rewrites her status in the open list to "onsession".
            assertEquals("onsession", field<ListCounselorResponse>(a, "counselorListCounselorResponse")!!.data!!.schedules!!.single().status)
            // Refused: no payment screen follows the dialog.
            assertNull(shadowOf(a).nextStartedActivity)
        } finally {
            Booking.store.table("counselingSessions").remove(other["id"].asInt)
        }
    }
}
