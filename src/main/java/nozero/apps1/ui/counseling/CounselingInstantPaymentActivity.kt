package nozero.apps1.ui.counseling

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.ListCounselorResponse
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.databinding.ActivityCounselingInstantPaymentBinding
import nozero.apps1.ui.payment.HubungkanGopayActivity
import nozero.apps1.ui.payment.adapter.PricingMethodAdapter
import nozero.apps1.ui.payment.gotoWaitingPayment
import nozero.apps1.ui.payment.passWantHome
import nozero.apps1.utils.Helper
import org.json.JSONObject

/**
 * Pays for instant counseling with the counselor picked in CounselingInstantPsychologist(Swipe)
 * Activity: the counselor is re-checked online, then the payment is saved and charged.
 */
class CounselingInstantPaymentActivity : BaseActivity(), CounselingInstantPaymentContract.View, PricingMethodAdapter.OnClick, View.OnClickListener {
    private lateinit var binding: ActivityCounselingInstantPaymentBinding
    private lateinit var presenter: CounselingInstantPaymentPresenter
    private lateinit var methodAdapter: PricingMethodAdapter
    private val methodList = ArrayList<PricingMethod.DataResult>()
    private var selectedMethod: PricingMethod.DataMethod? = null
    private lateinit var schedule: ListCounselorResponse.Data.Schedule
    private lateinit var dataPackage: ListCounselorResponse.Data.Package

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingInstantPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required. A missing "dataSchedule" or "dataPackage" throws at the !! and
        // the screen never opens.
        schedule = intent.getParcelableExtra("dataSchedule")!!
        dataPackage = intent.getParcelableExtra("dataPackage")!!
        binding.tvNameCounselor.text = schedule.counselor?.name
        binding.tvDetailDuration.text = "${dataPackage.duration} menit"
        binding.tvDesc.text = dataPackage.name
        // A null priceTotal is shown as 0. This screen has no voucher or extra item, so the line
        // price and the total are always the same figure.
        binding.tvPriceCounseling.text = Helper.getFormatPrice(dataPackage.priceTotal ?: 0)
        binding.tvTotal.text = Helper.getFormatPrice(dataPackage.priceTotal ?: 0)
        binding.btnBack.setOnClickListener(this)
        binding.btnPaymentNow.setOnClickListener(this)
        presenter = CounselingInstantPaymentPresenter(applicationContext, this, this)
        presenter.getPricingMethod()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_back) onBackPressed()
        else if (v.id == R.id.btn_payment_now) {
            val method = selectedMethod
            if (method == null) {
                Helper.showToast(this, "Pilih metode pembayaran")
                return
            }
            if (!binding.checkTNC.isChecked) {
                Helper.showToast(this, "Setujui syarat dan ketentuan terlebih dahulu")
                return
            }
            // identifier2 is filled in onClickItem with the identifier of the group that owns the
            // method. The method's own identifier is used only if no group matched.
            presenter.getCheckAvailableCounselor(schedule, dataPackage, dataPackage.id!!, null, method.identifier2 ?: method.identifier,
                method.id, null, schedule.counselorId?.toString(), intent.getStringExtra("source") ?: "instant_payment",
                schedule.shiftId.toString(), schedule.day.toString())
        }
    }

    override fun onClickItem(v: View, data: PricingMethod.DataMethod, position: Int) {
        selectedMethod = data
        // Methods are grouped, so every group is walked. Exactly one method across all groups ends
        // up selected, and the tapped one takes its group's identifier.
        for (group in methodList) for (m in group.methods) {
            m.setSelected(m.id == data.id)
            if (m.id == data.id) data.setIdentifier2(group.identifier)
        }
        methodAdapter.notifyDataSetChanged()
        binding.tvDetailMethod.text = data.name
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupCounselorNotAvailable() {
        AlertDialog.Builder(this).setMessage("Konselor sedang tidak tersedia. Silakan pilih konselor lain.")
            .setPositiveButton("OK") { _, _ -> finish() }.show()
    }

    override fun setupCheckout(data: JSONObject) {
        gotoWaiting()
    }

    /**
     * Retrying goes back through the button handler, so the method and terms checks run again
     * before the counselor is re-checked.
     */
    override fun paymentSave() {
        onClick(binding.btnPaymentNow)
    }

    override fun setupMethod(list: List<PricingMethod.DataResult>) {
        methodList.clear()
        // Groups are sorted by id so their order does not depend on the order the server returns
        // them in.
        methodList.addAll(list.sortedBy { it.id })
        methodAdapter = PricingMethodAdapter(methodList, this, this)
        Helper.setRecycleViewVertical(binding.rvPaymentMethod, applicationContext)
        binding.rvPaymentMethod.adapter = methodAdapter
    }

    override fun setupCCToken(data: JSONObject) {}

    override fun setupCC(data: JSONObject) {}

    override fun setupBalance(data: JSONObject) {}

    override fun gotoWaiting() {
        gotoWaitingPayment("konseling")
    }

    override fun showDialogFailPayment(id: String, midtransUrl: String) {
        // "Lihat" keeps the existing payment and opens the waiting screen. "Ganti" sends this
        // payment id to changePayment with an empty second argument.
        AlertDialog.Builder(this).setMessage(R.string.dialog_fail_response_payment)
            .setPositiveButton("Lihat") { _, _ -> gotoWaiting() }
            .setNegativeButton("Ganti") { _, _ -> presenter.changePayment(id, "") }
            .show()
    }

    override fun showFailedSubsGopay() {
        startActivity(Intent(applicationContext, HubungkanGopayActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        passWantHome(requestCode, resultCode, data)
    }
}
