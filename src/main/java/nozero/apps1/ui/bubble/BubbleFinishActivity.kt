/*
 * Ends a Bubble Breath session. onMain sets up the screen, logs a Firebase page event, and sends a
 * done_bubble Amplitude event when the intent carries source and detik extras; it then fills in
 * the closing text. The continue button and the back key both go through onBackPressed, which
 * finishes with RESULT_OK and a result extra, wantJourney or wantHome, chosen by whether the
 * intent has a journey extra.
 */
package nozero.apps1.ui.bubble

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityBubbleFinishBinding
import nozero.apps1.utils.Helper

class BubbleFinishActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityBubbleFinishBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityBubbleFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.bubble_bar))

        binding.btnLanjutkan.setOnClickListener(this)
        // The event name is derived from the label: "Page Bubble Selesai" is lowercased and its
        // spaces are replaced, giving "page_bubble_selesai".
        Helper.logFirebaseEvent(applicationContext, "Page Bubble Selesai".lowercase(Locale.getDefault()).replace(" ", "_"), "Page Bubble Selesai")
        if (intent.hasExtra("source") && intent.hasExtra("detik"))
            // Both extras must have been put as Strings, since getString returns null otherwise
            // and the !! then throws.
            sendEvent("done_bubble", intent.extras!!.getString("source")!!, intent.extras!!.getString("detik")!!)
        initUI()
    }

    private fun initUI() {
        val isMember = Prefs.getBoolean("is_member", false)
        // Members see the message worded with "kamu", and everyone else sees it worded with
        // "Anda".
        if (isMember){
            binding.tvSelamat.text =
                "Bubble Breath kamu sudah selesai.\nSampai berjumpa lagi!"
            binding.tvDescSelamat.text =
                "Bubble Breath akan membantumu untuk lebih tenang sebelum Meditasi, atau saat kamu butuh untuk menenangkan diri"
        }else{
            binding.tvSelamat.text =
                "Bubble Breath Anda sudah selesai.\nSampai berjumpa lagi!"
            binding.tvDescSelamat.text =
                "Bubble Breath akan membantu Anda untuk lebih tenang sebelum Meditasi, atau saat Anda butuh untuk menenangkan diri"
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_lanjutkan -> onBackPressed()
            else ->{}
        }
    }

    override fun onBackPressed() {
        if (intent.hasExtra("journey")){
            val returnIntent = Intent()
            returnIntent.putExtra("wantJourney", true)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }else{
            val returnIntent = Intent()
            returnIntent.putExtra("wantHome", true)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    fun sendEvent(event: String, source: String, detik: String){
        val name = arrayListOf<String>()
        name.add("detik")
        name.add("source")
        val params = arrayListOf<String>()
        params.add("$detik")
        // The two lists are parallel, so detik goes under "detik" and source under "source". A
        // journey launch adds a suffix to the source, turning "home" into "home_journey".
        params.add(if (intent.hasExtra("journey")) "${source}_journey" else source)
        Helper.sendAmplitude(applicationContext, event, name, params)
    }
}
