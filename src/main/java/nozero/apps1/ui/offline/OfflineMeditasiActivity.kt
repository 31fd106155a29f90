/*
 * Shows a downloaded meditation class from the "offline" Parcelable extra, with its title,
 * description, cover, duration and sessions. The session list is read from the local database on
 * the disk executor and shown in a five-column grid. A stored package value is checked first and
 * the result is kept in GlobalVar, where the start button and purchase analytics later read it.
 * Tapping a session or the single start button opens the intro or player screen. Returning from
 * any screen started here reloads the sessions.
 */
package nozero.apps1.ui.offline

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.R.id as ViewIds
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.databinding.ActivityDetailMeditationBinding
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.meditation.IntroMeditationActivity
import nozero.apps1.ui.meditation.PlayMeditationActivity
import nozero.apps1.ui.meditation.adapter.SesiAdapter
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.Companion.getDecrypt
import nozero.apps1.utils.Helper.Companion.isLog
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.Date

class OfflineMeditasiActivity : BaseActivity(), View.OnClickListener, SesiAdapter.OnClick {

    /**
     * Inflated in onMain before any other member touches views.
     */
    private lateinit var binding: ActivityDetailMeditationBinding
    private lateinit var sesiAdapter: SesiAdapter
    /**
     * The adapter holds this same list object, so setupSesi must clear and refill it rather than
     * assign a new list. It is also the list passed whole to the next screen, together with an
     * index.
     */
    private var sesiList: ArrayList<MeditationSession> = ArrayList()
    /**
     * Sent unchanged as "source" to analytics, the purchase screen and the session screens.
     */
    private var sourceFrom: String = "meditasi_offline"
    /**
     * Stays null when the launching Intent has no extras. setupSesi, goToIntro and the scroll
     * listener all dereference it with !!.
     */
    private var dataMeditation: DownloadMeditation.DataResult? = null

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDetailMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The category color is used when present, otherwise the fixed fallback. Both the status
        // bar and the header take this color.
        if (intent.extras != null) {
            val data = intent.extras!!.getParcelable<DownloadMeditation.DataResult>("offline")
            dataMeditation = data
            val colorChange = dataMeditation?.classMeditasi?.categoryDownload?.color ?: "#11cbe1"
            setStatusBarColor(colorChange)
        }
        // Runs before setupSesi so that GlobalVar.isPremium is set before the start-button text
        // and click handler read it.
        cekPaketMeditasi()
        binding.btnBack.setOnClickListener(this)


        init()

        binding.btnAddCollection.visibility = View.GONE
        binding.lnDownload.visibility = View.GONE
        binding.terkaitLayout.visibility = View.GONE

        binding.shimmerTitleDetailMeditation.visibility = View.GONE
        binding.shimmerDurationDetailMeditation.visibility = View.GONE
        binding.shimmerDescDetailMeditation.visibility = View.GONE
        binding.shimmerSesiDetailMeditation.visibility = View.GONE

