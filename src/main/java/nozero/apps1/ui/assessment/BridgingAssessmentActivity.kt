/*
 * Shows an intro screen before the assessment test. On start it asks BridgingAssessmentPresenter
 * for the questions, and the presenter calls back setupQuestionAssessment, which opens
 * QuestionAssessmentActivity with them. When that screen returns a result carrying wantHome or
 * wantBack, the same flag is passed on to whoever started this activity, after which it finishes.
 */
package nozero.apps1.ui.assessment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.assessment.AssessmentQuestionModel
import nozero.apps1.databinding.ActivityBridgingAssessmentBinding
import nozero.apps1.utils.Helper

class BridgingAssessmentActivity : BaseActivity(), View.OnClickListener, BridgingAssessmentContract.View{

    private lateinit var binding: ActivityBridgingAssessmentBinding
    private lateinit var bridgingAssessmentPresenter: BridgingAssessmentPresenter

    override fun onMain(savedInstanceState: Bundle?) {

        binding = ActivityBridgingAssessmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Helper.setStatusBar(this, resources.getColor(R.color.colorWhite))

        // A missing "source" extra becomes the text "null" through toString, so the event is
        // always sent with some value.
        Helper.sendAmplitude(this, "view_bridging", "source", intent.getStringExtra("source").toString())

        // The activity serves as context, view and activity for the presenter.
        bridgingAssessmentPresenter = BridgingAssessmentPresenter(this, this, this)

        setOnClick()
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnStartAssessment.setOnClickListener (this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_back -> {
                Helper.sendAmplitude(this, "click_back_bridging")

                onBackPressed()
            }
            R.id.btn_start_assessment -> {
                bridgingAssessmentPresenter.getQuestionAssessment()
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showDialog() else hideDialog()
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }

    override fun setupQuestionAssessment(data: AssessmentQuestionModel.Data) {

        // Read before the local intent below is declared, so this still refers to the intent that
        // started this activity.
        val source = intent.getStringExtra("source").toString()
        Helper.sendAmplitude(this, "click_mulai_tes", "source", source)

        val intent = Intent(this, QuestionAssessmentActivity::class.java)
            .putExtra("source", source)
            .putExtra("assessment_question", data)
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent,1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result with extras is forwarded; cancellations and other request codes are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.extras != null){

            if (data.hasExtra("wantHome")){

                val intent = Intent()
                    .putExtra("wantHome", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Checked independently of wantHome, so if both extras are present the second
            // setResult replaces the first and the caller receives wantBack.
            if (data.hasExtra("wantBack")){
                if(Helper.isLog())Log.e("tag", "====== noted: wantback bridging")

                val intent = Intent()
                    .putExtra("wantBack", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}
