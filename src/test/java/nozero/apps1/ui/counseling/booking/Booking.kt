package nozero.apps1.ui.counseling.booking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.LocalDate
import java.util.Date
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.testing.Backend
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.counseling.adapter.ClientCounselingAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.Account
import stub.server.Json
import stub.server.Store

/** Steps the booking tests take on the app's screens and the stand-in server (part f). */
object Booking {
    val app get() = RuntimeEnvironment.getApplication()
    val store: Store get() = Backend.server.store()
    val tomorrow: LocalDate get() = LocalDate.now().plusDays(1)
    fun tomorrowDate(): Date = java.sql.Date.valueOf(tomorrow)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until the app starts [cls] (other starts are skipped); its intent. */
    fun started(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        Backend.await {
            while (found == null) {
                val i = shadowOf(app).nextStartedActivity ?: break
                if (i.component?.className == cls.name) found = i
            }
            found != null
        }
        return found!!
    }

    fun <T : Activity> next(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    fun tap(v: View?) { v!!.performClick(); idle() }

    /** The main screen as the launcher opens it for a signed-in member, on its counseling tab. */
    fun counselingTab(): nozero.apps1.ui.counseling.CounselingFragment {
        Screens.launch()
        val main = next(nozero.apps1.ui.main.MainActivity::class.java)
        tap(main.findViewById(nozero.apps1.R.id.btn_konseling))
        var f: nozero.apps1.ui.counseling.CounselingFragment? = null
        Backend.await { f = main.supportFragmentManager.findFragmentById(nozero.apps1.R.id.rv_content) as? nozero.apps1.ui.counseling.CounselingFragment; f?.view != null }
        return f!!
    }

    /** Taps the first package's first session row on the counseling tab [f], as ClientCounselingAdapter reports it. */
    fun tapSession(f: nozero.apps1.ui.counseling.CounselingFragment): SessionHistory {
        var up: UserPackage? = null
        Backend.await {
            up = field<ArrayList<UserPackage>>(f, "clientCounselingArr")?.firstOrNull()
            up != null && f.requireView().findViewById<View>(nozero.apps1.R.id.view_yes).visibility == View.VISIBLE
        }
        val s = up!!.sessionHistory!!.first()
        field<ClientCounselingAdapter>(f, "clientCounselingAdapter")!!.onItemClickListener!!
            .onItemClickListener(0, s, up!!.user, up!!.psikolog, up!!.`package`, up!!.konselingCategory)
        idle()
        return s
    }

    /** The topics as the counseling tab loads them (counseling/category). */
    fun topics(): ArrayList<CategoryCounselingResponse.Data> =
        ArrayList(store.dataObject("counseling").getAsJsonArray("categories").map { CategoryCounselingResponse.Data(it.asJsonObject["id"].asInt, it.asJsonObject["name"].asString) })

    /** A bought package, as the payment class stores it once paid. */
    fun buy(me: Account, packageId: Int, vararg more: Any?) = store.table("userPackages").insert(Json.obj("userId", me.id, "packageId", packageId,
        "packageType", "konseling", "status", "active", "startDate", Store.now(), "endDate", null, *more))

    fun sessions(me: Account) = store.table("counselingSessions").of(me)

    /** The private field [name] of [o]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(o: Any, name: String): T? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.let {
        try { it.get(o) as T? } catch (e: UninitializedPropertyAccessException) { null }
    }

    /** Every text of the dialog shown last ("" when none is showing). */
    fun dialogText(): String {
        val d = ShadowDialog.getLatestDialog()
        return if (d == null || !d.isShowing) "" else texts(d.window!!.decorView).joinToString("\n")
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
