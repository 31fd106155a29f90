/*
 * Renders a psychologist's counseling sessions as RecyclerView rows. Each row's card colors,
 * labels, time range and live timer come from the session's status and from adapter-wide settings
 * (isInstant, isRoomChat, isDone, chatDuration). setDataList supplies the list and the session
 * length, and onBindViewHolder passes each item to ViewHolder.bind. bind styles the row in three
 * stages: a base look chosen by status, then status text chosen by the "is_member" preference and
 * isInstant, then an isDone override, so each stage overwrites what the one before it set. Ongoing
 * rows run a CountDownTimer for the time left and then a Chronometer for overtime, and both bind
 * and onViewRecycled stop these before a view is reused.
 */
package nozero.apps1.ui.counseling.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.databinding.ItemSessionActiveProgressCounselingPsychologistBinding
import nozero.apps1.utils.Helper

class PsychologistActiveCounselingProgressAdapter : RecyclerView.Adapter<PsychologistActiveCounselingProgressAdapter.ViewHolder>(){
    var items = mutableListOf<SessionHistory>()

    var totalBadge : Int ? =0
    /**
     * Holds whichever countdown was created most recently, across all rows; each row's own timer
     * is tracked and cancelled through ViewHolder.rowTimer.
     */
    private var timer: CountDownTimer? = null

     /**
      * These flags are read only inside bind, so changing them affects rows only once they are
      * bound again, for example after setDataList or clearData calls notifyDataSetChanged.
      */
     var isInstant: Boolean = false
     var isRoomChat: Boolean = false
     /**
      * When true, every row takes the muted finished style, and the last stage of bind forces the
      * "Berakhir pada" or expired text whatever the status is.
      */
     var isDone: Boolean = false
     var namaPsikolog: String? = ""
     var namaUser: String? = ""
     /**
      * Session length in minutes. When a row has a startDate but no endDate, this is added to the
      * start time to get the end time, so a 10:00 start with 45 gives an end of 10:45. It is also
      * shown as "(45 Menit)" on instant rows.
      */
     var chatDuration: Int = 0

     /**
      * Keeps the caller's list object itself rather than a copy, so a later clearData empties the
      * caller's list too.
      */
     fun setDataList(items: MutableList<SessionHistory>, duration: Int) {
        this.items = items
        chatDuration = duration
        notifyDataSetChanged()
    }

