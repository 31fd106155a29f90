package nozero.apps1.ui.meditation

import android.content.Intent
import nozero.apps1.R
import nozero.apps1.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 16: mark a class favourite, find it in the favourites list, and unmark it. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    private val store get() = Backend.server.store()

    private fun favorites() = store.table("meditationFavorites").of(store.account("suka@example.com")!!)

    @Test fun addListAndRemoveFavorite() {
        Backend.signIn("suka@example.com")
        val detail = Med.detail(2)
        Backend.await { Med.shows(detail, "1 sesi") }
        Med.tap(detail, R.id.btn_add_collection)
        Backend.await { favorites().size == 1 }

        val list = Med.run(MeditationFavoriteActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MeditationFavoriteActivity::class.java).putExtra("kategori", "Favorit"))
        Med.tapText(list, "Napas Tenang")
        val intent = Med.started(DetailMeditationActivity::class.java)
        assertEquals(2, intent.getIntExtra("id_meditasi", 0))
        assertEquals("meditasi_favorit", intent.getStringExtra("source"))

        val again = Med.run(DetailMeditationActivity::class.java, intent)
        Backend.await { Med.shows(again, "1 sesi") }
        Med.tap(again, R.id.btn_add_collection)  // already a favourite: this removes it
        Backend.await { favorites().isEmpty() }
        assertTrue(Med.api(store.tokenFor("suka@example.com"), "GET", "/api/v1.0/favorit/users").contains("\"countAllData\":0"))
    }
}
