/*
 * Binds journey cards with a title, a duration text and a thumbnail cropped to its right third.
 * The thumbnail is fetched as a Bitmap through Glide into a CustomTarget kept per holder. This
 * lets a recycled holder cancel its previous request before starting the next one. Taps call the
 * OnClick passed in at construction with the item, the row view and its position.
 */
package nozero.apps1.ui.journey.adapter

import android.annotation.SuppressLint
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

import nozero.apps1.data.model.journey.JourneyIndex
import nozero.apps1.databinding.ItemJourneySubBinding
import nozero.apps1.utils.Helper

class JourneySubAdapter(
    private val mModelList: List<JourneyIndex.DataResult>,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClick: OnClick? = mOnClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemJourneySubBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder: ModelHolder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    override fun getItemCount(): Int = mModelList.size

    inner class ModelHolder(val itemBinding: ItemJourneySubBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private var thumbTarget: CustomTarget<Bitmap>? = null

        @SuppressLint("SetTextI18n")
        fun bind(item: JourneyIndex.DataResult) {

            // Clearing the old target stops a late result for the previously bound item from
            // landing on this row, and the image stays blank until the new bitmap arrives.
            thumbTarget?.let { Glide.with(itemBinding.root).clear(it) }
            itemBinding.ivJourney.setImageDrawable(null)
            // Disk caching is turned off for this request, and the result goes to the custom
            // target rather than straight into the view so it can be cropped first.
            thumbTarget = Glide.with(itemBinding.root)
                .asBitmap()
                .load(item.thumbnailLink)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "========= noted: bitmap length ${resource.width}=======${resource.height}"
                        )

                        // Integer division sets the crop. A 300 px wide bitmap starts at x 200 and
                        // is 100 px wide; at 301 px it is still x 200 and 100 px wide, so the last
                        // column is dropped.
                        try {
                            // show only the right third of the thumbnail
                            val bitmap: Bitmap = Bitmap.createBitmap(
                                resource, resource.width / 3 * 2,
                                0, resource.width / 3, resource.height
                            )

                            itemBinding.ivJourney.setImageBitmap(bitmap)
                        } catch (e: OutOfMemoryError) {
                            // leave the image empty when memory runs out
                        }
                    }

                    // Left empty because the next bind blanks the image itself before loading.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })


            itemBinding.tvTitle.text = item.title
            itemBinding.tvDetail.text = "Durasi ${item.duration} Hari"


            itemView.setOnClickListener {
                // position is read when the tap happens, while item is the one captured at bind
                // time.
                onClick?.onClickJourney(itemView, item, position)
            }
        }

    }


    interface OnClick {
        fun onClickJourney(v: View, data: JourneyIndex.DataResult, position: Int)
    }
}
