/*
 * Draws the hour slots of one psychologist schedule as time chips and sends a tap on a bookable
 * slot, along with the whole schedule, to the OnClick listener. onBindViewHolder passes each Hour
 * plus the schedule-level isAvailable flag into ViewHolder.bind. bind picks one of three looks:
 * selected, open or disabled. The adapter never changes isSelected itself, so the caller must
 * update the data and rebind for the highlight to move.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.counseling.CounselingPlusPsychologistSetScheduleResponse
import nozero.apps1.databinding.ItemPsychologistCounselingPlusRescheduleBinding

class CounselingPsychologistSetScheduleAdapter(
    private val items: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<CounselingPsychologistSetScheduleAdapter.ViewHolder>() {

    var onClick: OnClick? = mOnClick

    inner class ViewHolder(private val itemBinding: ItemPsychologistCounselingPlusRescheduleBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour, isAvailable: Boolean?) {
            // isSelected is checked first, so a selected hour gets the blue style even when the
            // schedule or the hour is no longer available.
            if (item.isSelected) {
                itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                itemBinding.layoutTime.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_blue_primary)
            } else {
                if (isAvailable == true) {
                    // A slot is open only when the schedule flag is exactly true, its status
                    // equals "available" and the hour has not passed. A null isAvailable counts as
                    // unavailable.
                    if (item.status == "available" && !item.isHourPassed) {
                        itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.neutral_level2))
                        itemBinding.layoutTime.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
                    } else {
                        itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                        itemBinding.layoutTime.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_disable)
                    }
                } else {
                    itemBinding.tvTime.setTextColor(itemBinding.root.resources.getColor(R.color.colorWhite))
                    itemBinding.layoutTime.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_disable)
                }
            }
            // dropLast(3) removes the last three characters, so "09:00:00" is shown as "09:00". A
            // string shorter than three characters becomes empty.
            itemBinding.tvTime.text = item.hour.dropLast(3)
            itemView.setOnClickListener {
                // This is the same test as the open style, so taps on disabled or passed hours are
                // ignored, and a selected slot is only tappable if it also passes the test.
                if (isAvailable == true) {
                    if (item.status == "available" && !item.isHourPassed) onClick?.onClickChoose(this.itemView, item, items)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemPsychologistCounselingPlusRescheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items.hours[position], items.isAvailable)
    }

    override fun getItemCount(): Int {
        return items.hours.size
    }

    interface OnClick {
        fun onClickChoose(v: View, data: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule.Hour, dataParent: CounselingPlusPsychologistSetScheduleResponse.Data.PsychologSchedule)
    }
}
