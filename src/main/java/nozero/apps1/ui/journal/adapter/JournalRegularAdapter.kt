/*
 * Lists journals as cards with a title, page count, optional reading progress and a cropped
 * banner, and reports taps to an OnClickRegular. Each ModelHolder keeps the Glide target of its
 * last banner request and clears it before starting a new one. This way a recycled row does not
 * receive a bitmap meant for the item it showed before. Row types differ by position only, and
 * every row uses the same layout and binding.
 */
package nozero.apps1.ui.journal.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import nozero.apps1.data.model.journal.JournalIndex
import nozero.apps1.databinding.ItemRecentJournalAllBinding
import nozero.apps1.utils.Helper

class JournalRegularAdapter(
    private val mModelList: List<JournalIndex.DataResult>,
    mOnClick: OnClickRegular
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClick: OnClickRegular?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemRecentJournalAllBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Positions 4, 9, 14 and so on (every fifth row, counting from one) get type 0, and all others
     * get type 1. Because onCreateViewHolder ignores viewType, the difference only splits holders
     * into two recycling pools.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position + 1) % 5 == 0) {
            ITEM_VIEW_TYPE_HEADER
        } else ITEM_VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(val itemBinding: ItemRecentJournalAllBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Null until the first bind; afterwards it holds the request started by the latest bind.
         */
        private var bannerTarget: CustomTarget<Bitmap?>? = null
        fun bind(item: JournalIndex.DataResult) {
            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = "Journal • ${item.totalPages} Halaman"
            // With totalHistory 3 and totalPages 12, the label is "3/12" and progress is 300 / 12
            // = 25, using integer division that rounds down. totalPages must be non-null whenever
            // totalHistory is, otherwise the !! throws.
            if (item.totalHistory!=null){
                itemBinding.lnProgress.visibility=View.VISIBLE
                itemBinding.tvPb.text="${item.totalHistory}/${item.totalPages}"
                itemBinding.pbJournal.progress=(item.totalHistory * 100) / item.totalPages!!
            }else{
                itemBinding.tvDetail.visibility=View.VISIBLE
                itemBinding.lnProgress.visibility=View.GONE
            }

            Glide.with(itemBinding.root).clear(bannerTarget)
            bannerTarget = Glide.with(itemBinding.root)
                .asBitmap()
                .load(item.bannerLink)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {

                        // Crop the part of the banner starting 200px right of its centre;
                        // narrow images fall back to the right half
                        var firstCrop = resource.width / 2 + 200
                        // Width 1000 gives x 700 and width 300. Any width under 402 takes the
                        // fallback: 300 gives x 150 and width 150.
                        var sizeXY = resource.width / 2 - 200


                        if (sizeXY <= 0) {
                            if (Helper.isLog()) {
                                Log.e("tag", "======= noted: resouces width reguler " + resource.width)
                            }
                            firstCrop = resource.width / 2
                            sizeXY = resource.width - resource.width / 2

                        }

                        // An OutOfMemoryError while cropping is caught, leaving ivJournal with its
                        // previous bitmap.
                        try {
                            val cropped = Bitmap.createBitmap(
                                resource,
                                firstCrop,
                                0, sizeXY, resource.height
                            )

                            itemBinding.ivJournal.setImageBitmap(cropped)

                        }catch (e: OutOfMemoryError){

                        }

                    }

                    // Nothing is removed from ivJournal when the request is cleared, so the old
                    // bitmap stays until a new one is set.
                    override fun onLoadCleared(placeholder: Drawable?){}
                })
            // The click lambda captures this bind's item, so a rebound holder reports its new
            // item.
            itemView.setOnClickListener { v: View? ->
                onClick?.onClickJournal(item)
            }
        }

    }

    interface OnClickRegular {
        fun onClickJournal(data: JournalIndex.DataResult)
    }

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
    }

    init {
        onClick = mOnClick
    }
}
