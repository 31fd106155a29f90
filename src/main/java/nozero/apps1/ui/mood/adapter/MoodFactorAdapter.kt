/*
 * Lists mood factors with their counts, one ItemInsight2Binding row per entry. In share mode the
 * row count is capped at five.
 */
package nozero.apps1.ui.mood.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.data.model.mood.MoodFrekuensi
import nozero.apps1.databinding.ItemInsight2Binding
import nozero.apps1.utils.Helper

class MoodFactorAdapter(private val mModelList: List<MoodFrekuensi.DataResult>, private val feeling: String, private val isShare: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInsight2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    /**
     * Example: with isShare true, 7 entries give 5 rows and 3 entries give 3; with isShare false,
     * 7 entries give 7.
     */
    override fun getItemCount(): Int {
        return if (isShare) {
            if (mModelList.size > 4) 5
            else mModelList.size
        } else {
            mModelList.size
        }
    }

    inner class ModelHolder(private val itemBinding: ItemInsight2Binding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: MoodFrekuensi.DataResult) {
            // The factor name is written only when a factor object is present, and the count is
            // always set.
            if (item.factor != null) {
                itemBinding.tvFaktor.text = item.factor!!.name
            }
            itemBinding.tvJumlah.text = item.totalFactor

            // Logs only when Helper.isLog() returns true.
            if (Helper.isLog()) Log.e("tag", "======== noted: moodfaktor " + item.factor + "=======" + feeling)
        }
    }
}
