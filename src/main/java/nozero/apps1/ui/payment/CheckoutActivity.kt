package nozero.apps1.ui.payment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.data.model.payment.PricingMethod.DataMethod
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.databinding.ActivityCheckoutBinding
import nozero.apps1.utils.Helper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Order summary for the package and method chosen in PricingMethodActivity; "Lanjut" saves the
 * payment, attaches the method and charges it (CheckoutPresenter), then waits for payment.
 */
class CheckoutActivity : BaseActivity(), CheckoutContract.View, View.OnClickListener {
    private lateinit var binding: ActivityCheckoutBinding
    private lateinit var presenter: CheckoutPresenter
    private var meditasi: DataPackageAll? = null
    private var konseling: PackageResponse.Data? = null
    private var voucher: Voucher? = null
    private lateinit var method: DataMethod

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        meditasi = intent.getParcelableExtra<Parcelable>("meditasi") as? DataPackageAll
        konseling = intent.getParcelableExtra<Parcelable>("konseling") as? PackageResponse.Data
        voucher = intent.getParcelableExtra("voucher")
        // The "method" extra is required; without it the screen fails on start.
        method = intent.getParcelableExtra("method")!!
        presenter = CheckoutPresenter(applicationContext, this, this)

        binding.lnMeditation.visibility = if (meditasi != null) View.VISIBLE else View.GONE
        binding.lnCounseling.visibility = if (konseling != null) View.VISIBLE else View.GONE
        // Only a meditation package with a positive subscriptionInterval makes a subscription.
        // Counseling alone never does.
        binding.lnSubscription.visibility = if (isSubscription()) View.VISIBLE else View.GONE
        meditasi?.let {
            binding.tvPaket1.text = it.name
            binding.tvDetail1.text = it.description
            binding.tvHarga1.text = Helper.getFormatPrice(it.priceTotal)
            binding.tvVoucherMeditasi.text = "- " + Helper.getFormatPrice(discount(it.id))
        }
        konseling?.let {
            binding.tvPaket2.text = it.name
            binding.tvDetail2.text = it.description
            binding.tvHarga2.text = Helper.getFormatPrice(it.priceTotal)
            binding.tvVoucherKonseling.text = "- " + Helper.getFormatPrice(discount(it.id))
        }
        binding.tvMethod.text = method.name
        binding.tvTotal.text = Helper.getFormatPrice(total())
        binding.lnGopay.visibility = if (method.identifier == "gopay") View.VISIBLE else View.GONE
        // As PricingMethodPresenter.getGopay: gopay/check first, the balance only for a linked account.
        if (method.identifier == "gopay") ApiUrl.getApi(this).getGopay(Prefs.getString("token", "")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A non-200 or a null "data" leaves the balance row without a fetched value.
                if (response.code() == 200 && !JSONObject(response.body()?.string().toString()).isNull("data")) presenter.getBalanceGopay()
            }

            // A failed check is dropped without a message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = call.cancel()
        })
        binding.btnBack.setOnClickListener(this)
        binding.btnGopay.setOnClickListener(this)
        binding.btnLanjutPayment.setOnClickListener(this)
    }

    private fun isSubscription() = (meditasi?.subscriptionInterval ?: 0) > 0

    /** The voucher's discount on a package, as voucher/check computed it. */
    private fun discount(packageId: Int?): Int =
        voucher?.contents?.firstOrNull { it.packageId == packageId }?.discountValue ?: 0

    /**
     * Clamped once over the whole order. Meditation 100000 minus 20000 plus counseling 150000
     * minus 0 gives 230000. A discount larger than one price eats into the other package before
     * the zero floor applies.
     */
    private fun total(): Int = maxOf(0, (meditasi?.priceTotal ?: 0) - discount(meditasi?.id) +
            (konseling?.priceTotal ?: 0) - discount(konseling?.id))

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_gopay -> startActivity(Intent(applicationContext, HubungkanGopayActivity::class.java))
            R.id.btn_lanjut_payment -> {
                val token = intent.getStringExtra("token")
                val source = intent.getStringExtra("source") ?: "checkout"
                if (intent.hasExtra("recom")) {
                    // The recommendation path sends both package ids. A konselCategoryId of 0
                    // means none and is sent as null.
                    presenter.postAssessment(meditasi?.id, konseling?.id, intent.getIntExtra("konselCategoryId", 0).takeIf { it != 0 },
                        method.identifier2 ?: method.identifier, null, meditasi != null, method.id, token)
                } else {
                    // Outside the recommendation path only one id is sent: meditation if present,
                    // else counseling. At least one must exist for the !! to hold.
                    presenter.postPayment((meditasi?.id ?: konseling?.id)!!, intent.getIntExtra("konselCategoryId", 0).takeIf { it != 0 },
                        method.identifier2 ?: method.identifier, method.id, token, voucher?.voucher, isSubscription(),
                        intent.hasExtra("chsubscribe"), null, source)
                }
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupBalance(data: JSONObject?) {
        binding.tvBalance.text = "-"
        // "-" stays when metadata, payment_options or a GOPAY_WALLET entry is missing.
        val options = data?.optJSONObject("metadata")?.optJSONArray("payment_options") ?: return
        for (i in 0 until options.length()) {
            if (options.getJSONObject(i).getString("name") == "GOPAY_WALLET")
                // The balance string must be a whole number once ".00" is removed, e.g. "25000.00"
                // becomes 25000.
                binding.tvBalance.text = Helper.getFormatPrice(options.getJSONObject(i).getJSONObject("balance").getString("value").replace(".00", "").toInt())
        }
    }

    override fun setupCheckout(data: JSONObject) {
        gotoWaiting()
    }

    override fun gotoWaiting() {
        // The waiting screen gets "meditasi" whenever the order has a meditation package.
        // Otherwise it gets the counseling package type, defaulting to "konseling".
        gotoWaitingPayment(if (meditasi != null) "meditasi" else konseling?.packageType ?: "konseling")
    }

    /** A subscription paid with an unlinked GoPay: the user links GoPay first. */
    override fun showFailedSubsGopay() {
        Helper.showToast(this, "Hubungkan akun GoPay untuk berlangganan")
        startActivity(Intent(applicationContext, HubungkanGopayActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        passWantHome(requestCode, resultCode, data)
    }
}
