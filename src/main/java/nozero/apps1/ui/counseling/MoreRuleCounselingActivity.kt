/*
 * Shows one web page of counseling information, chosen by the "type" extra, in a WebView with
 * JavaScript turned on, and sets a matching header title. A progress dialog is shown first and is
 * hidden when the WebView reports that the page has finished loading. The back button closes the
 * screen through onBackPressed.
 */
package nozero.apps1.ui.counseling

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityMoreRuleCounselingBinding
import nozero.apps1.utils.Helper

class MoreRuleCounselingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMoreRuleCounselingBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMoreRuleCounselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        // The dialog is hidden only through the WebViewClient installed below, and that client is
        // installed only when a "type" extra is present.
        showDialog()
        if (intent.hasExtra("type")) {
            binding.webview.settings.javaScriptEnabled = true
            // A type value not listed here loads no page and leaves the header unchanged.
            when (intent.extras?.getString("type")) {
                "plus" -> {
                    binding.tvHeader.text = "Alur Konseling Plus"
                    binding.webview.loadUrl("https://counseling-info.example/alurplus.html")
                }
                "offline" -> {
                    binding.tvHeader.text = "Alur Konseling Offline"
                    binding.webview.loadUrl("https://counseling-info.example/aluroffline.html")
                }
                "faqPlus" -> {
                    binding.tvHeader.text = "Frequently Ask Question"
                    binding.webview.loadUrl("https://counseling-info.example/faqbantuan.html")
                }
                "instant" -> {
                    binding.tvHeader.text = "Alur Konseling Instan"
                    binding.webview.loadUrl("https://counseling-info.example/alurinstan.html")
                }
                "couple" -> {
                    binding.tvHeader.text = "Alur Konseling Pasangan"
                    binding.webview.loadUrl("https://counseling-info.example/alurpasangan.html")
                }
                "typePsychologist" -> {
                    // Only this type also records the "view_spesialisasi_detail" event through
                    // Helper.sendAmplitude.
                    Helper.sendAmplitude(this, "view_spesialisasi_detail")
                    binding.tvHeader.text = "Ragam Pendekatan Psikologi"
                    binding.webview.loadUrl("https://counseling-info.example/ragampsikolog.html")
                }
            }
            // Setting the client after loadUrl still catches the first page because loadUrl
            // returns at once and onPageFinished arrives later on the main thread.
            binding.webview.webViewClient = object : WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hideDialog()
                }
            }
        }
        setOnClick()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    /**
     * With no override in this class, onBackPressed simply closes the screen.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_back) {
            onBackPressed()
        }
    }
}
