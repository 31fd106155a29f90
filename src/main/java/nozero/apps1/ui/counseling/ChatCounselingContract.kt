/*
 * Declares the contract between the chat counseling screen and its presenter. UserActionListener
 * holds the requests the screen can make: loading and paging comments, sending text, replies and
 * attachments, and starting or ending regular and follow-up sessions. View holds the callbacks
 * that return results to the screen. Both interfaces only declare methods, so the order of calls
 * and any threading are set by their implementations.
 */
package nozero.apps1.ui.counseling

import androidx.core.util.Pair
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import nozero.apps1.data.model.assessment.DataAssessmentResult
import nozero.apps1.data.model.counseling.ChatAttachmentResponse
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.data.model.response.DetailSessionResponse
import okhttp3.MultipartBody
import rx.Observable

class ChatCounselingContract {

    /**
     * Extends PeldavikPresenter.View, so an implementation must also provide that interface's
     * methods. Comments reach it one by one through onNewComment, onSendingComment and
     * onSuccessSendComment or onFailedSendComment, and in batches through showComment and
     * onLoadMore.
     */
    interface View : PeldavikPresenter.View {

        fun showComment(peldavikComments: List<PeldavikComment>)

        fun loadMoreComments()

        fun setLoadSession()

        fun showLoadMoreLoading()

        fun hideLoadMoreLoading()

        fun showProgressDialog(show: Boolean)

        fun onCommentDeleted(comment: PeldavikComment)

        fun onLoadMore(comments: MutableList<PeldavikComment>)

        fun onSuccessSendComment(commentSend: PeldavikComment)

        fun onFailedSendComment(peldavikComment: PeldavikComment)

        fun onSendingComment(peldavikComment: PeldavikComment)

        fun onNewComment(peldavikComment: PeldavikComment)

        fun initRoomData(peldavikChatRoom: PeldavikChatRoom, comments: List<PeldavikComment>)

        fun onRealtimeStatusChanged(connected: Boolean)

        fun onLoadCommentsError(throwable: Throwable)

        fun onUserTyping(user: String, typing: Boolean)

        fun updateLastDeliveredComment(lastDeliveredCommentId: Long)

        fun updateLastReadComment(lastReadCommentId: Long)

        fun refreshComment(comment: PeldavikComment)

        fun clearCommentsBefore(timestamp: Long)

        fun showInternetDialog()

        fun sessionChat(detail: DetailSessionResponse)

        fun historyAssessment(data: DataAssessmentResult)

        fun templateChat(data: TemplateChatResponse)

        fun attachmentImageChat(data: ChatAttachmentResponse, fileName: String, caption: String)

        fun setupChronometer(base: Long)

        fun gotoCounselingNote()
    }

    /**
     * Session ids are nullable Int throughout, so implementations must decide what to do when no
     * session id is known.
     */
    interface UserActionListener {

        fun loadComments(count: Int)

        fun loadCommentsAfter(peldavikComment: PeldavikComment)

        fun loadOlderCommentThan(peldavikComment: PeldavikComment)

        fun sendComment(comment: String)

        fun sendReply(comment: String,peldavikReply:PeldavikComment)

        fun clearUnreadCount()

        /**
         * Returns an rx.Observable of an androidx Pair instead of calling the view directly, so
         * the caller chooses when to subscribe; initRoomData on View takes the same room and
         * comment list.
         */
        fun getInitRoomData(): Observable<Pair<PeldavikChatRoom, List<PeldavikComment>>>

        fun detachView()

        fun loadSessionDetail(sessionId: Int?)

        fun startSession(sessionId: Int?, title: String, type: String, duration: Int, psi: String)

        fun endSession(sessionId: Int?, title: String)

        /**
         * fileName and caption are the same parameters that attachmentImageChat on View receives
         * together with the upload response.
         */
        fun uploadAttachmentChat(file: MultipartBody.Part, type: String, fileName: String, caption: String)

        fun getHistoryAssessmentSession(sessionId: Int?)

        fun getTemplateChat()

        /**
         * Every argument is nullable here, unlike in uploadAttachmentChat, so implementations must
         * handle a missing caption, file name or URL.
         */
        fun sendCommentAttachment(
            caption: String?, fileName: String?, fileUrl: String?
        )

        fun startFollowupSession(title: String, sessionId: Int?)

        fun endFollowupSession(title: String, sessionId: Int?, idFollowUp:String)

    }
}
