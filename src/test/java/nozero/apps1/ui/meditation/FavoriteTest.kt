package nozero.apps1.ui.meditation

import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.testing.back
import nozero.apps1.testing.on
import nozero.apps1.testing.tap
import nozero.apps1.testing.tapText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mark a class favourite, find it in the favourites list, and unmark it. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    private val store get() = Backend.server.store()

    private fun favorites() = store.table("meditationFavorites").of(store.account("suka@example.com")!!)

    @Test fun addListAndRemoveFavorite() {
        val phone = Med.tab("suka@example.com")
        val detail = Med.detail(phone, "Dasar Meditasi", "Napas Tenang")
        Backend.await { phone.pass(20); Med.shows(detail, "1 sesi") }
        phone.tap(R.id.btn_add_collection)
        // The favourite is written on the server asynchronously, so this waits for it.
        Backend.await { favorites().size == 1 }

        // Two backs return to the screen that has the favourites button.
        phone.back()
        phone.back()
        phone.tap(R.id.btn_fav)
        phone.on(MeditationFavoriteActivity::class.java)
        phone.tapText("Napas Tenang")
        val again = phone.on(DetailMeditationActivity::class.java)
        // The class is opened by id 2. The default 0 would mean the extra was missing.
        assertEquals(2, again.intent.getIntExtra("id_meditasi", 0))
        // The source extra records that the class was opened from the favourites list.
        assertEquals("meditasi_favorit", again.intent.getStringExtra("source"))
        Backend.await { phone.pass(20); Med.shows(again, "1 sesi") }
        phone.tap(R.id.btn_add_collection)  // already a favourite: this removes it
        Backend.await { favorites().isEmpty() }
    }
}
