/*
 * Shows payment methods grouped by category: each row of the outer list displays a group name and
 * hosts a nested vertical list built by SubMethodAdapter from that group's methods. The balance
 * and price held here are handed to each nested adapter when its row binds. Taps on a nested
 * method travel back through onClickMethod to the OnClick listener supplied at construction.
 */
package nozero.apps1.ui.payment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.data.model.payment.PricingMethod
import nozero.apps1.databinding.ItemMethodBinding
import nozero.apps1.utils.Helper

class PricingMethodAdapter(
    private val mModelList: List<PricingMethod.DataResult>,
    val activity: Activity, mOnClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SubMethodAdapter.OnClick {

    /**
     * These values are read only when a group row binds, so changes made after rows are shown
     * reach the nested lists only once those rows are bound again.
     */
    var gopayBalance: Int? = null
    var priceLog: Double = 0.0
    var onClick: OnClick? = null
    /**
     * This is replaced on every bind, so it refers only to the nested adapter of the most recently
     * bound group row.
     */
    private lateinit var subHistoryAdapter: SubMethodAdapter


    init {
        this.onClick = mOnClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModelHolder(
            ItemMethodBinding.inflate(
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


    inner class ModelHolder(private val itemBinding: ItemMethodBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PricingMethod.DataResult) {
            itemBinding.tvMethod.text = item.name
            subHistoryAdapter =
                SubMethodAdapter(
                    item.methods, this@PricingMethodAdapter
                )
            subHistoryAdapter.gopayBalance = gopayBalance
            subHistoryAdapter.priceLog = priceLog
            Helper.setRecycleViewVertical(itemBinding.rvActivity, itemView.context)
            itemBinding.rvActivity.adapter = subHistoryAdapter
            subHistoryAdapter.notifyDataSetChanged()
        }
    }

    interface OnClick {
        fun onClickItem(v: View, data: PricingMethod.DataMethod, position: Int)
    }

    /**
     * Every nested adapter is built with this adapter as its listener, so taps from all of them
     * arrive here and are forwarded unchanged. The position is the index within the nested list,
     * not the index of the group.
     */
    override fun onClickMethod(v: View, data: PricingMethod.DataMethod, position: Int) {
        onClick?.onClickItem(v, data, position)
    }


}
