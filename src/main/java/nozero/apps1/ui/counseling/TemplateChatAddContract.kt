/*
 * Declares both sides of the add-template exchange: the callbacks the activity implements and the
 * single action the presenter performs.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.TemplateChatAddResponse

class TemplateChatAddContract {

  interface View {
    fun showProgressDialog(show: Boolean)
    fun showInternetDialog()
    fun templateChatAdded(data: TemplateChatAddResponse)
  }

  interface UserActionListener {
    fun addTemplateChat(message: String)
  }
}
