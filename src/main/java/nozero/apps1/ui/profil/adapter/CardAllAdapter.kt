/*
 * Shows a list of mindful cards in a RecyclerView, loading each open card's image with Glide and
 * forwarding row clicks to the Onclick callback passed in. Each row is read from the list by
 * position when bound, and the list size is the item count.
 */
package nozero.apps1.ui.profil.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.R
import nozero.apps1.data.model.finishmeditation.MindfullCard
import nozero.apps1.databinding.ItemMindfulBinding

class CardAllAdapter(
    private val mModelList: List<MindfullCard.DataResult>,
    val onclick: Onclick
) : RecyclerView.Adapter<CardAllAdapter.ViewHolder>() {

    var onclickListener = onclick

    inner class ViewHolder(private val itemBinding: ItemMindfulBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: MindfullCard.DataResult) {
            // Both conditions must hold. A collected card with a null link, or an uncollected card
            // with a link, still gets the locked placeholder.
            if(item.frontImageLink != null && item.collected){
                itemBinding.tvCard.text = item.title
                Glide.with(itemBinding.root).load(item.frontImageLink).into(itemBinding.imgCard)
                // The lambda captures this bind's item, so a recycled row always reports the item
                // it currently shows.
                itemView.setOnClickListener { onclick.OnClick(item, itemView) }
            }else{
                // The click listener set on an open card is cleared here, so a recycled view
                // does not keep it.
                itemView.setOnClickListener(null)
                itemBinding.tvCard.text = "Kartu belum terbuka"
                // This replaces any image Glide put on a recycled row for an open card.
                itemBinding.imgCard.setImageDrawable(
                    itemBinding.root.resources.getDrawable(
                        R.drawable.ic_mindful_card
                    )
                )
            }

        }
    }

    /**
     * The callback gets the clicked card and its row view.
     */
    interface Onclick {
        public fun OnClick(latihan: MindfullCard.DataResult, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false lets RecyclerView attach the row itself.
        val itemBinding =
            ItemMindfulBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mModelList[position]
        holder.bind(item)

    }
}
