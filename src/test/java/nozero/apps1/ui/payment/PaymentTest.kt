package nozero.apps1.ui.payment

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.view.MotionEvent
import android.view.View
import nozero.apps1.R
import nozero.apps1.testing.Backend
import nozero.apps1.ui.account.Screens
import nozero.apps1.ui.counseling.FormTopicCounselingActivity
import nozero.apps1.ui.home.HomeSteps
import nozero.apps1.ui.home.ThankYouActivity
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.meditation.MeditationPaymentActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.ui.setting.WaitingMeditationActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.Account
import stub.server.Json
import stub.server.Payment

/** Pay for a package, track or cancel the payment, vouchers, GoPay, subscriptions. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * A getter, so every use reads the server's current store.
     */
    private val store get() = Backend.server.store()

    /** GlobalVar is a process-wide singleton: each test starts as a fresh app would. */
    @Before fun fresh() = GlobalVar.getInstance().clearAll()

    /** BuyMeditationActivity as a class screen's lock prompt opens it, its package lists loaded. */
    private fun buy(): BuyMeditationActivity {
        // "detail_meditasi" is the source a class screen's lock prompt sends.
        val buy = Pay.start(BuyMeditationActivity::class.java, Intent().putExtra("source", "detail_meditasi"))
        Backend.await { Pay.texts(buy).contains("Langganan Bulanan") }
        return buy
    }

    /** "Beli" on the subscription tab (or the one-time tab's first package), then BCA VA (or GoPay) on the method screen: the checkout. */
    private fun checkout(oneTime: Boolean = false, gopay: Boolean = false): CheckoutActivity {
        val buy = buy()
        if (oneTime) {
            // A lone ACTION_DOWN at (0, 0) is dispatched rather than a click. The tab switch is
            // expected to follow from the touch-down alone.
            buy.findViewById<View>(R.id.btn_tab_one_time).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            Backend.await { Pay.texts(buy).contains("Premium 1 Bulan") }
        }
        Pay.tap(buy, R.id.btn_buy)
        // Group 0 holds the banks, with BCA VA at index 0. Group 1 holds GoPay.
        Pay.method(Pay.next(PricingMethodActivity::class.java).findViewById(R.id.recycle_list), if (gopay) 1 else 0, 0)
        return Pay.next(CheckoutActivity::class.java)
    }

    private fun payments(me: Account) = store.table("payments").of(me)

    @Test fun meditationSubscriptionIsActiveOnlyAfterTheGatewayPays() {
        Backend.signIn("bayar@example.com")
        val me = store.account("bayar@example.com")
        val checkout = checkout()
        assertEquals("Langganan Bulanan", Pay.text(checkout, R.id.tv_paket1))
        assertEquals("BCA Virtual Account", Pay.text(checkout, R.id.tv_method))
        Pay.tap(checkout, R.id.btn_lanjut_payment)
        Pay.next(WaitingActivity::class.java)

        // One checkout makes exactly one payment row.
        val payment = payments(me).single()
        assertEquals("pending", Json.str(payment, "status"))
        assertEquals("subscribe", Json.str(payment, "purpose"))
        // 39000 is the monthly subscription's grand total.
        assertEquals(39000, payment["grandTotal"].asInt)
        assertTrue(store.table("userPackages").of(me).isEmpty())
        Pay.pollThankYou()
        // While the payment is pending, the poll starts no screen.
        assertNull(shadowOf(Pay.app).nextStartedActivity)

        // Marks the payment paid, as the gateway would, so the next poll finds it paid.
        Payment.markPaid(store, payment["id"].asInt)
        Pay.pollThankYou()
        val thanks = Pay.next(ThankYouActivity::class.java)
        assertTrue(Pay.text(thanks, R.id.tv_detail).contains("Langganan Bulanan"))
        assertEquals("active", Json.str(store.table("userPackages").of(me).single(), "status"))
    }

    @Test fun pendingPaymentIsTrackedAndCancelled() {
        Backend.signIn("tunggu@example.com")
        val me = store.account("tunggu@example.com")
        Pay.tap(checkout(oneTime = true), R.id.btn_lanjut_payment)
        Pay.started(WaitingActivity::class.java)
        // later "Beli" finds the payment waiting: "Pilih Paket Sebelumnya" opens it with its order code and VA number
        Pay.tap(buy(), R.id.btn_buy)
        // In the "payment waiting" dialog, btn_cancel is "Pilih Paket Sebelumnya", which opens the
        // waiting payment.
        Pay.dialogView<Button>(R.id.btn_cancel).performClick()
        val waiting = Pay.next(WaitingActivity::class.java)
        val id = payments(me).single()["id"].asInt
        // The order code is "ORDER-" plus the payment id, e.g. id 7 gives "ORDER-7".
        Backend.await { Pay.text(waiting, R.id.tv_pesanan) == "ORDER-$id" && Pay.text(waiting, R.id.tv_norek).isNotEmpty() }

        Pay.tap(waiting, R.id.btn_cek_payment)
        Pay.dialogView<Button>(R.id.btn_dialog)
        // Closes the status dialog so the next tap reaches the screen.
        ShadowDialog.getLatestDialog().dismiss()

        Pay.tap(waiting, R.id.btn_cancel)
        Pay.dialogView<Button>(R.id.btn_next).performClick()
        Backend.await { Json.str(payments(me).single(), "status") == "cancel" }
        Backend.await { ShadowToast.getTextOfLatestToast() == "Pembayaran dibatalkan" }
        // A cancelled payment grants no package.
        assertTrue(store.table("userPackages").of(me).isEmpty())
    }

    /** The package screen's "voucher": the voucher screen. */
    private fun voucher(): VoucherActivity {
        Pay.tap(buy(), R.id.btn_voucher)
        return Pay.next(VoucherActivity::class.java)
    }

    @Test fun promoAndVoucherPricesAreShownAndPaid() {
        // the home's promo banner counts down to the promo's end; its counseling package is booked with the voucher
        val home = HomeSteps.main("voucher@example.com")
        // An hour field other than "00" shows the countdown has the promo's end.
        Backend.await { Pay.text(home, R.id.tv_jam) != "00" }
        Pay.tap(home, R.id.ln_promo)
        assertTrue(Pay.dialogView<android.widget.TextView>(R.id.tv_detail).text.startsWith("Yeay! Kamu mendapatkan Gratis Paket 1 Sesi Konseling Plus Premium"))
        Pay.inDialog<Button>(R.id.btn_next).performClick()
        // The promo's voucher code reaches the counseling form as "redeem".
        assertEquals("GRATIS30", Pay.next(FormTopicCounselingActivity::class.java).intent.getStringExtra("redeem"))

        val voucher = voucher()
        voucher.findViewById<EditText>(R.id.edt_voucher).setText("HEMAT20")
        Pay.tap(voucher, R.id.btn_save)
        Pay.idle(2000)
        // An accepted voucher raises no error toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        Pay.dialogView<Button>(R.id.btn_next).performClick()
        val pay = Pay.next(MeditationPaymentActivity::class.java)
        // 39200 is the price after HEMAT20. Helper.getFormatPrice formats it, so the expected text
        // follows the app's own formatting.
        assertEquals(Helper.getFormatPrice(39200), Pay.text(pay, R.id.tv_total))
        // Picks the second method of the first group.
        Pay.method(pay.findViewById(R.id.rv_payment_method), 0, 1)
        Pay.tap(pay, R.id.btn_payment_now)
        Pay.next(WaitingActivity::class.java)
    }

    @Test fun expiredAndUnknownVouchersAreRefused() {
        Backend.signIn("salah@example.com")
        val voucher = voucher()
        // Each code is paired with words its refusal dialog must contain.
        for ((code, why) in listOf("LAMA50" to "melewati masa redeem", "TIDAKADA" to "tidak valid")) {
            voucher.findViewById<EditText>(R.id.edt_voucher).setText(code)
            Pay.tap(voucher, R.id.btn_save)
            assertTrue(Pay.dialogView<android.widget.TextView>(R.id.tv_detail).text.contains(why))
            ShadowDialog.getLatestDialog().dismiss()
        }
        // Refused vouchers create no payment.
        assertTrue(payments(store.account("salah@example.com")).isEmpty())
    }

    @Test fun gopayLinkingWaitsForTheUserToApprove() {
        Backend.signIn("gopay@example.com")
        val me = store.account("gopay@example.com")
        Pay.tap(checkout(gopay = true), R.id.btn_gopay)
        val link = Pay.next(HubungkanGopayActivity::class.java)
        link.findViewById<EditText>(R.id.edt_hp).setText("81234567890")
        Pay.tap(link, R.id.btn_next)
        assertTrue(Pay.next(WebViewActivity::class.java).intent.getStringExtra("url")!!.startsWith(Backend.server.url() + "/gopay/activate/"))
        val account = store.table("gopayAccounts").of(me).single()
        // The number is typed without the country code and stored as "62-" plus it.
        assertEquals("62-81234567890", Json.str(account, "phone"))
        // The link stays pending until the user approves it on the activation page.
        assertEquals("pending", Json.str(account, "status"))
        // a later purchase, by bank: the method screen asks gopay/check, and a pending link is no account to ask a balance of
        Pay.tap(checkout(), R.id.btn_lanjut_payment)
        Pay.started(WaitingActivity::class.java)
        // The pending link must not raise the missing-account error.
        assertFalse(Pay.dialogText().contains("Gopay account info not available"))
    }

    @Test fun activeSubscriptionIsListedAndCancelled() {
        Backend.signIn("langganan@example.com")
        val me = store.account("langganan@example.com")
        Pay.tap(checkout(), R.id.btn_lanjut_payment)
        Pay.started(WaitingActivity::class.java)
        Payment.markPaid(store, payments(me).single()["id"].asInt)
        // Relaunches so the main screen reads the now-paid subscription.
        Screens.launch()
        Pay.tap(Pay.next(MainActivity::class.java), R.id.ln_profile)
        Pay.tap(Pay.next(ProfileActivity::class.java), R.id.ln_langganan)
        val subs = Pay.next(LanggananActivity::class.java)
        Backend.await { Pay.texts(subs).contains("Langganan Bulanan") && Pay.texts(subs).contains("Otomatis Diperbarui") }
        // "Langganan" marks a subscription, as against a one-time purchase.
        assertTrue(Pay.texts(subs).contains("Langganan"))  // a subscription, not "Sekali beli"
        Pay.tap(subs, R.id.tv_cancel_meditation)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Stopping sets the payment's subscriptionStatus to "inactive", while the package itself
        // stays active.
        Backend.await { Json.str(payments(me).single(), "subscriptionStatus") == "inactive" }
        Backend.await { ShadowToast.getTextOfLatestToast() == "Langganan berhasil dihentikan" }
        Backend.await { subs.findViewById<View>(R.id.ln_cancel_meditation).visibility == View.GONE }
        assertTrue(Pay.texts(subs).contains("Otomatis Diperbarui"))  // as the list words a stopped subscription of a monthly package
        assertEquals("active", Json.str(store.table("userPackages").of(me).single(), "status"))
    }

    @Test fun cancellingOnTheWaitingScreenWithNoPendingPaymentKeepsTheScreen() {
        Backend.signIn("tanpabayar@example.com")
        val waiting = Pay.start(WaitingMeditationActivity::class.java, Intent())
        Pay.idle(1000)
        Pay.tap(waiting, R.id.btn_cancel)
        Screens.tapInDialog("Yes")
        Pay.idle(500)
        // With no pending payment, confirming the cancel leaves the screen open.
        assertFalse(waiting.isFinishing)
    }
}
