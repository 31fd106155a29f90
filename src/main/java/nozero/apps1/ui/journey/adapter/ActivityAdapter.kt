/*
 * Lists journey activity details, one row each with an icon, a circle colour, type text, a title
 * and a status image, and reports taps through OnClick. The status image is chosen on every bind
 * from two fields the caller sets. timeActivity picks the checkbox or fail image by comparing its
 * date with today. A done entry in progressList then replaces it with the done image. Both fields
 * are read only at bind time, so changes appear only after the rows are rebound.
 */
package nozero.apps1.ui.journey.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Calendar
import java.util.Date

import nozero.apps1.R
import nozero.apps1.data.model.journey.JourneyActivity
import nozero.apps1.data.model.journey.JourneyProgress
import nozero.apps1.databinding.ItemJourneyActivityBinding
import nozero.apps1.utils.Helper

class ActivityAdapter(
    private val mModelList: List<JourneyActivity.DataResult.Detail>,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, taps on a row are ignored.
     */
    var onClick: OnClick? = mOnClick
    /**
     * Entries are matched to rows by activityDetailId against the detail id; null skips the done
     * override.
     */
    var progressList: List<JourneyProgress.DataDetails>? = null
    /**
     * A null value makes every row start with the fail image.
     */
    var timeActivity: Date? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemJourneyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ModelHolder instances, so this cast holds.
        val holder = h as ModelHolder
        val item = mModelList[position]

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(
        private val itemBinding: ItemJourneyActivityBinding
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            item: JourneyActivity.DataResult.Detail
        ) {
            Glide.with(itemBinding.root).load(item.content?.iconLink).into(itemBinding.ivActivity)
            // item.color must be a string Color.parseColor accepts, such as "#RRGGBB", or binding
            // throws.
            itemBinding.ivActivity.setCircleBackgroundColor(Color.parseColor(item.color))
            itemBinding.tvTitle.text = item.content?.typeText
            // A null title shows as empty text instead of the literal "null".
            itemBinding.tvActivity.text = item.title ?: ""

            if (timeActivity != null) {
                val dateNow = Calendar.getInstance().time
                // The dates count as the same day when Helper.getFullDateFromDate3 formats both to
                // equal strings.
                if (Helper.getFullDateFromDate3(dateNow) == Helper.getFullDateFromDate3(timeActivity)) {
                    itemBinding.imgCheck.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_checkbox_new))
                } else {
                    itemBinding.imgCheck.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_fail))
                }
            } else {
                itemBinding.imgCheck.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_fail))
            }

            // This runs after the date check, so a done entry overrides the fail image. The loop
            // does not stop early, and repeated matches only set the same image again.
            if (progressList != null) {
                for (prog in progressList!!) {
                    if (prog.activityDetailId == item.id) {
                        if (prog.done) {
                            itemBinding.imgCheck.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.custom_activ_radiobutton))
                        }
                    }
                }
            }

            // The listener is set again on every bind because holders are reused for different
            // items.
            itemView.setOnClickListener {
                if (onClick != null) {
                    onClick!!.onClickJourney(
                        itemView, item,
                        position
                    )
                }
            }
        }
    }

    interface OnClick {
        fun onClickJourney(
            v: View,
            data: JourneyActivity.DataResult.Detail,
            position: Int
        )
    }
}
