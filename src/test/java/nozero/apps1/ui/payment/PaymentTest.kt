package nozero.apps1.ui.payment

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.google.gson.Gson
import nozero.apps1.R
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.testing.Backend
import nozero.apps1.ui.home.ThankYouActivity
import nozero.apps1.ui.meditation.MeditationPaymentActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.junit.Assert.assertEquals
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

/** Jobs 33-37: pay for a package, track or cancel the payment, vouchers, GoPay, subscriptions. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val store get() = Backend.server.store()

    /** GlobalVar is a process-wide singleton: each test starts as a fresh app would. */
    @Before fun fresh() = GlobalVar.getInstance().clearAll()

    /** The meditation package with this id as BuyMeditationActivity hands it on. */
    private fun meditasi(id: Int): DataPackageAll = Gson().fromJson(
        store.catalogue("meditationPackages").first { it.asJsonObject["id"].asInt == id }, DataPackageAll::class.java)

    /** Checkout as PricingMethodActivity starts it after BCA VA was picked; taps "Lanjut". */
    private fun checkout(packageId: Int): CheckoutActivity {
        val bca = Gson().fromJson("""{"id":11,"identifier":"bca","name":"BCA Virtual Account","identifier2":"bank_transfer"}""", PricingMethod.DataMethod::class.java)
        val checkout = Pay.start(CheckoutActivity::class.java, Intent().putExtra("meditasi", meditasi(packageId)).putExtra("method", bca))
        Pay.tap(checkout, R.id.btn_lanjut_payment)
        return checkout
    }

    private fun payments(me: Account) = store.table("payments").of(me)

    @Test fun meditationSubscriptionIsActiveOnlyAfterTheGatewayPays() {
        Backend.signIn("bayar@example.com")
        val me = store.account("bayar@example.com")
        val method = Pay.start(PricingMethodActivity::class.java, Intent().putExtra("meditasi", meditasi(113)).putExtra("isSubscription", true))
        Pay.method(method.findViewById(R.id.recycle_list), 0, 0)
        val checkout = Pay.next(CheckoutActivity::class.java)
        assertEquals("Langganan Bulanan", Pay.text(checkout, R.id.tv_paket1))
        assertEquals("BCA Virtual Account", Pay.text(checkout, R.id.tv_method))
        Pay.tap(checkout, R.id.btn_lanjut_payment)
        Pay.started(WaitingActivity::class.java)

        val payment = payments(me).single()
        assertEquals("pending", Json.str(payment, "status"))
        assertEquals("subscribe", Json.str(payment, "purpose"))
        assertEquals(39000, payment["grandTotal"].asInt)
        assertTrue(store.table("userPackages").of(me).isEmpty())
        Pay.pollThankYou()
        assertNull(shadowOf(Pay.app).nextStartedActivity)

        Payment.markPaid(store, payment["id"].asInt)
        Pay.pollThankYou()
        val thanks = Pay.next(ThankYouActivity::class.java)
        assertTrue(Pay.text(thanks, R.id.tv_detail).contains("Langganan Bulanan"))
        assertEquals("active", Json.str(store.table("userPackages").of(me).single(), "status"))
    }

    @Test fun pendingPaymentIsTrackedOneAtATimeAndCancelled() {
        Backend.signIn("tunggu@example.com")
        val me = store.account("tunggu@example.com")
        checkout(111)
        val waiting = Pay.next(WaitingActivity::class.java)
        val id = payments(me).single()["id"].asInt
        Backend.await { Pay.text(waiting, R.id.tv_pesanan) == "ORDER-$id" }

        Pay.tap(waiting, R.id.btn_cek_payment)
        Pay.dialogView<Button>(R.id.btn_dialog)
        ShadowDialog.getLatestDialog().dismiss()

        checkout(112)
        Pay.started(WaitingActivity::class.java)
        assertEquals(1, payments(me).size)

        Pay.tap(waiting, R.id.btn_cancel)
        Pay.dialogView<Button>(R.id.btn_next).performClick()
        Backend.await { Json.str(payments(me).single(), "status") == "cancel" }
        Backend.await { ShadowToast.getTextOfLatestToast() == "Pembayaran dibatalkan" }
        assertTrue(store.table("userPackages").of(me).isEmpty())
    }

    @Test fun voucherDiscountIsComputedOnThePrice() {
        Backend.signIn("voucher@example.com")
        val me = store.account("voucher@example.com")
        val voucher = Pay.start(VoucherActivity::class.java)
        voucher.findViewById<EditText>(R.id.edt_voucher).setText("HEMAT20")
        Pay.tap(voucher, R.id.btn_save)
        Pay.idle(2000)
        assertNull(ShadowToast.getTextOfLatestToast())
        Pay.dialogView<Button>(R.id.btn_next).performClick()
        val pay = Pay.next(MeditationPaymentActivity::class.java)
        assertEquals(Helper.getFormatPrice(39200), Pay.text(pay, R.id.tv_total))
        Pay.method(pay.findViewById(R.id.rv_payment_method), 0, 1)
        Pay.tap(pay, R.id.btn_payment_now)
        Pay.started(WaitingActivity::class.java)
        val payment = payments(me).single()
        assertEquals(9800, payment["discount"].asInt)
        assertEquals(39200, payment["grandTotal"].asInt)
    }

    @Test fun expiredAndUnknownVouchersAreRefused() {
        Backend.signIn("salah@example.com")
        val voucher = Pay.start(VoucherActivity::class.java)
        for ((code, why) in listOf("LAMA50" to "melewati masa redeem", "TIDAKADA" to "tidak valid")) {
            voucher.findViewById<EditText>(R.id.edt_voucher).setText(code)
            Pay.tap(voucher, R.id.btn_save)
            assertTrue(Pay.dialogView<android.widget.TextView>(R.id.tv_detail).text.contains(why))
            ShadowDialog.getLatestDialog().dismiss()
        }
        assertTrue(payments(store.account("salah@example.com")).isEmpty())
    }

    @Test fun gopayLinkingWaitsForTheUserToApprove() {
        Backend.signIn("gopay@example.com")
        val me = store.account("gopay@example.com")
        val link = Pay.start(HubungkanGopayActivity::class.java)
        link.findViewById<EditText>(R.id.edt_hp).setText("81234567890")
        Pay.tap(link, R.id.btn_next)
        val web = Pay.started(WebViewActivity::class.java)
        assertTrue(web.getStringExtra("url")!!.startsWith(Backend.server.url() + "/gopay/activate/"))
        val account = store.table("gopayAccounts").of(me).single()
        assertEquals("62-81234567890", Json.str(account, "phone"))
        assertEquals("pending", Json.str(account, "status"))
    }

    @Test fun activeSubscriptionIsListedAndCancelled() {
        Backend.signIn("langganan@example.com")
        val me = store.account("langganan@example.com")
        checkout(113)
        Payment.markPaid(store, payments(me).single()["id"].asInt)
        val subs = Pay.start(LanggananActivity::class.java)
        Backend.await { Pay.texts(subs).contains("Langganan Bulanan") && Pay.texts(subs).contains("Otomatis Diperbarui") }
        Pay.tap(subs, R.id.tv_cancel_meditation)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.await { Json.str(payments(me).single(), "subscriptionStatus") == "inactive" }
        Backend.await { ShadowToast.getTextOfLatestToast() == "Langganan berhasil dihentikan" }
        Backend.await { !Pay.texts(subs).contains("Otomatis Diperbarui") }
        assertEquals("active", Json.str(store.table("userPackages").of(me).single(), "status"))
    }
}
