/*
 * Lists the steps of one journey progress entry, one row per DataDetails. Each row shows a done or
 * failed icon, the content type text as its title, and the detail title as a description that
 * collapses when empty.
 */
package nozero.apps1.ui.journey.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.journey.JourneyProgress
import nozero.apps1.databinding.ItemDetailJourneyHistoryPointBinding

class SubHistoryDetailJourneyAdapter(private val mModelList: List<JourneyProgress.DataDetails>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailJourneyHistoryPointBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(private val itemBinding: ItemDetailJourneyHistoryPointBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: JourneyProgress.DataDetails) {
            // Both branches set a drawable, so a recycled row never keeps the previous item's
            // icon: done gives the radio-button drawable, anything else the fail icon.
            if (item.done) itemBinding.imgDone.setImageDrawable(itemBinding.root.resources.getDrawable(R.drawable.custom_activ_radiobutton)) else itemBinding.imgDone.setImageDrawable(
                itemBinding.root.resources.getDrawable(R.drawable.ic_fail)
            )
            itemBinding.tvTitle.text = item.actdetail.content.typeText
            itemBinding.tvDesc.text = item.actdetail.title
            // Visibility is set in both branches because a recycled row may still be GONE from an
            // earlier item; an empty title hides the description row.
            if (itemBinding.tvDesc.text.toString().length == 0) itemBinding.tvDesc.visibility =
                View.GONE else itemBinding.tvDesc.visibility = View.VISIBLE
        }

    }
}
