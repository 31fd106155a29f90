/*
 * Shows a web page or a file in an embedded WebView and hands the caller a result when the screen
 * closes. onMain reads the launch extras, loads the page through loadWeb and attaches a
 * WebViewClient. That client sends app-scheme links to other apps, closes the screen on certain
 * marker URLs, and opens LanggananActivity when a loaded resource counts as a successful
 * transaction. onBackPressed and onActivityResult decide which result flags reach the caller.
 */
package nozero.apps1.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityWebViewNewBinding
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.Helper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class WebViewNewActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding : ActivityWebViewNewBinding
    private var url: String? = null
    private var isFile = false
    /**
     * Set in onPageStarted and read in onPageFinished, so an embedded viewer page that finishes
     * without ever reporting a start gets reloaded.
     */
    private var isPageStarted: Boolean = false
    private var kode : Int? = null
    /**
     * Guards the checkout event so it is logged at most once per activity instance, whichever of
     * the three callbacks reaches it first.
     */
    private var isSend = false

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityWebViewNewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setOnClick()

        url = intent.getStringExtra("url")
        kode = intent.getIntExtra("kode",0)
        isFile = intent.hasExtra("file")

        // The "chat" extra takes precedence, and any "title" extra is ignored when it is present.
        if (intent.hasExtra("chat")) binding.tvTitle.text = "Panduan"
        else{
            if (intent.hasExtra("title")) binding.tvTitle.text = intent.extras!!.getString("title")
        }

        loadWeb()

        binding.webview.webViewClient = object : WebViewClient(){
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (Helper.isLog()) Log.e("tag", "=== noted: onPageStarted"+url)

                if (url.contains("https://api.sandbox.midtrans.com/v2/token/rba/callback/")) {
                    if (Helper.isLog()) Log.e("tag", "=========== noted: midtrans sukses")
                    Handler().postDelayed(
                        {

                        }, 5000)
                }

                isPageStarted = true
            }

            // Every branch returns true, so the WebView never loads a URL by itself; whatever
            // loading happens is started here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (Helper.isLog()) Log.e("tag", "=== noted: shouldOverrideUrlLoading"+url)

                // These schemes open an external app through ACTION_VIEW. If no installed app
                // resolves the intent, nothing happens and the WebView keeps its current page.
                if (url.contains("gojek://gopay")
                    || url.contains("whatsapp://send")
                    || url.contains("shopeeid://")
                    || url.contains("market://")){

                    // app links are handed to an installed app instead of the webview
                    if (intent.hasExtra("typeLog") && !isSend) {
                        isSend = true
                        Helper.logInitiateCheckoutEvent(applicationContext,intent.extras!!.getString("typeLog"),intent.extras!!.getString("nameLog"),intent.extras!!.getString("idLog"),"IDR",intent.extras!!.getDouble("priceLog"))
                    }
                    // This local intent shadows the activity's intent, which the hasExtra check
                    // above still reads.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                } else {
                    // These marker URLs close the page through onBackPressed. That call steps back
                    // through the WebView history if it can, and otherwise finishes the activity
                    // with a result.
                    if (url.contains("intent://app.example/")) {
                        if (Helper.isLog()) Log.e("tag", "=========== noted: app page link")
                        onBackPressed()
                        return true
                    } else if (url.contains("https://www.gojek.com")){
                        if (Helper.isLog()) Log.e("tag", "=========== noted: open gojek")
                        onBackPressed()
                        return true
                    } else if (url.contains("https://midtrans.com/?result=success")) {
                        if (Helper.isLog()) Log.e("tag", "=========== noted: midtrans sukses")
                        onBackPressed()
                        return true
                    } else if (url.contains("https://www.google.com/url?q=")) {
                        // The redirect is only logged and never followed, because returning true
                        // without loading blocks it.
                        if (Helper.isLog()) Log.e("tag", "=========== noted: whatsapp admin "+url.replace("https://www.google.com/url?q=",""))
                        return true
                    } else if (url.contains("https://docs.google.com/viewerng/viewer")) {
                        // Links into the document viewer are blocked, and a toast tells the user
                        // the file is view-only.
                        Helper.showToast(applicationContext,"File hanya view-only")
                        return true
                    }
                    else {
                        if (intent.hasExtra("typeLog") && !isSend) {
                            isSend = true
                            Helper.logInitiateCheckoutEvent(applicationContext,intent.extras!!.getString("typeLog"),intent.extras!!.getString("nameLog"),intent.extras!!.getString("idLog"),"IDR",intent.extras!!.getDouble("priceLog"))
                        }
                        // Any other URL loads in this same WebView, and the checkout event is
                        // logged first if it hasn't been already.
                        view.loadUrl(url)
                        return true
                    }
                }
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (Helper.isLog()) Log.e("tag", "=== noted: onLoadResource"+url)

                if (Helper.getTransactionUrlSuccess(url!!)) {
                    if (intent.hasExtra("typeLog") && !isSend) {
                        isSend = true
                        Helper.logInitiateCheckoutEvent(applicationContext,intent.extras!!.getString("typeLog"),intent.extras!!.getString("nameLog"),intent.extras!!.getString("idLog"),"IDR",intent.extras!!.getDouble("priceLog"))
                    }
                    // Request code 9 is the one onActivityResult checks before it passes wantHome
                    // on to the caller.
                    startActivityForResult(Intent(applicationContext, LanggananActivity::class.java), 9)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Example: a viewer URL that reaches onPageFinished while isPageStarted is still
                // false is reloaded. Every other finish hides the loading dialog that loadWeb
                // showed.
                if (!isPageStarted && url.contains("https://docs.google.com/gview")) {
                    if (Helper.isLog()) Log.e("tag", "========= noted: onPageFinished reload ")
                    view.reload()
                } else {
                    hideDialog()
                }
            }
        }


    }

    private fun loadWeb() {
        // The dialog stays up until onPageFinished calls hideDialog.
        showDialog()
        // lihat link luar yg diselesaikn pada onPageStarted webViewClient dan shouldOverrideUrlLoading
        if (isFile) {
            var url = this.url
            try {
                url = URLEncoder.encode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            binding.webview.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
            if (Helper.isLog()) Log.e("pdf","========= noted: pdf link : https://docs.google.com/gview?embedded=true&url=$url")
        } else
            binding.webview.loadUrl("${url ?: "https://app.example/"}");
        // These settings are applied after loadUrl is called, and they hold for both branches.
        // LOAD_NO_CACHE is set again here for non-file pages.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // With the "waiting" extra, back never walks the WebView history and always closes the
        // screen. The result always carries wantBuy, and wantShowDone is added only when the
        // launch intent had "journey".
        if (binding.webview.canGoBack() && !intent.hasExtra("waiting")) binding.webview.goBack()
        else {
            val intent = Intent()
            intent.putExtra("wantBuy", true)
            if (getIntent().hasExtra("journey")) intent.putExtra("wantShowDone", true)
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_back -> onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome from LanggananActivity leaves this screen open on its current page.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null && data.extras != null && data.hasExtra("wantHome")) {
                val intent = Intent()
                intent.putExtra("wantHome", true)
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }
}
