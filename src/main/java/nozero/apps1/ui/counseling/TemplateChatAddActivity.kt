/*
 * Lets the user type a new quick-chat message, shows a running character count, and sends the text
 * through TemplateChatAddPresenter once it has at least three characters. onMain inflates the
 * layout, builds the presenter and wires the click listeners. The presenter reports back through
 * the contract's View methods: it toggles the progress dialog, shows a connection-failure dialog,
 * or reports success, at which point the activity returns RESULT_OK and closes.
 */
package nozero.apps1.ui.counseling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import nozero.apps1.R
import nozero.apps1.base.BaseActivity
import nozero.apps1.data.model.counseling.TemplateChatAddResponse
import nozero.apps1.databinding.ActivityTemplateChatAddBinding
import nozero.apps1.utils.Helper

class TemplateChatAddActivity : BaseActivity(), View.OnClickListener, TemplateChatAddContract.View {

  private lateinit var binding: ActivityTemplateChatAddBinding
  private lateinit var templateChatAddPresenter: TemplateChatAddPresenter

  override fun onMain(savedInstanceState: Bundle?) {
    binding = ActivityTemplateChatAddBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Helper.setStatusBar(this, resources.getColor(R.color.colorPrimary))
    // The activity is passed three times, as the context, as the contract View and as the
    // Activity.
    templateChatAddPresenter = TemplateChatAddPresenter(this, this, this)
    initUI()
    setOnClick()
  }

  private fun initUI() {
    binding.etTemplateChat.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The counter shows the current length over 1500, so 12 characters reads "12/1500". The
        // 1500 is only displayed text here, and nothing in this code stops input beyond it.
        binding.tvLengthTemplateChat.text = "${s.length}/1500"
      }

      override fun afterTextChanged(s: Editable) {
      }

    })
  }

  private fun setOnClick() {
    binding.btnBack.setOnClickListener(this)
    binding.btnAddTemplateChat.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.btn_back -> {
        onBackPressed()
      }
      R.id.btn_add_template_chat -> {
        // Text shorter than three characters, such as "ok", gets a toast and nothing is sent.
        // Three or more characters are sent as typed with no trimming, so three spaces pass this
        // check.
        if (binding.etTemplateChat.text.length < 3) {
          Helper.showToast(this, "Isi pesan cepat sebelum menambahkan minimal 3 karakter!")
          return
        } else {
          templateChatAddPresenter.addTemplateChat(binding.etTemplateChat.text.toString())
        }
      }
    }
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

  override fun templateChatAdded(data: TemplateChatAddResponse) {
    // The Intent is empty, so the caller only learns that a template was added and gets none of
    // the response data.
    setResult(Activity.RESULT_OK, Intent())
    finish()
  }
}
