/*
 * Lists journal categories, showing each one's title, description and banner image loaded by
 * Glide. A tapped row is reported to the OnClickJournalCategory given at construction.
 */
package nozero.apps1.ui.journal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.journal.JournalCategory
import nozero.apps1.databinding.ItemJournalCategoryBinding

class JournalCategoryAdapter(
    private val mModelList: List<JournalCategory.Data.Category>,
    mOnClick: OnClickJournalCategory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable, so taps are ignored if it is later set to null.
     */
    var onClick: OnClickJournalCategory?
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemJournalCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(private val itemBinding: ItemJournalCategoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: JournalCategory.Data.Category) {
            itemBinding.tvTitle.text=item.title
            itemBinding.tvDesc.text=item.description
            Glide.with(itemBinding.root).load(item.bannerLink)
                .into(itemBinding.ivJurnal)

            // position is read from the holder when the tap happens rather than captured at bind
            // time.
            itemBinding.root.setOnClickListener {
                onClick?.onClickJournalCategory(item,position)
            }
        }

    }

    /**
     * Receives the tapped category object and the holder's position at the moment of the tap.
     */
    interface OnClickJournalCategory {
        fun onClickJournalCategory(
            data: JournalCategory.Data.Category,
            position: Int
        )
    }

    init {
        onClick = mOnClick
    }
}
