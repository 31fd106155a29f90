/*
 * Shows the payment methods for a package, counselling session or voucher, and forwards the chosen
 * one to CheckoutActivity. onMain logs the view, asks the presenter for the method list, any saved
 * card and the card-tokenizing keys, then wires up the card bottom sheet and input formatters. The
 * presenter calls back into setupMethod, setupCC, setupCCToken and setupBalance. A non-card method
 * goes straight to checkout. For a card, a bundled HTML template is filled with the card fields
 * and loaded into the WebView; its script answers through JavaScriptInterface, and postToken
 * stores the token and continues through saveCC. Checkout returns with request code 9, and only a
 * wantHome result closes this screen.
 */
package nozero.apps1.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.packages.DataPackageAll
import nozero.apps1.data.model.payment.PricingMethod.DataMethod
import nozero.apps1.data.model.payment.PricingMethod.DataResult
import nozero.apps1.data.model.payment.Voucher
import nozero.apps1.databinding.ActivityListBinding
import nozero.apps1.ui.payment.adapter.PricingMethodAdapter
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import nozero.apps1.utils.hideKeyboard
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the presenter's view, the click listener for the header and card buttons, and the
 * adapter's item-click target.
 */
class PricingMethodActivity : BaseActivity(), View.OnClickListener, PricingMethodContract.View,
    PricingMethodAdapter.OnClick {
    private lateinit var binding: ActivityListBinding
    private lateinit var methodPresenter: PricingMethodPresenter
    private lateinit var methodAdapter: PricingMethodAdapter
    /**
     * Holds the presenter's groups sorted by id; the adapter is built on this same list, so it
     * must be changed in place and not reassigned.
     */
    private val methodList: ArrayList<DataResult> = ArrayList()
    /**
     * Set on each item tap; saveCC sends it to checkout, so the card path depends on onClickItem
     * having run first.
     */
    private var selectedMethod: DataMethod? = null
    private var selectedPackage: DataPackageAll? = null
    /**
     * Filled only by JavaScriptInterface.postToken just before saveCC reads it.
     */
    private var tokenCC = ""
    /**
     * typeLog, nameLog, idLog and priceLog are filled once by sendEvent and are then passed into
     * every checkout intent and the adapter.
     */
    private var typeLog = ""
    private var nameLog = ""
    private var idLog = ""
    private var priceLog = 0.0

    /**
     * Set by setupCCToken from the mode and key fields and substituted into the card template
     * as-is when the check button is tapped.
     */
    private var ccEnvi = ""
    private var ccClient = ""

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before anything else because it fills the log fields from the intent extras.
        sendEvent()

        binding.btnBack.setOnClickListener(this)
        binding.btnCancelCc.setOnClickListener(this)
        binding.btnCheckCc.setOnClickListener(this)

        // set title
        binding.tvTitle.text = "Pilih Metode Pembayaran"

        // init presenter
        methodPresenter = PricingMethodPresenter(applicationContext, this, this)
        // The flag is true only when a package came in with a non-zero subscriptionInterval;
        // counselling and voucher flows always pass false.
        if (intent.hasExtra("meditasi")) {
            selectedPackage = intent.getParcelableExtra<Parcelable>("meditasi")!! as DataPackageAll
            if (selectedPackage!!.subscriptionInterval == 0) {
                methodPresenter.getPricingMethod(false)
            } else {
                methodPresenter.getPricingMethod(true)
            }
        } else {
            methodPresenter.getPricingMethod(false)
        }

        methodPresenter.getCreditCard()
        methodPresenter.getEnviCard()

        // Only the expanded and collapsed states toggle the dim overlay and the lock on lnBottom;
        // the dragging and settling states leave them as they are.
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.lnCard)
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bgCard.visibility = View.VISIBLE
                        enableDisableView(binding.lnBottom, false)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.bgCard.visibility = View.GONE
                        enableDisableView(binding.lnBottom, true)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Reformats the card number into groups of four digits. For example, typing
        // "4111111111111111" gives "4111 1111 1111 1111", which is the 19 characters cekCC
        // expects.
        binding.edtNomor.addTextChangedListener(object : TextWatcher {

            private var current = ""
            private val nonDigits = Regex("[^\\d]")

            override fun afterTextChanged(s: Editable) {
                if (s.toString() != current) {
                    val digits = nonDigits.replace(s.toString(), "")
                    // A 17th digit leaves current unchanged, so the replace below puts the
                    // previous text back and the keystroke is dropped.
                    if (digits.length <= 16) {

                        current = digits.chunked(4).joinToString(" ")
                        // Removes the Editable's input filters so that the replace below is not
                        // changed by them.
                        s.filters = arrayOf()
                    }

                    // This replace fires afterTextChanged again. The text now equals current, so
                    // the second pass skips the formatting and the watcher does not loop.
                    s.replace(0, s.length, current, 0, current.length)
                }

                cekCC()
            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Formats up to four expiry digits as MM/YY. For example, "1225" becomes "12/25", which is
        // 5 characters; a fifth digit is rejected in the same way as in the card number watcher.
        binding.edtMasa.addTextChangedListener(object : TextWatcher {

            private var current = ""
            private val nonDigits = Regex("[^\\d]")

            override fun afterTextChanged(s: Editable) {
                if (s.toString() != current) {
                    val digits = nonDigits.replace(s.toString(), "")
                    if (digits.length <= 4) {

                        current = digits.chunked(2).joinToString("/")
                        s.filters = arrayOf()
                    }

                    s.replace(0, s.length, current, 0, current.length)
                }

                cekCC()
            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.edtCvv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                cekCC()
            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Only recolors the check button: a null tint restores its default look, and otherwise it is
     * greyed out. The button stays clickable, so onClick repeats the same length check.
     */
    fun cekCC() {
        if (binding.edtNomor.length() == 19 && binding.edtMasa.length() == 5 && binding.edtCvv.length() == 3) {
            binding.btnCheckCc.backgroundTintList = null
        } else {
            binding.btnCheckCc.backgroundTintList =
                ContextCompat.getColorStateList(applicationContext, R.color.disableColor)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_cancel_cc -> {
                hideKeyboard()
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(binding.lnCard)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            R.id.btn_check_cc -> {
                hideKeyboard()
                // The required lengths of 19, 5 and 3 match the formatted number, MM/YY and a
                // three-digit CVV.
                if (binding.edtNomor.length() == 19 && binding.edtMasa.length() == 5 && binding.edtCvv.length() == 3) {
                    binding.webview.settings.javaScriptEnabled = true
                    binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    // Exposes JavaScriptInterface to the page as the global object "Android",
                    // which the template's script uses to call postToken or errorToken.
                    binding.webview.addJavascriptInterface(
                        JavaScriptInterface(this), "Android"
                    )

                    val view = this.currentFocus
                    if (view != null) {
                        val imm: InputMethodManager? =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                    // For "12/25" this gives ["12", "25"]; the year is sent to the template as
                    // "2025".
                    val theMonthYear = binding.edtMasa.text.toString().split("/")

                    val file = if (selectedPackage != null &&
                        selectedPackage!!.subscriptionInterval != 0
                    ) {
                        assets.open("subscribecc.html")
                    } else {
                        assets.open("cc.html")
                    }

                    // The whole template is read into one buffer sized by available(), then
                    // decoded as UTF-8.
                    val size = file.available()

                    val buffer = ByteArray(size)
                    file.read(buffer)
                    file.close()
                    val str = String(buffer, Charsets.UTF_8)

                    val res1 = str.replace("%ENVI%", ccEnvi)
                    val res2 = res1.replace("%CLIENT%", ccClient)

                    // Spaces are removed from the card number and the CVV before they replace the
                    // placeholders.
                    val lastRes = res2.replace("%CARD_NUMBER%", binding.edtNomor.text.toString().replace(" ", "")).replace("%CARD_EXP_MONTH%", theMonthYear.get(0)).replace("%CARD_EXP_YEAR%", "20" + theMonthYear.get(1)).replace("%CARD_CVV%", binding.edtCvv.text.toString().replace(" ", ""))
                    if (selectedPackage != null && selectedPackage!!.subscriptionInterval != 0) {
                        if (Helper.isLog()) {
                            Log.e("tag", "========== noted: html subscribecc ")
                        }
                        // The asset base URL lets relative references inside the template resolve
                        // against the app's assets.
                        binding.webview.loadDataWithBaseURL("file:///android_asset/subscribecc.html", lastRes, "text/html", "UTF-8", null)
                    } else {
                        if (Helper.isLog()) {
                            Log.e("tag", "========== noted: html cc ")
                        }
                        binding.webview.loadDataWithBaseURL("file:///android_asset/cc.html", lastRes, "text/html", "UTF-8", null)
                    }

                    val bottomSheetBehavior: BottomSheetBehavior<*> =
                        BottomSheetBehavior.from(binding.lnCard)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Reached only from postToken after tokenCC is set. It stores the card when the switch is on,
     * then opens checkout with the card number and token.
     */
    private fun saveCC(){
        if (binding.switchCc.isChecked) {
            val theMonthYear = binding.edtMasa.text.toString().split("/")
            // Unlike the template, this saves the two-digit year as typed.
            methodPresenter.saveCreditCard(binding.edtNomor.text.toString().replace(" ", ""), theMonthYear.get(0), theMonthYear.get(1))
        }

        val checkoutIntent = Intent(applicationContext, CheckoutActivity::class.java)
        if (intent.hasExtra("meditasi"))
            checkoutIntent.putExtra("meditasi", intent.getParcelableExtra<Parcelable>("meditasi"))
        if (intent.hasExtra("konseling"))
            checkoutIntent.putExtra("konseling", intent.getParcelableExtra<Parcelable>("konseling"))
        if (intent.hasExtra("konselCategoryId"))
            // The default of 0 is never used because hasExtra is checked first.
            checkoutIntent.putExtra("konselCategoryId", intent.getIntExtra("konselCategoryId", 0))
        if (intent.hasExtra("voucher"))
            checkoutIntent.putExtra("voucher", intent.getParcelableExtra<Parcelable>("voucher"))
        if (intent.hasExtra("psikolog"))
            checkoutIntent.putExtra("psikolog", intent.getParcelableExtra<Parcelable>("psikolog"))
        if (intent.hasExtra("source"))
            checkoutIntent.putExtra("source", intent.getStringExtra("source"))
        checkoutIntent.putExtra("method", selectedMethod)
        checkoutIntent.putExtra(
                    "cardNumber",
                    binding.edtNomor.text.toString().replace(
                        " ", ""
                    )
                )

        checkoutIntent.putExtra("token", tokenCC)
        checkoutIntent.putExtra("typeLog", typeLog)
        checkoutIntent.putExtra("nameLog", nameLog)
        checkoutIntent.putExtra("idLog", idLog)
        checkoutIntent.putExtra("priceLog", priceLog)
        if (intent.hasExtra("chsubscribe"))
            checkoutIntent.putExtra("chsubscribe", "chsubscribe")
        if (intent.hasExtra("recom"))
            checkoutIntent.putExtra("recom", true)
        startActivityForResult(checkoutIntent, 9)
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Replaces the list contents and builds a new adapter each time. Because setupBalance writes
     * to methodAdapter, getGopay is called only after the adapter exists.
     */
    override fun setupMethod(data: List<DataResult>) {
        methodList.clear()

        methodList.addAll(data.sortedBy { it.id })

        methodAdapter = PricingMethodAdapter(methodList, this, this)
        Helper.setRecycleViewVertical(binding.recycleList, applicationContext)
        binding.recycleList.adapter = methodAdapter
        methodAdapter.notifyDataSetChanged()

        methodPresenter.getGopay()
    }

    /**
     * Marks only the tapped method as selected across all groups and copies its group's identifier
     * onto it with setIdentifier2.
     */
    override fun onClickItem(v: View, data: DataMethod, position: Int) {
        selectedMethod = data
        for (i in methodList) {
            for (m in i.methods) {
                m.setSelected(m.id == data.id)
                if(m.id == data.id) data.setIdentifier2(i.identifier)
            }
        }
        methodAdapter.notifyDataSetChanged()

        // "visa" opens the card sheet, and checkout then waits for tokenization; any other method
        // opens checkout at once, without a card number or token.
        if (data.identifier == "visa") {
            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(binding.lnCard)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            val checkoutIntent = Intent(applicationContext, CheckoutActivity::class.java)
            if (intent.hasExtra("meditasi"))
                checkoutIntent.putExtra("meditasi", intent.getParcelableExtra<Parcelable>("meditasi"))
            if (intent.hasExtra("konseling"))
                checkoutIntent.putExtra("konseling", intent.getParcelableExtra<Parcelable>("konseling"))
            if (intent.hasExtra("konselCategoryId"))
                checkoutIntent.putExtra("konselCategoryId", intent.getIntExtra("konselCategoryId", 0))
            if (intent.hasExtra("voucher"))
                checkoutIntent.putExtra("voucher", intent.getParcelableExtra<Parcelable>("voucher"))
            if (intent.hasExtra("psikolog"))
                checkoutIntent.putExtra("psikolog", intent.getParcelableExtra<Parcelable>("psikolog"))
            if (intent.hasExtra("source"))
                checkoutIntent.putExtra("source", intent.getStringExtra("source"))
            checkoutIntent.putExtra("method", data)
            checkoutIntent.putExtra("typeLog", typeLog)
            checkoutIntent.putExtra("nameLog", nameLog)
            checkoutIntent.putExtra("idLog", idLog)
            checkoutIntent.putExtra("priceLog", priceLog)
            if (intent.hasExtra("chsubscribe"))
                checkoutIntent.putExtra("chsubscribe", "chsubscribe")
            if (intent.hasExtra("recom"))
                checkoutIntent.putExtra("recom", true)
            startActivityForResult(checkoutIntent, 9)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without wantHome, or a cancelled result, leaves the user on this screen to
        // choose again.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if(data != null && data.extras != null && data.hasExtra("wantHome")) {
                val returnIntent = Intent()
                returnIntent.putExtra("wantHome", true)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    /**
     * Holds the activity as a plain Context and casts it back, so it only works when it is built
     * with a PricingMethodActivity, as in onClick.
     */
    class JavaScriptInterface(c: Context) {
        var mContext: Context = c

        @JavascriptInterface
        fun postToken(token: String?) {
            if (Helper.isLog()) {
                Log.e("tag", "========== noted: postToken ")
            }
            (mContext as PricingMethodActivity).tokenCC = token.toString()
            (mContext as PricingMethodActivity).saveCC()
        }

        @JavascriptInterface
        fun errorToken(error: String?) {
            Helper.showToast(mContext, "Kartu kredit/debit tidak valid")
            if (Helper.isLog()) {
                Log.e("tag", "========== noted: postToken " + error)
            }
        }
    }

    /**
     * Sets enabled on the view and, recursively, on every descendant, so the whole bottom bar
     * ignores input while the sheet is open.
     */
    fun enableDisableView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val group = view
            for (idx in 0 until group.childCount) {
                enableDisableView(group.getChildAt(idx), enabled)
            }
        }
    }

    /**
     * cardExpire is split on "-" and its two parts are joined in reverse order without a
     * separator; the expiry watcher then adds the slash. For example, "25-12" becomes "1225" and
     * then "12/25". The number field is formatted by its own watcher in the same way.
     */
    override fun setupCC(obj: JSONObject) {
        val data = obj.getString("cardExpire")
        val theMonthYear = data.split("-")
        binding.edtNomor.setText(obj.getString("cardNumber").toString())
        binding.edtMasa.setText(theMonthYear[1] + theMonthYear[0])
    }

    override fun setupCCToken(obj: JSONObject) {

        ccEnvi = obj.getString("mode")

        ccClient = obj.getString("key")
    }

    /**
     * Extras are checked in a fixed order: meditasi first, then konseling, then voucher. If none
     * is present, the log fields keep their empty values and priceLog stays 0.0.
     */
    private fun sendEvent() {
        var product = "mindfulness"

        if (intent.hasExtra("meditasi")) {
            product = "mindfulness"
            typeLog = "meditasi"
            val data = intent.getParcelableExtra<DataPackageAll>("meditasi")!!
            nameLog =  data.getName().toString().lowercase(Locale.getDefault()).replace(" ", "_")
            idLog = data.getId().toString()
            priceLog = data.getPriceTotal()!!.toDouble()
        } else {
            product = "konseling"
            if (intent.hasExtra("konseling")) {
                product = "konseling"
                typeLog = "konseling"
                val data = intent.getParcelableExtra<DataPackageAll>("konseling")!!
                nameLog =  data.getName().toString().lowercase(Locale.getDefault()).replace(" ", "_")
                idLog = data.getId().toString()
                priceLog = data.getPriceTotal()!!.toDouble()
            } else {
                if (intent.hasExtra("voucher")) {
                    product = "voucher"
                    typeLog = "voucher"
                    val data = intent.getParcelableExtra<Voucher>("voucher")!!
                    // For a voucher, the name, id and price all come from the package of its first
                    // content entry.
                    nameLog =  data.contents?.get(0)?.`package`!!.name.toString().lowercase(Locale.getDefault()).replace(" ", "_")
                    idLog = data.contents?.get(0)?.`package`?.id.toString()
                    priceLog = data.contents?.get(0)?.`package`?.priceTotal!!.toDouble()
                } else {
                    product = "mindfulness"
                }
            }
        }

        // The parameter names pair by position with the values: product, idLog, and then "extend"
        // for premium users or "buy" for others.
        val listParams = arrayListOf<String>("product", "package_id", "cause")
        val list = arrayListOf<String>(product, idLog)
        if (GlobalVar.getInstance().isPremium()) {
            list.add("extend")
        } else {
            list.add("buy")
        }
        Helper.sendAmplitude(applicationContext, "view_metode_pembayaran", listParams, list)

        Helper.logAddToCartEvent(applicationContext, typeLog, nameLog, idLog, priceLog)
    }

    /**
     * Looks for the GOPAY_WALLET option under metadata.payment_options and passes its balance to
     * the adapter along with priceLog.
     */
    override fun setupBalance(obj: JSONObject) {
        if (Helper.isLog()) {
            Log.e("tag", "========= noted: data balance " + obj)
        }

        val item: JSONArray = obj.getJSONObject("metadata").getJSONArray("payment_options")
        for (i in 0 until item.length()) {
            val searchName = item.getJSONObject(i)

            if (searchName.getString("name").equals("GOPAY_WALLET")) {
                val balance = searchName.getJSONObject("balance")
                // Strips ".00" before parsing, so "150000.00" becomes 150000.
                methodAdapter.gopayBalance = (balance.getString("value").replace(".00", "").toInt())
                methodAdapter.priceLog = priceLog
                methodAdapter.notifyDataSetChanged()
            }
        }
    }
}
