/*
 * Shows background sounds as image-and-label rows for the bubble duration screen and passes every
 * row tap to the hosting activity through OnClickButton2. There is no active flag: rows are always
 * fully opaque, and only the item's isSaved decides whether the mark shows and which text color is
 * used.
 */
package nozero.apps1.ui.meditation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.R
import nozero.apps1.data.model.Backsound
import nozero.apps1.databinding.ItemSoundBinding
import nozero.apps1.ui.bubble.BubbleDurationActivity

class BacksoundAdapter2(
    private val items: List<Backsound.Data>,
    val mContext: Context?,
    mOnClick: BubbleDurationActivity
) :
    RecyclerView.Adapter<BacksoundAdapter2.ViewHolder>() {

    private var context: Context?
    var onClick: OnClickButton2? = null

    init {
        context = mContext
        // The activity is cast once here, so the constructor throws ClassCastException if it does
        // not implement OnClickButton2.
        onClick = mOnClick as OnClickButton2
    }

    interface OnClickButton2 {

        fun OnClickButton2(v: View, data: Backsound.Data, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemSoundBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Backsound.Data) {

            Glide.with(itemBinding.root).load(item.imageLink).into(itemBinding.imgSound)
            itemBinding.tvSound.text = item.name

            itemBinding.imgSound.alpha = 1f
            // Saved items show the check mark with textColor text. Unsaved items hide the mark
            // with GONE, so it takes no space, and use grayaf text.
            if (item.isSaved) {
                itemBinding.imgCentang.visibility = View.VISIBLE
                itemBinding.tvSound.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
            } else {
                itemBinding.imgCentang.visibility = View.GONE
                itemBinding.tvSound.setTextColor(itemBinding.root.resources.getColor(R.color.grayaf))
            }

            itemView.setOnClickListener {
                // Taps are passed on with no condition. The position is read at tap time, so it
                // reflects where the holder sits when the user touches it.
                onClick?.OnClickButton2(itemView, item, position)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BacksoundAdapter2.ViewHolder {
        val itemBinding =
            ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])
}
