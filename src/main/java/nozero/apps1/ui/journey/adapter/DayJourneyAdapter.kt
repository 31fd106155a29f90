/*
 * Renders journey days as numbered bubbles, each with a date label and a progress bar filled from
 * that day's checklist entries. Each bind compares the day with today through Helper.isAfterDate.
 * Future days are greyed, tinted and not clickable. Today and earlier days get normal colours, a
 * click callback to OnClickHari and a progress fill. selectedDate and progressList are set by the
 * caller and read only at bind time. progressList maps dates, formatted by
 * Helper.getFullDateFromDate3, to that day's detail entries.
 */
package nozero.apps1.ui.journey.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Date
import java.util.LinkedHashMap

import nozero.apps1.R
import nozero.apps1.data.model.journey.JourneyProgress
import nozero.apps1.databinding.ItemJourneyHariBinding
import nozero.apps1.ui.journey.JourneyNewFragment
import nozero.apps1.utils.Helper

class DayJourneyAdapter(
    private val items: List<Date>,
    val mContext: Context?, mOnClick: JourneyNewFragment, val today: Date
) :
    RecyclerView.Adapter<DayJourneyAdapter.ViewHolder>() {
    private var context: Context? = mContext
    /**
     * The fragment is stored as an OnClickHari, so it has to implement that interface.
     */
    var onClick: OnClickHari? = mOnClick
    /**
     * This is an adapter position, not a date; the default 0 highlights the first day.
     */
    var selectedDate = 0
    var progressList: LinkedHashMap<String, List<JourneyProgress.DataDetails>>? = null

    interface OnClickHari {
        fun OnClickHari(
            v: View, data: Date, position: Int
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemJourneyHariBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ViewHolder(private val itemBinding: ItemJourneyHariBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Date) {
            // Day numbers start at 1, so position 0 shows "1".
            itemBinding.tvCenter.text = "" + (position + 1)
            itemBinding.tvTgl.text = Helper.getFullDateFromDate5(item)
            // Typeface and progress are reset because a reused holder may still show a previous
            // row's bold "today" label or fill.
            itemBinding.tvTgl.setTypeface(Typeface.DEFAULT)
            itemBinding.pbBubble.progress = 0
            if (Helper.isLog) Log.e("tag", "=========== noted: date date $item========"+today+"========="+Helper.isAfterDate(item, today))
            // A positive result marks the day as after today.
            if (Helper.isAfterDate(item, today) > 0) {
                // day after today
                itemBinding.tvCenter.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level4))
                itemBinding.tvTgl.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level4))
                itemBinding.pbBubble.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.primary_light)
                // Clearing the listener keeps a recycled holder from still reacting to taps made
                // for an earlier, clickable day.
                itemBinding.lnButton.setOnClickListener(null)
            } else {
                // This removes the tint a future-day bind may have left on a reused holder.
                itemBinding.pbBubble.backgroundTintList = null
                if (Helper.isAfterDate(item, today) == 0) {
                    // Only the day equal to today gets this fixed label in bold, in place of its
                    // formatted date.
                    itemBinding.tvTgl.text = "Hari ini"
                    itemBinding.tvTgl.setTypeface(Typeface.DEFAULT_BOLD)
                }
                itemBinding.tvCenter.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level3))
                itemBinding.tvTgl.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level3))

                // The selected row gets the darker colour level, overriding the default set just
                // above.
                if (selectedDate == position) {
                    itemBinding.tvCenter.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                    itemBinding.tvTgl.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                }
                var checkList = 0
                var size = 0
                // If progressList is null, the bar stays at max 100 with progress 0 and shows
                // empty.
                itemBinding.pbBubble.max = 100
                itemBinding.pbBubble.progress = 0

                if (progressList != null) {
                    for (prog in progressList!!) {
                        // Keys are compared with the formatted date. For example, a day with 3
                        // entries, 2 of them done, ends with max 3 and progress 2. If no key
                        // matches, max becomes 0 and progress 0.
                        if (prog.key == Helper.getFullDateFromDate3(item)) {
                            for (detail in prog.value) {
                                if (Helper.isLog) Log.e("tag", "========= noted: progresslist key value $item====${detail.done}")
                                if (detail.done) {
                                    checkList = checkList.inc()
                                }
                            }
                            size = prog.value.size
                        }
                    }
                    itemBinding.pbBubble.max = size
                    itemBinding.pbBubble.progress = checkList
                }
                // The callback receives the tapped date and its adapter position.
                itemBinding.lnButton.setOnClickListener {
                    if (onClick != null) {
                        onClick!!.OnClickHari(
                            itemView, item, position
                        )
                    }
                }
            }
        }
    }

}
