/*
 * Shows the counseling sessions the signed-in user has had with one partner, given by the
 * "partnerId" extra, and opens a chosen session's chat room as history. onMain builds the view and
 * the presenter, then initUI asks the presenter for page 1 and wires paging and item clicks,
 * picking the client or psychologist path from the "is_member" preference. The presenter answers
 * through the setupDataCounseling callbacks, which fill the adapter and set isLoad from the page
 * numbers. getRoomInfoClient or getRoomInfoPsychologist fetch the chat room off the main thread
 * and start ChatCounselingActivity with the session details as extras.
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
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ActivityHistoryRoomChatBinding
import nozero.apps1.ui.counseling.adapter.PsychologistCounselingAdapter
import nozero.apps1.utils.Helper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistoryRoomChatActivity : BaseActivity(),View.OnClickListener,HistoryRoomChatContract.View {

    private lateinit var roomChatCounselingAdapter : PsychologistCounselingAdapter
    private lateinit var binding: ActivityHistoryRoomChatBinding
    private lateinit var historyRoomChatPresenter: HistoryRoomChatPresenter
    /**
     * Stays empty when the launching intent has no "partnerId" extra; the value is passed
     * unchanged to every page request.
     */
    private var partnerId=""
    /**
     * Accumulates psychologist-side rows across pages so later pages can replace rows with the
     * same id; the client path does not touch it.
     */
    private var historyCounselingArr : ArrayList<UserPackage> = ArrayList()

    /**
     * Gates the scroll listeners so a bottom-of-list scroll starts one next-page request; it is
     * cleared before each request and set again by the setup callbacks unless the last page was
     * reached.
     */
    private var isLoad = true
    /**
     * Starts at -1 and is set to 1 in initUI before the first request; each gated bottom-of-list
     * scroll increments it, so the second request asks for page 2.
     */
    private var page = -1


    companion object {
        private var instance: HistoryRoomChatActivity? = null

        fun getInstance(): HistoryRoomChatActivity {
            if (instance == null) instance = HistoryRoomChatActivity()
            return instance as HistoryRoomChatActivity
        }
    }


    override fun onMain(savedInstanceState: Bundle?) {
        binding= ActivityHistoryRoomChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The hasExtra check keeps partnerId at its empty default instead of storing the text of
        // an absent extra.
        if (intent.hasExtra("partnerId")){
            partnerId=intent.getStringExtra("partnerId").toString()
        }
        // The presenter must exist before initUI, which issues the first page request through it.
        historyRoomChatPresenter= HistoryRoomChatPresenter(this,this)
        initUI()
        setOnClick()
    }

    private fun initUI() {
        historyCounselingArr  = ArrayList()
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvHistoryCounseling.layoutManager = layoutManager
        binding.rvHistoryCounseling.itemAnimator= DefaultItemAnimator()
        binding.rvHistoryCounseling.isNestedScrollingEnabled = false

        // isDone and isRoomChat are set before any data arrives, so every row the adapter binds
        // uses these modes.
        roomChatCounselingAdapter= PsychologistCounselingAdapter(this).apply {
            isDone = true
        }
        roomChatCounselingAdapter.isRoomChat = true
        page =1

        // Members load sessions as a client, everyone else as a psychologist; the same preference
        // picks the click and scroll handlers below, so requests and handlers match.
        if (Prefs.getBoolean("is_member",false)){
            historyRoomChatPresenter.getDataCounselingClient(page,partnerId)
        }else{
            historyRoomChatPresenter.getDataCounselingPsychologist(page,partnerId)
        }

        binding.rvHistoryCounseling.adapter= roomChatCounselingAdapter

        if (Prefs.getBoolean("is_member",false)){
            roomChatCounselingAdapter.setOnItemClickListener(object : PsychologistCounselingAdapter.OnItemClickListener{
                override fun onItemMemberListener(
                    position: Int,
                    data: Any?,
                    nama: String,
                    image: String?,
                    duration: Int,
                    psi: String,
                    psikologData: PsychologistProfile?
                ) {
                    // The cast throws ClassCastException if the adapter passes anything other than
                    // a SessionHistory.
                    val dataSession = data as SessionHistory
                    // Items without a room id never reach the presenter. The later !! on
                    // peldavikRoomId relies on this check.
                    if (dataSession.peldavikRoomId == null) {
                        Helper.showToast(applicationContext, "Room konseling tidak ditemukan")
                    }else {

                        if (Helper.isLog())
                            Log.e("masuk sini","masuk sini item click"+dataSession.peldavikRoomId.toString())
                        historyRoomChatPresenter.clientOpenRoom(dataSession,nama,image,duration,psi,psikologData)
                    }
                }

                override fun onItemClickListener(
                    position: Int, data: Any?, user: User?, duration: Int,
                    psi: String, psikologData: PsychologistProfile?, packageName: String
                ) {
                }

            })
            binding.rvHistoryCounseling.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down;
                    // onScrolled can fire several times there, and isLoad lets only the first call
                    // request a page.
                    if (!recyclerView.canScrollVertically(1)) {
                        // recylerView overScrolled
                        if (isLoad) {
                            isLoad = false
                            page++
                            historyRoomChatPresenter.getDataCounselingClient(page,partnerId)
                        }

                    }
                }
            })
        }else{
            roomChatCounselingAdapter.setOnItemClickListener(object : PsychologistCounselingAdapter.OnItemClickListener{
                override fun onItemClickListener(
                    position: Int,
                    data: Any?,
                    user: User?,
                    duration: Int,
                    psi: String,
                    psikologData: PsychologistProfile?,
                    packageName: String
                ) {
                    // Same cast and room-id rule as the member handler, but the row's User is
                    // forwarded instead of a name and image.
                    val dataSession = data as SessionHistory
                    if (dataSession.peldavikRoomId == null) {
                        Helper.showToast(applicationContext, "Room konseling tidak ditemukan")
                    }else {

                        if (Helper.isLog())
                            Log.e("masuk sini","masuk sini item click"+dataSession.peldavikRoomId.toString())
                        historyRoomChatPresenter.psychologistOpenRoom(dataSession,user,duration,psi,psikologData)
                    }
                }

                override fun onItemMemberListener(
                    position: Int, data: Any?, nama: String, image: String?,
                    duration: Int, psi: String, psikologData: PsychologistProfile?
                ) {
                }

            })
            binding.rvHistoryCounseling.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!recyclerView.canScrollVertically(1)) {
                        // recylerView overScrolled
                        if (isLoad) {
                            isLoad = false
                            page++
                            historyRoomChatPresenter.getDataCounselingPsychologist(page,partnerId)
                        }

                    }
                }
            })
        }

    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
    }

    /**
     * Only the back button is handled; any other view id passes through the when without effect.
     */
    override fun onClick(view: View?) {
        val id = view?.id


        when (id) {
            R.id.btn_back -> {
                onBackPressed()
            }
        }
    }

    override fun showProgressBar(show: Boolean) {
        val progressBar = binding.includeProgress.progressBar
        if (show) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * The body sits in a try so a failing view access only prints a stack trace instead of ending
     * the screen.
     */
    override fun showPlaceholder(show: Boolean, isInet: Boolean) {
        try {
            if (show) {
                binding.rvNoData?.visibility = View.VISIBLE
                if (Prefs.getBoolean("is_member", false)) {
                    binding.tvError.text = "Kamu belum memiliki riwayat konseling dengan konselor/psikolog ini"
                }else{
                    binding.tvError.text = "Anda belum memiliki riwayat konseling dengan klien ini"
                }
            } else {
                binding.rvNoData?.visibility = View.GONE
            }

            // The connection message replaces the no-history text only for members; for
            // psychologists isInet leaves the text set above.
            if (isInet){
                if (Prefs.getBoolean("is_member", false)) {
                    try {
                        binding.tvError.text= "Silahkan cek koneksi internet Anda"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    /**
     * Merges one psychologist-side page into historyCounselingArr: only konseling, call and video
     * packages are kept, a row whose id is already present is replaced in place, and a new id is
     * appended. Example: if id 15 sits at index 4 and page 2 returns id 15 again, index 4 gets the
     * new row and the size stays the same.
     */
    override fun setupDataCounselingPsychologist(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int) {
        for (item in list) {
            if (item.packageType == "konseling" || item.packageType == "call" || item.packageType == "video") {
                val findObj = historyCounselingArr.firstOrNull { it.id == item.id }
                if (findObj == null) {
                    historyCounselingArr.add(item)
                }else{
                    historyCounselingArr [historyCounselingArr.indexOf(findObj)] = item
                }
                // role_id is written from the first kept row while the stored value is still 0;
                // the !! throws if that row has no user or roleId.
                if (Prefs.getInt("role_id",0) == 0){
                    Prefs.putInt("role_id",item.user?.roleId!!)
                }
            }
        }

        // With lastPage 3, responses for pages 1 and 2 leave isLoad true and page 3 sets it false,
        // so further scrolling requests nothing.
        if (realPage == lastPage) {
            isLoad = false
        } else {
            isLoad = true
        }

        // The adapter receives the whole accumulated list each time, not only the new page.
        roomChatCounselingAdapter.addDataList(historyCounselingArr)
        roomChatCounselingAdapter.notifyDataSetChanged()


    }

    /**
     * Filters one client-side page to konseling, call and video packages and sorts only that page
     * by id, highest first, e.g. ids 7, 12, 9 become 12, 9, 7; order across pages follows request
     * order.
     */
    override fun setupDataCounselingClient(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int) {
        val listDataCounseling : ArrayList<UserPackage> = ArrayList()
        for (item in list) {
            if (item.packageType == "konseling" || item.packageType == "call" || item.packageType == "video") {
                listDataCounseling.add(item)
            }
        }
        // The size check only skips sorting for zero or one item, where order cannot change.
        if (listDataCounseling.size > 1) {
            listDataCounseling.sortByDescending { it.id }
        }
        roomChatCounselingAdapter.addDataList(listDataCounseling)
        roomChatCounselingAdapter.notifyDataSetChanged()

        if (realPage == lastPage) {
            isLoad = false
        } else {
            isLoad = true
        }
    }

    /**
     * Fetches the room by its numeric id on an IO thread and handles the result on the main
     * thread; both outcomes hide the progress bar, success opens the chat and failure shows a
     * toast. The !! throws before the request starts if the session has no room id.
     */
    override fun getRoomInfoPsychologist(
        session: SessionHistory,
        user: User?,
        duration: Int,
        psi: String,
        psychologistData: PsychologistProfile?
    ) {
        PeldavikApi.getInstance()
            .getChatRoomInfo(session.peldavikRoomId!!.toLong())
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ peldavikChatRoom: PeldavikChatRoom? ->
                if (Helper.isLog()) Log.e("tag", "sukses qiscuschatroom")
                showProgressBar(false)
                directToChatPsychologist(session, peldavikChatRoom, user,duration,psi,psychologistData)
            }) { throwable: Throwable ->
                if (Helper.isLog()) Log.e("Throwable2", "============== noted: conseling open " + throwable.message)
                showProgressBar(false)
                Helper.showToast(applicationContext, "Gagal masuk room konseling")
            }

    }

    /**
     * Builds the history-mode chat intent for the psychologist side; opponent name and image both
     * come from user.
     */
    private fun directToChatPsychologist(
        session: SessionHistory?,
        peldavikChatRoom: PeldavikChatRoom?,
        user: User?,
        duration: Int,
        psi: String,psikologData: PsychologistProfile?
    ) {
        val qisEmail: String = Helper.getDecrypt("email") ?: ""
        // peldavikChatRoom!! throws if the request delivered a null room.
        for (member in peldavikChatRoom!!.member) {
            // Mencari member pertama yang email-nya tidak sama dengan email user
            if (qisEmail != member.email) {
                break
            }
        }
        // user!! throws here when no User was supplied. extra_chat_time carries startDate only
        // when status equals "ongoing" exactly, case-sensitive, otherwise an empty string;
        // "selesai" and "room_chat" are always true.
        val intent = Intent(applicationContext, ChatCounselingActivity::class.java)
            .putExtra("extra_chat_room", peldavikChatRoom)
            .putExtra("extra_opponent_name", user!!.name)
            .putExtra("extra_chat_status", "history")
            .putExtra("extra_session_id", session?.id)
            .putExtra("extra_session_title", session?.title)
            .putExtra(
                "extra_chat_time",
                if ("ongoing".equals(
                        session?.status,
                        ignoreCase = false
                    )
                ) session?.startDate else ""
            )
            .putExtra("extra_chat_image", user.link)
            .putExtra("extra_chat_duration", duration)
            .putExtra("extra_chat_tipe", session?.packageType)

            .putExtra("extra_chat_psikolog", psi)
            .putExtra("selesai", true)
            .putExtra("report_created", session?.report?.createdAt)
            .putExtra("user",user)
            .putExtra("room_chat",true)

        // The psikolog extra is added only when a profile exists, so the receiver sees no key
        // rather than a null value.
        if (psikologData != null) {
            intent.putExtra("psikolog", psikologData)
        }


        // Results from the chat screen come back with request code 1.
        startActivityForResult(intent, 1)
    }

    /**
     * Public entry for the client path that forwards its arguments unchanged to getRoomInfoClient.
     */
    fun getPeldavikRoomInfo(
        session: SessionHistory,
        name: String,
        image: String?,
        duration: Int,
        psi: String,
        psychologistData: PsychologistProfile?
    ) {
        getRoomInfoClient(session, name, image, duration,psi,psychologistData)

    }

    /**
     * Same fetch and threading as getRoomInfoPsychologist, but it carries the partner's name and
     * image strings instead of a User and ends in directToChatClient.
     */
    override fun getRoomInfoClient(
        session: SessionHistory,
        nama: String,
        image: String?,
        duration: Int,
        psi: String,
        psychologistData: PsychologistProfile?
    ) {
        PeldavikApi.getInstance()
            .getChatRoomInfo(session.peldavikRoomId!!.toLong())
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({ peldavikChatRoom: PeldavikChatRoom? ->
                if (Helper.isLog()) Log.e("tag", "sukses qiscuschatroom roomchat")
                showProgressBar(false)
                directToChatClient(session, peldavikChatRoom,nama,image,duration,psi,psychologistData)
            }) { throwable: Throwable ->
                if (Helper.isLog()) Log.e("Throwable2", "============== noted: conseling open " + throwable.message)
                showProgressBar(false)
                Helper.showToast(applicationContext, "Gagal masuk room konseling")
            }

    }

    /**
     * Unlike the psychologist variant, this intent has no "user" extra; opponent name and image
     * come straight from nama and image, and image may be null.
     */
    private fun directToChatClient(
        session: SessionHistory?,
        peldavikChatRoom: PeldavikChatRoom?,
        nama: String,
        image: String?,
        duration: Int,
        psi: String,psikologData: PsychologistProfile?
    ) {
        val qisEmail: String = Helper.getDecrypt("email") ?: ""
        // As above, a null room makes the !! throw before any intent is built.
        for (member in peldavikChatRoom!!.member) {
            // Mencari member pertama yang email-nya tidak sama dengan email user
            if (qisEmail != member.email) {
                break
            }
        }
        val intent = Intent(applicationContext, ChatCounselingActivity::class.java)
            .putExtra("extra_chat_room", peldavikChatRoom)
            .putExtra("extra_opponent_name", nama)
            .putExtra("extra_chat_status", "history")
            .putExtra("extra_session_id", session?.id)
            .putExtra("extra_session_title", session?.title)
            .putExtra(
                "extra_chat_time",
                if ("ongoing".equals(
                        session?.status,
                        ignoreCase = false
                    )
                ) session?.startDate else ""
            )
            .putExtra("extra_chat_image", image)
            .putExtra("extra_chat_duration", duration)
            .putExtra("extra_chat_tipe", session?.packageType)

            .putExtra("extra_chat_psikolog", psi)

            .putExtra("report_created", session?.report?.createdAt)
            .putExtra("selesai", true)
            .putExtra("room_chat",true)

        // As on the psychologist side, a missing profile leaves the psikolog key out entirely.
        if (psikologData != null) {
            intent.putExtra("psikolog", psikologData)

        }


        startActivityForResult(intent, 1)
    }
}
