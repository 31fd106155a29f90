/*
 * Shows DetailMeditation entries as cards with a title, minutes, an image loaded by Glide and a
 * "new" marker, and passes card taps to an OnClick listener. onCreateViewHolder always builds a
 * ModelHolder and onBindViewHolder casts to it, so every row uses the same layout whatever
 * getItemViewType returns.
 */
package nozero.apps1.ui.meditation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.databinding.ItemRegularMeditationBinding

class MeditationFavoriteAdapter(private val mModelList: List<DetailMeditation>,mOnClick: OnClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned from the constructor in init; it stays nullable and is read with ?. at tap time, so
     * it can later be replaced or cleared.
     */
    var onClick: OnClick? = null

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
    }


    init {
        this.onClick=mOnClick

    }



    inner class ModelHolder(private val itemBinding: ItemRegularMeditationBinding ): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: DetailMeditation) {
            itemBinding.tvTitle.text=item.title
            itemBinding.tvDetail.text=item.minutes
            Glide.with(itemBinding.root.context).load(item.link).into(itemBinding.ivMeditation)
            itemView.setOnClickListener {
                // position is read from the holder when the tap happens, not captured when the row
                // is bound.
                onClick?.onClickMeditation(
                    itemView,
                    item,
                    position
                )
            }
            // newMeditasi must be non-null here, because !! throws on null; both branches set
            // visibility so a recycled card never keeps the previous row's marker.
            if(item.newMeditasi!!){
                itemBinding.newView.visibility=View.VISIBLE
            }else{
                itemBinding.newView.visibility=View.GONE
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater=LayoutInflater.from(parent.context)
        val binding= ItemRegularMeditationBinding.inflate(layoutInflater,parent,false)
        return ModelHolder(binding)
    }
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val item = mModelList[position]
        (h as ModelHolder).bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // Every fifth row gets the header type: positions 4, 9 and 14 give (position+1) % 5 == 0,
        // and every other position gives the item type.
        return if ((position+1) % 5 == 0) {
            ITEM_VIEW_TYPE_HEADER
        } else {
            ITEM_VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }


    interface OnClick {
        fun onClickMeditation(v: View, data: DetailMeditation,position: Int)
    }
}
