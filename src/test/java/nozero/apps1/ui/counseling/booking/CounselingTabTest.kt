/*
 * Robolectric tests of the counseling tab for accounts that already own a package, run against the
 * stub server's store through the Booking helpers. Each test signs in its own account and writes a
 * purchase of package 301, with or without a psychologist, into the store. It then opens the tab,
 * follows a session row into scheduling or into requesting a psychologist, and checks what the
 * server recorded. requestNineOClockTomorrow is the shared path from the topic dialog to the
 * request screen with an hour picked. check asks the server directly over HTTP whether a slot is
 * available.
 */
package nozero.apps1.ui.counseling.booking

import android.view.View
import nozero.apps1.R
import nozero.apps1.data.model.counseling.CounselingPlusPsychologistSetScheduleResponse
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.CounselingSetScheduleActivity
import nozero.apps1.ui.counseling.RequestPsychologActivity
import nozero.apps1.ui.counseling.booking.Booking.field
import nozero.apps1.ui.counseling.booking.Booking.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.Account
import stub.server.Json
import stub.server.Store

/** The counseling tab with a bought package: scheduling from a session row. */
@RunWith(RobolectricTestRunner::class)
class CounselingTabTest {

    @Test fun boughtSessionIsScheduledAndItsSlotTaken() {
        Backend.signIn("tab-jadwal@example.com")
        val me = Booking.store.account("tab-jadwal@example.com")
        val sari = Booking.store.account("psikolog@mindapp.example")
        // Buying with a psychologId ties the session to that psychologist, so the row's status is
        // "starting" and a tap offers to schedule rather than to choose a topic.
        Booking.buy(me, 301, "psychologId", sari.id)
        val f = Booking.counselingTab()
        val s = Booking.tapSession(f)
        assertEquals("starting", s.status)
        Backend.await { Booking.dialogText().contains("Jadwalkan Sesi Berikutnya") }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes))

        val set = Booking.next(CounselingSetScheduleActivity::class.java)
        // Position 1 is tomorrow's chip.
        set.onClickChoose(View(set), Booking.tomorrowDate(), 1)
        // The loaded schedule's id ends in the date with its dashes removed (year, month and day
        // run together). Waiting on that suffix tells tomorrow's answer apart from any earlier
        // one.
        Backend.await { field<CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule>(set, "availableSchedule")?.id?.endsWith(Booking.tomorrow.toString().replace("-", "")) == true }
        val day = field<CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule>(set, "availableSchedule")!!
        // Here the hour comes first and the day second, the reverse of the request screen's
        // callback.
        set.onClickChoose(View(set), day.hours.first { it.hour == "19:00" }, day)
        tap(set.findViewById(R.id.btn_next))

        // The stored startDate stays JSON null until the booking lands, so that case is ruled out
        // before the string compare.
        Backend.await { Booking.sessions(me).single()["startDate"].let { !it.isJsonNull && it.asString == "${Booking.tomorrow} 19:00:00" } }
        assertNotNull(Booking.sessions(me).single()["roomId"]) // the chat room with Sari
        // The server's own availability check must now report the 19:00 slot as booked.
        assertEquals("booked", check(me, day.hours.first { it.hour == "19:00" }.id))
    }

    @Test fun sessionWithoutPsychologistRequestsOne() {
        Backend.signIn("tab-minta@example.com")
        val me = Booking.store.account("tab-minta@example.com")
        // Without a psychologId the session starts with status "request", and a tap leads to the
        // topic dialog.
        Booking.buy(me, 301)
        val f = Booking.counselingTab()
        assertEquals("request", Booking.tapSession(f).status)
        val (req, day) = requestNineOClockTomorrow(f)
        tap(req.findViewById(R.id.btn_next))

        // Sending the request assigns the picked day's psychologist and opens a chat room, so
        // status, psychologId and roomId all change.
        Backend.await { Booking.sessions(me).single()["status"].asString == "starting" }
        assertEquals(day.psychologId, Booking.sessions(me).single()["psychologId"].asInt)
        assertTrue(Booking.sessions(me).single().has("roomId"))
    }

    @Test fun counselingPackageOnTheFirstPageKeepsTheTabActive() {
        Backend.signIn("tab-halaman@example.com")
        val me = Booking.store.account("tab-halaman@example.com")
        // Ten meditation packages bought first push the active packages past one page, and the
        // counseling package bought last is the newest.
        repeat(10) { Booking.buy(me, 111, "packageType", "meditasi") }
        Booking.buy(me, 301) // the newest, so on the first of two pages of active packages
        val f = Booking.counselingTab()
        // The count reaches 1 only after the last page is in. The tab must then show view_yes
        // because one counseling package is among the pages.
        Backend.await { f.clientCounselingAdapter.itemCount == 1 } // filled once the last page is in
        assertEquals(View.VISIBLE, f.requireView().findViewById<View>(R.id.view_yes).visibility)
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.view_no).visibility)
    }

    @Test fun ongoingSessionOfAPackageWithoutDurationIsListed() {
        Backend.signIn("tab-durasi@example.com")
        val me = Booking.store.account("tab-durasi@example.com")
        val sari = Booking.store.account("psikolog@mindapp.example")
        val up = Booking.buy(me, 301, "psychologId", sari.id)
        // The session is ongoing, started now, with no endDate or actualEndedAt.
        Booking.store.table("counselingSessions").insert(Json.obj("userId", me.id, "userPackageId", up["id"].asInt, "packageId", 301,
            "psychologId", sari.id, "title", "Sesi 1", "status", "ongoing", "startDate", Store.now(), "endDate", null,
            "actualStartedAt", Store.now(), "actualEndedAt", null, "roomId", "1", "createdAt", Store.now()))
        // The stub's counseling data is edited in place, and package 301 loses its duration for
        // this test.
        val pkg = Booking.store.dataObject("counseling")!!.getAsJsonArray("packages").map { it.asJsonObject }.first { it["id"].asInt == 301 }
        val duration = pkg.remove("duration")
        try {
            val f = Booking.counselingTab()
            Backend.await { f.clientCounselingAdapter.itemCount == 1 }
            val row = Booking.laidOut(f.requireView().findViewById(R.id.rv_counseling), 0)!!.itemView
            val session = Booking.laidOut(row.findViewById(R.id.rv_list_session), 0)!!.itemView
            assertEquals("Ongoing", session.findViewById<android.widget.TextView>(R.id.tv_status).text.toString()) // overtime counted from its start
        } finally {
            // The duration is put back even when the test fails, because the store is shared with
            // the other tests.
            pkg.add("duration", duration)
        }
    }

    @Test fun anotherDayDropsThePickedSlot() {
        Backend.signIn("tab-hari@example.com")
        Booking.buy(Booking.store.account("tab-hari@example.com"), 301)
        val f = Booking.counselingTab()
        Booking.tapSession(f)
        val (req, day) = requestNineOClockTomorrow(f)
        assertTrue(req.findViewById<View>(R.id.btn_next).isEnabled)
        // Position 2 is the chip for the day after tomorrow, and switching days must disable next
        // again.
        req.onClickChoose(View(req), java.sql.Date.valueOf(Booking.tomorrow.plusDays(1)), 2) // the next day's chip
        assertFalse(req.findViewById<View>(R.id.btn_next).isEnabled)
    }

    /** From a session row's topic dialog to the request screen, with tomorrow's 09:00 picked. */
    private fun requestNineOClockTomorrow(f: nozero.apps1.ui.counseling.CounselingFragment) = run {
        // The caller must already have tapped a session row that brings up the topic dialog.
        Backend.await { Booking.dialogText().contains("Kecemasan") }
        f.onClickTopic(View(f.requireContext()), Booking.topics().first())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_next))

        val req = Booking.next(RequestPsychologActivity::class.java)
        req.onClickChoose(View(req), Booking.tomorrowDate(), 1)
        // The wait holds until tomorrow's schedule has replaced any other one in the field.
        Backend.await { field<nozero.apps1.data.model.counseling.CounselingPsychologistResponse.Data>(req, "availableSchedule")?.data?.firstOrNull()?.date == Booking.tomorrow.toString() }
        val day = field<nozero.apps1.data.model.counseling.CounselingPsychologistResponse.Data>(req, "availableSchedule")!!.data!!.first()
        req.onClickChoose(View(req), day, day.hours!!.first { it.hour == "09:00" })
        // Returns the screen and the chosen day, so callers can press next or compare the assigned
        // psychologist.
        req to day
    }

    /** The server's availability answer for an hour slot (counseling/plus/check). */
    private fun check(me: Account, hourId: String): String {
        // operationalId is the hour id up to its last dash, the form the check endpoint is queried
        // with.
        val c = java.net.URL("${Backend.server.url()}/api/v2/counseling/plus/check?operationalId=${hourId.substringBeforeLast('-')}&hourId=$hourId").openConnection()
        // The request is authorized as the given account with the store's token.
        c.setRequestProperty("Authorization", Booking.store.tokenFor(me.email))
        // Reads data.status from the JSON reply.
        return com.google.gson.JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["status"].asString
    }
}
