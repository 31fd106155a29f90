/*
 * Shows five mood buttons during onboarding. Tapping one logs the choice through
 * Helper.sendAmplitude, opens OnboardingEmotionalActivity for a result with that mood string, and
 * highlights only the tapped button. Each mood string is read from index 0 to 4 of the array_mood
 * resource, in button order from very sad to very happy. When the opened screen returns RESULT_OK
 * with a "wantMain" extra, this activity passes the same flag back to its own caller and finishes.
 */
package nozero.apps1.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityOnboardingMoodBinding
import nozero.apps1.utils.Helper

class OnboardingMoodActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onMain before any listener is attached, so the click handlers and resetColorMood
     * can rely on it being initialized.
     */
    private lateinit var binding: ActivityOnboardingMoodBinding

    /**
     * Inflates the layout, tints the status bar white, then wires the listeners; setOnClick reads
     * binding, so it has to run after the assignment above.
     */
    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityOnboardingMoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))
        setOnClick()
    }

    /**
     * Routes all six buttons to this activity's onClick, which dispatches on the view id.
     */
    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.moodVerySad.setOnClickListener(this)
        binding.moodSad.setOnClickListener(this)
        binding.moodNeutral.setOnClickListener(this)
        binding.moodHappy.setOnClickListener(this)
        binding.moodVeryHappy.setOnClickListener(this)
    }

    /**
     * Each mood branch runs the same steps with a different array index; for example, tapping
     * mood_neutral logs and passes array_mood[2]. Request code 1 is the value onActivityResult
     * checks for.
     */
    override fun onClick(v: android.view.View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.mood_very_sad -> {
                // The analytics event "pilih_mood" carries the chosen mood string under the key
                // "values".
                Helper.sendAmplitude(applicationContext,"pilih_mood","values",resources.getStringArray(R.array.array_mood)[0])
                startActivityForResult(
                    Intent(applicationContext, OnboardingEmotionalActivity::class.java)
                        .putExtra("emoticon", resources.getStringArray(R.array.array_mood)[0])
                        .putExtra("source", "onboarding"), 1
                )
                // Clearing every button first and then filling the tapped one keeps at most one
                // mood highlighted; swapping the order would wipe the new highlight.
                resetColorMood()
                binding.moodVerySad.setBackgroundResource(R.drawable.bg_button_primary)
                binding.tvMoodVerySad.setTextColor(resources.getColor(R.color.colorWhite))
            }
            R.id.mood_sad -> {
                Helper.sendAmplitude(applicationContext,"pilih_mood","values",resources.getStringArray(R.array.array_mood)[1])
                startActivityForResult(
                    Intent(applicationContext, OnboardingEmotionalActivity::class.java)
                        .putExtra("emoticon", resources.getStringArray(R.array.array_mood)[1])
                        .putExtra("source", "onboarding"), 1
                )
                resetColorMood()
                binding.moodSad.setBackgroundResource(R.drawable.bg_button_primary)
                binding.tvMoodSad.setTextColor(resources.getColor(R.color.colorWhite))
            }
            R.id.mood_neutral -> {
                Helper.sendAmplitude(applicationContext,"pilih_mood","values",resources.getStringArray(R.array.array_mood)[2])
                startActivityForResult(
                    Intent(applicationContext, OnboardingEmotionalActivity::class.java)
                        .putExtra("emoticon", resources.getStringArray(R.array.array_mood)[2])
                        .putExtra("source", "onboarding"), 1
                )
                resetColorMood()
                binding.moodNeutral.setBackgroundResource(R.drawable.bg_button_primary)
                binding.tvMoodNeutral.setTextColor(resources.getColor(R.color.colorWhite))
            }
            R.id.mood_happy -> {
                Helper.sendAmplitude(applicationContext,"pilih_mood","values",resources.getStringArray(R.array.array_mood)[3])
                startActivityForResult(
                    Intent(applicationContext, OnboardingEmotionalActivity::class.java)
                        .putExtra("emoticon", resources.getStringArray(R.array.array_mood)[3])
                        .putExtra("source", "onboarding"), 1
                )
                resetColorMood()
                binding.moodHappy.setBackgroundResource(R.drawable.bg_button_primary)
                binding.tvMoodHappy.setTextColor(resources.getColor(R.color.colorWhite))
            }
            R.id.mood_very_happy -> {
                Helper.sendAmplitude(applicationContext,"pilih_mood","values",resources.getStringArray(R.array.array_mood)[4])
                startActivityForResult(
                    Intent(applicationContext, OnboardingEmotionalActivity::class.java)
                        .putExtra("emoticon", resources.getStringArray(R.array.array_mood)[4])
                        .putExtra("source", "onboarding"), 1
                )
                resetColorMood()
                binding.moodVeryHappy.setBackgroundResource(R.drawable.bg_button_primary)
                binding.tvMoodVeryHappy.setTextColor(resources.getColor(R.color.colorWhite))
            }
        }
    }

    /**
     * Puts all five buttons back to the outline background and neutral_level3 text, undoing
     * whichever highlight a branch applied.
     */
    private fun resetColorMood() {
        binding.moodVerySad.setBackgroundResource(R.drawable.bg_button_outline)
        binding.tvMoodVerySad.setTextColor(resources.getColor(R.color.neutral_level3))
        binding.moodSad.setBackgroundResource(R.drawable.bg_button_outline)
        binding.tvMoodSad.setTextColor(resources.getColor(R.color.neutral_level3))
        binding.moodNeutral.setBackgroundResource(R.drawable.bg_button_outline)
        binding.tvMoodNeutral.setTextColor(resources.getColor(R.color.neutral_level3))
        binding.moodHappy.setBackgroundResource(R.drawable.bg_button_outline)
        binding.tvMoodHappy.setTextColor(resources.getColor(R.color.neutral_level3))
        binding.moodVeryHappy.setBackgroundResource(R.drawable.bg_button_outline)
        binding.tvMoodVeryHappy.setTextColor(resources.getColor(R.color.neutral_level3))
    }

    /**
     * Only request code 1 with RESULT_OK and data carrying a "wantMain" extra forwards the flag;
     * only the presence of that extra is checked, not its value. Any other result, such as backing
     * out of the emotion screen, leaves this screen open with the last choice still highlighted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.extras != null && data.hasExtra("wantMain")) {
            val intent = Intent()
            intent.putExtra("wantMain", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
