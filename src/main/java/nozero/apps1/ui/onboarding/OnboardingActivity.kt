package nozero.apps1.ui.onboarding

import android.content.Intent
import android.os.Bundle
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityOnboardingBinding
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper

/**
 * First-login welcome. Next leads through the biodata and the first mood check-in; when that
 * chain reports "wantMain" the main screen opens in a fresh task.
 */
class OnboardingActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))
        Helper.sendAmplitude(applicationContext, "view_onboarding")

        // With no stored name, the greeting and the "name" extra both use an empty name.
        val name = Helper.getDecrypt("user") ?: ""
        binding.tvHalo.text = "Halo, $name!"
        binding.btnNext.setOnClickListener {
            startActivityForResult(Intent(applicationContext, OnboardingDataActivity::class.java).putExtra("name", name), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying "wantMain" leaves onboarding. Backing out of the data screen
        // keeps the welcome open.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.hasExtra("wantMain")) {
            val intent = Intent(applicationContext, MainActivity::class.java)
            // CLEAR_TASK removes onboarding from the back stack, so back from main cannot return
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("source_type", "onboarding")
            startActivity(intent)
            finish()
        }
    }
}
