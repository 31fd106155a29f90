package nozero.apps1.ui.assessment

import android.content.Intent
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.reward.ListReferalActivity
import nozero.apps1.ui.reward.RewardActivity
import nozero.apps1.utils.GlobalVar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.Json
import stub.server.Store

/** A friend redeems my referral code on the reward screen; I see who used it. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    /**
     * A getter, so it resolves after Backend setup rather than at construction.
     */
    private val store get() = Backend.server.store()

    @Before fun fresh() {
        // GlobalVar is a process-wide singleton, so referral state cached by an earlier test would
        // otherwise carry over.
        GlobalVar.getInstance().clearAll()
    }

    /** Home's reward card opens RewardActivity. */
    private fun reward(main: MainActivity): RewardActivity {
        Steps.tap(main, R.id.btn_referral)
        return Steps.next(RewardActivity::class.java)
    }

    /** The reward screen's "Masukkan Kode" tab takes a code. */
    private fun redeem(main: MainActivity, code: String): RewardActivity {
        val a = reward(main)
        a.findViewById<EditText>(R.id.referral_code).setText(code)
        Steps.tap(a, R.id.use_code)
        return a
    }

    @Test fun friendRedeemsMyCodeAndIsListedInMyInvites() {
        // The referrer is signed in first, so her account and code exist before the friend redeems
        // it.
        Backend.signIn("ani@example.com", "Ani")
        val ani = store.account("ani@example.com")
        redeem(HomeSteps.main("budi@example.com") { store.account("budi@example.com").name = "Budi" }, ani.referralCode)
        Backend.await { Steps.dialogText().contains("Berhasil Menerapkan Kode!") }
        // Redeeming writes exactly one referral row for the friend, pointing at the referrer.
        assertEquals(ani.id, store.table("referrals").of(store.account("budi@example.com")).single()["referrerId"].asInt)
        assertTrue(store.table("userPackages").of(store.account("budi@example.com")).isEmpty()) // no access granted here

        // Two more referral rows are inserted directly, giving the referrer three invites in all.
        for (name in listOf("Citra", "Dewi")) {
            val friend = store.createAccount("$name@example.com", "rahasia123", name)
            store.table("referrals").insert(Json.obj("userId", friend.id, "referrerId", ani.id, "code", ani.referralCode, "createdAt", Store.now()))
        }
        GlobalVar.getInstance().clearAll() // Ani signs in on the phone: the cached code goes
        // The referrer's token, so the launch below opens Main as her.
        Prefs.putString("token", store.tokenFor("ani@example.com"))
        Screens.launch()
        val mine = reward(Screens.next(MainActivity::class.java))
        Backend.await { Steps.text(mine, R.id.tv_referralcode) == ani.referralCode && Steps.text(mine, R.id.btn_all_reward) == "Lihat Semua (3)" }
        assertTrue(Steps.texts(mine.window.decorView).any { it.startsWith("Budi") })

        Steps.tap(mine, R.id.btn_all_reward)
        val all = Steps.next(ListReferalActivity::class.java)
        // Row 2 is the third invite; tapping it brings that row into view before its text is read.
        Steps.row(all.findViewById(R.id.rv_reward), 2)
        assertTrue(Steps.texts(all.window.decorView).any { it.startsWith("Dewi") })
    }

    @Test fun referralLinkForAUserWhoCameFromAReferralShowsTheInviteTab() {
        Backend.signIn("gita@example.com", "Gita")
        GlobalVar.getInstance().setReferralFrom(true) // she redeemed a friend's code: no "Masukkan Kode" tab
        val a = Steps.start(RewardActivity::class.java, Intent().putExtra("referral", "referral"))
        // Only one tab remains when the user came from a referral.
        assertEquals(1, a.findViewById<TabLayout>(R.id.tab_reward).tabCount)
        Backend.await { Steps.text(a, R.id.tv_referralcode) == store.account("gita@example.com").referralCode }
    }

    @Test fun codesTheServerRefuses() {
        val main = HomeSteps.main("eka@example.com")
        val eka = store.account("eka@example.com")
        // An empty code is refused on the screen, without a request.
        redeem(main, "")
        assertEquals("Masukkan Kode Referral terlebih dahulu!", ShadowToast.getTextOfLatestToast())
        // The user's own code is refused by the server.
        redeem(main, eka.referralCode)
        Backend.await { Steps.dialogText().contains("Kode Referral Tidak Dapat Digunakan") }
        redeem(main, "TIDAKADA1")
        Backend.await { Steps.dialogText().contains("Kode Referral Tidak Sesuai") }

        val fajar = store.createAccount("fajar@example.com", "rahasia123", "Fajar")
        // Any existing referral row for this user makes the next code count as already used.
        store.table("referrals").insert(Json.obj("userId", eka.id, "referrerId", 1, "code", "X", "createdAt", Store.now()))
        redeem(main, fajar.referralCode)
        Backend.await { Steps.dialogText().contains("Kode Referral Sudah Digunakan") }
        // The refused redemption records nothing against the new code's owner.
        assertTrue(store.table("referrals").where { it["referrerId"].asInt == fajar.id }.isEmpty())
    }
}
