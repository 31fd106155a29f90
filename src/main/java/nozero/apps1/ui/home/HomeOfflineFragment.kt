package nozero.apps1.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.FragmentHomeOfflineBinding
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.Category
import nozero.apps1.sqlite.ClassMeditasi
import nozero.apps1.sqlite.Session
import nozero.apps1.ui.bubble.BubbleDurationActivity
import nozero.apps1.ui.home.adapter.OfflineAdapter
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.ui.meditation.BuyMeditationActivity
import nozero.apps1.ui.offline.OfflineMeditasiActivity
import nozero.apps1.ui.payment.VoucherActivity
import nozero.apps1.ui.profil.ProfileActivity
import nozero.apps1.ui.reward.RewardActivity
import nozero.apps1.ui.setting.DownloadActivity
import nozero.apps1.utils.CalendarHelper
import nozero.apps1.utils.GlobalVar
import nozero.apps1.utils.Helper

class HomeOfflineFragment : BaseFragment<FragmentHomeOfflineBinding>(), View.OnClickListener,
    OfflineAdapter.Onclick {
    var goTo = 0
    private val listOffline = ArrayList<DownloadMeditation.DataResult>()
    override fun getViewBinding(): FragmentHomeOfflineBinding = FragmentHomeOfflineBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        MainActivity.getInstance().updateStatusBar(this)
        setOnClick()
        val data = arguments
        if (Helper.isLog()) Log.e("home", "home bundle$data")
        var source = ""
        if (data != null && goTo == 0) {
            if (data!!.containsKey("source_type")) {
                source = data!!.getString("source_type", "")
            }
            if (data!!.containsKey("paket")) {
                val id = Integer.valueOf(data!!.getString("paket")!!)
                if (id != null && id == 1) {
                    gotoMeditasi(if (data!!.containsKey("source")) data!!.getString("source")!! else "deeplink")
                } else {
                    gotoKonseling(if (data!!.containsKey("source")) data!!.getString("source")!! else "deeplink")
                }
            }
            if (data!!.containsKey("voucher")) {
                val intent = Intent(activity, VoucherActivity::class.java)
                intent.putExtra(
                    "source", if (data!!.containsKey("source")) data!!.getString(
                        "source"
                    )!! else "deeplink"
                )
                if (data!!.containsKey("code")) {
                    intent.putExtra("code", data!!.getString("code"))
                }
                requireActivity().startActivityForResult(intent, 9)
            }
            if (data!!.containsKey("meditasiId") && data!!.containsKey("categoryId")) {
                val source1 = if (data!!.containsKey("source")) data!!.getString("source")!! else "deeplink"
                data!!.putString("source", source1)
                MainActivity.getInstance().gotoMeditationFragment(data)
            }
            if (data!!.containsKey("referral")) {
                val intent = Intent(activity, RewardActivity::class.java)
                requireActivity().startActivityForResult(intent, 7)
            }
            if (data!!.containsKey("konseling")) {
                MainActivity.getInstance().gotoCounselingFragment(null)
            }
            if (data!!.containsKey("profil")) {
                val intent = Intent(activity, ProfileActivity::class.java)
                requireActivity().startActivityForResult(intent, 99)
            }
            if (data!!.containsKey("journal")) {
                MainActivity.getInstance().gotoJournalFragment(data)
            }
            if (data!!.containsKey("bubbleBreath")) {
                val intent = Intent(activity, BubbleDurationActivity::class.java)
                intent.putExtra("source", "offline")
                requireActivity().startActivityForResult(intent, 7)
            }
            if (data!!.containsKey("journey")) {
                MainActivity.getInstance().gotoJourneyFragment(data)
            }
            if (data!!.containsKey("kalender")) {
                saveCalendar(
                    data!!.getString("title").toString(), data!!.getString("startdate")
                        .toString(), data!!.getString("enddate").toString()
                )
            }
            goTo++
        }
        GlobalVar.getInstance().setActive(false)
        cekDataMeditasiTime()
        Helper.logFirebaseEvent(
            requireContext(),
            "main_menu_home_offline",
            "Main Menu Home Offline"
        )
        Helper.sendAmplitude(
            requireContext(), "main_menu_home_offline", "source", source
        )

        (activity as MainActivity?)!!.setFragmentRefreshListener(object :
            MainActivity.FragmentRefreshListener {
            override fun onRefresh() {
                val fragment: Fragment? = requireActivity().supportFragmentManager.findFragmentById(R.id.rv_content)
                if (fragment is HomeOfflineFragment) {
                    if (Helper.isLog()) Log.e("tag", "============ refresh home")
                    GlobalVar.getInstance().setActive(false)
                    cekDataMeditasiTime()
                    if (Helper.getDecrypt("avatar") != "") {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "============ noted: getdecrypt avatar " + Helper.getDecrypt("avatar")
                        )
                        Glide.with(requireContext())
                            .load(Helper.getDecrypt("avatar"))
                            .into(binding.ivProfile)
                    }

                }
            }
        })
        if (Helper.isLog()) Log.e(
            "tag",
            "======== value home " + Prefs.getBoolean("tooltip_home", false) + "===" + Prefs.getBoolean(
                "tooltip_meditasi",
                false
            ) + "===" + Prefs.getBoolean("tooltip_konseling", false) + "===" + Prefs.getBoolean(
                "tooltip_profile",
                false
            ) + "===" + Prefs.getBoolean(
                "tooltip_reward",
                false
            ) + "===" + Prefs.getBoolean("tooltip_journal", false) + "===" + Prefs.getBoolean(
                "tooltip_journey",
                false
            )
        )

        binding.ivProfile.visibility = View.VISIBLE
        if (Helper.isLog()) Log.e("tag", "============ noted: timzzon " + TimeZone.getDefault().id)
        if (Helper.getDecrypt("avatar") != "") {
            if (Helper.isLog()) Log.e(
                "tag",
                "============ noted: getdecrypt avatar " + Helper.getDecrypt("avatar")
            )
            Glide.with(requireContext()).load(Helper.getDecrypt("avatar"))
                .into(binding.ivProfile)
        }

        try {
            val mDb = AppDatabase.getInstance(context)
            AppExecutors.getInstance().diskIO().execute {
                listOffline.clear()
                val meditasi: List<ClassMeditasi> = mDb.classMeditasiDao().loadAllClass()
                for (mdt in meditasi) {
                    val session: List<Session> = mDb.sessionDao().loadSessionByClassId(mdt.classId)
                    val downloads = Helper.getDownloadedItems(
                        context ?: return@execute
                    )
                    var total = 0
                    if (session.isNotEmpty()) {
                        for (sess in session) {
                            if (sess.isDownload) {
                                var check = false
                                for (downloadItem in downloads) {
                                    if (downloadItem.sessionId == sess.sessionId) {
                                        check = true
                                    }
                                }
                                if (check) {
                                    total = total + 1
                                } else {
                                    // the audio file is gone, so mark the session as not downloaded
                                    sess.audioData = null
                                    sess.isDownload = false
                                    val finalSess = sess
                                    val thread = Thread {
                                        mDb.sessionDao().updateSession(finalSess)
                                        if (Helper.isLog()) Log.e(
                                            "tag",
                                            "======== noted: update session false " + finalSess.isDownload + "===" + finalSess.id
                                        )
                                    }
                                    thread.start()
                                }
                            }
                        }
                        if (total == session.size) {
                            val item = DownloadMeditation.DataResult()
                            item.classId = mdt.classId
                            val dt = DetailMeditation()
                            dt.newMeditasi = mdt.isNewClass
                            dt.id = mdt.classId
                            dt.categoryId = mdt.categoryId
                            dt.title = mdt.title
                            dt.type = mdt.type
                            dt.minutes = mdt.minutes
                            dt.description = mdt.description
                            dt.statusActive = mdt.isStatusActive
                            dt.isRecommended = mdt.isRecommended
                            dt.isPremium = mdt.isPremium
                            dt.isDownloadable = mdt.isDownloadable
                            dt.link = mdt.imageData
                            dt.coverImage = mdt.imageData
                            dt.sessions = listOf()
                            val category = DownloadMeditation.DataCategory()
                            val cat: Category? = mDb.categoryDao().loadCategoryById(mdt.categoryId)
                            if (cat != null) {
                                category.name = cat.name
                                category.color = cat.color
                                category.link = cat.playImage
                            }
                            dt.categoryDownload = category
                            item.classMeditasi = dt
                            listOffline.add(item)
                        }
                    }
                }
                activity?.runOnUiThread {
                    //update ui here
                    try {
                        val adapterO = OfflineAdapter(listOffline, this@HomeOfflineFragment)
                        Helper.setRecycleViewHorizontal(binding.rvDownload, context)
                        binding.rvDownload.adapter = adapterO
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setOnClick() {
        binding.btnVoucher.setOnClickListener(this)
        binding.lnProfile.setOnClickListener(this)
        binding.btnReward.setOnClickListener(this)
        binding.cardBubble.setOnClickListener(this)
        binding.btnAllDownload.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_voucher) {
            val intent = Intent(activity, VoucherActivity::class.java)
            intent.putExtra("source", "voucher_home")
            requireActivity().startActivityForResult(intent, 9)
        } else if (id == R.id.ln_profile) {
            val intent = Intent(activity, ProfileActivity::class.java)
            requireActivity().startActivityForResult(intent, 99)
        } else if (id == R.id.btn_reward) {
            val intent = Intent(activity, RewardActivity::class.java)
            requireActivity().startActivityForResult(intent, 99)
        } else if (id == R.id.card_bubble) {
            Helper.logFirebaseEvent(
                requireContext(), "click_card_bubble_breath", "Click Card Bubble Breath"
            )
            Helper.sendAmplitude(requireContext(), "click_bubble")
            val intent = Intent(activity, BubbleDurationActivity::class.java)
            intent.putExtra("source", "offline")
            requireActivity().startActivityForResult(intent, 7)
        } else if (id == R.id.btn_all_download) {
            val intent = Intent(activity, DownloadActivity::class.java)
            intent.putExtra("source", "home_offline")
            requireActivity().startActivityForResult(intent, 7)
        }
    }

    fun gotoMeditasi(source: String) {
        if (GlobalVar.getInstance().isPremium) {
            sendEvent2("click_extend", source, "meditasi")
        } else {
            sendEvent2("click_buy", source, "meditasi")
        }
        val intent = Intent(activity, BuyMeditationActivity::class.java)
        intent.putExtra("source", source)
        requireActivity().startActivityForResult(intent, 9)
    }

    fun gotoKonseling(source: String) {
        sendEvent2("click_buy", source, "konseling")
        MainActivity.getInstance().gotoCounselingFragment(null)
    }

    private fun cekDataMeditasiTime() {
        val cal = Calendar.getInstance()
        var name: String? = ""
        if (Helper.getDecrypt("user") == null) {
            name = ""
        } else {
            name = Helper.getDecrypt("user")?.split(" ")
                ?.toTypedArray()?.get(0)?.let {
                    it
                }
        }
        val jam = Helper.getHourFromDate(cal.time)
        val jams = jam!!.split(":")
        if (Helper.isLog()) Log.e("jam", "====== jam $jams")

        if (5 <= Integer.parseInt(jams[0]) && Integer.parseInt(jams[0]) < 9) {
            binding.tvGreeting.text = "Selamat pagi, " + name
        } else if (9 <= Integer.parseInt(jams[0]) && Integer.parseInt(jams[0]) < 15) {
            binding.tvGreeting.text = "Selamat siang, " + name
        } else if (15 <= Integer.parseInt(jams[0]) && Integer.parseInt(jams[0]) < 20) {
            binding.tvGreeting.text = "Selamat sore, " + name
        } else {
            binding.tvGreeting.text = "Selamat malam, " + name
        }
    }

    override fun OnClick(data: DownloadMeditation.DataResult, view: View) {
        val intent = Intent(activity, OfflineMeditasiActivity::class.java)
        intent.putExtra("offline", data as Parcelable)
        requireActivity().startActivityForResult(intent, 1)
    }

    var handler2 = Handler()
    lateinit var runnable: Runnable
    var timer2: Timer? = null
    fun cekInet() {

        try {
            runnable = Runnable {
                if (Helper.isNetworkAvailable(requireContext())) {
                    MainActivity.getInstance().gotoHomeFragment(null)
                }
            }
            timer2 = Timer()
            timer2!!.schedule(object : TimerTask() {
                override fun run() {
                    if (Helper.isLog()) Log.e("tag", "============ noted:timer home offline")
                    handler2.post(runnable)
                }
            }, 1000, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        if (timer2 != null) {
            timer2!!.cancel()
            timer2 = null
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (timer2 != null) {
            timer2!!.cancel()
            timer2 = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        cekDataMeditasiTime()
        if (timer2 == null) {
            cekInet()
        }
        super.onResume()
    }

    fun sendEvent2(event: String, source: String, type: String) {
        val par: ArrayList<String> = ArrayList<String>()
        par.add("source")
        par.add("package_type")
        val isi: ArrayList<String> = ArrayList<String>()
        isi.add(source)
        isi.add(type)
        Helper.sendAmplitude(requireContext(), event, par, isi)
    }

    private fun saveCalendar(title: String, tanggal: String, tanggal2: String) {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val date = simpleDateFormat.parse(tanggal)
            val enddate = simpleDateFormat.parse(tanggal2)
            CalendarHelper.makeNewCalendar(
                activity,
                "Reminder Konseling",
                "Lanjutkan konseling mu!",
                date!!.getTime(),
                enddate!!.getTime(),
                Helper.getFullDateFromDate6(date),
                0
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        showDialog()
        Helper.showToast(requireContext(), "Mohon tunggu, sedang mengatur kalender Anda")
        Handler().postDelayed({
            hideDialog()
            context?.let { Helper.showToast(it, "Berhasil mengupdate reminder") }
        }, 5000)
    }
}
