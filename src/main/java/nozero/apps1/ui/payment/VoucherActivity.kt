/*
 * Lets the user redeem a discount or free-access voucher, either by typing a code or by picking
 * one from a list, and then routes them to payment, a counseling booking or a waiting screen. On
 * start it loads the user's payment details and their voucher list through VoucherPresenter, which
 * calls back into this activity through VoucherContract.View. When a code is checked, setupVoucher
 * builds an HTML summary, compares the voucher with any pending payments, and opens either a
 * confirmation dialog or a failed-payment dialog. The fields isFailed, isFree and isCounseling
 * carry that decision forward to onClickPositiveVoucher. Every follow-up screen is started with
 * request code 9, and onActivityResult reloads the payment details after any result.
 */
package nozero.apps1.ui.payment

import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.amplitude.api.Amplitude

import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.alarm.AlarmReceiver
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.finishmeditation.Reward
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ActivityInputVoucherBinding
import nozero.apps1.service.ThankYouService
import nozero.apps1.ui.counseling.CounselingPsychologistActivity
import nozero.apps1.ui.counseling.adapter.CategoryCounselingAdapter
import nozero.apps1.ui.meditation.MeditationPaymentActivity
import nozero.apps1.ui.payment.adapter.VoucherAdapter
import nozero.apps1.ui.profil.LuckySpinActivity
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.ui.setting.WaitingKonselingActivity
import nozero.apps1.ui.setting.WaitingMeditationActivity
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import nozero.apps1.utils.hideKeyboard

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives clicks from its own buttons, both dialog listener interfaces, the voucher list adapter
 * and the counseling-topic adapter, so every user choice in this flow arrives back here.
 */
