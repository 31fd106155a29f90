/*
 * Closes out a finished meditation session, logs completion analytics, and builds a results screen
 * from the launching intent's extras. onMain reads the extras and logs the events, then calls the
 * presenter's claim. The presenter's view callbacks run in order: getBadge fills the share slides
 * with badges, setupQuote adds one quote slide and builds the pager, and setStatistic fills the
 * streak figures. Tapping a slide or the share row shows a hidden share card, and after a short
 * delay shareImageUri saves that card as an image and sends it. Results from child screens are
 * relayed back to the caller as "want…" flags.
 */
package nozero.apps1.ui.meditation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.finishmeditation.BadgeClaim
import nozero.apps1.data.model.finishmeditation.DataItem
import nozero.apps1.data.model.finishmeditation.ImageSlider
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.databinding.ActivityMeditationFinishBinding
import nozero.apps1.ui.meditation.adapter.ImageSliderAdapter2
import nozero.apps1.ui.profil.LuckyInfoActivity
import nozero.apps1.ui.profil.LuckySpinActivity
import nozero.apps1.ui.review.ReviewMeditationActivity
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view, as the click listener for its own buttons, and as the callback for
 * the buttons on the pager's slides.
 */
class FinishMeditationActivity : BaseActivity(), FinishMeditationContract.View, View.OnClickListener, ImageSliderAdapter2.OnClickButton {

    private lateinit var binding: ActivityMeditationFinishBinding
    private lateinit var category: String
    /**
     * Zero-based session position; event names and labels show it plus one.
     */
    private var sesiIndex: Int = 0
    private lateinit var finishMeditationPresenter: FinishMeditationPresenter
    private var sesiList: ArrayList<MeditationSession>? = null
    private var categoryId: Int = 0
    private var meditationId: Int = 0
    private var meditationName: String? = null
    private var categoryColor: String? = null
    private var categoryCover: String? = null
    private var duration: Int = 0
    private var sourceFrom: String? = null
    /**
     * Slide order: one entry per badge first, then at most one quote entry last. OnClickButton
     * relies on this order.
     */
    private lateinit var shareSliderList : ArrayList<ImageSlider>
    private lateinit var shareSliderAdapter : ImageSliderAdapter2
    /**
     * Next page for the Update runnable to show; it wraps to 0 once it reaches the slide count.
     */
    private var currentPage = 0
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private val handler = Handler()
    private var Update: Runnable? = null


    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityMeditationFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClick()

        finishMeditationPresenter = FinishMeditationPresenter(applicationContext, this, this)
        // "kategori" and "data" are force-unwrapped, so the activity throws at startup if either
        // extra is missing; the other extras fall back to the Bundle defaults.
        intent.extras?.let {
            category = it.getString("kategori")!!
            sesiIndex = it.getInt("index")
            sesiList = it["data"]!! as ArrayList<MeditationSession>
            categoryId = it.getInt("id_kategori")
            meditationId = it.getInt("id_meditasi")
            meditationName = it.getString("name_meditasi")
            categoryColor = it.getString("color_kategori")
            categoryCover = it.getString("cover_kategori")
            duration = it.getInt("duration")
            sourceFrom = it.getString("source")
        }

