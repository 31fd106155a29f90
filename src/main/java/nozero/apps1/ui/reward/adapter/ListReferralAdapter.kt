package nozero.apps1.ui.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.data.model.referal.DataItemReward
import nozero.apps1.databinding.ItemListReferralBinding
import nozero.apps1.utils.Helper

/**
 * Lists the users who signed up with my referral code; a row shows the name and, once the invite
 * screen has set it, the date the bonus ends.
 */
class ListReferralAdapter : RecyclerView.Adapter<ListReferralAdapter.ViewHolder>() {
    /**
     * Replaced as a whole by setDataList and never changed in place.
     */
    var items = listOf<DataItemReward>()

    fun setDataList(items: List<DataItemReward>) {
        this.items = items
        // The whole list is redrawn, since the new list may differ anywhere.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val itemBinding: ItemListReferralBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: DataItemReward) {
            // A null or empty date shows the name alone. Otherwise it reads "name - bonus s/d
            // <date>", with the date formatted by Helper.getBuyDate3.
            itemBinding.tvItemReferralExpiredDate.text =
                if (item.date.isNullOrEmpty()) item.name else item.name + " - bonus s/d " + Helper.getBuyDate3(item.date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemListReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
