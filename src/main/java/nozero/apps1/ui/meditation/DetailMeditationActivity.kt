/*
 * Shows the detail screen of one meditation class and manages its offline download. onMain reads
 * the navigation extras, builds the session grid and the related-class row, then asks the
 * presenter for the class data; the setupSesi callback fills the header, session list, analytics
 * and start button, then syncs the class into the local Room tables and restores the download
 * state. Tapping a session or the start button opens IntroMeditationActivity or
 * PlayMeditationActivity with the sorted session list, and any returning activity triggers a fresh
 * fetch. Downloads are queued per session, and progress comes back as local broadcasts. On each
 * broadcast the receiver counts downloaded Session rows on the disk executor and updates the views
 * on the UI thread. Shared state such as isProgressDownload, sesiList and the global
 * classIdDownload ties together goDownload, setDownload, the cancel and delete dialogs, and
 * removeClass.
 */
package nozero.apps1.ui.meditation

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.offline.DownloadService

import java.io.Serializable
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.data.model.view.MeditationSession
import nozero.apps1.databinding.ActivityDetailMeditationBinding
import nozero.apps1.service.AudioDownloadService
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.ClassMeditasi
import nozero.apps1.sqlite.Session
import nozero.apps1.ui.meditation.adapter.MeditationByCategoryAdapter
import nozero.apps1.ui.meditation.adapter.SesiAdapter
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view, as the click listener for the four top buttons, and as the
 * SesiAdapter callback for session taps.
 */
class DetailMeditationActivity : BaseActivity(), DetailMeditationContract.View, View.OnClickListener, SesiAdapter.OnClick {

    /**
     * Holds the classes from listMeditation other than the current one, shown in the related row.
     */
    private lateinit var meditationAllList: ArrayList<DetailMeditation>
    private var categoryColor: String? = null
    private var category: String? = null
    private lateinit var detailMeditationPresenter: DetailMeditationPresenter
    private lateinit var binding: ActivityDetailMeditationBinding
    /**
     * Holds the last class passed to setupSesi and stays null until then. saveToDb, goDownload and
     * showDialogDelete read its title and sessions.
     */
    var dataClass: DetailMeditation? = null
    private lateinit var sesiAdapter: SesiAdapter
    private lateinit var meditationAllAdapter: MeditationByCategoryAdapter
    private var failedDialog: Dialog? = null
    /**
     * This same list instance is handed to SesiAdapter, so clearing or refilling it and calling
     * notifyDataSetChanged changes what the grid shows.
     */
    private lateinit var sesiList: ArrayList<MeditationSession>
    /**
     * Analytics source sent with events and forwarded to the player; it keeps this default unless
     * a "source" extra overrides it.
     */
    private var sourceFrom = "meditasi_category"
    /**
     * Used to register broadcastReceiver in onMain and to unregister it in onDestroy.
     */
    var mBroadcaster: LocalBroadcastManager? = null
    private var categoryId = 0
    private var meditationId = 0
    private var storeId: String? = null
    private var isFavorite = false
    private var favoriteId = 0
    private var isDark = false
    private var productType : String? = null
    private var categoryCover: String? = null
    /**
     * Set to 1 while a download of this class is running and to 0 after removeClass. When it is 1,
     * goDownload opens the cancel dialog instead of starting a new download.
     */
    private var isProgressDownload = 0
    /**
     * Set from the "is_download" extra. When true, the download button works even for users who
     * are not premium.
     */
    private var isDownload = false
    /**
     * A value of -1 means no session is preselected. It is passed to the adapter as
     * meditationSessionId, and onActivityResult resets it to -1.
     */
    private var selectedSesiId = -1
    /**
     * Position of the last tapped session. setupSesi resets it to 0 whenever sessions load.
     */
    private var sesiIndex = -1
    private var contentType: String? = null
    private var journeyDay: Int?=null
    private var journeyName: String? = null
    /**
     * Pool of classes passed in the "listMeditasi" extra; init filters it into meditationAllList.
     */
    private var listMeditation: ArrayList<DetailMeditation> = ArrayList()

    /**
     * Intent action shared by the IntentFilter in onMain and the action check in onReceive.
     */
    var MESSAGE_PROGRESS = "download_progress"

    /**
     * Setup order matters here. The extras set isDark and categoryColor before init builds the
     * adapters, and init creates the lateinit sesiList and sesiAdapter before getDataSesi can
     * deliver data. setDarkMode runs last, once isDark is final.
     */
    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityDetailMeditationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        detailMeditationPresenter = DetailMeditationPresenter(applicationContext, this, this)

        // Starts empty, so the related row ends up hidden when no "listMeditasi" extra is present.
        listMeditation = ArrayList()
        val extras: Bundle? = intent.extras
        if (extras != null) {
            category = extras.getString("kategori")
            categoryId = extras.getInt("id_kategori")
            meditationId = extras.getInt("id_meditasi")
            categoryColor = extras.getString("color_kategori")
            categoryCover = extras.getString("cover_kategori")
            if(intent.hasExtra("listMeditasi")){
                listMeditation = extras.getParcelableArrayList<DetailMeditation>("listMeditasi")!!
            }

            // Falls back to a fixed colour when none is passed. setStatusBarColor and the scroll
            // listener in init parse this value.
            if (categoryColor == null) {
                categoryColor = "#11cbe1"
            }
            setStatusBarColor(categoryColor!!)
            if(intent.hasExtra("source")){
                sourceFrom = extras.getString("source").toString()
            }

            if(intent.hasExtra("store")){
                storeId = extras.getString("store")
            }
            if(intent.hasExtra("content_type")){
                contentType = intent.extras!!.getString("content_type")
            }

            if(intent.hasExtra("journey_day")){
                journeyDay = intent.extras!!.getInt("journey_day")
            }
            if(intent.hasExtra("journey_name")){
                journeyName = intent.extras!!.getString("journey_name")
            }
            // The session id arrives as a string. "0" leaves selectedSesiId at -1 (nothing
            // preselected), while "12" selects session 12.
            if (extras.containsKey("meditationSessionId")) {
                var id = extras.getString("meditationSessionId")!!.toInt()
                if (id != 0) {
                    selectedSesiId =
                        extras.getString("meditationSessionId")!!.toInt()
                }
            }
            if(extras.containsKey("is_download")){
                isDownload = extras.getBoolean("is_download")
            }
            if (extras.containsKey("product_type")) {
                productType = extras.getString("product_type")
            }
        }
        if(Helper.isLog())Log.e("tag","======== noted: detail product_type $productType")
        // A product_type of "lelap" forces the dark theme whatever the system setting. Any other
        // value, or no value, follows the system night mode.
        productType?.let {
            if (it == "lelap") isDark = true
            else setIsDark()
        }
            ?: run {
                setIsDark()
            }

