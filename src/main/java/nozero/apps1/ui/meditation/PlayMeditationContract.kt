/*
 * Defines the contract for the play-meditation screen. View lists the callbacks it implements,
 * which receive Backsound data and DetailMeditation. UserActionListener lists the requests it can
 * make, keyed by session, class and store ids plus a status and a duration.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.Backsound
import nozero.apps1.data.model.view.DetailMeditation

class PlayMeditationContract {

    interface View {
        fun setupBacksound(list: List<Backsound.Data>)
        fun setupSesi(data: DetailMeditation)
        fun showFinishMeditation()
        fun koneksiService()
    }

    interface UserActionListener {
        fun getBacksound()
        fun getDataSesi(idClass:Int)
        fun postSound(idOne:Int?,idTwo:Int?,idTre:Int?)
        fun postEnd2(sessionId:Int,classId:Int,status:String,duration:Int)
        fun postEnd(sessionId:Int,classId:Int,status:String,duration:Int)
        fun postBegin(sessionId:Int,classId:Int)
        fun postJourney(storeId:String)
    }

}
