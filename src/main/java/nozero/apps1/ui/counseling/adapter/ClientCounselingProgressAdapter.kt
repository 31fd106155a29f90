/*
 * Shows a list of counseling sessions as cards, each styled and labelled by its status, with a
 * live timer on ongoing sessions. The host fills it through setDataList, which stores the sessions
 * together with the shared package and psychologist and redraws every row. The flags isInstant,
 * isDone and isRoomChat are set directly and change how every row is drawn on its next bind.
 * ViewHolder.bind draws in layers: a muted or active style chosen from the status, then a status
 * chip, then the instant-mode and done overrides, so later steps win over earlier ones. An ongoing
 * row starts a CountDownTimer for the remaining time and then a Chronometer for overtime, and its
 * holder keeps the timer so that rebinding or recycling cancels it.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ItemSessionProgressCounselingClientBinding
import nozero.apps1.utils.Helper
import nozero.apps1.utils.Helper.Companion.formatDate4
import nozero.apps1.utils.Helper.Companion.getBuyDate2
import nozero.apps1.utils.Helper.Companion.getDateServer
import nozero.apps1.utils.Helper.Companion.getElapsedTime
import nozero.apps1.utils.Helper.Companion.getElapsedTimeExtra
import nozero.apps1.utils.Helper.Companion.getHourFromDate
import nozero.apps1.utils.Helper.Companion.isLog

class ClientCounselingProgressAdapter :
    RecyclerView.Adapter<ClientCounselingProgressAdapter.ViewHolder>() {
    /**
     * Sessions in display order. getItemCount and onBindViewHolder read this list directly, so
     * replacing it without setDataList leaves the screen stale until something notifies the
     * adapter.
     */
    var items: List<SessionHistory> = mutableListOf()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Package shared by every row. Its duration in minutes drives the end-time fallback and the
     * countdown length, and its psychologType picks the label. A null package counts as zero
     * minutes in the time calculations.
     */
    var `package`: UserPackage.Package? = null
    /**
     * When null, every row hides the psychologist name, the label and the duration instead of
     * filling them.
     */
    var psikolog: PsychologistProfile? = null
    /**
     * In instant mode the topic becomes a fixed chat title, the status shows its raw value
     * capitalized, and the duration moves to tvDurationInstant.
     */
    var isInstant = false
    /**
     * When true, every row takes the muted style and ends with the finished label, whatever its
     * status.
     */
    var isDone = false
    /**
     * Last countdown started by any row. Cancelling is done through each holder's rowTimer, not
     * through this field.
     */
    private var timer: CountDownTimer? = null
    /**
     * Only read together with isInstant for closed or expired rows, where it moves the duration to
     * the instant text view.
     */
    var isRoomChat = false

    /**
     * Must be called before any row is tapped, because both click handlers in bind call the
     * listener through a non-null assertion.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Replaces the list, package and psychologist together, then calls notifyDataSetChanged so
     * every visible row rebinds with the new shared values. There is no per-item diff, so even a
     * one-session change redraws the whole list.
     */
    fun setDataList(
        items: List<SessionHistory>,
        userPackage: UserPackage.Package?,
        psikolog: PsychologistProfile?
    ) {
        this.items = items
        this.`package` = userPackage
        this.psikolog = psikolog

        notifyDataSetChanged()
    }

    inner class ViewHolder(val itemBinding: ItemSessionProgressCounselingClientBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Countdown owned by this row. It is set when an ongoing row starts its countdown, and
         * cancelled on the next bind or on recycle, so a reused view never receives ticks from an
         * earlier session.
         */
        var rowTimer: CountDownTimer? = null

        /**
         * Draws one session in layered steps that must keep this order: style by active or muted
         * status, then the status chip from the when block, then the isDone override. Each step
         * overwrites text, colour and visibility left by the step before. Because nothing is reset
         * up front, any view a branch does not touch keeps what the view's previous row left.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: SessionHistory) {
            // Stop the previous row's countdown first; otherwise its onTick would keep writing the
            // old session's time into this reused view.
            rowTimer?.cancel()
            rowTimer = null
            if (isInstant) {
                itemBinding.tvTopic.text = "Sesi Chat"
            } else {
                itemBinding.tvTopic.text = item.title
            }

            if (psikolog != null) {
                // Splits on runs of non-letters and keeps the first piece with its first letter
                // upper-cased, so "ani putri" shows "Ani | ". A name that begins with a non-letter
                // yields an empty first piece, so only " | " shows.
                val name = psikolog?.name?.split("\\P{L}+".toRegex())
                itemBinding.tvPsikolog.text =
                    "${
                        name?.first()?.replaceFirstChar { it.uppercase() }
                    } | "

                itemBinding.tvPsikolog.visibility = View.VISIBLE
                itemBinding.tvLabel.visibility = View.VISIBLE
                // Type "s2" gives "Psikolog" and any other non-null type gives "Konselor". With no
                // package or no type, the label keeps whatever text it already had.
                if (`package` != null) {
                    if (`package`?.psychologType != null) {
                        if (`package`?.psychologType == "s2") {
                            itemBinding.tvLabel.text = "Psikolog"
                        } else {
                            itemBinding.tvLabel.text = "Konselor"
                        }
                    }
                }
            } else {
                // INVISIBLE keeps the name's space in the layout, while the duration and the label
                // are removed entirely.
                itemBinding.tvPsikolog.visibility = View.INVISIBLE
                itemBinding.tvDuration.visibility = View.GONE
                itemBinding.tvLabel.visibility = View.GONE
            }

            if (isLog()) Log.e("tag", "=============== masuk adapter " + item.psikolog + "====" + item)

            // Sessions that are not active (unscheduled, requested or finished) are shown muted
            if (item.status == "waiting" || item.status == "closed" || item.status == "expired" || item.status == "request" || isDone) {
                itemBinding.chronometer.visibility = View.GONE
                itemBinding.viewSessionProgress.background =
                    ContextCompat.getDrawable(
                        itemBinding.root.context,
                        R.drawable.bg_card_session_progress_counseling_solid
                    )
                itemBinding.viewSessionProgress.backgroundTintList =
                    ContextCompat.getColorStateList(itemBinding.root.context, R.color.primary_light)
                itemBinding.tvTopic.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.neutral_level3
                    )
                )
                itemBinding.tvPsikolog.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.neutral_level3
                    )
                )
                itemBinding.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.neutral_level3
                    )
                )
                itemBinding.btnKonseling.visibility = View.INVISIBLE


                // Finished rows show the end label where the psychologist name was, and the status
                // chip gets the outlined style with no tint.
                if (item.status == "closed" || item.status == "expired") {
                    itemBinding.tvLabel.visibility = View.VISIBLE
                    itemBinding.tvPsikolog.visibility = View.GONE
                    // Instant room chats show the duration in tvDurationInstant; all other
                    // finished rows show it in tvDuration.
                    if (isRoomChat && isInstant) {
                        itemBinding.tvDuration.text = "(${`package`?.duration} Menit)"
                        itemBinding.tvDuration.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.textColor)
                        )
                        itemBinding.tvDurationInstant.visibility = View.VISIBLE
                        itemBinding.tvDuration.visibility = View.GONE
                    } else {
                        itemBinding.tvDuration.visibility = View.VISIBLE
                        itemBinding.tvDurationInstant.visibility = View.GONE
                    }
                    itemBinding.rvStatus.background =
                        itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                    itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                    itemBinding.rvStatus.backgroundTintList = null
                    if (item.status == "expired") {
                        itemBinding.tvLabel.text = "Sesi telah kedaluwarsa"
                    } else {
                        // Without an actual end time, the label reads "Berakhir pada" with no date
                        // after it.
                        if (item.actualEndedAt == null)
                            itemBinding.tvLabel.text = "Berakhir pada  "
                        else
                            itemBinding.tvLabel.text =
                                "Berakhir pada ${Helper.getBuyDate2(item.actualEndedAt)} "
                    }
                } else {
                    // Reached by waiting and request rows, and by done rows of any other status;
                    // these drop the psychologist line and the button.
                    itemBinding.lnPsikolog.visibility = View.GONE
                    itemBinding.btnKonseling.visibility = View.GONE
                }
                // Muted rows stay tappable. The position is read from the holder at tap time, not
                // captured at bind time.
                itemView.setOnClickListener {
                    onItemClickListener!!.onItemClickListener(position, item)
                }
            } else {
                // Active rows show "start - end" as hours, each parsed by getDateServer from the
                // date's string. With no start date the text is left empty.
                if (item.startDate != null) {
                    if (item.endDate != null) {
                        itemBinding.tvDuration.text =
                            "${getHourFromDate(getDateServer(item.startDate.toString()))} - ${
                                getHourFromDate(
                                    getDateServer(item.endDate.toString())
                                )
                            }"
                    } else {
                        // Without an end date, the end time shown is the start plus the package
                        // duration in minutes, so a 14:00 start with 60 minutes shows "14:00 -
                        // 15:00" in whatever format getHourFromDate uses. With no package or
                        // duration the end shown is the start.
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateServer(item.startDate.toString())
                        calendar.add(Calendar.MINUTE, `package`?.duration ?: 0)

                        itemBinding.tvDuration.text =
                            "${getHourFromDate(getDateServer(item.startDate.toString()))} - ${
                                getHourFromDate(
                                    calendar.time
                                )
                            }"
                    }
                } else {
                    itemBinding.tvDuration.text = ""
                }
                // The duration and the card style are set again here because a recycled view may
                // have had them hidden or muted by an earlier row.
                itemBinding.tvDuration.visibility = View.VISIBLE
                itemBinding.viewSessionProgress.background =
                    ContextCompat.getDrawable(
                        itemBinding.root.context,
                        R.drawable.bg_card_session_progress_counseling_solid
                    )
                itemBinding.viewSessionProgress.backgroundTintList =
                    ContextCompat.getColorStateList(itemBinding.root.context, R.color.colorPrimary)
                itemBinding.tvTopic.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.colorWhite
                    )
                )
                itemBinding.tvPsikolog.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.colorWhite
                    )
                )
                itemBinding.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.colorWhite
                    )
                )
                itemBinding.btnKonseling.visibility = View.VISIBLE
                // Only ongoing rows get a timer; other active statuses show the start button with
                // the chronometer hidden.
                if (item.status == "ongoing") {
                    itemBinding.tvMulai.text = "Lanjut Konseling"
                    // Count down the remaining session time, then count up the overtime
                    val millis = getElapsedTime(item.actualStartedAt, `package`?.duration ?: 0)
                    // A positive result means part of the session remains, so that part is counted
                    // down first. Zero or less goes straight to the overtime chronometer.
                    if (millis > 0) {
                        itemBinding.chronometer.visibility = View.GONE
                        // The timer is kept in one adapter-wide field, so binding another ongoing
                        // row replaces the reference; each holder also keeps its own timer and
                        // cancels it when the row is bound again or recycled.
                        timer = object : CountDownTimer(
                            millis,
                            1000
                        ) {
                            // The first field is whole minutes left, not capped at 60, and the
                            // second is the seconds beyond them. For example, 125000 ms gives 2
                            // and 125 - 120 = 5, shown as "Ongoing - 02:05", and 90 minutes left
                            // shows "90:00".
                            override fun onTick(millisUntilFinished: Long) {
                                if (isLog()) Log.e("tag", "================= adapter base tick")
                                // Any exception while formatting is swallowed, which leaves the
                                // previous tick's text in place.
                                try {
                                    val hour = String.format(
                                        Locale.getDefault(),
                                        "%02d", TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )

                                    val minute = String.format(
                                        Locale.getDefault(),
                                        "%02d", TimeUnit.MILLISECONDS.toSeconds(
                                            millisUntilFinished
                                        ) - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                        )
                                    )
                                    itemBinding.tvStatus.text = "Ongoing - $hour:$minute"
                                } catch (_: Exception) {
                                }
                            }

                            // When the countdown runs out, switch to the same overtime display
                            // that the else branch below sets up directly.
                            override fun onFinish() {
                                itemBinding.tvStatus.text = "Ongoing"
                                itemBinding.chronometer.visibility = View.VISIBLE

                                itemBinding.chronometer.base = getElapsedTimeExtra(
                                    item.actualStartedAt.toString(),
                                    `package`?.duration ?: 0
                                )
                                itemBinding.chronometer.start()
                                itemBinding.chronometer.onChronometerTickListener =
                                    Chronometer.OnChronometerTickListener {
                                        // Time since the chronometer base, formatted like the
                                        // countdown, so 65000 ms reads " - Lebih 01:05". The
                                        // listener replaces the chronometer's own text on every
                                        // tick.
                                        val elapsedMillis: Long =
                                            SystemClock.elapsedRealtime() - itemBinding.chronometer.base
                                        val hours = String.format(
                                            Locale.getDefault(),
                                            "%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
                                        )
                                        val seconds = String.format(
                                            Locale.getDefault(),
                                            "%02d",
                                            TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
                                            )
                                        )
                                        it.text = " - Lebih $hours:$seconds"
                                    }
                            }
                        }
                        // Hand the timer to this holder so that its next bind or onViewRecycled
                        // can cancel it.
                        rowTimer = timer
                        timer!!.start()
                    } else {
                        itemBinding.tvStatus.text = "Ongoing"
                        itemBinding.chronometer.visibility = View.VISIBLE

                        // The base comes from getElapsedTimeExtra, given the actual start and the
                        // package minutes; the tick listener then shows the time elapsed since
                        // that base.
                        itemBinding.chronometer.base = getElapsedTimeExtra(
                            item.actualStartedAt.toString(),
                            `package`?.duration ?: 0
                        )
                        itemBinding.chronometer.start()
                        itemBinding.chronometer.onChronometerTickListener =
                            Chronometer.OnChronometerTickListener {
                                val elapsedMillis: Long =
                                    SystemClock.elapsedRealtime() - itemBinding.chronometer.base
                                val hours = String.format(
                                    Locale.getDefault(),
                                    "%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
                                )
                                val seconds = String.format(
                                    Locale.getDefault(),
                                    "%02d",
                                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
                                    )
                                )
                                it.text = " - Lebih $hours:$seconds"
                            }
                    }
                } else {
                    itemBinding.chronometer.visibility = View.GONE
                    itemBinding.tvMulai.text = "Mulai Konseling"
                }
                // Active rows report the holder's position at tap time together with the session
                // bound here.
                itemView.setOnClickListener {
                    if (isLog()) Log.e(
                        "tag",
                        "============= noted: position "+adapterPosition+"=====" +position
                    )
                    onItemClickListener!!.onItemClickListener(position, item)
                }
            }
            // Overrides whatever status text the branches above set with the raw status
            // capitalized, so "ongoing" becomes "Ongoing". On an ongoing row, a running countdown
            // overwrites this on its next tick.
            if (isInstant) {
                itemBinding.tvStatus.text = item.status?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                itemBinding.tvDurationInstant.visibility = View.VISIBLE
                itemBinding.tvDurationInstant.text = "(${`package`?.duration} Menit)"
                itemBinding.tvDuration.visibility = View.GONE
            } else {
                itemBinding.tvDurationInstant.visibility = View.GONE
                // Non-instant rows get a status chip per status. This runs after the styling
                // above, so its visibility changes win. Any unlisted status, including "ongoing"
                // and "expired", shows its value capitalized.
                when (item.status) {
                    "waiting" -> {
                        itemBinding.tvStatus.text = "Belum Terjadwal"
                        itemBinding.rvStatus.background =
                            itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                        itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                        itemBinding.rvStatus.backgroundTintList = null
                    }

                    "open", "starting" -> {
                        // An open or starting session without a start date still needs scheduling,
                        // so the time and the button are hidden.
                        if (item.startDate == null) {
                            itemBinding.tvStatus.text = "Jadwalkan Sekarang"
                            itemBinding.tvDuration.visibility = View.GONE
                            itemBinding.btnKonseling.visibility = View.GONE
                        } else {
                            itemBinding.tvStatus.text = formatDate4(item.startDate.toString())
                            itemBinding.tvMulai.text = "Mulai Konseling"

                            // Same end-time rule as for active rows: the endDate if present,
                            // otherwise the start plus the package minutes.
                            if (item.endDate != null) {
                                itemBinding.tvDuration.text =
                                    "${getHourFromDate(getDateServer(item.startDate.toString()))} - ${
                                        getHourFromDate(
                                            getDateServer(item.endDate.toString())
                                        )
                                    }"
                            } else {
                                val calendar = Calendar.getInstance()
                                calendar.time = getDateServer(item.startDate.toString())
                                calendar.add(Calendar.MINUTE, `package`?.duration ?: 0)

                                itemBinding.tvDuration.text =
                                    "${getHourFromDate(getDateServer(item.startDate.toString()))} - ${
                                        getHourFromDate(
                                            calendar.time
                                        )
                                    }"
                            }
                        }
                        itemBinding.rvStatus.background =
                            itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                        itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                        itemBinding.rvStatus.backgroundTintList =
                            ContextCompat.getColorStateList(
                                itemBinding.root.context,
                                R.color.primary_soft
                            )
                    }

                    "closed" -> {
                        itemBinding.tvStatus.text = "Selesai"
                        itemBinding.tvDuration.visibility = View.GONE
                        // A closed session whose follow-up has no finish time is highlighted:
                        // outlined card, filled "Follow Up" chip and darker topic text.
                        if (item.followup != null) {
                            if (item.followup?.finishedAt == null) {
                                itemBinding.viewSessionProgress.backgroundTintList = null
                                itemBinding.viewSessionProgress.background =
                                    ContextCompat.getDrawable(
                                        itemBinding.root.context,
                                        R.drawable.bg_card_session_progress_counseling_stroke
                                    )
                                itemBinding.tvStatus.text = "Follow Up"
                                itemBinding.tvStatus.setTextColor(
                                    ContextCompat.getColor(
                                        itemBinding.root.context, R.color.colorWhite
                                    )
                                )
                                itemBinding.rvStatus.backgroundTintList =
                                    ContextCompat.getColorStateList(
                                        itemBinding.root.context, R.color.colorPrimary
                                    )
                                itemBinding.tvTopic.setTextColor(
                                    ContextCompat.getColor(
                                        itemBinding.root.context, R.color.neutral_level2
                                    )
                                )
                                itemBinding.tvLabel.setTextColor(
                                    ContextCompat.getColor(
                                        itemBinding.root.context,
                                        R.color.neutral_level3
                                    )
                                )
                            }
                        }
                    }

                    "request" -> {
                        // Request rows show the capitalized status in the outlined, untinted chip.
                        itemBinding.tvStatus.text = item.status!!.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                        itemBinding.rvStatus.background =
                            itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                        itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                        itemBinding.rvStatus.backgroundTintList = null
                    }

                    else -> itemBinding.tvStatus.text = item.status!!.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
            }

            // Done mode runs last and overrides the chip style and label on every row. Expired
            // rows show the expiry text; every other row shows "Berakhir pada" followed by the end
            // date, or nothing when there is none.
            if (isDone) {
                itemBinding.rvStatus.background =
                    itemBinding.root.resources.getDrawable(R.drawable.bg_button_outline_filled)
                itemBinding.tvStatus.setTextColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.rvStatus.backgroundTintList = null
                itemBinding.tvLabel.visibility = View.VISIBLE
                if (item.status == "expired") {
                    itemBinding.tvLabel.text = "Sesi telah kedaluwarsa"
                } else {
                    itemBinding.tvLabel.text =
                        "Berakhir pada ${if (item.actualEndedAt != null) getBuyDate2(item.actualEndedAt) else ""} "
                }
            }
        }
    }

    /**
     * Receives the tapped row's position and its session.
     */
    interface OnItemClickListener {
        fun onItemClickListener(position: Int, data: SessionHistory)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBind = ItemSessionProgressCounselingClientBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBind)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binding passes only the item; all other inputs come from the adapter's fields as they are at
     * bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Stops the row's countdown when its view leaves the screen, so that ticks do not update a
     * detached or reused view.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.rowTimer?.cancel()
    }
}
