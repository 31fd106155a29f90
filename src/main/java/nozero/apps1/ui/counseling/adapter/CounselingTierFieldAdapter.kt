/*
 * Shows duration chips, one per Int in mModelList, labelled in minutes, and highlights the one
 * equal to selectedDuration. Both fields are set from outside. mModelList must be assigned before
 * RecyclerView asks for the item count, and selectedDuration changes the look only when rows are
 * rebound. Taps go to OnClick.onClickDuration with the duration and the row position, and this
 * adapter does not update the selection on its own.
 */
package nozero.apps1.ui.counseling.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.databinding.ItemCounselingPlusTopicFilterBinding

class CounselingTierFieldAdapter(val mContext: Context?, mOnClick: OnClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mModelList: List<Int>? = null
    private var context: Context? = mContext
    var onClick: OnClick? = mOnClick

    /**
     * This is compared by value with each duration. With null, no chip is highlighted, and if the
     * list holds duplicate durations they all light up.
     */
    var selectedDuration: Int? = null

    inner class ModelHolder(private val itemBinding: ItemCounselingPlusTopicFilterBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Int) {
            // For example, the value 30 is shown as "30 menit".
            itemBinding.tvTopic.text = "$item menit"

            if (selectedDuration == item){
                itemBinding.viewTopic.backgroundTintList = ContextCompat.getColorStateList(itemBinding.root.context, R.color.colorPrimary)
                itemBinding.tvTopic?.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.colorWhite))
                // The one-argument setTextAppearance exists only from API 23 (M), so older devices
                // use the overload that takes a Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    itemBinding.tvTopic?.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenSemiBold)
                } else {
                    itemBinding.tvTopic?.setTextAppearance(R.style.TextViewSmallOpenSemiBold)
                }
            } else {
                // This branch resets the tint, colour and style, so a recycled view does not keep
                // the highlight from an earlier row.
                itemBinding.viewTopic?.backgroundTintList = null
                itemBinding.tvTopic?.setTextColor(ContextCompat.getColor(itemBinding.root.context, R.color.textColor))
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    itemBinding.tvTopic?.setTextAppearance(itemBinding.root.context, R.style.TextViewSmallOpenRegular)
                } else {
                    itemBinding.tvTopic?.setTextAppearance(R.style.TextViewSmallOpenRegular)
                }
            }

            itemView.setOnClickListener {
                // position is the holder's own property, read when the tap happens rather than
                // captured at bind time.
                onClick?.onClickDuration(this.itemView, item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemCounselingPlusTopicFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ModelHolder).bind(mModelList!![position])
    }

    override fun getItemCount(): Int {
        // mModelList must be set before this is called, because an unset list is not treated as
        // zero rows.
        return mModelList?.size!!
    }

    interface OnClick {
        fun onClickDuration(v: View, data: Int, position: Int)
    }
}
