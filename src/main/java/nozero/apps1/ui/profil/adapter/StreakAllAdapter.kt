/*
 * Shows badges in a RecyclerView. Each row always gets the badge name, and its status picks the
 * image source, the look and whether it responds to clicks. Unlocked badges load linkS3 in full
 * colour and send clicks to the Onclick callback. Locked badges load getmLinks33, are greyed out
 * at half opacity and cannot be clicked. setLocked and setUnlocked each set both the colour filter
 * and the alpha, so every bind overwrites what a recycled row showed before.
 */
package nozero.apps1.ui.profil.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.finishmeditation.BadgeDay2
import nozero.apps1.databinding.ItemLencanaBinding

class StreakAllAdapter(
    private val mModelList: List<BadgeDay2.Datum>,
    val onclick: Onclick
) : RecyclerView.Adapter<StreakAllAdapter.ViewHolder>() {

    var onclickListener = onclick

    inner class ViewHolder(private val itemBinding: ItemLencanaBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: BadgeDay2.Datum) {
            itemBinding.tvStreak.text = item.name

            if(item.status){

                Glide.with(itemBinding.root).load(item.linkS3).into(itemBinding.imgStreak)

                // This is needed to undo the grey filter and half alpha if this row last showed a
                // locked badge.
                setUnlocked(itemBinding.imgStreak)

                // Only unlocked badges register a click; a locked badge clears the listener a
                // recycled view may still hold.
                itemView.setOnClickListener { onclick.OnClick(item, itemView) }
            }else{
                Glide.with(itemBinding.root).load(item.getmLinks33()).into(itemBinding.imgStreak)

                setLocked(itemBinding.imgStreak)

                itemView.setOnClickListener(null)
                // Clearing the listener does not reset clickable. Setting it false stops the row
                // taking clicks until a later unlocked bind sets a listener again.
                itemView.isClickable = false
            }

        }
    }

    interface Onclick {
        public fun OnClick(latihan: BadgeDay2.Datum, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemLencanaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mModelList[position]
        holder.bind(item)

    }

    fun setLocked(v: ImageView) {
        val matrix = ColorMatrix()
        // Saturation 0 maps every colour to its grey value.
        matrix.setSaturation(0f)

        val filter = ColorMatrixColorFilter(matrix)
        v.colorFilter = filter

        // 128 of 255 draws the image at about half opacity.
        v.imageAlpha = 128
    }

    fun setUnlocked(v: ImageView) {
        // Removing the filter and restoring alpha 255 returns the image to full colour and
        // opacity.
        v.colorFilter = null
        v.imageAlpha = 255
    }


}
