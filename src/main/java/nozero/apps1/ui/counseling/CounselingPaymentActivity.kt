package nozero.apps1.ui.counseling

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.databinding.ActivityCounselingPaymentBinding
import nozero.apps1.ui.payment.HubungkanGopayActivity
import nozero.apps1.ui.payment.adapter.PricingMethodAdapter
import nozero.apps1.ui.payment.gotoWaitingPayment
import nozero.apps1.ui.payment.passWantHome
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.Helper
import org.json.JSONObject

/**
 * Pays for a scheduled counseling package with the psychologist and hour picked in
 * CounselingPsychologistActivity: the slot is re-checked, then the payment is saved and charged
 * (CounselingPaymentPresenter).
 */
class CounselingPaymentActivity : BaseActivity(), CounselingPaymentContract.View, PricingMethodAdapter.OnClick, View.OnClickListener {
    private lateinit var binding: ActivityCounselingPaymentBinding
    private lateinit var presenter: CounselingPaymentPresenter
    private lateinit var methodAdapter: PricingMethodAdapter
    private val methodList = ArrayList<PricingMethod.DataResult>()
    private var selectedMethod: PricingMethod.DataMethod? = null
    private lateinit var schedule: CounselingPsychologistResponse.Data.DataSchedule
    private lateinit var hour: CounselingPsychologistResponse.Data.DataSchedule.Hour
    private lateinit var selectedPackage: PackageResponse.Data
    private var packageMeditation: PackageResponse.Data? = null
    private var voucher: Voucher? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityCounselingPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The schedule, hour and package extras are required and throw at the !! when absent. The
        // meditation package and the voucher are optional.
        schedule = intent.getParcelableExtra("selectedSchedule")!!
        hour = intent.getParcelableExtra("selectedScheduleHour")!!
        selectedPackage = intent.getParcelableExtra("selectedPackage")!!
        packageMeditation = intent.getParcelableExtra("selectedPackageMeditation")
        voucher = intent.getParcelableExtra("voucher")
        // Only a voucher entry whose packageId equals the selected package counts. With no voucher
        // or no matching entry the discount is 0.
        val discount = voucher?.contents?.firstOrNull { it.packageId == selectedPackage.id }?.discountValue ?: 0
        binding.tvNamePackage.text = selectedPackage.name
        binding.tvTypeCounseling.text = when (intent.getStringExtra("selectedTypePackageCounseling")) {
            "plus" -> "Konseling Plus"
            "couple" -> "Konseling Pasangan"
            else -> ""
        }
        // Only the first character is upper-cased, so "individu" shows as "Individu". A null
        // category leaves the text empty.
        binding.tvCategory.text = selectedPackage.category?.replaceFirstChar { it.uppercase() }
        binding.tvDesc.text = selectedPackage.description
        binding.tvDetailDuration.text = "${selectedPackage.duration} menit"
        binding.tvDetailType.text = when (selectedPackage.counselingType) {
            "text" -> "Chat"
            "call" -> "Call"
            "video" -> "Vidcall"
            else -> ""
        }
        binding.tvDetailExpired.text = "Masa aktif paket berlaku ${selectedPackage.expiredDays} Hari"
        binding.tvNameCounselor.text = schedule.psycholog?.name
        binding.tvDetailSchedule.text = schedule.date
        binding.tvDetailTime.text = hour.hour
        binding.tvDetailTopic.text = intent.getStringExtra("selectedTopicString")
        binding.tvPriceCounseling.text = Helper.getFormatPrice(selectedPackage.priceTotal ?: 0)
        binding.tvVoucherCounseling.text = "- " + Helper.getFormatPrice(discount)
        binding.lnMeditation.visibility = if (packageMeditation != null) View.VISIBLE else View.GONE
        binding.tvPackageNameMeditation.text = packageMeditation?.name
        binding.tvPriceMeditation.text = Helper.getFormatPrice(packageMeditation?.priceTotal ?: 0)
        // The discount is taken off before meditation is added, and the result is floored at 0.
        // For example, 100000 - 20000 + 50000 = 130000, while 100000 - 150000 + 50000 = 0.
        binding.tvTotal.text = Helper.getFormatPrice(maxOf(0, (selectedPackage.priceTotal ?: 0) - discount + (packageMeditation?.priceTotal ?: 0)))
        binding.btnBack.setOnClickListener(this)
        binding.btnPaymentNow.setOnClickListener(this)
        presenter = CounselingPaymentPresenter(applicationContext, this, this)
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
            // The topic extra is split on "***" and only the leading part is parsed, so
            // "12***Stres" gives 12. A non-numeric or missing topic is sent as null.
            presenter.getCheckAvailablePsychologist(schedule, selectedPackage, hour, selectedPackage.id!!,
                intent.getStringExtra("selectedTopic")?.split("***")?.first()?.toIntOrNull(), method.identifier2 ?: method.identifier,
                method.id, null, schedule.psychologId?.toString(), intent.getStringExtra("source") ?: "counseling_payment",
                voucher?.voucher, intent.getBooleanExtra("recommendation", false), packageMeditation?.id, voucher?.type == "free",
                intent.getStringExtra("selectedTypePackageCounseling") ?: "plus")
        }
    }

    /**
     * As in the instant flow, exactly one method across all groups stays selected, and it takes
     * its group's identifier as identifier2.
     */
    override fun onClickItem(v: View, data: PricingMethod.DataMethod, position: Int) {
        selectedMethod = data
        for (group in methodList) for (m in group.methods) {
            m.setSelected(m.id == data.id)
            if (m.id == data.id) data.setIdentifier2(group.identifier)
        }
        methodAdapter.notifyDataSetChanged()
        binding.tvPaymentMethod.text = data.name
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun gotoPayment(url: String, code: String, expiredDate: String) {
        gotoWaiting()
    }

    override fun setupMethod(list: List<PricingMethod.DataResult>) {
        methodList.clear()
        methodList.addAll(list.sortedBy { it.id })
        methodAdapter = PricingMethodAdapter(methodList, this, this)
        Helper.setRecycleViewVertical(binding.rvPaymentMethod, applicationContext)
        binding.rvPaymentMethod.adapter = methodAdapter
    }

    /**
     * Retrying goes back through the button handler, so the method and terms checks run again
     * before the slot is re-checked.
     */
    override fun paymentSave() {
        onClick(binding.btnPaymentNow)
    }

    override fun setupCheckout(data: JSONObject) {
        gotoWaiting()
    }

    override fun setupCC(data: JSONObject) {}

    override fun setupCCToken(data: JSONObject) {}

    override fun setupBalance(data: JSONObject?) {}

    override fun goToBerlangganan() {
        // The subscription screen's result comes back with request code 9 in onActivityResult,
        // where it is passed on to passWantHome.
        startActivityForResult(Intent(applicationContext, LanggananActivity::class.java).putExtra("thank", true), 9)
    }

    override fun gotoWaiting() {
        // A null packageType falls back to "konseling" so the waiting screen always gets a type.
        gotoWaitingPayment(selectedPackage.packageType ?: "konseling")
    }

    override fun showFailedSubsGopay() {
        startActivity(Intent(applicationContext, HubungkanGopayActivity::class.java))
    }

    /** The slot was taken meanwhile: back to the psychologist list to pick another. */
    override fun showDialogPsychologistNotAvailable(isChange: Boolean, hourId: String) {
        // RESULT_CANCELED tells the opening screen that no payment was made.
        AlertDialog.Builder(this).setMessage("Jadwal psikolog yang kamu pilih sudah tidak tersedia. Silakan pilih jadwal lain.")
            .setPositiveButton("OK") { _, _ -> setResult(RESULT_CANCELED); finish() }.show()
    }

    override fun showDialogFailPayment(id: String, midtransUrl: String) {
        AlertDialog.Builder(this).setMessage(R.string.dialog_fail_response_payment)
            .setPositiveButton("Lihat") { _, _ -> gotoWaiting() }
            .setNegativeButton("Ganti") { _, _ -> presenter.changePayment(id, "") }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        passWantHome(requestCode, resultCode, data)
    }
}
