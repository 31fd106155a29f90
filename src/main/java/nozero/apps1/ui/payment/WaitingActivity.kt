/*
 * Shows a pending payment and lets the user finish, check or cancel it. onMain asks
 * WaitingPresenter for the payment detail of the requested type. The presenter answers through the
 * WaitingContract.View callbacks: setupPending fills the screen, dataNotFound leaves, and
 * setupStatus and backCancel report later results. setupPending stores the payment in
 * pendingPayment, which the click handlers then read. It also starts a countdown to the expiry
 * time that cancels the payment when it runs out. Leaving the screen can return a RESULT_OK intent
 * whose extras tell the caller where to go next.
 */
package nozero.apps1.ui.payment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.payment.PaymentDetail
import nozero.apps1.databinding.ActivityWaitingBinding
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class WaitingActivity : BaseActivity(), View.OnClickListener, WaitingContract.View {

    private lateinit var binding: ActivityWaitingBinding
    private lateinit var waitingPresenter: WaitingPresenter
    /**
     * Null until setupPending runs. The continue and check-status handlers dereference it with !!,
     * so they depend on the presenter having delivered the data first.
     */
    private var pendingPayment: PaymentDetail.PaymentData? = null
    /**
     * Raw amount from the payment, kept apart from the formatted price text so the copy button
     * puts the plain number, for example 150000, on the clipboard.
     */
    private var grandTotal = 0
    /**
     * Read from the launching intent. A missing extra becomes the text "null", because toString is
     * called on a nullable value.
     */
    private var type = ""
    /**
     * Created in setupPending and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun onMain(savedInstanceState: Bundle?) {
        // The binding must exist before setContentView and before any listener or presenter
        // callback touches its views.
        binding = ActivityWaitingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.sendAmplitude(this,"view_waiting_payment")
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        type = intent.getStringExtra("type").toString()

        binding.btnBack.setOnClickListener(this)
        binding.btnSalinNorek.setOnClickListener(this)
        binding.btnSalinPesanan.setOnClickListener(this)
        binding.btnSalinTotal.setOnClickListener(this)
        binding.btnLanjutPayment.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnCekPayment.setOnClickListener(this)
        binding.btnSalinBayar.setOnClickListener(this)

        // The presenter is created only after every listener is wired. Its paymentDetail call then
        // triggers the callbacks below, which fill the screen.
        waitingPresenter = WaitingPresenter(applicationContext, this, this)
        waitingPresenter.paymentDetail(type)

    }

    /**
     * Dispatches on the clicked view's id. The four copy buttons copy the current text of their
     * field, except the total, which copies grandTotal.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_back) {
            onBackPressed()
        } else if (v.id == R.id.btn_salin_norek) {
            val result = binding.tvNorek.text.toString()
            Helper.copyToClipboard(result, applicationContext)
        } else if (v.id == R.id.btn_salin_pesanan) {
            val result = binding.tvPesanan.text.toString()
            Helper.copyToClipboard(result, applicationContext)
        } else if (v.id == R.id.btn_salin_total) {
            val result = grandTotal.toString()
            Helper.copyToClipboard(result, applicationContext)
        } else if (v.id == R.id.btn_salin_bayar) {
            val result = binding.tvBayar.text.toString()
            Helper.copyToClipboard(result, applicationContext)
        } else if (v.id == R.id.btn_lanjut_payment) {
            // Wallet-style flow: picks an app link and a web link from the charge actions, then
            // prefers the app and falls back to an in-app web page.
            if (pendingPayment!!.userPayMethod.payMethod.identifier == "gopay" || pendingPayment!!.userPayMethod.payMethod.identifier == "shopeepay") {
                if (pendingPayment!!.userPayMethod.chargeData != null) {

                    // urlAction collects the app-link action kinds and urlWeb the web and QR
                    // kinds. When several actions share a role, the last one in the list wins.
                    var urlAction = ""
                    var urlWeb = ""
                    if (pendingPayment!!.userPayMethod.chargeData!!.actionsList != null) {
                        for (item in pendingPayment!!.userPayMethod.chargeData!!.actionsList!!) {
                            if (item.name == "deeplink-redirect") {
                                urlAction = item.url
                            }

                            if (item.name == "generate-qr-code") {
                                urlWeb = item.url
                            }

                            if (item.name == "verification-link-app") {
                                urlAction = item.url
                            }

                            if (item.name == "verification-link-url") {
                                urlWeb = item.url
                            }
                        }
                    }

                    if (Helper.isLog) Log.e("tag", "========= noted: deeplink purchase $urlAction")

                    // With an app link, the view intent is restricted to a single package. If
                    // nothing on the device resolves it, the web page opens with urlWeb, or with
                    // urlAction when urlWeb is empty or Helper.isDev is set.
                    if (urlAction != "") {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(urlAction)

                        if (pendingPayment!!.userPayMethod.payMethod.identifier == "gopay") {
                            intent.setPackage("com.gojek.app")
                        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "shopeepay") {
                            intent.setPackage("com.shopee.id")
                        }

                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        } else {
                            val intent = Intent(applicationContext, WebViewActivity::class.java)
                            var url = urlAction
                            if (urlWeb != "" && !Helper.isDev) {
                                url = urlWeb
                            }
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }

                    } else {
                        // No app link was found, so only urlWeb is opened, with the waiting flag
                        // and a fixed title.
                        val intent = Intent(applicationContext, WebViewActivity::class.java)
                        intent.putExtra("url", urlWeb)
                        intent.putExtra("waiting", true)
                        intent.putExtra("title", "Gopay")
                        startActivity(intent)
                    }

                } else {
                    Helper.showToast(applicationContext, "Transaksi tidak dapat diproses")
                }

            } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "akulaku" || pendingPayment!!.userPayMethod.payMethod.identifier == "visa") {
                // The card-or-installment flow uses chargeData.redirectUrl. One identifier first
                // tries a package-restricted view intent; the other always goes straight to the
                // web page.
                if (pendingPayment!!.userPayMethod.chargeData != null) {

                    if (Helper.isLog) Log.e("tag", "========= noted: deeplink purchase visa/ akulaku" + pendingPayment!!.userPayMethod.chargeData!!.redirectUrl)

                    if (pendingPayment!!.userPayMethod.payMethod.identifier == "akulaku") {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(pendingPayment!!.userPayMethod.chargeData!!.redirectUrl)
                        intent.setPackage("io.silvrr.installment")

                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        } else {
                            openUrl(pendingPayment!!.userPayMethod.chargeData!!.redirectUrl!!)
                        }
                    } else {
                        openUrl(pendingPayment!!.userPayMethod.chargeData!!.redirectUrl!!)
                    }
                } else {
                    Helper.showToast(applicationContext, "Transaksi tidak dapat diproses")
                }
            }

        } else if (v.id == R.id.btn_cancel) {
            // Confirmation dialog before cancelling. It cannot be dismissed by touching outside or
            // pressing back, so only its two buttons close it.
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_warning_payment)
            val window: Window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val btnNext: Button = dialog.findViewById(R.id.btn_next)
            val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)
            val tvDetail: TextView = dialog.findViewById(R.id.tv_detail)
            btnCancel.text = "Tidak"
            btnNext.text = "Ya"

            tvDetail.text = Helper.toSpanned("Apakah kamu yakin ingin membatalkan pesanan?")

            btnNext.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
            btnNext.setTextColor(resources.getColor(R.color.colorWhite))
            btnCancel.background = resources.getDrawable(R.drawable.rounded_orange)
            btnCancel.setTextColor(resources.getColor(R.color.colorAccentLight))

            btnNext.setOnClickListener {
                Helper.sendAmplitude(this,"click_batalkan_pesanan")
                dialog.dismiss()

                // Cancels with the third argument false; the countdown's onFinish passes true. If
                // the payment has not loaded yet, the confirm button only closes the dialog.
                pendingPayment?.let { waitingPresenter.cancelPayment("${it.id}", true, false) }

            }

            btnCancel.setOnClickListener { dialog.dismiss() }

            dialog.show()
        } else if(v.id == R.id.btn_cek_payment) {
            Helper.sendAmplitude(this,"click_cek_status_pembayaran")
            // The presenter's answer comes back through setupStatus.
            waitingPresenter.cekStatusPayment("${pendingPayment!!.id}")
        }
    }

    /**
     * Opens the given URL in WebViewActivity with the waiting flag set.
     */
    private fun openUrl(urlWeb : String) {
        val intent = Intent(applicationContext, WebViewActivity::class.java)
        intent.putExtra("url", urlWeb)
        intent.putExtra("waiting", true)
        startActivity(intent)
    }

    /**
     * Stops the countdown so its onFinish cannot fire cancelPayment or touch views after the
     * activity is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Routed through onBackPressed so the wantHome result is still returned when the caller asked
     * for it.
     */
    override fun dataNotFound() {
        onBackPressed()
    }

    /**
     * Only the presence of the wantHome extra is checked, not its value. In that case the caller
     * receives RESULT_OK with wantHome=true instead of a plain back navigation.
     */
    override fun onBackPressed() {
        if( intent.hasExtra("wantHome") ) {
            val returnIntent = Intent().apply {
                putExtra("wantHome", true)
            }
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Marks a pending payment globally, then fills the method, order, price and deadline. It
     * starts the countdown and, per payment method, picks the guide page, the visible sections and
     * the code shown in tvNorek, then logs an analytics view event.
     */
    override fun setupPending(data: PaymentDetail.PaymentData) {
        GlobalVar.getInstance().pending = true
        this.pendingPayment = data

        Glide.with(applicationContext).load(pendingPayment!!.userPayMethod.payMethod.logoLink).into(binding.imgMethod)
        binding.tvMethod.text = pendingPayment!!.userPayMethod.payMethod.name
        binding.tvPesanan.text = pendingPayment!!.midtransOrderId
        grandTotal = pendingPayment!!.grandTotal
        binding.tvHarga.text = Helper.getFormatPrice(pendingPayment!!.grandTotal)
        // Default label. The multi-code and store-code branches below overwrite it.
        binding.tvName.text = "VA Number"

        binding.tvBottom.text = Helper.toSpanned("<b>Jangan tekan \"Batalkan Pesanan\"</b> apabila sudah melakukan pembayaran. Silahkan email ke info@mail.example untuk konfirmasi pembayaran manual jika paket tidak kunjung aktif.")

        // Milliseconds left until the server expiry time. For an expiry two hours from now this is
        // 7,200,000; if the expiry has already passed it is negative.
        val expiredLong: Long? = pendingPayment?.expiredPayment?.let { pendingPayment?.let { it1 -> Helper.getDateServer(it).time - Date().time } }

        if (Helper.isLog) Log.e("tag", "=========== noted: expireddate long meditasi " + expiredLong!!/ 1000 )

        expiredLong!!.let {
            // Ticks every 1000 ms. Android's CountDownTimer calls onFinish right away on start
            // when the duration is zero or negative, so an expired payment is cancelled at once.
            timer = object : CountDownTimer(it, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into hours, leftover minutes and leftover seconds.
                    // For 3,725,000 ms this gives 01, 02 and 05. Hours are not capped, so 26 hours
                    // shows as 26.
                    try {
                        binding.tvJam.text = String.format(
                            Locale.getDefault(),
                            "%02d",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        )
                        binding.tvMenit.text = String.format(
                            Locale.getDefault(),
                            "%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        binding.tvDetik.text = String.format(
                            Locale.getDefault(),
                            "%02d",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )
                        )
                    } catch (e: Exception) { }
                }

                // Runs when the countdown ends. It logs a timeout failure and cancels the payment
                // with the timeout flag set. The presenter's backCancel then shows the timeout
                // dialog.
                override fun onFinish() {
                    try {
                        Helper.sendAmplitude(this@WaitingActivity,"failed_payment", "failed_reason", "waktu_habis")
                        val bol = pendingPayment?.packagePayment?.isInstant == true
                        if (bol) {
                            waitingPresenter.cancelPayment(
                                "${pendingPayment!!.id}",
                                true,
                                true
                            )
                        } else {
                            waitingPresenter.cancelPayment(
                                "${pendingPayment!!.id}",
                                true,
                                true
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        timer?.start()

        // The deadline is formatted with the Indonesian locale, so day and month names follow that
        // locale's words.
        val sdfDate = SimpleDateFormat("EEEE, dd MMMM yyyy HH:mm", Locale("in", "ID"))
        pendingPayment!!.expiredPayment.let {
            binding.tvBatas.text = sdfDate.format(Helper.getDateServer(it))
        }

        // This first branch matches on the display name, while the others match on the identifier.
        // Each bank branch loads its guide asset, shows lnCek and takes the first vaNumbers entry
        // when chargeData is present.
        if (pendingPayment!!.userPayMethod.payMethod.name == "Bank Lainnya") {
            loadWeb("file:///android_asset/transfer_lainnya.html")
            binding.lnCek.visibility = View.VISIBLE
            if (pendingPayment!!.userPayMethod.chargeData != null) binding.tvNorek.text =
                pendingPayment!!.userPayMethod.chargeData!!.vaNumbers[0].vaNumber
        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "bca") {
            loadWeb("file:///android_asset/transfer_bca.html")
            binding.lnCek.visibility = View.VISIBLE
            if (pendingPayment!!.userPayMethod.chargeData != null) binding.tvNorek.text =
                pendingPayment!!.userPayMethod.chargeData!!.vaNumbers[0].vaNumber
        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "bri") {
            loadWeb("file:///android_asset/transfer_bri.html")
            binding.lnCek.visibility = View.VISIBLE
            if (pendingPayment!!.userPayMethod.chargeData != null) binding.tvNorek.text =
                pendingPayment!!.userPayMethod.chargeData!!.vaNumbers[0].vaNumber
        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "bni") {
            loadWeb("file:///android_asset/transfer_bni.html")
            binding.lnCek.visibility = View.VISIBLE
            if (pendingPayment!!.userPayMethod.chargeData != null) binding.tvNorek.text =
                pendingPayment!!.userPayMethod.chargeData!!.vaNumbers[0].vaNumber
        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "echannel") {

            // This method needs two codes: billerCode goes into tvNorek and billKey into tvBayar.
            // That is why lnBayar is shown and the label is changed.
            loadWeb("file:///android_asset/transfer_mandiri.html")
            binding.lnCek.visibility = View.VISIBLE
            binding.lnBayar.visibility = View.VISIBLE
            binding.tvName.text = "Kode Penyedia Jasa"
            if (pendingPayment!!.userPayMethod.chargeData != null) {
                binding.tvNorek.text = pendingPayment!!.userPayMethod.chargeData!!.billerCode
                binding.tvBayar.text = pendingPayment!!.userPayMethod.chargeData!!.billKey
            }

        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "permata") {
            // This method reads permataVaNumber instead of the vaNumbers list.
            loadWeb("file:///android_asset/transfer_permata.html")
            binding.lnCek.visibility = View.VISIBLE
            if (pendingPayment!!.userPayMethod.chargeData != null) binding.tvNorek.text =
                pendingPayment!!.userPayMethod.chargeData!!.permataVaNumber
        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "gopay" || pendingPayment!!.userPayMethod.payMethod.identifier == "akulaku" || pendingPayment!!.userPayMethod.payMethod.identifier == "shopeepay") {
            // App and redirect methods hide the account and check sections. The continue button
            // appears only when purpose is neither subscribe nor chsubscribe. The first identifier
            // also needs an actions list, and without one its guide and web view are hidden too.
            if (pendingPayment!!.userPayMethod.payMethod.identifier == "gopay") {
                loadWeb("file:///android_asset/gopay.html")
                if (pendingPayment?.purpose != "subscribe" && pendingPayment?.purpose != "chsubscribe" &&
                    pendingPayment?.userPayMethod?.chargeData?.actionsList != null
                ) {
                    binding.btnLanjutPayment.visibility = View.VISIBLE
                } else {
                    binding.tvPanduan.visibility = View.GONE
                    binding.webviewUrl.visibility = View.GONE
                }

            } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "akulaku") {
                loadWeb("file:///android_asset/akulaku.html")
                if (pendingPayment?.purpose != "subscribe" && pendingPayment?.purpose != "chsubscribe") binding.btnLanjutPayment.visibility =
                    View.VISIBLE
            } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "shopeepay") {
                loadWeb("file:///android_asset/shopeepay.html")
                if (pendingPayment?.purpose != "subscribe" && pendingPayment?.purpose != "chsubscribe") binding.btnLanjutPayment.visibility = View.VISIBLE
            }

            binding.lnCek.visibility = View.GONE
            binding.lnNorek.visibility = View.GONE

        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "visa") {
            // The card method has no guide page. It shows the masked card number instead.
            binding.tvPanduan.visibility = View.GONE
            binding.webviewUrl.visibility = View.GONE
            binding.lnCek.visibility = View.GONE
            binding.lnNorek.visibility = View.GONE

            if(pendingPayment?.purpose != "subscribe" && pendingPayment?.purpose != "chsubscribe") binding.btnLanjutPayment.visibility = View.VISIBLE

            // Groups the card number into blocks of four digits
            binding.tvNomor.addTextChangedListener(object : TextWatcher {

                private var current = ""

                override fun afterTextChanged(editable: Editable) {

                    if (editable.toString() != current) {
                        val text = editable.toString()
                        // Text of up to 16 characters is regrouped, so 1234567812345678 becomes
                        // 1234 5678 1234 5678. Longer text leaves current unchanged, so the
                        // replace below puts back the last accepted value.
                        if (text.length <= 16) {
                            current = text.chunked(4).joinToString(" ")
                            // Editable.replace applies the editable's InputFilters, so clearing
                            // them lets the whole formatted string be written.
                            editable.filters = arrayOf()
                        }
                        editable.replace(0, editable.length, current, 0, current.length)

                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            if (pendingPayment!!.userPayMethod.chargeData != null) {
                // Each dash becomes six asterisks, so 123456-7890 turns into 123456******7890.
                // That string is 16 characters long, so the watcher above groups it into blocks of
                // four.
                val num = pendingPayment!!.userPayMethod.chargeData!!.maskedCard.replace("-", "******")
                binding.tvNomor.text = num
            }
            binding.tvNomor.visibility = View.VISIBLE


        } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "alfamart" || pendingPayment!!.userPayMethod.payMethod.identifier == "indomaret") {
            // Store-payment methods hide lnCek, relabel the field and show paymentCode when
            // chargeData is present.
            if (pendingPayment!!.userPayMethod.payMethod.identifier == "alfamart") {
                loadWeb("file:///android_asset/alfamart.html")
            } else if (pendingPayment!!.userPayMethod.payMethod.identifier == "indomaret") {
                loadWeb("file:///android_asset/indomaret.html")
            }

            binding.lnCek.visibility = View.GONE
            binding.tvName.text = "Kode Pembayaran"
            if (pendingPayment!!.userPayMethod.chargeData != null) binding.tvNorek.text =
                pendingPayment!!.userPayMethod.chargeData!!.paymentCode
        }

        // Parallel key and value lists matched by position: method, package_id, cause and product.
        // cause is extend for premium users and buy otherwise.
        val listAmplitude: MutableList<String> = ArrayList()
        val listAmplitudeValue: MutableList<String> = ArrayList()

        listAmplitude.add("method")
        listAmplitude.add("package_id")
        listAmplitude.add("cause")
        listAmplitude.add("product")

        listAmplitudeValue.add(pendingPayment!!.userPayMethod.payMethod.identifier)
        listAmplitudeValue.add("${pendingPayment!!.packageId}")

        if( GlobalVar.getInstance().isPremium ) listAmplitudeValue.add("extend")
        else listAmplitudeValue.add("buy")

        // With a single package, one event is sent with that package's product. Otherwise a
        // product value is added and an event is sent for each detailPackage entry. A null
        // detailPackage sends nothing.
        if(pendingPayment!!.packagePayment != null) {
            // Only the type meditasi maps to mindfulness; any other value maps to konseling.
            listAmplitudeValue.add(if(pendingPayment!!.packagePayment!!.packageType == "meditasi") "mindfulness" else "konseling")
            Helper.sendAmplitude(applicationContext,"view_menunggu_pembayaran", listAmplitude, listAmplitudeValue)
        } else {
            if (pendingPayment!!.detailPackage != null) {
                for(data in pendingPayment!!.detailPackage!!) {
                    listAmplitudeValue.add(if(data.packageDetail.packageType == "meditasi") "mindfulness" else "konseling")
                    Helper.sendAmplitude(applicationContext, "view_menunggu_pembayaran", listAmplitude, listAmplitudeValue)
                }
            }
        }


    }

    /**
     * Turns on JavaScript and skips the cache before loading, so the bundled guide page is always
     * read fresh.
     */
    private fun loadWeb(path: String) {
        binding.webviewUrl.settings.javaScriptEnabled = true
        binding.webviewUrl.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webviewUrl.loadUrl(path)
    }

    /**
     * Called after a cancel completes. It clears the global pending flag. A timeout shows the
     * dialog matching the package's isInstant flag, and a manual cancel shows a toast and goes
     * back.
     */
    override fun backCancel(isTimeout: Boolean) {

        GlobalVar.getInstance().pending = false
        if (isTimeout) {
            if (pendingPayment?.packagePayment?.isInstant == true) {
                showPaymentDialog("timeout_instant")
            } else {
                showPaymentDialog("timeout_plus")
            }
        } else {
            Helper.showToast(applicationContext, "Pembayaran dibatalkan")
            onBackPressed()
        }

    }

    /**
     * Maps the status string from the check-status call. Success opens LanggananActivity with
     * request code 9, and any status not listed is handled the same as pending.
     */
    override fun setupStatus(status: String) {
        when (status) {
            "success" -> {
                val intent = Intent(this@WaitingActivity, LanggananActivity::class.java)
                startActivityForResult(intent, 9)
            }
            "cancel" -> Helper.showToast(applicationContext, "Status pembayaran cancel")
            "failed" -> showPaymentDialog("failed")
            "expired", "expire" -> Helper.showToast(applicationContext, "Status pembayaran expired")
            "pending" -> showPaymentDialog("empty")
            else -> {
                showPaymentDialog("empty")
            }
        }
    }

    /**
     * Builds a dialog that can only be closed by its own button. The status key sets the image,
     * texts and button action. Both timeout keys finish with wantHome plus wantPlus or
     * wantInstant, failed goes back, and empty only dismisses. An unknown key shows the layout
     * unchanged.
     */
    private fun showPaymentDialog(status: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog2)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val ivDialog: ImageView = dialog.findViewById(R.id.iv_dialog)
        val btnNext: Button = dialog.findViewById(R.id.btn_dialog)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
        val tvDetail: TextView = dialog.findViewById(R.id.tv_detail)

        when (status) {
            "failed" -> {
                Helper.sendAmplitude(applicationContext,"failed_payment", "failed_reason", "gagal")
                ivDialog.setImageResource(R.drawable.ic_payment_failed)
                tvTitle.text = "Pembelian Konseling Gagal"
                tvDetail.text = "Yaaah, sepertinya ada kesalahan pada sistem atau proses pembayaran. Silakan dicoba lagi ya!"
                btnNext.text = "Coba Lagi"
                btnNext.setOnClickListener { onBackPressed() }
            }
            "timeout_plus" -> {
                Helper.sendAmplitude(applicationContext,"failed_payment", "failed_reason", "waktu_habis")
                ivDialog.setImageResource(R.drawable.ic_payment_timeout)
                tvTitle.text = "Waktu Pembayaran Habis"
                tvDetail.text = "Mohon maaf, sepertinya kamu harus mengulangi proses pembayaran kembali karena waktu tunggu pembayaran sudah habis"
                btnNext.text = "Ulangi Pilih Topik"
                btnNext.setOnClickListener {
                    val returnIntent = Intent().apply {
                        putExtra("wantHome", true)
                        putExtra("wantPlus", true)
                    }
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
            "timeout_instant" -> {
                Helper.sendAmplitude(applicationContext,"failed_payment", "failed_reason", "waktu_habis")
                ivDialog.setImageResource(R.drawable.ic_payment_timeout)
                tvTitle.text = "Waktu Pembayaran Habis"
                tvDetail.text = "Mohon maaf, kamu harus mengulang proses pembayaran dari awal. Jika konselor yang kamu pilih sebelumnya sedang dalam sesi lain, kamu bisa memilih konselor lain yang sedang online"
                btnNext.text = "Ulangi Pilih Konselor"
                btnNext.setOnClickListener {
                    val returnIntent = Intent().apply {
                        putExtra("wantHome", true)
                        putExtra("wantInstant", true)
                    }
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
            "empty" -> {
                Helper.sendAmplitude(applicationContext,"failed_payment", "failed_reason", "pembayaran_kosong")
                ivDialog.setImageResource(R.drawable.ic_payment_empty)
                tvTitle.text = "Pembayaran Kamu Masih Kosong!"
                tvDetail.text = "Kamu belum melakukan pembayaran atau masih dalam proses. Jika sudah, pembayaran kamu akan tercatat di halaman ini."
                btnNext.text = "Selesaikan Pembayaran"
                btnNext.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

}
