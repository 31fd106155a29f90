/*
 * Shows a three-page introduction to the mood tracker, with back and forward buttons paging
 * through an image, a title, an HTML description and a page indicator. The same selectedIndex
 * picks an entry from all five arrays, so they must keep the same length and order. setTopik runs
 * once when the screen is created and again after each button press. Each time it restyles the
 * buttons and then fills the views for the current page. The stored is_member flag decides which
 * text variant is shown.
 */
package nozero.apps1.ui.mood

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.pixplicity.easyprefs.library.Prefs
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityMoodInfoBinding

class MoodInfoActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMoodInfoBinding
    /**
     * Current page, pulled back into the range 0 to 2 by the clamp in setTopik.
     */
    private var selectedIndex: Int = 0;

    private val imageMood = intArrayOf(
        R.drawable.ic_about_mood_tracker_1,
        R.drawable.ic_about_mood_tracker_2,
        R.drawable.ic_about_mood_tracker_3,
    )

    private val imageMoodIndicator = intArrayOf(
        R.drawable.ic_indicator_info_mood_1,
        R.drawable.ic_indicator_info_mood_2,
        R.drawable.ic_indicator_info_mood_3,
    )

    /**
     * Titles and descriptions come in two sets: the Client arrays are used when is_member is true,
     * the Psychologist ones otherwise.
     */
    private val judulMoodPsychologist = arrayOf(
        "Kenali Diri dengan 3 Langkah Ini!",
        "Rekomendasi Meditasi Setiap Hari",
        "Coba Mood Tracker Sekarang!",
    )

    private val judulMoodClient = arrayOf(
        "Kenali Dirimu dengan 3 Langkah Ini!",
        "Rekomendasi Meditasi Setiap Hari",
        "Coba Mood Tracker Sekarang!",
    )

    /**
     * The descriptions contain HTML tags such as <i> and <br>, so they are rendered through
     * Html.fromHtml rather than set as plain text.
     */
    private val descMoodPsychologist = arrayOf(
        "Ikuti 3 langkah sederhana ini untuk menggunakan <i>Mood Tracker</i>:<br><br>" +
                "1. Pilih <i>mood</i> yang menggambarkan kondisi Anda<br>" +
                "2. Pilih emosi yang sedang Anda rasakan<br>" +
                "3. Pilih faktor penyebab dari emosi Anda",
        "Setelah melakukan proses <i>check-in</i> tersebut, Anda akan mendapatkan rekomendasi " +
                "meditasi sesuai dengan kondisi Anda pada hari itu.",
        "<i>Mood Tracker</i> dari Calmora akan membantu Anda untuk mengenali setiap perasaan yang " +
                "sering Anda rasakan dalam tampilan grafik setiap bulannya.<br><br>" +
                "Dengan mengetahui perasaan Anda secara berkala, Anda dapat lebih memahami " +
                "dan berdamai dengan diri sendiri. Coba <i>Mood Tracker</i> sekarang!",
    )

    private val descMoodClient = arrayOf(
        "Ikuti 3 langkah sederhana ini untuk menggunakan <i>Mood Tracker</i>:<br><br>" +
                "1. Pilih <i>mood</i> yang menggambarkan kondisimu<br>" +
                "2. Pilih emosi yang sedang kamu rasakan<br>" +
                "3. Pilih faktor penyebab dari emosi kamu",
        "Setelah melakukan proses <i>check-in</i> tersebut, kamu akan mendapatkan rekomendasi " +
                "meditasi sesuai dengan kondisimu pada hari itu.",
        "<i>Mood Tracker</i> dari Calmora akan membantumu untuk mengenali setiap perasaan yang " +
                "sering kamu rasakan dalam tampilan grafik setiap bulannya.<br><br>" +
                "Dengan mengetahui perasaanmu secara berkala, kamu dapat lebih memahami " +
                "dan berdamai dengan dirimu sendiri. Coba <i>Mood Tracker</i> sekarang, yuk!",
    )

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMoodInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTopik()
        setOnClick()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnBefore.setOnClickListener(this)
        binding.btnAfter.setOnClickListener(this)
    }

    /**
     * The index changes here without bounds checks; setTopik is what pulls it back into range.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_before -> {
                selectedIndex--
                setTopik()
            }
            R.id.btn_after -> {
                selectedIndex++
                setTopik()
            }
        }
    }

    private fun setTopik() {
        // Styling uses the raw index, before the clamp. Pressing back on page 0 gives -1, which
        // matches no branch, so the buttons keep the page 0 look and the clamp then restores 0.
        // Pressing forward on page 2 gives 3 in the same way.
        when (selectedIndex) {
            1 -> {
                binding.btnBefore.background = ContextCompat.getDrawable(this, R.drawable.bg_button_secondary_outline)
                binding.ivBefore.setColorFilter(ContextCompat.getColor(this, R.color.secondary_main))
                binding.btnAfter.background = ContextCompat.getDrawable(this, R.drawable.bg_button_secondary)
                binding.ivAfter.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            }
            2 -> {
                binding.btnBefore.background = ContextCompat.getDrawable(this, R.drawable.bg_button_secondary)
                binding.ivBefore.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
                binding.btnAfter.background = ContextCompat.getDrawable(this, R.drawable.bg_button_disable)
                binding.ivAfter.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            }
            0 -> {
                // On the first page the back button gets the disabled background while forward
                // stays active; the branch for page 2 mirrors this.
                binding.btnBefore.background = ContextCompat.getDrawable(this, R.drawable.bg_button_disable)
                binding.ivBefore.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
                binding.btnAfter.background = ContextCompat.getDrawable(this, R.drawable.bg_button_secondary)
                binding.ivAfter.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
            }
        }

        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        // The upper bound comes from imageMood.size, so adding a page means extending every
        // parallel array as well.
        if (selectedIndex > imageMood.size - 1) {
            selectedIndex = imageMood.size - 1
        }

        binding.imgTopik.setImageResource(imageMood[selectedIndex])
        binding.tvTitle.text = if (Prefs.getBoolean("is_member", false)) judulMoodClient[selectedIndex] else judulMoodPsychologist[selectedIndex]
        // From API 24 fromHtml takes a flags argument; older releases only have the
        // single-argument form.
        binding.tvDesc.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(if (Prefs.getBoolean("is_member", false)) descMoodClient[selectedIndex] else descMoodPsychologist[selectedIndex], Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(if (Prefs.getBoolean("is_member", false)) descMoodClient[selectedIndex] else descMoodPsychologist[selectedIndex])
        }

        // The indicator image is chosen by the same index, so it marks which of the three pages is
        // current.
        binding.indicatorInfoMood.setImageDrawable(resources.getDrawable(imageMoodIndicator[selectedIndex]))
    }

}
