/*
 * Lists reward vouchers, showing each voucher's formatted expiry date, a description assembled
 * from its voucher content entries and a redeem button. The button is greyed out with no listener
 * when the voucher is already redeemed or has expired. Otherwise it reports taps to the OnClick
 * given at construction, with the voucher and the holder's position. Rows are bound from the list
 * supplied at construction.
 */
package nozero.apps1.ui.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import nozero.apps1.R
import nozero.apps1.data.model.finishmeditation.Reward
import nozero.apps1.databinding.ItemVoucherBinding
import nozero.apps1.utils.Helper

class VoucherAdapter(
    private val mModelList: List<Reward.Data>,
    mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onClick: OnClick? = null

    init {
        this.onClick = mOnClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemVoucherBinding.inflate(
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


    inner class ModelHolder(private val itemBinding: ItemVoucherBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Reward.Data) {
            itemBinding.tvDate.text =
                Helper.formatDate(item.expired.toString())

            // prevType remembers the kind of the previous entry, so the Akses gratis paket or
            // Diskon prefix is written only when the kind changes between consecutive entries.
            var text = ""
            var prevType = ""
            // voucherContent must be non-null here, because a null list throws at the non-null
            // assertion. An empty list leaves the description empty.
            for (j in 0 until item.voucherContent?.size!!) {
                var curType = "diskon"

                // A value of exactly 100 or 0 counts as free access to the package. Every other
                // value, including a negative one, takes the discount branch.
                if ((item.voucherContent?.get(j)!!.value == 100 || item.voucherContent?.get(j)!!.value == 0)) {
                    curType = "free"
                    text += if (prevType != curType) {
                        "Akses gratis paket "
                    } else {
                        ""
                    }

                    text += item.voucherContent?.get(j)!!.`package`?.name
                } else {
                    text += if (prevType != curType) {
                        "Diskon "
                    } else {
                        ""
                    }
                    // Values below 100 are written with a percent sign, and larger values go
                    // through Helper.getFormatPrice without one. For entries of 100 on package A,
                    // 0 on B and 20 on C, the loop builds Akses gratis paket A dan B dan Diskon
                    // 20% paket C.
                    text += if (item.voucherContent?.get(j)!!.value!! < 100) {
                        "${item.voucherContent?.get(j)!!.value}% paket ${
                            item.voucherContent?.get(
                                j
                            )!!.`package`?.name
                        }"
                    } else {
                        "${Helper.getFormatPrice(item.voucherContent?.get(j)!!.value)} paket ${
                            item.voucherContent?.get(
                                j
                            )!!.`package`?.name
                        }"
                    }
                }

                prevType = curType
                // The joiner follows every entry except the last, so entries are separated by dan
                // with no trailing joiner.
                if (j != item.voucherContent!!.size - 1) {
                    text += " dan "
                }
            }
            itemBinding.tvDesc.text = text

            // Helper.isAfterDate is given the current time first and the parsed expiry second, and
            // a positive result disables redeeming, as does an isRedeemed of true. A null
            // isRedeemed counts as not redeemed.
            if (item.isRedeemed == true || Helper.isAfterDate(
                    Calendar.getInstance().time,
                    Helper.getDateServer(item.expired.toString())
                ) > 0
            ) {
                itemBinding.btnReedem.backgroundTintList = ContextCompat.getColorStateList(
                    itemBinding.root.context,
                    R.color.neutral_level5
                )
                // Recycled holders must not keep a listener bound to a previous voucher
                itemBinding.btnReedem.setOnClickListener(null)
            } else {
                // Clearing the tint restores the button's default background on a holder that was
                // greyed out for an earlier voucher.
                itemBinding.btnReedem.backgroundTintList = null
                itemBinding.btnReedem.setOnClickListener {
                    // position is the holder's property, read at tap time, so it reflects the
                    // holder's current place in the list.
                    onClick?.onClickVoucher(itemView, item, position)
                }
            }
        }
    }

    interface OnClick {
        fun onClickVoucher(v: View, data: Reward.Data, position: Int)
    }
}
