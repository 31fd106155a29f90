/*
 * Timer task that resets city paging to 1 and requests the cities matching the trimmed search
 * text.
 */
package nozero.apps1.ui.assessment

import android.widget.EditText
import java.util.TimerTask

class CitySearchTask(private val questionActivity: QuestionAssessmentActivity, private val edtCari: EditText) : TimerTask() {
    override fun run() {
        questionActivity.cityPage = 1
        // The third ";;;" field of the selected country is used as the country id.
        val getCountry = questionActivity.selectedCountry.split(";;;")
        questionActivity.questionAssessmentPresenter.getCity(edtCari.text.toString().trim(), questionActivity.cityPage, getCountry[2])
    }
}
