/*
 * Lists counseling topics as rows that show each topic's name and a radio-style icon, and passes
 * row taps to an OnClickTopic listener. The icon is checked in the primary color for the row whose
 * item equals selectedTopic, and unchecked in gray for every other row. Tapping does not change
 * selectedTopic here, so the marked row moves only when a caller sets selectedTopic and the rows
 * are bound again.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ItemTopicCounselingBinding

class CategoryCounselingAdapter(
    private val items: ArrayList<CategoryCounselingResponse.Data>,
    mOnClick: OnClickTopic,
) : RecyclerView.Adapter<CategoryCounselingAdapter.ViewHolder>() {

    /**
     * Public and nullable, so a caller can replace or drop the listener after the adapter is
     * built.
     */
    var onClick: OnClickTopic? = mOnClick
    var selectedTopic: CategoryCounselingResponse.Data? = null

    inner class ViewHolder(private val itemBinding: ItemTopicCounselingBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: CategoryCounselingResponse.Data) {

            // When selectedTopic is null, neither branch runs and the icon keeps whatever was last
            // set on this view. The match uses ==, so it follows the equality that Data defines.
            selectedTopic?.let { selected ->
                if (selected == item) {
                    itemBinding.ivChoose.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_check_radio))
                    itemBinding.ivChoose.setColorFilter(itemBinding.root.resources.getColor(R.color.colorPrimary))
                } else {
                    itemBinding.ivChoose.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_uncheck))
                    itemBinding.ivChoose.setColorFilter(itemBinding.root.resources.getColor(R.color.graycard))
                }
            }
            itemBinding.tvTitle.text = item.name

            // The listener gets this row's item as it was at bind time.
            itemView.setOnClickListener {
                onClick?.onClickTopic(itemView, item)
            }

        }

    }

    interface OnClickTopic {
        fun onClickTopic(v: View, data: CategoryCounselingResponse.Data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTopicCounselingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }


}
