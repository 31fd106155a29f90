/*
 * Shows a row of day chips for the Date values in items, each with an Indonesian short weekday and
 * day of month. Each bind picks one of three looks. The chip equal to selectedDate is highlighted
 * and disabled. A day for which Helper.isAfterDate(dateNow, item) is negative is greyed out and
 * disabled. The rest stay tappable and report through onClickChoose. selectedDate and dateNow are
 * read only during bind, so rows show new values only after the adapter is notified.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.databinding.ItemFilterDayHistoryBinding
import nozero.apps1.utils.Helper

class FilterDayHistoryAdapter(
    private val items: ArrayList<Date>,
    mOnClick: OnClick
) : RecyclerView.Adapter<FilterDayHistoryAdapter.ViewHolder>() {
    /**
     * Date equality compares the exact millisecond value, so this must be the same instant as an
     * entry in items for that chip to be marked selected.
     */
    var selectedDate: Date = Date()
    /**
     * The reference date passed as the first argument to Helper.isAfterDate when deciding which
     * chips are disabled.
     */
    var dateNow     :   Date    =   Date()
    var onClick: OnClick? = mOnClick

    interface OnClick {
        fun onClickChoose(v: View, date: Date, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemFilterDayHistoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: Date, position: Int) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The first chip gets margin_normal on the left, the last gets margin_very_small on
            // the left and margin_normal on the right, and the rest get margin_very_small on the
            // left; a one-item list takes only the first branch.
            if (position == 0) {
                // first item
                params.setMargins(
                    itemBinding.root.resources.getDimension(R.dimen.margin_normal).toInt(),
                    0,
                    0,
                    0
                )
            } else if (position == items.size - 1) {
                // last item
                params.setMargins(
                    itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(),
                    0,
                    itemBinding.root.resources.getDimension(R.dimen.margin_normal).toInt(),
                    0
                )
            } else {
                // middle item
                params.setMargins(
                    itemBinding.root.resources.getDimension(R.dimen.margin_very_small).toInt(),
                    0,
                    0,
                    0
                )
            }
            itemBinding.lnFilter.layoutParams = params
            itemView.setOnClickListener {
                onClick?.onClickChoose(itemView, item, position)
            }

            // New formatters are built on each bind; the Indonesian locale makes E a short weekday
            // name and dd the two-digit day.
            val day = SimpleDateFormat("E", Locale("in", "ID")).format(item)
            val date = SimpleDateFormat("dd", Locale("in", "ID")).format(item)

            itemBinding.tvDay.text = day
            itemBinding.tvDate.text = date

            // Selection is checked before the disabled-day test, so a selected date is drawn as
            // selected even if it would otherwise be greyed out.
            if (item == selectedDate) {
                // selected day
                itemView.isEnabled = false
                itemBinding.viewFilterDay.background = itemBinding.root.resources.getDrawable(R.drawable.bg_card_view_border_selected)
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level3))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
            }
            else if(Helper.isAfterDate(dateNow,item) < 0) {
                // disabled day
                itemView.isEnabled = false
                // Disabled days get no border drawable and lighter text, and like the selected
                // chip they do not respond to taps.
                itemBinding.viewFilterDay.background = null
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level4))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level4))
            } else {
                // selectable day
                itemView.isEnabled = true
                itemBinding.viewFilterDay.background = itemBinding.root.resources.getDrawable(R.drawable.bg_card_view_border)
                itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level3))
                itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFilterDayHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }
}
