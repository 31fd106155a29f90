package nozero.apps1.ui.counseling.chat

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.pixplicity.easyprefs.library.Prefs
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import nozero.apps1.R
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.testing.views
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.counseling.ChatCounselingActivity
import nozero.apps1.ui.counseling.PsychologistFragment
import nozero.apps1.ui.counseling.PsychologistPresenter
import nozero.apps1.ui.counseling.adapter.PsychologistActiveCounselingAdapter
import nozero.apps1.ui.counseling.booking.Booking
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import stub.server.Account
import stub.server.Json
import stub.server.Store

/** Steps the chat tests take (part g): a booked session with Sari, the psychologist signed in to the app and to chat. */
object Chat : Ui() {
    /**
     * A getter, so each read asks Backend.server again and follows whichever server is current
     * rather than one captured earlier.
     */
    val store: Store get() = Backend.server.store()
    val sari: Account get() = store.account("psikolog@mindapp.example")

    /** A client with a package and one session with Sari starting at [start] (minutes from now), and its chat room. */
    fun booked(clientEmail: String, start: Long = -1, status: String = "starting"): JsonObject {
        Backend.connect()
        // An account a test already made is reused as it is; the password and the name "Klien"
        // apply only when the account is new.
        val client = store.account(clientEmail) ?: store.createAccount(clientEmail, "rahasia123", "Klien")
        // The package is bound to Sari through psychologId; without that her clients list would
        // not show this client.
        val up = store.table("userPackages").insert(Json.obj("userId", client.id, "packageId", 301, "packageType", "konseling",
            "status", "active", "startDate", Store.now(), "endDate", null, "psychologId", sari.id))
        val members = JsonArray()
        // Both members start with lastDeliveredId and lastReadId at 0, so no comment in the new
        // room counts as delivered or read by either side.
        for (a in listOf(client, sari)) members.add(Json.obj("userId", a.id, "lastDeliveredId", 0, "lastReadId", 0))
        val room = store.table("chatRooms").insert(Json.obj("name", "Sesi 1", "members", members))
        // Local time with no zone. The default of -1 puts the start one minute in the past, so the
        // session is already due; 24 * 60 puts it a day ahead.
        val at = LocalDateTime.now().plusMinutes(start).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // The returned session row is what tests read "id" and "roomId" from. roomId is stored as
        // a string, and Gson's asInt and asLong parse it back.
        return store.table("counselingSessions").insert(Json.obj("userId", client.id, "userPackageId", up["id"].asInt, "packageId", 301,
            "psychologId", sari.id, "title", "Sesi 1", "status", status, "startDate", at, "endDate", null, "actualStartedAt", null,
            "actualEndedAt", null, "roomId", room["id"].asString, "createdAt", Store.now()))
    }

    /** Sari signed in to the app (as a psychologist) and to chat, as MainActivity leaves it. */
    fun signInSari() = signIn(sari)

    /** [a] signed in to the app and to chat, as MainActivity leaves it. */
    fun signIn(a: Account) {
        Backend.connect()
        Prefs.putString("token", store.tokenFor(a.email))
        Prefs.putBoolean("is_login", true)
        Prefs.putBoolean("is_member", a.isMember)
        Helper.saveEncrypt("email", a.email)
        Helper.saveEncrypt("user", a.name)
        // Chat login is asynchronous: the listener sets done and the wait below holds until it
        // does. An error is rethrown from the callback instead of leaving the wait to run on.
        var done: PeldavikAccount? = null
        PeldavikCore.login(a.email, a.peldavikSecret, a.name, object : PeldavikCore.SetUserListener {
            override fun onSuccess(account: PeldavikAccount) { done = account }
            override fun onError(throwable: Throwable) = throw throwable
        })
        Backend.await { done != null }
        // Set only after the chat login has returned an account.
        GlobalVar.getInstance().isPeldavikLogin = true
    }

    /** Sari's counseling tab on the main screen the launcher opens for her: her clients. */
    fun clients(): PsychologistFragment {
        Screens.launch()
        val main = next(MainActivity::class.java)
        tap(main.findViewById(R.id.btn_konseling))
        var f: PsychologistFragment? = null
        // The tab's fragment and its view appear asynchronously, so the lookup is repeated until
        // both exist. The wait ends only then, so f is non-null at the return.
        Backend.await { f = main.supportFragmentManager.findFragmentById(R.id.rv_content) as? PsychologistFragment; f?.view != null }
        return f!!
    }

    /** [session] opened from Sari's clients [f], as its row opens it: the chat screen. */
    fun chat(f: PsychologistFragment, session: JsonObject): ChatCounselingActivity {
        val adapter = Booking.field<PsychologistActiveCounselingAdapter>(f, "adapter")!!
        var up: UserPackage? = null
        Backend.await {
            // The rows load from the server, so this polls for the package whose session history
            // holds this session's id.
            up = (0 until adapter.data.size).map { adapter.data.get(it) }.firstOrNull { it.sessionHistory?.any { s -> s.id == session["id"].asInt } == true }
            up != null
        }
        // single fails if the id shows up twice in the history as well as when it is absent.
        val s = up!!.sessionHistory!!.single { it.id == session["id"].asInt }
        // The chat is opened through the presenter with the arguments shown, the way a tap on the
        // row opens it.
        Booking.field<PsychologistPresenter>(f, "presenter")!!.counselingOpen(s, up!!.user as User, 60, "senior")
        return next(ChatCounselingActivity::class.java)
    }

    /** A text comment from [sender] in the room, as the chat server stores one. */
    fun say(roomId: Int, sender: Account, text: String) {
        // The nanoTime suffix keeps uniqueId distinct between calls, including several in one
        // test.
        val c = store.table("chatComments").insert(Json.obj("roomId", roomId, "uniqueId", "t-" + System.nanoTime(), "commentBeforeId", 0,
            "message", text, "type", "text", "payload", JsonObject(), "senderId", sender.id, "timestamp", System.currentTimeMillis(), "deleted", false))
        // The comment is inserted first so that its id exists for the event row that points at it.
        store.table("chatEvents").insert(Json.obj("commentId", c["id"].asInt))
    }

    /** The button of the dialog shown last with this text. */
    fun dialogButton(text: String): View =
        views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).first { it is android.widget.Button && it.text == text }
}
