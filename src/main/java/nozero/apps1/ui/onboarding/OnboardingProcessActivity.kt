/*
 * Shows a loading layout and records the analytics event "onboard_process_loading". After one
 * second it finishes, returning RESULT_OK with wantMain=true to the caller. Pressing back runs the
 * same code, so leaving early gives the same result.
 */
package nozero.apps1.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityOnboardingProcessBinding
import nozero.apps1.utils.Helper

class OnboardingProcessActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardingProcessBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val handler = Handler()
        handler.postDelayed(
            {
                onBackPressed()
            },
            1000
        )
        Helper.sendAmplitude(applicationContext, "onboard_process_loading")
    }

    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("wantMain", true)
        setResult(RESULT_OK, data)
        finish()
    }
}
