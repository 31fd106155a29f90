/*
 * Robolectric tests that drive booking scheduled counseling against a stub backend, from the
 * counseling tab to the payment screen. toPsychologists walks the shared path for a newly
 * signed-in account: topic, tier, method sheet, package and psychologist screen. It returns once
 * the schedule for the chosen day has loaded, and pick then chooses an hour and presses next. Each
 * test signs in its own account, so bookings on the shared server stay apart. The day used is the
 * day after tomorrow, which keeps it clear of the hours the tab tests book.
 */
package nozero.apps1.ui.counseling.booking

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import nozero.apps1.R
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.testing.Backend
import nozero.apps1.testing.views
import nozero.apps1.ui.counseling.CounselingPackageActivity
import nozero.apps1.ui.counseling.CounselingPaymentActivity
import nozero.apps1.ui.counseling.CounselingPsychologistActivity
import nozero.apps1.ui.counseling.CounselingPsychologistSearchActivity
import nozero.apps1.ui.counseling.CounselingTierActivity
import nozero.apps1.ui.counseling.booking.Booking.field
import nozero.apps1.ui.counseling.booking.Booking.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.Json

/** Book scheduled counseling: topic, tier, method and duration, package, psychologist and slot, then payment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text takes its real size, as on the phone
class BookCounselingTest {
    /** The day after tomorrow: the tab tests book tomorrow's hours on the same server. */
    private val day = Booking.tomorrow.plusDays(1)

    /** The counseling tab without a package, "Plus", topic "Kecemasan", down to the psychologist list for tomorrow. */
    private fun toPsychologists(): CounselingPsychologistActivity {
        val f = Booking.counselingTab()
        // The tab must first show its no-package view, which is where the Plus button is offered.
        Backend.await { f.requireView().findViewById<View>(R.id.view_no).visibility == View.VISIBLE }
        val plus = f.requireView().findViewById<View>(R.id.btn_choose_counseling_plus)
        // Booking.idle(20) runs before each check. getGlobalVisibleRect returns true only once the
        // button is laid out and on screen, and the tap needs that.
        Backend.await { Booking.idle(20); plus.getGlobalVisibleRect(android.graphics.Rect()) }  // under the tab row, on the screen
        tap(plus)
        Backend.await { Booking.dialogText().contains("Kecemasan") }  // the topics from counseling/category
        // The fragment's topic callback is called directly with the first topic from
        // Booking.topics instead of tapping a row in the dialog.
        f.onClickTopic(View(f.requireContext()), Booking.topics().first())
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_next))
        val tier = Booking.next(CounselingTierActivity::class.java)
        // The senior choice is the tier that later appears as "Premium" and picks a senior package
        // on the payment screen.
        tap(tier.findViewById(R.id.choose_psychologist_senior))
        tap(tier.findViewById(R.id.btn_next))
        // The method sheet is another dialog, so waiting for ll_chat inside it tells it apart from
        // the topic dialog shown before.
        Backend.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_chat) != null }
        val sheet = ShadowDialog.getLatestDialog()
        // A finger on the sheet as the phone shows it: the method, the "60 menit" chip, "Pilih".
        val phone = Backend.phone()
        // The taps below go through Backend.phone, so the sheet must be measured first. A width
        // above zero on the Pilih button shows that layout is done.
        Backend.await { Booking.idle(20); sheet.findViewById<View>(R.id.btn_choose).width > 0 }
        phone.tap(sheet.findViewById(R.id.ll_chat))
        Booking.idle()
        // The duration chip has no id, so it is found by its shown text among the sheet's views.
        phone.tap(views(sheet.window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == "60 menit" })
        Booking.idle()
        phone.tap(sheet.findViewById<Button>(R.id.btn_choose))

        val packages = Booking.next(CounselingPackageActivity::class.java)
        // The package screen fills selectedCounselingPackage after its server reply, and the
        // private field is read through Booking.field.
        Backend.await { field<Any>(packages, "selectedCounselingPackage") != null }
        // the row names the package's own method
        assertTrue(Booking.texts(Booking.laidOut(packages.findViewById(R.id.rv_package_counseling), 0)!!.itemView).contains("1 sesi konseling melalui chat"))
        tap(packages.findViewById(R.id.btn_next))
        val psy = Booking.next(CounselingPsychologistActivity::class.java)
        // Package id 301 is the same one CounselingTabTest buys directly into the store.
        assertEquals(301, psy.intent.getParcelableExtra<PackageResponse.Data>("selectedPackage")!!.id)
        // The chip's third argument is its position: 1 is tomorrow in the tab tests, 2 here is day
        // (two days ahead), and 3 is the day after it below.
        psy.onClickChoose(View(psy), java.sql.Date.valueOf(day), 2) // the day chip
        // The wait is for exactly that day's schedule, because an answer for another chip could
        // still be in the field.
        Backend.await { field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")?.data?.firstOrNull()?.date == day.toString() }
        return psy
    }

    private fun pick(psy: CounselingPsychologistActivity, hour: String): CounselingPsychologistResponse.Data.DataSchedule.Hour {
        val d = field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")!!.data!!.first()
        // first throws if the hour is not offered, so the test fails at the pick rather than
        // later.
        val h = d.hours!!.first { it.hour == hour }
        // The psychologist's day row d goes with the hour, so the booking carries both the
        // schedule and the hour.
        psy.onClickChoose(View(psy), d, h) // the hour chip in the psychologist's row
        tap(psy.findViewById(R.id.btn_next))
        return h
    }

    @Test fun chosenSlotLeadsToPaymentWithTheBooking() {
        Backend.signIn("pesan@example.com")
        val psy = toPsychologists()
        val list = field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")!!.data!!
        // senior psychologists who take the topic: Sari (anxiety), not Dimas (work only)
        assertEquals(listOf("psikolog@mindapp.example"), list.map { it.psycholog!!.email })
        val hour = pick(psy, "09:00")

        // The labels show that the choice from each earlier screen reaches payment: the Plus type,
        // the senior tier as Premium, chat for 60 minutes and 30 days of validity.
        val screen = Booking.next(CounselingPaymentActivity::class.java)
        assertEquals(listOf("Konseling Plus", "Premium", "1 sesi chat 60 menit", "60 menit", "Chat", "Masa aktif paket berlaku 30 Hari"),
            listOf(R.id.tv_type_counseling, R.id.tv_category, R.id.tv_desc, R.id.tv_detail_duration, R.id.tv_detail_type, R.id.tv_detail_expired).map { Booking.text(screen, it) })
        // These extras are what the payment step submits, and each one is compared with what was
        // chosen above.
        val pay = screen.intent
        assertEquals(hour.id, pay.getParcelableExtra<CounselingPsychologistResponse.Data.DataSchedule.Hour>("selectedScheduleHour")!!.id)
        assertEquals(list.first().id, pay.getParcelableExtra<CounselingPsychologistResponse.Data.DataSchedule>("selectedSchedule")!!.id)
        assertEquals("Konseling Chat Senior 1 Sesi", pay.getParcelableExtra<PackageResponse.Data>("selectedPackage")!!.name)
        // The topic travels both as id "1" and as its name, both taken from the first topic picked
        // in toPsychologists.
        assertEquals("1", pay.getStringExtra("selectedTopic"))
        assertEquals("Kecemasan", pay.getStringExtra("selectedTopicString"))
        assertEquals("plus", pay.getStringExtra("selectedTypePackageCounseling"))
    }

    @Test fun searchFindsThePsychologistByName() {
        Backend.signIn("cari-psikolog@example.com")
        // The search button sits on the loaded psychologist list, so this test also needs the full
        // walk.
        tap(toPsychologists().findViewById(R.id.btn_search))
        val search = Booking.next(CounselingPsychologistSearchActivity::class.java)
        val field = search.findViewById<EditText>(R.id.et_search)
        field.setText("Sari")
        // Masking imeOptions with IME_MASK_ACTION gives the field's own action id, so the editor
        // listener gets the same action the keyboard would send.
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)  // the keyboard's action key
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_psychologist)
        // The query matches a single psychologist, so the list settles at one row.
        Backend.await { list.visibility == View.VISIBLE && list.adapter?.itemCount == 1 }
    }

    @Test fun anotherDayDropsThePickedSlot() {
        Backend.signIn("hari-lain@example.com")
        val psy = toPsychologists()
        val d = field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")!!.data!!.first()
        // An hour is picked first so that the next button becomes enabled.
        psy.onClickChoose(View(psy), d, d.hours!!.first { it.hour == "09:00" })
        assertTrue(psy.findViewById<View>(R.id.btn_next).isEnabled)
        // Choosing another date must drop the picked hour, and the next button turning disabled
        // shows that it did.
        psy.onClickChoose(View(psy), java.sql.Date.valueOf(day.plusDays(1)), 3) // the next day's chip
        assertFalse(psy.findViewById<View>(R.id.btn_next).isEnabled)
    }

    @Test fun slotTakenMeanwhileIsRefusedOnTheRecheck() {
        Backend.signIn("telat@example.com")
        val psy = toPsychologists()
        // another client books Sari at 13:00 tomorrow while this one is still choosing
        val sari = Booking.store.account("psikolog@mindapp.example")
        // This session, for user 999 on package 301 at 13:00 on day, takes the hour after the list
        // has loaded. The list still shows the hour as free, while the server's recheck refuses
        // it.
        Booking.store.table("counselingSessions").insert(Json.obj("userId", 999, "userPackageId", 0, "packageId", 301, "psychologId", sari.id,
            "title", "lain", "status", "starting", "startDate", "$day 13:00:00"))
        // Activities queued on the application before the pick are cleared.
        shadowOf(Booking.app).clearNextStartedActivities()  // the main screen's permission request
        pick(psy, "13:00")

        // The refusal comes as a dialog, and the assertion below checks that no next screen was
        // started from the psychologist screen.
        Backend.await { Booking.dialogText().contains("sudah dipesan oleh klien lain") }
        assertNull(shadowOf(psy).nextStartedActivity)
        // the reloaded list shows the hour as booked
        Backend.await { field<CounselingPsychologistResponse.Data>(psy, "availableSchedule")!!.data!!.first().hours!!.first { it.hour == "13:00" }.status == "booked" }
    }
}
