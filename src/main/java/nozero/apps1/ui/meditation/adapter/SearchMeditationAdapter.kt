/*
 * Shows meditation search results as cards in a RecyclerView, each with title, category name,
 * duration text and an image loaded by Glide. The list is kept as given, so the item count is its
 * size, and a tap on a card is handed to the OnClick callback with the result and its row
 * position.
 */
package nozero.apps1.ui.meditation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.SearchMeditation
import nozero.apps1.databinding.ItemSearchMeditationBinding

class SearchMeditationAdapter(
    private val mModelList: List<SearchMeditation.DataResult>,
    mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClick {
        fun onClickMeditation(v: View, data: SearchMeditation.DataResult, position: Int)
    }

    /**
     * Public and nullable so a caller can replace or clear the listener later; the tap handler
     * uses a safe call, so a null listener simply ignores taps.
     */
    var onClick: OnClick? = mOnClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemSearchMeditationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(itemBinding)
    }

    override fun getItemCount(): Int = mModelList.size

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ModelHolder.
        val holder: ModelHolder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    inner class ModelHolder(private val itemBinding: ItemSearchMeditationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: SearchMeditation.DataResult) {
            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = item.category.name
            itemBinding.tvDurasi.text = item.minutes

            Glide.with(itemBinding.root)
                .load(item.link)
                .into(itemBinding.ivMeditation)

            // position here is the holder's own position property, read when the tap happens
            // rather than when the row was bound.
            itemView.setOnClickListener {
                onClick?.onClickMeditation(itemView, item, position)
            }
        }
    }
}
