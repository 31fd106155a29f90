/*
 * Lists journal details in a RecyclerView, one row each, showing the detail's reactions as text
 * and its description. Each position's detail from the fixed constructor list goes to
 * ModelHolder.bind, which builds the reaction text and fills both views.
 */
package nozero.apps1.ui.journal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.data.model.journal.JournalHistory
import nozero.apps1.databinding.ItemReactionBinding

class ReactionAdapter(private val mModelList: List<JournalHistory.Data.Detail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as ModelHolder
        holder.bind(mModelList[position])
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    inner class ModelHolder(private val itemBinding: ItemReactionBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: JournalHistory.Data.Detail) {
            var txtReaction = ""
            // reactions must not be null here; an empty list leaves the text blank. With two or
            // more entries each becomes a bullet line, e.g. [a, b] gives "• a \n• b \n"; a single
            // entry is shown on its own with no bullet.
            for (i in item.reactions!!.indices) {
                txtReaction += if (item.reactions!!.size > 1) "\u2022 " + item.reactions!![i]?.reaction + " \n"
                else item.reactions!![i]?.reaction.toString() + ""
            }
            itemBinding.tvReaction.text = txtReaction
            itemBinding.tvDesc.text = item.journalDetail?.description
        }
    }

}
