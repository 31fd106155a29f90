/*
 * Shows one row per day of activity, each with its own nested list. The holder binds a DataActs
 * entry and counts its done details. It then hands those details, done ones first, to a new
 * SubHistoryDetailJourneyAdapter on the row's inner RecyclerView.
 */
package nozero.apps1.ui.journey.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.data.model.journey.JourneyHistory3.DataActs
import nozero.apps1.databinding.ItemDetailJourneyHistoryBinding
import nozero.apps1.utils.Helper

class DetailHistoryAdapter(private val mModelList: List<DataActs>, val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    private lateinit var subHistoryDetailJourneyAdapter: SubHistoryDetailJourneyAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailJourneyHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder: ModelHolder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    override fun getItemCount(): Int = mModelList.size

    inner class ModelHolder(private val itemBinding: ItemDetailJourneyHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: DataActs) {
            // The day number is the holder's position plus one, so the row at position 0 shows day
            // 1.
            itemBinding.tvHari.text = "Kegiatan Hari ke-${position + 1}"
            itemBinding.tvTanggal.text = Helper.getBuyDate3(item.createdAt)
            // The counter reads done/total: 2 of 5 details done gives 2/5, and an empty details
            // list gives 0/0.
            val detailCentang = item.details.filter { it.done }.size
            itemBinding.tvCentang.text = "$detailCentang/${item.details.size}"
            // Sorting a Boolean in descending order puts true first, and the sort is stable, so
            // items keep their order within the done and not-done groups.
            val descendingList = item.details.sortedByDescending { it.done }
            subHistoryDetailJourneyAdapter = SubHistoryDetailJourneyAdapter(descendingList)
            Helper.setRecycleViewVertical(itemBinding.rvActivity, itemView.context)
            itemBinding.rvActivity.adapter = subHistoryDetailJourneyAdapter
            subHistoryDetailJourneyAdapter.notifyDataSetChanged()
        }

    }
}
