/*
 * Lists journey groups by title. Each row shows a group string and nests a JourneySubAdapter
 * holding every journey whose title contains that string. Taps from the nested lists arrive at
 * onClickJourney and are passed on unchanged to the OnClick given to the constructor.
 */
package nozero.apps1.ui.journey.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nozero.apps1.data.model.journey.JourneyIndex
import nozero.apps1.databinding.ItemJourneyTitleBinding
import nozero.apps1.utils.Helper

class JourneyNewAdapter(
    private val mModelList: List<String>, val dataList: List<JourneyIndex.DataResult>,
    mOnClick: OnClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), JourneySubAdapter.OnClick {
    private lateinit var subHistoryJourneyAdapter: JourneySubAdapter
    /**
     * Public and nullable; setting it to null makes taps in every nested list do nothing.
     */
    var onClick: OnClick? = mOnClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemJourneyTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder: ModelHolder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    override fun getItemCount(): Int = mModelList.size

    inner class ModelHolder(private val itemBinding: ItemJourneyTitleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: String) {

            itemBinding.tvTitle.text = item

            val tempList = mutableListOf<JourneyIndex.DataResult>()
            dataList.forEach {
                // The match is a case-sensitive substring test, so a journey whose title contains
                // several group strings shows under each of them, and an empty group string
                // matches every journey.
                if (it.title.contains(item)) {
                    tempList.add(it)
                }
            }

            subHistoryJourneyAdapter = JourneySubAdapter(tempList, this@JourneyNewAdapter)
            Helper.setRecycleViewVertical(itemBinding.recycleSubJourney, itemView.context)
            itemBinding.recycleSubJourney.adapter = subHistoryJourneyAdapter
            subHistoryJourneyAdapter.notifyDataSetChanged()
        }

    }

    override fun onClickJourney(v: View, data: JourneyIndex.DataResult, position: Int) {
        onClick?.onClickDetail(v, data, position)
    }

    /**
     * The host implements this to receive the tapped journey, its row view and its position within
     * the nested list.
     */
    interface OnClick {
        fun onClickDetail(v: View, data: JourneyIndex.DataResult, position: Int)
    }


}