class VoucherActivity : BaseActivity(),
        View.OnClickListener, DialogVoucherClickListener, DialogClickListener, VoucherContract.View, VoucherAdapter.OnClick, CategoryCounselingAdapter.OnClickTopic {

    private lateinit var binding: ActivityInputVoucherBinding
    private lateinit var voucherPresenter: VoucherPresenter
    /**
     * Holds only the pending payments whose expiry is still in the future. setupPaymentDetail
     * rebuilds it, and setupVoucher and onClickPositiveVoucher read it.
     */
    var paymentList = ArrayList<PaymentDetail.PaymentData>()
    private lateinit var voucherAdapter: VoucherAdapter
    /**
     * The last voucher returned by the presenter. goVoucher and goToCounseling forward it to the
     * next screen.
     */
    private var voucherInput: Voucher? = null
    /**
     * Set to true by showDialogFailPayment and to false by showDialogVoucher. It decides what the
     * shared positive and negative voucher dialog buttons do.
     */
    private var isFailed: Boolean = false
    /**
     * Set from the contents of the last checked voucher. It is updated only when that voucher has
     * contents.
     */
    private var isCounseling: Boolean = false
    /**
     * The code most recently submitted, either typed or taken from the reward list. It is reused
     * for analytics event names and for free redemption.
     */
    private var voucherCode = ""
    /**
     * The cluster counseling type of the last counseling package in the voucher. It is passed to
     * getCategoryConseling.
     */
    private var counselingType = ""
    /**
     * Analytics source tag. It defaults to "voucher_home" unless the launching intent supplies a
     * "source" extra.
     */
    private var source: String = "voucher_home"
    /**
     * Set to true when a voucher with contents has type "free". It is reset to false only when a
     * voucher with contents has any other type.
     */
    private var isFree: Boolean = false
    /**
     * Mirrors the reward list last received from the presenter. It is cleared on every update.
     */
    private val rewardList = ArrayList<Reward.Data>()
    private lateinit var topicCounselingAdapter: CategoryCounselingAdapter
    /**
     * Counseling categories from the presenter. They are shown in the topic dialog and passed on
     * to the counseling screen.
     */
    private var topicList = ArrayList<CategoryCounselingResponse.Data>()
    /**
     * The topic highlighted in the topic dialog. It is cleared each time the dialog opens, so the
     * next button starts disabled.
     */
    private var selectedTopicData: CategoryCounselingResponse.Data? = null
    /**
     * Created in showDialogTopic. onClickTopic reads its button, and that callback comes only from
     * the adapter built inside the same dialog.
     */
    private lateinit var dialogTopic: Dialog
    /**
     * The chosen topic id as a string. It is set only when the dialog's next button confirms a
     * selection.
     */
    private var selectedTopic: String? = null

    /**
     * Builds the screen, wires listeners and analytics, and starts both presenter fetches. The
     * presenter must be created before the fetches at the end are issued.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityInputVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and display on non-secure outputs for this window.
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source")!!
        }

        // Pre-fills a code passed by the caller. The text watcher is added later, so this text
        // does not trigger it; instead the button tint is cleared here directly.
        if (intent.hasExtra("code")) {
            binding.edtVoucher.setText(intent.extras!!.getString("code"))
            binding.btnSave.backgroundTintList = null
        }

        setOnClick()
        Helper.setStatusBar(this, resources.getColor(R.color.blue_pricing))
        Helper.logFirebaseEvent(
                applicationContext, "view_voucher",
                "View Voucher"
        )
        Helper.sendAmplitude(
                this@VoucherActivity,
                "view_redeem_voucher"
        )

        voucherPresenter = VoucherPresenter(applicationContext, this, this)

        // Makes only the trailing words of the description clickable. Clicking opens the in-app
        // web view on the redeem help page with chat enabled.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@VoucherActivity, WebViewActivity::class.java)
                intent.putExtra("url", "https://help.example/redeemvoucher.html")
                intent.putExtra("chat", 1)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = resources.getColor(R.color.primary_main)
                ds.isUnderlineText = false
            }
        }
        val spanText =
                SpannableString("Dapatkan potongan harga untuk paket meditasi dan konseling hingga 100%. Baca S&K untuk redeem voucher di sini")
        // The span covers the last seven characters, which are exactly the closing words "di
        // sini".
        spanText.setSpan(
                clickableSpan,
                spanText.length - 7,
                spanText.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvDesc.text = spanText
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

        // Loads pending payments and the voucher list. Their callbacks, setupPaymentDetail and
        // setupReward, fill paymentList and the RecyclerView.
        voucherPresenter.paymentDetail()
        voucherPresenter.getVoucher()

        binding.edtVoucher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Swaps the redeem button background between the active and inactive drawables,
            // depending on whether the field has any text.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.btnSave.background = ContextCompat.getDrawable(
                            this@VoucherActivity,
                            R.drawable.bg_edittext_button_redeem_active
                    )
                } else {
                    binding.btnSave.background = ContextCompat.getDrawable(
                            this@VoucherActivity,
                            R.drawable.bg_edittext_button_redeem
                    )
                }
            }
        })
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnLucky.setOnClickListener(this)
    }

    /**
     * Handles the back, redeem and lucky-spin buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_save -> {
                // The emptiness test uses the raw field length, while the code that is sent is the
                // trimmed text. The click_redeem event is logged in both branches.
                if (binding.edtVoucher.length() > 0) {
                    voucherCode = binding.edtVoucher.text.toString().trim()
                    voucherPresenter.postVoucher(voucherCode, false)
                } else {
                    Helper.showToast(this@VoucherActivity, "Masukkan Kode Voucher terlebih dahulu")
                }
                Helper.sendAmplitude(
                        this@VoucherActivity,
                        "click_redeem"
                )
            }

            R.id.btn_lucky -> {
                Helper.sendAmplitude(
                        applicationContext,
                        "click_lucky_spin",
                        "source",
                        "voucher"
                )
                // Request code 1 has no dedicated handling. onActivityResult still reloads payment
                // details when the spin screen returns.
                startActivityForResult(Intent(this, LuckySpinActivity::class.java), 1)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    /**
     * Positive button of the voucher or payment dialog. When isFailed is true it sends the user to
     * a waiting screen for their first pending payment. Otherwise it continues the redemption
     * according to the voucher kind.
     */
    override fun onClickPositiveVoucher() {
        if (isFailed) {
            // The failed state can be reached only when paymentList was non-empty, but it is
            // checked again here because the list may have been rebuilt since then.
            if (paymentList.size == 0) {
                Helper.showToast(applicationContext, "Silahkan coba kembali beberapa saat lagi")
            } else {
                // Takes the package type from the single package payment if present, otherwise
                // from the first detail package, otherwise uses an empty string.
                val packageType = if (paymentList[0].getPackagePayment() != null) {
                    paymentList[0].getPackagePayment().packageType
                } else if (paymentList[0].getDetailPackage() != null && paymentList[0].getDetailPackage().size > 0) {
                    paymentList[0].getDetailPackage()[0].packageDetail.packageType
                } else {
                    ""
                }

                // With no payment URL the generic WaitingActivity receives the type. With a URL,
                // "meditasi" goes to the meditation waiting screen and any other type to the
                // counseling one.
                if (paymentList[0].midtransUrl == null) {
                    val intent =
                            Intent(applicationContext, WaitingActivity::class.java)
                    intent.putExtra("type", packageType)
                    startActivityForResult(intent, 9)
                } else {
                    if (packageType == "meditasi") {
                        val intent = Intent(
                                applicationContext,
                                WaitingMeditationActivity::class.java
                        )
                        startActivityForResult(intent, 9)
                    } else {
                        val intent =
                                Intent(applicationContext, WaitingKonselingActivity::class.java)
                        startActivityForResult(intent, 9)
                    }
                }
            }
        } else {
            // Counseling vouchers first fetch categories, and setupCategoryConselling then opens
            // the topic dialog. Free vouchers are redeemed directly. Other vouchers go to the
            // meditation payment screen.
            if (isCounseling) {
                voucherPresenter!!.getCategoryConseling(counselingType)
            } else if (isFree) {
                voucherPresenter.redeemVoucherFree(voucherCode)
            } else {
                goVoucher(voucherInput!!)
            }
        }
    }

    /**
     * Logs a skip only for the redeem dialog, not the failed-payment one. For example, code "ABC"
     * produces the event "skip_voucher_abc".
     */
    override fun onClickNegativeVoucher() {
        if (!isFailed) {
            val analyticsAction = "Skip Voucher " + voucherCode.trim().lowercase(Locale.getDefault())
            Helper.logFirebaseEvent(
                    applicationContext,
                    analyticsAction.lowercase(Locale.getDefault()).replace(" ", "_"), analyticsAction
            )
        }
    }

    override fun onClickPositive() {
        //jika dialog positive clicked
    }

    override fun onClickNegative() {
        //jika dialog negative clicked
    }

    /**
     * Called with a valid voucher. It stores the voucher, builds the HTML message and price
     * totals, sets isFree and isCounseling, and then chooses between the redeem dialog and the
     * failed-payment dialog.
     */
    override fun setupVoucher(voucher: Voucher) {
        voucherInput = voucher
        var isTypeKonseling = false

        var message = "Yeay! Kamu mendapatkan "

        // Event name example: code "Promo1" becomes "check_voucher_promo1".
        val analyticsAction =
                "Check Voucher " + voucherCode.trim().lowercase(Locale.getDefault())
        Helper.logFirebaseEvent(
                applicationContext,
                analyticsAction.lowercase(Locale.getDefault()).replace(" ", "_"), analyticsAction
        )

        // Collects one package type per voucher content. A null type becomes the string "null"
        // through the + "" concatenation.
        val isTypeMeditasiList: ArrayList<String> = ArrayList()
        if (voucher.contents != null) {
            if (voucher.type == "free") {
                isFree = true
                message += "<b>akses gratis untuk </b>"
            }

            // Running sums of the full price and the discounted price. They are filled only for
            // non-free vouchers.
            var totalTagihan = 0
            var totalBayar = 0
            for (i in voucher.contents!!.indices) {
                var packageStr = ""
                val content = voucher.contents!![i]
                isTypeMeditasiList.add(content.`package`.packageType + "")
                // Maps the cluster counseling type to a display label. Unknown or null types give
                // an empty label.
                val counselingTypeString = when (content.`package`.cluster?.counselingType) {
                    "plus" -> "Konseling Plus"
                    "couple" -> "Konseling Pasangan"
                    else -> ""
                }
                // Free vouchers describe the package by session count, label, capitalised category
                // and channel. Chat, call and video each set counselingType and flag the voucher
                // as counseling.
                if (voucher.type == "free") {
                    if (content.`package`.packageType == "konseling") {
                        counselingType =
                                content.`package`.cluster?.counselingType + ""
                        isTypeKonseling = true
                        packageStr = message + "<b>" + "Paket " + content.`package`.totalSession +
                                " Sesi " + counselingTypeString + " " + content.`package`.category?.replaceFirstChar {
                            it.uppercase()
                        } + " via Chat </b>"
                    } else if (content.`package`.packageType == "call") {
                        counselingType =
                                content.`package`.cluster?.counselingType + ""
                        isTypeKonseling = true
                        packageStr = message + "<b>" + "Paket " + content.`package`.totalSession +
                                " Sesi " + counselingTypeString + " " + content.`package`.category?.replaceFirstChar {
                            it.uppercase()
                        } + " via Call </b>"
                    } else if (content.`package`.packageType == "video") {
                        counselingType =
                                content.`package`.cluster?.counselingType + ""
                        isTypeKonseling = true
                        packageStr = message + "<b>" + "Paket " + content.`package`.totalSession +
                                " Sesi " + counselingTypeString + " " + content.`package`.category?.replaceFirstChar {
                            it.uppercase()
                        } + " via Vidcall </b>"
                    } else {
                        packageStr = message + "<b>" + "Paket Meditasi" + "</b>"
                    }
                } else {
                    // Fixed discounts show a formatted price. Percentage vouchers instead show the
                    // raw value with "%", for example 20 becomes "20%".
                    var showPrice =
                            Helper.getFormatPrice(content.discountValue)
                    if (voucher.type == "percentage") {
                        showPrice = content.discountValue.toString() + "%"
                    }
                    if (content.`package`.packageType == "konseling") {
                        counselingType =
                                content.`package`.cluster?.counselingType + ""
                        isTypeKonseling = true
                        packageStr = message + "<b>Diskon " + showPrice + " untuk Paket Konseling Text"
                    } else if (content.`package`.packageType == "call") {
                        counselingType =
                                content.`package`.cluster?.counselingType + ""
                        isTypeKonseling = true
                        packageStr = message + "<b>Diskon " + showPrice + " untuk Paket Konseling Call"
                    } else if (content.`package`.packageType == "video") {
                        counselingType =
                                content.`package`.cluster?.counselingType + ""
                        isTypeKonseling = true
                        packageStr = message + "<b>Diskon " + showPrice + " untuk Paket Konseling Vidcall"
                    } else {
                        packageStr = message + "<b>Diskon " + showPrice + " untuk Paket Meditasi"
                    }
                }

                // Months and years use integer division of expiredDays, so 90 days shows "3 Bulan"
                // and 45 days shows "1 Bulan". Other types show the day count itself.
                if (content.`package`.meditationType == "month") {
                    packageStr += " <b>" + "selama " + content.`package`.expiredDays!! / 30 + " Bulan" + "</b>"
                } else if (content.`package`.meditationType == "year") {
                    packageStr += " <b>" + "selama " + content.`package`.expiredDays!! / 365 + " Tahun" + "</b>"
                } else {
                    packageStr += " <b>" + "selama " + content.`package`.expiredDays + " Hari" + "</b>"
                }

                // Joins successive contents with " dan ". No separator is added after the last
                // item.
                if (i != voucher.contents!!.size - 1) {
                    packageStr += " dan "
                }

                // Each packageStr starts from the previous message, so after the loop message
                // holds the whole sentence for all contents in order.
                message = packageStr

                if (voucher.type != "free") {
                    totalTagihan += content.`package`.priceTotal!!
                    // Percentage example: price 100000 with discountValue 20 gives a discount of
                    // 20000, so 80000 is added. Fixed example: 100000 minus 25000 adds 75000.
                    totalBayar += if (voucher.type == "percentage") {
                        val diskon =
                                content.discountValue!! * content.`package`.priceTotal!! / 100
                        content.`package`.priceTotal!! - diskon
                    } else {
                        content.`package`.priceTotal!! - content.discountValue!!
                    }
                }
            }
            if (voucher.type != "free") {
                isFree = false
                // Appends both totals after a marker token, so the single message string carries
                // the full bill and the amount to pay alongside the HTML text.
                message += "***tagihan***$totalTagihan***tagihan***$totalBayar"
            }

            isCounseling = isTypeKonseling
        }

        if (Helper.isLog()) Log.e("tag", "============ noted: isTypeKonseling =====" + isTypeMeditasiList.size)
        for (it in isTypeMeditasiList) {
            if (Helper.isLog()) Log.e("tag", "========== noted: it $it")
        }

        // With pending payments, redemption continues only when the voucher has exactly one
        // package, there is a single pending payment with at most one detail package, and the
        // voucher's package kind differs from the pending one. Any other combination shows the
        // failed-payment dialog.
        if (paymentList.size > 0) {
            var hasKonseling = false
            var isMultiplePayment = false
            // hasKonseling becomes true if any pending package, direct or detailed, is of type
            // konseling, call or video.
            if (isTypeMeditasiList.size == 1) {
                for (a in paymentList.indices) {
                    if (paymentList[a].getPackagePayment() != null) {
                        if (paymentList[a].getPackagePayment().packageType == "konseling" ||
                                paymentList[a].getPackagePayment().packageType == "call" ||
                                paymentList[a].getPackagePayment().packageType == "video"
                        ) {
                            hasKonseling = true
                        }
                    } else if (paymentList[a].getDetailPackage() != null) {
                        for (b in paymentList[a].getDetailPackage()) {
                            if (b.packageDetail.packageType == "konseling" ||
                                    b.packageDetail.packageType == "call" ||
                                    b.packageDetail.packageType == "video"
                            ) {
                                hasKonseling = true
                            }
                        }

                        if (paymentList[a].getDetailPackage().size > 1) {
                            isMultiplePayment = true
                        }
                    }
                }

                if (paymentList.size > 1) {
                    isMultiplePayment = true
                }

                if (Helper.isLog()) Log.e(
                        "tag",
                        "============ noted: isTypeKonseling $hasKonseling=======" + isTypeMeditasiList[0]
                )
                if (!isMultiplePayment) {
                    // A counseling voucher passes only when nothing counseling is pending. A
                    // non-counseling voucher passes only when something counseling is pending.
                    if (isTypeMeditasiList[0] == "konseling" || isTypeMeditasiList[0] == "call" || isTypeMeditasiList[0] == "video") {
                        if (hasKonseling) {
                            showDialogFailPayment()
                        } else {
                            cekPaketMeditasi(message, voucher.type + "", isTypeMeditasiList)
                        }
                    } else {
                        if (hasKonseling) {
                            cekPaketMeditasi(message, voucher.type + "", isTypeMeditasiList)
                        } else {
                            showDialogFailPayment()
                        }
                    }
                } else {
                    showDialogFailPayment()
                }
            } else {
                showDialogFailPayment()
            }
        } else {
            // With no pending payments the voucher is never blocked at this step.
            cekPaketMeditasi(message, voucher.type + "", isTypeMeditasiList)
        }
    }

    /**
     * Stops the redeem dialog when the voucher contains a "meditasi" package and the user is
     * already premium, and shows an information dialog instead. Otherwise it opens the redeem
     * confirmation.
     */
    private fun cekPaketMeditasi(
            message: String,
            type: String,
            isTypeMeditasiList: ArrayList<String>
    ) {
        var hasPaketMeditasi = false
        for (a in isTypeMeditasiList.indices) {
            if (isTypeMeditasiList[a] == "meditasi") {
                hasPaketMeditasi = true
            }
        }
        if (hasPaketMeditasi && GlobalVar.getInstance().isPremium) {
            MaterialDialog.Builder(this@VoucherActivity)
                    .title(resources.getString(R.string.app_name))
                    .content("Anda sedang memiliki paket meditasi yang aktif")
                    .positiveText("OK")
                    .show()
        } else {
            showDialogVoucher(message, type)
        }
    }

    /**
     * Clearing isFailed here makes the next positive click follow the redemption path rather than
     * the waiting-screen path.
     */
    private fun showDialogVoucher(message: String, type: String) {
        isFailed = false
        if (Helper.isLog()) Log.e("html", "html===$message")
        Helper.showDialogVoucher(
                message,
                this@VoucherActivity,
                this,
                type
        )
    }

    /**
     * Setting isFailed makes the shared positive button open a waiting screen for the pending
     * payment.
     */
    override fun showDialogFailPayment() {
        isFailed = true
        Helper.showDialogPaymentContext(this@VoucherActivity, this)
    }

    /**
     * Clears the field and hides the keyboard, then shows a non-cancelable error dialog with the
     * price rows hidden. Only "notfound", "expired" and "havepackage" set a message; any other
     * type keeps the layout's default texts.
     */
    override fun showVoucherNotValid(type: String) {
        binding.edtVoucher.text.clear()
        hideKeyboard(this@VoucherActivity)
        val dialog = Dialog(this@VoucherActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog_voucher)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val next = dialog.findViewById<Button>(R.id.btn_next)
        val cancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val tvDesc = dialog.findViewById<TextView>(R.id.tv_detail)
        val logo = dialog.findViewById<ImageView>(R.id.iv_dialog)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDividerView = dialog.findViewById<View>(R.id.divider)
        val tvBilling = dialog.findViewById<TextView>(R.id.tv_price)
        val tvHargaAkhir = dialog.findViewById<TextView>(R.id.tv_price2)
        val tvTitleHargaAkhir = dialog.findViewById<TextView>(R.id.tv_title_total)

        cancel.visibility = View.GONE
        tvDividerView.visibility = View.GONE
        tvBilling.visibility = View.GONE
        tvHargaAkhir.visibility = View.GONE
        tvTitleHargaAkhir.visibility = View.GONE

        logo.setImageResource(R.drawable.ic_redeem_failed)
        title.text = "Redeem Gagal"

        when (type) {
            "notfound" -> {
                tvDesc.text =
                        "Kode vouchermu tidak valid. Pastikan kode yang kamu masukkan benar, ya. Yuk, coba lagi!"
                next.text = "Coba Lagi"
            }
            "expired" -> {
                tvDesc.text =
                        "Vouchermu sudah melewati masa redeem, coba pakai kode voucher yang lain, ya"
                next.text = "Oke"
            }
            "havepackage" -> {
                tvDesc.text =
                        "Anda tidak dapat menggunakan Voucher ini, karena anda sedang berlangganan Paket di Sejuk"
                next.text = "Oke"
            }
        }

        next.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Uses request code 9 like the other follow-up screens, so a "wantHome" result is passed back
     * in the same way.
     */
    override fun goToBerlangganan() {
        startActivityForResult(Intent(this, LanggananActivity::class.java), 9)
    }

    /**
     * The payment reminder is set 3 hours before the server expiry. For example, expiry at 20:00
     * schedules the alarm for 17:00 that day. An empty expiry sets no reminder; any other expiry
     * string that cannot be parsed lets a ParseException escape.
     */
    @Throws(ParseException::class)
    override fun gotoPayment(url: String, code: String, expiredDate: String) {

        //set pengingat 3 jam sebelum expired date payment
        if (expiredDate != "") {
            val cal = Calendar.getInstance()
            cal.time = Helper.getDateServer2(expiredDate)
            cal.add(Calendar.HOUR, -3)

            val alarm = AlarmReceiver()
            alarm.setPaymentAlarm(
                    applicationContext,
                    Helper.getFullDateFromDate3(cal.time)!!,
                    Helper.getHourFromDate6(cal.time)!!, "payment"
            )
        }

        // Analytics and the background job are started before the web view opens, and the input is
        // cleared after the launch.
        sendAmplitudeWeb(code)
        startThankYouService()

        val intent = Intent(applicationContext, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivityForResult(intent, 9)
        binding.edtVoucher.setText("")
    }

    /**
     * Every request code 9 screen can return "wantHome", which this activity forwards to its own
     * caller before finishing. Pending payments are reloaded after every result, whatever the
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.extras != null && data.hasExtra("wantHome")) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)
                        setResult(RESULT_OK, intent)
                        this.finish()
                    }
                }
            }
        }

        voucherPresenter.paymentDetail()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Sends the same web_view_payment event to Amplitude and Firebase, with the voucher code as
     * the package name.
     */
    fun sendAmplitudeWeb(code: String) {
        val properties = JSONObject()
        try {
            properties.put("source", source)
            properties.put("package_name", code)
            properties.put("package_type", "voucher")
        } catch (e: JSONException) {
        }
        Amplitude.getInstance().logEvent("web_view_payment", properties)

        val params = Bundle()
        params.putString("source", source)
        params.putString("package_name", code)
        params.putString("package_type", "voucher")
        Helper.logFirebaseEvent(applicationContext, "web_view_payment", params)
    }

    /**
     * Marks a payment as pending globally and schedules job 1 for ThankYouService, unless a job
     * with id 1 is already present. isPending is set even if scheduling is skipped or fails.
     */
    fun startThankYouService() {
        GlobalVar.getInstance().isPending = true
        val scheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        if (!Helper.isJobServiceOn(applicationContext, 1)) {
            val componentName = ComponentName(
                    applicationContext,
                    ThankYouService::class.java
            )
            // A 1 ms minimum latency and deadline with any network type lets the job run almost at
            // once.
            val info = JobInfo.Builder(1, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(1)
                    .setOverrideDeadline(1)
                    .build()
            val resultCode =
                    scheduler.schedule(info)

            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                if (Helper.isLog()) Log.e("tag", "Job scheduled!")
            } else {
                if (Helper.isLog()) Log.e("tag", "Job not scheduled")
            }
        }
    }

    /**
     * Rebuilds paymentList from scratch. Payments whose expiry is still ahead are kept, and the
     * rest are cancelled through the presenter. An empty input leaves the list empty and starts no
     * job.
     */
    override fun setupPaymentDetail(list: List<PaymentDetail.PaymentData>) {
        paymentList = ArrayList()
        if (list.isNotEmpty()) {
            var isPending = false
            for (a in list.indices) {
                val dt = Helper.getDateServer(list[a].expiredPayment)

                val currentDate = Date()
                // The expiry must be strictly later than now; an expiry equal to the current time
                // is cancelled.
                if (dt.time - currentDate.time > 0) {
                    paymentList.add(list[a])
                    isPending = true
                } else {
                    if (Helper.isLog()) Log.e("tag", "======== noted: cancel payment " + list[a].id)
                    voucherPresenter.cancelPayment(list[a].id.toString() + "")
                }
            }

            // The thank-you job is started once per call if at least one payment is still open.
            if (isPending) {
                startThankYouService()
            }
        }
    }

    /**
     * An empty list clears rewardList but leaves the views as they were, so the list is shown only
     * when rewards arrive.
     */
    override fun setupReward(list: MutableList<Reward.Data>) {
        rewardList.clear()

        if (list.isNotEmpty()) {
            binding.tvNoVoucher.visibility = View.GONE
            binding.recycleVoucher.visibility = View.VISIBLE
            rewardList.addAll(list)
            // The adapter receives the incoming list itself, not rewardList.
            voucherAdapter = VoucherAdapter(list, this)
            Helper.setRecycleViewVertical(binding.recycleVoucher, applicationContext)
            binding.recycleVoucher.adapter = voucherAdapter
            voucherAdapter.notifyDataSetChanged()
        }
    }

    override fun setupCategoryConselling(list: MutableList<CategoryCounselingResponse.Data>) {
        // The cast requires the presenter to deliver an ArrayList; any other MutableList type
        // would throw ClassCastException here.
        topicList = list as ArrayList<CategoryCounselingResponse.Data>
        showDialogTopic(true)
    }

    /**
     * A voucher picked from the list is posted with the flag set to true, while typed codes use
     * false.
     */
    override fun onClickVoucher(v: View, data: Reward.Data, position: Int) {
        voucherCode = data.code.toString()
        voucherPresenter.postVoucher(voucherCode, true)
    }

    fun goVoucher(data: Voucher) {
        val intent = Intent(applicationContext, MeditationPaymentActivity::class.java)
        intent.putExtra("voucher", data)
        intent.putExtra("source", "voucher")
        startActivityForResult(intent, 9)
    }

    /**
     * Builds a fresh topic dialog and adapter each time it is called. The next button confirms a
     * topic, logs it, and continues to counseling when isNext is true; the back control only
     * dismisses.
     */
    private fun showDialogTopic(isNext: Boolean) {
        selectedTopicData = null

        dialogTopic = Dialog(this@VoucherActivity)
        dialogTopic.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTopic.setCancelable(false)
        dialogTopic.setContentView(R.layout.custom_topic_counseling)
        val window = dialogTopic.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val next = dialogTopic.findViewById<Button>(R.id.btn_next)
        val cancel = dialogTopic.findViewById<LinearLayout>(R.id.btn_back)
        val rvTopic = dialogTopic.findViewById<RecyclerView>(R.id.rv_topic)
        topicCounselingAdapter = CategoryCounselingAdapter(topicList, this)
        topicCounselingAdapter.selectedTopic = selectedTopicData
        Helper.setRecycleViewVertical(rvTopic, this@VoucherActivity)
        rvTopic.adapter = topicCounselingAdapter

        // selectedTopicData was cleared at the top, so the dialog always opens with next disabled
        // until onClickTopic enables it.
        if (selectedTopicData != null) {
            next.isEnabled = true
            next.backgroundTintList = null
        } else {
            next.isEnabled = false
            next.backgroundTintList = ContextCompat.getColorStateList(
                    this@VoucherActivity, R.color.disableColor
            )
        }

        next.setOnClickListener {
            if (selectedTopicData != null) {
                // Stores the id as text, for example id 5 becomes "5". A null selection cannot
                // reach this line because of the surrounding check.
                selectedTopic = selectedTopicData?.id.toString() + ""
                dialogTopic.dismiss()

                Helper.sendAmplitude(
                        this@VoucherActivity,
                        "pilih_topik",
                        "topik",
                        "source",
                        selectedTopicData?.name.toString() + "",
                        "menu_voucher"
                )

                if (isNext) {
                    goToCounseling()
                }
            } else {
                Helper.showToast(this@VoucherActivity, "Pilih topik terlebih dahulu")
            }
        }
        cancel.setOnClickListener { dialogTopic.dismiss() }

        dialogTopic.show()
    }

    /**
     * Passes the code, source, free flag, chosen topic and topic list to the psychologist screen,
     * plus the voucher and its counseling package when a voucher is stored.
     */
    private fun goToCounseling() {
        val intent = Intent(applicationContext, CounselingPsychologistActivity::class.java)
        intent.putExtra("redeem", voucherCode)
        intent.putExtra("source", source)

        intent.putExtra("free", isFree)

        intent.putExtra("selectedTopic", selectedTopic)
        intent.putExtra("topicCounseling", topicList)

        if (voucherInput != null) {
            intent.putExtra("voucher", voucherInput)

            // If several contents are counseling types, each one overwrites the extras, so the
            // last one wins. contents must be non-null here or the assertion throws.
            for (a in voucherInput!!.contents!!) {
                if (a.`package`.packageType == "konseling" ||
                        a.`package`.packageType == "call" ||
                        a.`package`.packageType == "video"
                ) {
                    intent.putExtra("selectedPackage", a.`package`)
                    intent.putExtra("jenis", a.`package`.psychologType)
                    intent.putExtra("selectedTypePackageCounseling", a.`package`.cluster?.counselingType)
                }
            }
        }

        startActivityForResult(intent, 9)
        binding.edtVoucher.setText("")
    }

    /**
     * Highlights the tapped topic in the adapter and enables the dialog's next button.
     */
    override fun onClickTopic(v: View, data: CategoryCounselingResponse.Data) {
        selectedTopicData = data
        topicCounselingAdapter.selectedTopic = selectedTopicData
        topicCounselingAdapter.notifyDataSetChanged()

        val next = dialogTopic.findViewById<Button>(R.id.btn_next)
        if (selectedTopicData != null) {
            next.isEnabled = true
            next.backgroundTintList = null
        } else {
            next.isEnabled = false
            next.backgroundTintList = ContextCompat.getColorStateList(
                this@VoucherActivity, R.color.disableColor
            )
        }
    }
}
