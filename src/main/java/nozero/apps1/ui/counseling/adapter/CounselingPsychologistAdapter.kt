/*
 * Shows one row per psychologist schedule, with a profile photo, name, specialization, rating and
 * a nested four-column grid of hour slots. During each bind, the row's hours are sorted and
 * reduced to one slot per hour in hoursAvailable. That list is handed to a
 * CounselingPsychologistScheduleAdapter, which reports slot taps back to this class. A tap clears
 * every isSelected flag across all rows, marks the chosen hour, redraws the whole list and
 * forwards the schedule and hour to the host's OnClick. Tapping the profile area opens
 * CounselingProfilePsychologistActivity for a result and logs an analytics event.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.databinding.ItemPsychologistCounselingPlusBinding
import nozero.apps1.ui.counseling.CounselingProfilePsychologistActivity
import nozero.apps1.utils.Helper

class CounselingPsychologistAdapter(
    private val activity: Activity,
    private val items: MutableList<CounselingPsychologistResponse.Data.DataSchedule>,
    mOnClick: OnClick,
) :
    RecyclerView.Adapter<CounselingPsychologistAdapter.ViewHolder>(),
    CounselingPsychologistScheduleAdapter.OnClick {
    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the most recently bound
     * row.
     */
    private lateinit var counselingPsychologistScheduleAdapter: CounselingPsychologistScheduleAdapter
    /**
     * Receives the chosen schedule and hour after a slot tap has updated the selection flags.
     */
    var onClick: OnClick? = mOnClick

    inner class ViewHolder(private val itemBinding: ItemPsychologistCounselingPlusBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
        fun bind(item: CounselingPsychologistResponse.Data.DataSchedule, position: Int) {
            if (item.repeatCounseling!! > 0) {
                itemBinding.ivAgain.visibility = View.VISIBLE
            } else {
                itemBinding.ivAgain.visibility = View.GONE
            }
            Glide.with(itemView).load(item.psycholog?.link).into(itemBinding.ivProfile)
            itemBinding.tvProfile.text = item.psycholog?.name
            itemBinding.tvListSpecialist.text = item.psycholog?.psikologDetail?.specialization
            if (item.psycholog?.rating == null) {
                itemBinding.tvRating.text = "-"
            } else {
                // Formats with one decimal using the default locale, so 4.66 shows as "4.7" and
                // the separator may be a comma.
                itemBinding.tvRating.text = "%.1f".format(item.psycholog!!.rating!!.toDouble())
            }
            // Only the last row hides its divider.
            if (position == items.size - 1) {
                itemBinding.dividerMedium.visibility = View.GONE
            } else {
                itemBinding.dividerMedium.visibility = View.VISIBLE
            }

            itemBinding.layoutViewProfile.setOnClickListener {
                val intent =
                    Intent(activity, CounselingProfilePsychologistActivity::class.java).apply {
                        putExtra("dataPsychologist", item)
                    }

                // The result is delivered to the hosting activity under request code 99.
                activity.startActivityForResult(intent, 99)


                Helper.sendAmplitude(
                    activity,
                    "click_lihat_profil",
                    "psikolog_id",
                    "${item.psychologId}"
                )
            }

            var dataHour = mutableListOf<CounselingPsychologistResponse.Data.DataSchedule.Hour>()
            items[position].hoursAvailable = items[position].hours
            // This replaces the row's stored hours list on every bind. Sorting by the status
            // string means the loop below keeps, for each hour, the slot whose status sorts first.
            items[position].hours = items[position].hours?.sortedBy { it.status }?.toMutableList()


            // One slot per hour; the first occurrence is kept
            for(hour in items[position].hours!!){
                if(!dataHour.any{it.hour == hour.hour}){
                    dataHour.add(hour)
                }
            }

            // Example: 10:00 booked, 09:00 booked, 10:00 available sorts to 10:00 available, 09:00
            // booked, 10:00 booked. The dedup keeps the first two, and the hour sort then gives
            // 09:00 booked, 10:00 available.
            items[position].hoursAvailable = dataHour
            items[position].hoursAvailable =
                items[position].hoursAvailable?.sortedBy { it.hour }?.toMutableList()

            // Counts only deduplicated slots that are available and not yet passed. A schedule
            // marked unavailable always shows zero.
            if (items[position].isAvailable == true) {
                itemBinding.tvAvailabilitySchedule.text =
                    "${items[position].hoursAvailable?.count { it.status == "available" && !it.isHourPassed}} jadwal tersedia"
            } else {
                itemBinding.tvAvailabilitySchedule.text = "0 jadwal tersedia"
            }

            // hoursAvailable must already be filled here, because the grid adapter reads it with
            // !! for its size and items.
            counselingPsychologistScheduleAdapter = CounselingPsychologistScheduleAdapter(
                items[position],
                this@CounselingPsychologistAdapter
            )

            Helper.setRecycleViewGrid(itemBinding.rvSchedule, 4, itemView.context)

            itemBinding.rvSchedule.adapter = counselingPsychologistScheduleAdapter
            counselingPsychologistScheduleAdapter.notifyDataSetChanged()
        }
    }

    interface OnClick {
        fun onClickChoose(
            v: View,
            data: CounselingPsychologistResponse.Data.DataSchedule,
            dataHour: CounselingPsychologistResponse.Data.DataSchedule.Hour
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemPsychologistCounselingPlusBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClickChoose(
        v: View,
        data: CounselingPsychologistResponse.Data.DataSchedule.Hour,
        dataParent: CounselingPsychologistResponse.Data.DataSchedule
    ) {
        // Clearing every row first keeps at most one selected slot across the whole list. The Hour
        // objects in hoursAvailable are the same instances held in hours, so the flag set below
        // shows in the grid after rebinding.
        items.forEach { it -> it.hours?.forEach { it -> it.isSelected = false } }

        items.find { it.id == dataParent.id }
            ?.hours?.find { it.id == data.id }
            ?.isSelected = true

        // A full rebind redraws both the newly selected slot and the slot that lost its selection.
        notifyDataSetChanged()
        // Passes the first row with the same psychologist id, which can differ from dataParent if
        // a psychologist appears in several rows. dataParent itself comes from items, so a match
        // always exists.
        onClick?.onClickChoose(v, items.first { it.psycholog?.id == dataParent.psycholog?.id }, data)
    }
}
