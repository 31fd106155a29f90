/*
 * Binds a sorted list of PeldavikComment objects to a chat RecyclerView and picks one of six row
 * layouts per comment: own messages, messages from the other side, and four session or follow-up
 * marker rows found by fixed substrings in the message text. The adapter keeps the list newest
 * first through compare. It holds delivery and read watermarks that raise comment states before
 * rows draw them, and a list of selected adapter positions that add, update and remove shift along
 * with the data. Holders parse an inline reply format from the message text, load image
 * attachments with Glide, and pass taps to the OnRechat callback given at construction. Every
 * method that changes data or selection ends with a notify call, so rows redraw from the current
 * state.
 */
package nozero.apps1.ui.counseling.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikDateUtil

import java.util.Date
import java.util.Locale

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import nozero.apps1.R
import nozero.apps1.data.model.counseling.PeldavikCommentPayloadResponse
import nozero.apps1.ui.counseling.ChatCounselingActivity
import nozero.apps1.utils.Helper

import org.json.JSONObject

/**
 * Sort order, selection and delivery state live in the adapter; the nested holders only read the
 * comment and the selected flag handed to them on bind. onRechat is passed to the two message
 * holders so their click listeners can report back without holding the adapter.
 */
class ChatCounselingAdapter(val mContext: Context?, val onRechat: OnRechat) : SortedRecyclerViewAdapter<PeldavikComment, ChatCounselingAdapter.ViewHolder>() {
    /**
     * Highest comment id known to be delivered; updateCommentState gives sent comments with an id
     * at or below it state 3. It stays 0 until updateLastDeliveredComment or updateLastReadComment
     * sets it.
     */
    private var lastDeliveredCommentId: Long = 0
    /**
     * Highest comment id known to be read; comments at or below it get state 4, and this check
     * runs before the delivered one.
     */
    private var lastReadCommentId: Long = 0
    /**
     * Holds adapter positions. addOrUpdate and remove shift the stored entries with the data, so
     * they keep pointing at the same comments.
     */
    private val positionSelected = ArrayList<Int>()
    /**
     * Used to inflate rows in getView and handed to each holder in onBindViewHolder.
     */
    private var context: Context? = mContext

    /**
     * Returned to the base adapter, which asks for the element class of its data.
     */
    override fun getItemClass(): Class<PeldavikComment> {
        return PeldavikComment::class.java
    }

    /**
     * Orders comments newest first: every branch compares item2 against item1, which reverses the
     * natural order. Comments with id -1 are ordered by time among themselves and placed before
     * all comments with a real id. Example: item1 has id -1 and item2 has id 40; the both -1 and
     * both real checks fail, item2 is not -1, item1 is, so -1 is returned and item1 sorts first.
     * Two real ids such as 40 and 41 go through PeldavikAndroidUtil.compare with the arguments
     * swapped.
     */
    override fun compare(item1: PeldavikComment?, item2: PeldavikComment?): Int {
        // Comments that are equal by equals compare as 0 before any id is read.
        if (item2 == item1) {
            return 0
        } else if (item2!!.id.toInt() == -1 && item1!!.id.toInt() == -1) {
            return item2.time.compareTo(item1.time)
        } else if (item2.id.toInt() != -1 && item1!!.id.toInt() != -1) {
            return PeldavikAndroidUtil.compare(item2.id, item1.id)
        } else if (item2.id.toInt() == -1) {
            return 1
        } else if (item1!!.id.toInt() == -1) {
            return -1
        }
        return item2.time.compareTo(item1.time)
    }

