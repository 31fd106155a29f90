package nozero.apps1.ui.counseling.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import nozero.apps1.ui.counseling.booking.Booking
import java.io.File
import nozero.apps1.ui.counseling.ChatAttachmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import nozero.apps1.ui.assessment.LastAssessmentActivity
import stub.server.Json
import org.robolectric.Shadows.shadowOf
import stub.server.Store
import android.widget.Button
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.counseling.ChatCounselingActivity
import nozero.apps1.ui.counseling.CounselingNoteActivity
import nozero.apps1.ui.counseling.FinishCounselingActivity
import nozero.apps1.ui.counseling.PsychologistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The psychologist's clients, and a chat session from its start to its end. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionTest {

    /**
     * Chat sign-in is cleared after every test so the next test's login starts with no user.
     */
    @After fun signOutOfChat() = com.peldavik.sdk.chat.core.PeldavikCore.clearUser()

    /**
     * Kept so a test can go back to the clients screen after the chat closes.
     */
    private lateinit var clients: PsychologistFragment

    /** Sari's counseling tab lists the client; opening the session gives its chat room. */
    private fun openChat(clientEmail: String, start: Long = -1, status: String = "starting", before: (JsonObject) -> Unit = {}): ChatCounselingActivity {
        // Order matters. The session is booked first; before adds its rows next; sign-in and the
        // clients list come last, so the list loads with all of them.
        val session = Chat.booked(clientEmail, start, status)
        before(session)
        Chat.signInSari()
        clients = Chat.clients()
        return Chat.chat(clients, session)
    }

    @Test fun psychologistStartsChatsAndEndsSession() {
        val chat = openChat("klien31@example.com")
        val next = chat.findViewById<Button>(R.id.btn_next)
        // The label appears only once the screen has loaded the session; tapping earlier would act
        // on an unloaded state.
        Backend.await { next.text == "Mulai Sesi" }
        assertFalse(chat.binding.edtMessage.isEnabled) // nothing is written before the session starts
        Chat.tap(next)
        Backend.await { next.text == "Akhiri Sesi" }
        // Several tests book sessions with Sari, and the last matching row is the one just booked.
        val row = Chat.store.table("counselingSessions").where { it["psychologId"].asInt == Chat.sari.id }.last()
        assertEquals("ongoing", row["status"].asString)

        // messages both ways through the chat SDK stand-in
        chat.binding.edtMessage.setText("Halo, apa kabar hari ini?")
        Chat.tap(chat.binding.btnSendMessage)
        Backend.await { Chat.store.table("chatComments").where { it["message"].asString == "Halo, apa kabar hari ini?" }.isNotEmpty() }
        val client = Chat.store.account("klien31@example.com")
        // The client's reply goes straight into the store, as the chat server would store it, and
        // not through a second device.
        Chat.say(row["roomId"].asInt, client, "Baik, terima kasih")
        Backend.await { (0 until chat.chatCounselingAdapter.itemCount).any { chat.chatCounselingAdapter.data.get(it).message == "Baik, terima kasih" } }

        Chat.tap(next)
        // Ending asks for confirmation, and "Ya" confirms it.
        Chat.tap(Chat.dialogButton("Ya"))
        Chat.next(CounselingNoteActivity::class.java)
        assertEquals("closed", row["status"].asString)
        assertEquals("done", Chat.store.table("userPackages").get(row["userPackageId"].asInt)["status"].asString)
        // Closing posts a comment to the room that ends with "*konseling diakhiri*".
        assertTrue(Chat.store.table("chatComments").where { it["message"].asString.endsWith("*konseling diakhiri*") }.isNotEmpty())
        // the finished client is now in the psychologist's finished sessions of today
        Chat.tap(clients.requireView().findViewById(R.id.btn_history))
        val done = Chat.next(FinishCounselingActivity::class.java)
        // "1 klien" counts only the client whose session was just closed today.
        Backend.await { done.findViewById<android.widget.TextView>(R.id.tv_client).text == "1 klien" }
    }

    @Test fun sessionStartsOnlyInItsBookedTime() {
        // Starts 24 * 60 = 1440 minutes, that is a day, after now, outside its booked time.
        val chat = openChat("klien31b@example.com", start = 24 * 60)
        val next = chat.findViewById<Button>(R.id.btn_next)
        Backend.await { next.text == "Mulai Sesi" }
        Chat.tap(next)
        // A refused start changes nothing. There is a toast, the status stays "starting", input
        // stays off and the button stays shown.
        assertEquals("Sesi belum dapat dimulai, tunggu jadwal sesi", ShadowToast.getTextOfLatestToast())
        val row = Chat.store.table("counselingSessions").where { it["psychologId"].asInt == Chat.sari.id }.last()
        assertEquals("starting", row["status"].asString)
        assertFalse(chat.binding.edtMessage.isEnabled)
        assertEquals(View.VISIBLE, next.visibility)
    }

    @Test fun clientWritesOnceThePsychologistStartedTheSession() {
        val session = Chat.booked("klien31c@example.com")
        // roomId is stored as a string; asLong parses it.
        val roomId = session["roomId"].asLong
        Chat.signIn(Chat.store.account("klien31c@example.com"))
        // a client who took the assessment taps the session's row: the server links her result to it and the chat opens
        Chat.store.table("assessmentHistories").insert(Json.obj("userId", Chat.store.account("klien31c@example.com").id, "resultId", 1,
            "totalScore", 0, "answers", JsonArray(), "createdAt", Store.now()))
        Booking.tapSession(Booking.counselingTab())
        val chat = Chat.next(ChatCounselingActivity::class.java)
        Backend.await { chat.binding.tvStatusMember.text.startsWith("Sesi dimulai") }
        assertFalse(chat.binding.edtMessage.isEnabled)
        assertEquals(View.GONE, chat.binding.btnNext.visibility) // only the psychologist starts it

        // Sari starts it on her phone: the notice reaches the client, whose screen reads the session again
        session.addProperty("status", "ongoing")
        session.addProperty("actualStartedAt", Store.now())
        // The notice is the title, then "*konseling dimulai*", then fields joined by "=====", as
        // the chat server would carry it.
        Chat.say(roomId.toInt(), Chat.sari, "Sesi 1 *konseling dimulai*=====senior=====60=====text")
        Backend.await { chat.binding.edtMessage.isEnabled }
        chat.binding.edtMessage.setText("Selamat pagi, Bu")
        Chat.tap(chat.binding.btnSendMessage)
        val me = Chat.store.account("klien31c@example.com").id
        Backend.await { Chat.store.table("chatComments").where { it["message"].asString == "Selamat pagi, Bu" && it["senderId"].asInt == me }.isNotEmpty() }
    }

    @Test fun followUpWithAnAttachment() {
        // With the session "closed", the button offers a follow-up instead of a session start.
        val chat = openChat("klien31d@example.com", status = "closed")
        val next = chat.binding.btnNext
        Backend.await { next.text == "Mulai Follow-up" }
        Chat.tap(next)
        Backend.await { next.text == "Akhiri Follow-up" && chat.binding.edtMessage.isEnabled }

        // a document, previewed on the attachment screen, is uploaded and sent in the room
        val file = File(Chat.app.cacheDir, "catatan.pdf").apply { writeText("%PDF-1.4 catatan") }
        chat.intentAttachment("doc", "catatan.pdf", Uri.fromFile(file).toString(), "Bacaan minggu ini")
        // Robolectric only records the start, so the preview screen is started by hand from the
        // recorded intent. Its result is then handed back to the chat with receiveResult.
        val request = Chat.started(ChatAttachmentActivity::class.java)
        val preview = Chat.start(ChatAttachmentActivity::class.java, request)
        Chat.tap(preview.findViewById(R.id.btn_send_message))
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        Backend.await { Chat.store.table("chatComments").where { it["type"].asString == "file_attachment" }.any {
            it["payload"].asJsonObject["file_name"].asString == "catatan.pdf" && it["payload"].asJsonObject["caption"].asString == "Bacaan minggu ini" } }

        Chat.tap(next)
        Chat.tap(Chat.dialogButton("Ya"))
        Backend.await { next.visibility == View.GONE }
        // where { true } takes every row, and the last is the follow-up just ended; its finishedAt
        // is no longer JSON null.
        assertFalse(Chat.store.table("counselingFollowups").where { true }.last()["finishedAt"].isJsonNull)
        assertFalse(chat.binding.edtMessage.isEnabled)
    }

    /** In an ongoing session the psychologist reads the assessment the client shared with it. */
    @Test fun psychologistReadsTheSharedAssessment() {
        // The assessment rows are added before sign-in, so the session already has a shared result
        // when the chat loads. sessionId is stored as a string.
        val chat = openChat("klien31e@example.com", status = "ongoing") { session ->
            val client = Chat.store.account("klien31e@example.com").apply { bornday = "1995-05-17" }
            val h = Chat.store.table("assessmentHistories").insert(Json.obj("userId", client.id, "resultId", 1, "totalScore", 0,
                "answers", JsonArray(), "createdAt", Store.now()))
            Chat.store.table("assessmentSessions").insert(Json.obj("userId", client.id, "sessionId", session["id"].asString, "historyId", h["id"]))
        }
        var opened: Intent? = null  // once the assessment has come, the client's profile opens it
        // The profile is tapped again each round until the assessment has arrived. Each round
        // drains all recorded starts looking for LastAssessmentActivity.
        Backend.await { Chat.tap(chat.binding.lnProfile)
            opened = generateSequence { shadowOf(Chat.app).nextStartedActivity }.firstOrNull { it.component?.className == LastAssessmentActivity::class.java.name }
            opened != null }
        val result = Chat.start(LastAssessmentActivity::class.java, opened!!)
        // "Klien" is the name Chat.booked gives a new account.
        assertEquals("Klien", result.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        assertTrue(result.findViewById<android.widget.TextView>(R.id.tv_desc).text.toString().endsWith("kondisi baik!"))
    }

    /** The shared assessment shows the client's age, one less before this year's birthday. */
    @Test fun sharedAssessmentShowsAgeBeforeBirthday() {
        // Thirty years ago plus one day puts the birthday at tomorrow, so the age is 29, not 30.
        // Period yields the same 29 below.
        val born = java.time.LocalDate.now().minusYears(30).plusDays(1)
        val chat = openChat("klien31f@example.com", status = "ongoing") { session ->
            val client = Chat.store.account("klien31f@example.com").apply { bornday = born.toString() }
            val h = Chat.store.table("assessmentHistories").insert(Json.obj("userId", client.id, "resultId", 1, "totalScore", 0,
                "answers", JsonArray(), "createdAt", Store.now()))
            Chat.store.table("assessmentSessions").insert(Json.obj("userId", client.id, "sessionId", session["id"].asString, "historyId", h["id"]))
        }
        var opened: Intent? = null
        Backend.await { Chat.tap(chat.binding.lnProfile)
            opened = generateSequence { shadowOf(Chat.app).nextStartedActivity }.firstOrNull { it.component?.className == LastAssessmentActivity::class.java.name }
            opened != null }
        val result = Chat.start(LastAssessmentActivity::class.java, opened!!)
        val age = java.time.Period.between(born, java.time.LocalDate.now()).years
        assertTrue(result.findViewById<android.widget.TextView>(R.id.tv_usia).text.toString().startsWith("$age Tahun ("))
    }

    /** A client on her home tab: a message from the psychologist in her room shows the badge. */
    @Test fun clientSeesTheUnreadBadge() {
        // GlobalVar is a singleton that lives across tests, so it is cleared to keep an earlier
        // room or flag from carrying over.
        nozero.apps1.utils.GlobalVar.getInstance().clearAll()
        // This email is also used by the age test; booked reuses the account if it exists.
        val session = Chat.booked("klien31f@example.com", status = "ongoing")
        Chat.signIn(Chat.store.account("klien31f@example.com"))
        nozero.apps1.ui.account.Screens.launch()
        val main = Chat.next(nozero.apps1.ui.main.MainActivity::class.java)
        Backend.await { main.supportFragmentManager.findFragmentById(R.id.rv_content)?.view != null }
        // her ongoing session's room, as the home keeps it once it has read her sessions
        nozero.apps1.utils.GlobalVar.getInstance().roomMember = session["roomId"].asLong
        Chat.say(session["roomId"].asInt, Chat.sari, "Halo, bagaimana kabarmu?")
        // The badge shows only for a room matching roomMember, which is why roomMember is set
        // before the message.
        Backend.await { main.findViewById<View>(R.id.badge).visibility == View.VISIBLE }
    }
}
