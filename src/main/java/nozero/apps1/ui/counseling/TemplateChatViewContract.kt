/*
 * Pairs the calls the template screen makes into its presenter with the callbacks the presenter
 * makes back into that screen.
 */
package nozero.apps1.ui.counseling

class TemplateChatViewContract {
    interface UserActionListener {
        fun updateTemplateChat(id: String, message: String)
        fun deleteTemplateChat(id: String)
    }

    interface View {
        fun templateChatUpdated()
        fun templateChatDeleted()
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
    }
}
