/*
 * Lists counselling categories as filter chips, marks the one whose id matches selectedTopic, and
 * sends a tapped category to OnClick.onClickChoose. onBindViewHolder passes each category to
 * ViewHolder.bind. bind applies either the highlighted or the plain style, then sets the name and
 * the click handler. selectedTopic is read only during binding, so after the caller changes it the
 * affected rows must be rebound.
 */
package nozero.apps1.ui.counseling.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ItemCounselingPlusTopicFilterBinding

class CounselingTopicFilterAdapter(
    private val items: List<CategoryCounselingResponse.Data>,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<CounselingTopicFilterAdapter.ViewHolder>() {

    var onClick: OnClick? = mOnClick
    /**
     * This holds a category id, not a list position. With null, every chip stays plain.
     */
    var selectedTopic: Int? = null

    inner class ViewHolder(private val itemBinding: ItemCounselingPlusTopicFilterBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: CategoryCounselingResponse.Data) {
            // For example, with selectedTopic = 3 only the item whose id is 3 gets the primary
            // tint and semibold white text. The else branch resets tint and style so a recycled
            // view does not keep an earlier highlight.
            if (item.id == selectedTopic) {
                itemBinding.viewTopic.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.colorPrimary)
                itemBinding.tvTopic.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                // Before API 23 only the Context overload of setTextAppearance exists, so the
                // version check picks the matching call.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    itemBinding.tvTopic.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenSemiBold)
                } else {
                    itemBinding.tvTopic.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                }
            } else {
                itemBinding.viewTopic.backgroundTintList = null
                itemBinding.tvTopic.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.textColor))
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    itemBinding.tvTopic.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenRegular)
                } else {
                    itemBinding.tvTopic.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
            }

            itemBinding.tvTopic.text = item.name
            // Every chip is tappable, including the highlighted one, and the listener decides what
            // a repeated tap means.
            itemView.setOnClickListener {
                onClick?.onClickChoose(this.itemView, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCounselingPlusTopicFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnClick {
        fun onClickChoose(v: View, data: CategoryCounselingResponse.Data)
    }
}
