/*
 * Shows the answers of one assessment as RecyclerView rows, with the layout of each row chosen by
 * its question category. onBindViewHolder hands each DetailAssessment to ViewHolder.bind. bind
 * switches between a bio layout, a track-record layout with a done or not-yet icon, and a plain
 * question-and-answer layout.
 */
package nozero.apps1.ui.assessment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.assessment.DetailAssessment
import nozero.apps1.databinding.ItemAssessmentUserBinding

class LastAssessmentAdapter(
    private val items: List<DetailAssessment>,
    val mContext: Context?
) : RecyclerView.Adapter<LastAssessmentAdapter.ViewHolder>() {

    private var context: Context? = mContext

    inner class ViewHolder(private val itemBinding: ItemAssessmentUserBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: DetailAssessment) {
            // Visibility is reset to the default layout before branching, because a recycled row
            // may still carry the bio or icon state of the item it showed before.
            itemBinding.lnBio.visibility = View.GONE
            itemBinding.imgDone.visibility = View.GONE
            itemBinding.lnData.visibility = View.VISIBLE
            if (item.question.category == "bio"){
                itemBinding.lnBio.visibility = View.VISIBLE
                itemBinding.lnData.visibility = View.GONE
                itemBinding.tvParam.text = item.question.alias
                itemBinding.tvValue.text = item.answerText
            }else if (item.question.category == "trackrecord"){
                itemBinding.imgDone.visibility = View.VISIBLE
                // Only an answer exactly equal to "Ya" gets the done icon; any other value shows
                // the not-yet icon.
                if (item.answer.answer == "Ya") itemBinding.imgDone.setImageResource(R.drawable.ic_done)
                else itemBinding.imgDone.setImageResource(R.drawable.ic_not_yet)
                itemBinding.tvQuestion.text = item.question.alias
                itemBinding.tvAnswer.text = item.answerText
            }else{
                itemBinding.tvQuestion.text = item.question.alias
                itemBinding.tvAnswer.text = item.answerText
                // Keeps only the text between the first and second semicolon, so "2;Sering" shows
                // "Sering" and "a;b;c" shows "b".
                if (item.answerText.contains(";")) itemBinding.tvAnswer.text = item.answerText.split(";")[1]
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAssessmentUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
