/*
 * Renders counseling packages as selectable cards in a RecyclerView and reports taps back through
 * the OnClick callback. The adapter only reads selectedPackage: the caller sets it to a package id
 * and must refresh the rows for the highlighted border to move. Each bind sets the row's border,
 * type label, price, session count, discount block, price gradient and click listeners from the
 * bound item.
 */
package nozero.apps1.ui.counseling.adapter

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.counseling.PackageResponse
import nozero.apps1.databinding.ItemCounselingPackageFilterBinding
import nozero.apps1.utils.Helper

class CounselingPackageFilterAdapter(
        private val items: List<PackageResponse.Data>,
        mOnClick: OnClick) :
        RecyclerView.Adapter<CounselingPackageFilterAdapter.ViewHolder>() {

    var onClick: OnClick? = mOnClick

    /**
     * Id of the highlighted package, compared with each item's id in bind; null highlights none.
     * Changing it does not notify the adapter by itself.
     */
    var selectedPackage: Int? = null


    /**
     * A row tap goes to onClickChoosePackage and a tap on the detail text goes to
     * onClickChooseDetailPackage. Both receive the row's root view and the bound item.
     */
    interface OnClick {
        fun onClickChoosePackage(v: View, data: PackageResponse.Data)
        fun onClickChooseDetailPackage(v: View, data: PackageResponse.Data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCounselingPackageFilterBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val itemBinding: ItemCounselingPackageFilterBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: PackageResponse.Data) {
            if (item.id == selectedPackage) {
                itemBinding.viewPackage.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_blue_white)
            } else {
                itemBinding.viewPackage.background = itemBinding.root.resources.getDrawable(R.drawable.rounded_border_grey)
            }
            itemBinding.tvPackageName.text = item.name
            // Known type keys map to display labels; for example, "first-time" shows "For First
            // Timer".
            if (item.type != null) {
                itemBinding.tvType.visibility = View.VISIBLE
                when (item.type) {
                    "best-value" -> {
                        itemBinding.tvType.text = "Best Value"
                    }
                    "recommended" -> {
                        itemBinding.tvType.text = "Recommended"
                    }
                    "first-time" -> {
                        itemBinding.tvType.text = "For First Timer"
                    }
                    "best-seller" -> {
                        itemBinding.tvType.text = "Best Seller"
                    }
                    else -> {
                        // Unknown type strings hide the label. A non-null type sets tvType back
                        // to VISIBLE first, so a reused holder shows it again for a known type.
                        itemBinding.tvType.visibility = View.GONE
                    }
                }
            } else {
                itemBinding.tvType.visibility = View.GONE
            }
            itemBinding.tvPrice.text = Helper.getFormatPrice(item.priceTotal)
            // With totalSession 4 this reads "/4x Sesi".
            itemBinding.tvPriceSession.text = "/" + item.totalSession + "x Sesi"
            // The discount block is hidden at the start of every bind and shown only for a
            // positive priceCut, so a recycled row from a discounted item doesn't keep it.
            itemBinding.lnDiscount.visibility = View.GONE
            if (item.priceCut != null && item.priceCut != 0 && item.priceCut!! > 0) {
                itemBinding.lnDiscount.visibility = View.VISIBLE
                itemBinding.tvPrice2.text = Helper.getFormatPrice(item.initialPrice)
                itemBinding.tvPrice2.paintFlags = itemBinding.tvPrice2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // A priceCut above 100 is shown as a currency amount and anything from 1 to 100 as
                // a percentage. For example, 15000 gives "- " plus the formatted 15000, 20 gives
                // "- 20%", and exactly 100 gives "- 100%".
                if (item.priceCut!! > 100) {
                    itemBinding.tvDiscount.text = "- " + Helper.getFormatPrice(item.priceCut)
                } else {
                    itemBinding.tvDiscount.text = "- " + item.priceCut + "%"
                }
            }

            itemBinding.tvPrice.setTextColor(itemBinding.root.resources.getColor(R.color.colorAccentLight))
            // The gradient runs horizontally across the measured width of the price text and
            // vertically across the text size, from colorAccentLight to colorAccent, and CLAMP
            // holds the end colors outside that box. It has to be built after tvPrice.text is set,
            // because the width is measured from that text.
            val textShader: Shader = LinearGradient(0f, 0f, itemBinding.tvPrice.paint.measureText(itemBinding.tvPrice.text.toString()), itemBinding.tvPrice.textSize, intArrayOf(
                    itemBinding.root.resources.getColor(R.color.colorAccentLight), itemBinding.root.resources.getColor(R.color.colorAccent)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
            itemBinding.tvPrice.paint.shader = textShader

            // Listeners are replaced on each bind so they capture the current item. onClick is
            // read at tap time, so setting it to null later silences taps.
            itemView.setOnClickListener {
                if (onClick != null) {
                    onClick!!.onClickChoosePackage(itemView, item)
                }
            }
            itemBinding.tvPackageDetail.setOnClickListener {
                if (onClick != null) {
                    onClick!!.onClickChooseDetailPackage(itemView, item)
                }
            }
        }
    }


}
