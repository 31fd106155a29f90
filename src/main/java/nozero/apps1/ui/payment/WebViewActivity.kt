/*
 * Shows a web page or a document in a WebView and steers navigation out of it. onMain reads the
 * intent extras, starts the load through loadWeb, then installs a WebViewClient. That client sends
 * app-scheme links to external apps, closes the screen on certain result URLs, and opens
 * LanggananActivity when Helper reports a transaction URL as successful. Three callbacks share the
 * isSend flag, so the checkout event is logged at most once per activity instance. The caller gets
 * results back through onBackPressed and onActivityResult, which finish with RESULT_OK and flag
 * extras.
 */
package nozero.apps1.ui.payment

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
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityWebViewBinding
import nozero.apps1.ui.setting.LanggananActivity
import nozero.apps1.utils.Helper

class WebViewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityWebViewBinding

    private var url: String? = null
    private var kode: Int? = null
    /**
     * True whenever a "file" extra exists, whatever its value; loadWeb then routes the address
     * through the Google Docs viewer.
     */
    private var isFile = false
    /**
     * Set by onPageStarted and never reset, so once any page has started, onPageFinished stops
     * forcing viewer reloads.
     */
    private var isPageStarted = false
    /**
     * Shared by shouldOverrideUrlLoading and onLoadResource so logInitiateCheckoutEvent fires only
     * once, whichever path reaches it first.
     */
    private var isSend = false

    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setOnClick()

        url = intent.getStringExtra("url")
        // A missing extra yields 0, so only an explicit 1 hides the toolbar.
        kode = intent.getIntExtra("kode", 0)
        isFile = intent.hasExtra("file")

        if (kode == 1) {
            binding.toolbar.visibility = View.GONE
        }

        // When both extras are present, "chat" wins over "title".
        if (intent.hasExtra("chat")) binding.tvTitle.text = "Panduan"
        else if (intent.hasExtra("title")) binding.tvTitle.text = intent.extras!!.getString("title")

        loadWeb()

        // client
        binding.webview.webViewClient = object : WebViewClient() {

            @Deprecated("")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (Helper.isLog()) Log.e("tag", "=== noted: shouldOverrideUrlLoading$url")

                // Schemes are matched as substrings anywhere in the URL, not only as a prefix.
                if (url.contains("gojek://gopay") || url.contains("whatsapp://send")
                    || url.contains("shopeeid://") || url.contains("market://")) {

                    if (intent.hasExtra("typeLog") && !isSend) {
                        isSend = true

                        Helper.logInitiateCheckoutEvent(
                            applicationContext,
                            intent.extras!!.getString("typeLog"),
                            intent.extras!!.getString("nameLog"),
                            intent.extras!!.getString("idLog"),
                            "IDR",
                            intent.extras!!.getDouble("priceLog")
                        )
                    }

                    // app schemes are handed to an external app
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    // The link is consumed by returning true even when no app can handle it, so
                    // the WebView never tries to load the scheme itself.
                    if (i.resolveActivity(packageManager) != null) startActivity(i)
                    return true
                } else {
                    // These result links close the screen through onBackPressed, which may only
                    // step back in WebView history if there is one and no "waiting" extra.
                    if (url.contains("intent://mindcare-link.example/")) {
                        if (Helper.isLog()) Log.e("tag", "=========== noted: app page link")
                        onBackPressed()
                        return true
                    }

                    if (url.contains("https://www.gojek.com")) {
                        if (Helper.isLog()) Log.e("tag", "=========== noted: open gojek")
                        onBackPressed()
                        return true
                    }

                    if (url.contains("https://midtrans.com/?result=success")) {
                        if (Helper.isLog()) Log.e("tag", "=========== noted: midtrans sukses")
                        onBackPressed()
                        return true
                    }

                    // Google redirect links are only logged and never followed.
                    if (url.contains("https://www.google.com/url?q=")) {
                        if (Helper.isLog()) Log.e("tag", "=========== noted: whatsapp admin ${url.replace("https://www.google.com/url?q=", "")}")
                        return true
                    }

                    // Viewer links are blocked, and a toast tells the user the file is view-only.
                    if (url.contains("https://docs.google.com/viewerng/viewer")) {
                        Helper.showToast(applicationContext, "File hanya view-only")
                        return true
                    }

                    if (intent.hasExtra("typeLog") && !isSend) {
                        isSend = true

                        Helper.logInitiateCheckoutEvent(
                            applicationContext,
                            intent.extras!!.getString("typeLog"),
                            intent.extras!!.getString("nameLog"),
                            intent.extras!!.getString("idLog"),
                            "IDR",
                            intent.extras!!.getDouble("priceLog")
                        )
                    }

                    // Any other URL is loaded in this same WebView; returning true stops the
                    // default loader from loading it a second time.
                    view.loadUrl(url)
                    return true
                }
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (Helper.isLog()) Log.e("tag", "=== noted: onLoadResource$url")

                // This runs for every subresource, not just pages; request code 9 is what
                // onActivityResult checks for LanggananActivity's answer.
                if (Helper.getTransactionUrlSuccess(url!!)) {
                    if (intent.hasExtra("typeLog") && !isSend) {
                        isSend = true

                        Helper.logInitiateCheckoutEvent(
                            applicationContext,
                            intent.extras!!.getString("typeLog"),
                            intent.extras!!.getString("nameLog"),
                            intent.extras!!.getString("idLog"),
                            "IDR",
                            intent.extras!!.getDouble("priceLog")
                        )
                    }

                    val i = Intent(applicationContext, LanggananActivity::class.java)
                    startActivityForResult(i, 9)
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (Helper.isLog()) Log.e("tag", "=== noted: onPageStarted$url")

                if (url.contains("https://api.sandbox.midtrans.com/v2/token/rba/callback/")) {
                    if (Helper.isLog()) Log.e("tag", "=========== noted: midtrans sukses")

                    Handler().postDelayed({ }, 5000L)
                }
                isPageStarted = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // If the viewer page finishes before any onPageStarted has fired, the page is
                // reloaded and the progress dialog stays up; otherwise the dialog is hidden.
                if (!isPageStarted && url.contains("https://docs.google.com/gview")) {
                    if (Helper.isLog()) Log.e("tag", "========= noted: onPageFinished reload ")
                    view.reload()
                } else hideDialog()
            }
        }
    }

    private fun loadWeb() {
        showDialog()

        if (isFile) {
            // This local copy shadows the field so that only the viewer address is encoded; for
            // example, "a b.pdf?x=1" becomes "a+b.pdf%3Fx%3D1" and survives as a single url
            // parameter.
            var url = url
            try {
                url = URLEncoder.encode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

            // The embedded viewer renders the document, which is why the layer type, cache and
            // render priority are tuned only on this branch.
            binding.webview.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
        } else binding.webview.loadUrl(url ?: "https://mindcare.example/")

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
        // Back first walks WebView history unless the caller passed "waiting"; otherwise the
        // activity finishes.
        if (binding.webview.canGoBack() && !intent.hasExtra("waiting"))
            binding.webview.goBack()
        else {
            val i = Intent()
            // wantBuy is always returned, and wantShowDone is added only when the activity was
            // opened with "journey".
            i.putExtra("wantBuy", true)

            if (intent.hasExtra("journey")) i.putExtra("wantShowDone", true)

            setResult(RESULT_OK, i)
            finish()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_back) onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a wantHome reply closes this screen and passes wantHome on; any other reply leaves
        // the user on the page.
        if (requestCode == 9 && resultCode == RESULT_OK && data != null && data.extras != null) {
            if (data.hasExtra("wantHome")) {
                val i = Intent()
                i.putExtra("wantHome", true)
                setResult(RESULT_OK, i)
                finish()
            }
        }
    }
}
