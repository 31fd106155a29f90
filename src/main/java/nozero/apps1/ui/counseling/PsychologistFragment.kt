package nozero.apps1.ui.counseling

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import java.util.Date
import nozero.apps1.base.BaseFragment
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.FragmentCounselingPsychologistBinding
import nozero.apps1.ui.counseling.adapter.PsychologistActiveCounselingAdapter
import nozero.apps1.utils.Helper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * MainActivity's counseling tab for a psychologist: the clients with an active package and their
 * sessions (a session opens its chat room), finished sessions (FinishCounselingActivity) and the
 * closed sessions still waiting for a report (CounselingNoteListActivity).
 */
class PsychologistFragment : BaseFragment<FragmentCounselingPsychologistBinding>(), PsychologistContract.View {

    private lateinit var presenter: PsychologistPresenter
    private lateinit var adapter: PsychologistActiveCounselingAdapter
    /**
     * One entry per client package, gathered across every page. It is cleared when page 1 arrives
     * or when the placeholder is shown.
     */
    private val packages = ArrayList<UserPackage?>()
    /** The client of the room being opened: the chat login that may come first does not carry it. */
    private var client: User? = null

    override fun getViewBinding() = FragmentCounselingPsychologistBinding.inflate(layoutInflater)

    override fun onMain(view: View, savedInstanceState: android.os.Bundle?) {
        presenter = PsychologistPresenter(context, this, requireActivity())
        adapter = PsychologistActiveCounselingAdapter(requireContext())
        binding.recycleKonselingBerlangsung.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycleKonselingBerlangsung.adapter = adapter
        adapter.setOnItemClickListener(object : PsychologistActiveCounselingAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int, data: Any?, user: User?, duration: Int, psi: String?,
                                             psikologData: PsychologistProfile?, packageName: String?) {
                // Set before the call because getPeldavikRoomInfo reads it after the room info
                // arrives. A click with no user opens nothing.
                client = user
                if (user != null) presenter.counselingOpen(data as SessionHistory, user, duration, psi ?: "")
            }

            override fun onItemMemberListener(position: Int, data: Any?, nama: String?, image: String?, duration: Int,
                                              psi: String, psikologData: PsychologistProfile?) {
            }
        })
        binding.btnFilter.visibility = View.GONE
        binding.rvFilterDay.visibility = View.GONE
        binding.lnNotif.visibility = View.GONE
        binding.btnHistory.setOnClickListener { startActivity(Intent(context, FinishCounselingActivity::class.java)) }
        // Refreshing starts again at page 1, and that answer clears the list.
        binding.btnRefresh.setOnClickListener { presenter.getDataCounselingClient(1, true) }
        binding.closeNotif.setOnClickListener { binding.lnNotif.visibility = View.GONE }
        binding.lnNotif.setOnClickListener {
            // Request 99. onActivityResult reloads on every return, whatever the code.
            startActivityForResult(Intent(context, CounselingNoteListActivity::class.java).putParcelableArrayListExtra("list", withoutReport()), 99)
        }
        presenter.getDataCounselingClient(1, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs for any request code and any result, including a return from the chat room
        // (request 1). It always reloads from page 1.
        presenter.getDataCounselingClient(1, true)
    }

    /** Closed sessions of the listed clients with no report yet. */
    private fun withoutReport(): ArrayList<SessionHistory> {
        val list = ArrayList<SessionHistory>()
        // Only closed sessions count. A session whose report is set is left out.
        for (p in packages) p?.sessionHistory?.filter { it.status == "closed" && it.report == null }?.forEach {
            // The package is set on the session held in packages before copying, so the copy
            // carries it too.
            it.`package` = p.`package`
            // The copy takes the package's user when the session has none.
            list.add(it.copy(user = it.user ?: p.user))
        }
        return list
    }

    override fun showProgressBar(show: Boolean) {
        binding.progressBarLoading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showPlaceholder(show: Boolean, isInet: Boolean) {
        binding.rvNoData.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvError.text = if (isInet) "Silahkan cek koneksi internet Anda" else "Belum ada klien konseling"
        if (show) {
            packages.clear()
            adapter.clearData()
        }
    }

    override fun showBottom() {
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun getRoomInfo(session: SessionHistory, user: User, duration: Int, psi: String) {
        client = user
        getPeldavikRoomInfo(session, null, duration, psi)
    }

    override fun setupCounselingClient(list: List<UserPackage>, lastPage: Int, realPage: Int, isRefresh: Boolean) {
        // Page 1 starts a fresh list. Later pages append to it.
        if (realPage == 1) packages.clear()
        packages.addAll(list)
        // The next page is requested before this one is shown. Example: with lastPage 3, page 1
        // asks for 2 and page 2 asks for 3.
        if (realPage < lastPage) presenter.getDataCounselingClient(realPage + 1, isRefresh)
        // Each page redraws the whole list and recounts the notice, so the count grows as pages
        // arrive.
        adapter.updateData(packages)
        val pending = withoutReport().size
        binding.lnNotif.visibility = if (pending > 0) View.VISIBLE else View.GONE
        binding.tvNotifDesc.text = "$pending sesi belum ada catatan sesi"
    }

    override fun setupKonselingSelesai(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int, dateHistory: Date) {
    }

    /** Unread count and last message time of each client's room (called by MainActivity). */
    fun setChatRoomBadge(chatRooms: List<PeldavikChatRoom>) {
        // MainActivity may call this before onMain has run. Badges are then skipped.
        if (!::adapter.isInitialized) return
        for (p in packages) {
            // Room ids that are not numbers are skipped. A package without sessionHistory keeps
            // its old badge.
            val rooms = p?.sessionHistory?.mapNotNull { it.peldavikRoomId?.toLongOrNull() } ?: continue
            val mine = chatRooms.filter { it.id in rooms }
            p.unreadCount = mine.sumOf { it.unreadCount }
            // Comments with id 0 or below are ignored. The value is null when no room has one.
            p.latestDate = mine.mapNotNull { r -> r.lastComment?.takeIf { it.id > 0 }?.time }.maxOrNull()
        }
        adapter.updateData(packages)
    }

    fun getPeldavikRoomInfo(session: SessionHistory, me: User?, duration: Int, psi: String) {
        // The session must have a room id that parses as a Long: `!!` and toLong throw otherwise.
        PeldavikApi.getInstance().getChatRoomInfo(session.peldavikRoomId!!.toLong())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                hideDialog()
                // The clicked client comes first, with the session's own user as the fallback.
                val user = client ?: session.user
                startActivityForResult(Intent(context, ChatCounselingActivity::class.java)
                    .putExtra("extra_chat_room", room as Parcelable)
                    .putExtra("extra_opponent_name", user?.name)
                    .putExtra("extra_chat_status", session.status)
                    .putExtra("extra_session_id", session.id)
                    .putExtra("extra_session_title", session.title)
                    .putExtra("extra_chat_time", if (session.status == "ongoing") session.actualStartedAt else "")
                    .putExtra("extra_chat_image", user?.link)
                    .putExtra("extra_chat_duration", duration)
                    .putExtra("extra_chat_tipe", session.packageType)
                    .putExtra("extra_chat_psikolog", psi)
                    .putExtra("report_created", session.report?.createdAt)
                    .putExtra("user", user as Parcelable?), 1)
            }) {
                hideDialog()
                Helper.showToast(context, "Gagal masuk room konseling")
            }
    }
}
