/*
 * Lists the answer choices of one multiple-choice question and highlights the one whose id matches
 * the stored answer. The highlight is decided when a row is bound, by comparing each answer's id
 * with submitAnswerPerPage. Clicks go to the OnClick callback with the row's position, and the
 * adapter does not change the highlight itself.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.databinding.ItemMultipleChoiceAssessmentBinding

/**
 * submitAnswerPerPage is fixed at construction. A row's highlight changes only when it is bound
 * again and that object then holds a different answerId.
 */
class QuestionMultipleAssessmentAdapter(private val mModelList: List<AssessmentQuestionModel.Data.Question.Answer>, mOnClick: OnClick, private val submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer?, mActivity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClick: OnClick? = mOnClick
    var activity: Activity? = mActivity

    interface OnClick {
        fun onClickAnswer(data: AssessmentQuestionModel.Data.Question.Answer, position: Int)
    }

    override fun getItemCount(): Int {
        return mModelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMultipleChoiceAssessmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position], submitAnswerPerPage)
    }

    inner class ModelHolder(private val itemBinding: ItemMultipleChoiceAssessmentBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The background is captured from the freshly inflated view. When a recycled row is bound
         * again, the highlight is cleared by restoring this captured background.
         */
        private val defaultBackground = itemBinding.viewMultipleChoice.background
        fun bind(item: AssessmentQuestionModel.Data.Question.Answer, submitAnswer: AssessmentQuestionModel.Data.Question.SubmitAnswer?) {
            itemBinding.tvTitle.text = item.answer
            // Only the matching item gets the selected background. Every other item gets back the
            // background it was inflated with.
            if (item.id == submitAnswer?.answerId) {
                itemBinding.viewMultipleChoice.background = activity!!.resources.getDrawable(R.drawable.bg_assessment_choice_selected)
            } else {
                itemBinding.viewMultipleChoice.background = defaultBackground
            }
            // Inside this lambda, position is the ViewHolder's own position, read at click time.
            // The bind method has no position parameter.
            itemBinding.root.setOnClickListener {
                if (onClick != null) {
                    onClick?.onClickAnswer(item, position)
                }
            }
        }
    }
}
