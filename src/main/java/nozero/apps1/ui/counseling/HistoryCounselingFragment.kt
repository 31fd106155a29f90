/*
 * Shows a paged list of finished counseling sessions for one chosen month, and opens a past
 * session's chat room when an item is tapped. Each request goes to HistoryCounselingPresenter with
 * a page number and a "yyyy-MM" month key built by changeDate. Results return through contract
 * callbacks such as setupKonselingSelesai, which appends them to the adapter and decides whether
 * another page may load. Paging state lives in page and isLoad, and the month lives in
 * selectedMonth; the month buttons clear the adapter and reset page to 1 before fetching. A tap
 * goes to the presenter's counselingOpen, and the getRoomInfo callback fetches the chat room and
 * starts ChatCounselingActivity.
 */
package nozero.apps1.ui.counseling

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentHistoryCounselingBinding
import nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter
import nozero.apps1.utils.Helper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistoryCounselingFragment : BaseFragment<FragmentHistoryCounselingBinding>(), View.OnClickListener,
    HistoryCounselingContract.View {

    private lateinit var konselingSelesaiAdapter: PsychologistCounselingAdapter
    private lateinit var selesaiPresenter: HistoryCounselingPresenter

    private var klienKonselingArr: ArrayList<UserPackage> = ArrayList()
    /**
     * Gates the scroll listener's next-page request: it is cleared just before each such request
     * and set again only by setupKonselingSelesai.
     */
    private var isLoad = true

    /**
     * Stays -1 until init sets it to 1 for the first request.
     */
    private var page = -1
    /**
     * Only its year and month matter, read through changeDate and the month label; it starts at
     * the current date.
     */
    private var selectedMonth = Date()

    override fun getViewBinding(): FragmentHistoryCounselingBinding {
        return FragmentHistoryCounselingBinding.inflate(layoutInflater)
    }

    override fun onMain(view: View, savedInstanceState: Bundle?) {
        // The presenter must exist before init, because init sends the first request through it.
        selesaiPresenter = HistoryCounselingPresenter(context, this)
        init()
        setOnClick()
    }

    private fun setOnClick() {
        binding.monthBefore.setOnClickListener(this)
        binding.monthAfter.setOnClickListener(this)
    }

    private fun init() {
        klienKonselingArr = ArrayList()

        val mLayoutManagerKonselingSelesai = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycleKonselingSelesai.layoutManager = mLayoutManagerKonselingSelesai
        binding.recycleKonselingSelesai.itemAnimator = DefaultItemAnimator()
        binding.recycleKonselingSelesai.isNestedScrollingEnabled = false

        konselingSelesaiAdapter = PsychologistCounselingAdapter(requireContext())
        konselingSelesaiAdapter.isDone = true

        // The label uses Indonesian month names with the year, for example "Maret 2024".
        val mFormat2 = SimpleDateFormat("MMMM yyyy", Locale("in","ID"))
        var bulan = mFormat2.format(selectedMonth)

        binding.tvBulan!!.text = bulan
        // The view opens on the current month, so the forward arrow gets the same icon that
        // onClick uses when the current month is shown.
        binding.monthAfter.setImageResource(R.drawable.ic_bullet_right2)

        // start load data from 1st page
        page = 1
        val dateSplit = changeDate()
        // For March 2024, changeDate gives ["2024", "03"], which is joined back to "2024-03" as
        // the month key.
        selesaiPresenter.getDataKonselingSelesai(page, dateSplit[0]+"-"+dateSplit[1])

        binding.recycleKonselingSelesai.adapter = konselingSelesaiAdapter
        konselingSelesaiAdapter.setOnItemClickListener(
            object : PsychologistCounselingAdapter.OnItemClickListener{
                override fun onItemClickListener(
                    position: Int,
                    item: Any?,
                    studio: User?,
                    maxMonth: Int,
                    period: String,
                    psikolog: PsychologistProfile?,
                    link: String
                ) {
                }

                override fun onItemMemberListener(
                    position: Int,
                    item: Any?,
                    nama: String,
                    gambar: String?,
                    maxCounseling: Int,
                    period: String,
                    psikolog: PsychologistProfile?
                ) {
                    // Items from this adapter are cast to SessionHistory. A null peldavikRoomId is
                    // reported with a toast here, so getRoomInfo can rely on it being non-null.
                    val sesi = item as SessionHistory
                    if(sesi.peldavikRoomId == null){
                        Helper.showToast(requireContext(), "Room konseling tidak ditemukan")
                    }else {
                        if (Helper.isLog()) {
                            Log.e("masuk sini", "masuk sini item click"+sesi.peldavikRoomId)
                        }
                        selesaiPresenter.counselingOpen(sesi, nama, gambar, maxCounseling, period, psikolog)
                    }
                }

            }
        )
        binding.recycleKonselingSelesai.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) returns false once the list can scroll no further down,
                // meaning the last item is reached.
                if (!recyclerView.canScrollVertically(1)) {
                    //while isLoad is true, then load another data
                    if(isLoad){
                        isLoad = false
                        page++
                        val dateSplit = changeDate()
                        selesaiPresenter.getDataKonselingSelesai(page, dateSplit[0]+"-"+dateSplit[1])
                    }
                }
            }
        })
    }

    override fun showProgressDialog(isShow: Boolean) {
        if(isShow){
            binding.includeProgress.progressBar?.visibility = View.VISIBLE
        }else{
            binding.includeProgress.progressBar?.visibility = View.GONE
        }
    }

    /**
     * The page parameter shadows the field of the same name, and the comparison below uses the
     * parameter.
     */
    override fun setupKonselingSelesai(list: ArrayList<UserPackage>, lastPage: Int, page: Int) {
        val filUserPRo = ArrayList<UserPackage>()
        for (item in list){
            // Only items whose packageType is "konseling", "call" or "video" are kept; any other
            // type is dropped.
            if(item.packageType.equals("konseling") || item.packageType.equals("call") || item.packageType.equals("video")){
                filUserPRo.add(item)
            }
        }
        if(filUserPRo.size > 1){
            // This sort affects the final order because the next sort is stable: items with equal
            // updatedAt keep this descending id order.
            filUserPRo.sortByDescending { it.id }
        }
        if(filUserPRo.size > 1){
            filUserPRo.sortByDescending { it.updatedAt }
        }
        // Items are appended rather than replacing the list, so sorting applies only within one
        // page and pages stay in arrival order.
        konselingSelesaiAdapter.addDataList(filUserPRo)
        konselingSelesaiAdapter.notifyDataSetChanged()

        // The no-data view depends on everything loaded so far, not just this page, so an empty
        // later page does not hide earlier results.
        if(konselingSelesaiAdapter.data.size > 0){
            binding.rvNoData?.visibility = View.GONE
        }else{
            binding.rvNoData?.visibility = View.VISIBLE
        }

        // When the last page has arrived, isLoad stays false, so reaching the bottom again sends
        // no more requests.
        if(page == lastPage){
            isLoad = false
        }else{
            isLoad = true
        }
    }

    override fun showPlaceholder(isShow: Boolean, isInternet: Boolean) {
        try{
            if(isShow){
                binding.rvNoData?.visibility = View.VISIBLE
            }else{
                binding.rvNoData?.visibility = View.GONE
            }
            // The error text is changed only when the internet flag is set and the stored
            // "is_member" preference is true.
            if(isInternet && Prefs.getBoolean("is_member", false)) {
                try {
                    binding.tvError.text = "Silahkan cek koneksi internet Anda"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Toggles the same progress bar as showProgressDialog.
     */
    override fun showProgressBar(isShow: Boolean) {
        if(isShow){
            binding.includeProgress.progressBar?.visibility = View.VISIBLE
        }else{
            binding.includeProgress.progressBar?.visibility = View.GONE
        }
    }

    private fun directToChat(
        sesi: SessionHistory,
        peldavikRoom: PeldavikChatRoom,
        nama: String,
        gambar: String?,
        maxCounseling: Int,
        period: String,
        psikolog: PsychologistProfile?
    ) {
        val enc = Helper.getDecrypt("email")
        for (data in peldavikRoom.member){
            if(enc!=data.email){
                break
            }
        }
        // The "history" status and the "selesai" flag tell ChatCounselingActivity that this room
        // is opened from finished sessions.
        val roomData = Intent(requireActivity(), ChatCounselingActivity::class.java)
            .putExtra("extra_chat_room", peldavikRoom)
            .putExtra("extra_opponent_name", nama)
            .putExtra("extra_chat_status", "history")
            .putExtra("extra_session_id", sesi.id)
            .putExtra("extra_session_title", sesi.title)
            .putExtra("extra_chat_time", if(sesi.status.equals("ongoing",false)) sesi.startDate else "")
            .putExtra("extra_chat_image", gambar)
            .putExtra("extra_chat_duration", maxCounseling)
            .putExtra("extra_chat_tipe", sesi.packageType)
            .putExtra("extra_chat_psikolog", period)
            .putExtra("report_created", sesi.report?.createdAt)
            .putExtra("selesai", true)
        // The psychologist extra is left out entirely when no profile is given.
        if (psikolog != null) roomData.putExtra("psikolog", psikolog)

        startActivityForResult(roomData, 1)
    }


    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun getRoomInfo(
        sesi: SessionHistory,
        nama: String,
        gambar: String?,
        maxCounseling: Int,
        period: String,
        psikolog: PsychologistProfile?
    ) {
        // The non-null assertion relies on the item click handler, which reaches counselingOpen
        // only when peldavikRoomId is not null.
        PeldavikApi.getInstance().getChatRoomInfo(sesi.peldavikRoomId!!.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ peldavikChatRoom ->
                if (Helper.isLog()) {
                    Log.e("tag", "sukses qiscuschatroom ")
                }
                // The progress indicator is hidden on both success and failure before anything
                // else happens.
                showProgressDialog(false)
                directToChat(sesi, peldavikChatRoom, nama, gambar, maxCounseling, period, psikolog)

            }) { throwable ->
                if (Helper.isLog()) {
                    Log.e("tag", "============== noted: conseling open " + throwable.message)
                }
                showProgressDialog(false)
                Log.e("tag", "============== noted: conseling open Gagal masuk room konseling " + throwable.message)
                // The toast is shown only if the fragment still has a context when the error
                // arrives.
                context?.let {
                    Helper.showToast(it, "Gagal masuk room konseling")
                }
            }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.month_before -> {
                val dateSplit = changeDate()
                val default = Calendar.getInstance()
                // start from the first day so month arithmetic does not overflow into the next month
                default.set(Calendar.DAY_OF_MONTH, 1)
                // Calendar months are zero-based while dateSplit holds 1-based months. For
                // February ("2024-02"), MONTH 12 in 2023 rolls over to January 2024. Any other
                // month goes through the else branch.
                if(dateSplit[1].toInt() - 1 == 1){
                    default.set(Calendar.MONTH, 12)
                    default.set(Calendar.YEAR, dateSplit[0].toInt()-1)
                }else{
                    default.set(Calendar.MONTH, dateSplit[1].toInt() - 1)
                    default.set(Calendar.YEAR, dateSplit[0].toInt())
                    // MONTH is first set to the selected month, then stepped back by one:
                    // "2024-03" becomes February 2024, and "2024-01" becomes December 2023.
                    default.add(Calendar.MONTH, -1)
                }

                // Old results are cleared before page 1 of the new month is requested, so the two
                // months' items are never shown together.
                klienKonselingArr = ArrayList()
                konselingSelesaiAdapter.clearData()
                konselingSelesaiAdapter.notifyDataSetChanged()
                // start load data from 1st page
                page = 1
                // selectedMonth must be updated before changeDate runs again, or the request would
                // use the old month key.
                selectedMonth = default.time

                val dateSplit2 = changeDate()
                selesaiPresenter.getDataKonselingSelesai(page, dateSplit2[0]+"-"+dateSplit2[1])

                val sdf = SimpleDateFormat("MMMM yyyy", Locale("in","ID"))
                var bulan = sdf.format(selectedMonth)
                binding.tvBulan!!.text = bulan
                if(Helper.isLog()){
                    Log.e("tag", "====== noted: invalidate "+bulan +"===="+selectedMonth+"===="+dateSplit)
                }
                // After moving back, a later month always exists, so the forward arrow switches to
                // its other icon.
                binding.monthAfter.setImageResource(R.drawable.ic_bullet_right)
            }
            R.id.month_after -> {
                val now = Date()
                val dateSplit = changeDate()
                val default = Calendar.getInstance()
                // start from the first day so month arithmetic does not overflow into the next month
                default.set(Calendar.DAY_OF_MONTH, 1)
                // Putting the 1-based month into the zero-based field moves one month ahead:
                // "2024-05" becomes June 2024, and "2023-12" rolls over to January 2024.
                default.set(Calendar.MONTH, dateSplit[1].toInt())
                default.set(Calendar.YEAR, dateSplit[0].toInt())
                // earlier / default are before now
                if (Helper.isAfterDate(default.time, now) <= 0) {
                    klienKonselingArr = ArrayList()
                    konselingSelesaiAdapter.clearData()
                    konselingSelesaiAdapter.notifyDataSetChanged()
                    // start load data from 1st page
                    page = 1
                    selectedMonth = default.time

                    val dateSplit2 = changeDate()
                    selesaiPresenter.getDataKonselingSelesai(page, dateSplit2[0]+"-"+dateSplit2[1])

                    val mFormat = SimpleDateFormat("yyyy-MM")
                    val sdf = SimpleDateFormat("MMMM yyyy", Locale("in","ID"))
                    var bulan = sdf.format(selectedMonth)
                    binding.tvBulan!!.text = bulan
                    // Months are compared by their "yyyy-MM" text, so reaching the current month
                    // brings back the icon used at start.
                    if(mFormat.format(selectedMonth).equals(mFormat.format(now))){
                        binding.monthAfter.setImageResource(R.drawable.ic_bullet_right2)
                    }else{
                        binding.monthAfter.setImageResource(R.drawable.ic_bullet_right)
                    }
                }
            }
        }
    }

    /**
     * Returns the year and the two-digit month of selectedMonth as separate strings, for example
     * ["2024", "03"].
     */
    fun changeDate(): List<String> {
        val mFormat = SimpleDateFormat("yyyy-MM")
        val data = mFormat.format(selectedMonth)
        return data.split("-")
    }
}
