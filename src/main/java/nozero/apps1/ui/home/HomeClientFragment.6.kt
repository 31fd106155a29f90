package nozero.apps1.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.OnboardingMeditation
import nozero.apps1.data.model.meditation.MeditationRecent
import nozero.apps1.data.model.mood.Mood
import nozero.apps1.data.model.mood.MoodToday2
import nozero.apps1.databinding.FragmentHomeClientBinding
import nozero.apps1.ui.home.adapter.JournalAdapter
import nozero.apps1.ui.home.adapter.LatihanAdapter
import nozero.apps1.ui.home.adapter.RecentAdapter
import nozero.apps1.ui.home.adapter.RekomAdapter
import nozero.apps1.ui.home.adapter.TimeAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.mood.adapter.CounselingPagerAdapter
import nozero.apps1.utils.DialogClickListener
import nozero.apps1.utils.DialogVoucherClickListener
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class HomeClientFragment : BaseFragment<FragmentHomeClientBinding>(), HomeContract.View,
    View.OnClickListener, RekomAdapter.Onclick, RecentAdapter.Onclick, DialogClickListener,
    DialogVoucherClickListener, TimeAdapter.Onclick, LatihanAdapter.Onclick, JournalAdapter.Onclick,
    CounselingPagerAdapter.OnClick {

    private lateinit var recentList : ArrayList<MeditationRecent.DataRecent>
    private lateinit var recentAdapter : RecentAdapter
    private lateinit var homePresenter: HomePresenter
    private lateinit var scrollListener : RecyclerView.OnScrollListener
    private lateinit var scrollListener2 : RecyclerView.OnScrollListener
    private lateinit var scrollListener3 : RecyclerView.OnScrollListener
    private lateinit var listener: InstallStateUpdatedListener
    private var seriesMeditation : MeditationRecent.DataRecent? = null

    override fun OnClick(rekom: OnboardingMeditation, view: View, source: String) {
        // The event name is the title lowercased with spaces replaced by underscores. The display
        // label keeps the raw title.
        Helper.logFirebaseEvent(requireContext(), "Pilihan Terbaik ${rekom.title}".lowercase(Locale.getDefault()).replace(" ", "_"), "Pilihan Terbaik ${rekom.title}")
        val bundle = Bundle()
        // Both class2 and, when its categoryId is null, kategori must be non-null, or the click
        // throws.
        bundle.putString("meditasiId", "${rekom.class2!!.id}")
        bundle.putString("categoryId", "${if (rekom.class2!!.categoryId != null) {
            rekom.class2!!.categoryId
        } else {
            rekom.class2!!.kategori!!.id
        }}")
        bundle.putString("source", source)
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupRecent(data: List<MeditationRecent.DataRecent>) {
        // The list is cleared before the empty check, so an empty result also wipes old items.
        // However, the adapter is only notified in the non-empty branch.
        recentList.clear()
        if (data.isNotEmpty()){
            binding.shimmerAktivitas.visibility = View.GONE
            recentList.addAll(data)
            recentAdapter.notifyDataSetChanged()
            binding.lnTerakhir.visibility = View.VISIBLE

            // The first multi-session entry is kept as the series meditation
            recentList.forEach {
                // Only the first recent entry with more than one session is taken. Since
                // seriesMeditation is never reset here, a later refresh keeps the earlier pick
                // even if that entry has left the list.
                if (it.meditasiClass.sessionTotal.toInt() > 1 && seriesMeditation == null) {
                    seriesMeditation = it
                }
            }

        }else
        {
            binding.lnTerakhir.visibility = View.GONE
        }

        // The end-of-list scroll listener is attached only when more than two recent items exist.
        // Each call with such data adds a new listener and replaces the scrollListener reference,
        // so the older one can no longer be removed.
        if (recentList.size > 2){
            setRecyclerViewScrollListener()
        }
    }

    override fun OnClick(recent: MeditationRecent.DataRecent, view: View, tipe: String) {
        // Any tipe other than "seri" is reported as the recent-activity source.
        val source = if (tipe == "seri") "meditasi_seri" else "aktivitas_terakhir"
        Helper.logFirebaseEvent(requireContext(), "$source ${recent.meditasiClass.title}".lowercase(Locale.getDefault()).replace(" ", "_"), "$source ${recent.meditasiClass.title}")
        if (tipe == "seri") {
            Helper.sendAmplitude(
                requireContext(), "click_meditasi_seri",
                "title", recent.meditasiClass.title.lowercase(Locale.getDefault()).replace(" ", "_")
            )
        } else {
            Helper.sendAmplitude(
                requireContext(), "click_meditasi_terakhir",
                "title", recent.meditasiClass.title.lowercase(Locale.getDefault()).replace(" ", "_")
            )
        }
        // Sends "0" as the category when the class has no category, so the bundle always carries a
        // value.
        val categoryId = if (recent.meditasiClass.meditasiCategory != null) "${recent.meditasiClass.meditasiCategory!!.id}" else "0"
        val bundle = Bundle()
        bundle.putString("meditasiId", "${recent.meditasiClass.id}")
        bundle.putString("categoryId", categoryId)
        bundle.putString("source", source)
        MainActivity.getInstance().gotoMeditationFragment(bundle)
    }

    private fun setRecyclerViewScrollListener() {
        var isScroll = false
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                // Converts the zero-based last visible position to a count, e.g. position 4 of 5
                // items gives 5, which equals itemCount and marks the end.
                val lastVisibleItem = getLastVisibleItemPosition() + 1
                if (totalItemCount!= null && totalItemCount == lastVisibleItem)
                {
                    Helper.logFirebaseEvent(
                        requireContext(), "end_scroll_aktivasi_terakhir",
                        "End Scroll Aktivasi Terakhir"
                    )
                    if (binding.rvAktivitas != null){
                        // The listener removes itself after the end event, so end-of-scroll is
                        // logged at most once per attached listener.
                        binding.rvAktivitas.removeOnScrollListener(scrollListener)
                    }
                }
                // The begin event fires on the first scroll-state change of this listener,
                // including the same change that reaches the end. The flag lives in the closure,
                // so a newly attached listener logs begin again.
                if (!isScroll){
                    Helper.logFirebaseEvent(
                        requireContext(), "begin_scroll_aktivasi_terakhir",
                        "Begin Scroll Aktivasi Terakhir"
                    )
                    isScroll = true
                }
            }

        }
        binding.rvAktivitas.addOnScrollListener(scrollListener)
    }

    private fun setRecyclerViewScrollListener2() {
        var isScroll = false
        scrollListener2 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exceptions raised while logging or reading positions are swallowed, so scroll
                // handling never crashes the fragment.
                try {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    val lastVisibleItem = getLastVisibleItemPosition2() + 1
                    if (totalItemCount != null && totalItemCount == lastVisibleItem) {
                        Helper.logFirebaseEvent(
                            requireContext(), "end_scroll_pilihan_terbaik",
                            "End Scroll Pilihan Terbaik"
                        )
                        if (binding.recycleRekom != null) {
                            binding.recycleRekom.removeOnScrollListener(scrollListener2)
                        }
                    }
                    if (!isScroll) {
                        Helper.logFirebaseEvent(
                            requireContext(), "begin_scroll_pilihan_terbaik",
                            "Begin Scroll Pilihan Terbaik"
                        )
                        isScroll = true
                    }
                }catch (e: Exception){

                }
            }

        }


        binding.recycleRekom.addOnScrollListener(scrollListener2)
    }

    private fun setRecyclerViewScrollListener4() {
        var isScroll = false
        scrollListener3 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    val lastVisibleItem = getLastVisibleItemPosition3() + 1

                    if (totalItemCount != null && totalItemCount == lastVisibleItem) {
                        // The event name is lowercased with spaces replaced by underscores, e.g.
                        // "End Scroll Meditasi Pagi" becomes "end_scroll_meditasi_pagi".
                        val text = "End Scroll Meditasi ${getStageJam()}"
                        Helper.logFirebaseEvent(
                            requireContext(), text.lowercase(Locale.getDefault())
                                .replace(" ", "_"),
                            text
                        )

                        if (binding.recycleTime != null) {
                            binding.recycleTime.removeOnScrollListener(scrollListener3)
                        }
                    }

                    if (!isScroll) {
                        val text = "Begin Scroll Meditasi ${getStageJam()}"
                        Helper.logFirebaseEvent(
                            requireContext(), text.lowercase(Locale.getDefault())
                                .replace(" ", "_"),
                            text
                        )
                        isScroll = true
                        // Amplitude is sent only alongside the first begin event, not at the end
                        // of the list.
                        Helper.sendAmplitude(requireContext(), "scroll_meditasi_waktu", "waktu", getStageJam())
                    }
                }catch (e: Exception){

                }
            }

        }


        binding.recycleTime.addOnScrollListener(scrollListener3)
    }

    override fun setupMood(mood: MoodToday2) {
        if (mood.data == null){
            binding.shimmerMood.visibility = View.GONE
            binding.llMood.visibility= View.VISIBLE
            binding.layoutMood.visibility= View.VISIBLE
            binding.moodResult.visibility = View.GONE
        }else
        {
            binding.shimmerMood.visibility = View.GONE
            binding.llMood.visibility = View.GONE
            binding.layoutMood.visibility = View.GONE
            binding.moodResult.visibility = View.VISIBLE
            val feeling = mood.data?.feeling
            binding.tvPerasaan.text = feeling
            // Feeling strings must match these five labels exactly, including case and spacing.
            // Any other value leaves the previous drawable in ivMood.
            when (feeling) {
                "Baik" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_happy))
                }

                "Biasa" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_neutral))
                }

                "Buruk" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_sad))
                }

                "Sangat Buruk" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_very_sad))
                }

                "Sangat Baik" -> {
                    binding.ivMood.setImageDrawable(resources.getDrawable(R.drawable.ic_mood_emoji_very_happy))
                }
            }
            val detail = mood.data?.details

            var text = ""

            // Joins mood names with ", " and no trailing separator. Throws if details is null
            // while data is not null.
            for (i in detail!!.indices) {
                text += detail[i].moodName.name
                if (i != detail.size - 1) {
                    text += ", "
                }
            }

            // Caps the emotion summary at 17 characters plus an ellipsis, e.g. "Senang, Sedih,
            // Marah" (20 chars) becomes "Senang, Sedih, Ma...". Shorter text is left as is.
            if (text.length > 17) {
                text = text.substring(0, 17) + "..."
            }
            binding.tvEmosi.text = "Emosi : $text"
            // Both variants of getDataMood and the journal load run only once today's mood exists.
            // With no mood recorded, none of them are requested from here.
            homePresenter.getDataMood(false)
            homePresenter.getDataMood(true)

            homePresenter.getDataJournal()

        }
    }

    override fun setupMoodAll(list: List<Mood>) {
        if (  list.isNotEmpty()){
            // The global mood list is filled only once. Later non-empty lists do not replace it,
            // and empty lists are ignored.
            if (GlobalVar.getInstance().moodList == null){
                GlobalVar.getInstance().moodList = list
            }
        }
    }

}
