/*
 * Pairs the screen interface the note activity implements with the presenter actions, so the
 * activity calls UserActionListener methods and receives the outcomes through View.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CounselingNoteResponse

class CounselingNoteContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun doSuccessSave()
        fun setupNote(data: CounselingNoteResponse.Data)
        fun setupDownload(data: String)
    }

    interface UserActionListener {
        fun saveNote(sessionId: Int, symptom: String, instruction: String, recommendation: String)
        fun getCounselingNote(sessionId: Int)
        fun getNoteDownload(sessionId: Int)
    }
}
