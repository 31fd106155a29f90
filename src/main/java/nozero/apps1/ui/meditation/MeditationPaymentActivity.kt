package nozero.apps1.ui.meditation

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.databinding.ActivityMeditationPaymentBinding
import nozero.apps1.ui.payment.HubungkanGopayActivity
import nozero.apps1.ui.payment.adapter.PricingMethodAdapter
import nozero.apps1.ui.payment.gotoWaitingPayment
import nozero.apps1.ui.payment.passWantHome
import nozero.apps1.utils.Helper
import org.json.JSONObject

/**
 * Pays for one meditation package (a recommended one, or the one a voucher is for): choose a method
 * and pay; MeditationPaymentPresenter saves, attaches the method and charges.
 */
class MeditationPaymentActivity : BaseActivity(), MeditationPaymentContract.View, PricingMethodAdapter.OnClick, View.OnClickListener {
    private lateinit var binding: ActivityMeditationPaymentBinding
    private lateinit var presenter: MeditationPaymentPresenter
    private lateinit var methodAdapter: PricingMethodAdapter
    private val methodList = ArrayList<PricingMethod.DataResult>()
    private var selectedMethod: PricingMethod.DataMethod? = null
    private var meditasi: PackageResponse.Data? = null
    private var voucher: Voucher? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMeditationPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        voucher = intent.getParcelableExtra("voucher")
        // A package passed as "meditasi" wins. Otherwise it is the first voucher content whose
        // package type is "meditasi".
        meditasi = intent.getParcelableExtra<Parcelable>("meditasi") as? PackageResponse.Data
            ?: voucher?.contents?.firstOrNull { it.`package`.packageType == "meditasi" }?.`package`
        // The discount applies only when the voucher holds content for this package id; otherwise
        // it is 0.
        val discount = voucher?.contents?.firstOrNull { it.packageId == meditasi?.id }?.discountValue ?: 0
        binding.tvPackageNameMeditation.text = meditasi?.name
        binding.tvPackageDescMeditation.text = meditasi?.description
        binding.tvPriceMeditation.text = Helper.getFormatPrice(meditasi?.priceTotal ?: 0)
        binding.tvVoucherMeditation.text = "- " + Helper.getFormatPrice(discount)
        // The total never goes below zero. Price 50000 with discount 60000 shows 0, while the
        // voucher row still shows "- 60000".
        binding.tvTotal.text = Helper.getFormatPrice(maxOf(0, (meditasi?.priceTotal ?: 0) - discount))
        binding.btnBack.setOnClickListener(this)
        binding.btnPaymentNow.setOnClickListener(this)
        presenter = MeditationPaymentPresenter(applicationContext, this, this)
        presenter.getPricingMethod()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_back) onBackPressed()
        else if (v.id == R.id.btn_payment_now) {
            val method = selectedMethod
            // Paying needs both a chosen method and a package with an id; either missing only
            // shows the toast.
            if (method == null || meditasi?.id == null) {
                Helper.showToast(this, "Pilih metode pembayaran")
                return
            }
            // identifier2 is the group identifier copied in onClickItem. It is preferred over the
            // method's own identifier.
            presenter.postPayment(meditasi!!.id!!, method.identifier2 ?: method.identifier, method.id, null,
                intent.getStringExtra("source") ?: "meditation_payment", voucher?.voucher)
        }
    }

    override fun onClickItem(v: View, data: PricingMethod.DataMethod, position: Int) {
        selectedMethod = data
        // Selection works like a radio group across all groups: only the tapped method stays
        // selected.
        for (group in methodList) for (m in group.methods) {
            m.setSelected(m.id == data.id)
            // The group identifier is copied onto the tapped method so postPayment can send it.
            if (m.id == data.id) data.setIdentifier2(group.identifier)
        }
        methodAdapter.notifyDataSetChanged()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun setupMethod(list: List<PricingMethod.DataResult?>?) {
        methodList.clear()
        // Null groups are dropped and the rest sorted by id, so the group order does not depend on
        // server order.
        methodList.addAll(list.orEmpty().filterNotNull().sortedBy { it.id })
        // A new adapter is built for each list. onClickItem can only run after this, because only
        // the adapter calls it.
        methodAdapter = PricingMethodAdapter(methodList, this, this)
        Helper.setRecycleViewVertical(binding.rvPaymentMethod, applicationContext)
        binding.rvPaymentMethod.adapter = methodAdapter
    }

    override fun showFailedSubsGopay() {
        startActivity(Intent(applicationContext, HubungkanGopayActivity::class.java))
    }

    override fun setupCC(data: JSONObject?) {}

    override fun setupCCToken(data: JSONObject?) {}

    override fun setupBalance(data: JSONObject?) {}

    override fun gotoWaiting() {
        gotoWaitingPayment("meditasi")
    }

    override fun paymentSave() {
        // Repeats the pay step with the package and method still selected.
        onClick(binding.btnPaymentNow)
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupCheckout(data: JSONObject?) {
        gotoWaiting()
    }

    /** Another payment is still pending: show it, or cancel it and pay for this package. */
    override fun showDialogFailPayment(id: String?, midtransUrl: String?) {
        AlertDialog.Builder(this).setMessage(R.string.dialog_fail_response_payment)
            .setPositiveButton("Lihat") { _, _ -> gotoWaiting() }
            .setNegativeButton("Ganti") { _, _ -> presenter.changePayment(id.toString(), "") }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from later payment screens go through passWantHome, the same as in
        // CheckoutActivity.
        passWantHome(requestCode, resultCode, data)
    }
}
