/*
 * Runs one chat room screen. On load it merges a network fetch of the room with recently cached
 * comments, and it sends text, reply and attachment comments while tracking each in-flight send.
 * It pages older and newer history and turns SDK EventBus events into view updates. A send goes
 * through sendCommentPeldavik: the comment is stored before the request, its Subscription waits in
 * pendingTask, and commentSuccess or commentFail settles its stored state. Session start, end and
 * follow-up calls go to the app's own API, then post a comment through sendComment and reload the
 * session detail. Almost every method reads the shared room field, which detachView sets to null.
 */
package nozero.apps1.ui.counseling

import android.content.Context
import android.util.Log

import androidx.core.util.Pair

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pixplicity.easyprefs.library.Prefs
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager
import com.peldavik.sdk.chat.core.data.local.PeldavikDataStore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRefreshToken
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikResendCommentHelper
import com.peldavik.sdk.chat.core.event.PeldavikClearCommentsEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentResendEvent
import com.peldavik.sdk.chat.core.event.PeldavikMqttStatusEvent
import com.peldavik.sdk.chat.core.event.PeldavikRefreshTokenEvent
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import nozero.apps1.data.api.ApiUrl
import nozero.apps1.data.api.ClientInterface
import nozero.apps1.data.model.assessment.HistoryAssessmentSession
import nozero.apps1.data.model.counseling.ChatAttachmentResponse
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.data.model.response.DetailSessionResponse
import nozero.apps1.ui.main.MainActivity
import nozero.apps1.utils.Helper.Companion.isLog

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter for one counseling chat room. It loads and sends messages through PeldavikCore and calls
 * the app's own session APIs. It registers itself on the default EventBus when built and
 * unregisters in detachView, so every instance must be detached.
 */
