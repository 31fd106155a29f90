package nozero.apps1.core

import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.ParseException

/** Helper's rules: the server's date forms, rupiah prices, encrypted values. */
@RunWith(RobolectricTestRunner::class)
class HelperTest {

    @Test fun datesFromTheServerAreReadAndShown() {
        val date = Helper.getDateServer("2021-03-05 14:30:00")
        assertEquals("2021-03-05", Helper.getFullDateFromDate3(date))
        assertEquals("14:30", Helper.getHourFromDate(date))
        assertEquals("2021-03-05 14:30:00", Helper.getFullDateFromDate(date))
        // Month and day names come out in Indonesian, with a two-digit day.
        assertEquals("05 Maret 2021", Helper.formatDate2("2021-03-05 14:30:00"))
        assertEquals("05 Maret 2021", Helper.formatDate6("2021-03-05"))
        assertEquals("Jumat, 05 Maret 2021", Helper.formatDate3("2021-03-05 14:30:00"))
        assertEquals("05 Maret 2021, 14:30", Helper.getBuyDate2("2021-03-05 14:30:00"))
        // A null date gives an empty string rather than an exception.
        assertEquals("", Helper.getBuyDate2(null))
        // getDateServer also reads a date with no time part.
        assertTrue(Helper.isAfterDate(Helper.getDateServer("2021-03-06"), date) > 0)
        // Only the day counts: 08:00 and 14:30 on the same date compare as 0.
        assertEquals(0, Helper.isAfterDate(Helper.getDateServer("2021-03-05 08:00:00"), date))
    }

    @Test(expected = ParseException::class)
    fun aDateInAnotherFormThrows() {
        // A slashed, day-first date is not a server form and throws ParseException.
        Helper.getDateServer("05/03/2021")
    }

    @Test fun pricesAreRupiah() {
        // Thousands are grouped with dots after "Rp "; Int, Double, numeric String and null are
        // all accepted, null reading as 0.
        assertEquals("Rp 150.000", Helper.getFormatPrice(150000))
        assertEquals("Rp 1.250.000", Helper.getFormatPrice(1250000.0))
        assertEquals("Rp 99.000", Helper.getFormatPrice("99000"))
        assertEquals("Rp 0", Helper.getFormatPrice(null))
    }

    @Test fun encryptedValuesComeBackAndAreNullWhenAbsent() {
        Helper.saveEncrypt("email", "ani@example.com")
        assertEquals("ani@example.com", Helper.getDecrypt("email"))
        // kept encrypted: no stored preference holds the plain value
        assertTrue(Prefs.getAll().values.none { it == "ani@example.com" })
        assertNull(Helper.getDecrypt("phone"))
        // getDecrypt reads the preferences each time, so once they are cleared the value is gone.
        Prefs.clear()
        assertNull(Helper.getDecrypt("email"))
    }
}
