package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.launch
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.DataAssessmentResult
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.ChatAttachmentResponse
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.data.model.response.DetailSessionResponse
import nozero.apps1.databinding.ActivityChatCounselingBinding
import nozero.apps1.ui.assessment.LastAssessmentActivity
import nozero.apps1.ui.counseling.adapter.ChatCounselingAdapter
import nozero.apps1.utils.Helper
import nozero.apps1.utils.getContentFileName

/**
 * The counseling chat room. Started with the room ("extra_chat_room") and the session's id, title,
 * duration and opponent; the session's state comes from the server (sessionChat). Only the
 * psychologist starts and ends a session and its follow-up, and only in its booked time; messages can
 * be written while the session or its follow-up is going on.
 */
class ChatCounselingActivity : BaseActivity(), ChatCounselingContract.View, ChatCounselingAdapter.OnRechat,
    View.OnClickListener {

    lateinit var binding: ActivityChatCounselingBinding
    lateinit var chatCounselingPresenter: ChatCounselingPresenter
    lateinit var chatCounselingAdapter: ChatCounselingAdapter
    var startTime: String? = null
    var chatDuration: Int = 0
    var statusSesi: String = ""
    private var room: PeldavikChatRoom? = null
    private var sessionId: Int? = null
    private var title = ""
    private var detail: DetailSessionResponse.Data? = null
    private var replyTo: PeldavikComment? = null
    private var templateChat: TemplateChatResponse? = null
    private var assessment: DataAssessmentResult? = null
    private var timer: SetupChronometerTimer? = null
    /**
     * Read from Prefs on every use, so it always follows the stored value.
     */
    private val isMember get() = Prefs.getBoolean("is_member", false)
    /**
     * Coroutines run on the main thread and are cancelled in onDestroy.
     */
    private val scope = MainScope()

    /**
     * A null uri means the picker was closed; a picked image first goes to the attachment preview.
     */
    private val launcherImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) intentAttachment("img", getContentFileName(this, uri).toString(), uri.toString(), binding.edtMessage.text.toString())
    }
    private val launcherDoc = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) scope.launch { launcherIntentFile(result) }
    }
    /**
     * Nothing happens when the result has no data or was not confirmed.
     */
    private val launcherAttachment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        val url = data.getStringExtra(ChatAttachmentActivity.EXTRA_FILE_URI)
        val caption = data.getStringExtra(ChatAttachmentActivity.EXTRA_FILE_CAPTION)
        // The typed text went to the preview as the caption, so it is cleared here.
        binding.edtMessage.setText("")
        scope.launch {
            if (data.getStringExtra(ChatAttachmentActivity.EXTRA_FILE_TYPE) == "img") attachmentImageUpload(url, this@ChatCounselingActivity, caption)
            else attachmentDocUpload(url, this@ChatCounselingActivity, data.getStringExtra(ChatAttachmentActivity.EXTRA_FILE_NAME), caption)
        }
    }
    private val launcherTemplate = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<TemplateChatResponse>(TemplateChatActivity.EXTRA_DATA_TEMPLATE_CHAT)?.let { templateChat(it) }
    }

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityChatCounselingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        room = intent.getParcelableExtra("extra_chat_room")
        // Without a room nothing can load; the screen returns before the presenter exists, which
        // is why onDestroy checks isInitialized.
        if (room == null) {
            Helper.showToast(applicationContext, "Room konseling tidak ditemukan")
            finish()
            return
        }
        // A missing or non-Int extra gives null, which is passed on as it is.
        sessionId = intent.extras?.get("extra_session_id") as? Int
        title = intent.getStringExtra("extra_session_title") ?: ""
        chatDuration = intent.getIntExtra("extra_chat_duration", 0)
        binding.tvName.text = intent.getStringExtra("extra_opponent_name")
        Glide.with(this).load(intent.getStringExtra("extra_chat_image")).placeholder(R.drawable.ic_default).into(binding.imgProfile)

        chatCounselingAdapter = ChatCounselingAdapter(this, this)
        // Reversed layout: position 0 is the newest comment at the bottom, and the last adapter
        // item is the oldest.
        binding.recycleChat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        binding.recycleChat.adapter = chatCounselingAdapter
        binding.recycleChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling up with no room left above means the oldest loaded comment is visible,
                // so older ones are fetched.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) loadMoreComments()
            }
        })
        chatCounselingPresenter = ChatCounselingPresenter(this, this, room!!)
        // The first 20 comments.
        chatCounselingPresenter.loadComments(20)
        chatCounselingPresenter.loadSessionDetail(sessionId)
        binding.viewAttachment.visibility = View.GONE
        binding.viewReply.visibility = View.GONE
        binding.rvTemplateChat.visibility = View.GONE
        binding.tvTyping.visibility = View.GONE
        binding.btnStartMeditasi.visibility = View.GONE
        // Template messages are only for the psychologist (not a member).
        binding.btnTemplateMessage.visibility = if (isMember) View.GONE else View.VISIBLE
        binding.tvDateNote.visibility = View.GONE
        if (!isMember) chatCounselingPresenter.getTemplateChat()
        // Writing stays off until sessionChat reports an ongoing session or follow-up.
        setInput(false)
        listOf(binding.btnBack, binding.imgBack, binding.btnSendMessage, binding.btnAttachMessage, binding.btnAttachGallery,
            binding.btnAttachCamera, binding.btnAttachDoc, binding.btnTemplateMessage, binding.btnNext, binding.ivHelp,
            binding.ivHistory, binding.closeReply, binding.tvDateNote, binding.lnProfile).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back, R.id.img_back -> onBackPressed()
            R.id.btn_send_message -> {
                val text = binding.edtMessage.text.toString().trim()
                // Blank or whitespace-only messages are not sent; the sent text is trimmed.
                if (text.isEmpty()) return
                val reply = replyTo
                // A reply is sent once; hideReply below clears the target.
                if (reply != null) chatCounselingPresenter.sendReply(text, reply) else chatCounselingPresenter.sendComment(text)
                binding.edtMessage.setText("")
                hideReply()
            }
            R.id.btn_attach_message -> binding.viewAttachment.visibility =
                if (binding.viewAttachment.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Both buttons open the same image picker.
            R.id.btn_attach_gallery, R.id.btn_attach_camera -> launcherImage.launch("image/*")
            // CATEGORY_OPENABLE limits the choice to files that can be opened as a stream.
            R.id.btn_attach_doc -> launcherDoc.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
            R.id.btn_template_message -> binding.rvTemplateChat.visibility =
                if (binding.rvTemplateChat.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.btn_next -> sessionAction()
            R.id.close_reply -> hideReply()
            R.id.iv_help -> startActivity(Intent(this, HelperChatActivity::class.java)
                .putExtra("selectedTypePackageCounseling", intent.getStringExtra("extra_chat_tipe"))
                .putExtra("statusSession", statusSesi)
                .putExtra("timeSession", detail?.startDate)
                .putExtra("timeEndSession", detail?.endDate)
                .putExtra("sessionId", sessionId ?: 0)
                .putExtra("packageId", detail?.packageId ?: 0)
                .putExtra("clusterId", detail?.`package`?.clusterId ?: 0)
                .putExtra("totalChanges", detail?.schedulePlan?.totalChanges ?: 0)
                .putExtra("changablePsycholog", detail?.`package`?.changablePsycholog == true)
                .putExtra("dataPsychologist", intent.getParcelableExtra<android.os.Parcelable>("psikolog")))
            R.id.iv_history -> startActivity(Intent(this, HistoryRoomChatActivity::class.java)
                .putExtra("partnerId", (if (isMember) detail?.psikologId else detail?.userId)?.toString()))
            R.id.tv_date_note -> startActivity(Intent(this, CounselingNoteViewActivity::class.java).putExtra("sessionId", sessionId ?: 0))
            // The psychologist reads the assessment the client shared with this session.
            R.id.ln_profile -> if (!isMember) assessment?.let {
                startActivity(Intent(this, LastAssessmentActivity::class.java).putExtra("history", it)
                    .putExtra("user", intent.getParcelableExtra<User>("user")))
            }
        }
    }

    /** The psychologist's button: start in the booked time, end, then start and end the follow-up. */
    private fun sessionAction() {
        // Does nothing until the session detail has loaded.
        val d = detail ?: return
        val followup = d.followup
        when {
            statusSesi == "starting" -> {
                // Refused before the booked start time, and also when the session has no start
                // date.
                if (d.startDate == null || Helper.getDateServer(d.startDate).time > System.currentTimeMillis()) {
                    Helper.showToast(applicationContext, "Sesi belum dapat dimulai, tunggu jadwal sesi")
                } else chatCounselingPresenter.startSession(sessionId, title, intent.getStringExtra("extra_chat_tipe") ?: "",
                    chatDuration, intent.getStringExtra("extra_chat_psikolog") ?: "")
            }
            // Order matters: a closed session with a running follow-up offers the end; one whose
            // follow-up has finished matches no branch.
            statusSesi == "ongoing" -> confirm("Akhiri sesi konseling ini?") { chatCounselingPresenter.endSession(sessionId, title) }
            statusSesi == "closed" && followup?.id != null && followup.finishedAt == null ->
                confirm("Akhiri follow-up?") { chatCounselingPresenter.endFollowupSession(title, sessionId, followup.id) }
            statusSesi == "closed" && followup?.id == null -> chatCounselingPresenter.startFollowupSession(title, sessionId)
        }
    }

    private fun confirm(text: String, action: () -> Unit) {
        MaterialDialog.Builder(this).content(text).positiveText("Ya").negativeText("Batal")
            .onPositive { _, _ -> action() }.show()
    }

    /**
     * Only the text box, the send button and the attach button; the template list stays usable.
     */
    private fun setInput(enabled: Boolean) {
        binding.edtMessage.isEnabled = enabled
        binding.btnSendMessage.isEnabled = enabled
        binding.btnAttachMessage.isEnabled = enabled
        binding.edtMessage.hint = if (enabled) "Tulis pesan" else "Sesi tidak sedang berlangsung"
    }

    private fun hideReply() {
        replyTo = null
        binding.viewReply.visibility = View.GONE
    }

    fun dialogMaxFileSize() {
        Helper.showToast(applicationContext, "Ukuran file maksimal 2 MB")
    }

    fun intentAttachment(type: String, fileName: String, fileUrl: String, caption: String) {
        binding.viewAttachment.visibility = View.GONE
        launcherAttachment.launch(Intent(this, ChatAttachmentActivity::class.java)
            .putExtra(ChatAttachmentActivity.EXTRA_FILE_TYPE, type)
            .putExtra(ChatAttachmentActivity.EXTRA_FILE_NAME, fileName)
            .putExtra(ChatAttachmentActivity.EXTRA_FILE_URI, fileUrl)
            .putExtra(ChatAttachmentActivity.EXTRA_MESSAGE, caption))
    }

    fun scrollToPositionReply(position: Int) {
        binding.recycleChat.scrollToPosition(position)
    }

    override fun onDestroy() {
        timer?.cancel()
        scope.cancel()
        if (::chatCounselingPresenter.isInitialized) chatCounselingPresenter.detachView()
        super.onDestroy()
    }

    // ---- ChatCounselingContract.View ----------------------------------------------------------

    override fun showComment(peldavikComments: List<PeldavikComment>) = chatCounselingAdapter.addOrUpdate(peldavikComments)

    override fun loadMoreComments() {
        // An empty list gives nothing to page back from.
        if (chatCounselingAdapter.itemCount > 0)
            // The last adapter item is the oldest comment, because the layout is reversed.
            chatCounselingPresenter.loadOlderCommentThan(chatCounselingAdapter.data.get(chatCounselingAdapter.itemCount - 1))
    }

    override fun setLoadSession() {
        setResult(Activity.RESULT_OK)
    }

    override fun showLoadMoreLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadMoreLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun onCommentDeleted(comment: PeldavikComment) = chatCounselingAdapter.remove(comment)

    override fun onLoadMore(comments: MutableList<PeldavikComment>) = chatCounselingAdapter.addOrUpdate(comments)

    override fun onSuccessSendComment(commentSend: PeldavikComment) = chatCounselingAdapter.addOrUpdate(commentSend)

    override fun onFailedSendComment(peldavikComment: PeldavikComment) = chatCounselingAdapter.addOrUpdate(peldavikComment)

    override fun onSendingComment(peldavikComment: PeldavikComment) {
        chatCounselingAdapter.addOrUpdate(peldavikComment)
        binding.recycleChat.scrollToPosition(0)
    }

    /** A session notice from the other side ("*konseling dimulai*" ...) changes the session: it is read again. */
    override fun onNewComment(peldavikComment: PeldavikComment) {
        chatCounselingAdapter.addOrUpdate(peldavikComment)
        // Only messages from the other side that contain "*konseling " or "*followup " reload the
        // session; this side's own notices do not.
        if (!peldavikComment.isMyComment && Regex("\\*(konseling|followup) ").containsMatchIn(peldavikComment.message))
            chatCounselingPresenter.loadSessionDetail(sessionId)
    }

    override fun initRoomData(peldavikChatRoom: PeldavikChatRoom, comments: List<PeldavikComment>) {
        room = peldavikChatRoom
        chatCounselingAdapter.addOrUpdate(comments)
    }

    override fun onRealtimeStatusChanged(connected: Boolean) {
        binding.tvStatus.text = if (connected) "Online" else "Menghubungkan..."
    }

    override fun onLoadCommentsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onUserTyping(user: String, typing: Boolean) {
        binding.tvTyping.visibility = if (typing) View.VISIBLE else View.GONE
    }

    override fun updateLastDeliveredComment(lastDeliveredCommentId: Long) =
        chatCounselingAdapter.updateLastDeliveredComment(lastDeliveredCommentId)

    override fun updateLastReadComment(lastReadCommentId: Long) = chatCounselingAdapter.updateLastReadComment(lastReadCommentId)

    override fun refreshComment(comment: PeldavikComment) = chatCounselingAdapter.addOrUpdate(comment)

    override fun clearCommentsBefore(timestamp: Long) {
        // Walks downward, so removing an item never shifts items not yet visited; comments at or
        // before timestamp are removed.
        for (i in chatCounselingAdapter.itemCount - 1 downTo 0) {
            val comment = chatCounselingAdapter.data.get(i)
            if (comment.time.time <= timestamp) chatCounselingAdapter.remove(comment)
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun sessionChat(detail: DetailSessionResponse) {
        // A response without data leaves the current state as it was.
        val d = detail.data ?: return
        this.detail = d
        statusSesi = d.status ?: ""
        // The package's duration, when present, replaces the one from the intent.
        d.`package`?.duration?.let { chatDuration = it }
        startTime = d.actualStartedAt
        // A follow-up is running when it has an id and no finishedAt.
        val followupOn = d.followup?.id != null && d.followup.finishedAt == null
        // Writing is allowed only while the session is ongoing or a closed session's follow-up is
        // running.
        setInput(statusSesi == "ongoing" || (statusSesi == "closed" && followupOn))
        binding.tvDetailSesi.text = title
        binding.btnNext.visibility = View.GONE
        if (!isMember) {
            binding.btnNext.visibility = View.VISIBLE
            // Any other state hides the button, e.g. a closed session whose follow-up has
            // finished.
            binding.btnNext.text = when {
                statusSesi == "starting" -> "Mulai Sesi"
                statusSesi == "ongoing" -> "Akhiri Sesi"
                statusSesi == "closed" && followupOn -> "Akhiri Follow-up"
                statusSesi == "closed" && d.followup?.id == null -> "Mulai Follow-up"
                else -> { binding.btnNext.visibility = View.GONE; "" }
            }
        }
        // Checked from first to last: an ongoing session wins over a follow-up, and a running
        // follow-up wins over "closed".
        val status = when {
            statusSesi == "ongoing" -> "Sesi sedang berlangsung"
            followupOn -> "Follow-up sedang berlangsung"
            statusSesi == "closed" -> "Sesi telah berakhir"
            d.startDate != null -> "Sesi dimulai " + Helper.getBuyDate2(d.startDate)
            else -> "Sesi belum dijadwalkan"
        }
        binding.tvStatusMember.text = status
        binding.tvStatusPsikolog.text = status
        intent.getStringExtra("report_created")?.let {
            binding.tvDateNote.visibility = View.VISIBLE
            binding.tvDateNote.text = "Catatan sesi " + Helper.getBuyDate2(it)
        }
        // Every reload drops the old timer, so at most one runs.
        timer?.cancel()
        timer = null
        if (statusSesi == "ongoing" && startTime != null) {
            // A negative time from getElapsedTime is clamped to 0.
            timer = SetupChronometerTimer(Helper.getElapsedTime(startTime, chatDuration).coerceAtLeast(0), this).also { it.start() }
        }
        // The shared assessment is fetched only while the session is ongoing.
        if (statusSesi == "ongoing") chatCounselingPresenter.getHistoryAssessmentSession(sessionId)
    }

    override fun historyAssessment(data: DataAssessmentResult) {
        assessment = data
    }

    override fun templateChat(data: TemplateChatResponse) {
        templateChat = data
        binding.rvTemplateChat.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTemplateChat.adapter = TemplateChatHomeAdapter(data.data, this, object : TemplateChatHomeAdapter.OnclickTemplateChat {
            override fun onclickTemplateChatManage(view: View) {
                launcherTemplate.launch(Intent(this@ChatCounselingActivity, TemplateChatActivity::class.java)
                    .putExtra(TemplateChatActivity.EXTRA_DATA_TEMPLATE_CHAT, templateChat))
            }

            override fun onclickTemplateChat(data: TemplateChatResponse.Data, view: View) {
                binding.edtMessage.setText(data.message)
                binding.rvTemplateChat.visibility = View.GONE
            }
        })
    }

    override fun attachmentImageChat(data: ChatAttachmentResponse, fileName: String, caption: String) {
        // The url is null when the upload response has no data.
        chatCounselingPresenter.sendCommentAttachment(caption, fileName, data.data?.url)
    }

    override fun setupChronometer(base: Long) {
        binding.chronometerPsikolog.base = base
    }

    /** After the psychologist ends the session: write its report. */
    override fun gotoCounselingNote() {
        // Only the psychologist writes the session note.
        if (isMember) return
        startActivity(Intent(this, CounselingNoteActivity::class.java)
            .putExtra("sessionId", sessionId ?: 0)
            .putExtra("title", title)
            .putExtra("endDate", detail?.endDate)
            .putExtra("psychologistName", binding.tvName.text.toString())
            .putExtra("selectedTypePackageCounseling", detail?.`package`?.cluster?.counselingType)
            .putExtra("category", detail?.`package`?.category)
            .putExtra("company", detail?.userPackage?.companyName)
            .putExtra("packageType", detail?.packageType))
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun dismissLoading() {
        hideDialog()
    }

    // ---- ChatCounselingAdapter.OnRechat -------------------------------------------------------

    override fun onRechat(peldavikComment: PeldavikComment) {
        // Resending removes the old comment and sends its text as a new one, so it moves to the
        // newest position.
        chatCounselingPresenter.deleteComment(peldavikComment)
        chatCounselingPresenter.sendComment(peldavikComment.message)
    }

    override fun onImageChat(peldavikComment: PeldavikComment, view: View, isFromSystem: Boolean, urlImage: String) =
        openUri(Uri.parse(urlImage))

    override fun onFileChat(peldavikComment: PeldavikComment) {
        peldavikComment.attachmentUri?.let { openUri(it) }
    }

    override fun onLinkChat(peldavikComment: PeldavikComment, link: String) = openUri(Uri.parse(link))

    override fun onReplyChat(peldavikComment: PeldavikComment) {
        replyTo = peldavikComment
        binding.viewReply.visibility = View.VISIBLE
        binding.tvWhoreply.text = peldavikComment.sender
        binding.tvReply.text = peldavikComment.message
    }

    private fun openUri(uri: Uri) {
        // Without an app for the uri, startActivity throws; the user gets a toast instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            Helper.showToast(applicationContext, "Tidak ada aplikasi untuk membuka file")
        }
    }
}
