/*
 * Shows a horizontal strip of dates as selectable day chips, each labelled with an Indonesian
 * short weekday and a day-month string. The adapter holds the date list and selectedDate.
 * ViewHolder.bind styles each row against that value and sends taps to the OnClick callback with
 * the row's date and position. Assigning selectedDate does not refresh any rows, so the caller has
 * to trigger a rebind for the highlight to move.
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
import nozero.apps1.databinding.ItemFilterDayCounselingBinding

class FilterDayPsychologistAdapter(
    private val items: ArrayList<Date>,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<FilterDayPsychologistAdapter.ViewHolder>() {

    var onClick: OnClick? = mOnClick
    /**
     * Starts as the instant the adapter was built. Date equality compares exact milliseconds, so a
     * row is highlighted only when its Date holds that same instant.
     */
    var selectedDate: Date? = Date()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterDayCounselingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class ViewHolder(private val itemBinding: ItemFilterDayCounselingBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Date, position: Int) {
            val params: LinearLayout.LayoutParams
            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Branches are tried in order, so with a single item position 0 wins and that row gets
            // no margins. In a list of five, row 0 has none, rows 1 to 3 get a small left gap, and
            // row 4 also gets a normal right gap.
            when (position) {
                0 -> {
                    params.setMargins(0, 0,0,0)
                }
                (items.size - 1) -> {
                    params.setMargins(itemBinding.root.resources.getDimension(R.dimen.margin_very_small)
                        .toInt(), 0,itemBinding.root.resources.getDimension(R.dimen.margin_normal)
                        .toInt(),0)
                }
                else -> {
                    params.setMargins(itemBinding.root.resources.getDimension(R.dimen.margin_very_small)
                        .toInt(), 0,0,0)
                }
            }
            itemBinding.lnFilter.layoutParams = params
            itemView.setOnClickListener {
                onClick?.onClickChoose(itemView, item, position)
            }

            val newDay = SimpleDateFormat("E", java.util.Locale("in", "ID")).format(item)
            val newDate = SimpleDateFormat("dd MMM", java.util.Locale("in", "ID")).format(item)

            itemBinding.tvDay.text = newDay
            itemBinding.tvDate.text = newDate

            // Both branches set the enabled state, the background and both text colours, so a
            // recycled holder never keeps styling from a previous date. The selected row is
            // disabled, so tapping it does not reach the callback.
            if (item == selectedDate) {
                itemView.isEnabled = false
                itemBinding.viewFilterDay.setBackgroundColor(itemBinding.root.resources.getColor(R.color.colorPrimary))
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
            } else {
                itemView.isEnabled = true
                itemBinding.viewFilterDay.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
            }
        }

    }

    interface OnClick {

        fun onClickChoose(v: View, date: Date, position: Int)
    }


}
