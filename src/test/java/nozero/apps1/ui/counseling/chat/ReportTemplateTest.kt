/*
 * Robolectric tests of the psychologist's side of counseling chat, run against the stub server
 * through the Chat helpers: writing and reading a session report, and managing quick-reply
 * templates. Each test prepares its data in the store first and then signs in as the psychologist
 * account. The @After step clears the chat SDK's signed-in user so the next test starts without
 * one.
 */
package nozero.apps1.ui.counseling.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.adapter.PsychologistActiveCounselingAdapter
import nozero.apps1.ui.counseling.booking.Booking
import nozero.apps1.ui.counseling.CounselingNoteActivity
import nozero.apps1.ui.counseling.CounselingNoteListActivity
import nozero.apps1.ui.counseling.CounselingNoteViewActivity
import nozero.apps1.ui.counseling.TemplateChatActivity
import nozero.apps1.ui.counseling.TemplateChatAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Session reports and quick-reply templates, the psychologist's side. */
@RunWith(RobolectricTestRunner::class)
class ReportTemplateTest {

    @After fun signOutOfChat() = com.peldavik.sdk.chat.core.PeldavikCore.clearUser()

    @Test fun reportIsWrittenForAClosedSessionAndRead() {
        // A closed session is one that still needs a report, which is what makes the clients
        // screen show its notice.
        val session = Chat.booked("klien44@example.com", status = "closed")
        Chat.signInSari()
        val id = session["id"].asInt
        // her clients' notice of sessions without a report opens their list; the session's row, the report form
        val clients = Chat.clients()
        Backend.await { clients.requireView().findViewById<View>(R.id.ln_notif).visibility == View.VISIBLE }
        Chat.tap(clients.requireView().findViewById(R.id.ln_notif))
        val list = Chat.next(CounselingNoteListActivity::class.java)
        // The list screen receives its sessions as a parcelable extra, and the one booked above is
        // chosen by id.
        list.onClickChoose(View(list), list.intent.getParcelableArrayListExtra<SessionHistory>("list")!!.single { it.id == id }, 0)
        val note = Chat.next(CounselingNoteActivity::class.java)
        note.findViewById<TextView>(R.id.et_gejala).text = "Sulit tidur dua minggu"
        note.findViewById<TextView>(R.id.et_arahan).text = "Latihan napas tiap malam"
        note.findViewById<TextView>(R.id.et_rekom).text = "Konseling lanjutan bulan depan"
        Chat.tap(note.findViewById(R.id.btn_save))
        // The toast confirms the save, and the stored report is then looked up in
        // counselingReports by session id.
        Backend.await { ShadowToast.getTextOfLatestToast() == "Catatan Konseling berhasil disimpan" }
        assertEquals("Sulit tidur dua minggu", Chat.store.table("counselingReports").first { it["sessionId"].asInt == id }["symptom"].asString)

        // back on her clients, which load again, the session's chat links its report
        shadowOf(clients.requireActivity()).receiveResult(list.intent, Activity.RESULT_OK, Intent().putExtra("wantKonseling", true))
        // Handing the list's result back makes the clients screen reload. The wait below holds
        // until a row's history shows this session with a report.
        val rows = Booking.field<PsychologistActiveCounselingAdapter>(clients, "adapter")!!.data
        Backend.await { (0 until rows.size).any { rows.get(it).sessionHistory?.any { s -> s.id == id && s.report != null } == true } }
        val chat = Chat.chat(clients, session)
        // tvDateNote appears once the chat knows about the session's report.
        Backend.await { chat.binding.tvDateNote.visibility == View.VISIBLE }
        Chat.tap(chat.binding.tvDateNote)
        val view = Chat.next(CounselingNoteViewActivity::class.java)
        Backend.await { view.findViewById<TextView>(R.id.tv_gejala).text == "Sulit tidur dua minggu" }
        assertEquals("Konseling lanjutan bulan depan", view.findViewById<TextView>(R.id.tv_rekom).text.toString())
        Chat.tap(view.findViewById(R.id.btn_save)) // download as PDF, opened in a viewer
        var pdf: Intent? = null
        // pdf is assigned inside the wait's lambda, so after the wait it holds the PDF viewer
        // intent.
        Backend.await { pdf = shadowOf(Chat.app).nextStartedActivity; pdf?.type == "application/pdf" }
        assertEquals(Intent.ACTION_VIEW, pdf!!.action)
    }

    /** From a session's chat, "manage" on the quick replies opens them; the 15th is added, a 16th refused. */
    @Test fun templateIsAddedUpToFifteen() {
        val session = Chat.booked("klien45@example.com")
        // The psychologist's templates are filled up to 14, so the one added below is the 15th.
        while (Chat.store.table("messageTemplates").of(Chat.sari).size < 14)
            Chat.store.table("messageTemplates").insert(stub.server.Json.obj("userId", Chat.sari.id, "message", "Template"))
        Chat.signInSari()
        val chat = Chat.chat(Chat.clients(), session)
        Chat.tap(chat.binding.btnTemplateMessage)
        val replies = chat.binding.rvTemplateChat
        var manage: View? = null
        Backend.await {
            // The list is measured and laid out by hand, at 1080 pixels wide and at most 400 high,
            // so that a view holder exists for position 13. The manage button is looked up in that
            // row.
            replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            replies.layout(0, 0, 1080, 400)
            replies.scrollToPosition(13)
            manage = replies.findViewHolderForAdapterPosition(13)?.itemView?.findViewById<View>(R.id.btn_manage_template_chat)
            manage != null
        }
        Chat.tap(manage)
        val list = Chat.next(TemplateChatActivity::class.java)

        Chat.tap(list.findViewById(R.id.btn_add_template_chat))
        // Chat.started gives the intent the tap launched, and that intent is then started for real
        // so its result can be handed back to the list.
        val request = Chat.started(TemplateChatAddActivity::class.java)
        val add = Chat.start(TemplateChatAddActivity::class.java, request)
        add.findViewById<TextView>(R.id.et_template_chat).text = "Bagaimana perasaanmu hari ini?"
        Chat.tap(add.findViewById(R.id.btn_add_template_chat))
        Backend.await { add.isFinishing }
        assertTrue(Chat.store.table("messageTemplates").of(Chat.sari).any { it["message"].asString == "Bagaimana perasaanmu hari ini?" })
        // Passing the add screen's result code and intent back to the list makes it reload, now
        // with 15 templates.
        shadowOf(list).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)  // the list loads again
        Backend.await { Booking.field<TemplateChatResponse>(list, "templateChat")?.data?.size == 15 }

        shadowOf(Chat.app).clearNextStartedActivities()
        // At 15 templates the add button shows a dialog instead of opening the add screen.
        Chat.tap(list.findViewById(R.id.btn_add_template_chat))
        assertEquals(null, shadowOf(Chat.app).nextStartedActivity) // a 16th is refused
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    /** Three spaces pass the screen's length check; the server refuses them and the refusal is shown. */
    @Test fun blankTemplateShowsTheRefusal() {
        Chat.signInSari()
        val add = Chat.start(TemplateChatAddActivity::class.java)
        add.findViewById<TextView>(R.id.et_template_chat).text = "   "
        Chat.tap(add.findViewById(R.id.btn_add_template_chat))
        // The toast is the error_proses string followed by the HTTP status 422.
        Backend.await { ShadowToast.getTextOfLatestToast() == add.getString(R.string.error_proses) + 422 }
    }
}