    /**
     * Adds or replaces the comments one at a time so the selection shifts after every single move,
     * then redraws the whole list once at the end. A findPosition result of -1 is treated as not
     * present.
     */
    fun addOrUpdate(comments: List<PeldavikComment>) {
        for (comment in comments) {
            val commentPosition = findPosition(comment)
            if (commentPosition == -1) { //Add new
                data.add(comment)
                // The new comment lands at its sorted index; selected positions at or after that
                // index move up by one.
                moveSelected(-1, data.indexOf(comment))
            } else { //update state
                // A replacement can carry a different id or time and so a different sorted index;
                // moveSelected carries its selection from the old index to the new one.
                data.updateItemAt(commentPosition, comment)
                moveSelected(commentPosition, data.indexOf(comment))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Single-comment form of the list version above, with the same add-or-update choice and
     * selection shift.
     */
    fun addOrUpdate(comment: PeldavikComment) {
        val commentPosition = findPosition(comment)
        if (commentPosition == -1) { //Add new
            data.add(comment)
            moveSelected(-1, data.indexOf(comment))
        } else { //update state
            data.updateItemAt(commentPosition, comment)
            moveSelected(commentPosition, data.indexOf(comment))
        }
        notifyDataSetChanged()
    }

    fun remove(comment: PeldavikComment) {
        // The index is read before removal, since afterwards the comment can no longer be found.
        // If the comment is not in data, index is -1 and moveSelected returns at once.
        val index = data.indexOf(comment)
        data.remove(comment)
        moveSelected(index, -1)
        notifyDataSetChanged()
    }

    /**
     * Keeps selected positions on the same comments when one item leaves position from (-1 if it
     * is new) and lands at position to (-1 if it is gone).
     */
    private fun moveSelected(from: Int, to: Int) {
        // Nothing to shift when the comment stays at the same index, or when it was neither
        // present nor added (both -1).
        if (from == to) return
        var wasSelected = false
        if (from != -1) {
            // removeAll reports whether the moving comment was selected, so the mark can follow it
            // to its new index.
            wasSelected = positionSelected.removeAll { it == from }
            // Taking the item out closes a gap: with selection [2, 4, 7] and from = 2, entry 2 is
            // dropped and the rest become [3, 6].
            for (i in positionSelected.indices) if (positionSelected[i] > from) positionSelected[i]--
        }
        // A removed comment only needs the downward shift above.
        if (to == -1) return
        // Continuing the example with to = 5: entries at or above 5 move up, giving [3, 7], then 5
        // is added for the moved comment, so the selection ends as [3, 7, 5].
        for (i in positionSelected.indices) if (positionSelected[i] >= to) positionSelected[i]++
        if (wasSelected) positionSelected.add(to)
    }

    /**
     * Toggles the row at pos in or out of the multi-select set; with nothing selected it always
     * adds. Helper.checkIntExist decides between adding and removing, and the full redraw repaints
     * every row's selected background.
     */
    public fun selectMessage(pos: Int) {
        if (positionSelected.size > 0) {
            if (!Helper.checkIntExist(positionSelected, pos)) {
                positionSelected.add(pos)
            } else {
                positionSelected.remove(pos)
            }
        } else {
            positionSelected.add(pos)
        }
        notifyDataSetChanged()
    }

    /**
     * Clears every selected position and redraws so all rows lose their highlight; also runs the
     * redraw when nothing was selected.
     */
    public fun cancelAllSelected() {
        if (positionSelected.size > 0) {
            positionSelected.removeAll(positionSelected)
        }
        notifyDataSetChanged()
    }

    /**
     * Scans in sorted order, newest first, and returns the first comment whose state is 2 or
     * higher; returns null when none qualifies or the list is empty.
     */
    fun getLatestSentComment(): PeldavikComment? {
        val count = data.size()
        for (i in 0 until count) {
            val item = data.get(i)
            if (item.state >= 2) {
                return item
            }
        }
        return null
    }

    /**
     * Stores the delivered watermark, raises states through updateCommentState, then redraws so
     * the state icons change.
     */
    fun updateLastDeliveredComment(id: Long) {
        lastDeliveredCommentId = id
        if (Helper.isLog()) Log.e("updateLastDelivered", id.toString())
        updateCommentState()
        notifyDataSetChanged()
    }

    /**
     * Read implies delivered, so both watermarks take the same value before states are recomputed.
     * This can lower lastDeliveredCommentId, but updateCommentState only ever assigns 3 or 4, so
     * states already raised stay raised.
     */
    fun updateLastReadComment(lastRead: Long) {
        lastReadCommentId = lastRead
        lastDeliveredCommentId = lastRead
        if (Helper.isLog()) Log.e("updateLastRead", lastRead.toString())
        updateCommentState()
        notifyDataSetChanged()
    }

    /**
     * Walks every comment and raises its state from the two watermarks. Example: lastReadCommentId
     * = 10 and lastDeliveredCommentId = 15; a state-2 comment with id 8 becomes 4, one with id 12
     * becomes 3, and one with id 20 keeps 2. Comments are changed in place, so the caller must
     * redraw afterwards.
     */
    private fun updateCommentState() {
        val count = data.size()
        for (i in 0 until count) {
            val item = data.get(i)
            if (Helper.isLog()) Log.e("tag", "===== Update comment state " + item)
            // Only comments at state 2 or above are touched, so states -1, 0 and 1 keep their own
            // rendering.
            if (item.state > 1) {
                if (item.id <= lastReadCommentId) {
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "=== LastReadCommentId" + lastReadCommentId + "====" + item.state + "===" + item.id
                    )
                    item.state = 4
                } else if (item.id <= lastDeliveredCommentId) {
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "==== LastDeliveredCommentId" + lastDeliveredCommentId + "======" + item.state + "===" + item.id
                    )
                    // A comment already at 4 stays at 4 even when its id is above the current read
                    // watermark.
                    if (item.state != 4) {
                        item.state = 3
                    }
                } else {
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "==== lain " + lastDeliveredCommentId + "======" + item.state + "===" + item.id
                    )
                }
            }
        }
    }

    /**
     * Returns the selected comments in the order of positionSelected, leaving out session and
     * follow-up marker rows, so the list can come back empty. Null is returned only when no
     * position is selected.
     */
    fun messageSelected(): ArrayList<PeldavikComment>? {
        val listMessage = ArrayList<PeldavikComment>()
        if (positionSelected.size > 0) {
            for (i in positionSelected.indices) {
                val message = getData().get(positionSelected[i]).message
                if (!message.contains(START_SESSION_MESSAGE) && !message.contains(
                        END_SESSION_MESSAGE
                    ) && !message.contains(START_FOLLOWUP_MESSAGE) && !message.contains(
                        END_FOLLOWUP_MESSAGE
                    )
                ) {
                    listMessage.add(getData().get(positionSelected[i]))
                }
            }
            return listMessage
        }
        return null
    }

    /**
     * Marker strings are matched with contains, so any message that includes one is treated as
     * that marker. The view type numbers 1 to 6 tie getItemViewType, onCreateViewHolder and
     * getView together.
     */
    companion object {
        const val TYPE_MY_TEXT = 1
        const val TYPE_OPPONENT_TEXT = 2
        const val START_SESSION_MESSAGE: String = "*konseling dimulai*"
        const val END_SESSION_MESSAGE: String = "*konseling diakhiri*"
        const val START_FOLLOWUP_MESSAGE: String = "*followup dimulai*"
        const val END_FOLLOWUP_MESSAGE: String = "*followup diakhiri*"
        const val TYPE_START_SESSION: Int = 3
        const val TYPE_END_SESSION: Int = 4
        const val TYPE_START_FOLLOWUP: Int = 5
        const val TYPE_END_FOLLOWUP: Int = 6
    }

