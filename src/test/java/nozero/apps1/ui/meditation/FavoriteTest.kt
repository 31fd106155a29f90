package nozero.apps1.ui.meditation

import nozero.apps1.R
import nozero.apps1.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: mark a class favourite, find it in the favourites list, and unmark it. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    private val store get() = Backend.server.store()

    private fun favorites() = store.table("meditationFavorites").of(store.account("suka@example.com")!!)

    @Test fun addListAndRemoveFavorite() {
        val main = Med.tab("suka@example.com")
        val detail = Med.detail(main, "Dasar Meditasi", "Napas Tenang")
        Backend.await { Med.shows(detail, "1 sesi") }
        Med.tap(detail, R.id.btn_add_collection)
        Backend.await { favorites().size == 1 }

        Med.tap(main, R.id.btn_fav)
        val list = Med.next(MeditationFavoriteActivity::class.java)
        Med.tapText(list, "Napas Tenang")
        val again = Med.next(DetailMeditationActivity::class.java)
        assertEquals(2, again.intent.getIntExtra("id_meditasi", 0))
        assertEquals("meditasi_favorit", again.intent.getStringExtra("source"))
        Backend.await { Med.shows(again, "1 sesi") }
        Med.tap(again, R.id.btn_add_collection)  // already a favourite: this removes it
        Backend.await { favorites().isEmpty() }
    }
}
