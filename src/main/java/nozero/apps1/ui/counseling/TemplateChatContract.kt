/*
 * Declares the list screen's contract: the View receives fetched templates and a deletion notice,
 * and the presenter fetches templates or deletes them by id.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.TemplateChatResponse

class TemplateChatContract {
  interface View {
    fun showProgressDialog(show: Boolean)
    fun showInternetDialog()
    fun templateChat(data: TemplateChatResponse)
    fun templateChatDeleted()
  }

  interface UserActionListener {
    fun getTemplateChat()
    fun deleteTemplateChat(ids: List<String>)
  }
}