        setupSesi()
    }

    private fun init() {
        sesiList = ArrayList()
        val colorChange = dataMeditation?.classMeditasi?.categoryDownload?.color ?: "#11cbe1"
        sesiAdapter = SesiAdapter(sesiList, applicationContext, this, colorChange, this)
        binding.recycleSesi.layoutManager = GridLayoutManager(applicationContext, 5)
        binding.recycleSesi.addItemDecoration(Helper.GridSpacingItemDecoration(5, 20, false))
        binding.recycleSesi.adapter = sesiAdapter

        // At the top of the scroll the toolbar is transparent, and anywhere below it takes the
        // category color. It uses the same fallback as onMain when the class has no download
        // category.
        binding.nsBackground.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                binding.lnTop.setBackgroundColor(resources.getColor(R.color.transparent))
            } else {
                binding.lnTop.setBackgroundColor(Color.parseColor(if (dataMeditation!!.classMeditasi.categoryDownload != null) dataMeditation!!.classMeditasi.categoryDownload!!.color else "#11cbe1"))
            }
        })
    }

    /**
     * Any exception is swallowed, including one from Color.parseColor on a malformed string. In
     * that case the status bar and header are left unchanged.
     */
    private fun setStatusBarColor(barColor: String) {
        try {
            // validate minimum SDK version
            if (Build.VERSION.SDK_INT >= 23) {
                var newUiOptions =
                    window.decorView.systemUiVisibility // get current flag
                // The XOR happens only when the whole flag word equals exactly that value. Any
                // other combination of flags is written back unchanged.
                if (newUiOptions == 8192) {
                    val status_bar_option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    newUiOptions = newUiOptions xor status_bar_option
                }
                window.decorView.systemUiVisibility = newUiOptions

                // set the status bar color
                window.statusBarColor = Color.parseColor(barColor)
            }
            binding.rvHeader.setBackgroundColor(Color.parseColor(barColor))
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the header from dataMeditation on the UI thread, then loads the sessions on the disk
     * executor. It runs both from onMain and after each returned result.
     */
    fun setupSesi() {
        // Clears the shared list in place so the adapter keeps its reference.
        sesiList.clear()
        binding.tvTitle.text = dataMeditation!!.classMeditasi.title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.setText(Html.fromHtml(dataMeditation!!.classMeditasi.description, Html.FROM_HTML_MODE_LEGACY))
        } else {
            binding.tvDescription.setText(Html.fromHtml(dataMeditation!!.classMeditasi.description))
        }

        Glide.with(applicationContext)
            .load(dataMeditation!!.classMeditasi.link)
            .into(binding.ivMeditation)
        binding.tvDuration.text = dataMeditation!!.classMeditasi.minutes

        val db = AppDatabase.getInstance(applicationContext)
        // Database access is kept off the UI thread. Each result is handed back through
        // runOnUiThread, so sesiList is only modified on the main thread.
        AppExecutors.getInstance().diskIO().execute {
            val daoSession = db.sessionDao()
            val sessions = daoSession.loadSessionByClassId(dataMeditation!!.classId.toInt())

            for (session in sessions) {
                val meditationSession = MeditationSession()
                meditationSession.free = session.isFree
                // A session's history flag becomes a HistoryMeditasi object with status "true".
                // Otherwise historyMeditasi is left unset.
                if(session.isHistory){
                    val historyMeditasi = MeditationSession.HistoryMeditasi()
                    historyMeditasi.setStatus("true")
                    meditationSession.historyMeditasi = historyMeditasi
                }
                meditationSession.id = session.sessionId
                meditationSession.linkAudio = session.audioData
                meditationSession.title = session.title
                if (session.description != null) {
                    // Descriptions are stored as one string joined by "#####". For example,
                    // "Breathe#####Relax" gives two Description items, while "#####" gives only
                    // empty pieces, which are dropped, leaving an empty list.
                    val getdesc = session.description.split("#####")
                    val descriptionArrayList =
                        ArrayList<MeditationSession.Description>()
                    for (desc in getdesc) {
                        if (isLog())
                            Log.e("tag", "======= noted: split desc $desc")
                        if (desc != "") {
                            val description: MeditationSession.Description =
                                MeditationSession.Description()
                            description.description = desc
                            descriptionArrayList.add(description)
                        }
                    }
                    // If the stored description is null, this stays null. goToIntro treats null
                    // and empty differently.
                    meditationSession.description = descriptionArrayList
                }
                runOnUiThread { sesiList.add(meditationSession) }
            }

            // This is posted after every add, and the main thread runs posted tasks in order, so
            // the notify and the size check see the full list.
            runOnUiThread {
                sesiAdapter.notifyDataSetChanged()
                // Only a one-session class replaces the grid with a single start button. With more
                // sessions, the tabs and grid keep their layout visibility.
                if (sesiList.size == 1) {
                    binding.tabSesi.visibility = View.GONE
                    binding.recycleSesi.visibility = View.GONE
                    binding.btnMulai.visibility = View.VISIBLE
                    // Premium users always get the play label. Non-premium users get it only when
                    // the one session is free, and otherwise see the upgrade text.
                    if(!GlobalVar.getInstance().isPremium){
                        if(sesiList[0].free!!){
                            binding.playImage.visibility = View.VISIBLE
                            binding.playText.text = "Mulai Sekarang"
                        }else{
                            binding.playImage.visibility = View.GONE
                            binding.playText.text = "Upgrade Akun untuk Memutar"
                        }
                    }else{
                        binding.playImage.visibility = View.VISIBLE
                        binding.playText.text = "Mulai Sekarang"
                    }

                    // The click handler repeats the premium and free checks at click time. It
                    // reads the GlobalVar value as it is then, not the value used for the label.
                    binding.btnMulai.setOnClickListener {
                        if(!GlobalVar.getInstance().isPremium){
                            if(sesiList.size > 0){
                                if(sesiList[0].free!!) goToIntro(0)
                                else gotoBuyMeditasi()
                            }else{
                                gotoBuyMeditasi()
                            }
                        }else{
                            goToIntro(0)
                        }
                    }
                }

                if (isLog()) {
                    for (item in sesiList) {
                        Log.e(
                            "tag",
                            "========== noted: list sesi id id " + item.id + "===" + item.historyMeditasi
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the back button is registered with this listener.
     */
    override fun onClick(v: View) {
        val idView = v.id
        if (idView == ViewIds.btn_back) {
            onBackPressed()
        }
    }

    /**
     * Session taps from the grid go straight to the intro or player. They skip the premium and
     * free check that the single start button applies.
     */
    override fun onClickSession(v: View, data: MeditationSession, position: Int) {
        goToIntro(position)
    }

    /**
     * The event name depends on premium state: "click_extend" for premium users, "click_buy"
     * otherwise. The same source and package type are logged to Amplitude and through
     * Helper.logFirebaseEvent before the purchase screen opens.
     */
    fun gotoBuyMeditasi(){
        val buyOrExtend = if(GlobalVar.getInstance().isPremium) "click_extend" else "click_buy";
        val log = JSONObject()
        try {
            log.put("source", sourceFrom)
            log.put("package_type", "meditasi")
        } catch (e: JSONException) {
        }
        Amplitude.getInstance().logEvent(buyOrExtend, log);
        val bundle = Bundle()
        bundle.putString("source", sourceFrom)
        bundle.putString("package_type", "meditasi")
        Helper.logFirebaseEvent(applicationContext, buyOrExtend, bundle)

        val i = Intent(applicationContext, BuyMeditationActivity::class.java)
        i.putExtra("source", sourceFrom)
        // The result returns through onActivityResult, which reloads the sessions regardless of
        // request code.
        startActivityForResult(i, 9)
    }

    fun goToIntro(position: Int) {
        if (isLog()) {
            Log.e("tag", "========== noted: gotointro "+dataMeditation!!.classMeditasi.categoryDownload?.link)
        }
        // A non-empty description list or a null description opens the intro screen. Only an empty
        // list, for example from a description of just "#####", goes straight to the player.
        val nextActivity: Class<*> = if (sesiList[position].description != null) {
            val descriptionList = sesiList[position].description
            if (descriptionList!!.size == 0) PlayMeditationActivity::class.java else IntroMeditationActivity::class.java
        } else {
            IntroMeditationActivity::class.java
        }
        val intent = Intent(applicationContext, nextActivity)
        intent.putExtra("kategori", dataMeditation!!.classMeditasi.categoryDownload?.name ?: "")
        intent.putExtra("index", position)
        // The entire list goes to the next screen with "index" marking the chosen session. The
        // next screen can therefore move to other sessions.
        intent.putExtra("data", sesiList as Serializable)
        intent.putExtra("id_meditasi", dataMeditation!!.classId.toInt())
        intent.putExtra("name_meditasi", dataMeditation!!.classMeditasi.title)
        // Both the class id and the class title are read from dataMeditation, so it must be set
        // before this runs.
        intent.putExtra("id_kategori", dataMeditation!!.classMeditasi.categoryId as Serializable)
        // A class without a download category sends null for the cover, an empty "kategori" (the
        // player and finish screens require it), and the color falls back below.
        intent.putExtra("cover_kategori", dataMeditation!!.classMeditasi.categoryDownload?.link)
        // Sends the same color fallback used by the status bar and toolbar.
        intent.putExtra("color_kategori", if (dataMeditation!!.classMeditasi.categoryDownload != null) dataMeditation!!.classMeditasi.categoryDownload!!.color else "#11cbe1")
        intent.putExtra("source", sourceFrom)
        startActivityForResult(intent, 1)
    }

    /**
     * Every returned result, whatever its code, rebuilds the session list from the database.
     * History changes made in the next screen therefore show up on return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isLog())
        Log.e("tag", "========= noted: onActivityResult offline")
        setupSesi()
    }

    /**
     * Uses the decrypted "package_meditasi2" value. Null or empty means not premium. Otherwise it
     * is parsed with Helper.getDateServer, and a Helper.isAfterDate result of zero or less for now
     * against that end date counts as premium.
     */
    private fun cekPaketMeditasi() {
        var isPremium = false
        if (Helper.getDecrypt("package_meditasi2") != null) {
            if (Helper.getDecrypt("package_meditasi2") == "") {
                isPremium = false
            } else {
                val serverTime: String = getDecrypt("package_meditasi2")!!
                val dateEnd: Date = Helper.getDateServer(serverTime)
                isPremium = Helper.isAfterDate(Date(), dateEnd) <= 0
            }
        } else {
            isPremium = false
        }
        // Overwrites the shared GlobalVar flag, which other screens that read it will also see.
        GlobalVar.getInstance().isPremium = isPremium
    }
}
