/*
 * Lists plain text lines, each with a check icon whose tint depends on the single type string
 * passed in at construction.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.databinding.ItemMoreCounselingBinding

class MoreCounselingAdapter(
    private val type: String,
    private val items: List<String>
) :
    RecyclerView.Adapter<MoreCounselingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMoreCounselingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val itemBinding: ItemMoreCounselingBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: String) {
            // Only "instant" and "plus" set a tint, and any other type leaves the icon as
            // inflated. Because type is shared by the whole adapter, every row gets the same tint.
            when (type) {
                "instant" -> itemBinding.ivCheck.setColorFilter(itemView.resources.getColor(R.color.orange))
                "plus" -> itemBinding.ivCheck.setColorFilter(itemView.resources.getColor(R.color.colorPrimary))
            }

            itemBinding.tvMore.text = item
        }

    }




}
