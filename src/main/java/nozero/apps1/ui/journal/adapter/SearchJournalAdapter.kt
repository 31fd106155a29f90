/*
 * Shows journal search results as RecyclerView rows with a title, a page-count line and a cropped
 * banner. Each item from the fixed constructor list goes to ModelHolder.bind, which cancels the
 * holder's earlier banner load, starts a Glide bitmap load whose callback crops and sets the
 * image, and sends taps on the row to OnClickJournal with the row view, item and position.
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
import nozero.apps1.databinding.ItemSearchJournalBinding
import nozero.apps1.utils.Helper

class SearchJournalAdapter(
    private val mModelList: List<JournalIndex.DataResult>,
    mOnClick: OnClickJournal
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable and public, so a caller can replace or null out the listener after construction;
     * taps while it is null do nothing.
     */
    var onClick: OnClickJournal? = null

    init {
        onClick= mOnClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchJournalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(val itemBinding: ItemSearchJournalBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Banner load currently tied to this holder, kept so the next bind can cancel it before
         * this recycled row shows another result.
         */
        private var bannerTarget: CustomTarget<Bitmap>? = null

        fun bind(item: JournalIndex.DataResult) {
            itemBinding.tvTitleSearchJournal.text = item.title
            itemBinding.tvDescSearchJournal.text = "Journal \u2022 ${item.totalPages} Halaman"
            Glide.with(itemBinding.root).clear(bannerTarget)
            // Disk caching is off for banners, so one not held in memory is fetched again on each
            // bind.
            bannerTarget = Glide.with(itemBinding.root).asBitmap()
                .load(item.bannerLink)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Show the banner from 200px right of its centre; narrow banners show their right half
                        var startXCrop = resource.width / 2 + 200
                        // For a 1000px banner the crop starts at 700 and is 300 wide, ending at
                        // the right edge, or one column short for odd widths.
                        var newwidthCrop = resource.width / 2 - 200
                        // At 401px or narrower the width is zero or negative, which createBitmap
                        // rejects, so the right half is shown instead.
                        if (newwidthCrop <= 0) {
                            if (Helper.isLog()) Log.e("tag",
                                "======= noted: resouces width reguler " + resource.width)
                            startXCrop = resource.width / 2
                            // w - w/2 keeps odd widths whole: 301px gives start 150 and width 151.
                            newwidthCrop = resource.width - resource.width / 2
                        }
                        try {
                            val originalBitmap =
                                Bitmap.createBitmap(resource, startXCrop, 0, newwidthCrop, resource.height)
                            itemBinding.ivJournal.setImageBitmap(originalBitmap)
                        } catch (ex: OutOfMemoryError) {
                        }

                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            itemView.setOnClickListener {
                // position here is the holder's own position property, read when the tap happens
                // rather than when bind ran.
                onClick?.onClickJournal(itemView,item,position)
            }
        }

    }
    interface OnClickJournal {
        fun onClickJournal(v: View, data: JournalIndex.DataResult, position: Int)
    }
}