        // Completion events are logged only when a meditation name was passed.
        meditationName?.let { name ->
            val event = "Done $name"
            // Event keys are lower-cased with spaces turned into underscores, e.g. "Done Morning
            // Calm" becomes "done_morning_calm".
            Helper.logFirebaseEvent(applicationContext, event.lowercase(Locale.getDefault()).replace(" ", "_"), event)

            // With sesiIndex 2 this yields "Done Morning Calm Sesi 3", and its key is
            // "done_morning_calm_sesi_3".
            val eventSesi = "Done $name Sesi ${sesiIndex.plus(1)}"
            Helper.logFirebaseEvent(applicationContext, eventSesi.lowercase(Locale.getDefault()).replace(" ", "_"), eventSesi)

            val sesiType = "${name} Sesi ${sesiIndex.plus(1)}"

            val eventAmplitude = JSONObject()
            // content_type and product_type are copied only when the intent carries them; a
            // JSONException drops any remaining properties, but the event is still sent.
            try {
                eventAmplitude.put("sesi_type", sesiType.lowercase(Locale.getDefault()).replace(" ", "_"))
                eventAmplitude.put("source", sourceFrom)
                intent.extras?.let {
                    if (it.containsKey("content_type"))
                        eventAmplitude.put(
                            "content_type",
                            it.getString("content_type")
                        )
                    if (it.containsKey("product_type"))
                        eventAmplitude.put(
                            "product_type",
                            it.getString("product_type")
                        )
                }

            } catch (ignore: JSONException) {
            }
            Amplitude.getInstance()
                .logEvent("done_meditasi", eventAmplitude)

            // The same properties are sent a second time as a Bundle under the same
            // "done_meditasi" name, through Helper.logFirebaseEvent.
            val bundle = Bundle()
            bundle.putString("sesi_type", sesiType.lowercase(Locale.getDefault()).replace(" ", "_"))
            bundle.putString("source", sourceFrom)
            intent.extras?.let {
                if (it.containsKey("content_type"))
                    bundle.putString(
                        "content_type",
                        it.getString("content_type")
                    )
                if (it.containsKey("product_type"))
                    bundle.putString(
                        "product_type",
                        it.getString("product_type")
                    )
            }
            Helper.logFirebaseEvent(
                applicationContext,
                "done_meditasi",
                bundle
            )
            if (Helper.isLog())
                Log.e(
                    "tag",
                    "========== noted: done_meditasi send source $sourceFrom=======${
                        sesiType.lowercase(
                            Locale.getDefault()
                        ).replace(" ", "_")
                    }======$bundle"
                )

        }

        // Set here so the lateinit list exists before any presenter callback; getBadge then
        // replaces it with a fresh list.
        shareSliderList = ArrayList()
        // Starts the callback chain getBadge, then setupQuote, then setStatistic.
        finishMeditationPresenter.claim()
        // Color.parseColor throws on a null or malformed string, so "color_kategori" must hold a
        // valid color.
        binding.coverFinish.setBackgroundColor(Color.parseColor(categoryColor))
        Glide.with(applicationContext).load(categoryCover)
            .into(binding.coverFinish)

        binding.tvNamaStreak.text = Helper.getDecrypt("user")
        binding.tvNamaQuote.text = Helper.getDecrypt("user")
        binding.tvNamaBadge.text = Helper.getDecrypt("user")

        // All three share card backgrounds get the same category tint and cropped cover.
        setBgShare(binding.bgShare)
        setBgShare(binding.bgShare2)
        setBgShare(binding.bgShare3)

        // When offline, the generic finish text is replaced and the review button becomes a plain
        // close, as onClick shows.
        if (!Helper.isNetworkAvailable(applicationContext)) {
            binding.imgFinish.setImageDrawable(resources.getDrawable(R.drawable.ic_error))
            binding.tvDesc.text =
                "Statistik Meditasi akan otomatis terupdate \nsetelah internet kembali tersambung"
            binding.btnReviewMeditation.text = "Oke"
        }

    }

    /**
     * Tints the view's background drawable with the category color and then loads the category
     * cover as a bitmap, keeping only its top strip as the image.
     */
    fun setBgShare(imageView: ImageView) {
        imageView.background.setColorFilter(
            Color.parseColor(categoryColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // DiskCacheStrategy.NONE keeps this bitmap out of Glide's disk cache; the crop is done on
        // the decoded bitmap in the target.
        Glide.with(applicationContext).asBitmap().load(categoryCover)
            .apply(RequestOptions().diskCacheStrategy( DiskCacheStrategy.NONE))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Crop height: the bitmap's width, capped at margin_except
                    var y = resource.width
                    // Example: a 1080x1920 cover with margin_except at 600px gives a crop of
                    // 1080x600 taken from the top-left.
                    val maxLenght =
                        resources.getDimension(R.dimen.margin_except).toInt()
                    if (y > maxLenght) y = maxLenght
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "========= noted: bitmap length ${resource.width}=======${resource.height}=======${imageView.width}=======${
                            imageView.height
                        }=====$maxLenght"
                    )

                    try {
                        // An OutOfMemoryError while copying the strip is caught, which leaves the
                        // view without an image.
                        val newImage =
                            Bitmap.createBitmap(resource, 0, 0, resource.width, y)
                        imageView.setImageBitmap(newImage)
                    } catch (e: OutOfMemoryError) {
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun setClick() {
        binding.btnClose.setOnClickListener(this)
        binding.btnReviewMeditation.setOnClickListener(this)
        binding.btnSelesai.setOnClickListener(this)
        binding.btnReview.setOnClickListener(this)
        binding.lnShare.setOnClickListener(this)
        binding.btnLucky.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
    }

    /**
     * Close, Selesai and back all return the same result that onBackPressed builds.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> onBackPressed()
            R.id.btn_selesai -> onBackPressed()
            R.id.btn_review_meditation -> {
                // While offline this button has been relabelled in onMain, so it closes the screen
                // and does not open the review.
                if (!Helper.isNetworkAvailable(applicationContext)) onBackPressed()
                else {
                    forwardReview()
                }
            }
            R.id.btn_review -> forwardReview()
            R.id.ln_share -> {
                // The card must be visible before capture, and the 500 ms delay gives it time to
                // lay out before shareImageUri reads its drawing cache.
                binding.shareStreak.visibility = View.VISIBLE
                val handler = Handler()
                handler.postDelayed({ shareImageUri("streak")}, 500)
            }
            R.id.btn_lucky -> {
                Helper.sendAmplitude(applicationContext, "click_lucky_spin", "source", "meditasi")
                // Every child screen uses request code 1, so onActivityResult handles their
                // results in the same way.
                startActivityForResult(
                    Intent(this, LuckySpinActivity::class.java),
                    1
                )
            }
            R.id.btn_info -> startActivityForResult(
                Intent(this, LuckyInfoActivity::class.java),
                1
            )
        }
    }

    override fun showProgressBar(state: Boolean) {
        if (state) showDialog() else hideDialog()
    }

    /**
     * Rebuilds the slides from the claimed badges: image, name and description. The quote comes
     * from the GlobalVar cache when present, and otherwise the presenter fetches it and calls
     * setupQuote. The statistics request always follows.
     */
    override fun getBadge(requirement: ArrayList<BadgeClaim.Badge>) {
        shareSliderList = ArrayList()
        requirement.forEach {
            shareSliderList.add(ImageSlider(it.imageActiveLinkS3, it.name, it.description))
        }

        if (GlobalVar.getInstance().quoteData==null){
            finishMeditationPresenter.getDataQuote()
        }else{
            setupQuote(GlobalVar.getInstance().quoteData as java.util.ArrayList<DataItem>)
        }
        finishMeditationPresenter.getStatistic()
    }

    /**
     * Fills the GlobalVar quote cache only when it is empty, so later screens reuse the first list
     * they received.
     */
    override fun setupQuote(list: ArrayList<DataItem>) {
        if (GlobalVar.getInstance().quoteData==null){
            GlobalVar.getInstance().quoteData = list
        }
        // Prints a random index for logging only; it plays no part in choosing the quote.
        if (list.isNotEmpty()) println("tes quote random" + (0..list.size-1).random())
        var index = 0
        // Picks a random index among the active quotes; with no active item, or an empty list,
        // no quote card is added.
        val activeIndices = list.indices.filter { list[it]?.statusActive == true }
        if (activeIndices.isNotEmpty()) {
            index = activeIndices.random()
            // A quote slide has an empty image and an empty name, with the content wrapped in
            // double quotes. OnClickButton tells it apart from badges by the empty name.
            shareSliderList.add(ImageSlider("", "", "\"${list[index]?.content}\"" ))
        }
        setupSlider()
    }

    private fun setupSlider(){
        // A new adapter is built on each call, over the current shareSliderList.
        shareSliderAdapter = ImageSliderAdapter2(applicationContext, shareSliderList, this)
        binding.pagerShare.adapter = shareSliderAdapter

        binding.indicatorShare.setViewPager(binding.pagerShare)
        // On each run it advances the pager one page, with animation. Example with 3 slides: pages
        // 0, 1 and 2 are shown, then currentPage reaches 3 and resets to 0. With no slides, 0 >=
        // 0, so all pending handler callbacks are removed.
        Update = Runnable {
            if (currentPage == shareSliderList.size) currentPage = 0
            if (currentPage >= shareSliderList.size) {
                handler.removeCallbacksAndMessages(null)
            } else {
                try { binding.pagerShare.setCurrentItem(currentPage++, true) }
                catch (e: Exception) {if (Helper.isLog()) Log.d("errorMsg", e.message.toString()) }
            }
        }
    }

    /**
     * getInt throws JSONException if "day", "session", "minute" or "luckyPoint" is missing.
     */
    override fun setStatistic(data: JSONObject) {
        binding.tvStreakHarian.text = "${data.getInt("day")}"
        binding.tvTotal.text = "${data.getInt("day")} Streak Harian"
        binding.tvStreakSesi.text = "${data.getInt("session")}"
        binding.tvStreakMenit.text = "${data.getInt("minute")}"

        // The streak layout replaces the default one only once statistics arrive.
        binding.defaultLayout.visibility = View.GONE
        binding.layoutStreak.visibility = View.VISIBLE

        // The lucky spin button shows only when luckyPoint is exactly 3.
        if (data.getInt("luckyPoint") == 3) binding.btnLucky.visibility = View.VISIBLE
        else binding.btnLucky.visibility = View.GONE
    }

    /**
     * Source "journey" returns wantJourney; any other source, including null, returns
     * wantMeditasi. Either way the activity finishes with RESULT_OK.
     */
    override fun onBackPressed() {
        if (sourceFrom!=null){
            if (sourceFrom=="journey"){
                val intent = Intent()
                intent.putExtra("wantJourney", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }else{
                val intent = Intent()
                intent.putExtra("wantMeditasi", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }else{
            val intent = Intent()
            intent.putExtra("wantMeditasi", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Passes the session details on to the review screen, with "meditasi" set to true.
     */
    private fun forwardReview() {
        val intent = Intent(applicationContext, ReviewMeditationActivity::class.java)
        intent.putExtra("kategori", category)
        intent.putExtra("index", sesiIndex)
        intent.putExtra("id_meditasi", meditationId)
        intent.putExtra("name_meditasi", meditationName)
        intent.putExtra("cover_kategori", categoryCover)
        intent.putExtra("source", sourceFrom)
        intent.putExtra("meditasi", true)
        startActivityForResult(intent, 1)
    }

    override fun OnClickButton(v: View, position: Int) {
        // The last slide is the quote added by setupQuote, when one was added (it has no badge
        // name); every other position is a badge from getBadge.
        if (position == shareSliderList.size-1 && shareSliderList[position].badgeName == ""){
            // A quote is shared using only its text on the quote card.
            binding.tvShareQuote.text =shareSliderList[position].badgeDescription
            binding.shareQuotes.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({ shareImageUri("quotes")}, 500)
        }else{
            // A badge is shared with its name and description, and its image is loaded into the
            // card with Glide.
            binding.tvShareDesc.text = shareSliderList[position].badgeDescription
            binding.tvShareBadge.text = shareSliderList[position].badgeName
            Glide.with(applicationContext).load(shareSliderList[position].imageString).into(binding.imgShare)

            binding.shareMeditation.visibility = View.VISIBLE
            val handler = Handler()
            handler.postDelayed({ shareImageUri("badge")}, 500)
        }

    }

    /**
     * Takes a capture of the share card named by type ("streak", "badge" or anything else for the
     * quote card). It writes the capture as a PNG to the public Pictures folder and sends it
     * through ACTION_SEND using a FileProvider Uri.
     */
    private fun shareImageUri(type: String) {

        try {
            Helper.sendAmplitude(applicationContext, "share_statistik", "content", type)

            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())

            val view = if (type == "streak") findViewById<LinearLayout>(R.id.share_streak)
            else if (type == "badge") findViewById<LinearLayout>(R.id.share_meditation)
            else findViewById<LinearLayout>(R.id.share_quotes)

            // The card is drawn through its drawing cache; the bitmap reflects whatever has been
            // laid out when this runs.
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            val image = view.drawingCache
            val bytes = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString()
            val file = File(path)
            file.mkdirs()
            // The name is IMG_ plus a number from 0 to 9999. If a file with that name already
            // exists, nothing is written and that existing file is shared.
            val name = "IMG_" + java.util.Random().nextInt(10000) + ".png"
            val imgFile = File(file, name)
            if (Helper.isLog()) Log.e("tag", "======= noted: file name ${imgFile.absolutePath}")
            if (!imgFile.exists()) try {
                val ostream = FileOutputStream(imgFile)
                image.compress(Bitmap.CompressFormat.PNG, 100, ostream)
                ostream.flush()
                ostream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(applicationContext, "Gagal menyimpan gambar")
                return
            }
            // The FileProvider authority is the package name plus ".provider".
            try {
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, packageName + ".provider", imgFile)
                )
                // Lets the receiving app read the FileProvider content Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.type = "image/*"
                startActivity(share)
                // The card is hidden only after the share intent starts; if starting it fails, the
                // card stays visible.
                view.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
                Helper.showToast(applicationContext, "File tidak ditemukan")
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; any other result leaves this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.extras?.let {
                    // The first key found, in the order wantMeditasi, wantJournal, wantJourney,
                    // wantHome, is passed on to this screen's caller, and the activity finishes.
                    if (it.containsKey("wantMeditasi")) {
                        val intent = Intent()
                        intent.putExtra("wantMeditasi", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else if(it.containsKey("wantJournal")){
                        val intent = Intent()
                        intent.putExtra("wantJournal", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else if(it.containsKey("wantJourney")){
                        val intent = Intent()
                        intent.putExtra("wantJourney", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else if (it.containsKey("wantHome")) {
                        val intent = Intent()
                        intent.putExtra("wantHome", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

}
