package nozero.apps1.ui.counseling.chat

import android.content.Intent
import android.widget.TextView
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.CounselingNoteActivity
import nozero.apps1.ui.counseling.CounselingNoteViewActivity
import nozero.apps1.ui.counseling.TemplateChatActivity
import nozero.apps1.ui.counseling.TemplateChatAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 44 (session reports) and job 45 (quick-reply templates), the psychologist's side. */
@RunWith(RobolectricTestRunner::class)
class ReportTemplateTest {

    @After fun signOutOfChat() = com.peldavik.sdk.chat.core.PeldavikCore.clearUser()

    @Test fun reportIsWrittenForAClosedSessionAndRead() {
        val session = Chat.booked("klien44@example.com", status = "closed")
        Chat.signInSari()
        val id = session["id"].asInt
        val note = Chat.start(CounselingNoteActivity::class.java, Intent().putExtra("sessionId", id).putExtra("title", "Sesi 1"))
        note.findViewById<TextView>(R.id.et_gejala).text = "Sulit tidur dua minggu"
        note.findViewById<TextView>(R.id.et_arahan).text = "Latihan napas tiap malam"
        note.findViewById<TextView>(R.id.et_rekom).text = "Konseling lanjutan bulan depan"
        Chat.tap(note.findViewById(R.id.btn_save))
        Backend.await { ShadowToast.getTextOfLatestToast() == "Catatan Konseling berhasil disimpan" }
        assertEquals("Sulit tidur dua minggu", Chat.store.table("counselingReports").first { it["sessionId"].asInt == id }["symptom"].asString)

        val view = Chat.start(CounselingNoteViewActivity::class.java, Intent().putExtra("sessionId", id))
        Backend.await { view.findViewById<TextView>(R.id.tv_gejala).text == "Sulit tidur dua minggu" }
        assertEquals("Konseling lanjutan bulan depan", view.findViewById<TextView>(R.id.tv_rekom).text.toString())
        Chat.tap(view.findViewById(R.id.btn_save)) // download as PDF, opened in a viewer
        var pdf: Intent? = null
        Backend.await { pdf = org.robolectric.Shadows.shadowOf(Chat.app).nextStartedActivity; pdf?.type == "application/pdf" }
        assertEquals(Intent.ACTION_VIEW, pdf!!.action)
    }

    @Test fun reportNeedsAClosedSession() {
        val session = Chat.booked("klien44b@example.com")
        Chat.signInSari()
        val note = Chat.start(CounselingNoteActivity::class.java, Intent().putExtra("sessionId", session["id"].asInt))
        note.findViewById<TextView>(R.id.et_gejala).text = "Sulit tidur dua minggu"
        note.findViewById<TextView>(R.id.et_arahan).text = "Latihan napas tiap malam"
        note.findViewById<TextView>(R.id.et_rekom).text = "Konseling lanjutan bulan depan"
        Chat.tap(note.findViewById(R.id.btn_save))
        Backend.await { Chat.texts().contains("Catatan hanya untuk sesi yang sudah berakhir") }
        assertTrue(Chat.store.table("counselingReports").where { it["sessionId"].asInt == session["id"].asInt }.isEmpty())
    }

    @Test fun templateIsAddedListedAndLimited() {
        Chat.signInSari()
        val add = Chat.start(TemplateChatAddActivity::class.java)
        add.findViewById<TextView>(R.id.et_template_chat).text = "Bagaimana perasaanmu hari ini?"
        Chat.tap(add.findViewById(R.id.btn_add_template_chat))
        Backend.await { add.isFinishing }
        val list = Chat.start(TemplateChatActivity::class.java)
        Backend.await { Chat.texts(list.window.decorView).contains("Bagaimana perasaanmu hari ini?") }

        while (Chat.store.table("messageTemplates").of(Chat.sari).size < 15)
            Chat.store.table("messageTemplates").insert(stub.server.Json.obj("userId", Chat.sari.id, "message", "Template"))
        val full = Chat.start(TemplateChatActivity::class.java)
        Backend.await { Chat.texts(full.window.decorView).count { it == "Template" } > 0 }
        org.robolectric.Shadows.shadowOf(Chat.app).clearNextStartedActivities()
        Chat.tap(full.findViewById(R.id.btn_add_template_chat))
        assertEquals(null, org.robolectric.Shadows.shadowOf(Chat.app).nextStartedActivity) // a 16th is refused
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }
}
