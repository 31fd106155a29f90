/*
 * Binds a list of SessionHistory records to counseling-session cards in a RecyclerView, one
 * ViewHolder per card. The host pushes data through setDataList with a chat length in minutes and
 * sets the public flags (isDone, isInstant, isRoomChat, namaUser). bind reads these flags on every
 * call, so changing one shows only after a rebind such as notifyDataSetChanged. bind styles each
 * card in ordered passes, each able to overwrite the one before: names, then a greyed or active
 * layout chosen by status, then per-status text that depends on the "is_member" preference and
 * isInstant, then an isDone override. Ongoing sessions run a per-row CountDownTimer and then a
 * Chronometer for overtime, and row taps go to the registered OnItemClickListener.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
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
import nozero.apps1.databinding.ItemSessionProgressCounselingPsychologistBinding
import nozero.apps1.utils.Helper

/**
 * Adapter state is shared by every row: the flags and chatDuration below apply to all cards alike,
 * while per-row timers live in each ViewHolder.
 */
class PsychologistCounselingProgressAdapter : RecyclerView.Adapter<PsychologistCounselingProgressAdapter.ViewHolder>() {
    /**
     * Held by reference, not copied: setDataList stores the caller's list and clearData empties
     * that same list, so the caller sees the clear too.
     */
    var items : MutableList<SessionHistory> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * When true, bind treats every row as finished whatever its status: greyed styling first, then
     * the final override that forces the outline status background and the end-date or expired
     * label.
     */
    var isDone = false
    /**
     * Holds only the most recently started countdown across all rows; cancelling is done through
     * each holder's rowTimer, not through this field.
     */
    private var timer:CountDownTimer? = null
    /**
     * Read only by the debug log in bind.
     */
    var namaPsikolog:String? = ""
    /**
     * When not the empty string, its first run of letters replaces the psychologist name in
     * tvPsikolog on every row; the default "" leaves the psychologist name in place.
     */
    var namaUser:String? = ""
    var totalBadge: Int? = 0
    /**
     * Instant sessions show "Sesi Chat" as the topic and, for non-members, the capitalised status
     * plus a duration in tvDurationInstant instead of the start-end range.
     */
    var isInstant = false
    /**
     * Session length in minutes, set with setDataList; used for the end time when a row has no
     * endDate, for every "(N Menit)" text and for the countdown and overtime calculations.
     */
    var chatDuration : Int = 0
    /**
     * Only matters together with isInstant on closed or expired rows in the greyed pass, where it
     * shows the chat length in tvDurationInstant.
     */
    var isRoomChat : Boolean = false


    /**
     * Must be called before any row is tapped: both click handlers in bind dereference the
     * listener with !!, so a tap with none set throws a NullPointerException.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Replaces the list and duration together and redraws everything, since chatDuration feeds
     * every row's text and timers.
     */
    fun setDataList(items: MutableList<SessionHistory>, duration: Int) {
        this.items = items
        this.chatDuration = duration
        notifyDataSetChanged()
    }

