/*
 * Renders the payment methods of one group as rows, each with a logo loaded by Glide, a name, a
 * radio-style selection icon and, for the method named gopay, a balance line. The parent adapter
 * sets gopayBalance and priceLog before attaching this adapter, and each bind reads them to choose
 * the balance text and colour. Taps on a row are passed to the OnClick given at construction,
 * together with the bound item and the holder's position.
 */
package nozero.apps1.ui.payment.adapter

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

class SubMethodAdapter(
    private val mModelList: List<PricingMethod.DataMethod>,
    mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var gopayBalance: Int? = null
    var onClick: OnClick? = null
    var priceLog: Double = 0.0


    init {
        this.onClick = mOnClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemMethod2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }


    inner class ModelHolder(private val itemBinding: ItemMethod2Binding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PricingMethod.DataMethod) {

            Glide.with(itemBinding.root)
                .load(item.logoLink)
                .into(itemBinding.imgMethod)
            itemBinding.tvMethod.text = item.name

            // A null selected flag is drawn the same as false, so only an explicit true shows the
            // active radio icon.
            if (item.selected != null) {
                if (item.selected!!) {
                    itemBinding.imgSelected.setImageDrawable(
                        itemBinding.root.resources.getDrawable(
                            R.drawable.ic_radiobutton_active
                        )
                    )
                } else {
                    itemBinding.imgSelected.setImageDrawable(
                        itemBinding.root.resources.getDrawable(
                            R.drawable.ic_radiobutton_inactive
                        )
                    )
                }
            } else {
                itemBinding.imgSelected.setImageDrawable(
                    itemBinding.root.resources.getDrawable(
                        R.drawable.ic_radiobutton_inactive
                    )
                )
            }

            // The text is cleared first on every bind so that a recycled row for a non-gopay
            // method does not keep a balance from an earlier item.
            itemBinding.tvBalance.text = ""
            if (gopayBalance != null) {
                // Matching uses lowercase with the default locale, so names such as GoPay or GOPAY
                // also show the balance. A null name becomes the text null and never matches.
                if (item.name.toString().lowercase(Locale.getDefault()) == "gopay") {
                    itemBinding.tvBalance.text = Helper.getFormatPrice(gopayBalance)
                    // A price above the balance turns the text red. For example, priceLog 50000.0
                    // against a balance of 30000 is red, while 30000.0 against 30000 stays gray
                    // because equality is not greater.
                    if (priceLog > gopayBalance!!) {
                        itemBinding.tvBalance.setTextColor(itemBinding.root.resources.getColor(R.color.red))
                    } else {
                        itemBinding.tvBalance.setTextColor(itemBinding.root.resources.getColor(R.color.colorGray4))
                    }
                    if (Helper.isLog()) {
                        Log.e("tag", "======= noted: pricelog $priceLog=====$gopayBalance")
                    }
                }
            }


            // Here position is the holder's own property, read when the tap happens rather than
            // captured at bind time.
            itemView.setOnClickListener {
                onClick?.onClickMethod(itemView, item, position)
            }
        }
    }

    interface OnClick {
        fun onClickMethod(v: View, data: PricingMethod.DataMethod, position: Int)
    }
}
