/*
 * Shows the full list of recent journals as RecyclerView rows with a title, a cropped banner and,
 * when reading history exists, a progress bar with a read/total label. Each item from the fixed
 * constructor list goes to ViewHolder.bind, which cancels the holder's previous banner load,
 * starts a new Glide bitmap load that crops and sets the image, fills the progress views and
 * reports row clicks to Onclick with both the item and the row's view.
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

class RecentJournalAllAdapter(
    private val mModelList: List<JournalIndex.DataResult>,
    val onclick: Onclick
) : RecyclerView.Adapter<RecentJournalAllAdapter.ViewHolder>() {

    var onclickListener: Onclick = onclick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRecentJournalAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mModelList[position])
    }

    inner class ViewHolder(val itemBinding: ItemRecentJournalAllBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Banner load currently attached to this holder; kept so a rebind of the recycled row can
         * cancel the load for the previous item.
         */
        private var bannerTarget: CustomTarget<Bitmap>? = null

        fun bind(item: JournalIndex.DataResult) {
            itemBinding.tvTitle.text = item.title
            // Only clears when an earlier load exists, so the first bind of a fresh holder skips
            // the call.
            bannerTarget?.let { Glide.with(itemBinding.root).clear(it) }
            // Disk caching is off for banners, so any banner not already in memory is downloaded
            // again.
            bannerTarget = Glide.with(itemBinding.root).asBitmap()
                .load(item.bannerLink)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Show the banner from 200px right of its centre; narrow banners show their right half
                        var startXCrop = resource.width / 2 + 200
                        // For a 1000px banner: start 700, width 300, so the crop ends at the right
                        // edge, one column short for odd widths.
                        var newwidthCrop = resource.width / 2 - 200
                        // At 401px or less the width would be zero or negative and createBitmap
                        // would refuse it, so the right half is used instead.
                        if (newwidthCrop <= 0) {
                            if (Helper.isLog()) Log.e("tag",
                                "======= noted: resouces width reguler " + resource.width)
                            startXCrop = resource.width / 2
                            // w - w/2 covers odd widths fully: 301px gives start 150 and width
                            // 151.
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
            if (item.totalHistory != null) {
                itemBinding.lnProgress.visibility = View.VISIBLE
                itemBinding.pbJournal.progress =
                    item.totalHistory!!.toInt()*100 / item.totalPages!!.toInt()
                itemBinding.tvPb.text = "${item.totalHistory}/${item.totalPages}"
            } else {
                itemBinding.lnProgress.visibility = View.GONE
            }
            itemBinding.mainLayout.setOnClickListener {
                // Besides the item, the listener receives this holder's root view for the tapped
                // row.
                onclick.OnClick(item,itemView)
            }
        }
    }

    interface Onclick {
        fun OnClick(recent: JournalIndex.DataResult,itemview:View)
    }
}
