/*
 * Shows meditation categories in a RecyclerView. Each row is either a normal category card or a
 * purchase prompt, chosen by marker names in the list. Rows are inflated from ItemTopikBinding and
 * filled by ViewHolder.bind, and taps go to the host's OnClick callbacks. Glide loads images
 * through the stored context, so that context must be non-null whenever a category row is bound.
 */
package nozero.apps1.ui.meditation.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.databinding.ItemTopikBinding

class TopikAdapter(private val items: List<CategoryMeditation>,
                   val mContext: Context?,
                   val mActivity: Activity,
                   mOnClick: OnClick) : RecyclerView.Adapter<TopikAdapter.ViewHolder>() {

    private var context: Context? = mContext
    private var activity = mActivity
    var onClick: OnClick? = mOnClick

    /**
     * The host implements these callbacks: onClickTopik is called for category rows and
     * onBuyMeditation for the prompt's button.
     */
    interface OnClick {
        fun onClickTopik(v: View, data: CategoryMeditation, position: Int)
        fun onBuyMeditation(v: View)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTopikBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ViewHolder(private val itemBinding: ItemTopikBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Every branch sets the visibility of both cardItem and cardBuka, because a recycled
         * holder keeps the visibility of the row it showed before.
         */
        fun bind(item: CategoryMeditation) {
            // An item named "freeAkses" is a marker for the purchase prompt, not a real category,
            // and keeps the card text and button label from the layout.
            if (item.name == "freeAkses") {
                itemBinding.cardItem.visibility = View.GONE
                itemBinding.cardBuka.visibility = View.VISIBLE
                itemBinding.btnBuyMeditation.setOnClickListener {
                    onClick?.onBuyMeditation(itemView)
                }
            }else if (item.name == "extendAkses") {
                itemBinding.cardItem.visibility = View.GONE
                itemBinding.cardBuka.visibility = View.VISIBLE
                itemBinding.tvCard.text = "Paketmu hampir habis, \nsegera perpanjang"
                itemBinding.btnBuyMeditation.text = "Perpanjang"
                itemBinding.btnBuyMeditation.setOnClickListener {
                    onClick?.onBuyMeditation(itemView)
                }
            }else{
                itemBinding.cardItem.visibility = View.VISIBLE
                itemBinding.cardBuka.visibility = View.GONE
                // color must be a string that Color.parseColor accepts, such as "#RRGGBB"; any
                // other value throws IllegalArgumentException while binding.
                itemBinding.cardItem.setCardBackgroundColor(Color.parseColor(item.color))
                itemBinding.titleMeditation.text = item.name
                itemBinding.descMeditation.text = item.description
                // For type "lelap", image2Link goes into the separate icon view; every other type
                // loads the same link as the card background.
                if (item.type == "lelap") {
                    itemBinding.bgCardLayout.visibility = View.GONE
                    itemBinding.lelapIcon.visibility = View.VISIBLE
                    Glide.with(context!!)
                        .load(item.image2Link)
                        .into(itemBinding.lelapIcon)
                } else {
                    itemBinding.bgCardLayout.visibility = View.VISIBLE
                    itemBinding.lelapIcon.visibility = View.GONE
                    Glide.with(context!!).load(item.image2Link).into(itemBinding.bgCardLayout)
                }

                // position is not a parameter of bind, so it is read from the holder when the
                // click happens.
                itemView.setOnClickListener {
                    onClick?.onClickTopik(itemView, item, position)
                }
            }

        }

    }
}