     /**
      * Empties the current list in place and redraws, which leaves zero rows.
      */
     fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }
    /**
     * Binds one SessionHistory to one reusable row view, and owns the countdown that row is
     * running.
     */
    inner class ViewHolder(val itemBinding: ItemSessionActiveProgressCounselingPsychologistBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The countdown started for the item this holder currently shows; it is null when that
         * item has no live countdown.
         */
        var rowTimer: CountDownTimer? = null

        fun bind(item: SessionHistory) {
            // Holders are reused for other items, so a countdown left running from the previous
            // item would keep writing its time into this row's status text.
            rowTimer?.cancel()
            rowTimer = null
            itemBinding.chronometer.stop()
            // Instant sessions show a fixed topic label instead of the item's title.
            if(isInstant){
                itemBinding.tvTopic.text = "Sesi Chat"
            }else{
                itemBinding.tvTopic.text = item.title
            }
            if (Helper.isLog()) {
                Log.e("tag", "=============== masuk adapter ${item.psikolog}====${item}")
            }
            // Handles inactive or finished sessions. equals on a null status returns false, so a
            // null status falls through to the active branch unless isDone is set.
            if (item.status.equals("waiting") ||
                item.status.equals("closed") ||
                item.status.equals("expired") ||
                isDone
            ) {

                itemBinding.chronometer.visibility = View.GONE
                // Muted card: a solid background tinted light, with gray topic and duration text.
                itemBinding.viewSessionProgress.background = ContextCompat.getDrawable(itemBinding.root.context, R.drawable.bg_card_session_progress_counseling_solid)
                itemBinding.viewSessionProgress.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.primary_light)
                itemBinding.tvTopic.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.neutral_level3))
                itemBinding.tvDuration.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.neutral_level3))


                // Finished rows have no counseling button; the whole row stays clickable.
                itemBinding.btnKonseling.visibility = View.GONE

                if (item.status.equals("closed") || item.status.equals("expired")) {
                    // A room-chat instant session shows its length in minutes in place of the time
                    // range.
                    if (isRoomChat && isInstant) {
                        itemBinding.tvDurationInstant.text = "(" + chatDuration + " Menit)"
                        itemBinding.tvDurationInstant.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.neutral_level3))
                        itemBinding.tvDurationInstant.visibility = View.VISIBLE
                        itemBinding.tvDuration.visibility = View.GONE
                    } else {

                        itemBinding.tvDurationInstant.visibility = View.GONE
                    }

                    // The status chip switches to an outlined style; the tint is cleared so it
                    // does not recolor the drawable.
                    itemBinding.rvStatus.background =
                        itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                    itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                    itemBinding.rvStatus.backgroundTintList = null

                    if (item.status.equals("expired")) {
                        itemBinding.tvDuration.text = "Sesi telah kedaluwarsa"
                    } else {
                        // If actualEndedAt is null, the text ends with an empty date, "Berakhir
                        // pada ".
                        itemBinding.tvDuration.text = "Berakhir pada ${if (item.actualEndedAt == null) "" else Helper.getBuyDate2(item.actualEndedAt)} "
                    }
                }
                // onItemClickListener is unwrapped with !!, so tapping a row before
                // setOnItemClickListener has been called throws.
                itemView.setOnClickListener {
                    onItemClickListener!!.onItemClickListener(position, item)
                }
            } else {
                // Active session: a card tinted with the primary color and white text.
                itemBinding.viewSessionProgress.background = ContextCompat.getDrawable(itemBinding.root.context, R.drawable.bg_card_session_progress_counseling_solid)
                itemBinding.viewSessionProgress.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.colorPrimary)
                itemBinding.tvTopic.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                itemBinding.tvDuration.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))


                itemBinding.btnKonseling.visibility = View.VISIBLE

                // A stored endDate is used directly; without one, the end is derived from
                // startDate plus chatDuration.
                if (item.startDate != null) {
                    if (item.endDate != null) {
                        itemBinding.tvDuration.text = "${Helper.getHourFromDate((Helper.getDateServer(item.startDate.toString())))} - ${Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))} "

                    } else {
                        val cal = Calendar.getInstance()
                        cal.time = Helper.getDateServer(item.startDate.toString())
                        cal.add(Calendar.MINUTE, chatDuration)

                        itemBinding.tvDuration.text = "${Helper.getHourFromDate((Helper.getDateServer(item.startDate.toString())))} - ${Helper.getHourFromDate(cal.time)} "
                    }
                } else {
                    itemBinding.tvDuration.text = ""
                }
                // Shown again because an earlier bind of this recycled view may have hidden it.
                itemBinding.tvDuration.visibility = View.VISIBLE



                // Only "ongoing" gets a live timer. Any other active status, such as "open" or
                // "starting", just shows the start label.
                if (item.status == "ongoing") {
                    itemBinding.tvMulai.text = "Lanjut Konseling"
                    // The result is passed to CountDownTimer as milliseconds in the future, so a
                    // positive value means session time is still left and zero or less means it
                    // has run out.
                    val elapsed = Helper.getElapsedTime(item.actualStartedAt, chatDuration)
                    if (elapsed > 0) {
                        itemBinding.chronometer.visibility = View.GONE
                        // count down the remaining session time, then switch to counting the overtime
                        timer = object : CountDownTimer(elapsed, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                if (Helper.isLog()) Log.e("tag", "================= adapter base tick")

                                try {
                                    // Formats the time left as minutes:seconds. For 125000 ms that
                                    // is 2 minutes and 125 - 120 = 5 seconds, giving "Ongoing -
                                    // 02:05". Minutes are not capped at 59, so an hour left shows
                                    // "60:00".
                                    itemBinding.tvStatus.text = "Ongoing - " + String.format(
                                        Locale.getDefault(),
                                        "%02d",
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                    ) + ":" + String.format(
                                        Locale.getDefault(),
                                        "%02d",
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                    )
                                }catch (e: java.lang.Exception){

                                }
                            }

                            // Once time runs out, the status becomes plain "Ongoing" and the
                            // chronometer next to it shows the overtime.
                            override fun onFinish() {
                                itemBinding.tvStatus.text = "Ongoing"

                                itemBinding.chronometer.visibility = View.VISIBLE
                                // The chronometer base uses the SystemClock.elapsedRealtime
                                // timebase, and the tick listener below measures overtime as the
                                // current elapsedRealtime minus this base.
                                itemBinding.chronometer.base = Helper.getElapsedTimeExtra(
                                    item.actualStartedAt.toString(),
                                    chatDuration
                                )
                                itemBinding.chronometer.start()
                                itemBinding.chronometer.setOnChronometerTickListener {
                                    // Overtime in milliseconds since the base; 65000 ms shows " -
                                    // Lebih 01:05". The listener replaces the chronometer's own
                                    // default text.
                                    val t = SystemClock.elapsedRealtime() - itemBinding.chronometer.base
                                    val text = " - Lebih " + String.format(
                                        Locale.getDefault(),
                                        "%02d",
                                        TimeUnit.MILLISECONDS.toMinutes(t)
                                    ) + ":" + String.format(
                                        Locale.getDefault(),
                                        "%02d",
                                        TimeUnit.MILLISECONDS.toSeconds(t) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(t))
                                    )
                                    it.text = text
                                }

                            }
                        }
                        // Stored on the holder so the next bind or onViewRecycled can cancel this
                        // row's countdown.
                        rowTimer = timer
                        timer?.start()
                    } else {
                        // No time left when binding, so the countdown is skipped and the overtime
                        // chronometer starts straight away.
                        itemBinding.tvStatus.text = "Ongoing"

                        itemBinding.chronometer.visibility = View.VISIBLE
                        itemBinding.chronometer.base = Helper.getElapsedTimeExtra(
                            item.actualStartedAt.toString(),
                            chatDuration
                        )
                        itemBinding.chronometer.start()
                        itemBinding.chronometer.setOnChronometerTickListener { chronometer ->
                            val t = SystemClock.elapsedRealtime() - itemBinding.chronometer.base
                            val text = " - Lebih " + String.format(
                                Locale.getDefault(),
                                "%02d",
                                TimeUnit.MILLISECONDS.toMinutes(t)
                            ) + ":" + String.format(
                                Locale.getDefault(),
                                "%02d",
                                TimeUnit.MILLISECONDS.toSeconds(t) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(t))
                            )
                            chronometer.text = text
                        }

                    }
                } else {
                    // Active but not started yet: no timer, and the button offers to start
                    // counseling.
                    itemBinding.chronometer.visibility = View.GONE
                    itemBinding.tvMulai.text = "Mulai Konseling"
                }
                // The click passes position and item. Like the finished branch, it requires a
                // listener to have been set.
                itemView.setOnClickListener {
                    if (Helper.isLog()) {
                        Log.e("tag", "============= noted: position $adapterPosition=====$position")
                    }
                    onItemClickListener!!.onItemClickListener(position, item)
                }
            }


            // Second stage: sets the status label for every row, finished rows included,
            // overwriting the label from the first stage. Members match the status lowercased,
            // while the non-member branch below matches it exactly as stored.
            if ((Prefs.getBoolean("is_member", false))) {
                when (item.status.toString().lowercase(Locale.getDefault())) {
                    "open", "starting" -> {
                        // Without a start date, the row asks to schedule and hides the time range
                        // and the button.
                        if (item.startDate == null) {
                            itemBinding.tvStatus.text = "Jadwalkan Sekarang"
                            itemBinding.tvDuration.visibility = View.GONE
                            itemBinding.btnKonseling.visibility = View.GONE
                        } else {
                            itemBinding.tvStatus.text = Helper.formatDate4(item.startDate.toString())
                            itemBinding.tvMulai.text = "Mulai Konseling"
                            if (item.startDate != null) {
                                if (item.endDate != null) {
                                    itemBinding.tvDuration.text = "${Helper.getHourFromDate((Helper.getDateServer(item.startDate.toString())))} - ${Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))} "

                                } else {
                                    val cal = Calendar.getInstance()
                                    cal.time = Helper.getDateServer(item.startDate.toString())
                                    cal.add(Calendar.MINUTE, chatDuration)

                                    itemBinding.tvDuration.text = "${Helper.getHourFromDate((Helper.getDateServer(item.startDate.toString())))} - ${Helper.getHourFromDate(cal.time)} "
                                }
                            } else {
                                itemBinding.tvDuration.text = ""
                            }
                        }
                    }

                    "closed" -> {
                        // A closed row keeps the outlined chip and end text from the first stage;
                        // only the label changes.
                        itemBinding.tvStatus.text = "Selesai"
                    }

                    "waiting" -> {
                        // Waiting rows get the same outlined chip style as finished rows.
                        itemBinding.tvStatus.text = "Belum terjadwal"
                        itemBinding.rvStatus.background = itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                        itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                        itemBinding.rvStatus.backgroundTintList = null
                    }

                    else -> {
                        // Capitalizes the first letter, so "ongoing" becomes "Ongoing". For an
                        // ongoing row with time left, the countdown's ticks then replace this text
                        // after bind returns.
                        itemBinding.tvStatus.text = item.status?.replaceFirstChar {
                            if (it.isLowerCase()) {
                                it.titlecase(Locale.getDefault())
                            } else {
                                it.toString()
                            }
                        }
                    }
                }
            } else {
                // Non-member instant rows show the capitalized status and the session length in
                // white, and hide the time range.
                if (isInstant) {
                    itemBinding.tvStatus.text = item.status?.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.getDefault())
                        } else {
                            it.toString()
                        }
                    }
                    itemBinding.tvDurationInstant.visibility = View.VISIBLE
                    itemBinding.tvDurationInstant.text = "(" + chatDuration + " Menit)"
                    itemBinding.tvDurationInstant.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                    itemBinding.tvDuration.visibility = View.GONE

                } else {
                    // Hidden here because this recycled view may last have shown an instant or
                    // room-chat session.
                    itemBinding.tvDurationInstant.visibility = View.GONE
                    when (item.status) {
                        "open", "starting" -> {
                            // Same scheduling check as the member branch, but with a different
                            // waiting label.
                            if (item.startDate == null) {
                                itemBinding.tvStatus.text = "Menunggu Dijadwalkan"
                                itemBinding.tvDuration.visibility = View.GONE
                                itemBinding.btnKonseling.visibility = View.GONE
                            } else {
                                itemBinding.tvStatus.text = Helper.formatDate4(item.startDate.toString())
                                itemBinding.tvMulai.text = "Mulai Konseling"
                                if (item.endDate != null) {
                                    itemBinding.tvDuration.text = "${Helper.getHourFromDate((Helper.getDateServer(item.startDate.toString())))} - ${Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))} "

                                } else {
                                    val cal = Calendar.getInstance()
                                    cal.time = Helper.getDateServer(item.startDate.toString())
                                    cal.add(Calendar.MINUTE, chatDuration)

                                    itemBinding.tvDuration.text = "${Helper.getHourFromDate((Helper.getDateServer(item.startDate.toString())))} - ${Helper.getHourFromDate(cal.time)} "
                                }
                            }
                        }

                        "closed" -> {
                            // Closed rows hide the time range unless the isDone stage below shows
                            // it again.
                            itemBinding.tvStatus.text = "Selesai"
                            itemBinding.tvDuration.visibility = View.GONE

                            // True only when a follow-up exists and finishedAt is null: the card
                            // gets an outline style with a primary-tinted "Follow Up" chip.
                            if (item.followup?.finishedAt == null && item.followup != null) {
                                itemBinding.viewSessionProgress.backgroundTintList = null
                                itemBinding.viewSessionProgress.background = ContextCompat.getDrawable(
                                    itemBinding.root.context,
                                    R.drawable.bg_card_session_progress_counseling_stroke
                                )

                                itemBinding.tvStatus.text = "Follow Up"
                                itemBinding.tvStatus.setTextColor(
                                    ContextCompat.getColor(
                                        itemBinding.root.context,
                                        R.color.colorWhite
                                    )
                                )
                                itemBinding.rvStatus.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        itemBinding.root.context,
                                        R.color.colorPrimary
                                    )
                                itemBinding.tvTopic.setTextColor(
                                    ContextCompat.getColor(
                                        itemBinding.root.context,
                                        R.color.neutral_level2
                                    )
                                )
                                itemBinding.tvDuration.setTextColor(
                                    ContextCompat.getColor(
                                        itemBinding.root.context,
                                        R.color.neutral_level3
                                    )
                                )
                            }
                        }

                        "waiting" -> {
                            // Waiting rows get the same outlined chip style as finished rows.
                            itemBinding.tvStatus.text = "Belum Terjadwal"
                            itemBinding.rvStatus.background = itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                            itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                            itemBinding.rvStatus.backgroundTintList = null
                        }

                        else -> {
                            // A null status leaves the label null.
                            itemBinding.tvStatus.text = item.status?.replaceFirstChar {
                                if (it.isLowerCase()) {
                                    it.titlecase(Locale.getDefault())
                                } else {
                                    it.toString()
                                }
                            }
                        }
                    }
                }
            }

            if (Helper.isLog()) {
                Log.e("tag", "=============== noted: tv_status ${itemBinding.tvStatus.text} ====${item.title}=====$isDone=====$namaPsikolog")
            }

            // Runs last so that, when isDone is set, it overrides the chip style and duration text
            // chosen by the status stages above.
            if (isDone) {
                itemBinding.rvStatus.background = itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.rvStatus.backgroundTintList = null
                itemBinding.tvDuration.visibility = View.VISIBLE
                if (item.status.equals("expired")) {
                    itemBinding.tvDuration.text = "Sesi telah kedaluwarsa"
                } else {
                    // If actualEndedAt is null, the text ends with an empty date.
                    itemBinding.tvDuration.text = "Berakhir pada ${if (item.actualEndedAt != null) Helper.getBuyDate2(item.actualEndedAt) else ""} "
                }
            }
        }
    }

    /**
     * Callback for row taps. data receives the row's SessionHistory, typed as Any?.
     */
    interface OnItemClickListener {
        fun onItemClickListener(position: Int, data: Any?)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * attachToParent is false because the RecyclerView attaches each row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSessionActiveProgressCounselingPsychologistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Stops the countdown and chronometer when a row leaves the screen, so a detached view stops
     * updating until it is bound again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.rowTimer?.cancel()
        holder.rowTimer = null
        holder.itemBinding.chronometer.stop()
    }
}
