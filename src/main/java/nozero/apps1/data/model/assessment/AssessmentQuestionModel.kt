/*
 * Holds a status flag, a message and a payload of questions, each with its answer choices and an
 * optional chosen answer; the nested types are Parcelable, but the outer wrapper is not.
 */
package nozero.apps1.data.model.assessment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class AssessmentQuestionModel(
    val data: Data,
    val message: String,
    val status: Boolean
) {
    @Parcelize
    data class Data(
        val questions:  List<Question>?,
        val total: Int?
    ):Parcelable{
        /**
         * submitAnswers is the only var field, so a chosen answer can be set on an existing
         * Question without copying it.
         */
        @Parcelize
        data class Question(
            val answers: List<Answer>?,
            var submitAnswers: SubmitAnswer?,
            val category: String?,
            val id: Int?,
            val identifier: String?,
            val inputType: String?,
            val inputLabel: String?,
            val inputPlaceholder: String?,
            val alias: String?,
            val position: Int?,
            val question: String?
        ) : Parcelable {
            @Parcelize
            data class Answer(
                val answer: String?,
                val id: Int?,
                val position: Int?,
                val questionId: Int?,
                val score: Int?
            ) : Parcelable

            /**
             * Pairs the question's id, identifier and position with the chosen answer's id or
             * text.
             */
            @Parcelize
            data class SubmitAnswer(
                val answerId: Int?,
                val answerText: String?,
                val questionId: Int?,
                val questionIdentifier: String?,
                val position: Int?,
            ):Parcelable
        }
    }

}
