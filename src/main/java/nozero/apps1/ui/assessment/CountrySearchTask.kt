/*
 * Timer task that resets the activity's search page to 1 and asks the presenter for countries
 * matching the trimmed search text.
 */
package nozero.apps1.ui.assessment

import android.widget.EditText
import java.util.TimerTask

class CountrySearchTask(private val questionActivity: QuestionAssessmentActivity, private val edtCari: EditText) : TimerTask() {
    override fun run() {
        questionActivity.searchPage = 1
        questionActivity.questionAssessmentPresenter.getCountry(edtCari.text.toString().trim())
    }
}
