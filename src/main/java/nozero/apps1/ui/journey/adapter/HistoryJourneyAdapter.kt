/*
 * Groups finished journeys under date headers. Each row takes a date string and scans all of
 * dataList for entries whose formatted updatedAt equals it and whose progressStatus is done, then
 * feeds them to a nested SubHistoryJourneyAdapter. Taps in any nested list come back through
 * onClickJourney on this adapter, which throttles them, sends an analytics event and opens the
 * detail screen.
 */
package nozero.apps1.ui.journey.adapter

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import nozero.apps1.data.model.journey.JourneyHistory.DataResult
import nozero.apps1.databinding.ItemJournalDateBinding
import nozero.apps1.ui.journey.DetailHistoryJourneyActivity
import nozero.apps1.utils.Helper

class HistoryJourneyAdapter(
    private val mModelList: List<String>,
    val dataList: List<DataResult>,
    val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SubHistoryJourneyAdapter.OnClick {
    private lateinit var subHistoryJourneyAdapter: SubHistoryJourneyAdapter
    /**
     * Shared by all rows, so the two-second click window applies across the whole list, not per
     * item.
     */
    private var mLastClickTime = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemJournalDateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder: ModelHolder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    override fun getItemCount(): Int = mModelList.size

    inner class ModelHolder(private val itemBinding: ItemJournalDateBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {
            itemBinding.tvDate.text = item

            // Rebuilt on each bind; a date with no matching done entries yields an empty nested
            // list.
            val tempList = mutableListOf<DataResult>()

            dataList.forEach {
                if (item == Helper.formatDate7(it.updatedAt) && it.progressStatus == "done"
                ) {
                    tempList.add(it)
                }
            }

            subHistoryJourneyAdapter = SubHistoryJourneyAdapter(tempList, this@HistoryJourneyAdapter)
            Helper.setRecycleViewVertical(itemBinding.recycleSubHistory, itemView.context)
            itemBinding.recycleSubHistory.adapter = subHistoryJourneyAdapter
            subHistoryJourneyAdapter.notifyDataSetChanged()
        }

    }

    override fun onClickJourney(v: View, data: DataResult, position: Int) {
        // A tap within 2000 ms of the last accepted one is ignored; otherwise the current time
        // becomes the new reference.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
        else mLastClickTime = SystemClock.elapsedRealtime()

        Helper.sendAmplitude(
            activity,
            "view_history_journey",
            "topic_name",
            data.journey.title.lowercase(Locale.getDefault()).replace(" ","_")
        )
        val intent = Intent(activity, DetailHistoryJourneyActivity::class.java)
        intent.putExtra("journey", data.id)
        // Request code 1 lets the activity pick out this screen's result in onActivityResult.
        activity.startActivityForResult(intent, 1)
    }


}
