/*
 * Declares the view and action interfaces that HistoryRoomChatPresenter works with. The presenter
 * implements UserActionListener, which loads a page of finished sessions for a partner or opens a
 * session's room, on either the client side or the psychologist side. In return the presenter
 * calls View to toggle the placeholder and progress bar, to deliver UserPackage lists with
 * lastPage and the requested page, and to fetch room info.
 */
package nozero.apps1.ui.counseling

import java.util.ArrayList

import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage

class HistoryRoomChatContract {
        interface View {
            /**
             * As the presenter uses it, isInet true marks a load error and false marks an empty
             * first page.
             */
            fun showPlaceholder(show: Boolean, isInet: Boolean)
            fun showInternetDialog()
            fun showProgressBar(show: Boolean)
            fun setupDataCounselingClient(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int)
            fun setupDataCounselingPsychologist(list: ArrayList<UserPackage>, lastPage: Int, realPage: Int)
            fun getRoomInfoPsychologist(session: SessionHistory, user: User?, duration: Int,psi: String, psychologistData: PsychologistProfile?)
            fun getRoomInfoClient(session: SessionHistory, nama: String, image: String?, duration: Int,psi: String, psychologistData: PsychologistProfile?)
        }
        interface UserActionListener {
            fun getDataCounselingClient(page: Int, partnerId: String)
            fun getDataCounselingPsychologist(page: Int, partnerId: String)
            fun clientOpenRoom(session: SessionHistory, name: String, image: String?, duration: Int,psi: String, psychologistData: PsychologistProfile?)
            fun psychologistOpenRoom(session: SessionHistory, user: User?, duration: Int,psi: String, psychologistData: PsychologistProfile?)
        }
    }
