/*
 * Shows counseling categories as tappable rows, highlights the row whose id equals the answer id
 * submitted for this page, and passes taps to a callback. The init block copies the constructor's
 * callback and activity into public mutable fields. Each holder reads those fields when it binds
 * or is tapped, so reassigning them later affects rows that are already shown. Every row is
 * compared against the same submitted answer given at construction.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nozero.apps1.R
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.data.model.response.CategoryCounselingResponse
import nozero.apps1.databinding.ItemMultipleChoiceAssessmentBinding

class QuestionMultipleCounselingAssessmentAdapter(
    private val mModelList: List<CategoryCounselingResponse.Data>,
    mOnClick: OnClick,
    private val submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer?,
    mActivity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable listener; taps do nothing while it is null, and swapping it redirects clicks from
     * all bound rows.
     */
    var onClick: OnClick? = null
    /**
     * Supplies the resources for the selected-choice drawable in bind, so it must be non-null
     * whenever a row matches the submitted answer.
     */
    var activity: Activity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMultipleChoiceAssessmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModelHolder(binding)
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        (h as ModelHolder).bind(mModelList[position], submitAnswerPerPage)
    }

    override fun getItemCount() = mModelList.size

    inner class ModelHolder(private val itemBinding: ItemMultipleChoiceAssessmentBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Captured once when the holder is created, before any bind changes it, so it always holds
         * the layout's own background for restoring unselected rows.
         */
        private val defaultChoiceBackground = itemBinding.viewMultipleChoice.background

        fun bind(item: CategoryCounselingResponse.Data, submitAnswer: AssessmentQuestionModel.Data.Question.SubmitAnswer?) {
            itemBinding.tvTitle.text = item.name

            // Highlight the choice that was already submitted for this page
            if (item.id == submitAnswer?.answerId) {
                // Other rows get the layout's original background back, so a recycled holder does
                // not keep the highlight. Activity must be set, or the non-null assertion
                // throws.
                itemBinding.viewMultipleChoice.background = activity!!.resources.getDrawable(R.drawable.bg_assessment_choice_selected)
            } else {
                itemBinding.viewMultipleChoice.background = defaultChoiceBackground
            }

            // The listener is replaced on every bind, and position here is the holder's own
            // position at click time rather than at bind time.
            itemBinding.root.setOnClickListener {
                if (onClick != null) {
                    onClick!!.onClickAnswerCounseling(item, position)
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the chosen category and its row position.
     */
    interface OnClick {
        fun onClickAnswerCounseling(
            data: CategoryCounselingResponse.Data,
            position: Int
        )
    }

    /**
     * Runs after the property initializers, so the fields start with the constructor's values
     * rather than null.
     */
    init {
        onClick = mOnClick
        activity = mActivity
    }
}