class ChatCounselingPresenter(mContext: Context?, mView: ChatCounselingContract.View, mRoom: PeldavikChatRoom) :
    PeldavikPresenter<ChatCounselingContract.View>(mView), ChatCounselingContract.UserActionListener,
    PeldavikChatRoomEventHandler.StateListener {

    // Newest comment first
    private val commentComparator: (PeldavikComment, PeldavikComment) -> Int = { o1, o2 ->
        o2.time.compareTo(o1.time)
    }

    /**
     * Must be non-null when the presenter is built, because the apiClient initializer below
     * dereferences it with !!. The session methods also read it with !!.
     */
    private var context: Context? = mContext
    /**
     * Serves loadSessionDetail, the assessment history, the template and the upload calls. The
     * start and end session calls build their own client with ApiUrl.getApi2 instead.
     */
    var apiClient:ClientInterface = ApiUrl.getApi(this.context!!)
    /**
     * Nullable and reassigned: init may swap it for the data store's copy, loadComments replaces
     * it with the fetched room, and detachView clears it. Every room!! below throws once it is
     * null.
     */
    private var room: PeldavikChatRoom? = mRoom
    /**
     * Read once at construction. onGotNewComment compares its email, ignoring case, to tell the
     * user's own comments from others.
     */
    private var peldavikAccount: PeldavikAccount = PeldavikCore.getPeldavikAccount()
    /**
     * Maps each comment being sent to the Subscription of its request, keyed by the comment's own
     * equals and hashCode. Entries are removed by commentSuccess, commentFail or
     * cancelPendingComment.
     */
    private val pendingTask: MutableMap<PeldavikComment, Subscription?> = HashMap<PeldavikComment, Subscription?>()

    /**
     * Built in init with this presenter as its StateListener. The typing, delivered and read
     * callbacks below come from it, and detachView detaches it.
     */
    private val roomEventHandler: PeldavikChatRoomEventHandler

    /**
     * Looked up from PeldavikCore on every access rather than held in a field.
     */
    private val dataStore: PeldavikDataStore
        get() = PeldavikCore.getDataStore()

    private val peldavikApi: PeldavikApi
        get() = PeldavikApi.getInstance()

    init {

        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // also delivers the latest sticky event of each type to the @Subscribe(sticky = true)
        // methods below right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            if (isLog) {
                Log.e("tag", "======= noted: isregistered presenter")
            }
            EventBus.getDefault().register(this)
        } else {
            if (isLog) {
                Log.e("tag", "======= noted: isregistered already presenter")
            }
        }

        // A room that arrives with no members is replaced by the stored copy with the same id.
        // updateRepliedSender reads the member list to fill in reply sender names.
        if (room!!.member.isEmpty()) {
            room = dataStore.getChatRoom(room!!.id)
        }

        // Created only after room is settled, so the handler gets the stored copy when the
        // passed-in room had no members.
        this.roomEventHandler = PeldavikChatRoomEventHandler(room, this)
    }

    /**
     * The view can receive initRoomData twice: once from the local cache and once from the
     * network. Which comes first is not fixed, because each source runs on its own scheduler and
     * merge passes values on as they arrive.
     */
    override fun loadComments(count: Int) {
        // Nothing is fetched yet; the request starts when merge subscribes below.
        val initRoomData = getInitRoomData()

        // Local comments are paired with the current room so both sources emit the same Pair
        // shape.
        val localComments = getLocalComments(count).map { peldavikComments ->
            Pair.create<PeldavikChatRoom, List<PeldavikComment>>(room, peldavikComments)
        }

        // Null pairs come from getInitRoomData's onErrorReturn and are dropped by the filter, so a
        // failed network load leaves whatever the cache already showed.
        Observable.merge<Pair<PeldavikChatRoom, List<PeldavikComment>>>(initRoomData, localComments)
            .filter { pair -> pair != null }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Pair<PeldavikChatRoom, List<PeldavikComment>>>())
            .subscribe({ pair ->
                if (view != null) {
                    // From here on, ids and members come from the emitted room, which is the
                    // network copy when that branch emits.
                    room = pair.first
                    view.initRoomData(pair.first, pair.second)
                }
            }, { throwable ->
                throwable.printStackTrace()
                // Reached by errors from the local branch, since network errors were already
                // turned into a null value upstream.
                view?.onLoadCommentsError(throwable)
            })
    }

    /**
     * Fetches the room with its messages, sorts them newest first, and writes the room and then
     * every comment to the data store. An error is shown through the view and then replaced by a
     * null value, so it never reaches the subscriber as an error.
     */
    override fun getInitRoomData(): Observable<Pair<PeldavikChatRoom, List<PeldavikComment>>> {
        if (isLog) {
            Log.e("getInitRoomData", "getInitRoomData")
        }
        return peldavikApi.getChatRoomWithMessages(room!!.id)
            .doOnError { throwable ->
                throwable.printStackTrace()
                // doOnError runs on the io thread here, so the view call is posted to the UI
                // thread.
                PeldavikAndroidUtil.runOnUIThread(Runnable {
                    view?.onLoadCommentsError(
                        throwable
                    )
                })
            }
            .doOnNext { peldavikChatRoomData ->
                roomEventHandler.setChatRoom(peldavikChatRoomData.first)

                val comments = peldavikChatRoomData.second
                // Sorts the emitted list in place, in the same order as commentComparator. For
                // example, times 10, 30, 20 become 30, 20, 10, and the view receives this
                // already-sorted list.
                Collections.sort(comments) { o1, o2 ->
                    o2.time.compareTo(
                        o1.time
                    )
                }
                // The room is written first; its comments are written one by one in the next
                // doOnNext.
                dataStore.addOrUpdate(peldavikChatRoomData.first)
            }
            .doOnNext { peldavikChatRoomData ->
                for (peldavikComment in peldavikChatRoomData.second) {
                    dataStore.addOrUpdate(peldavikComment)
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { throwable -> null }
    }

    /**
     * Reads twice the requested number from the store, sorts them newest first and keeps the first
     * count. For count 20, up to 40 are read and the 20 newest are returned. toSortedList emits
     * only after the store observable completes.
     */
    private fun getLocalComments(count: Int): Observable<List<PeldavikComment>> {
        if (isLog) {
            Log.e("getLocalComments", "getLocalComments")
        }
        return dataStore.getObservableComments(room!!.id, count * 2)
            .flatMap { peldavikComments ->
                Observable.from(
                    peldavikComments
                )
            }
            .toSortedList(commentComparator)
            .map { sortedComments ->
                if (sortedComments.size > count) sortedComments.subList(0, count) else sortedComments
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Also used by the session methods to post their start and end messages into the room.
     */
    override fun sendComment(comment: String) {
        if (room == null) {
            view?.showError("Gagal mengirim pesan.")
        } else {
            // Builds a plain text comment addressed to the current room id.
            val peldavikComment = PeldavikComment.generateMessage(room!!.id, comment)
            sendCommentPeldavik(peldavikComment)
        }
    }

    override fun sendCommentAttachment(caption: String?, fileName: String?, fileUrl: String?) {
        if (room == null) {
            view?.showError("Gagal mengirim pesan.")
        } else {
            // The caption and file name travel with the file URL inside the comment.
            val peldavikComment =
                PeldavikComment.generateFileAttachmentMessage(room!!.id, fileUrl, caption, fileName)
            sendCommentPeldavik(peldavikComment)
        }
    }

    override fun sendReply(comment: String, peldavikReply: PeldavikComment) {
        if (room == null) {
            view?.showError("Gagal mengirim pesan.")
        } else {
            // The comment being replied to is embedded so the reply can show it.
            val peldavikComment =
                PeldavikComment.generateReplyMessage(room!!.id, comment, peldavikReply)
            sendCommentPeldavik(peldavikComment)
        }
    }

    /**
     * The view is told first, so the comment shows as sending before any network work. The view!!
     * throws if no view is attached.
     */
    private fun sendCommentPeldavik(peldavikComment: PeldavikComment) {
        view!!.onSendingComment(peldavikComment)
        // Order of side effects: the comment is stored when the request is subscribed, then
        // commentSuccess or commentFail update it on the io thread. Only after that does the
        // result cross to the main thread for the view callbacks.
        val subscription = peldavikApi.sendMessage(peldavikComment)
            .doOnSubscribe {
                // Storing before the request lets commentFail find the comment with isContains. If
                // it was deleted in the meantime, that check fails and the failure is not written
                // back.
                dataStore.addOrUpdate(peldavikComment)
                if (isLog) {
                    Log.e("tag", "====== noted: comment addupdate " + peldavikComment.uniqueId)
                }
            }
            .doOnNext { peldavikComment1 -> commentSuccess(peldavikComment1) }
            .doOnError { throwable -> commentFail(throwable, peldavikComment) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<PeldavikComment>())
            .subscribe({ peldavikCommentResponse ->
                if (isLog) {
                    Log.e("tag", "====== noted: comment send sukses")
                }
                // The view is notified only if the presenter still has a room and the returned
                // comment belongs to it. After detachView, room is null and the success is not
                // shown.
                if (room != null && peldavikCommentResponse.roomId == room!!.id) {
                    view.onSuccessSendComment(peldavikCommentResponse)
                }
            }) { throwable ->
                if (isLog) {
                    Log.e(
                        "tag",
                        "====== noted: comment send fail " + peldavikComment.roomId + "===" + room?.id
                    )
                }
                throwable.printStackTrace()
                // Here the check uses the comment that was sent, because no server copy exists on
                // failure.
                if (room != null && peldavikComment.roomId == room!!.id) {
                    view!!.onFailedSendComment(peldavikComment)
                }
            }
        // Stored after subscribe returns. The callbacks, or cancelPendingComment, remove the entry
        // again.
        pendingTask.put(peldavikComment, subscription)
    }

    /**
     * Marks the comment as delivered to Peldavik. It also runs for the user's own comments that
     * arrive over realtime.
     */
    private fun commentSuccess(peldavikComment: PeldavikComment) {
        // Once removed, cancelPendingComment no longer finds this comment.
        pendingTask.remove(peldavikComment)
        peldavikComment.state = PeldavikComment.STATE_ON_PELDAVIK
        // Keep a newer state already stored for this comment
        val currentComment = dataStore.getComment(peldavikComment.uniqueId)
        // States are compared as numbers. If the stored copy already holds a higher state than
        // STATE_ON_PELDAVIK, that higher value is written back instead.
        if (currentComment != null && currentComment.state > peldavikComment.state) {
            peldavikComment.state = currentComment.state
        }
        dataStore.addOrUpdate(peldavikComment)
        if (isLog) {
            Log.e(
                "tag",
                "======== noted: commentsuccess peldavik state " + peldavikComment.message + "===" + peldavikComment.state
            )
        }
    }

    /**
     * Records a failed send unless the comment was deleted locally or the store already holds a
     * state above STATE_SENDING.
     */
    private fun commentFail(throwable: Throwable, peldavikComment: PeldavikComment) {
        if (isLog) {
            Log.e(
                "tag",
                "======== noted: commentfail masuk sini " + dataStore
                    .getComment(peldavikComment.uniqueId + "===" + peldavikComment.uniqueId) + "===" + dataStore.isContains(
                    peldavikComment
                )
            )
        }
        pendingTask.remove(peldavikComment)

        // A comment that is no longer in the store, for example after deleteComment, is not
        // written back.
        if (!dataStore.isContains(peldavikComment)) return
        if (isLog) {
            Log.e("tag", "======== noted: commentfail ilangkah??")
        }
        // The state is 0 unless mustFailed holds, in which case it is -1 and any download flag is
        // cleared.
        var state = 0
        if (mustFailed(throwable, peldavikComment)) {
            peldavikComment.isDownloading = false
            state = -1
        }
        if (isLog) {
            Log.e(
                "tag",
                "======== noted: commentfail state " + state + "===" + dataStore.getComment(peldavikComment.uniqueId)
            )
        }
        val currentComment = dataStore.getComment(peldavikComment.uniqueId)
        // A stored state above STATE_SENDING is left as it is, so a late error cannot lower the
        // state of a comment already confirmed, for example through commentSuccess.
        if (currentComment != null && currentComment.state > PeldavikComment.STATE_SENDING) return
        peldavikComment.state = state
        dataStore.addOrUpdate(peldavikComment)
        if (isLog) {
            Log.e(
                "tag",
                "======== noted: commentfail peldavik state " + peldavikComment.message + "===" + peldavikComment.state
            )
        }
    }

    /**
     * Fetches up to 20 comments after the given id and sets the current room id on each. It sorts
     * them newest first and then reverses them, so the view gets them oldest first: times 5, 7, 6
     * become 7, 6, 5 and then 5, 6, 7. Errors are only printed.
     */
    override fun loadCommentsAfter(peldavikComment: PeldavikComment) {
        peldavikApi.getNextMessagesById(room!!.id, 20, peldavikComment.id)
            .doOnNext { comment -> comment.roomId = room!!.id }
            .toSortedList(commentComparator)
            .doOnNext { newer -> Collections.reverse(newer) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<List<PeldavikComment>>())
            .subscribe({ peldavikComments ->
                if (view != null) {
                    view?.onLoadMore(peldavikComments.toMutableList())
                }
            }) { throwable -> throwable.printStackTrace() }
    }

    /**
     * Events for every room arrive here and are filtered by room id. Being sticky, the last
     * comment event posted before registration is delivered on register too.
     */
    @Subscribe(sticky = true)
    fun onCommentReceivedEvent(event: PeldavikCommentReceivedEvent) {
        if (event.peldavikComment.roomId == room!!.id) {
            onGotNewComment(event.peldavikComment)
        }
    }

    /**
     * The user's own comments, such as the realtime echo of a send, are settled through
     * commentSuccess on a background thread. Other senders' comments go to roomEventHandler.
     * Exceptions from either path are printed and the method carries on to the view update.
     */
    private fun onGotNewComment(peldavikComment: PeldavikComment) {
        if (isLog) {
            Log.e("tag", "====== room id onGotNewComment " + peldavikComment.roomId + "====" + room!!.id + "======" + peldavikComment.state + "======" + peldavikComment.message)
        }
        try {
            if (peldavikComment.senderEmail.equals(peldavikAccount.email, ignoreCase = true)) {
                PeldavikAndroidUtil.runOnBackgroundThread(Runnable { commentSuccess(peldavikComment) })
            } else {
                roomEventHandler.onGotComment(peldavikComment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The markAsRead call runs off the calling thread. It is made only for other senders'
        // comments, and only when the first value of getLastChatActivity() is true.
        if (peldavikComment.roomId == room!!.id) {
            PeldavikAndroidUtil.runOnBackgroundThread(Runnable {
                if (!peldavikComment.senderEmail.equals(
                        peldavikAccount.email,
                        ignoreCase = true
                    ) && PeldavikCacheManager.getInstance().getLastChatActivity().first
                ) {
                    PeldavikPusherApi.getInstance()
                        .markAsRead(room!!.id, peldavikComment.id)
                }
            })
            // Called on the thread that posted the event, since the subscriber declares no
            // threadMode and EventBus then uses the posting thread.
            view!!.onNewComment(peldavikComment)
        }
    }

    /**
     * && binds tighter than ||. An HttpException with code 400 or above, a JSONException, or any
     * attachment comment counts as failed. For example, a 503 on a text comment gives true; a
     * timeout on a text comment gives false, so it is stored with state 0; a timeout on an
     * attachment gives true.
     */
    private fun mustFailed(throwable: Throwable, peldavikComment: PeldavikComment): Boolean {
        if (isLog) {
            Log.e("mustFailed", "mustFailed " + peldavikComment.message)
        }
        return throwable is HttpException && throwable.code() >= 400 || throwable is JSONException || peldavikComment.isAttachment
    }

    /**
     * Order matters: clearUnreadCount dereferences room!!, so it must run before room is set to
     * null. Unregistering then stops the room!! reads in the event handlers.
     */
    override fun detachView() {
        if (isLog) {
            Log.e("detachView", "detachView ")
        }

        roomEventHandler.detach()
        clearUnreadCount()
        room = null
        EventBus.getDefault().unregister(this)
        super.detachView()
        if (isLog) {
            Log.e("tag", "======= noted: isregistered presenter unregistered")
        }
    }

    /**
     * Resets the unread count and the last comment of the room and saves it. It throws if room is
     * already null.
     */
    override fun clearUnreadCount() {
        if (isLog) {
            Log.e("clearUnreadCount", "clearUnreadCount ")
        }

        room!!.unreadCount = 0
        room!!.setLastComment(null)
        PeldavikCore.getDataStore().addOrUpdate(room)

    }

    /**
     * Only logs; the new name is not passed to the view.
     */
    override fun onChatRoomNameChanged(name: String?) {
        if (isLog) {
            Log.e("onChatRoomNameChanged", "onChatRoomNameChanged ")
        }
    }

    /**
     * Member changes are ignored. updateRepliedSender keeps using the member list set in init or
     * by loadComments.
     */
    override fun onChatRoomMemberAdded(member: PeldavikRoomMember?) {
    }

    override fun onChatRoomMemberRemoved(member: PeldavikRoomMember?) {
    }

    /**
     * This and the delivered and read callbacks below reach the view on the UI thread. The update
     * is dropped if the view is gone by then.
     */
    override fun onUserTypng(email: String, typing: Boolean) {
        PeldavikAndroidUtil.runOnUIThread(Runnable {
            if (view != null) {
                view?.onUserTyping(email, typing)
            }
        })
    }

    override fun onChangeLastDelivered(lastDeliveredCommentId: Long) {
        if (isLog) {
            Log.e("onChangeLastDelivered", "onChangeLastDelivered ")
        }

        PeldavikAndroidUtil.runOnUIThread {
            if (view != null) {
                view.updateLastDeliveredComment(lastDeliveredCommentId)
            }
        }
    }

    override fun onChangeLastRead(lastReadCommentId: Long) {
        if (isLog) {
            Log.e("onChangeLastRead", "onChangeLastRead ")
        }

        PeldavikAndroidUtil.runOnUIThread {
            if (view != null) {
                view.updateLastReadComment(lastReadCommentId)
            }
        }
    }

    /**
     * Uses the saved token, or an empty string if none is saved. A null sessionId becomes the path
     * text "null". Only a 200 body is parsed, and a null body throws at body()!!. Failures are
     * ignored.
     */
    override fun loadSessionDetail(sessionId:Int?) {
        var token = Prefs.getString("token", "")
        apiClient.getUserPackageSessionId(token, sessionId.toString()).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                if (response.isSuccessful) {
                    println("SESSIONCHAT="+response.code() +" mess"+response.message())

                    if (response.code() == 200) {
                        val gson = Gson()
                        // Shadows the outer response with the parsed DetailSessionResponse. The
                        // body stream is read once here.
                        val response = gson.fromJson(
                            response.body()!!.string(),
                            DetailSessionResponse::class.java
                        )
                        println("CHAT_ENDED=" + response)


                        view?.sessionChat(response)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * On a 200 reply this posts a comment that joins title, marker, psi, duration and type with
     * "=====". For title "A", psi "x", duration 30 and type "chat", the text is "A *konseling
     * dimulai*=====x=====30=====chat". It then reloads the session detail and tells the view to
     * refresh.
     */
    override fun startSession(sessionId:Int?, title:String, type:String, duration: Int, psi: String) {
        var apiService = ApiUrl.getApi2(context!!)

        var token = Prefs.getString("token", "")
        apiService.postCounselingStart(token, sessionId.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    if (response.code() == 200) {

                        sendComment(title+" *konseling dimulai*"+"====="+ psi+"====="+duration+"====="+ type)
                        loadSessionDetail(sessionId)

                        view?.setLoadSession()

                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * On a 200 reply this reloads the detail, posts the end message, opens the counseling note and
     * refreshes. Any other code, including another 2xx such as 201, is only printed.
     */
    override fun endSession(sessionId: Int?, title:String) {
        var apiService = ApiUrl.getApi2(context!!)
        var token = Prefs.getString("token", "")
        apiService.postCounselingEnd(token, sessionId.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    if (response.code() == 200) {
                        System.out.println("CHAT_ENDED="+response.message())

                        loadSessionDetail(sessionId)
                        sendComment("$title *konseling diakhiri*")
                        view?.gotoCounselingNote()
                        view?.setLoadSession()

                    } else {
                        System.out.println("CHAT_ENDED=" + response.code() + "body " + response.message())
                    }
                } else {
                    System.out.println("CHAT_ENDED=" + response.code() + "body " + response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * The body is built as an org.json object and parsed again into a Gson JsonObject. With
     * sessionId 7 the body is {"sessionId":7}. A null sessionId removes the key, so the body is
     * {}.
     */
    override fun startFollowupSession(title:String, sessionId: Int?) {

        val jsonObject = JSONObject()
        jsonObject.put("sessionId", sessionId)
        val parser = JsonParser()
        val gsonObject = parser.parse(jsonObject.toString()) as JsonObject

        var apiService = ApiUrl.getApi2(context!!)
        var token = Prefs.getString("token", "")
        apiService.postCounselingFollowupStart(token, gsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // The session reload and the start message go out in this order, then the
                        // view is refreshed.
                        loadSessionDetail(sessionId)
                        sendComment("$title *followup dimulai*")

                        view?.setLoadSession()

                    } else {
                        println("CHAT_FOLLOWUP_START=" + response.code() + "body " + response.message())
                    }
                } else {
                    println("CHAT_FOLLOWUP_START=" + response.code() + "body " + response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * Same body as startFollowupSession. idFollowUp is passed separately as its own argument to
     * the call.
     */
    override fun endFollowupSession(title:String, sessionId: Int?, idFollowUp: String) {

        val jsonObject = JSONObject()
        jsonObject.put("sessionId", sessionId)
        val parser = JsonParser()
        val gsonObject = parser.parse(jsonObject.toString()) as JsonObject

        var apiService = ApiUrl.getApi2(context!!)
        var token = Prefs.getString("token", "")
        apiService.postCounselingFollowupEnd(token, idFollowUp.toString(), gsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // Mirrors the follow-up start path: reload the detail, post the end
                        // message, refresh the view.
                        loadSessionDetail(sessionId)
                        sendComment("$title *followup diakhiri*")

                        view?.setLoadSession()

                    } else {
                        println("CHAT_FOLLOWUP_ENDED=" + response.code() + "body " + response.message())
                    }
                } else {
                    println("CHAT_FOLLOWUP_ENDED=" + response.code() + "body " + response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * Does nothing when room is null. Otherwise it reads older comments from the store and uses
     * them if they form an unbroken chain. If not, it fetches from the network and adds local
     * comments that are still sending.
     */
    override fun loadOlderCommentThan(peldavikComment: PeldavikComment) {
        if (room!= null) {
            if (isLog) {
                Log.e(
                    "loadOlderCommentThan",
                    "loadOlderCommentThan " + peldavikComment.message
                )
            }
            view.showLoadMoreLoading()
            // Reads up to 40 stored comments older than the anchor. The filter keeps ids below the
            // anchor's id, or everything when the anchor's id is -1. The list is then sorted
            // newest first and cut to 20.
            dataStore.getObservableOlderCommentsThan(
                peldavikComment,
                room!!.id,
                40
            )
                .flatMap { peldavikComments ->
                    Observable.from(
                        peldavikComments
                    )
                }
                .filter { comment ->
                    peldavikComment.id == -1L || comment.id < peldavikComment.id
                }
                .toSortedList(commentComparator)
                .map { list ->
                    if (list.size >= 20) list.subList(
                        0,
                        20
                    ) else list
                }
                .doOnNext { comments -> // Fill in sender names of replied comments from the room members
                    updateRepliedSender(
                        comments
                    )
                }
                .flatMap { peldavikComments ->
                    if (isValidOlderComments(
                            peldavikComments,
                            peldavikComment
                        )
                    ) {
                        // The local page is accepted and sorted again into newest-first order.
                        return@flatMap Observable.from(
                            peldavikComments
                        )
                            .toSortedList(
                                commentComparator
                            )
                    }
                    // The network page replaces the local one. Local comments at or below
                    // STATE_SENDING are appended after it so unsent messages stay visible.
                    getCommentsFromNetwork(peldavikComment.id)
                        .map { networkComments ->
                            val comments: MutableList<PeldavikComment> = ArrayList()
                            comments.addAll(networkComments)
                            for (comment in peldavikComments) {
                                if (comment.state <= PeldavikComment.STATE_SENDING) {
                                    comments.add(comment)
                                }
                            }
                            comments
                        }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<List<PeldavikComment>>())
                .subscribe({ peldavikComments ->
                    if (view != null) {
                        // The loading indicator is hidden both after success and after an error.
                        view.onLoadMore(peldavikComments.toMutableList())
                        view.hideLoadMoreLoading()
                    }
                }) { throwable ->
                    throwable.printStackTrace()
                    if (view != null) {
                        view.onLoadCommentsError(throwable)
                        view.hideLoadMoreLoading()
                    }
                }
        }
    }

    /**
     * Mutates the comments in place. For each reply, the sender of the replied comment becomes the
     * username of the first room member with the same email; with no match it is left unchanged.
     */
    fun updateRepliedSender(comments: List<PeldavikComment>) {
        if (isLog) {
            Log.e("updateRepliedSender", "updateRepliedSender " + comments.size)
        }
        for (comment in comments) {
            if (comment.type == PeldavikComment.Type.REPLY) {
                val repliedComment = comment.replyTo
                if (repliedComment != null) {
                    for (member in room!!.member) {
                        if (repliedComment.senderEmail == member.email) {
                            repliedComment.sender = member.username
                            comment.replyTo = repliedComment
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a newest-first local page is gap-free by following commentBeforeId links.
     * For example, ids 50, 49, 47 with commentBeforeIds 49, 47, 46 and an anchor whose
     * commentBeforeId is 50 give true. If 49 pointed to 48, the result is false and the network is
     * used.
     */
    private fun isValidOlderComments(
        peldavikComments: List<PeldavikComment>,
        lastPeldavikComment: PeldavikComment
    ): Boolean {
        if (isLog) {
            Log.e(
                "isValidOlderComments",
                "isValidOlderComments " + peldavikComments.size
            )
        }
        // An empty page is never accepted, which sends the caller to the network.
        if (peldavikComments.isEmpty()) {
            return false
        }
        val newComments = cleanFailedComments(peldavikComments)
        // When the anchor's id is -1, or no comments remain after cleaning, the anchor does not
        // need to be found, so lastFound starts as true.
        var lastFound = !(newComments.size > 0 && lastPeldavikComment.id != -1L)
        val size = newComments.size
        // A single remaining comment is accepted only if it has no predecessor (commentBeforeId 0)
        // and is the anchor's direct predecessor.
        if (size == 1) {
            return newComments[0].commentBeforeId == 0L && lastPeldavikComment.commentBeforeId == newComments[0].id
        }
        // Every adjacent pair must link, and the anchor's predecessor must appear among the
        // elements checked in the loop, which stop one short of the last.
        for (i in 0 until size - 1) {
            if (!lastFound && newComments[i].id == lastPeldavikComment.commentBeforeId) {
                lastFound = true
            }
            if (newComments[i].commentBeforeId != newComments[i + 1].id) {
                return false
            }
        }
        return lastFound
    }

    /**
     * Drops comments whose id is -1 before the chain check in isValidOlderComments.
     */
    private fun cleanFailedComments(peldavikComments: List<PeldavikComment>): List<PeldavikComment> {
        if (isLog) {
            Log.e(
                "cleanFailedComments",
                "cleanFailedComments " + peldavikComments.size
            )
        }
        val cleanedComments: MutableList<PeldavikComment> = ArrayList()
        for (comment in peldavikComments) {
            if (comment.id != -1L) {
                cleanedComments.add(comment)
            }
        }
        return cleanedComments
    }

    /**
     * Fetches up to 20 comments before the given id, writes each to the store, sets the room id on
     * it, and emits them as one list sorted newest first.
     */
    fun getCommentsFromNetwork(lastCommentId: Long): Observable<List<PeldavikComment>> {
        if (isLog) {
            Log.e(
                "getCommentsFromNetwork",
                "getCommentsFromNetwork " + lastCommentId
            )
        }
        return peldavikApi.getPreviousMessagesById(room!!.id, 20, lastCommentId)
            .doOnNext { peldavikComment ->
                dataStore.addOrUpdate(peldavikComment)
                peldavikComment.roomId = room!!.id
            }
            .toSortedList(commentComparator)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Stops an in-flight send started by sendCommentPeldavik. A comment that is not in pendingTask
     * is ignored.
     */
    fun cancelPendingComment(peldavikComment: PeldavikComment) {
        if (isLog) {
            Log.e(
                "cancelPendingComment",
                "cancelPendingComment " + peldavikComment.message
            )
        }
        // Unsubscribing ends the request chain, so neither commentSuccess nor commentFail runs for
        // it. The store keeps the copy written when the send started.
        if (pendingTask.containsKey(peldavikComment)) {
            val longSubscription = pendingTask[peldavikComment]
            if (!longSubscription!!.isUnsubscribed) {
                longSubscription.unsubscribe()
            }
            pendingTask.remove(peldavikComment)
        }
    }

    /**
     * Cancels both this presenter's send and any SDK resend, deletes the stored copy on a
     * background thread and updates the view at once. It then asks the server to delete the
     * comment by its uniqueId. A server failure only dismisses the loading state; the comment
     * stays removed locally.
     */
    fun deleteComment(peldavikComment: PeldavikComment) {
        cancelPendingComment(peldavikComment)
        PeldavikResendCommentHelper.cancelPendingComment(peldavikComment)

        PeldavikAndroidUtil.runOnBackgroundThread(Runnable { dataStore.delete(peldavikComment) })
        if (view != null) {
            view.dismissLoading()
            view.onCommentDeleted(peldavikComment)
        }
        // A list of one uniqueId is built because deleteMessages takes a list of ids.
        Observable.from(arrayOf(peldavikComment))
            .map { comment -> comment.uniqueId }
            .toList()
            .flatMap { uniqueIds -> peldavikApi.deleteMessages(uniqueIds) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Any>())
            .subscribe({ list ->
                if (view != null) {
                    view.dismissLoading()
                    view.onCommentDeleted(peldavikComment)
                }
            }) { throwable ->
                if (view != null) {
                    view.dismissLoading()
                }
            }
    }

    // Realtime (MQTT) connection status
    @Subscribe(sticky = true)
    fun onMqttEvent(event: PeldavikMqttStatusEvent) {
        if (isLog) {
            Log.e("tag", "============ noted: hmmm onMqttEvent $event")
        }
        // The status is compared by identity with the CONNECTED constant; any other event reports
        // the realtime link as down.
        view.onRealtimeStatusChanged(event === PeldavikMqttStatusEvent.CONNECTED)
    }

    /**
     * Resend events for this room refresh that comment in the view, on the UI thread.
     */
    @Subscribe(sticky = true)
    fun handleRetryCommentEvent(event: PeldavikCommentResendEvent) {
        if (event.peldavikComment.roomId == room!!.id) {
            PeldavikAndroidUtil.runOnUIThread(Runnable {
                if (view != null) {
                    view.refreshComment(event.peldavikComment)
                }
            })
        }
    }

    @Subscribe(sticky = true)
    fun handleDeleteCommentEvent(event: PeldavikCommentDeletedEvent) {
        if (event.peldavikComment.roomId == room!!.id) {
            PeldavikAndroidUtil.runOnUIThread(Runnable {
                if (view != null) {
                    // A hard delete removes the comment from the view; otherwise it stays and is
                    // redrawn with its new content.
                    if (event.isHardDelete) {
                        view.onCommentDeleted(event.peldavikComment)
                    } else {
                        view.refreshComment(event.peldavikComment)
                    }
                }
            })
        }
    }

    @Subscribe(sticky = true)
    fun handleClearCommentsEvent(event: PeldavikClearCommentsEvent) {
        // The view drops comments older than the event's timestamp for this room.
        if (event.roomId == room!!.id) {
            PeldavikAndroidUtil.runOnUIThread(Runnable {
                if (view != null) {
                    view.clearCommentsBefore(event.timestamp)
                }
            })
        }
    }

    /**
     * The session id is sent as a string parameter, so a null id is sent as "null". On a 200 reply
     * the parsed data field is passed to the view. Parse errors are printed only when isLog is
     * set.
     */
    override fun getHistoryAssessmentSession(sessionId: Int?) {
        val param: MutableMap<String, String> = java.util.HashMap<String, String>()
        param["sessionId"] = "" + sessionId
        var token = Prefs.getString("token", "")

        apiClient.getHistoryAssessmentSession(token, param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        // A null body becomes the string "null", which JSONObject rejects. That
                        // throw happens inside the try block.
                        val gson = Gson()
                        try {
                            // Parsing into a JSONObject first means a body that is not a JSON
                            // object throws, and the catch below swallows it.
                            val jsonObject =
                                JSONObject(response.body()?.string().toString())
                            val response =
                                gson.fromJson(
                                    jsonObject.toString(),
                                    HistoryAssessmentSession::class.java
                                )
                            if (view != null) {
                                view.historyAssessment(response.data)
                            }
                        } catch (e: java.lang.Exception) {
                            if (isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    /**
     * The progress dialog is shown before the call and hidden in both callbacks. A failure also
     * shows the connection dialog. A success with a code other than 200 only hides the progress.
     */
    override fun getTemplateChat() {
        if (view != null) { view.showProgressDialog(true) }

        var token = Prefs.getString("token", "")
        apiClient.getTemplateChat(token).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (view != null) { view.showProgressDialog(false) }
                if (view != null) { view.showInternetDialog() }
                if (isLog) {
                    t.printStackTrace()
                    Log.e("Error Message", Unit.toString())
                }
                call.cancel()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (view != null) { view.showProgressDialog(false) }
                if (response.isSuccessful) {
                    if (response.code() == 200) {
                        val gson = Gson()
                        try {
                            val jsonObject =
                                JSONObject(response.body()?.string().toString())
                            val response =
                                gson.fromJson(
                                    jsonObject.toString(),
                                    TemplateChatResponse::class.java
                                )
                            if (view != null) {
                                view.templateChat(response)
                            }
                        } catch (e: java.lang.Exception) {
                            if (isLog) {
                                e.printStackTrace()
                                Log.e("Error Message", Unit.toString())
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Uploads the file with its type as a form parameter. fileName and caption are not sent; they
     * are handed back to the view together with the upload result. Failures only hide the progress
     * dialog.
     */
    override fun uploadAttachmentChat(file: MultipartBody.Part, type: String,fileName: String, caption: String) {
        if (view != null) {
            view.showProgressDialog(true)
        }
        val parameters = HashMap<String, String>()
        parameters["type"] = type

        var token = Prefs.getString("token", "")
        apiClient.uploadAttachmentChat(
            token,
            parameters,
            file
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody>) {
                if (view != null) {
                    view.showProgressDialog(false)
                }
                if (response.isSuccessful && response.code() == 200) {
                    val gson = Gson()
                    try {
                        val jsonObject =
                            JSONObject(response.body()?.string().toString())
                        val response =
                            gson.fromJson(
                                jsonObject.toString(),
                                ChatAttachmentResponse::class.java
                            )
                        if (view != null) {
                            view.attachmentImageChat(response, fileName, caption)
                        }
                    } catch (e: java.lang.Exception) {
                        if (isLog) {
                            e.printStackTrace()
                            Log.e("Error Message", Unit.toString())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (view != null) {
                    view.showProgressDialog(false)
                }
            }
        })
    }


    /**
     * Not sticky. An expired token is refreshed. An unauthorized user is logged out of Peldavik and
     * logged in again through MainActivity.
     */
    @Subscribe
    fun onRefreshToken(event: PeldavikRefreshTokenEvent) {
        // An expired token takes precedence. For an unauthorized user, the SDK user is cleared if
        // one is set, and then a new login is started through MainActivity.
        if (event.isTokenExpired) {
            callRefreshToken()
        } else if (event.isUnauthorized) {
            if (PeldavikCore.hasSetupUser()) {
                PeldavikCore.clearUser()
            }
            MainActivity.getInstance().loginPeldavik(null, null, null, null, null, null, null, "")
        }

    }

    private fun callRefreshToken() {
        // The result is not used here: both listener methods are empty.
        PeldavikCore.refreshToken(object :
            PeldavikCore.SetRefreshTokenListener {
            override fun onSuccess(refreshToken: PeldavikRefreshToken) {

            }

            override fun onError(throwable: Throwable) {

            }
        })
    }
}