        setOnClick()
        init()
        detailMeditationPresenter.getDataSesi(meditationId)
        if(Helper.isLog())Log.e("tag","======== noted: download meditasi $isDownload===== ${GlobalVar.getInstance().isPremium()}")

        // The receiver is registered on the application-context LocalBroadcastManager under
        // MESSAGE_PROGRESS. onDestroy removes it from the same manager.
        mBroadcaster = LocalBroadcastManager.getInstance(applicationContext)
        mBroadcaster?.let {
            val filter = IntentFilter(MESSAGE_PROGRESS)
            it.registerReceiver(broadcastReceiver, filter)
        }
        setDarkMode()


    }

    /**
     * Masks uiMode down to its night bits and sets isDark only for the three listed cases. Any
     * other masked value leaves isDark unchanged.
     */
    private fun setIsDark() {
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                isDark = true
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                isDark = false
            }
            Configuration.UI_MODE_TYPE_UNDEFINED -> {
                isDark = false
            }
        }
    }

    /**
     * Pairs with the registration in onMain, so progress broadcasts stop reaching a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBroadcaster!!.unregisterReceiver(broadcastReceiver)
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnAddCollection.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
    }

    /**
     * Builds the five-column session grid around the shared sesiList. It also builds the
     * horizontal related-class list and installs the scroll listener that colours the top bar.
     */
    private fun init() {
        sesiList = ArrayList()
        sesiAdapter = SesiAdapter(
            sesiList,
            applicationContext,
            this,
            categoryColor!!,
            this
        )
        sesiAdapter.isDark = isDark
        sesiAdapter.meditationSessionId = selectedSesiId
        if (Helper.isLog()) Log.e(
            "tag",
            "=========== noted: selectedsesssionid init $selectedSesiId"
        )
        // Five columns with 20 spacing and no outer edge spacing; the decoration receives the same
        // column count as the layout manager.
        binding.recycleSesi.layoutManager = GridLayoutManager(applicationContext, 5)
        binding.recycleSesi.addItemDecoration(Helper.GridSpacingItemDecoration(5, 20, false))
        binding.recycleSesi.adapter = sesiAdapter

        meditationAllList = ArrayList()
        // Becomes true once any class other than the current one is found. For ids [3, 7] with
        // meditationId 3, meditationAllList is [7] and the row stays visible. For [3] alone the
        // row is hidden.
        var showTerkait = false
        for(i in 0 until listMeditation.size){
            if(listMeditation[i].id != meditationId){
                meditationAllList.add(listMeditation[i])
                showTerkait = true
            }
        }
        if(!showTerkait){
            binding.terkaitLayout.visibility = View.GONE
        }
        meditationAllAdapter = MeditationByCategoryAdapter(
            meditationAllList,
            this,
        )
        meditationAllAdapter.isDark = isDark
        Helper.setRecycleViewHorizontal(binding.recycleMeditasiTerkait, applicationContext)
        binding.recycleMeditasiTerkait.adapter = meditationAllAdapter

        // The top bar is transparent only while the content is scrolled to the very top
        binding.nsBackground.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(scrollY == 0){
                binding.lnTop.setBackgroundColor(resources.getColor(R.color.transparent))
            }else{
                binding.lnTop.setBackgroundColor(Color.parseColor(categoryColor!!))
            }
        })
    }

    /**
     * Colours the system status bar (on Android M and later) and the header with the class colour.
     * Any exception, such as from a colour string that Color.parseColor cannot read, is swallowed
     * and the views keep their previous colours.
     */
    private fun setStatusBarColor(barColor: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val flags = window.decorView.systemUiVisibility
                // The xor toggles View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only when the whole flag
                // word equals 8192; any other flag word is left as it is.
                if (flags == 8192) window.decorView.systemUiVisibility =
                    flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = Color.parseColor(barColor)
            }

            binding.rvHeader.setBackgroundColor(Color.parseColor(barColor))
        }catch (e:Exception){

        }
    }

    companion object {
        private var instance: DetailMeditationActivity? = null

        fun getInstance(): DetailMeditationActivity = instance ?: DetailMeditationActivity().also {
            instance = it
        }
    }

    /**
     * Session tap from SesiAdapter. The target activity depends on the session's description list:
     * a list that exists but is empty opens PlayMeditationActivity, while a null or non-empty list
     * opens IntroMeditationActivity. For example, two description parts lead to the intro screen.
     * A position of -1 only shows a not-found toast.
     */
    override fun onClickSession(v: View, data: MeditationSession, position: Int) {
        sesiIndex = position
        if (position != -1) {
            val b = Intent(applicationContext, if(data.description != null){
                if(data.description!!.size == 0) PlayMeditationActivity::class.java else IntroMeditationActivity::class.java
            }else{
                IntroMeditationActivity::class.java
            })
            b.putExtra("kategori", category)
            b.putExtra("index", position)
            // Passes the sorted sesiList, so the "index" extra lines up with the position the
            // adapter reported.
            b.putExtra("data", sesiList as Serializable)
            b.putExtra("id_meditasi", meditationId)
            b.putExtra("name_meditasi", binding.tvTitle.text.toString())
            b.putExtra("id_kategori", categoryId)
            b.putExtra("cover_kategori", categoryCover)
            b.putExtra("color_kategori", categoryColor)
            b.putExtra("source", sourceFrom)
            // Optional context extras are forwarded only when they were received, so the next
            // screen sees the same keys that this one got.
            storeId?.let {
                b.putExtra("store", storeId)
            }
            contentType?.let {
                b.putExtra("content_type", contentType)
            }
            journeyDay?.let {
                b.putExtra("journey_day", it)
            }
            journeyName?.let {
                b.putExtra("journey_name", journeyName)
            }
            productType?.let {
                b.putExtra("product_type", productType)
            }
            // Request code 1 lets onActivityResult recognise a "wantJourney" result coming back
            // from playback.
            startActivityForResult(b, 1)
        } else {
            Helper.showToast(applicationContext, resources.getString(R.string.warning_audio_not_found))
        }
    }

    /**
     * Contract callback that maps the presenter's loading flag onto the BaseActivity dialog
     * helpers.
     */
    override fun showProgressDialog(show: Boolean) {
        if(show) showDialog() else hideDialog()
    }

    /**
     * Contract callback carrying the class data. It fills the header and favourite state, replaces
     * the sessions, and sets up the single-session start button. It then logs view analytics,
     * mirrors the class into the local database, and recalculates the download state.
     */
    override fun setupSesi(data: DetailMeditation) {
        dataClass = data
        // The shimmer placeholders shown while loading are hidden once real data is present.
        binding.shimmerTitleDetailMeditation.visibility = View.GONE
        binding.shimmerDurationDetailMeditation.visibility = View.GONE
        binding.shimmerDescDetailMeditation.visibility = View.GONE
        binding.shimmerSesiDetailMeditation.visibility = View.GONE
        binding.tvTitle.text = data.title
        // Renders the HTML description using the flags overload on Android N and later, and the
        // older one-argument overload below that.
        binding.tvDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data.description, 0)
        } else {
            Html.fromHtml(data.description)
        }
        Glide.with(applicationContext).load(data.link).into(binding.ivMeditation)
        binding.tvDuration.text = data.minutes!!
        // A non-empty userfavorits list marks the class as favourite. The id of its first entry is
        // kept in favoriteId, which onClick later sends to removeFavoriteClass.
        if(data.userfavorits != null && !data.userfavorits!!.isEmpty()) {
            binding.btnAddCollection.setImageDrawable(resources.getDrawable(R.drawable.new_fav2))
            isFavorite = true
            favoriteId = data.userfavorits!![0].id!!
        }else{
            if(isDark){
                binding.btnAddCollection.setImageDrawable(resources.getDrawable(R.drawable.ic_fav2))
            }else{
                binding.btnAddCollection.setImageDrawable(resources.getDrawable(R.drawable.new_fav))
            }
        }

        // The list is cleared before refilling, so a second call (for example after
        // onActivityResult) does not duplicate sessions.
        sesiList.clear()
        if (!data.sessions!!.isEmpty()) {
            // Sessions are sorted with MeditationSessionIdComparator before display, and playback
            // receives this sorted list.
            val arrayList = data.sessions!!.sortedWith(MeditationSessionIdComparator())
            sesiList.addAll(arrayList)
            sesiAdapter.notifyDataSetChanged()
            sesiIndex = 0

            // With exactly one session the grid and tab are hidden and replaced by btnMulai. For
            // users who are not premium, the icon and text show play when that session is free and
            // a lock with an upgrade prompt when it is not.
            if(sesiList.size == 1){
                binding.tabSesi.visibility = View.GONE
                binding.recycleSesi.visibility = View.GONE
                binding.btnMulai.visibility = View.VISIBLE
                if(!GlobalVar.getInstance().isPremium()){
                    if(sesiList[0].free!!){
                        binding.playImage.background = resources.getDrawable(R.drawable.ic_play)
                        binding.playText.text = "Mulai Sekarang"

                    }else{
                        binding.playImage.background = resources.getDrawable(R.drawable.ic_lock)
                        binding.playText.text = "Upgrade Akun untuk Memutar"
                    }
                }else{
                    binding.playImage.background = resources.getDrawable(R.drawable.ic_play)
                    binding.playText.text = "Mulai Sekarang"
                }

                // Premium status is checked again at click time rather than reusing the label
                // state, so a purchase made in the meantime takes effect. A user who is not
                // premium and taps a session that is not free goes to gotoBuyMeditasi.
                binding.btnMulai.setOnClickListener {
                    if(!GlobalVar.getInstance().isPremium()) {
                        if (sesiList.size > 0 && sesiList[0].free!!) {
                            val b = Intent(applicationContext, if(sesiList[0].description != null){
                                if(sesiList[0].description!!.size == 0) PlayMeditationActivity::class.java else IntroMeditationActivity::class.java
                            }else{
                                IntroMeditationActivity::class.java
                            })
                            b.putExtra("kategori", category)
                            b.putExtra("index", 0)
                            b.putExtra("data", sesiList as Serializable)
                            b.putExtra("id_meditasi", meditationId)
                            b.putExtra("name_meditasi", binding.tvTitle.text.toString())
                            b.putExtra("id_kategori", categoryId)
                            b.putExtra("cover_kategori", categoryCover)
                            b.putExtra("color_kategori", categoryColor)
                            b.putExtra("source", sourceFrom)
                            storeId?.let {
                                b.putExtra("store", storeId)
                            }
                            contentType?.let {
                                b.putExtra("content_type", contentType)
                            }
                            journeyDay?.let {
                                b.putExtra("journey_day", it)
                            }
                            journeyName?.let {
                                b.putExtra("journey_name", journeyName)
                            }
                            productType?.let {
                                b.putExtra("product_type", productType)
                            }
                            startActivityForResult(b, 1)
                        } else {
                            gotoBuyMeditasi()
                        }
                    }else{
                        // The premium branch also handles an empty list by choosing
                        // IntroMeditationActivity. Otherwise it applies the same rule as
                        // onClickSession: an empty description list means play, anything else
                        // means intro.
                        val b = Intent(applicationContext, if(sesiList.size == 0){
                            IntroMeditationActivity::class.java
                        }else if(sesiList[0].description != null){
                            if(sesiList[0].description!!.size == 0) PlayMeditationActivity::class.java else IntroMeditationActivity::class.java
                        }else{
                            IntroMeditationActivity::class.java
                        })
                        b.putExtra("kategori", category)
                        b.putExtra("index", 0)
                        b.putExtra("data", sesiList as Serializable)
                        b.putExtra("id_meditasi", meditationId)
                        b.putExtra("name_meditasi", binding.tvTitle.text.toString())
                        b.putExtra("id_kategori", categoryId)
                        b.putExtra("cover_kategori", categoryCover)
                        b.putExtra("color_kategori", categoryColor)
                        b.putExtra("source", sourceFrom)
                        storeId?.let {
                            b.putExtra("store", storeId)
                        }
                        contentType?.let {
                            b.putExtra("content_type", contentType)
                        }
                        journeyDay?.let {
                            b.putExtra("journey_day", it)
                        }
                        journeyName?.let {
                            b.putExtra("journey_name", journeyName)
                        }
                        productType?.let {
                            b.putExtra("product_type", productType)
                        }
                        startActivityForResult(b, 1)
                    }
                }
            }
            // Shows the session count and a not-downloaded status. setDownload, called at the end
            // of this method, replaces these when rows are already stored or a download is
            // running.
            binding.tvSesiSize.text = "" + sesiList.size + " sesi"
            binding.tvStatus.text = "Belum didownload"
        }
        // The event name comes from the title. "Deep Sleep" becomes "View Deep Sleep", which is
        // lowercased with the default locale to "view deep sleep" and then becomes
        // "view_deep_sleep".
        val eventType = "View " + data.title
        Helper.logFirebaseEvent(
            applicationContext,
            eventType.lowercase(Locale.getDefault()).replace(" ", "_"),
            eventType
        )
        // A JSONException is swallowed, and the Amplitude event is still logged with whatever
        // properties were added before the failure.
        val eventProperties = JSONObject()
        try{
            eventProperties.put("judul_type", data.title!!.lowercase(Locale.getDefault()).replace(" ", "_"))
            contentType?.let {
                eventProperties.put("content_type", contentType)
            }
            productType?.let {
                eventProperties.put("product_type", productType)
            }
            eventProperties.put("source", sourceFrom)
            if(Helper.isLog())Log.e("tag","========= noted: amplitude view_meditasi $eventProperties")
        }catch (e:JSONException){}
        Amplitude.getInstance().logEvent("view_meditasi", eventProperties)

        // The same properties are sent again as a Firebase "view_meditasi" bundle.
        val bundle = Bundle()
        bundle.putString("judul_type", data.title!!.lowercase(Locale.getDefault()).replace(" ", "_"))
        contentType?.let {
            bundle.putString("content_type", contentType)
        }
        productType?.let {
            bundle.putString("product_type", productType)
        }
        bundle.putString("source", sourceFrom)
        Helper.logFirebaseEvent(
            applicationContext,
            "view_meditasi",
            bundle
        )
        if(Helper.isLog())Log.e("tag","========== send source $sourceFrom")
        // Both calls hand their work to the disk executor. The database sync and the
        // download-state count therefore run in the background after the screen is filled.
        saveToDb()
        setDownload()
    }

    /**
     * Contract callback after a successful add. The id is kept so the next tap can remove this
     * favourite.
     */
    override fun setFavorite(id : Int) {
        binding.btnAddCollection.setImageDrawable(resources.getDrawable(R.drawable.new_fav2))
        isFavorite = true
        favoriteId = id
    }

    /**
     * Contract callback after removal. It restores the outline icon in the variant that matches
     * isDark.
     */
    override fun setUnFavorite() {
        isFavorite = false
        if(isDark){
            binding.btnAddCollection.setImageDrawable(resources.getDrawable(R.drawable.ic_fav2))
        }else{
            binding.btnAddCollection.setImageDrawable(resources.getDrawable(R.drawable.new_fav))
        }
    }

    /**
     * Dispatches on view id. The favourite button toggles between add and remove based on
     * isFavorite and logs an analytics event only once a title is shown. Download proceeds when
     * the "is_download" extra was set or the user is premium; otherwise it opens the purchase
     * screen. Delete asks for confirmation with isTrash true.
     */
    override fun onClick(v: View) {
        if(v.id == R.id.btn_back){
            onBackPressed()
        }else if(v.id == R.id.btn_add_collection){
            if(!isFavorite){
                if(!binding.tvTitle.text.toString().equals("")){
                    val eventType = "Tambah Koleksi " + binding.tvTitle.text
                    Helper.logFirebaseEvent(
                        applicationContext,
                        eventType.lowercase(Locale.getDefault()).replace(" ", "_"),
                        eventType
                    )
                }
                detailMeditationPresenter.postFavoriteClass(meditationId.toString())
            }else{
                if(!binding.tvTitle.text.toString().equals("")){
                    val eventType = "Hapus Koleksi " + binding.tvTitle.text
                    Helper.logFirebaseEvent(
                        applicationContext,
                        eventType.lowercase(Locale.getDefault()).replace(" ", "_"),
                        eventType
                    )
                }
                detailMeditationPresenter.removeFavoriteClass(favoriteId.toString(), meditationId.toString(), categoryId.toString())
            }
        }else if(v.id == R.id.btn_download){
            if(isDownload){
                goDownload()
            }else{
                if(GlobalVar.getInstance().isPremium()){
                    goDownload()
                }else{
                    gotoBuyMeditasi()
                }
            }
        }else if(v.id == R.id.btn_delete){
            showDialogDelete(true)
        }
    }

    /**
     * Handles MESSAGE_PROGRESS broadcasts. An "error" extra opens the failure dialog whatever its
     * class id. Otherwise only broadcasts whose "id_meditasi" equals this non-zero class id update
     * the progress. Those updates recount downloaded Session rows on the disk executor and then
     * redraw on the UI thread.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == MESSAGE_PROGRESS) {
                // The isInitialized check keeps the receiver from reading the lateinit sesiList
                // before init has created it.
                if(binding.pbDownload != null && this@DetailMeditationActivity::sesiList.isInitialized) {
                    var id = intent.getIntExtra("id_meditasi", 0)
                    if (intent.hasExtra("error")) {
                        showDialogFailed()
                    } else if (meditationId != 0 && meditationId == id) {
                        // Marks the download as running, so that from now on the download button
                        // opens the cancel dialog.
                        isProgressDownload = 1
                        var db = AppDatabase.getInstance(applicationContext)
                        AppExecutors.getInstance().diskIO().execute {
                            var doneDownload = 0
                            val listSesi: List<Session> = db.sessionDao().loadSessionByClassId(meditationId)
                            for (i in listSesi.indices) {
                                if (listSesi[i].isDownload) {
                                    doneDownload += 1
                                }
                            }
                            runOnUiThread {
                                binding.pbDownload.setProgress(doneDownload)
                                binding.imgCheck.visibility = View.GONE
                                binding.imgDownload.setImageDrawable(
                                    resources.getDrawable(R.drawable.ic_stop)
                                )
                                // The bar counts whole sessions. With 3 sessions and 2 rows marked
                                // downloaded, the progress is 2 out of a maximum of 3.
                                binding.pbDownload.setMax(sesiList.size)
                                // When every session is stored, the view switches to the offline
                                // state and swaps the download button for the delete button.
                                if (sesiList.size == doneDownload) {
                                    binding.tvDownload.text = "Tersedia Offline"
                                    binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                                    binding.tvStatus.text = "Telah terdownload"
                                    if (isDark) {
                                        binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.nav_dark)
                                    } else {
                                        binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorPrimary)
                                    }
                                    binding.imgCheck.visibility = View.VISIBLE
                                    binding.btnDownload.visibility = View.GONE
                                    binding.btnDelete.visibility = View.VISIBLE
                                } else if (sesiList.size > 1) {
                                    binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                                    binding.tvStatus.text = "Progress download " + (doneDownload * 10).toString() + "%"
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When a download is already running, it offers to cancel it. When AudioDownloadService is
     * busy with another class, it only shows a toast. Otherwise it records this class as the
     * active download, switches the view to the in-progress state, queues every session and
     * reports the download to the presenter.
     */
    fun goDownload(){
        if(isProgressDownload == 1){
            showDialogDelete(false)
        }else{
            if(Helper.isServiceRunning(applicationContext, AudioDownloadService::class.java)){
                Helper.showToast(applicationContext,"Sedang proses download class yang lain")
            }else{
                isProgressDownload = 1
                // The global class id lets setDownload recognise this class's running download
                // after the screen is reopened, and the cancel dialog clears it.
                GlobalVar.getInstance().setClassIdDownload(meditationId.toString())
                if (sesiList.size == 1) {
                    binding.tvDownload.text = "Dalam proses download"
                    binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                    binding.tvStatus.text = "Sedang didownload"
                } else {
                    binding.tvDownload.text = "Sedang mendownload..."
                    binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                    binding.tvStatus.text = "Progress download 0%"
                }
                binding.imgCheck.visibility = View.GONE
                binding.imgDownload.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_stop)
                )
                binding.pbDownload.max = sesiList.size

                // Each session is queued once, with its own id. showDialogDelete passes the same
                // session ids as download ids to DownloadService.sendRemoveDownload.
                for (i in sesiList) {
                    Helper.sendAmplitude(
                        applicationContext,
                        "start_download",
                                "source",
                                "class_name",
                        "class_meditasi",
                                Helper.changeEventName(dataClass!!.title!!.lowercase(Locale.getDefault()).replace(" ", "_"))
                    )
                    Helper.downloadMedia(applicationContext, Uri.parse(i.linkAudio), categoryId, meditationId, i.id!!, dataClass!!.title!!)
                }
                // setIdDownload, a separate contract callback, stores a server id in the class
                // row's idServer. Both the cancel dialog and the delete dialog need that id and
                // only show a toast when it is missing.
                detailMeditationPresenter.postDownloadClass(meditationId.toString())
            }
        }
    }

    /**
     * Contract callback that shows the BaseActivity connection-failure dialog.
     */
    override fun showInternetDialog() {
        showConnectionFailedMeditationDialog()
    }

    /**
     * Logs "click_extend" for premium users and "click_buy" for everyone else, then opens the
     * purchase screen with request code 9. onActivityResult refetches the data for any request
     * code.
     */
    fun gotoBuyMeditasi(){
        if(GlobalVar.getInstance().isPremium()) {
            Helper.sendAmplitude(
                applicationContext,
                "click_extend", "source", "package_type",
                "detail_meditasi",
                "meditasi"
            )
        }else{
            Helper.sendAmplitude(
                applicationContext,
                "click_buy", "source", "package_type",
                "detail_meditasi",
                "meditasi"
            )
        }
        val intent = Intent(applicationContext, BuyMeditationActivity::class.java)
        intent.putExtra("source", "detail_meditasi")
        startActivityForResult(intent, 9)
    }

    /**
     * Any returning activity resets the preselected session, empties the list and refetches the
     * data, so changes such as premium status are reflected. When playback (request 1) returns OK
     * with "wantJourney", the result is passed up and this screen finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        selectedSesiId = -1
        sesiAdapter.meditationSessionId = selectedSesiId
        sesiList.clear()
        detailMeditationPresenter.getDataSesi(meditationId)

        if(requestCode == 1 && resultCode == RESULT_OK){
            if(data != null && data.extras != null){
                if(data.hasExtra("wantJourney")){
                    var intent = Intent()
                    intent.putExtra("wantJourney", true)
                    intent.putExtra("wantShowDone", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows at most one failure dialog at a time and none while finishing, so repeated error
     * broadcasts do not stack dialogs. The continue button only dismisses the dialog and stops
     * nothing. Cancel looks up the class row and asks the presenter to remove the download with
     * isTrash false. It shows a toast when idServer is missing and does nothing when the row is
     * missing. Any exception is swallowed.
     */
    fun showDialogFailed() {
        try {
            if (failedDialog == null) failedDialog = Dialog(this)
            if (!isFinishing && !failedDialog!!.isShowing) {

                failedDialog = Dialog(this)

                failedDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                failedDialog!!.setCancelable(false)
                failedDialog!!.setContentView(R.layout.custom_dialog)
                failedDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val iv = failedDialog!!.findViewById(R.id.iv_dialog) as ImageView
                val title = failedDialog!!.findViewById(R.id.tv_title) as TextView
                val detail = failedDialog!!.findViewById(R.id.tv_detail) as TextView
                val btnNext = failedDialog!!.findViewById(R.id.btn_next) as Button
                val btnCancel = failedDialog!!.findViewById(R.id.btn_cancel) as Button

                iv.setImageDrawable(resources.getDrawable(R.drawable.ic_dialog_failed))
                title.text = "Gagal Mendownload"
                detail.text = ("Terjadi error saat sedang mendownload. Anda tetap dapat melanjutkan proses download atau membatalkannya.")
                btnNext.text = "Lanjutkan Download"
                btnNext.setOnClickListener { failedDialog!!.dismiss() }
                btnCancel.text = "Batalkan Download"
                btnCancel.setOnClickListener {
                    failedDialog!!.dismiss()
                    var db = AppDatabase.getInstance(applicationContext)
                    AppExecutors.getInstance().diskIO().execute{
                        val classMeditasi: ClassMeditasi? = db.classMeditasiDao().loadClassById(meditationId)
                        if(classMeditasi!=null){
                            if(classMeditasi.idServer != null){
                                detailMeditationPresenter.removeMeditationDownload(classMeditasi.idServer!!, false)
                            }else{
                                runOnUiThread(Runnable {
                                    Helper.showToast(applicationContext,"Gagal memproses")
                                })
                            }
                        }
                    }
                }

                failedDialog!!.show()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors dataClass into Room on the disk executor. A class row that already exists is updated
     * field by field, with null flags stored as false; otherwise the cover is loaded first. Each
     * server session is then matched by sessionId and inserted or updated. The writes themselves
     * run on new threads.
     */
    fun saveToDb(){
        var db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute {
            val classMeditasi: List<ClassMeditasi> = db.classMeditasiDao().loadAllClass()
            if(Helper.isLog())Log.e("tag","======== noted: classMeditasi ${classMeditasi.size}")
            if(dataClass != null) {
                var newClass: DetailMeditation? = null
                for (i in classMeditasi.indices) {
                    if(Helper.isLog())Log.e("tag","======== noted: newClass ${dataClass!!.id}====${classMeditasi[i].classId}")
                    // Only classes already stored are updated. A new class is inserted after its
                    // cover image loads, through SaveToDbImageTarget.
                    if (dataClass!!.id == classMeditasi[i].classId) {
                        newClass = dataClass
                    }
                }
                if (newClass != null) {
                    var c: ClassMeditasi? = null
                    c = db.classMeditasiDao().loadClassById(newClass!!.id!!)
                    if (c != null) {
                        c.title = newClass!!.title
                        c.type = newClass!!.type
                        c.minutes = newClass!!.minutes
                        c.description = newClass!!.description
                        c.setStatusActive(newClass!!.statusActive ?: false)
                        c.setNewClass(newClass!!.newMeditasi ?: false)
                        c.setRecommended(newClass!!.isRecommended ?: false)
                        c.setPremium(newClass!!.isPremium ?: false)
                        c.setDownloadable(newClass!!.isDownloadable ?: false)
                        // The update runs on a new Thread, separate from the executor thread that
                        // read the row.
                        val updateMeditasi = Runnable {
                            db.classMeditasiDao().updateClass(c)
                            if(Helper.isLog())Log.e("tag","======== noted: updateClass $c")
                        }
                        val thread = Thread(updateMeditasi)
                        thread.start()
                    }
                } else {
                    if(Helper.isLog())Log.e("tag","======== noted: newClass recommed ${dataClass!!.isRecommended}====${dataClass!!.isPremium}========${dataClass!!.isDownloadable}")
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(dataClass!!.link)
                        .into(SaveToDbImageTarget(this, db))

                }
            }

            // The whole stored session table is read once. Each server session is then matched
            // against it by sessionId to decide between insert and update.
            val sessionMeditasi: List<Session> = db.sessionDao().loadAllSession()
            if(Helper.isLog())Log.e("tag","======== noted: sessionMeditasi ${sessionMeditasi.size}")

            if(dataClass!=null) {
                for (j in dataClass!!.sessions!!.indices) {
                    var session: MeditationSession? = null
                    for (i in sessionMeditasi.indices) {
                        if (dataClass!!.sessions!![j].id == sessionMeditasi[i].sessionId) {
                            session = dataClass!!.sessions!![j]
                        }
                    }
                    if (session == null) {
                        // Description parts are stored joined by "#####"
                        var description = ""
                        if (dataClass!!.sessions!![j].description != null) {
                            // For parts ["A", "B", "C"] the stored text is "A#####B#####C". A
                            // single part gives "A", and a null or empty list gives an empty
                            // string.
                            for ((i, item) in dataClass!!.sessions!![j].description!!.withIndex()) {
                                description += "" + item.description
                                if (i + 1 < dataClass!!.sessions!![j].description!!.size) {
                                    description += "#####"
                                }
                            }
                        }
                        // A new row stores the category and class ids, the session's id, title,
                        // joined description and free flag. Its history flag is true exactly when
                        // historyMeditasi is non-null.
                        val session = Session(
                            categoryId,
                            meditationId,
                            dataClass!!.sessions!![j].id!!,
                            dataClass!!.sessions!![j].title,
                            description,
                            dataClass!!.sessions!![j].free!!,
                            dataClass!!.sessions!![j].historyMeditasi != null,
                        )
                        val insertSession = Runnable {
                            db.sessionDao().insertSession(session)
                            if(Helper.isLog())Log.e("tag","======== noted: newSesi ${session.id}")
                        }
                        val thread = Thread(insertSession)
                        thread.start()
                    } else {
                        var c: Session? = null
                        // The existing row is looked up by the server session's id, then its
                        // title, description, free flag and history flag are overwritten.
                        c = db.sessionDao().loadSessionById(session!!.id!!)
                        if (c != null) {
                            var description = ""
                            if (session!!.description != null) {
                                for ((i, item) in session!!.description!!.withIndex()) {
                                    description += "" + item.description
                                    if (i + 1 < session!!.description!!.size) {
                                        description += "#####"
                                    }
                                }
                            }
                            c.setTitle(session!!.title)
                            c.setDescription(description)
                            c.setFree(session!!.free!!)
                            c.setHistory(session!!.historyMeditasi != null)
                            val updateSession = Runnable {
                                db.sessionDao().updateSession(c)
                                if(Helper.isLog())Log.e("tag","======== noted: updateSession $c")
                            }
                            val thread = Thread(updateSession)
                            thread.start()
                        }
                    }
                }
            }
        }

    }

    /**
     * With isTrash true it confirms deleting the downloaded files; with false it confirms
     * cancelling a running download, and only the labels differ. Confirming reads the class row in
     * the background. When the row has an idServer, it clears the global class id if it names this
     * class, sends a remove request for every session to AudioDownloadService, and calls
     * removeMeditationDownload.
     */
    fun showDialogDelete(isTrash: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning_payment)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnConfirm = dialog.findViewById(R.id.btn_next) as Button
        btnConfirm.background = resources.getDrawable(R.drawable.button_gradient_yellow_orange)
        btnConfirm.setTextColor(resources.getColor(R.color.colorWhite))
        btnConfirm.text = if (isTrash) "Hapus" else "Batalkan"
        val cancel = dialog.findViewById(R.id.btn_cancel) as Button
        cancel.background = resources.getDrawable(R.drawable.rounded_orange)
        cancel.setTextColor(resources.getColor(R.color.colorAccentLight))
        cancel.text = "Kembali"
        val msg = dialog.findViewById(R.id.tv_detail) as TextView
        msg.text = "Apakah anda yakin ingin ${if (isTrash) "menghapus" else "membatalkan"} download ini?"
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            var db = AppDatabase.getInstance(applicationContext)
            AppExecutors.getInstance().diskIO().execute{
                val classMeditasi: ClassMeditasi? = db.classMeditasiDao().loadClassById(meditationId)
                classMeditasi?.let {
                    if(classMeditasi.idServer != null){
                        runOnUiThread(Runnable {
                            if(GlobalVar.getInstance().classIdDownload == meditationId.toString()){
                                GlobalVar.getInstance().setClassIdDownload(null)
                            }
                            for (i in sesiList) {
                                // The Application serves as the context for sendRemoveDownload,
                                // which is called with its foreground flag set to true.
                                application?.let {
                                    Helper.sendAmplitude(
                                        applicationContext,
                                        "cancel_download",
                                                "source",
                                                "class_name",
                                        "class_meditasi",
                                                Helper.changeEventName(dataClass!!.title!!.lowercase(Locale.getDefault()).replace(" ", "_"))
                                    )
                                    DownloadService.sendRemoveDownload(
                                        it,
                                        AudioDownloadService::class.java,
                                        i.id!!.toString(),
                                        true
                                    )
                                }
                            }
                            detailMeditationPresenter.removeMeditationDownload(classMeditasi.idServer!!, isTrash)
                        })
                    }else{
                        runOnUiThread(Runnable {
                            Helper.showToast(applicationContext,"Gagal memproses")
                        })
                    }
                }

            }

        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Contract callback after a download is removed on the server. It clears the running flag,
     * marks every stored session of the class as not downloaded on background threads, and resets
     * the download views. It then either shows a deleted toast (trash) or clears the global class
     * id (cancel).
     */
    override fun removeClass(id: String, isTrash: Boolean) {
        isProgressDownload = 0
        var db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute{
            val session: List<Session> = db.sessionDao().loadSessionByClassId(meditationId)
            for(j in session.indices){
                var s = session[j]
                s.isDownload = false
                val thread = Thread {
                    db.sessionDao().updateSession(s)
                    if(Helper.isLog())Log.e("tag","======== noted: updateSession delete $s")
                }
                thread.start()
            }
        }

        binding.tvDownload.text = "Belum tersedia Offline"
        binding.tvSesiSize.text = "" + sesiList.size + " sesi"
        binding.tvStatus.text = "Belum didownload"
        binding.imgDownload.setImageDrawable(
            resources.getDrawable(R.drawable.ic_download)
        )
        if (isDark) {
            binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.divider_dark)
        } else {
            binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorGray)
        }
        binding.imgCheck.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.VISIBLE
        binding.btnDelete.visibility = View.GONE
        binding.pbDownload.progress = 0

        if(isTrash) {
            Helper.showToast(applicationContext, "Meditasi berhasil dihapus")
        }else{
            GlobalVar.getInstance().setClassIdDownload(null)
        }
    }

    /**
     * Contract callback that writes the server id into the local class row, where the cancel
     * dialog and the delete dialog later read it. When no row exists yet, nothing is stored.
     */
    override fun setIdDownload(id: String){
        if(Helper.isLog())Log.e("tag","========== noted: setIdDownload $id")
        var db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute{
            val classMeditasi: ClassMeditasi? = db.classMeditasiDao().loadClassById(meditationId)
            classMeditasi?.let {
                classMeditasi.idServer = id
                val thread = Thread {
                    db.classMeditasiDao().updateClass(classMeditasi)
                    if(Helper.isLog())Log.e("tag","======== noted: updateClass setIdDownload $meditationId===${classMeditasi.idServer}===${classMeditasi.title}")
                }
                thread.start()
            }
        }
    }
    /**
     * Counts this class's stored sessions that are marked downloaded and compares the count with
     * sesiList.size. An equal count shows the offline state; with no sessions and no rows both are
     * 0, so the offline state is shown too. Otherwise the in-progress state is restored only if
     * AudioDownloadService is running and the global class id names this class, and the view is
     * reset in every other case.
     */
    fun setDownload() {
        var listMeditasi: List<Session>
        var db = AppDatabase.getInstance(applicationContext)
        AppExecutors.getInstance().diskIO().execute {
            listMeditasi = db.sessionDao().loadSessionByClassId(meditationId)
            // Number of this class's sessions already stored offline
            var doneDownload = 0
            for (i in listMeditasi.indices) {
                if (Helper.isLog()) Log.e(
                    "tag", "======== noted: listMeditasi reset $meditationId===${listMeditasi[i].isDownload}===${listMeditasi[i].sessionId}"
                )
                if (listMeditasi[i].isDownload && listMeditasi[i].classId == meditationId) {
                    doneDownload += 1
                }
            }
            if (Helper.isLog()) Log.e(
                "tag",
                "======== noted: doneDownload reset $meditationId===$doneDownload"
            )
            runOnUiThread {
                if (doneDownload.toString() == sesiList.size.toString()) {
                    binding.tvDownload.text = "Tersedia Offline"
                    binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                    binding.tvStatus.text = "Telah terdownload"
                    if (isDark) {
                        binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.nav_dark)
                    } else {
                        binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorPrimary)
                    }
                    binding.imgCheck.visibility = View.VISIBLE
                    binding.btnDownload.visibility = View.GONE
                    binding.btnDelete.visibility = View.VISIBLE
                } else {
                    if(Helper.isServiceRunning(applicationContext, AudioDownloadService::class.java)){
                        if(meditationId.toString() == GlobalVar.getInstance().classIdDownload) {
                            // Restoring the running flag means that, after reopening, the download
                            // button offers to cancel rather than start a second download.
                            isProgressDownload = 1
                            binding.imgCheck.visibility = View.GONE
                            binding.imgDownload.setImageDrawable(
                                    resources.getDrawable(R.drawable.ic_stop)
                            )
                            binding.pbDownload.max = sesiList.size
                            binding.pbDownload.progress = doneDownload

                            if (sesiList.size == 1) {
                                binding.tvDownload.text = "Dalam proses download"
                                binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                                binding.tvStatus.text = "Sedang didownload"
                            } else {
                                binding.tvDownload.text = "Sedang mendownload..."
                                binding.tvSesiSize.text = "" + sesiList.size + " sesi"
                                // The percentage is computed as in the receiver: 3 downloaded rows
                                // give "Progress download 30%".
                                binding.tvStatus.text = "Progress download " + (doneDownload * 10).toString() + "%"
                            }
                        }else{
                            resetViewDownload()
                        }
                    }else{
                        resetViewDownload()
                    }

                }
            }
        }

    }

    /**
     * Returns the download area to its not-downloaded look: download icon, grey or dark-grey check
     * mark, download button shown, delete hidden and progress 0.
     */
    fun resetViewDownload(){
        binding.tvDownload.text = "Belum tersedia Offline"
        binding.tvSesiSize.text = "" + sesiList.size + " sesi"
        binding.tvStatus.text = "Belum didownload"
        binding.imgDownload.setImageDrawable(
            resources.getDrawable(R.drawable.ic_download)
        )
        if (isDark) {
            binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.divider_dark)
        } else {
            binding.imgCheck.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorGray)
        }
        binding.imgCheck.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.VISIBLE
        binding.btnDelete.visibility = View.GONE
        binding.pbDownload.progress = 0
    }

    /**
     * Applies the theme colours once, based on isDark; the adapters received their own isDark in
     * init. In the light branch, null tints let the views fall back to the drawables' own colours.
     */
    private fun setDarkMode() {
        if (isDark) {
            binding.rvDetail.setBackgroundColor(resources.getColor(R.color.bg_dark))
            binding.tvTitle.setTextColor(resources.getColor(R.color.colorWhite))
            binding.imgDurasi.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.icon_dark)
            binding.tvDuration.setTextColor(resources.getColor(R.color.icon_dark))
            binding.tvDescription.setTextColor(resources.getColor(R.color.icon_dark))
            binding.tabSesi.setTextColor(resources.getColor(R.color.colorWhite))
            binding.tvDownload.setTextColor(resources.getColor(R.color.colorWhite))
            binding.viewDot.backgroundTintList = ContextCompat.getColorStateList(applicationContext,R.color.icon_dark)
            binding.imgDownload.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.nav_dark)
            binding.imgDelete.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.nav_dark)
            binding.tvSesiSize.setTextColor(resources.getColor(R.color.icon_dark))
            binding.tvStatus.setTextColor(resources.getColor(R.color.icon_dark))
            binding.tvTerkait.setTextColor(resources.getColor(R.color.colorWhite))
            binding.pbDownload.backgroundTintList = ContextCompat.getColorStateList(applicationContext,R.color.divider_dark)
            binding.imgRound.imageTintList = ContextCompat.getColorStateList(applicationContext,R.color.divider_dark)
            binding.lnDownload.backgroundTintList = ContextCompat.getColorStateList(applicationContext,R.color.divider_dark)
            binding.line.setBackgroundColor(resources.getColor(R.color.divider_dark))
            binding.btnMulai.backgroundTintList = ContextCompat.getColorStateList(applicationContext,R.color.button_dark2)
        }else{
            binding.rvDetail.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.tvTitle.setTextColor(resources.getColor(R.color.colorGray5))
            binding.imgDurasi.imageTintList = null
            binding.tvDuration.setTextColor(resources.getColor(R.color.colorGray2))
            binding.tvDescription.setTextColor(resources.getColor(R.color.colorGray5))
            binding.tabSesi.setTextColor(resources.getColor(R.color.colorGray5))
            binding.tvDownload.setTextColor(resources.getColor(R.color.colorGray5))
            binding.viewDot.backgroundTintList = ContextCompat.getColorStateList(applicationContext,R.color.colorGray2)
            binding.imgDownload.imageTintList = null
            binding.imgDelete.imageTintList = null
            binding.tvSesiSize.setTextColor(resources.getColor(R.color.colorGray2))
            binding.tvStatus.setTextColor(resources.getColor(R.color.colorGray2))
            binding.tvTerkait.setTextColor(resources.getColor(R.color.colorGray5))
            binding.pbDownload.backgroundTintList = null
            binding.imgRound.imageTintList = null
            binding.lnDownload.backgroundTintList = null
            binding.line.setBackgroundColor(resources.getColor(R.color.line))
            binding.btnMulai.backgroundTintList = null
        }
    }
}