    /**
     * Marker checks run before isMyComment, so a marker row uses its marker layout whichever side
     * sent it. Example: a message containing START_SESSION_MESSAGE returns 3 even when isMyComment
     * is true.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data.get(position)
        val message = item.message
        if (message.contains(START_SESSION_MESSAGE)) {
            return TYPE_START_SESSION
        } else if (message.contains(END_SESSION_MESSAGE)) {
            return TYPE_END_SESSION
        } else if (message.contains(START_FOLLOWUP_MESSAGE)) {
            return TYPE_START_FOLLOWUP
        } else if (message.contains(END_FOLLOWUP_MESSAGE)) {
            return TYPE_END_FOLLOWUP
        } else if (item.isMyComment) {
            return TYPE_MY_TEXT
        } else {
            return TYPE_OPPONENT_TEXT
        }
    }


    /**
     * Each view type gets the holder class that matches the layout from getView; only the two
     * message holders receive onRechat. Unknown types fall back to the opponent holder and
     * opponent layout, so holder and layout stay paired.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_MY_TEXT ->
                TextViewHolder(getView(parent, viewType), onRechat)
            TYPE_OPPONENT_TEXT ->
                TextViewOpponentHolder(getView(parent, viewType), onRechat)
            TYPE_START_SESSION ->
                TextViewStartSessionHolder(getView(parent, viewType))
            TYPE_END_SESSION ->
                TextViewEndSessionHolder(getView(parent, viewType))
            TYPE_START_FOLLOWUP ->
                TextViewStartFollowupHolder(getView(parent, viewType))
            TYPE_END_FOLLOWUP ->
                TextViewEndFollowupHolder(getView(parent, viewType))
            else -> TextViewOpponentHolder(getView(parent, viewType), onRechat)
        }
    }

    /**
     * Follow-up markers reuse the session start and end layouts; their holders look up the same
     * tv_message id.
     */
    private fun getView(parent: ViewGroup, viewType: Int): View {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            TYPE_MY_TEXT ->
                return inflater.inflate(R.layout.item_chat, parent, false)
            TYPE_OPPONENT_TEXT ->
                return inflater.inflate(R.layout.item_chat_opponent, parent, false)
            TYPE_START_SESSION ->
                return inflater.inflate(R.layout.item_chat_start_session, parent, false)
            TYPE_END_SESSION ->
                return inflater.inflate(R.layout.item_chat_end_session, parent, false)
            TYPE_START_FOLLOWUP ->
                return inflater.inflate(R.layout.item_chat_start_session, parent, false)
            TYPE_END_FOLLOWUP ->
                return inflater.inflate(R.layout.item_chat_end_session, parent, false)
            else -> return inflater.inflate(R.layout.item_chat_opponent, parent, false)
        }
    }

    /**
     * Binds content, then the selection highlight, then the date header. Position 0 is the newest
     * comment, so position + 1 is the next older one; the date header shows when that older
     * comment falls on another day, or when this is the last and oldest row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data.get(position))
        // Every bind sets selected to true or false, since a recycled holder may still carry the
        // highlight of another row.
        if (positionSelected.size > 0) {
            if (Helper.checkIntExist(positionSelected, position)) holder.selected(true)
            else holder.selected(false)
        } else if (positionSelected.size == 0) {
            holder.selected(false)
        }
        // holder.context is assigned after bind, so the holders' bind code reads itemView.context
        // instead of this field.
        holder.context = context
        setOnClickListener(holder.itemView, position)

        if (position == 0) {
            val firstMessage = data.get(position).message
            firstMessage.contains("konseling diakhiri")
        }

        /**need to show date view*/
        val lastItem = data.size() - 1
        // Example: rows 3 and 4 on the same day hide the header at row 3; if row 4 is on an
        // earlier day, row 3 shows it.
        if (position == lastItem) {
            holder.setNeedToShowDate(true)
        } else {
            val isSame = PeldavikDateUtil.isDateEqualIgnoreTime(
                data.get(position).time,
                data.get(position + 1).time
            )
            holder.setNeedToShowDate(!isSame)
        }
    }

    /**
     * Jumps to the comment this one replies to: first through the replyTo object, then by matching
     * the quoted text. Messages without the ==reply== marker do nothing. Any exception is printed
     * and swallowed, so a failed lookup leaves the screen as it was.
     */
    public fun goToMessageReply(peldavikComment: PeldavikComment, activity: ChatCounselingActivity) {
        try {
            val message = peldavikComment.message
            if (message.contains("==reply==")) {
                if (peldavikComment.replyTo != null) {
                    // indexOf finds the replied comment only if an equal comment is already in the
                    // loaded data; -1 sends the search on to the text match.
                    val indexOf = getData().indexOf(peldavikComment.replyTo!!)
                    if (indexOf != -1) {
                        goSelectedReply(indexOf, activity)
                    } else {
                        findChatReply(peldavikComment, activity)
                    }
                } else {
                    findChatReply(peldavikComment, activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the text after the last ==reply== marker and splits it on ==from==; the first part is
     * the quoted message. Example: "sure==reply==see you at 5==from==X" gives ["see you at 5",
     * "X"], and a comment whose message equals "see you at 5" is chosen. The loop keeps
     * overwriting, so among several equal messages the one at the highest index wins; when none
     * match, nothing happens.
     */
    private fun findChatReply(peldavikComment: PeldavikComment, activity: ChatCounselingActivity) {
        val message = peldavikComment.message
        var peldavikCommentSelected: PeldavikComment? = null
        val messageAfter = message.substringAfterLast("==reply==")
        val textLists = messageAfter.split("==from==")
        //find the replied message
        for (i in 0 until getData().size()) {
            val dataMessage = getData().get(i)
            if (dataMessage.message == textLists[0]) {
                peldavikCommentSelected = dataMessage
            }
        }
        if (peldavikCommentSelected != null) {
            // The loop kept the comment object rather than its index, so the index is looked up
            // again before scrolling.
            val indexOf = getData().indexOf(peldavikCommentSelected)
            if (indexOf != -1) {
                goSelectedReply(indexOf, activity)
            }
        }
    }

    /**
     * Scrolls the activity to the row and highlights it by adding its position to the selection,
     * then removes it again after 1000 ms. Handler() binds to the calling thread's Looper, so this
     * must run on a thread that has one, such as the main thread.
     */
    private fun goSelectedReply(selectedReply: Int, activity: ChatCounselingActivity) {
        activity.scrollToPositionReply(selectedReply)
        positionSelected.add(selectedReply)
        notifyItemChanged(selectedReply)
        val handler = Handler()
        handler.postDelayed({
            positionSelected.remove(selectedReply)
            notifyItemChanged(selectedReply)
        }, 1000)
    }

    /**
     * Same toggle as selectMessage, except the position is found from the comment object first.
     */
    public fun selectMessageReply(peldavikComment: PeldavikComment) {
        val indexOf = getData().indexOf(peldavikComment)
        if (positionSelected.size > 0) {
            if (!Helper.checkIntExist(positionSelected, indexOf)) {
                positionSelected.add(indexOf)
            } else {
                positionSelected.remove(indexOf)
            }
        } else {
            positionSelected.add(indexOf)
        }
        notifyDataSetChanged()
    }

    /**
     * Base holder shared by all six row types: it fills the hour label, the optional full-date
     * header and the optional state icon. dateOfMessage and state are nullable because not every
     * row layout contains them; each view is looked up once, when the holder is created.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var context: Context? = null
        private val dateOfMessage: TextView? = itemView.findViewById(R.id.dateOfMessage)
        private val dateMessage: TextView = itemView.findViewById(R.id.date_chat)
        private val state: ImageView? = itemView.findViewById(R.id.state)

        /**
         * Subclasses call super.bind first, so time, state icon and date header are filled before
         * their own content.
         */
        open fun bind(peldavikComment: PeldavikComment) {
            dateMessage.text = Helper.getHourFromDate(peldavikComment.time)
            renderState(peldavikComment)
            dateOfMessage?.text = Helper.getFullDateFromDate2(peldavikComment.time)
        }

        /**
         * represent multiselect, selected true and else false
         *
         */
        open fun selected(selected: Boolean) {

        }

        /**
         * showDate is nullable; anything but true hides the header, null included.
         */
        open fun setNeedToShowDate(showDate: Boolean?) {
            if (showDate == true) {
                dateOfMessage?.visibility = View.VISIBLE
            } else {
                dateOfMessage?.visibility = View.GONE
            }
        }

        /**
         * Chooses icon and tint from comment.state: -1 gives the failed icon tinted red, 4 the
         * read icon with a coloured tint, 3 the same read icon in grey, 2 the sending icon and 0
         * or 1 the clock icon. Any other value leaves icon and tint unchanged. Layouts without a
         * state view return at once.
         */
        private fun renderState(comment: PeldavikComment) {
            if (state == null) return
            if (Helper.isLog()) Log.e(
                "state",
                "======== noted: renderState " + comment.state + "===" + comment.id
            )
            when (comment.state) {
                -1 -> {
                    state.setColorFilter(Color.argb(255, 255, 0, 0))
                    state.setImageResource(R.drawable.ic_peldavik_sending_failed)
                }
                4 -> {
                    state.setColorFilter(Color.argb(255, 17, 203, 225))
                    state.setImageResource(R.drawable.ic_peldavik_read)
                }
                3 -> {
                    state.setColorFilter(Color.argb(255, 135, 135, 135))
                    state.setImageResource(R.drawable.ic_peldavik_read)
                }
                2 -> {
                    state.setColorFilter(Color.argb(255, 135, 135, 135))
                    state.setImageResource(R.drawable.ic_peldavik_sending)
                }
                0, 1 -> {
                    state.setColorFilter(Color.argb(255, 135, 135, 135))
                    state.setImageResource(R.drawable.ic_peldavik_info_time)
                }
            }
        }

    }

    /**
     * Builds the session-start text from fields joined by "=====" inside the message. With more
     * than three fields, the third from last picks the role word ("s1" gives one, anything else
     * the default), the second from last is the minute count, and the last names the kind, "call"
     * or "video". Example: "*konseling dimulai*=====s1=====30=====call" splits into four fields,
     * so the role comes from "s1" and the call text shows 30. With three or fewer fields a fixed
     * 50-minute text is used.
     */
    class TextViewStartSessionHolder(
        itemView: View
    ) : ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        override fun bind(peldavikComment: PeldavikComment) {
            super.bind(peldavikComment)
            val message = peldavikComment.message
            if (message.contains("===")) {
                val message = peldavikComment.message
                val texts = message.split("=====")
                var typeConseling = "psikolog"
                // The role is only read when more than three fields exist; otherwise the default
                // role word set just above stays.
                if (texts.size > 3) {
                    if (texts[texts.size - 3] == "s1") {
                        typeConseling = "konselor"
                    } else {
                        typeConseling = "psikolog"
                    }
                }
                if (texts[texts.size - 1] == "call") {
                    if (texts.size > 3) {
                        tvMessage.text = Helper.toSpanned(
                            "Sesi telah dimulai. Selamat menjalani " +
                                    "sesi konseling call selama " + texts[texts.size - 2]
                                    + " menit! Sesi akan ditutup oleh "
                                    + typeConseling + " setelah konseling selesai."
                        )

                    } else {
                        tvMessage.text = Helper.toSpanned(
                            "<b>Sesi telah dimulai,</b> silahkan " +
                                    "melakukan Konseling Call selama 50 menit." +
                                    " Jika sesi Konseling Call dirasa sudah cukup, maka <b>" +
                                    "silahkan kembali untuk menutup sesi.</b>"
                        )
                    }

                } else if (texts[texts.size - 1] == "video") {
                    if (texts.size > 3) {
                        tvMessage.text = Helper.toSpanned(
                            "Sesi telah dimulai. Selamat menjalani sesi " +
                                    "konseling vidcall selama" +
                                    " " + texts[texts.size - 2] + " menit! Sesi akan ditutup oleh "
                                    + typeConseling + " setelah konseling selesai."
                        )
                    } else {
                        tvMessage.text = Helper.toSpanned(
                            "<b>Sesi telah dimulai,</b> silahkan " +
                                    "melakukan Konseling Vidcall selama" +
                                    " 50 menit. Jika sesi Konseling Vidcall dirasa sudah cukup, maka " +
                                    "<b>silahkan kembali untuk menutup sesi.</b>"
                        )
                    }

                } else {
                    // A kind other than call or video falls back to the comment's time formatted
                    // by Helper.getFullDateFromDate4.
                    tvMessage.text =
                        "Sesi telah dimulai pada " + Helper.getFullDateFromDate4(peldavikComment.time) + " "
                }
            } else {
                // Messages without the field separator also show only the start time.
                tvMessage.text =
                    "Sesi telah dimulai pada " + Helper.getFullDateFromDate4(peldavikComment.time) + " "
            }
        }
    }

    /**
     * Shows a fixed follow-up end label followed by the comment's time; nothing from the message
     * text is used.
     */
    class TextViewEndFollowupHolder(
        itemView: View
    ) : ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        override fun bind(peldavikComment: PeldavikComment) {
            super.bind(peldavikComment)
            tvMessage.text =
                "Sesi follow up diakhiri pada " + Helper.getFullDateFromDate4(peldavikComment.time) + " "
        }
    }

    /**
     * Shows a fixed session end label followed by the comment's time; the message text is not
     * parsed.
     */
    class TextViewEndSessionHolder(
        itemView: View
    ) : ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        override fun bind(peldavikComment: PeldavikComment) {
            super.bind(peldavikComment)
            tvMessage.text =
                "Sesi telah diakhiri pada " + Helper.getFullDateFromDate4(peldavikComment.time) + " "
        }
    }

    /**
     * Shows a fixed follow-up start label followed by the comment's time, with none of the field
     * parsing used for session starts.
     */
    class TextViewStartFollowupHolder(
        itemView: View
    ) : ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        override fun bind(peldavikComment: PeldavikComment) {
            super.bind(peldavikComment)
            tvMessage.text =
                "Sesi follow up dimulai pada " + Helper.getFullDateFromDate4(peldavikComment.time) + " "
        }
    }

    /**
     * Row for the user's own messages. bind fills, in order, an optional reply preview parsed from
     * the message, the attachment views, link handling, and the state or resend area. It sets
     * visibility on each path because holders are recycled between rows.
     */
    class TextViewHolder(
        itemView: View,
        onrechat: OnRechat
    ) : ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message)
        private val ivMessage: ImageView = itemView.findViewById(R.id.iv_message)
        private val rlAttachment: RelativeLayout = itemView.findViewById(R.id.rl_attachment)
        private val llAttachment: CardView = itemView.findViewById(R.id.ll_attachment)
        private val cardIvAttachment: CardView = itemView.findViewById(R.id.card_iv_message)
        private val tvAttachment: TextView = itemView.findViewById(R.id.tv_attachment)
        private val rootView: LinearLayout = itemView.findViewById(R.id.root_item_chat)
        private val lnReply: LinearLayout = itemView.findViewById(R.id.reply_layout)
        private val tvWhoReplyMessage: TextView = itemView.findViewById(R.id.tv_whoreply_message)
        private val tvReplyMessage: TextView = itemView.findViewById(R.id.tv_reply_message)
        private val dateOfMessage: TextView? = itemView.findViewById(R.id.dateOfMessage)
        private val lnState: LinearLayout = itemView.findViewById(R.id.ln_state)
        private val lnRechat: LinearLayout = itemView.findViewById(R.id.ln_rechat)
        private val rechatClick = onrechat
        private val ivAttachFile: ImageView = itemView.findViewById(R.id.iv_attach_file)
        private val ivAttachPhoto: ImageView = itemView.findViewById(R.id.iv_attach_photo)
        private val lnLoading: LinearLayout = itemView.findViewById(R.id.ln_loading_attach)

        override fun bind(peldavikComment: PeldavikComment) {
            val message = peldavikComment.message
            super.bind(peldavikComment)

            // Reply format: body, then ==reply==, then the quoted text, then ==from== and the
            // quoted sender. Both markers must be present for a preview; with only ==reply== the
            // whole raw message is shown as the body.
            if (message.contains("==reply==")) {
                if (message.contains("==from==")) {
                    lnReply.visibility = View.VISIBLE
                    val messageAfter = message.substringAfterLast("==reply==")
                    val textLists = messageAfter.split("==from==")
                    // Cleared first so a recycled row does not keep an earlier sender when this
                    // message has no part after ==from==.
                    tvWhoReplyMessage.text = ""
                    if (textLists.size > 1) {
                        // A quoted sender of "System" is shown with a fixed display label instead
                        // of the raw name.
                        if (textLists[1] == "System") {
                            tvWhoReplyMessage.text = "Kalma Assistant"
                        } else {
                            tvWhoReplyMessage.text = textLists[1]
                        }
                    }

                    // The preview icon is picked from extension substrings in the quoted text:
                    // .jpeg gives the photo icon, the listed document and sheet extensions the
                    // file icon, anything else neither.
                    if (textLists[0].contains(".jpeg")) {
                        ivAttachPhoto.visibility = View.VISIBLE
                        ivAttachFile.visibility = View.GONE
                    } else if (textLists[0].contains(".pdf") || textLists[0].contains(".ppt") || textLists[0].contains(
                            ".doc"
                        ) || textLists[0].contains(".xls") || textLists[0].contains(
                            ".xlsx"
                        ) || textLists[0].contains(".docx") || textLists[0].contains(".pptx")
                    ) {
                        ivAttachFile.visibility = View.VISIBLE
                        ivAttachPhoto.visibility = View.GONE
                    } else {
                        ivAttachPhoto.visibility = View.GONE
                        ivAttachFile.visibility = View.GONE
                    }

                    // Quoted attachments, recognised by "[file]", show a short fixed label instead
                    // of their raw text; .jpeg ones get a separate image label.
                    if (textLists[0].contains("[file]")) {
                        if (textLists[0].contains(".jpeg")) {
                            tvReplyMessage.text = "Gambar"
                        } else {
                            tvReplyMessage.text = "File"
                        }
                    } else {
                        tvReplyMessage.text = textLists[0]
                    }

                    // Only the text before the first ==reply== is the body, while the preview took
                    // the text after the last one. Example: "sure==reply==see you==from==X" shows
                    // "sure".
                    tvMessage.text = message.substringBefore("==reply==", message)
                } else {
                    lnReply.visibility = View.GONE
                    tvMessage.text = peldavikComment.message
                }
            } else {
                lnReply.visibility = View.GONE
                tvMessage.text = peldavikComment.message
            }

            dateOfMessage?.text = Helper.getFullDateFromDate2(peldavikComment.time)
            // Attachment area hidden and text shown as the default, so a recycled attachment row
            // does not carry over into a plain text message.
            rlAttachment.visibility = View.GONE
            tvMessage.visibility = View.VISIBLE
            // For attachments the caption replaces the body text; a blank caption hides the text
            // view entirely.
            if (peldavikComment.isAttachment) {
                if (peldavikComment.caption.toString().trim().isEmpty()) {
                    tvMessage.visibility = View.GONE
                } else {
                    tvMessage.visibility = View.VISIBLE
                    tvMessage.setText(peldavikComment.caption)
                }
                rlAttachment.visibility = View.VISIBLE
                // The loading indicator stays up until Glide reports the image ready; the file
                // branch hides it at once.
                lnLoading.visibility = View.VISIBLE
                val extension: String = peldavikComment.getExtension()
                // Only the lowercase extension "jpeg" gets the image preview; every other
                // extension, other image types included, gets the file card.
                when (extension.lowercase(Locale.ROOT)) {
                    "jpeg" -> {
                        llAttachment.visibility = View.GONE
                        cardIvAttachment.visibility = View.VISIBLE
                        ivMessage.visibility = View.VISIBLE
                        // Both listener methods return false, which lets Glide go on to set the
                        // image or its error drawable on ivMessage; on failure the loading
                        // indicator is not hidden. DiskCacheStrategy.ALL caches both the source
                        // and the decoded image.
                        Glide.with(itemView.context)
                            .load(peldavikComment.attachmentUri)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    lnLoading.visibility = View.GONE
                                    return false
                                }
                            }).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMessage)
                        // isFromSystem is false here; only the system-event image in the opponent
                        // row passes true.
                        ivMessage.setOnClickListener(View.OnClickListener {
                            rechatClick.onImageChat(
                                peldavikComment,
                                itemView,
                                false,
                                peldavikComment.getAttachmentUri().toString()
                            )
                        })
                    }
                    else -> {
                        llAttachment.visibility = View.VISIBLE
                        cardIvAttachment.visibility = View.GONE
                        ivMessage.visibility = View.GONE
                        lnLoading.visibility = View.GONE
                        tvAttachment.text = peldavikComment.attachmentName
                        llAttachment.setOnClickListener(View.OnClickListener {
                            rechatClick.onFileChat(
                                peldavikComment
                            )
                        })
                    }
                }
            }

            // Links become clickable only for comments typed as LINK. Linkify marks web URLs, and
            // BetterLinkMovementMethod sends both tap and long press to onLinkChat; returning true
            // marks the click as handled so the default link opening does not run as well.
            if (peldavikComment.type == PeldavikComment.Type.LINK) {
                if (Helper.isLog()) Log.e("tag", "====== noted: tipe link " + peldavikComment)
                tvMessage.setLinkTextColor(itemView.context.resources.getColor(R.color.colorPrimary))
                Linkify.addLinks(tvMessage, Linkify.WEB_URLS)
                val method = BetterLinkMovementMethod.newInstance()
                method.setOnLinkClickListener { _, link ->
                    if (Helper.isLog()) Log.e("tag", "====== noted: tipe link link click " + link)
                    rechatClick.onLinkChat(
                        peldavikComment, link
                    )
                    true
                }
                method.setOnLinkLongClickListener { _, link ->
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "====== noted: tipe link long link click " + link
                    )
                    rechatClick.onLinkChat(
                        peldavikComment, link
                    )
                    true
                }

                tvMessage.movementMethod = method
            }
            // State area shown and resend hidden by default, then swapped below for old unsent
            // comments.
            lnState.visibility = View.VISIBLE
            lnRechat.visibility = View.GONE
            // Comments with state below 1 (0, or -1 for failed) count as unsent. If more than 59
            // whole seconds have passed since the comment's time, the state icon gives way to a
            // resend button that calls onRechat. Example: a comment stamped 75 s ago gives 75 >
            // 59, so resend shows; at 40 s the clock icon stays. This is only checked during bind,
            // so a row switches when it is next rebound.
            if (peldavikComment.state < 1) {
                //not sent
                val now = Date().time
                var longdiff: Long = now - peldavikComment.time.time
                if (Helper.isLog()) Log.e(
                    "tag",
                    "========== noted: longdiff " + longdiff / 1000 + "==== state " + peldavikComment.state
                )
                if ((longdiff / 1000) > 59) {
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "========== noted: lebih dari 59"
                    )
                    lnState.visibility = View.GONE
                    lnRechat.visibility = View.VISIBLE
                    lnRechat.setOnClickListener {
                        rechatClick.onRechat(peldavikComment)
                    }
                }
            }

            // Taps on the reply preview are passed to onReplyChat with this comment.
            lnReply.setOnClickListener {
                rechatClick.onReplyChat(peldavikComment)
            }
        }

        /**
         * Multi-select highlight: disableColor background when selected, transparent otherwise;
         * onBindViewHolder calls this on every bind.
         */
        override fun selected(selected: Boolean) {
            super.selected(selected)
            if (selected) {
                rootView.setBackgroundColor(itemView.context.resources.getColor(R.color.disableColor))
            } else {
                rootView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            }
        }

        /**
         * Same visibility rule as the base holder, applied to this holder's own lookup of
         * dateOfMessage.
         */
        override fun setNeedToShowDate(showDate: Boolean?) {
            if (showDate == true) {
                dateOfMessage?.visibility = View.VISIBLE
            } else {
                dateOfMessage?.visibility = View.GONE
            }
        }
    }

    /**
     * Row for messages from the other side and from the system. It shares the reply and attachment
     * parsing of TextViewHolder, hides the state icon, styles system senders differently, and can
     * show an image carried in a system event payload.
     */
    class TextViewOpponentHolder(
        itemView: View,
        onrechat: OnRechat
    ) : ChatCounselingAdapter.ViewHolder(itemView) {
        private val tvMessage: TextView = itemView.findViewById(R.id.tv_message_opponent)
        private val ivMessage: ImageView = itemView.findViewById(R.id.iv_message_opponent)
        private val rlAttachment: RelativeLayout =
            itemView.findViewById(R.id.rl_attachment_opponent)
        private val llAttachment: CardView = itemView.findViewById(R.id.ll_attachment_opponent)
        private val cardIvAttachment: CardView =
            itemView.findViewById(R.id.card_iv_message_opponent)
        private val tvAttachment: TextView = itemView.findViewById(R.id.tv_attachment_opponent)
        private val rootView: LinearLayout = itemView.findViewById(R.id.root_item_chat_opponent)
        private val lnReply: LinearLayout = itemView.findViewById(R.id.reply_layout_opponent)
        private val tvWhoReplyMessage: TextView =
            itemView.findViewById(R.id.tv_whoreply_message_opponent)
        private val tvReplyMessage: TextView =
            itemView.findViewById(R.id.tv_reply_message_opponent)
        private var dateOfMessage: TextView? = itemView.findViewById(R.id.dateOfMessage)
        private val viewMessageOpponent: RelativeLayout =
            itemView.findViewById(R.id.view_message_opponent)
        private val tvSystem: TextView = itemView.findViewById(R.id.tv_system)
        private val ivAttachFile: ImageView = itemView.findViewById(R.id.iv_attach_file_opponent)
        private val ivAttachPhoto: ImageView = itemView.findViewById(R.id.iv_attach_photo_opponent)
        private val rechatClick: OnRechat = onrechat
        private val lnLoading: LinearLayout = itemView.findViewById(R.id.ln_loading_opponent)
        private val stateV: ImageView = itemView.findViewById(R.id.state)

        override fun bind(peldavikComment: PeldavikComment) {
            super.bind(peldavikComment)
            val message = peldavikComment.message
            var textLists: List<String>? = null

            if (message.contains("==reply==")) {
                if (message.contains("==from==")) {
                    lnReply.visibility = View.VISIBLE
                    val messageAfter = message.substringAfterLast("==reply==")
                    textLists = messageAfter.split("==from==")
                    tvWhoReplyMessage.text = ""
                    if (textLists.size > 1) {
                        if (textLists[1] == "System") {
                            tvWhoReplyMessage.text = "Kalma Assistant"
                        } else {
                            tvWhoReplyMessage.text = textLists[1]
                        }
                    }

                    if (textLists[0].contains(".jpeg")) {
                        ivAttachPhoto.visibility = View.VISIBLE
                        ivAttachFile.visibility = View.GONE
                    } else if (textLists[0].contains(".pdf") || textLists[0].contains(".ppt") || textLists[0].contains(
                            ".doc"
                        ) || textLists[0].contains(".xls") || textLists[0].contains(
                            ".xlsx"
                        ) || textLists[0].contains(".docx") || textLists[0].contains(".pptx")
                    ) {
                        ivAttachFile.visibility = View.VISIBLE
                        ivAttachPhoto.visibility = View.GONE
                    } else {
                        ivAttachPhoto.visibility = View.GONE
                        ivAttachFile.visibility = View.GONE
                    }

                    if (textLists[0].contains("[file]")) {
                        if (textLists[0].contains(".jpeg")) {
                            tvReplyMessage.text = "Gambar"
                        } else {
                            tvReplyMessage.text = "File"
                        }
                    } else {
                        tvReplyMessage.text = textLists[0]
                    }

                    tvMessage.text = message.substringBefore("==reply==", message)
                } else {
                    lnReply.visibility = View.GONE
                    tvMessage.text = peldavikComment.message
                }
            } else {
                lnReply.visibility = View.GONE
                tvMessage.text = peldavikComment.message
            }
            // Incoming rows show no delivery state, so the icon the base bind set up is hidden.
            stateV.visibility = View.GONE

            dateOfMessage?.text = Helper.getFullDateFromDate2(peldavikComment.time)
            // Sender "System" gets the system bubble background; every other sender gets the
            // regular one.
            if (peldavikComment.sender.equals("System")) {
                viewMessageOpponent.background = itemView.context.resources.getDrawable(R.drawable.background_chat_system)
            } else {
                viewMessageOpponent.background = itemView.context.resources.getDrawable(R.drawable.background_chat_others)
            }
            // Padding is set after the background because a drawable background can bring its own
            // padding and replace the view's.
            viewMessageOpponent.setPadding(
                itemView.context.resources.getDimensionPixelOffset(R.dimen.margin_small),
                itemView.context.resources.getDimensionPixelOffset(R.dimen.margin_small),
                itemView.context.resources.getDimensionPixelOffset(R.dimen.margin_small),
                itemView.context.resources.getDimensionPixelOffset(R.dimen.margin_small)
            )

            // The extra system label appears only for an exact match with this welcome text, not
            // for a message that merely contains it.
            if (peldavikComment.message.equals("Selamat datang di Kalma")) {
                tvSystem.visibility = View.VISIBLE
            } else {
                tvSystem.visibility = View.GONE
            }

            // Unlike TextViewHolder, the non-attachment reset happens in the else branch instead
            // of before the check; each path still sets both views.
            if (peldavikComment.isAttachment) {
                rlAttachment.visibility = View.VISIBLE
                if (peldavikComment.caption.toString().trim().isEmpty()) {
                    tvMessage.visibility = View.GONE
                } else {
                    tvMessage.visibility = View.VISIBLE
                    tvMessage.setText(peldavikComment.caption)
                }
                lnLoading.visibility = View.VISIBLE
                val extension: String = peldavikComment.getExtension()
                when (extension.lowercase(Locale.ROOT)) {
                    "jpeg" -> {
                        llAttachment.visibility = View.GONE
                        ivMessage.visibility = View.VISIBLE
                        cardIvAttachment.visibility = View.VISIBLE
                        Glide.with(itemView.context)
                            .load(peldavikComment.attachmentUri)
                            .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    lnLoading.visibility = View.GONE
                                    return false
                                }
                            }).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivMessage)
                        ivMessage.setOnClickListener(View.OnClickListener {
                            rechatClick.onImageChat(
                                peldavikComment,
                                itemView,
                                false,
                                peldavikComment.getAttachmentUri().toString()
                            )
                        })
                    }
                    else -> {
                        llAttachment.visibility = View.VISIBLE
                        cardIvAttachment.visibility = View.GONE
                        ivMessage.visibility = View.GONE
                        lnLoading.visibility = View.GONE
                        tvAttachment.text = peldavikComment.attachmentName
                        llAttachment.setOnClickListener(View.OnClickListener {
                            rechatClick.onFileChat(
                                peldavikComment
                            )
                        })
                    }
                }
            } else {
                rlAttachment.visibility = View.GONE
                tvMessage.visibility = View.VISIBLE
            }

            if (peldavikComment.type == PeldavikComment.Type.LINK) {
                if (Helper.isLog()) Log.e("tag", "====== noted: tipe link " + peldavikComment)
                tvMessage.setLinkTextColor(itemView.context.resources.getColor(R.color.colorPrimary))
                Linkify.addLinks(tvMessage, Linkify.WEB_URLS)
                val method = BetterLinkMovementMethod.newInstance()
                method.setOnLinkClickListener { _, link ->
                    if (Helper.isLog()) Log.e("tag", "====== noted: tipe link link click " + link)
                    rechatClick.onLinkChat(
                        peldavikComment, link
                    )
                    true
                }
                method.setOnLinkLongClickListener { _, link ->
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "====== noted: tipe link long link click " + link
                    )
                    rechatClick.onLinkChat(
                        peldavikComment, link
                    )
                    true
                }

                tvMessage.movementMethod = method
            }

            // For rawType "system_event", extraPayload is parsed by JSONObject, turned back into
            // text and read by Gson into PeldavikCommentPayloadResponse. If its payload has a url,
            // that image is shown the same way as a jpeg attachment, overriding what the steps
            // above set, and a tap reports isFromSystem true with that url.
            if (peldavikComment.rawType == "system_event") {
                val payload = Gson().fromJson(
                    JSONObject(peldavikComment.extraPayload.toString()).toString(),
                    PeldavikCommentPayloadResponse::class.java
                )
                if (payload.payload?.url != null) {
                    val caption = payload.payload.caption
                    // A null caption falls to the else branch, where setText(null) shows empty
                    // text; only a non-null blank caption hides the view.
                    if (caption != null && caption.trim().isEmpty()) {
                        tvMessage.visibility = View.GONE
                    } else {
                        tvMessage.visibility = View.VISIBLE
                        tvMessage.setText(payload.payload?.caption)
                    }
                    rlAttachment.visibility = View.VISIBLE
                    lnLoading.visibility = View.VISIBLE
                    llAttachment.visibility = View.GONE
                    cardIvAttachment.visibility = View.VISIBLE
                    ivMessage.visibility = View.VISIBLE
                    Glide.with(itemView.context)
                        .load(payload.payload.url)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                lnLoading.visibility = View.GONE
                                return false
                            }
                        }).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivMessage)
                    ivMessage.setOnClickListener(View.OnClickListener {
                        rechatClick.onImageChat(
                            peldavikComment,
                            itemView,
                            true,
                            payload.payload.url
                        )
                    })
                }
            }

            lnReply.setOnClickListener {
                rechatClick.onReplyChat(peldavikComment)
            }
        }

        override fun selected(selected: Boolean) {
            super.selected(selected)
            if (selected) {
                rootView.setBackgroundColor(itemView.context.resources.getColor(R.color.disableColor))
            } else {
                rootView.setBackgroundColor(itemView.context.resources.getColor(R.color.transparent))
            }
        }

        override fun setNeedToShowDate(showDate: Boolean?) {
            if (showDate == true) {
                dateOfMessage?.visibility = View.VISIBLE
            } else {
                dateOfMessage?.visibility = View.GONE
            }
        }
    }

    /**
     * Callbacks the two message holders fire on taps: resend for old unsent comments, image and
     * file attachments, link taps and long presses, and reply previews.
     */
    interface OnRechat {

        fun onRechat(peldavikComment: PeldavikComment)
        /**
         * isFromSystem is true when urlImage comes from a system event payload and false when it
         * is the comment's own attachment URI.
         */
        fun onImageChat(
                        peldavikComment: PeldavikComment,
                        view: View,
                        isFromSystem: Boolean,
                        urlImage: String
        )

        fun onFileChat(
                       peldavikComment: PeldavikComment
        )

        fun onLinkChat(
                       peldavikComment: PeldavikComment,
                       link: String
        )

        fun onReplyChat(peldavikComment: PeldavikComment)
    }

    interface RecyclerViewItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int)
    }
}
