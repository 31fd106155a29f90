/*
 * Shows a list of schedule entries as psychologist rows, each with a photo loaded by Glide and a
 * name, and passes taps to the listener given in the constructor. RecyclerView calls
 * onCreateViewHolder to inflate a row binding, then onBindViewHolder hands the entry at that
 * position to ViewHolder.bind. bind fills the views and sets the click handler for that entry.
 */
package nozero.apps1.ui.counseling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.data.model.counseling.CounselingPsychologistResponse
import nozero.apps1.databinding.ItemCounselingPsychologistSearchBinding

class CounselingPsychologistSearchAdapter(
    private val items: List<CounselingPsychologistResponse.Data.DataSchedule>?,
    val mContext: Context?,
    mOnClick: onClickListener
) : RecyclerView.Adapter<CounselingPsychologistSearchAdapter.ViewHolder>() {

    private var context: Context? = mContext
    private var onClick: onClickListener? = mOnClick

    inner class ViewHolder(private val itemBinding: ItemCounselingPsychologistSearchBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * An entry whose psycholog is null still binds a row, but a tap on it calls nothing
         * because the let block is skipped.
         */
        fun bind(item: CounselingPsychologistResponse.Data.DataSchedule) {
            Glide.with(itemBinding.root.context).load(item.psycholog?.link).into(itemBinding.ivPsychologist)
            itemBinding.tvPsychologist.text = item.psycholog?.name
            itemView.setOnClickListener {
                item.psycholog?.let { psycholog -> onClick?.onClickItem(this.itemView, psycholog) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCounselingPsychologistSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * items must be non-null here and in onBindViewHolder, because the !! does not treat a null
     * list as empty.
     */
    override fun getItemCount(): Int = items?.size!!

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items?.get(position)!!)
    }

    interface onClickListener {
        fun onClickItem(view: View, psychologist: CounselingPsychologistResponse.Data.DataSchedule.Psycholog)
    }
}
