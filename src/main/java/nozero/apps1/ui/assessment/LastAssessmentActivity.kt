/*
 * Shows one past assessment result next to the user's profile, both read from the "history" and
 * "user" intent extras. onMain builds a sentence with the result phrase in bold and colour, fills
 * in the profile fields, and splits the session answers into four category lists. Each list is
 * sorted by question position and bound to its own LastAssessmentAdapter. onClick opens and closes
 * the track, GHQ and preference lists. It keeps each list's open state in a boolean flag, which
 * must stay in step with that list's visibility and arrow icon.
 */
package nozero.apps1.ui.assessment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.DataAssessmentResult
import nozero.apps1.data.model.assessment.DetailAssessment
import nozero.apps1.data.model.auth.User
import nozero.apps1.databinding.ActivityAssessmentUserBinding
import nozero.apps1.ui.assessment.adapter.LastAssessmentAdapter
import nozero.apps1.utils.Helper

class LastAssessmentActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAssessmentUserBinding
    /**
     * Set from the "history" extra; every use in onMain goes through !!, so a missing extra throws
     * there.
     */
    private var historyAssessment: DataAssessmentResult? = null
    private lateinit var bioAdapter: LastAssessmentAdapter
    private lateinit var ghqAdapter: LastAssessmentAdapter
    private lateinit var trackAdapter: LastAssessmentAdapter
    private lateinit var preferenceAdapter: LastAssessmentAdapter
    /**
     * onMain replaces each of these with a filtered, sorted copy of the session before the
     * adapters are built, and each adapter keeps the list it was given.
     */
    private var bioList: List<DetailAssessment> = mutableListOf()
    private var trackList: List<DetailAssessment> = mutableListOf()
    private var ghqList: List<DetailAssessment> = mutableListOf()
    private var preferenceList: List<DetailAssessment> = mutableListOf()
    /**
     * All three start false, so the first tap on a header shows its list.
     */
    private var isOpenTrack = false; private var isOpenGhq = false; private var isOpenPreference = false

    public override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityAssessmentUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        historyAssessment = intent.getParcelableExtra("history")
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
        setOnClick()
        binding.tvDate.text = "Dilakukan pada ${Helper.getBuyDate2(historyAssessment!!.createdAt)}"
        Glide.with(applicationContext).load(historyAssessment!!.assessmentResult.imageLink).into(binding.imgResult)

        val resultUser = historyAssessment!!.assessmentResult.result
        val pisahKalimat: String
        val pisahKalimat2: String

        // Picks the phrase by exact result text: "Baik" gives "kondisi baik!", "Cukup Baik" gives
        // "kondisi cukup baik" with no "!", "Biasa" and "Buruk" ask for professional examination
        // or handling, and any other value gets the urgent-handling phrase.
        if (resultUser == "Baik" || resultUser == "Cukup Baik") {
            pisahKalimat = "kondisi ${resultUser.lowercase(Locale.getDefault())}${if (historyAssessment!!.assessmentResult.result == "Baik") "!" else ""}"
            pisahKalimat2 = "Kesehatan Mentalmu dalam \n"
        } else {
            if (resultUser == "Biasa" || resultUser == "Buruk") {
                pisahKalimat = "membutuhkan ${if (resultUser == "Biasa") "pemeriksaan" else "penanganan"} profesional"
                pisahKalimat2 = "Kesehatan Mentalmu \n"
            } else {
                pisahKalimat = "membutuhkan penanganan segera dari profesional"
                pisahKalimat2 = "Kesehatan Mentalmu \n"
            }
        }
        // The span only restyles the result phrase in bold, in the colour from
        // assessmentResult.color, with no underline; its onClick does nothing. Color.parseColor
        // throws IllegalArgumentException on a colour string it cannot read.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = Color.parseColor(historyAssessment!!.assessmentResult.color)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {}
        }
        val resultInformationUser = SpannableString(pisahKalimat2 + pisahKalimat)
        // The span is placed with indexOf. Neither prefix contains the phrase, so the match begins
        // right after the prefix; for example, with the 20-character prefix "Kesehatan Mentalmu
        // \n" the span starts at index 20 and ends at 20 plus the phrase length.
        resultInformationUser.setSpan(
            clickableSpan,
            resultInformationUser.indexOf(pisahKalimat),
            resultInformationUser.indexOf(pisahKalimat) + pisahKalimat.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDesc.text = resultInformationUser

        // Throws if the "user" extra is absent; the profile fields below depend on it.
        val user = intent.getParcelableExtra<User>("user")!!
        binding.tvName.text = user.name
        user.link?.let {
            Glide.with(applicationContext).load(it).into(binding.imgUser)
        }

        user.bornDay?.let {
            val bornDay = Calendar.getInstance()
            // Birth dates must be in yyyy-MM-dd form, or parse throws ParseException.
            bornDay.time = SimpleDateFormat("yyyy-MM-dd").parse(it)
            val now = Calendar.getInstance()
            now.add(Calendar.DATE, 0)
            // Age is the year difference, less one before this year's birthday; e.g. born
            // 2000-12-31, checked in mid-2024, gives 23.
            val beforeBirthday = now.get(Calendar.MONTH) < bornDay.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == bornDay.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < bornDay.get(Calendar.DAY_OF_MONTH))
            // Shows the computed age in years followed by the formatted birth date.
            binding.tvUsia.text = "${(now.get(Calendar.YEAR) - bornDay.get(Calendar.YEAR) - if (beforeBirthday) 1 else 0)} Tahun (${Helper.getFullDateFromDate2(bornDay.time)})"
        }
        user.gender?.let {
            // An empty string means the user chose not to say; any gender value other than "male"
            // or "female" is shown as stored.
            when (it) {
                "male" -> binding.tvGender.text = "Laki-laki"
                "female" -> binding.tvGender.text = "Perempuan"
                "" -> binding.tvGender.text = "Tidak ingin menyebutkan"
                else -> binding.tvGender.text = it
            }
        }
        user.address?.let {
            // Shows the last piece of the ';'-separated address, or the first piece when the last
            // one is empty. For example, "A;B;C" shows "C", while "A;B;" splits to ["A","B",""]
            // and shows "A".
            val addressList = it.split(";")
            if (addressList.last() == "") {
                binding.tvDomisili.text = addressList[0]
            } else {
                binding.tvDomisili.text = addressList.last()
            }
        }
        val tempBio = mutableListOf<DetailAssessment>()
        val tempTrack = mutableListOf<DetailAssessment>()
        val tempGhq = mutableListOf<DetailAssessment>()
        val tempPreference = mutableListOf<DetailAssessment>()
        // The category match is exact, so answers in any other category appear in none of the four
        // lists. sortedBy is stable, so answers with equal positions keep their session order.
        bioList = historyAssessment!!.assessmentsSession
            .filter { it.question.category == "bio" }
            .sortedBy { it.question.position }
        trackList = historyAssessment!!.assessmentsSession
            .filter { it.question.category == "trackrecord" }
            .sortedBy { it.question.position }
        ghqList = historyAssessment!!.assessmentsSession
            .filter { it.question.category == "ghq12" }
            .sortedBy { it.question.position }
        preferenceList = historyAssessment!!.assessmentsSession
            .filter { it.question.category == "preference" }
            .sortedBy { it.question.position }

        // Each category gets its own adapter and RecyclerView; the bio list has no header toggle
        // in onClick.
        bioAdapter = LastAssessmentAdapter(bioList, applicationContext)
        Helper.setRecycleViewVertical(binding.recycleBio, applicationContext)
        binding.recycleBio.adapter = bioAdapter

        trackAdapter = LastAssessmentAdapter(trackList,  applicationContext)
        Helper.setRecycleViewVertical(binding.recycleTrack, applicationContext)
        binding.recycleTrack.adapter = trackAdapter

        ghqAdapter = LastAssessmentAdapter(ghqList,  applicationContext)
        Helper.setRecycleViewVertical(binding.recycleGhq, applicationContext)
        binding.recycleGhq.adapter = ghqAdapter

        preferenceAdapter = LastAssessmentAdapter(preferenceList, applicationContext)
        Helper.setRecycleViewVertical(binding.recyclePreferensi, applicationContext)
        binding.recyclePreferensi.adapter = preferenceAdapter

    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.lnTrack.setOnClickListener(this)
        binding.lnGhq.setOnClickListener(this)
        binding.lnPreference.setOnClickListener(this)
    }

    /**
     * Dispatches on the view id; ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.ln_track -> {
                // Opening shows the list with the ic_down arrow. Closing sets it to GONE, so it
                // takes no space, and restores ic_after.
                if (!isOpenTrack) {
                    isOpenTrack = true
                    binding.recycleTrack.visibility = View.VISIBLE
                    binding.imgTrack.setImageResource(R.drawable.ic_down)
                } else {
                    isOpenTrack = false
                    binding.recycleTrack.visibility = View.GONE
                    binding.imgTrack.setImageResource(R.drawable.ic_after)
                }
            }

            // Same toggle as the track section, for the GHQ list and its arrow.
            R.id.ln_ghq -> {
                if (!isOpenGhq) {
                    isOpenGhq = true
                    binding.recycleGhq.visibility = View.VISIBLE
                    binding.imgGhq.setImageResource(R.drawable.ic_down)
                } else {
                    isOpenGhq = false
                    binding.recycleGhq.visibility = View.GONE
                    binding.imgGhq.setImageResource(R.drawable.ic_after)
                }
            }

            // Same toggle again, for the preference list and its arrow.
            R.id.ln_preference -> {
                if (!isOpenPreference) {
                    isOpenPreference = true
                    binding.recyclePreferensi.visibility = View.VISIBLE
                    binding.imgPreferensi.setImageResource(R.drawable.ic_down)
                } else {
                    isOpenPreference = false
                    binding.recyclePreferensi.visibility = View.GONE
                    binding.imgPreferensi.setImageResource(R.drawable.ic_after)
                }
            }
        }
    }
}
