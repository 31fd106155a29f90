/*
 * Lists review entries, each packed into one string that is split into a profile image URL, a
 * name, detail text and a package id. Tapping a row hands the raw string, the holder's position
 * and the parsed id to the OnClickReview callback, which the constructor fills with the given
 * CounselingFragment.
 */
package nozero.apps1.ui.counseling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.databinding.ItemReviewSesiBinding
import nozero.apps1.ui.counseling.CounselingFragment

class ReviewCounselingAdapter(
    private val items: List<String>,
    val mContext: Context?,
    mOnClick: CounselingFragment)
    : RecyclerView.Adapter<ReviewCounselingAdapter.ViewHolder>() {

    private var context: Context? = mContext
    var onClick: OnClickReview? = mOnClick


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReviewSesiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val itemBinding: ItemReviewSesiBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: String) {
            // An entry needs at least four parts separated by "=====". With fewer than three
            // parts, binding throws when it reads the name or detail. A missing or non-numeric
            // fourth part fails only when the row is tapped.
            val tempString = item.split("=====")

            //ini index datanya
            if (tempString[0] != "")
                // An empty URL skips loading, and the view is cleared so a recycled row shows
                // no previous profile image.
                Glide.with(itemBinding.root).load(tempString[0]).into(itemBinding.ivProfile)
            else {
                Glide.with(itemBinding.root).clear(itemBinding.ivProfile)
                itemBinding.ivProfile.setImageDrawable(null)
            }
            itemBinding.tvNama.text = tempString[1]
            itemBinding.tvDetail.text = tempString[2]

            itemView.setOnClickListener {
                // position here is the ViewHolder's own position property, read at click time,
                // because bind receives no index.
                onClick?.OnClickReview(itemView, item, position, tempString[3].toInt())
            }
        }

    }

    interface OnClickReview {

        fun OnClickReview(v: View, data: String, position: Int, packageId: Int)
    }


}
