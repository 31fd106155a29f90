/*
 * Shows one saved quick-message template in an editable field with a live character counter, and
 * lets the user save edited text or delete the template after a confirmation dialog. The template
 * comes in as a parcelable extra, and its id and original message drive both actions. Save and
 * delete go to TemplateChatViewPresenter. The presenter calls back through
 * TemplateChatViewContract.View to toggle progress, report a connection failure, or report
 * success, after which the activity returns RESULT_OK and closes.
 */
package nozero.apps1.ui.counseling

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.TemplateChatResponse
import nozero.apps1.databinding.ActivityTemplateChatViewBinding
import nozero.apps1.utils.Helper

class TemplateChatViewActivity : BaseActivity(), View.OnClickListener, TemplateChatViewContract.View {
    companion object {
        /**
         * Key under which the starting screen must put the TemplateChatResponse.Data to show;
         * onMain reads it with !!, so a missing extra throws.
         */
        const val EXTRA_DATA_TEMPLATE_CHAT: String = "EXTRA_DATA_TEMPLATE_CHAT"
    }

    private lateinit var binding: ActivityTemplateChatViewBinding
    private lateinit var templateChatViewPresenter: TemplateChatViewPresenter
    private lateinit var dataTemplateChat: TemplateChatResponse.Data

    override fun onMain(savedInstanceState: Bundle?) {
        binding = ActivityTemplateChatViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))

        // The activity is passed as context, view and activity alike, so every presenter callback
        // lands back in this class.
        templateChatViewPresenter = TemplateChatViewPresenter(this, this, this)
        dataTemplateChat =
            intent.getParcelableExtra<TemplateChatResponse.Data>(EXTRA_DATA_TEMPLATE_CHAT)!!
        initUI()
        setOnClick()
    }

    private fun initUI() {
        binding.etTemplateChat.setText(dataTemplateChat.message)
        // The counter is set once here for the loaded message, because the watcher below fires
        // only on later edits; e.g. a 42-character message shows 42/1500. This code only displays
        // the count.
        binding.tvLengthTemplateChat.text = "${binding.etTemplateChat.text.length}/1500"
        binding.etTemplateChat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvLengthTemplateChat.text = "${s.length}/1500"
            }
        })
    }

    private fun setOnClick() {
        binding.btnBack.setOnClickListener(this)
        binding.btnDeleteTemplateChat.setOnClickListener(this)
        binding.btnSaveTemplateChat.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_delete_template_chat -> {
                dialogDeleteTemplateMessage()
            }
            R.id.btn_save_template_chat -> {
                // Unchanged text closes without a request and without setResult, so the caller
                // gets the default cancelled result; e.g. original "Halo" against field "Halo!"
                // differs, so an update is sent.
                if (binding.etTemplateChat.text.toString() == dataTemplateChat.message) {
                    finish()
                } else {
                    templateChatViewPresenter.updateTemplateChat(
                        dataTemplateChat.id.toString(),
                        binding.etTemplateChat.text.toString()
                    )
                }
            }
        }
    }

    private fun dialogDeleteTemplateMessage() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // Reuses the payment warning layout and restyles its two buttons and detail text into a
        // delete confirmation; since it is not cancelable, only one of the two buttons closes it.
        dialog.setContentView(R.layout.dialog_warning_payment)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        val btnNext = dialog.findViewById<Button>(R.id.btn_next)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)

        btnNext.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.button_gradient_yellow_orange)
        btnNext.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorWhite))
        btnCancel.background =
            ContextCompat.getDrawable(applicationContext, R.drawable.rounded_orange)
        btnCancel.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorAccentLight))
        btnNext.text = "Ya"
        btnCancel.text = "Tidak"

        tvDetail.text =
            Helper.toSpanned("Apakah kamu yakin ingin hapus template pesan cepat ini?")

        // Confirming starts the delete request and closes this dialog at once; the presenter's
        // progress dialog then covers the wait.
        btnNext.setOnClickListener {
            templateChatViewPresenter.deleteTemplateChat(dataTemplateChat.id.toString())
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun templateChatUpdated() {
        val intent = Intent()
        // Both success callbacks return the same RESULT_OK with an empty Intent, so the caller
        // cannot tell an update from a delete by the result alone.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun templateChatDeleted() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    override fun showInternetDialog() {
        showConnectionFailedDialog()
    }
}
