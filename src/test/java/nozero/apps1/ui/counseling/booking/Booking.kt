package nozero.apps1.ui.counseling.booking

import android.view.View
import java.time.LocalDate
import java.util.Date
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.testing.Backend
import nozero.apps1.testing.Ui
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.counseling.adapter.ClientCounselingAdapter
import stub.server.Account
import stub.server.Json
import stub.server.Store

/** Steps the booking tests take on the app's screens and the stand-in server (part f). */
object Booking : Ui() {
    val store: Store get() = Backend.server.store()
    /**
     * Recomputed on every read, so reads on either side of midnight give different days.
     */
    val tomorrow: LocalDate get() = LocalDate.now().plusDays(1)
    /**
     * Midnight of tomorrow as a Date, the form the screens' day chips take.
     */
    fun tomorrowDate(): Date = java.sql.Date.valueOf(tomorrow)

    /** The main screen as the launcher opens it for a signed-in member, on its counseling tab. */
    fun counselingTab(): nozero.apps1.ui.counseling.CounselingFragment {
        Screens.launch()
        val main = next(nozero.apps1.ui.main.MainActivity::class.java)
        tap(main.findViewById(nozero.apps1.R.id.btn_konseling))
        var f: nozero.apps1.ui.counseling.CounselingFragment? = null
        // as? yields null while another fragment fills rv_content; the wait ends once the
        // counseling fragment has its view.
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
        // Calls the adapter's listener directly with row 0 and the arguments a tap on that row
        // would pass.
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
}
