/*
 * Collects free-text feedback and sends it together with a star rating that the caller puts in the
 * intent extras. onMain inflates the view binding, builds a FeedbackPresenter with this screen as
 * both view and activity, and wires up the back and send buttons. The presenter reports back
 * through finishFeedback, which toasts and closes the screen, or through showInternetDialog.
 */
package nozero.apps1.ui.setting

import android.os.Bundle
import android.view.View

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.databinding.ActivityFeedbackBinding
import nozero.apps1.utils.Helper

class FeedbackActivity : BaseActivity(), View.OnClickListener, FeedbackContract.View {
	private lateinit var binding: ActivityFeedbackBinding
	private lateinit var feedbackPresenter: FeedbackPresenter

	override fun onMain(savedInstanceState: Bundle?) {
		binding = ActivityFeedbackBinding.inflate(layoutInflater)
		setContentView(binding.root)
		feedbackPresenter = FeedbackPresenter(applicationContext, this, this)
		setOnClick()
	}

	private fun setOnClick() {
		binding.btnBack.setOnClickListener(this)
		binding.btnKirim.setOnClickListener(this)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.btn_back -> onBackPressed()
			// Only an exactly empty text is rejected, so whitespace-only feedback is still sent;
			// getFloat returns 0.0 when the extras hold no "rating" key.
			R.id.btn_kirim -> if (!binding.edtFeedback.text.toString().equals("")) {
				val bundle = intent.extras
				val rating: Float = bundle!!.getFloat("rating")
				feedbackPresenter.sendRating(rating, binding.edtFeedback.text.toString())
			} else {
				Helper.showToast(this, "Harap mengisi masukan anda")
			}
		}
	}

	override fun finishFeedback() {
		Helper.showToast(applicationContext, "Success add feedback")
		finish()
	}

	/**
	 * Left empty, so this screen shows no progress indicator while sending.
	 */
	override fun showProgressDialog(show: Boolean) {
	}

	override fun showInternetDialog() {
		showConnectionFailedDialog()
	}
}
