/*
 * Shows the mood factors for one month and year, split over five feeling levels, in a ViewPager2,
 * and can share one level as an image. onMain reads the month, year, per-feeling counts and
 * starting slide from the intent, then asks the presenter once for each label in emoName. Each
 * answer comes back through setupData, which stores it in the matching faktorList. After the fifth
 * callback, setupData builds the pager. Page changes reload the one shared adapter with the
 * selected level's list and total. The share button fills the hidden card_mood, captures it as a
 * PNG in the public Pictures folder and sends it through an ACTION_SEND intent with a FileProvider
 * URI.
 */
package nozero.apps1.ui.mood

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.mood.MoodFrekuensi
import nozero.apps1.data.model.mood.MoodInsight
import nozero.apps1.databinding.ActivityMoodFactorBinding
import nozero.apps1.ui.mood.adapter.InsightPagerAdapter
import nozero.apps1.ui.mood.adapter.MoodFactorAdapter
import nozero.apps1.utils.Helper

class MoodFactorActivity : BaseActivity(), View.OnClickListener, MoodFaktorContract.View{
    private lateinit var faktorPresenter: MoodFaktorPresenter
    private lateinit var binding: ActivityMoodFactorBinding
    /**
     * Index into emoName (0 to 4). It starts from the "slide" extra and is updated on every page
     * selection, so sharing uses the page on screen.
     */
    private var selectedSlide:Int =0
    private var monthString: Array<out String>? = null
    private var selectedMonth: String? = null
    private var selectedYear: String? = null
    private val recyclerPagerAdapter by lazy {
        InsightPagerAdapter(this@MoodFactorActivity)
    }
    /**
     * Counts setupData callbacks, and the pager is built when the count reaches 5. It is never
     * reset, so later callbacks only increment it.
     */
    var temp: Int = 0
    /**
     * Ordered like emoName, because shareFaktor picks the emoji by emoName.indexOf(feeling).
     */
    private val imageEmoticon = arrayOf(
        R.drawable.ic_mood_emoji_very_sad,
        R.drawable.ic_mood_emoji_sad,
        R.drawable.ic_mood_emoji_neutral,
        R.drawable.ic_mood_emoji_happy,
        R.drawable.ic_mood_emoji_very_happy
    )
    /**
     * faktorList1 to faktorList5 hold the factors for emoName[0] to emoName[4]. A list stays empty
     * if the presenter returned no data for that feeling.
     */
    private var faktorList1 : ArrayList<MoodFrekuensi.DataResult> = ArrayList()
    private var faktorList2 : ArrayList<MoodFrekuensi.DataResult> = ArrayList()
    private var faktorList3 : ArrayList<MoodFrekuensi.DataResult> = ArrayList()
    private var faktorList4 : ArrayList<MoodFrekuensi.DataResult> = ArrayList()
    private var faktorList5 : ArrayList<MoodFrekuensi.DataResult> = ArrayList()
    /**
     * Per-feeling totals from the intent. They are looked up by matching CountMood.feeling against
     * emoName, so the labels must match exactly.
     */
    private var count: List<MoodInsight.CountMood>? = null
    /**
     * These labels are sent to the presenter, matched in setupData and the count lookups, and
     * their order sets the slide index.
     */
    private val emoName = arrayOf("Sangat Buruk", "Buruk", "Biasa", "Baik", "Sangat Baik")

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMoodFactorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.primary_main)
        setOnClick()
        monthString = resources.getStringArray(R.array.array_bulan)
        // The extras are asserted non-null. "month" is 1-based: "3" reads monthString[2].
        selectedMonth = intent.extras!!.getString("month")
        selectedYear = intent.extras!!.getString("year")
        count = intent.extras!!.getParcelableArrayList("count")
        selectedSlide = intent.extras!!.getInt("slide")
        binding.tvRange.text = "${monthString!![selectedMonth!!.toInt() -1]} $selectedYear"
        faktorPresenter = MoodFaktorPresenter(applicationContext, this,this)
        // Sends five requests, and the results arrive asynchronously through setupData.
        for(item in emoName){
            faktorPresenter.getStatistika(selectedMonth!!, selectedYear!!, item)
        }
        binding.imgBg.setBackgroundColor(resources.getColor(R.color.primary_main))
        setStatusBarColor(R.color.primary_main)

    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            R.id.btn_share -> {
                Helper.sendAmplitude(applicationContext, "share_insight_mood", "mood", 
                    emoName[selectedSlide].lowercase(Locale.getDefault()).replace(" ", "_")
                )
                var totalFrekuensi = "0"
                // If several entries match, the last one wins; if none match, the total stays "0".
                for(item in count!!){
                    if(item.feeling == emoName[selectedSlide]){
                        totalFrekuensi = item.totalFeeling
                    }
                }
                val arrFaktor: ArrayList<MoodFrekuensi.DataResult> = when(selectedSlide){
                    0 -> faktorList1
                    1 -> faktorList2
                    2 -> faktorList3
                    3 -> faktorList4
                    else -> faktorList5
                }
                shareFaktor(emoName[selectedSlide], totalFrekuensi, arrFaktor)
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) showDialog() else hideDialog()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupData(data: List<MoodFrekuensi.DataResult>, feeling: String) {
        // An empty result leaves the list unchanged but still counts toward temp.
        if(data.isNotEmpty()){
            if(feeling == emoName[0]  ) faktorList1 = ArrayList(data)
            if(feeling == emoName[1]) faktorList2 = ArrayList(data)
            if(feeling == emoName[2]) faktorList3 = ArrayList(data)
            if(feeling == emoName[3]) faktorList4 = ArrayList(data)
            if(feeling == emoName[4]) faktorList5 = ArrayList(data)
        }
        // The pager is set up only once all five feelings have reported, so every list is filled
        // before the first page is shown.
        temp++
        if(temp == 5){
            binding.pagerContainer.setSimpleSlider(0f, 0.5f, 0.76f)
            setViewPager()
            initViewPager(selectedSlide)
            // For slide 0, the pager moves to page 1 and back to 0 after 50 ms. This gives a
            // selection of page 0 that reaches the callback registered just above.
            if(selectedSlide == 0){
                binding.viewPager.setCurrentItem(1, true)
                Handler().postDelayed({
                    binding.viewPager.setCurrentItem(0, true)
                }, 50)
            }else{
                binding.viewPager.setCurrentItem(selectedSlide, true)
            }


            binding.viewPager.adapter!!.notifyDataSetChanged()

        }
    }

    /**
     * Loads the adapter with the list and total for position before attaching it, then moves to
     * selectedSlide with the same page-1 hop for slide 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initViewPager(position: Int) {
        var totalFrekuensi = "0"
        for(item in count!!){
            if(item.feeling == emoName[position]){
                totalFrekuensi = item.totalFeeling
            }
        }
        val arrFaktor: ArrayList<MoodFrekuensi.DataResult> = when(position){
            0 -> faktorList1
            1 -> faktorList2
            2 -> faktorList3
            3 -> faktorList4
            else -> faktorList5
        }
        recyclerPagerAdapter.setData(arrFaktor, totalFrekuensi, emoName[position], false)
        binding.viewPager.adapter = recyclerPagerAdapter
        // Keeps all five pages alive, so off-screen pages are not recreated while swiping.
        binding.viewPager.offscreenPageLimit = 5
        if(selectedSlide == 0){
            binding.viewPager.setCurrentItem(1, true)
            Handler().postDelayed({
                binding.viewPager.setCurrentItem(0, true)
            }, 50)
        }else{
            binding.viewPager.setCurrentItem(selectedSlide, true)
        }

        binding.viewPager.adapter!!.notifyDataSetChanged()
    }

    /**
     * Only one adapter serves every page, so each selection replaces its data with the selected
     * feeling and refreshes all pages. Both notify calls reach recyclerPagerAdapter, since it is
     * the pager's adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun swipeViewPager(position: Int) {
        var totalFrekuensi = "0"
        for(item in count!!){
            if(item.feeling == emoName[position]){
                totalFrekuensi = item.totalFeeling
            }
        }
        val arrFaktor: ArrayList<MoodFrekuensi.DataResult> = when(position){
            0 -> faktorList1
            1 -> faktorList2
            2 -> faktorList3
            3 -> faktorList4
            else -> faktorList5
        }
        recyclerPagerAdapter.setData(arrFaktor, totalFrekuensi, emoName[position],false)
        recyclerPagerAdapter.notifyDataSetChanged()
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    private fun setViewPager() {
        // Registered once, from setupData after the fifth callback.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Helper.sendAmplitude(applicationContext, "swipe_insight_mood")
                if (Helper.isLog) Log.e("tag", "========= noted: faktor faktor "+faktorList1+"===="+faktorList2+"===="+faktorList3+"===="+faktorList4+"===="+faktorList5)
                Helper.sendAmplitude(applicationContext, "swipe_insight_mood")
                swipeViewPager(position)
                // Set after swipeViewPager, so the share button uses the page now shown.
                selectedSlide = position
                super.onPageSelected(position)
            }
        })
    }

    /**
     * The light-status-bar flag is toggled off only when it is the only flag set, because the
     * check uses equality rather than a bit test. Below API 23 nothing changes, and exceptions are
     * ignored.
     */
    private fun setStatusBarColor(resId: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var flags = window.decorView.systemUiVisibility
                if (flags == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    flags = flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                window.decorView.systemUiVisibility = flags
                window.statusBarColor = resources.getColor(resId)
            }
        } catch (e: Exception) { }

    }


    /**
     * Fills the hidden card_mood with the user name, emoji, feeling, frequency and a factor list.
     * It then waits 500 ms before capturing, which gives the card and its RecyclerView time to lay
     * out.
     */
    fun shareFaktor(feeling: String, frekuensi: String, arrShare: ArrayList<MoodFrekuensi.DataResult>) {
        val index = emoName.indexOf(feeling)
        binding.cardMood.visibility = View.VISIBLE
        binding.tvNama.text = Helper.getDecrypt("user")
        binding.imgMood2.setImageDrawable(resources.getDrawable(imageEmoticon[index]))
            .also { binding.tvMood2.text = feeling }
            .also {
                binding.tvMood2.setTextColor(
                    resources.getColor(
                        R.color.primary_main
                    )
                )
            }
        binding.tvFrekuensi2.text = "Frekuensi : $frekuensi"
        binding.tvFrekuensi2.setTextColor(resources.getColor(R.color.primary_main))
        val adapterF = MoodFactorAdapter(arrShare, feeling, true)
        val rvFaktor2: RecyclerView = binding.rvFaktor2
        Helper.setRecycleViewVertical(rvFaktor2, applicationContext)
        binding.rvFaktor2.adapter = adapterF
        Handler().postDelayed({
            shareImageUri()
        }, 500)
    }

    private fun shareImageUri() {
        // Replaces the VM policy with one built from an empty builder, so no VM checks stay active
        // for the rest of the process.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        val cv: CardView = findViewById(R.id.card_mood)
        cv.isDrawingCacheEnabled = true
        cv.buildDrawingCache()
        val bitmap = cv.drawingCache
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val dir = File(path)
        dir.mkdirs()
        // The name comes from Helper.getDateSave. If a file with that name already exists, it is
        // not rewritten and the existing file is shared.
        val fileName = "IMG_RILIV_${Helper.getDateSave(Date())}.png"
        val destination = File(dir, fileName)
        if (!destination.exists()) {
            try {
                val out = FileOutputStream(destination)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                return
            }
        }

        try {
            val share = Intent(Intent.ACTION_SEND)
            // The authority packageName + ".provider" must match a FileProvider declared for the
            // app. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the URI.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".provider", destination))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.type = "image/*"
            startActivity(share)
            // The card is hidden only after startActivity returns, so a failure leaves it visible.
            binding.cardMood.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
            Helper.showToast(applicationContext, "File tidak ditemukan")
        }
    }

}
