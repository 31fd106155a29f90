/*
 * Renders the hour slots of one psychologist schedule as a grid, reading from its hoursAvailable
 * list, which the caller must fill before attaching the adapter. Each slot is styled as selected,
 * open or disabled. Only open slots forward taps through OnClick, together with the whole schedule
 * so the parent can locate the row.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.databinding.ItemPsychologistCounselingPlusScheduleBinding

class CounselingPsychologistScheduleAdapter(
    private val items: CounselingPsychologistResponse.Data.DataSchedule,
    mOnClick: OnClick,
) :
    RecyclerView.Adapter<CounselingPsychologistScheduleAdapter.ViewHolder>() {

    /**
     * Implemented by the parent adapter, which updates the selection and rebinds everything.
     */
    var onClick: OnClick? = mOnClick

    inner class ViewHolder(private val itemBinding: ItemPsychologistCounselingPlusScheduleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: CounselingPsychologistResponse.Data.DataSchedule.Hour, isAvailable: Boolean?) {
            // Selection styling takes precedence over availability, so a selected slot is always
            // drawn highlighted.
            if (item.isSelected) {
                itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.layoutTime.background =
                    itemBinding.root.resources.getDrawable(R.drawable.rounded_blue_primary)
            } else {
                // When the whole schedule is unavailable, every unselected slot looks disabled,
                // whatever its own status.
                if (isAvailable == true) {
                    if (item.status == "available" && !item.isHourPassed) {
                        itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
                        itemBinding.layoutTime.background =
                            itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
                    } else {
                        itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                        itemBinding.layoutTime.background =
                            itemBinding.root.resources.getDrawable(R.drawable.rounded_disable)
                    }
                } else {
                    itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                    itemBinding.layoutTime.background =
                        itemBinding.root.resources.getDrawable(R.drawable.rounded_disable)
                }
            }


            // Drops the last three characters, so "09:00:00" shows as "09:00". A null hour leaves
            // the text null.
            itemBinding.tvTime.text = item.hour?.dropLast(3)

            itemView.setOnClickListener {
                // Uses the same test as the open styling above, so only slots drawn as open react
                // to taps.
                if (isAvailable == true) {
                    if (item.status == "available" && !item.isHourPassed) {
                        onClick?.onClickChoose(itemView, item, items)
                    }
                }
            }

        }
    }


    interface OnClick {
        fun onClickChoose(
            v: View,
            data: CounselingPsychologistResponse.Data.DataSchedule.Hour,
            dataParent: CounselingPsychologistResponse.Data.DataSchedule
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemPsychologistCounselingPlusScheduleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the schedule-level flag to each slot, so a closed schedule disables all of its
        // hours.
        holder.bind(items.hoursAvailable!![position], items.isAvailable)
    }


    override fun getItemCount(): Int {
        return items.hoursAvailable!!.size
    }

}
