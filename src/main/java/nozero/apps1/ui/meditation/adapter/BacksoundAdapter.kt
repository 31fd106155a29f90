/*
 * Shows background sounds as image-and-label rows for the meditation player and passes row taps to
 * the hosting activity through OnClickButton. Each bind loads the item's image with Glide and
 * styles the row from two flags: the adapter-wide isActive and the item's own isSaved. Taps reach
 * the activity only while isActive is true, so an inactive list shows its rows but ignores taps.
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
import nozero.apps1.ui.meditation.PlayMeditationActivity

class BacksoundAdapter(
    private val items: List<Backsound.Data>,
    val mContext: Context?,
    mOnClick: PlayMeditationActivity
) :
    RecyclerView.Adapter<BacksoundAdapter.ViewHolder>() {

    private var context: Context?
    var onClick: OnClickButton? = null
    /**
     * Read only during bind and inside the tap listener, so after changing it the caller must
     * rebind rows already on screen before they change their look or their tap behaviour.
     */
    var isActive = false

    init {
        context = mContext
        // The activity is cast once here, so if it does not implement OnClickButton the
        // constructor throws ClassCastException.
        onClick = mOnClick as OnClickButton
    }

    interface OnClickButton {
        fun OnClickButton(v: View, data: Backsound.Data, position: Int)
    }

    inner class ViewHolder(private val itemBinding: ItemSoundBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Backsound.Data) {

            Glide.with(itemBinding.root).load(item.imageLink).into(itemBinding.imgSound)
            itemBinding.tvSound.text = item.name

            // Active rows are fully opaque and use the ic_centang mark. Inactive rows are dimmed
            // to 0.4 alpha, use ic_centang2 and always get grayaf text. In both states the mark is
            // visible only for saved items, and saved active rows switch to textColor.
            if (isActive) {
                itemBinding.imgSound.alpha = 1f
                itemBinding.imgCentang.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_centang))
                if (item.isSaved) {
                    itemBinding.imgCentang.visibility = View.VISIBLE
                    itemBinding.tvSound.setTextColor(itemBinding.root.resources.getColor(R.color.textColor))
                } else {
                    itemBinding.imgCentang.visibility = View.GONE
                    itemBinding.tvSound.setTextColor(itemBinding.root.resources.getColor(R.color.grayaf))
                }
            } else {
                itemBinding.imgSound.alpha = 0.4f
                itemBinding.imgCentang.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_centang2))
                itemBinding.tvSound.setTextColor(itemBinding.root.resources.getColor(R.color.grayaf))
                if (item.isSaved) {
                    itemBinding.imgCentang.visibility = View.VISIBLE
                } else {
                    itemBinding.imgCentang.visibility = View.GONE
                }
            }

            itemView.setOnClickListener {
                if (isActive) {
                    // The flag and position are both read when the tap happens, not when the row
                    // was bound.
                    onClick?.OnClickButton(itemView, item, position)
                }

            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])
}