    /**
     * Empties the list currently held, which is the list last passed to setDataList if one was
     * passed.
     */
    fun clearData() {
        this.items.clear()
        notifyDataSetChanged()
    }
    /**
     * Each row inflates its own binding; viewType is not read, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSessionProgressCounselingPsychologistBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this.items[position])
    }

    /**
     * Stops the row's countdown when its view goes back to the pool, so a pending onTick or
     * onFinish cannot write into a view that will later show another item.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.rowTimer?.cancel()
    }

    /**
     * Inner so bind can read the adapter's flags, chatDuration and listener directly.
     */
    inner class ViewHolder(private val itemBinding: ItemSessionProgressCounselingPsychologistBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Countdown started by the latest bind of this holder that reached the ongoing countdown;
         * null until then, and cancelled on rebind and on recycle.
         */
        internal var rowTimer: CountDownTimer? = null

        /**
         * Holders are reused, so any view property a branch leaves untouched keeps the value from
         * the item this view showed before. The passes run in a fixed order and later ones
         * overwrite earlier ones: the status text tables replace text set in the styling pass, and
         * the isDone block at the end overrides both.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: SessionHistory) {
            // Cancel first so a countdown from the previous item on this view does not keep
            // updating tvStatus.
            rowTimer?.cancel()

            if (isInstant) {
                itemBinding.tvTopic.text = "Sesi Chat"
            } else {
                itemBinding.tvTopic.text = item.title
            }

            // Rows without a psychologist hide the name, the time range and the label; the active
            // pass further down makes tvDuration visible again.
            if (item.psikolog != null) {
                // Splits on runs of non-letter characters and keeps only the first piece, followed
                // by " | ". For example "abc def" gives "abc | ", a name starting with a
                // non-letter such as " abc" gives an empty first piece and shows just " | ", and a
                // null name gives "null | ".
                val splt = item.psikolog?.name?.split("\\P{L}+".toRegex())
                itemBinding.tvPsikolog.text = "${splt?.first()} | "
                itemBinding.tvPsikolog.visibility = View.VISIBLE
                itemBinding.tvLabel.visibility = View.VISIBLE
                // The label is set only when the package type is known: "s2" gives "Psikolog",
                // anything else "Konselor"; otherwise tvLabel keeps whatever text the reused view
                // had.
                if (item.`package` != null && item.`package`?.psychologType != null) {
                    if (item.`package`?.psychologType == "s2") {
                        itemBinding.tvLabel.text = "Psikolog"
                    } else {
                        itemBinding.tvLabel.text = "Konselor"
                    }
                }
            } else {
                itemBinding.tvPsikolog.visibility = View.INVISIBLE
                itemBinding.tvDuration.visibility = View.GONE
                itemBinding.tvLabel.visibility = View.GONE
            }

            // Overwrites the text set above and drops the " | " suffix. A null namaUser also
            // passes this test and produces the text "null", which the next check hides.
            if (namaUser != "") {
                itemBinding.tvPsikolog.visibility = View.VISIBLE
                val split = namaUser?.split("\\P{L}+".toRegex())
                itemBinding.tvPsikolog.text = "${split?.first()}"
            }
            // Catches only the exact text "null"; a null psychologist name shows "null | " and is
            // not hidden here.
            if (itemBinding.tvPsikolog.text == "null") {
                itemBinding.tvPsikolog.visibility = View.GONE
            }

            if (Helper.isLog()) Log.e("tag", "=============== masuk adapter ${item.psikolog}====${item}")

            // Greyed pass for rows that are not yet actionable or already over, or for every row
            // when isDone is set; all other statuses take the active pass in the else branch.
            if (item.status.equals("waiting") || item.status.equals("closed") || item.status.equals("expired") || isDone) {

                itemBinding.chronometer.visibility = View.GONE
                itemBinding.viewSessionProgress.background = ContextCompat.getDrawable(itemBinding.root.context,R.drawable.bg_card_session_progress_counseling_solid)
                itemBinding.viewSessionProgress.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context,R.color.primary_light)
                itemBinding.tvTopic.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.neutral_level3))
                itemBinding.tvPsikolog.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.neutral_level3))
                itemBinding.tvLabel.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.neutral_level3))
                itemBinding.btnKonseling.visibility = View.INVISIBLE
                // Here only "waiting", or a status that reached this branch only because isDone is
                // set, is dimmed; closed and expired rows get the end label and outline status
                // chip instead.
                if (!item.status.equals("closed") && !item.status.equals("expired")){
                    itemBinding.rvStatus.alpha = 0.5f
                }else{
                    itemBinding.tvLabel.visibility = View.VISIBLE
                    itemBinding.tvPsikolog.visibility = View.GONE
                    // Only instant room chats show the chat length here, e.g. chatDuration 30
                    // gives "(30 Menit)" and hides the start-end range.
                    if (isRoomChat && isInstant) {
                        itemBinding.tvDurationInstant.text = "(${chatDuration} Menit)"
                        itemBinding.tvDurationInstant.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.neutral_level3))
                        itemBinding.tvDurationInstant.visibility = View.VISIBLE
                        itemBinding.tvDuration.visibility = View.GONE
                    } else {
                        itemBinding.tvDurationInstant.visibility = View.GONE
                    }
                    itemBinding.rvStatus.alpha = 1f
                    itemBinding.rvStatus.background = itemView.resources.getDrawable(R.drawable.bg_button_outline_filled)
                    itemBinding.tvStatus.setTextColor(itemView.resources.getColor(R.color.colorPrimary))
                    itemBinding.rvStatus.backgroundTintList = null
                    // Expired rows show a fixed text; other closed rows show the end time through
                    // Helper.getBuyDate2, or nothing after "Berakhir pada " when actualEndedAt is
                    // null.
                    if (item.status.equals("expired")){
                        itemBinding.tvLabel.text = "Sesi telah kedaluwarsa"
                    }else{
                        itemBinding.tvLabel.text = "Berakhir pada ${if (item.actualEndedAt == null) "" else Helper.getBuyDate2(item.actualEndedAt)} "
                    }
                }
                // position here is the holder's own position, read when the tap happens, not the
                // index passed to onBindViewHolder.
                itemView.setOnClickListener {
                    onItemClickListener!!.onItemClickListener(position, item)
                }


            } else {
                // Active pass: primary-coloured card with white text and the action button
                // visible.
                itemBinding.viewSessionProgress.background = ContextCompat.getDrawable(itemBinding.root.context,R.drawable.bg_card_session_progress_counseling_solid)
                itemBinding.viewSessionProgress.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context,R.color.colorPrimary)
                itemBinding.rvStatus.alpha = 1f
                itemBinding.tvTopic.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.colorWhite))
                itemBinding.tvPsikolog.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.colorWhite))
                itemBinding.tvLabel.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.colorWhite))
                itemBinding.btnKonseling.visibility = View.VISIBLE

                // Time range shown as start - end. Without an endDate the end is startDate plus
                // chatDuration minutes, so a 09:30 start with chatDuration 45 gives an end at
                // 10:15, with Calendar rolling over midnight when needed. Without a startDate the
                // range is blank.
                if (item.startDate != null) {
                    if (item.endDate != null) {
                        val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                        val end = Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))
                        itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                    } else {
                        val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                        val endtime = Helper.getDateServer(item.startDate.toString())
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.time = endtime
                        calendar.add(Calendar.MINUTE, chatDuration)

                        val end = Helper.getHourFromDate(calendar.time)
                        itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                    }
                } else {
                    itemBinding.tvDuration.text = ""
                }
                itemBinding.tvDuration.visibility = View.VISIBLE

                // Only "ongoing" gets a live timer, and its button text switches to "Lanjut
                // Konseling".
                if (item.status == "ongoing") {
                    itemBinding.tvMulai.text = "Lanjut Konseling"
                    // Used as the milliseconds left before chatDuration is used up; zero or less
                    // means the session has already run past its planned length.
                    val remainingTime = Helper.getElapsedTime(item.actualStartedAt, chatDuration)
                    if (remainingTime > 0) {
                        itemBinding.chronometer.visibility = View.GONE
                        // Ticks once a second until the planned end, then hands over to the
                        // overtime chronometer in onFinish.
                        timer = object : CountDownTimer(remainingTime, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                if (Helper.isLog()) Log.e("tag", "================= adapter base tick")
                                try {
                                    // Formats the time left as mm:ss: 125000 ms gives 2 minutes
                                    // and 125 - 120 = 5 seconds, shown as "Ongoing - 02:05".
                                    // Minutes are not capped at 59, so 3725000 ms shows "62:05".
                                    val minutes = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                    val seconds = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                                    itemBinding.tvStatus.text = "Ongoing - $minutes:$seconds"
                                } catch (e: Exception) {
                                }
                            }

                            // Switches to counting up past the planned end: tvStatus stays
                            // "Ongoing" while the tick listener rewrites the chronometer's own
                            // text with the overtime.
                            override fun onFinish() {
                                itemBinding.tvStatus.text = "Ongoing"
                                itemBinding.chronometer.visibility = View.VISIBLE
                                // The tick listener reads this base on the
                                // SystemClock.elapsedRealtime scale, so now minus base is the
                                // overtime shown.
                                itemBinding.chronometer.base = Helper.getElapsedTimeExtra(item.actualStartedAt.toString(), chatDuration)
                                itemBinding.chronometer.start()
                                itemBinding.chronometer.setOnChronometerTickListener {
                                    // Example: 90500 ms elapsed gives 1 minute and 90 - 60 = 30
                                    // seconds, shown as " - Lebih 01:30".
                                    val elapsedMillis: Long = SystemClock.elapsedRealtime() - itemBinding.chronometer.getBase()
                                    val minutes = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))
                                    val seconds = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)))
                                    it.text = " - Lebih $minutes:$seconds"
                                }
                            }
                        }
                        timer!!.start()
                        rowTimer = timer
                    } else {
                        itemBinding.tvStatus.text = "Ongoing"
                        itemBinding.chronometer.visibility = View.VISIBLE
                        itemBinding.chronometer.base = Helper.getElapsedTimeExtra(item.actualStartedAt.toString(), chatDuration)
                        itemBinding.chronometer.start()
                        itemBinding.chronometer.setOnChronometerTickListener {
                            val elapsedMillis: Long = SystemClock.elapsedRealtime() - itemBinding.chronometer.getBase()
                            val minutes = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))
                            val seconds = String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)))
                            it.text = " - Lebih $minutes:$seconds"
                        }
                    }
                } else {
                    // Active rows that are not ongoing show "Mulai Konseling" and no chronometer.
                    itemBinding.chronometer.visibility = View.GONE
                    itemBinding.tvMulai.text = "Mulai Konseling"
                }

                // Same tap handling as the greyed pass; the debug log prints both adapterPosition
                // and position.
                itemView.setOnClickListener {
                    if (Helper.isLog()) {
                        Log.e(
                            "tag", "============= noted: position ${this.adapterPosition}=====" + "${this.position}"
                        )
                    }
                    onItemClickListener!!.onItemClickListener(position, item)
                }
            }

            // Status text pass, run after the styling pass, so it sets tvStatus for every row.
            // Members use this table, matched on the lowercased status; non-members use the else
            // branch, which matches case-sensitively.
            if (Prefs.getBoolean("is_member",false)) {
                when(item.status.toString().lowercase(Locale.getDefault())) {
                    "waiting" -> {
                        itemBinding.tvStatus.text = "Belum terjadwal"
                        itemBinding.rvStatus.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.disableColor)
                    }
                    "open" -> {
                        // open and starting are handled the same way for members: without a
                        // startDate the row shows "Jadwalkan Sekarang" and hides the time and
                        // button; with one, tvStatus shows the start date through
                        // Helper.formatDate4 and the time range is recomputed as in the active
                        // pass.
                        if (item.startDate == null) {
                            itemBinding.tvStatus.text = "Jadwalkan Sekarang"
                            itemBinding.tvDuration.visibility = View.GONE
                            itemBinding.btnKonseling.visibility = View.GONE
                        } else {
                            itemBinding.tvStatus.text = Helper.formatDate4(item.startDate.toString())
                            itemBinding.tvMulai.text = "Mulai Konseling"
                            if (item.startDate != null) {
                                if (item.endDate != null) {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val end = Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                } else {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val endtime = Helper.getDateServer(item.startDate.toString())
                                    val calendar: Calendar = Calendar.getInstance()
                                    calendar.time = endtime
                                    calendar.add(Calendar.MINUTE, chatDuration)

                                    val end = Helper.getHourFromDate(calendar.time)
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                }
                            } else {
                                itemBinding.tvDuration.text = ""
                            }
                        }
                    }
                    "starting" -> {
                        if (item.startDate == null) {
                            itemBinding.tvStatus.text = "Jadwalkan Sekarang"
                            itemBinding.tvDuration.visibility = View.GONE
                            itemBinding.btnKonseling.visibility = View.GONE
                        } else {
                            itemBinding.tvStatus.text = Helper.formatDate4(item.startDate.toString())
                            itemBinding.tvMulai.text = "Mulai Konseling"
                            if (item.startDate != null) {
                                if (item.endDate != null) {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val end = Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                } else {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val endtime = Helper.getDateServer(item.startDate.toString())
                                    val calendar: Calendar = Calendar.getInstance()
                                    calendar.time = endtime
                                    calendar.add(Calendar.MINUTE, chatDuration)

                                    val end = Helper.getHourFromDate(calendar.time)
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                }
                            } else {
                                itemBinding.tvDuration.text = ""
                            }
                        }
                    }
                    "closed" -> {
                        itemBinding.tvStatus.text = "Selesai"
                    }
                    else -> {
                        // Any other status, including "ongoing" and "expired", is shown with its
                        // first letter capitalised, e.g. "ongoing" becomes "Ongoing"; a null
                        // status leaves the text empty. For ongoing rows the countdown started
                        // above overwrites this on its ticks.
                        val status = item.status
                        itemBinding.tvStatus.text = status?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                    }
                }
            } else {
                // Non-members on instant sessions skip the status table: the status is only
                // capitalised, and the chat length goes to tvDurationInstant, e.g. "(30 Menit)",
                // while the start-end range is hidden.
                if (isInstant) {
                    itemBinding.tvStatus.text = item.status?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                    itemBinding.tvDurationInstant.visibility = View.VISIBLE
                    itemBinding.tvDurationInstant.text = "(${chatDuration} Menit)"

                    itemBinding.tvDuration.visibility = View.GONE
                } else {
                    itemBinding.tvDurationInstant.visibility = View.GONE
                    // Non-member table, matched case-sensitively. It differs from the member table
                    // in the unscheduled text "Menunggu Dijadwalkan", in hiding tvDuration for
                    // closed rows, and in the closed case, which can add a follow-up state.
                    when(item.status) {
                        "waiting" -> {
                            itemBinding.tvStatus.text = "Belum Terjadwal"
                            itemBinding.rvStatus.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.disableColor)
                        }
                        "open" -> {
                            if (item.startDate == null) {
                                itemBinding.tvStatus.text = "Menunggu Dijadwalkan"
                                itemBinding.tvDuration.visibility = View.GONE
                                itemBinding.btnKonseling.visibility = View.GONE
                            } else {
                                itemBinding.tvStatus.text = Helper.formatDate4(item.startDate.toString())
                                itemBinding.tvMulai.text = "Mulai Konseling"
                                if (item.endDate != null) {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val end = Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                } else {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val endtime = Helper.getDateServer(item.startDate.toString())
                                    val calendar: Calendar = Calendar.getInstance()
                                    calendar.time = endtime
                                    calendar.add(Calendar.MINUTE, chatDuration)

                                    val end = Helper.getHourFromDate(calendar.time)
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                }
                            }
                        }
                        "starting" -> {
                            if (item.startDate == null) {
                                itemBinding.tvStatus.text = "Menunggu Dijadwalkan"
                                itemBinding.tvDuration.visibility = View.GONE
                                itemBinding.btnKonseling.visibility = View.GONE
                            } else {
                                itemBinding.tvStatus.text = Helper.formatDate4(item.startDate.toString())
                                itemBinding.tvMulai.text = "Mulai Konseling"
                                if (item.endDate != null) {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val end = Helper.getHourFromDate(Helper.getDateServer(item.endDate.toString()))
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                } else {
                                    val start = Helper.getHourFromDate(Helper.getDateServer(item.startDate.toString()))
                                    val endtime = Helper.getDateServer(item.startDate.toString())
                                    val calendar: Calendar = Calendar.getInstance()
                                    calendar.time = endtime
                                    calendar.add(Calendar.MINUTE, chatDuration)

                                    val end = Helper.getHourFromDate(calendar.time)
                                    itemBinding.tvDuration.text = "${start} - ${end} (${chatDuration} Menit)"
                                }
                            }
                        }
                        "closed" -> {
                            itemBinding.tvStatus.text = "Selesai"
                            itemBinding.tvDuration.visibility = View.GONE

                            // A closed session whose follow-up exists but has no finishedAt is
                            // shown as "Follow Up" on an outlined card with a primary-tinted
                            // status chip.
                            if (item.followup != null && item.followup?.finishedAt == null) {
                                itemBinding.viewSessionProgress.backgroundTintList = null
                                itemBinding.viewSessionProgress.background = ContextCompat.getDrawable(itemBinding.root.context,R.drawable.bg_card_session_progress_counseling_stroke)
                                itemBinding.tvStatus.text = "Follow Up"
                                // With isDone the white text colour is not applied, so the status
                                // keeps the colour it already had.
                                if (!isDone) {
                                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(itemBinding.root.context,R.color.colorWhite))
                                }
                                itemBinding.rvStatus.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.colorPrimary)
                            }
                        }
                        else -> {
                            // A null status leaves the text empty.
                            itemBinding.tvStatus.text = item.status?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        }
                    }
                }

            }

            // Debug log of the final status text before the isDone override.
            if (Helper.isLog()) Log.e("tag", "=============== noted: tv_status ${itemBinding.tvStatus.text} ====${item.title}=====${isDone}=====$namaPsikolog")

            // Runs last so it wins over the status passes: whenever isDone is set, the status chip
            // gets the outline background with no tint and the label shows the end date or the
            // expired text.
            if (isDone) {
                itemBinding.rvStatus.background = itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                itemBinding.rvStatus.backgroundTintList = null
                itemBinding.tvLabel.visibility = View.VISIBLE
                if (item.status.equals("expired")){
                    itemBinding.tvLabel.text = "Sesi telah kedaluwarsa"
                }else{
                    itemBinding.tvLabel.text = "Berakhir pada ${if (item.actualEndedAt == null) "" else Helper.getBuyDate2(item.actualEndedAt)} "
                }
            }
        }
    }

    /**
     * Callback for row taps; data receives the SessionHistory bound to the tapped row, typed as
     * Any?.
     */
    interface OnItemClickListener {
        fun onItemClickListener(position: Int, data: Any?)
    }
}
