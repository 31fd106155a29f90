package nozero.apps1.ui.assessment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.databinding.ActivityQuestionAssessmentBinding
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

// This file shows part of the class QuestionAssessmentActivity. This part holds the city picker
// dialog with its search, clearing and scrolling, and the answers saved when a country or city is chosen.
// Used here, declared in other parts:
//   private fun getLastVisibleItemPositionCity(): Int
class QuestionAssessmentActivity : BaseActivity(),View.OnClickListener,QuestionMultipleAssessmentAdapter.OnClick,QuestionMultipleCounselingAssessmentAdapter.OnClick,
    QuestionAssessmentContract.View, NegaraAdapter.Onclick, KotaAdapter.OnclickKota{

    lateinit var binding: ActivityQuestionAssessmentBinding
    private var pageQuestion : Int = 0
    var questionAssessment : AssessmentQuestionModel.Data? = null
    lateinit var questionAssessmentPresenter: QuestionAssessmentPresenter
    var submitAnswerPerPage: AssessmentQuestionModel.Data.Question.SubmitAnswer? = null
    var selectedCountry = ""
    val cityList: ArrayList<String> = ArrayList()
    var cityPage: Int = 1
    private lateinit var dialogCountry: Dialog
    private lateinit var dialogCity: Dialog
    private lateinit var lnInit : LinearLayout
    private lateinit var lnNotCity : LinearLayout
    private lateinit var cityAdapter: KotaAdapter
    private lateinit var linearLayoutManagerCity: LinearLayoutManager
    private lateinit var rvCity : RecyclerView
    private lateinit var scrollListenerCity: RecyclerView.OnScrollListener

    private fun showDialogCity(){
        val timerDelayRunForScrolling: Long = 500
        dialogCity = Dialog(this)
        dialogCity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled with back or by touching outside it. It closes only
        // through btnBack or when a city is chosen.
        dialogCity.setCancelable(false)
        dialogCity.setContentView(R.layout.custom_kota)
        val window = dialogCity.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //init komponent terkait popup kota
        val edtCari = dialogCity.findViewById<EditText>(R.id.edt_search)
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO
        rvCity = dialogCity.findViewById(R.id.recycle_kota)
        lnNotCity = dialogCity.findViewById(R.id.ln_not_found)
        lnInit = dialogCity.findViewById(R.id.ln_init)
        // The adapter receives cityList itself, which the search paths clear and refill.
        cityAdapter = KotaAdapter(applicationContext, this)
        cityAdapter.setItems(cityList)
        linearLayoutManagerCity =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        rvCity.layoutManager = linearLayoutManagerCity
        rvCity.adapter = cityAdapter

        //perintah hapus teks pencarian
        val deleteButton = dialogCity.findViewById<LinearLayout>(R.id.btn_delete)
        deleteButton.setOnClickListener {
            edtCari.setText("")
        }
        edtCari.addTextChangedListener(object : TextWatcher {
            var timer: Timer? = Timer()
            val DELAY = timerDelayRunForScrolling

            override fun afterTextChanged(s: Editable) {
                // Each keystroke cancels the pending search and schedules a new one, so
                // CitySearchTask runs only after typing pauses for DELAY (500 ms). The task runs
                // on the Timer's thread, not on the main thread.
                timer!!.cancel()
                timer = Timer()
                timer!!.schedule(
                    CitySearchTask(this@QuestionAssessmentActivity,edtCari),
                    DELAY
                )
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as empty. The clear button is set to INVISIBLE
                // rather than GONE, so the layout keeps its space.
                if (edtCari.text.toString().trim().length == 0) {
                    deleteButton.visibility = View.INVISIBLE
                }else{
                    deleteButton.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        edtCari.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false for other actions lets the default editor handling run. GO is
                // always consumed, whether or not a search starts.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // A search needs at least 3 non-blank characters after trimming. Shorter input
                    // shows a toast, and the action is still consumed.
                    if (edtCari.text.toString().trim().length>2) {
                        // A new search empties the shared list and resets to page 1, so results
                        // from the previous query are not merged with the new ones.
                        cityList.clear()
                        cityPage = 1
                        // selectedCountry holds fields joined by ";;;". Index 0 is the display
                        // name and index 2 is passed to getCity as the country argument. If fewer
                        // than three fields are present, country[2] throws.
                        val country = selectedCountry.split(";;;")
                        questionAssessmentPresenter.getCity(edtCari.text.toString().trim(),cityPage,country[2])
                        return true
                    }else{
                        Helper.showToast(applicationContext,"Minimal 3 huruf")
                        return true
                    }

                }
                return false
            }

        })

        //perintah cari
        val btnCari = dialogCity.findViewById<LinearLayout>(R.id.btn_cari)
        btnCari.setOnClickListener {
            if (edtCari.text.toString().trim().length>2) {
                cityList.clear()
                cityPage = 1
                val country = selectedCountry.split(";;;")
                questionAssessmentPresenter.getCity(edtCari.text.toString().trim(),cityPage,country[2])
            }else{
                Helper.showToast(applicationContext,"Minimal 3 huruf")
            }

        }
        val btnBack = dialogCity.findViewById<ImageButton>(R.id.btn_back)
        btnBack.setOnClickListener{
            dialogCity.dismiss()
        }
        scrollListenerCity = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount

                // Loads the next page only when the last visible position is the adapter's final
                // item, checked each time the scroll state changes. Example: with 20 items loaded
                // and position 19 last visible, cityPage goes from 1 to 2 and the same search text
                // is sent again.
                if (totalItemCount == getLastVisibleItemPositionCity() + 1) {
                    //load more list
                    cityPage +=1
                    val country = selectedCountry.split(";;;")
                    questionAssessmentPresenter.getCity(edtCari.text.toString().trim(),cityPage,country[2])
                }
            }
        }
        rvCity.addOnScrollListener(scrollListenerCity)

        dialogCity.show()
    }

    /**
     * Handles a country pick (type "negara"). The city row is hidden first and shown again only
     * for Indonesia.
     */
    override fun OnClick(kode: String, type: String, view: View, position: Int) {
        if (type=="negara"){
            dialogCountry.dismiss()
            selectedCountry = kode
            val country = kode.split(";;;")
            binding.etCountry.setText(country[0])
            binding.lnCity.visibility = View.GONE
            // For Indonesia the answer has no text yet and is completed only when a city is
            // chosen. For other countries the country name alone is the answer.
            if (country[0]=="Indonesia"){
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    answer = null,
                    answerText = null,
                    questionId =questionAssessment?.questions?.get(pageQuestion)!!.id,
                    questionIdentifier = questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    pointAnswerId = null
                )
                binding.lnCity.visibility = View.VISIBLE
            }else{
                submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
                    answer = null,
                    answerText = country[0],
                    questionId =questionAssessment?.questions?.get(pageQuestion)!!.id,
                    questionIdentifier = questionAssessment?.questions?.get(pageQuestion)!!.identifier,
                    pointAnswerId = null
                )
            }
        }
    }

    /**
     * Saves the answer as "<country>;<city>". Example: "Indonesia" and "Bandung" give
     * "Indonesia;Bandung".
     */
    override fun OnclickKota(kota: String, view: View) {
        dialogCity.dismiss()
        val country = selectedCountry.split(";;;")
        binding.etCity.setText(kota)
        submitAnswerPerPage = AssessmentQuestionModel.Data.Question.SubmitAnswer(
            answer = null,
            answerText = country[0]+";"+kota,
            questionId =questionAssessment?.questions?.get(pageQuestion)!!.id,
            questionIdentifier = questionAssessment?.questions?.get(pageQuestion)!!.identifier,
            pointAnswerId = null
        )
    }


}
