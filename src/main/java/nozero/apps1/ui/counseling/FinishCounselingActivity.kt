/*
 * Lists finished counseling packages for one chosen day, with a horizontal strip of that month's
 * days and buttons to move one month back or forward. Every date change resets to page 1, clears
 * the list and asks the presenter for data using the year, month and day strings from changeDate.
 * The presenter answers through setupKonselingSelesai, which merges packages by id and updates the
 * client and session counts. Scrolling to the bottom asks for the next page while isLoad allows
 * it. Tapping a session with a room id leads to getRoomInfo, which fetches the chat room and opens
 * the chat screen in history mode; a result carrying "wantMain" reloads the day.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pixplicity.easyprefs.library.Prefs
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ActivityFinishCounselingBinding
import nozero.apps1.ui.counseling.adapter.FilterDayHistoryAdapter
import nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter
import nozero.apps1.utils.Helper

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FinishCounselingActivity : BaseActivity(), FinishCounselingContract.View, View.OnClickListener, FilterDayHistoryAdapter.OnClick {

    companion object {
        private var instance : FinishCounselingActivity? = null

        /**
         * Returns the cached object, building one with the plain constructor on the first call.
         * That object is not the one the system creates when it launches this screen.
         */
        fun getInstance(): FinishCounselingActivity {
            if (instance == null)
                instance = FinishCounselingActivity()
            return instance!!
        }
    }

    private lateinit var binding: ActivityFinishCounselingBinding
    /**
     * Gate for infinite scrolling: it is cleared before each next-page request and set again in
     * setupKonselingSelesai only while the returned page is not the last one.
     */
    private var isLoad = true
    /**
     * Current result page. Every date change resets it to 1, and each bottom-of-list scroll that
     * passes the isLoad check adds 1.
     */
    private var page = -1

    private lateinit var finishCounselingPresenter: FinishCounselingPresenter
    private lateinit var finishCounselingAdapter: PsychologistCounselingAdapter

    /**
     * Packages collected across pages for the current date, with at most one entry per id.
     * clearDataHistory replaces it with a new empty list.
     */
    private var clientCounselingArr  = arrayListOf<UserPackage>()

    private lateinit var filterDayHistoryAdapter: FilterDayHistoryAdapter
    /**
     * One Date per day of the month shown, always starting on day 1. Each entry keeps the time of
     * day of the date it was built from.
     */
    private val filterDayArr = arrayListOf<Date>()
    /**
     * The day whose sessions are shown. It feeds changeDate and the day strip's highlight, so it
     * must be set before either is used.
     */
    private lateinit var selectedDate: Date

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityFinishCounselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        finishCounselingPresenter = FinishCounselingPresenter(this, this)

        init()
    }

    private fun init() {
        clientCounselingArr = arrayListOf()

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleKonselingSelesai.layoutManager = linearLayoutManager
        binding.recycleKonselingSelesai.itemAnimator = DefaultItemAnimator()
        binding.recycleKonselingSelesai.isNestedScrollingEnabled = false
        finishCounselingAdapter = PsychologistCounselingAdapter(this).apply {
            isDone = true
        }

        selectedDate = Date()
        // The "in" language code makes the header show Indonesian month names, such as "Maret
        // 2024".
        val locale = Locale("in", "ID")
        val formatter = SimpleDateFormat("MMMM yyyy", locale)
        var reformattedStr = formatter.format(selectedDate)
        binding.tvBulan.text = reformattedStr

        val instance = Calendar.getInstance()
        instance.time = selectedDate
        instance.set(Calendar.DAY_OF_MONTH, 1)
        val currentMonth = instance[Calendar.MONTH]
        // Walks from day 1 until the month index changes, so the strip gets 28 to 31 entries. For
        // example, February 2024 gives 29.
        while (currentMonth == instance[Calendar.MONTH]) {
            filterDayArr.add(instance.time)
            instance.add(Calendar.DAY_OF_MONTH, 1)
        }

        filterDayHistoryAdapter = FilterDayHistoryAdapter(filterDayArr, this)
        binding.rvFilterDay.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilterDay.adapter = filterDayHistoryAdapter
        filterDayHistoryAdapter.selectedDate = selectedDate
        // Scrolls the strip to the entry two places before today. Today's entry keeps the same
        // time of day as selectedDate, so indexOf can match it.
        binding.rvFilterDay.scrollToPosition(filterDayArr.indexOf(selectedDate) - 2)
        filterDayHistoryAdapter.notifyDataSetChanged()

        // The forward arrow starts with the alternate icon because the first date shown is today,
        // in the current month.
        binding.monthAfter.setImageResource(R.drawable.ic_bullet_right2)

        page = 1
        val date = changeDate()
        finishCounselingPresenter.getDataSesiSelesai(page, date[0], date[1], date[2])

        binding.recycleKonselingSelesai.adapter = finishCounselingAdapter
        finishCounselingAdapter.setOnItemClickListener(object :
            PsychologistCounselingAdapter.OnItemClickListener {
            override fun onItemClickListener(
                position: Int,
                data: Any?,
                user: User?,
                duration: Int,
                psi: String,
                psikologData: PsychologistProfile?,
                packageName: String
            ) {
                // Items from this adapter are treated as SessionHistory; any other type would make
                // this cast throw.
                val item = data as SessionHistory

                if (item.peldavikRoomId == null) {
                    Helper.showToast(applicationContext, "Room konseling tidak ditemukan")
                } else {
                    if (Helper.isLog()) {
                        Log.e("masuk sini", "masuk sini item click" + item.peldavikRoomId)
                    }
                    // Only sessions with a room id reach the presenter; the room lookup ends in
                    // getRoomInfo below.
                    finishCounselingPresenter.counselingOpen(item,user, duration, psi, psikologData)
                }

            }

            override fun onItemMemberListener(
                position: Int,
                data: Any?,
                nama: String,
                image: String?,
                duration: Int,
                psi: String,
                psikologData: PsychologistProfile?
            ) {
            }

        })

        binding.btnBack.setOnClickListener(this)
        binding.recycleKonselingSelesai.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false once the list cannot move further down, so the
                // next page loads only at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    if (isLoad) {
                        isLoad = false
                        page += 1
                        val date = changeDate()
                        finishCounselingPresenter.getDataSesiSelesai(page,date[0],date[1],date[2])
                    }
                }
            }
        })

        binding.monthBefore.setOnClickListener(this)
        binding.monthAfter.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_back -> onBackPressed()
            R.id.month_before -> {
                val date = changeDate()
                val before = Calendar.getInstance()
                // date[1] is the 1-based month. When it is 02, month index 12 of the previous year
                // is set; a lenient Calendar rolls this to January of the same year, and the day
                // of month stays today's.
                if (date[1].toInt()-1 == 1){
                    before[Calendar.MONTH] = 12
                    before[Calendar.YEAR] = date[0].toInt()-1
                }else{
                    // Other months: the 0-based index of the shown month is set with the shown
                    // day, then one month is subtracted. Calendar clamps the day, so 2024-03-31
                    // becomes 2024-02-29, and January rolls back to December of the previous year.
                    before[Calendar.MONTH] = date[1].toInt()-1
                    before[Calendar.YEAR] = date[0].toInt()
                    before[Calendar.DAY_OF_MONTH] = date[2].toInt()
                    before.add(Calendar.MONTH, -1)
                }

                clearDataHistory()
                // Redraws the now empty list before the new request, so rows from the old date are
                // not shown while it loads.
                finishCounselingAdapter.notifyDataSetChanged()

                page = 1
                selectedDate = before.time

                filterDayArr.clear()
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val maxMonth = calendar[Calendar.MONTH]

                // Rebuilds the strip for the new month, in the same way as in init.
                while (maxMonth == calendar[Calendar.MONTH]) {
                    filterDayArr.add(calendar.time)
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                filterDayHistoryAdapter.selectedDate = selectedDate
                filterDayHistoryAdapter.notifyDataSetChanged()

                val dateFilter = changeDate()
                finishCounselingPresenter.getDataSesiSelesai(page,dateFilter[0],dateFilter[1],dateFilter[2])

                val locale = Locale("in", "ID")
                val formatter1 = SimpleDateFormat("MMMM yyyy", locale)
                val reformattedStr1 = formatter1.format(selectedDate)
                binding.tvBulan.text = reformattedStr1

                if (Helper.isLog()){
                    Log.e("tag","====== noted: invalidate $reformattedStr1====${selectedDate}====${date}")
                }

                // After moving back, the forward arrow always shows the normal icon, because a
                // later month is now reachable.
                binding.monthAfter.setImageResource(R.drawable.ic_bullet_right)
            }
            R.id.month_after -> {
                val now = Date()

                val date = changeDate()
                val after = Calendar.getInstance()
                after[Calendar.DAY_OF_MONTH] = 1
                // date[1] is 1-based, so used as a 0-based Calendar month it points to the next
                // month. For example, 2024-01-31 gives MONTH 1 (February), and the day becomes
                // min(31, 29) = 29.
                after[Calendar.MONTH] = date[1].toInt()
                after[Calendar.YEAR] = date[0].toInt()
                after[Calendar.DAY_OF_MONTH] = minOf(date[2].toInt(), after.getActualMaximum(Calendar.DAY_OF_MONTH))
                // Moving forward only happens when the next month is not past the current month.
                // The check compares year and month together.
                if (after[Calendar.YEAR] * 12 + after[Calendar.MONTH] <= Calendar.getInstance().apply { time = now }.let { it[Calendar.YEAR] * 12 + it[Calendar.MONTH] }) {
                    clearDataHistory()
                    finishCounselingAdapter.notifyDataSetChanged()

                    page = 1
                    // If the new date would be later than now, it is capped at now.
                    selectedDate = if (after.time >= now) {
                        now
                    } else {
                        after.time
                    }

                    val calendar = Calendar.getInstance()
                    calendar.time = selectedDate
                    calendar.set(Calendar.DAY_OF_MONTH, 1)

                    val maxMonth = calendar[Calendar.MONTH]

                    filterDayArr.clear()
                    while (maxMonth == calendar[Calendar.MONTH]) {
                        filterDayArr.add(calendar.time)
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    filterDayHistoryAdapter.selectedDate = selectedDate
                    filterDayHistoryAdapter.notifyDataSetChanged()

                    val dateFilter = changeDate()
                    finishCounselingPresenter.getDataSesiSelesai(page,dateFilter[0],dateFilter[1],dateFilter[2])

                    val locale = Locale("in", "ID")
                    val formatter1 = SimpleDateFormat("MMMM yyyy", locale)
                    val reformattedStr1 = formatter1.format(selectedDate)
                    binding.tvBulan.text = reformattedStr1

                    // Compares only the month field, not the year, to choose which icon the
                    // forward arrow shows.
                    if (selectedDate.month == now.month) {
                        binding.monthAfter.setImageResource(R.drawable.ic_bullet_right2)
                    } else {
                        binding.monthAfter.setImageResource(R.drawable.ic_bullet_right)
                    }
                }
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        try {
            if (show) {
                showDialog()
            } else {
                hideDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupKonselingSelesai(
        list: ArrayList<UserPackage>,
        lastPage: Int,
        realPage: Int
    ) {
        for (item in list) {

            val name = item.packageType
            // Only these three package types are kept; all other types in the page are dropped.
            if (name == "konseling" || name == "call" || name == "video") {

                // Upsert by id: a package seen on an earlier page is replaced in place instead of
                // being added twice.
                val index = clientCounselingArr.indexOfFirst { it.id == item.id }
                if (index >= 0) {
                    clientCounselingArr[index] = item
                } else {
                    clientCounselingArr.add(item)
                }

                // The role id is stored once, from the first kept package, while the saved value
                // is still 0. Later packages never overwrite it.
                if (Prefs.getInt("role_id", 0) == 0) {
                    Prefs.putInt("role_id", item.user?.roleId!!)
                }
            }

        }

        // Both branches give realPage != lastPage, so more pages are requested until the last page
        // has arrived.
        isLoad = if (lastPage == realPage){
            false
        }else{
            realPage != lastPage
        }

        if (Helper.isLog()) {
            Log.e("konselingSelesaiAdapter", "konselingSelesaiAdapter===" + clientCounselingArr.size)
        }

        // The whole collected list is passed, not just this page's packages.
        finishCounselingAdapter.addDataList(clientCounselingArr)

        finishCounselingAdapter.notifyDataSetChanged()
        if (finishCounselingAdapter.data.size > 0) {
            binding.lnTop.visibility = View.VISIBLE
        }

        // The client count is the size of the adapter's data after the merge.
        binding.tvClient.text = finishCounselingAdapter.data.size.toString() + " klien"

        var jumlah = 0
        var totalJumlah = 0
        // Counts sessions across all collected packages. For example, statuses closed, closed,
        // ongoing show "2/3". The "closed" match is case-sensitive, because ignoreCase is false.
        for (item in clientCounselingArr){
            if (item.sessionHistory != null){
                for (session in item.sessionHistory){
                    if (session.status.equals("closed", false)){
                        jumlah ++
                    }
                }
                totalJumlah += item.sessionHistory.size
            }

        }
        binding.tvTotal.text = "${jumlah}/${totalJumlah} total sesi terselesaikan"
    }

    override fun showPlaceholder(show: Boolean, isInet: Boolean) {
        try {
            if (show) {
                // An empty result shows the no-data view and hides the top summary row.
                binding.rvNoData.visibility = View.VISIBLE
                binding.lnTop.visibility = View.GONE
            } else {
                binding.rvNoData.visibility = View.GONE
            }

            if (isInet) {
                try {
                    // The connection message replaces the error text only when the "is_member"
                    // preference is true and an internet problem was reported.
                    val isMember = Prefs.getBoolean("is_member", false)

                    if (isMember) {
                        binding.tvError.text = "Silahkan cek koneksi internet Anda"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding.includeProgress.progressBar.visibility = View.VISIBLE
        } else {
            binding.includeProgress.progressBar.visibility = View.GONE
        }
    }

    private fun directToChat(session: SessionHistory?, peldavikChatRoom: PeldavikChatRoom?, user: User?, duration: Int, psi: String, psikologData: PsychologistProfile?) {
        val userEmail = Helper.getDecrypt("email")
        for (i in peldavikChatRoom!!.member.indices) {
            val member = peldavikChatRoom.member[i]
            if (userEmail != member.email) {
                break
            }
        }

        // Opens the chat in "history" mode with the "selesai" flag. The chat time is filled only
        // for an ongoing session and is empty otherwise.
        val intent = Intent(applicationContext, ChatCounselingActivity::class.java)
            .putExtra("extra_chat_room", peldavikChatRoom as Parcelable)
            .putExtra("extra_opponent_name", user!!.name)
            .putExtra("extra_chat_status", "history")
            .putExtra("extra_session_id", session!!.id as Serializable)
            .putExtra("extra_session_title", session.title)
            .putExtra(
                "extra_chat_time",
                if (session.status.equals("ongoing", false)) session.startDate else ""
            )
            .putExtra("extra_chat_image", user.link)
            .putExtra("extra_chat_duration", duration)
            .putExtra("extra_chat_tipe", session.packageType)
            .putExtra("extra_chat_psikolog", psi)
            .putExtra("selesai",true)
            .putExtra("report_created", session.report?.createdAt)
            .putExtra("user", user as Parcelable)

        // The psychologist profile extra is added only when one was given, so the chat screen may
        // receive an intent without it.
        if (psikologData != null){
            intent.putExtra("psikolog", psikologData as Parcelable)
        }

        // Request code 1 is matched in onActivityResult to reload this screen.
        startActivityForResult(intent, 1)
    }


    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Formats selectedDate as yyyy-MM-dd and splits it, so 2024-03-07 gives ["2024", "03", "07"].
     * The month string is 1-based and zero-padded, and the month buttons and presenter calls
     * depend on this order.
     */
    fun changeDate(): List<String> {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val reformattedStr1 = formatter.format(selectedDate)
        return reformattedStr1.split("-")
    }

    /**
     * Forwards directly to getRoomInfo with the same arguments.
     */
    fun getPeldavikRoomInfo(session: SessionHistory, user: User?, duration: Int, psi: String, psikologData: PsychologistProfile?) {
        getRoomInfo(session, user, duration, psi, psikologData)
    }

    override fun getRoomInfo(session: SessionHistory, user: User?, duration: Int, psi: String, psikologData: PsychologistProfile?) {

        // The room id string is parsed to a Long, so a non-numeric id throws here before any
        // request is made. The fetch runs on the IO scheduler and its result is handled on the
        // main thread.
        PeldavikApi.getInstance()
            .getChatRoomInfo(session.peldavikRoomId!!.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikChatRoom: PeldavikChatRoom ->

                if (Helper.isLog()){
                    Log.e("tag", "sukses qiscuschatroom")
                }
                // Both the success and the error path hide the progress dialog before going on.
                showProgressDialog(false)
                directToChat(session, peldavikChatRoom, user, duration, psi, psikologData)
            }) { throwable: Throwable ->

                if (Helper.isLog()){
                    Log.e("Throwable2", "============== noted: conseling open " + throwable.message)
                }
                showProgressDialog(false)
                Helper.showToast(applicationContext, "Gagal masuk room konseling")
            }
    }

    /**
     * Picking a day keeps the current month strip and only changes the highlight and the request.
     * The old list is cleared before the new page-1 fetch.
     */
    override fun onClickChoose(v: View, date: Date, position: Int) {

        clearDataHistory()

        page = 1
        selectedDate = date

        filterDayHistoryAdapter.selectedDate = selectedDate
        val dateFilter = changeDate()
        finishCounselingPresenter.getDataSesiSelesai(page,dateFilter[0],dateFilter[1],dateFilter[2])
        filterDayHistoryAdapter.notifyDataSetChanged()
    }

    private fun clearDataHistory() {
        binding.lnTop.visibility = View.GONE
        // A new list object is assigned rather than clearing the old one, and then the adapter's
        // own data is cleared.
        clientCounselingArr = arrayListOf()
        finishCounselingAdapter.clearData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.extras != null) {
                    // Only a returned intent with extras that include "wantMain" triggers a reload
                    // of the selected day from page 1; other results are ignored.
                    if (data.hasExtra("wantMain")) {

                        clearDataHistory()

                        page = 1
                        val dateFilter = changeDate()
                        finishCounselingPresenter.getDataSesiSelesai(page,dateFilter[0],dateFilter[1],dateFilter[2])
                        filterDayHistoryAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
