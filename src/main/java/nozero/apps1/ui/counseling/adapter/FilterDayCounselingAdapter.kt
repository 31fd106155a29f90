/*
 * Shows date strings as chips, each labelled with an Indonesian weekday and day-month, or with
 * fixed text for the placeholder "0000-00-00". The chip whose string equals selectedDate gets the
 * selected border and is disabled, so taps reach onClickChoose only for other dates. selectedDate
 * is read during bind, so the adapter must be notified after it changes for rows to redraw.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.databinding.ItemFilterDayCounselingBinding
import nozero.apps1.utils.Helper

class FilterDayCounselingAdapter(
    private val items: List<String>,
    mOnClick: OnClick
) : RecyclerView.Adapter<FilterDayCounselingAdapter.ViewHolder>() {
    var selectedDate: String = ""
    var onClick: OnClick? = mOnClick

    interface OnClick {
        fun onClickChoose(v: View, selectedDate: String, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemFilterDayCounselingBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String, position: Int) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Margins depend on position: the first chip gets none, the last chip gets
            // margin_very_small on the left and margin_normal on the right, and the others get
            // margin_very_small on the left only. With a single item, position 0 is also the last,
            // but the first branch wins, so that chip gets no margins.
            if (position == 0) {
                // first item
                params.setMargins(
                    0,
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

            // The placeholder string is never parsed. Every other item goes through
            // Helper.getDateServer3 and is formatted in the Indonesian locale, so the E pattern
            // yields a short weekday name and dd MMM yields the day with a short month.
            if (item == "0000-00-00") {
                itemBinding.tvDay.text = "Menunggu"
                itemBinding.tvDate.text = "Dijadwalkan"
            } else {
                val day = SimpleDateFormat("E", Locale("in", "ID")).format(Helper.getDateServer3(item))
                val date = SimpleDateFormat("dd MMM", Locale("in", "ID")).format(Helper.getDateServer3(item))

                itemBinding.tvDay.text = day
                itemBinding.tvDate.text = date
            }

            // selected date
            if (item == selectedDate) {
                // Disabling the selected chip means a tap on the same date triggers no callback.
                // Equality is a plain string comparison, so selectedDate must use the same format
                // as items.
                itemView.isEnabled = false
                itemBinding.viewFilterDay.background = itemBinding.root.resources.getDrawable(R.drawable.bg_card_view_border_selected)
            } else {
                itemView.isEnabled = true
                itemBinding.viewFilterDay.background = itemBinding.root.resources.getDrawable(R.drawable.bg_card_view_border)
            }

            // Text colors are the same for selected and unselected chips; only the border drawable
            // differs.
            itemBinding.tvDay.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
            itemBinding.tvDate.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFilterDayCounselingBinding.inflate(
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
