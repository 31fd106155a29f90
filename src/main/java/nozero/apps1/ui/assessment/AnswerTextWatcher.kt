/*
 * Rebuilds the activity's submit answer for the current page after every edit of the text field,
 * pairing the typed text with the ids and position of the question's answer that reads "ya",
 * ignoring case.
 */
package nozero.apps1.ui.assessment

import android.text.Editable
import android.text.TextWatcher
import nozero.apps1.data.model.assessment.AssessmentQuestionModel

class AnswerTextWatcher(private val questionActivity: QuestionAssessmentActivity, private val pageCurrent : Int) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        val data = questionActivity.questionAssessment?.questions?.get(pageCurrent)!!
        val answerShort = data.answers?.filter {
            it!!.answer?.lowercase() == "ya"
        }
        // Only the first "ya" answer is used; if none matches, get(0) throws.
        questionActivity.submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(answerShort?.get(0)?.id, questionActivity.binding.etAnswerYesnotext.text.toString(), answerShort?.get(0)?.questionId, data.identifier, answerShort?.get(0)?.position)
    }
}
