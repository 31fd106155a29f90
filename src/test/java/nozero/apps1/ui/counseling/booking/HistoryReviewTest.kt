package nozero.apps1.ui.counseling.booking

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import nozero.apps1.R
import nozero.apps1.data.model.counseling.ReviewCounseling
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.HistoryCounselingFragment
import nozero.apps1.ui.counseling.HistoryRoomChatActivity
import nozero.apps1.ui.counseling.HistoryUserActivity
import nozero.apps1.ui.counseling.booking.Booking.field
import nozero.apps1.ui.counseling.booking.Booking.tap
import nozero.apps1.ui.review.NewReviewListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Account
import stub.server.Json
import stub.server.Store

/** The finished counseling in the history, and rating a finished session. */
@RunWith(RobolectricTestRunner::class)
class HistoryReviewTest {

    /** A package whose one session with Sari is over. */
    private fun finished(me: Account): Int {
        // Times are fixed in the past, so the session is over whenever the test runs; returns the
        // new session's id.
        val sari = Booking.store.account("psikolog@mindapp.example")
        val up = Booking.buy(me, 301, "psychologId", sari.id)
        up.addProperty("status", "done")
        return Booking.store.table("counselingSessions").insert(Json.obj("userId", me.id, "userPackageId", up["id"].asInt, "packageId", 301,
            "psychologId", sari.id, "title", "Sesi 1", "status", "closed", "startDate", "2026-01-05 09:00:00", "endDate", "2026-01-05 10:00:00",
            "actualStartedAt", "2026-01-05 09:00:00", "actualEndedAt", "2026-01-05 10:00:00", "roomId", "1", "createdAt", Store.now()))["id"].asInt
    }

    @Test fun finishedPackageIsInTheHistory() {
        Backend.signIn("riwayat@example.com")
        finished(Booking.store.account("riwayat@example.com"))
        Booking.buy(Booking.store.account("riwayat@example.com"), 303) // an active one stays out of the history
        tap(Booking.counselingTab().requireView().findViewById(R.id.btn_history))
        val a = Booking.next(HistoryUserActivity::class.java)
        // single fails unless exactly one history fragment is attached.
        val f = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HistoryCounselingFragment>().single()
        Backend.await { field<nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter>(f, "konselingSelesaiAdapter")!!.data.size() > 0 }
        val shown = field<nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter>(f, "konselingSelesaiAdapter")!!.data
        // Only 301 is listed: the done package is in, the active 303 out.
        assertEquals(listOf(301), (0 until shown.size()).map { shown.get(it).packageId })
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.rv_no_data).visibility)
    }

    @Test fun expiredPackageWithoutPsychologistIsInTheHistory() {
        Backend.signIn("kedaluwarsa@example.com")
        Booking.buy(Booking.store.account("kedaluwarsa@example.com"), 301).addProperty("status", "expired") // no psychologist was ever chosen
        tap(Booking.counselingTab().requireView().findViewById(R.id.btn_history))
        val a = Booking.next(HistoryUserActivity::class.java)
        val f = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HistoryCounselingFragment>().single()
        Backend.await { field<nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter>(f, "konselingSelesaiAdapter")!!.data.size() > 0 }
        // Lets the empty-state view update after the data lands, so the GONE check sees the final
        // state.
        Booking.idle(100)
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.rv_no_data).visibility)
    }

    @Test fun roomHistoryShowsAPackageWithoutCategory() {
        Backend.signIn("ruang@example.com")
        finished(Booking.store.account("ruang@example.com"))
        val pkg = Booking.store.dataObject("counseling")!!.getAsJsonArray("packages").map { it.asJsonObject }.first { it["id"].asInt == 301 }
        // The store's own package object is changed; the finally block puts category back even
        // when an assert fails, as later tests read it.
        val category = pkg.remove("category")
        try {
            // partnerId goes as a string of Sari's account id.
            val a = Booking.start(HistoryRoomChatActivity::class.java, Intent().putExtra("partnerId", "${Booking.store.account("psikolog@mindapp.example").id}"))
            Backend.await { field<nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter>(a, "roomChatCounselingAdapter")!!.data.size() > 0 }
            Booking.idle(100)
            // One row on screen means the package without category was still bound.
            assertEquals(1, a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_history_counseling).childCount)
        } finally {
            pkg.add("category", category)
        }
    }

    @Test fun finishedSessionIsRatedOnce() {
        Backend.signIn("nilai@example.com")
        val me = Booking.store.account("nilai@example.com")
        val session = finished(me)
        // the tab's review card lists the session (review/counseling) and opens the rating screen
        val f = Booking.counselingTab()
        Backend.await { field<List<ReviewCounseling.Data>>(f, "listReview")?.isNotEmpty() == true }
        val reviews = field<List<ReviewCounseling.Data>>(f, "listReview")!!
        assertEquals(session, reviews.single().id)
        // Only userPackageId comes from the listed review; the other two arguments are fixed.
        f.OnClickReview(View(f.requireContext()), "", 0, reviews.single().userPackageId!!)

        val r = Booking.next(NewReviewListActivity::class.java)
        // Four bars, each rated 5, are sent as four separate reviews.
        for (id in listOf(R.id.iv_respon, R.id.iv_komunikasi, R.id.iv_peran, R.id.iv_waktu)) r.findViewById<SimpleRatingBar>(id).rating = 5f
        tap(r.findViewById(R.id.btn_kirim))
        Backend.await { Booking.store.table("reviews").of(me).size == 4 }
        Booking.store.table("reviews").of(me).forEach {
            // All four point at the session id, under featureType "cstext".
            assertEquals("cstext", it["featureType"].asString)
            assertEquals("$session", it["featureId"].asString)
        }
        // once rated, the session is no longer offered for review
        val c = java.net.URL("${Backend.server.url()}/api/v2/review/counseling").openConnection()
        c.setRequestProperty("Authorization", Booking.store.tokenFor(me.email))
        // An empty data array: the review list no longer offers the session.
        assertEquals("[]", com.google.gson.JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject["data"].toString())
    }
}
