package nozero.apps1.ui.home

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.OnboardingMeditation
import nozero.apps1.data.model.Promotion
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.view.Meditation
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.ui.payment.WaitingActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.ui.setting.WaitingMeditationActivity
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper.Companion.getDateServer
import nozero.apps1.utils.Helper.Companion.getFormatPrice
import nozero.apps1.utils.Helper.Companion.isLog
import nozero.apps1.utils.Helper.Companion.logFirebaseEvent
import nozero.apps1.utils.Helper.Companion.setRecycleViewHorizontal3
import nozero.apps1.utils.Helper.Companion.showDialogVoucher
import nozero.apps1.utils.Helper.Companion.showToast
import java.util.Date
import java.util.Locale

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View,
    View.OnClickListener, RekomAdapter.Onclick, RecentAdapter.Onclick,
    DialogClickListener, DialogVoucherClickListener, TimeAdapter.Onclick, LatihanAdapter.Onclick,
    JournalAdapter.Onclick, CounselingPagerAdapter.OnClick {

    private lateinit var homePresenter: HomePresenter

    private var timer: CountDownTimer? = null

    private var paymentDetail: PaymentDetail.PaymentData? = null

    private lateinit var rekomAdapter : RekomAdapter
    private lateinit var lelapAdapter: RekomAdapter
    private lateinit var lelapList : ArrayList<OnboardingMeditation>
    private lateinit var rekomList : ArrayList<OnboardingMeditation>

    /**
     * sleep picks which list is filled: lelap when true, recommendations otherwise. Each list
     * shows at most the first two items.
     */
    override fun setupRekomMood(data: List<Meditation>, sleep: Boolean) {
        if (data.isNotEmpty()) {
            binding.shimmerRekom.visibility = View.GONE
            if(!sleep){
                val listTemp = ArrayList<OnboardingMeditation>()

                for (i in data){
                    val meditation = OnboardingMeditation()
                    meditation.setClass2(i)
                    listTemp.add(meditation)
                }
                rekomList.clear()
                binding.lnRekomdasi.visibility = View.VISIBLE
                binding.recycleRekom.visibility = View.VISIBLE
                // With exactly one item the list gets zero weight and wrap_content (match_parent
                // for lelap), so it does not stretch as it would with two. With no items the list
                // is hidden.
                if(listTemp.size < 2){
                    if(listTemp.size == 0){
                        binding.recycleRekom.visibility = View.GONE
                    } else {
                        setRecycleViewHorizontal3(binding.recycleRekom, context)
                        rekomList.addAll(listTemp)
                        val param = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            0F
                        )
                        binding.recycleRekom.layoutParams = param
                    }
                } else {
                    // slice(0..1) keeps just the first two entries.
                    rekomList.addAll(listTemp.slice(0..1))
                }
                rekomAdapter.notifyDataSetChanged()
                if(rekomList.size > 2){
                    setRecyclerViewScrollListener2()
                }
            } else {
                val listTemp = ArrayList<OnboardingMeditation>()

                for (i in 0 until data.size){
                    val meditation = OnboardingMeditation()
                    meditation.setClass2(data[i])
                    listTemp.add(meditation)
                }
                lelapList.clear()
                binding.recycleLelap.visibility = View.VISIBLE
                if(listTemp.size < 2){
                    if(listTemp.size == 0){
                        binding.recycleLelap.visibility = View.GONE
                    } else {
                        lelapList.addAll(listTemp)
                        val param = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0F
                        )
                        binding.recycleLelap.layoutParams = param
                    }
                } else {
                    lelapList.addAll(listTemp.slice(0..1))
                }
                if(isLog()){
                    Log.e("tag", "========== noted: lelap size ${lelapList.size}")
                }
                lelapAdapter.notifyDataSetChanged()
            }
        }
        // This also runs when data is empty, so the recommendation section is hidden whenever its
        // list holds nothing.
        if(rekomList.size == 0 ){
            binding.lnRekomdasi.visibility = View.GONE
        }
    }

    override fun setupPromo(data: Promotion.DataPromo) {
        // Only the first promo received is kept globally. showPromo and the voucher redemption
        // read that stored copy, not later data.
        if(GlobalVar.getInstance().dataPromo == null){
            GlobalVar.getInstance().dataPromo = data
        }

        var showPromo = false
        var temp : Int? = -1

        val dateUntil = getDateServer(data.until)
        val currentDate = Date().time
        // diff is in milliseconds until the promo ends. The countdown runs for exactly that long
        // and hides the banner when it finishes.
        val diff: Long = dateUntil.time - currentDate

        if (diff > 0) {
            val promoTxt = buildString {
                for (i in 0 until data.detail.size) {
                    val discountValue = data.detail[i].discountValue
                    // Both 0 and 100 are shown as free, and only the first package adds the word
                    // "Gratis".
                    if (discountValue == 100 || discountValue == 0) {
                        append("Gratis ".takeIf { i == 0 } ?: "")
                    } else if (discountValue!! in 1..99) {
                        append("Diskon ".takeIf { i == 0 } ?: "")
                        // temp holds the previous discount, so a repeated percentage is not
                        // printed twice. Its -1 start guarantees the first one is shown.
                        append(if (temp != discountValue) "$discountValue% " else "")
                    } else {
                        append("Diskon ".takeIf { i == 0 } ?: "")
                        append("${getFormatPrice(discountValue)} ")
                    }
                    append(
                        "${data.detail[i].packageData.name}"
                    )
                    append(" dan ".takeIf { data.detail.size > 1 && i == 0 } ?: "")
                    // Hide the promo once any of its packages is already owned
                    val owned = if(data.detail[i].packageData.packageType == "meditasi"){
                        GlobalVar.getInstance().isPremium
                    } else {
                        GlobalVar.getInstance().isActive
                    }
                    if (owned) {
                        showPromo = true
                    }
                    temp = data.detail[i].discountValue
                }
            }

            if(showPromo) {
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.tvPromo.text = promoTxt
                // onTick does nothing; only onFinish matters, hiding the banner when the promo
                // expires.
                timer = object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        binding.bottomLayout.visibility = View.GONE
                    }
                }
                timer!!.start()
            }
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
        // Payment details are requested on every call, whether or not the promo is shown.
        homePresenter.paymentDetail()
    }

    private fun showPromo() {
        var totalTagihan = 0
        var discount = 0
        var temp : Int? = -1
        var discountType = ""
        logFirebaseEvent(requireContext(), "click_floating_card", "Click Floating Card")
        // This depends on setupPromo having stored a promo in GlobalVar first; otherwise the !!
        // throws.
        val promo = GlobalVar.getInstance().dataPromo!!

        val promoTxt = buildString {
            append("Yeay! Kamu mendapatkan ")
            for (i in 0 until promo.detail.size) {
                // Every package needs a priceTotal, or the !! throws before the dialog is built.
                val priceTotal = promo.detail[i].packageData.priceTotal!!
                totalTagihan += priceTotal
                val discountValue = promo.detail[i].discountValue

                // discountType is overwritten by each package, so the last package decides the
                // type passed to the dialog. A free package sets it only when it comes first.
                if (discountValue == 100 || discountValue == 0) {
                    if (i == 0) {
                        append("Gratis ")
                        discountType = "free"
                    }
                } else if (discountValue!! in 1..99) {
                    append("<b>Diskon ".takeIf { i == 0 } ?: "")
                    // temp holds the previous package's discount, so a percentage shared by two
                    // packages is printed once. It starts at -1, so the first package's value is
                    // always printed.
                    append(if (temp != discountValue) "$discountValue% " else "")
                    // Despite its name, this adds the price after the percentage cut, not the
                    // amount cut. Integer division rounds down, so 33% of 99999 gives 32999 and
                    // adds 67000.
                    discount += (priceTotal - (discountValue * priceTotal / 100))
                    discountType = "percentage"
                } else {
                    append("<b>Diskon ".takeIf { i == 0 } ?: "")
                    append("${getFormatPrice(discountValue)} ")
                    // For a fixed discount the value is an amount, so 25000 off a 100000 package
                    // adds 75000 here.
                    discount += (priceTotal - discountValue)
                    discountType = "fixed"
                }
                if(isLog()){
                    Log.e("tag", "====== noted: totaldiskon ${discount}")
                }
                append(
                    "Paket ${promo.detail[i].packageData.totalSession} Sesi Konseling Plus ${
                        promo.detail[i].packageData.category?.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        }
                    } "
                )
                if(promo.detail[i].packageData.packageType != "meditasi"){
                    var packageType = promo.detail[i].packageData.packageType!!
                        .replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }
                    if (promo.detail[i].packageData.packageType == "konseling") {
                        // The raw types "konseling" and "video" are shown as "Chat" and "Vidcall".
                        // Other types only get their first letter capitalised.
                        packageType = "Chat"
                    }
                    if (promo.detail[i].packageData.packageType == "video") {
                        packageType = "Vidcall"
                    }
                    append(" via $packageType selama ${promo.detail[i].packageData.expiredDays} Hari")
                }
                // " dan " is added only after the first package, and only when there is more than
                // one.
                append(" dan ".takeIf { promo.detail.size > 1 && i == 0 } ?: "")
                temp = promo.detail[i].discountValue
            }
        }
        // The dialog gets one string that it splits on "***tagihan***": the HTML promo text, then
        // the total of all package prices, then the summed prices after discount. For one 100000
        // package at 20% this is "...</b>***tagihan***100000***tagihan***80000".
        val dataPromo = "$promoTxt</b>***tagihan***$totalTagihan***tagihan***$discount"
        showDialogVoucher(dataPromo, requireActivity(), this, discountType)
    }

    override fun onClickPositiveVoucher() {
        logFirebaseEvent(requireContext(), "click_lanjutkan_promo", "Click Lanjutkan Promo")
        homePresenter.redeemVoucher(GlobalVar.getInstance().dataPromo!!.voucher)
    }

    fun gotoWaiting(){
        if(paymentDetail!=null){
            // A payment without a midtransUrl opens WaitingActivity with a type. One with a URL
            // opens WaitingMeditationActivity.
            if(paymentDetail!!.midtransUrl == null){
                if(isLog()){
                    Log.e("tag", "======= noted: paymentDetail $paymentDetail")
                }

                // The type is "konseling" if any package in the payment is not meditation. With no
                // package information it falls back to "meditasi".
                val type = if (paymentDetail!!.packagePayment != null){
                    if(paymentDetail!!.packagePayment!!.packageType == "meditasi"){
                        "meditasi"
                    } else {
                        "konseling"
                    }
                } else {
                    if (paymentDetail!!.detailPackage != null){
                        var temp = "meditasi"
                        for (it in paymentDetail!!.detailPackage!!){
                            if(it.packageDetail.packageType != "meditasi"){
                                temp = "konseling"
                            }
                        }
                        temp
                    } else {
                        "meditasi"
                    }
                }

                val intent = Intent(activity, WaitingActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("wantHome", true)
                // The activity starts this screen, so the result arrives at the activity, not the
                // fragment. All three screens use request code 9.
                requireActivity().startActivityForResult(intent, 9)
            }
            else{
                val i = Intent(activity, WaitingMeditationActivity::class.java)
                requireActivity().startActivityForResult(i, 9)
            }
        }
        else{
            showToast(requireContext(), "Tidak ada pembayaran pending")
        }
    }

    override fun goToBerlangganan() {
        val i = Intent(activity, LanggananActivity::class.java)
        requireActivity().startActivityForResult(i, 9)
    }
}
