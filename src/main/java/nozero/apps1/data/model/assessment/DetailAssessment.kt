package nozero.apps1.data.model.assessment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One answered question of a finished assessment. answerText may hold several values joined
 * with ";".
 */
@Parcelize
data class DetailAssessment(
    val answerText: String,
    val answer: Answer,
    val question: Question
) : Parcelable {

    /**
     * answer may be null even though answerText on the outer class is declared non-null.
     */
    @Parcelize
    data class Answer(
        val answer: String?
    ) : Parcelable

    /**
     * Every field may be null, including position, so ordering by it needs a fallback.
     */
    @Parcelize
    data class Question(
        val category: String?,
        val identifier: String?,
        val alias: String?,
        val position: Int?
    ) : Parcelable
}
