/*
 * Shows reschedule day chips from a list of dates, each labelled with an Indonesian short weekday
 * and a day-month string, and highlights the one equal to selectedDate. Rows are bound through
 * ViewHolder.bind, which reports taps to OnClick with the row's date and position. Assigning
 * selectedDate does not rebind rows, so the caller must refresh the list afterwards.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import nozero.apps1.R
import nozero.apps1.databinding.ItemFilterDayRescheduleCounselingBinding

class FilterDayRescheduleCounselingAdapter(
    private val items: ArrayList<Date>,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<FilterDayRescheduleCounselingAdapter.ViewHolder>() {

    var onClick: OnClick? = mOnClick
    /**
     * Non-null and initialised to the construction instant. Matching uses Date equality, which
     * compares exact millisecond values.
     */
    var selectedDate: Date = Date()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterDayRescheduleCounselingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class ViewHolder(private val itemBinding: ItemFilterDayRescheduleCounselingBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Date, position: Int) {
            val params: LinearLayout.LayoutParams
            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Every row gets the same wrap-content size with no margins, replacing whatever params
            // the inflated layout had.
            itemBinding.lnFilter.layoutParams = params
            itemView.setOnClickListener {
                onClick?.onClickChoose(itemView, item, position)
            }

            val newDay = SimpleDateFormat("E", java.util.Locale("in", "ID")).format(item)
            val newDate = SimpleDateFormat("dd MMM", java.util.Locale("in", "ID")).format(item)

            itemBinding.tvDay.text = newDay
            itemBinding.tvDate.text = newDate

            // The selected row is disabled and filled with the primary colour. The other branch
            // resets every styled property, including separate neutral tones for the weekday and
            // the date, so recycled holders show no stale highlight.
            if (item == selectedDate) {
                itemView.isEnabled = false
                itemBinding.viewFilterDay.setBackgroundColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
            } else {
                itemView.isEnabled = true
                itemBinding.viewFilterDay.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level3))
            }
        }

    }

    interface OnClick {

        fun onClickChoose(v: View, date: Date, position: Int)
    }


}
