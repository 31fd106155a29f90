/*
 * Shows payment methods as radio-style rows and passes taps to the OnClick callback. The radio
 * state comes from each item's selected flag, so the caller updates the models and refreshes the
 * list. gopayBalance and priceLog are set from outside before binding. When a balance is known,
 * only the row whose name equals "gopay" in any letter case shows it, and it turns red with an
 * insufficient-balance prefix if priceLog is larger.
 */
package nozero.apps1.ui.counseling.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.databinding.ItemMethod2Binding
import nozero.apps1.utils.Helper

class CounselingPaymentAdapter(

        private val mModelList: List<PricingMethod.DataMethod>,
        mOnClick: OnClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onClick: OnClick? = mOnClick

    /**
     * Null hides the balance on every row.
     */
    var gopayBalance: Int? = null
    /**
     * This is the amount compared with gopayBalance on the gopay row. It starts at 0, which never
     * exceeds a balance of zero or more.
     */
    var priceLog: Int? = 0

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemMethod2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val item: PricingMethod.DataMethod = mModelList[position]
        (h as ModelHolder).bind(item)

    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    internal inner class ModelHolder(private val itemBinding: ItemMethod2Binding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: PricingMethod.DataMethod) {
            Glide.with(itemBinding.root.context).load(item.logoLink).into(itemBinding.imgMethod)
            itemBinding.tvMethod.text = item.name

            // A null selected flag draws the same inactive radio as false.
            if (item.selected != null) {
                if (item.selected!!) {
                    itemBinding.imgSelected.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_radiobutton_active))
                } else {
                    itemBinding.imgSelected.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_radiobutton_inactive))
                }
            } else {
                itemBinding.imgSelected.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.ic_radiobutton_inactive))
            }

            // Cleared first so a recycled holder doesn't keep another row's balance text.
            itemBinding.tvBalance.text = ""
            if (gopayBalance != null) {
                if (item.name.toString().lowercase(Locale.getDefault()).equals("gopay")) {
                    itemBinding.tvBalance.text = Helper.getFormatPrice(gopayBalance)

                    // Example: priceLog 150000 against a balance of 100000 turns the text red with
                    // the "Saldo tidak cukup" prefix. At 100000 or less it stays gray with the
                    // plain balance.
                    if (priceLog!!.toInt() > gopayBalance!!.toInt()) {
                        itemBinding.tvBalance.text = "Saldo tidak cukup : " + Helper.getFormatPrice(gopayBalance)
                        itemBinding.tvBalance.setTextColor(itemBinding.root.resources.getColor(R.color.red))
                    } else {
                        itemBinding.tvBalance.setTextColor(itemBinding.root.resources.getColor(R.color.colorGray4))
                    }
                    if (Helper.isLog()) {
                        Log.e("tag", "======= noted: pricelog " + priceLog + "=====" + gopayBalance)
                    }
                }
            }

            itemView.setOnClickListener {
                if (onClick != null) {
                    // position here is the holder's own position property, read at tap time, not
                    // onBindViewHolder's argument.
                    onClick!!.onClickMethod(itemView, item, position)
                }
            }

        }
    }


    interface OnClick {
        /**
         * The default of false lets the row click omit isSkipGopay.
         */
        fun onClickMethod(v: View?, data: PricingMethod.DataMethod?, position: Int, isSkipGopay: Boolean = false)
    }

}
