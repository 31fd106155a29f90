/*
 * Shows a user's journey history as rows, each with a thumbnail loaded by Glide as a bitmap and
 * cut to its right half, the journey title, and a done/total count of activities. Each holder
 * keeps its last Glide target and clears it on rebind before starting a new load. A tap on a row
 * calls the OnClick given to the constructor, with the row view, its item and its position.
 */
package nozero.apps1.ui.journey.adapter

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
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.databinding.ItemJourneyHistoryBinding
import nozero.apps1.utils.Helper

class SubHistoryJourneyAdapter(
    private val mModelList: List<JourneyHistory.DataResult>,
    mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable and public, so a caller can replace or clear it; the click handler checks for null
     * before calling it.
     */
    var onClick: OnClick? = null

    interface OnClick {
        fun onClickJourney(v: View, data: JourneyHistory.DataResult, position: Int)
    }

    init {
        onClick = mOnClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemJourneyHistoryBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(val itemBinding: ItemJourneyHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds this holder's last thumbnail request; clearing it on rebind stops a slow earlier
         * load from drawing another item's image into this recycled row.
         */
        private var thumbTarget: CustomTarget<Bitmap?>? = null
        fun bind(item: JourneyHistory.DataResult) {
            thumbTarget?.let { Glide.with(itemBinding.root).clear(it) }
            thumbTarget = Glide.with(itemBinding.root)
                .asBitmap()
                .load(item.journey.thumbnailLink)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "========= noted: bitmap length " + resource.width + "=======" + resource.height
                        )
                        // The crop starts at x = width/2 and is width/2 wide, so a 301-pixel-wide
                        // bitmap gives x 150 and width 150, dropping the last column. An
                        // OutOfMemoryError is swallowed and the view keeps whatever image it
                        // already had.
                        try {
                            // Show only the right half of the thumbnail
                            val bitmap = Bitmap.createBitmap(
                                resource, resource.width / 2, 0, resource.width / 2, resource.height
                            )
                            itemBinding.ivJurnal.setImageBitmap(bitmap)
                        } catch (e: OutOfMemoryError) {
                        }
                    }

                    // No placeholder is set when the request is cleared, so the view keeps its
                    // current image.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            itemBinding.tvTitle.text = item.journey.title
            // taken is the number of finished user activities; total adds numberActivity over
            // every activity group, so groups of 3 and 4 with 5 done read "Kegiatan selesai 5/7".
            val taken = item.useractsdone.size
            var total = 0
            for (activities in item.journey.activitiesList) {
                total += activities.numberActivity.toInt()
            }
            itemBinding.tvDetail2.text = "Kegiatan selesai $taken/$total"

            // The listener is replaced on every bind, and position inside the lambda is read when
            // the tap happens, not when the row was bound.
            itemView.setOnClickListener {
                if (onClick != null) onClick!!.onClickJourney(
                    itemView,
                    item,
                    position
                )
            }
        }
    }
}
