/*
 * Shows journal entries in a RecyclerView. Each row gets the title, a page-count line and a bitmap
 * loaded with Glide, and the right-hand part of that bitmap is cropped into the image view. The
 * adapter reads the caller's mutable list by position at bind time, and a row tap is passed to the
 * constructor's onclick.
 */
package nozero.apps1.ui.home.adapter

import android.content.Context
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
import nozero.apps1.databinding.ItemRecentMeditationBinding
import nozero.apps1.utils.Helper

class JournalAdapter(private val items: MutableList<JournalIndex.DataResult>, val mContext: Context?, val onclick: Onclick) : RecyclerView.Adapter<JournalAdapter.ViewHolder>() {
    private var context: Context? = mContext
    /**
     * bind calls the constructor's onclick directly, so giving this field a new value does not
     * change which callback a row tap reaches.
     */
    var onclickListener: Onclick? = onclick

    interface Onclick {
        fun OnClick(rekom: JournalIndex.DataResult,view: View)
    }

    inner class ViewHolder(val itemBinding: ItemRecentMeditationBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the banner load for this holder's current item, so a recycled holder can cancel it
         * before it starts the next item's load.
         */
        private var bannerTarget: CustomTarget<Bitmap>? = null
        fun bind(item: JournalIndex.DataResult) {
            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = "Journal \u2022 ${item.totalPages} Halaman"
            // Clearing the old target stops a slow load for the previous item from writing its
            // crop into this reused row.
            bannerTarget?.let { Glide.with(itemBinding.root).clear(it) }
            // Disk caching is turned off for this request, so Glide does not store the banner on
            // disk between binds.
            bannerTarget = Glide.with(itemBinding.root)
                .asBitmap()
                .load(item.bannerLink)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object: CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {
                            // posY is the left x of the crop, 200 pixels right of the centre, and
                            // width runs to the right edge: a 1000-pixel image gives x 700 and
                            // width 300, which ends at 1000.
                            var posY = resource.width/2 + 200
                            var width = resource.width/2 - 200
                            // Images 401 pixels wide or narrower would give a width of zero or
                            // less, which createBitmap rejects, so the crop falls back to the
                            // plain right half.
                            if (width <= 0){
                                if (Helper.isLog()) Log.e("tag", "======= noted: resouces width reguler ${resource.width}" )
                                // A 400-pixel image gives x 200 and width 200, the whole right
                                // half. For an odd width such as 301 the subtraction gives 151, so
                                // the crop still ends at the right edge.
                                posY = resource.width/2
                                width = resource.width - resource.width/2
                            }

                            // The width is at least 1 here; only OutOfMemoryError is caught.
                            val croppedBitmap = Bitmap.createBitmap(
                                resource,
                                posY,
                                0,
                                width,
                                resource.height
                            )
                            itemBinding.ivMeditation.setImageBitmap(croppedBitmap)

                        } catch (e: OutOfMemoryError) {
                    }
                    }

                    override fun onLoadCleared(placeholder: Drawable?)
                    {

                    }
                })
            // This row layout is shared with the meditation adapters, so the progress, new and
            // lock indicators are hidden for every journal row.
            itemBinding.lnProgress.visibility =View.GONE
            itemBinding.newView.visibility = View.GONE
            itemBinding.lockView.visibility = View.GONE


            itemBinding.mainLayout.setOnClickListener {
                onclick.OnClick(item,itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemRecentMeditationBinding.inflate(

                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: JournalAdapter.ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
