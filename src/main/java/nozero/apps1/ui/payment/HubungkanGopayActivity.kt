/*
 * Lets the user pick a country calling code, enter a phone number and send both through
 * HubungkanGopayPresenter, then opens the activation link from the reply. onMain sets a default
 * entry and requests the first page of country entries, and showDialogNegara builds a picker whose
 * search box and scroll listener ask for more pages. The presenter hands each page to setupNegara,
 * which appends it to negaraAllList or cariList and gives the adapter a sorted copy. After
 * postGopay, setupGopay opens an app deep link or WebViewActivity with request code 9, and
 * onActivityResult reports back to the caller and finishes.
 */
package nozero.apps1.ui.payment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Timer
import java.util.TimerTask

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityInputGopayBinding
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

import org.json.JSONException
import org.json.JSONObject

class HubungkanGopayActivity : BaseActivity(), View.OnClickListener,
    NegaraAdapter.Onclick, HubungkanGopayContract.View {

    private lateinit var binding: ActivityInputGopayBinding
    lateinit var hubungkanPresenter: HubungkanGopayPresenter
    /**
     * Holds a whole entry in the form name;;;code;;;iso, not just the code; every reader splits on
     * ";;;" and takes index 1 as the calling code.
     */
    private var selectedKode = ""
    private lateinit var dialogNegara: Dialog
    private lateinit var btnTerapkanKode: Button
    private lateinit var negaraAdapter: NegaraAdapter
    private lateinit var rvNegara: RecyclerView
    /**
     * Filled only by non-search pages and only ever appended to; cariList instead restarts at page
     * 1 of each search.
     */
    private val negaraAllList = ArrayList<String>()
    private val cariList = ArrayList<String>()
    /**
     * pageNegara only grows, while pageCari is set back to 1 whenever a new search starts.
     */
    private var pageNegara = 1
    var pageCari = 1
    private lateinit var horizontalLayoutManagaer: LinearLayoutManager
    private lateinit var lnNotNegara: LinearLayout
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * Used by the scroll listener to detect the end of the list; horizontalLayoutManagaer is only
     * assigned in showDialogNegara, so this must not run before the dialog has been opened.
     */
    private fun getLastVisibleItemPosition(): Int {
        return horizontalLayoutManagaer.findLastVisibleItemPosition()
    }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityInputGopayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view
        // while the phone number is on screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        binding.btnBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.edtKode.setOnClickListener(this)
        val indonesia = "Indonesia;;;62;;;IDN" // default indonesia
        selectedKode = indonesia
        // "Indonesia;;;62;;;IDN" splits into ["Indonesia", "62", "IDN"], so the field shows "+62".
        val userCC = indonesia.split(";;;")
        if (userCC.size > 1) {
            binding.edtKode.setText("+" + userCC[1])
        }

        negaraAdapter = NegaraAdapter(applicationContext, this)
        hubungkanPresenter = HubungkanGopayPresenter(applicationContext, this, this)
        // The reply may arrive before any dialog exists, which is why setupNegara checks
        // isInitialized and catches UninitializedPropertyAccessException for rvNegara and
        // lnNotNegara.
        hubungkanPresenter.getNegara(null, pageNegara)

        binding.edtHp.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // The button tint doubles as the enabled state: with "812345" (6 characters)
                    // it turns grey, and typing a seventh character clears the tint to null, which
                    // onClick reads as valid.
                    if(s.length < 7) {
                        binding.btnNext.backgroundTintList = ContextCompat.getColorStateList(
                            applicationContext, R.color.disableColor)
                    } else {
                        binding.btnNext.backgroundTintList = null
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.edt_kode -> showDialogNegara()
            R.id.btn_next -> {
                // The button stays clickable while grey; the click is simply ignored unless the
                // tint was cleared by the text watcher.
                if (binding.btnNext.backgroundTintList == null) {
                    val userCallingCode = selectedKode.split(";;;")

                    if (userCallingCode.size > 1) {
                        // Sends the code without the "+" shown in the field, together with the raw
                        // phone text.
                        hubungkanPresenter.postGopay(userCallingCode[1], binding.edtHp.text.toString())
                    } else {
                        Helper.showToast(applicationContext, "Gagal melanjutkan")
                    }
                }
            }
        }
    }

    fun showDialogNegara() {
        // A new Dialog is built on every open, so rvNegara, lnNotNegara, scrollListener and
        // btnTerapkanKode are rebound to the newest dialog's views each time.
        dialogNegara = Dialog(this)
        dialogNegara.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the dialog's back button or the apply button closes it.
        dialogNegara.setCancelable(false)
        dialogNegara.setContentView(R.layout.custom_kode_negara)
        dialogNegara.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edtCari = dialogNegara.findViewById<EditText>(R.id.edt_search)
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO
        rvNegara = dialogNegara.findViewById(R.id.recycle_kode_negara)
        lnNotNegara = dialogNegara.findViewById(R.id.ln_not_found)
        val btnScan = dialogNegara.findViewById<Button>(R.id.btn_next)
        btnScan.visibility = GONE
        val header = dialogNegara.findViewById<TextView>(R.id.tv_header)
        header.text = "Pilih Kode Negara"

        horizontalLayoutManagaer = LinearLayoutManager(
            applicationContext, LinearLayoutManager.VERTICAL, false
        )
        rvNegara.layoutManager = horizontalLayoutManagaer

        // Any index error raised while preselecting and scrolling to the current entry is ignored,
        // and the dialog still opens.
        try {
            negaraAdapter.setItems(negaraAllList.sorted())
            negaraAdapter.setType("kode")
            negaraAdapter.setSelectedIndex(negaraAllList.indexOf(selectedKode))
            rvNegara.adapter = negaraAdapter
            negaraAdapter.notifyDataSetChanged()
            rvNegara.scrollToPosition(negaraAllList.indexOf(selectedKode))
        } catch (e: IndexOutOfBoundsException) {

        }

        val deleteButton = dialogNegara.findViewById<LinearLayout>(R.id.btn_delete)
        deleteButton.setOnClickListener {
            edtCari.setText("")
        }
        edtCari.addTextChangedListener(object: TextWatcher {

            // Debounce: each edit cancels the pending Timer and schedules a new one, so typing
            // "ind" quickly sends one request for "ind" 500 ms after the last keystroke. The task
            // runs on the Timer's own thread, not the main thread.
            private var timer = Timer()
            private val DELAY: Long = 500


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edtCari.text.toString().trim().isEmpty()) {
                    deleteButton.visibility = INVISIBLE
                } else {
                    deleteButton.visibility = VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Re-adding restores paging after setupNegara removed the listener at the end of
                // data; removing first keeps it from being registered twice.
                rvNegara.removeOnScrollListener(scrollListener)
                rvNegara.addOnScrollListener(scrollListener)
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        pageCari = 1
                        hubungkanPresenter.getNegara(edtCari.text.toString().trim(), pageCari)
                    }
                }, DELAY)
            }

        })

        edtCari.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {

                    // GO needs at least 3 characters after trimming, otherwise a toast is shown;
                    // both branches return true so the keyboard action counts as handled.
                    if (edtCari.text.toString().trim().length > 2) {
                        // Clearing here drops old results at once, ahead of the clear setupNegara
                        // does for page 1.
                        cariList.clear()
                        rvNegara.removeOnScrollListener(scrollListener)
                        rvNegara.addOnScrollListener(scrollListener)
                        pageCari = 1
                        hubungkanPresenter.getNegara(edtCari.text.toString().trim(), pageCari)
                        true
                    } else {
                        Helper.showToast(applicationContext, "Minimal 3 huruf")
                        true
                    }

                }
                else -> false
            }
        }

        val btnBackDialog = dialogNegara.findViewById<ImageButton>(R.id.btn_back)
        btnBackDialog.setOnClickListener {
            dialogNegara.dismiss()
        }

        // Requests the next page once the last item is visible: with 20 items and last visible
        // position 19, 19+1 equals 20. The page counter used depends on whether the search box is
        // empty.
        scrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val totalItemCount = recyclerView.layoutManager?.itemCount
                if (totalItemCount != null) {
                    if (totalItemCount == getLastVisibleItemPosition()+1) {
                        if (edtCari.text.toString().trim().isEmpty()) {
                            pageNegara++
                            hubungkanPresenter.getNegara(null, pageNegara)
                        } else {
                            pageCari++
                            hubungkanPresenter.getNegara(edtCari.text.toString().trim(), pageCari)
                        }

                    }
                }
            }
        }
        rvNegara.addOnScrollListener(scrollListener)

        btnTerapkanKode = dialogNegara.findViewById(R.id.btn_next)
        btnTerapkanKode.visibility = VISIBLE
        // selectedIndex of -1 means nothing is chosen, shown by the grey background.
        if (negaraAdapter.selectedIndex == -1) {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_card_gray)
        } else {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
        }
        // selectedKode was already set in OnClick, so this only copies the code into edtKode;
        // closing with the back button keeps the new selectedKode but leaves the field unchanged.
        btnTerapkanKode.setOnClickListener {
            val userCallingCode = selectedKode.split(";;;")
            if (userCallingCode.size > 1) {
                binding.edtKode.setText("+" + userCallingCode[1])
            }
            dialogNegara.dismiss()
        }
        dialogNegara.show()
    }

    /**
     * Adapter callback for a tapped entry; the type and view arguments are not used.
     */
    override fun OnClick(kode: String, type: String, view: View, position: Int) {
        selectedKode = kode
        negaraAdapter.selectedIndex = position
        negaraAdapter.notifyDataSetChanged()
        if (negaraAdapter.selectedIndex == -1) {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_card_gray)
        } else {
            btnTerapkanKode.setBackgroundResource(R.drawable.button_gradient_yellow_orange)
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun setupNegara(list: ArrayList<String>, isCari: Boolean) {
        try {
            if (Helper.isLog())
                Log.e("tag", "========= noted: list negara "+ list)

            // Clearing only on the first search page lets later pages of the same search append.
            if (isCari && pageCari == 1)
                cariList.clear()

            list.forEach {
                if (isCari)
                    cariList.add(it)
                else
                    negaraAllList.add(it)
            }

            if (this::negaraAdapter.isInitialized) {
                // The adapter always gets a freshly sorted copy, so its positions follow sorted
                // order, not the order of arrival.
                negaraAdapter.setItems(if (isCari) cariList.sorted() else negaraAllList.sorted())
                negaraAdapter.notifyDataSetChanged()
            }

            // Chooses between the list and the not-found layout based on all entries collected for
            // the current mode, not only this page.
            if ((if (isCari) cariList else negaraAllList).size == 0) {
                rvNegara.visibility = GONE
                lnNotNegara.visibility = VISIBLE
            } else {
                rvNegara.visibility = VISIBLE
                lnNotNegara.visibility = GONE
            }

            // An empty page is taken as the end of the data. Removing the listener stops all
            // further paging until the search text changes or a search is sent again.
            if (list.size == 0) {
                rvNegara.removeOnScrollListener(scrollListener)
            }
        } catch (e: IndexOutOfBoundsException) {

        } catch (e: UninitializedPropertyAccessException) {

        }
    }

    @Throws(JSONException::class)
    override fun setupGopay(data: JSONObject) {
        // Without "actions" no screen is opened and only a toast is shown.
        if (data.has("actions")) {
            val jsonArray = data.getJSONArray("actions")
            var deeplink = ""
            var webUrl = ""

            // Scans every action; if a name appears more than once, the last URL wins. An item
            // without "name" or "url" throws JSONException to the caller.
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.get(i) as JSONObject
                if (item.getString("name") == "activation-link-app") {
                    deeplink = item.getString("url")
                }

                if (item.getString("name") == "activation-link-url")
                    webUrl = item.getString("url")
            }

            if (deeplink != "") {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(deeplink)
                // Restricting the intent to one package makes resolveActivity return null when
                // that app is not installed, which sends the flow to the web view.
                intent.setPackage("com.gojek.app")

                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    // In dev builds the deep link is loaded in the web view even when a web URL
                    // exists.
                    var url = if (webUrl.isNotEmpty() && !Helper.isDev())
                        webUrl
                    else
                        deeplink

                    val intent1 = Intent(
                        applicationContext, WebViewActivity::class.java
                    )
                    intent1.putExtra("url", url)
                    intent1.putExtra("title", "Aktivasi Gopay")
                    intent1.putExtra("waiting", true)
                    // Request code 9 is the one onActivityResult checks for.
                    startActivityForResult(intent1, 9)
                }
            } else {
                // With no deep link the web URL is used as is, even when no "activation-link-url"
                // action was found and it is still empty.
                val url = webUrl
                val intent1 = Intent(
                    applicationContext, WebViewActivity::class.java
                )
                intent1.putExtra("url", url)
                intent1.putExtra("title", "Aktivasi Gopay")
                intent1.putExtra("waiting", true)
                startActivityForResult(intent1, 9)

            }

            if (Helper.isLog())
                Log.e("tag", "========= noted: deeplink gopay "+ deeplink)

        } else {
            Helper.showToast(applicationContext, "Gagal melanjutkan.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK reply with a "wantBuy" extra present ends this screen; the extra's
        // value is never read. The caller then receives wantBalance=true, and every other result
        // leaves the screen open.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.extras != null) {
                    if (data.hasExtra("wantBuy")) {
                        val intent = Intent()
                        intent.putExtra("wantBalance", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
