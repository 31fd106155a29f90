package nozero.apps1.ui.assessment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.ui.onboarding.adapter.KotaAdapter
import nozero.apps1.ui.onboarding.adapter.NegaraAdapter
import nozero.apps1.utils.Helper

class QuestionAssessmentActivity : BaseActivity(), View.OnClickListener, QuestionMultipleAssessmentAdapter.OnClick,
    QuestionMultipleCounselingAssessmentAdapter.OnClick, QuestionAssessmentContract.View,
    NegaraAdapter.Onclick, KotaAdapter.OnclickKota {
    private lateinit var countryAdapter:NegaraAdapter
    private lateinit var dialogCountry:Dialog
    private lateinit var lnNotCountry:LinearLayout
    lateinit var questionAssessmentPresenter:QuestionAssessmentPresenter
    private lateinit var rvCountry:RecyclerView
    var selectedCountry = ""
    private var countryList = ArrayList<String>()
    var searchPage = 1

    // Builds the country picker dialog, wires its search field and shows it.
    private fun showDialogCountry() {
        dialogCountry = Dialog(this)
        dialogCountry.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back press or an outside tap; only the back button
        // closes it.
        dialogCountry.setCancelable(false)
        dialogCountry.setContentView(R.layout.custom_kode_negara)
        dialogCountry.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edtCari = dialogCountry.findViewById<EditText>(R.ViewId.edt_search)
        edtCari.imeOptions = EditorInfo.IME_ACTION_GO

        rvCountry = dialogCountry.findViewById(R.ViewId.recycle_kode_negara)
        lnNotCountry = dialogCountry.findViewById(R.ViewId.ln_not_found)

        dialogCountry.findViewById<Button>(R.ViewId.btn_next).visibility = View.GONE
        dialogCountry.findViewById<TextView>(R.ViewId.tv_header).text = "Pilih Negara"

        rvCountry.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)


        // An IndexOutOfBoundsException raised by the adapter calls or the scroll is swallowed, so
        // the dialog still opens with whatever state was set before it.
        try {
            countryAdapter.setItems(countryList)
            countryAdapter.setType("negara")
            countryAdapter.setSelectedIndex(countryList.indexOf(selectedCountry))
            rvCountry.setAdapter(countryAdapter)
            countryAdapter.notifyDataSetChanged()

            // When selectedCountry is not in countryList, indexOf gives -1, so this scrolls to -2
            // and the selected index passed to the adapter is -1.
            rvCountry.scrollToPosition(countryList.indexOf(selectedCountry)-1)
        }catch (e: IndexOutOfBoundsException){

        }

        val deleteButton = dialogCountry.findViewById<LinearLayout>(R.ViewId.btn_delete)
        deleteButton.setOnClickListener {
            edtCari.setText("")
        }

        edtCari.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY: Long = 500

            override fun afterTextChanged(s: Editable) {
                // Each keystroke cancels the pending timer and starts a new one, so the country
                // search only runs after 500 ms with no further edits.
                timer.cancel()
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so the length check and the
                            // presenter call are posted to the UI thread.
                            runOnUiThread {
                                // The search needs at least 3 trimmed characters; shorter text
                                // sends no request and shows no message, unlike the IME action.
                                if (edtCari.text.toString().trim().length > 2) {
                                    // A new search term always restarts paging at page 1.
                                    searchPage = 1
                                    questionAssessmentPresenter.getCountry(edtCari.text.toString().trim())
                                }
                            }
                        }
                    },
                    DELAY
                )

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button hides once the trimmed text is empty, so input of only spaces
                // also hides it.
                if (edtCari.text.toString().trim().length == 0) {
                    deleteButton.visibility = View.INVISIBLE
                } else {
                    deleteButton.visibility = View.VISIBLE
                }
            }
        })

        // Returning true consumes the GO action even when the text is too short; any other action
        // returns false and keeps its default handling.
        edtCari.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_GO) {
                if (edtCari.text.toString().trim().length > 2) {
                    searchPage = 1
                    questionAssessmentPresenter.getCountry(edtCari.text.toString().trim())

                } else {
                    Helper.showToast(applicationContext, "Minimal 3 huruf")
                }
                return@OnEditorActionListener true
            }
            false
        })

        dialogCountry.findViewById<ImageButton>(R.ViewId.btn_back).setOnClickListener {
            dialogCountry.dismiss()
        }

        dialogCountry.show()
    }
}
