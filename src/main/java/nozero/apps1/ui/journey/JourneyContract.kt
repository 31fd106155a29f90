/*
 * Defines the MVP contract for the journey screens. View declares the rendering and dialog
 * callbacks a presenter drives, and UserActionListener declares the requests a screen can make.
 * Several values, such as color, idActivity, isHari, isToday and isNext, appear both in a request
 * and in its matching callback, so an implementation can hand them back to the view unchanged.
 */
package nozero.apps1.ui.journey

import nozero.apps1.data.model.journey.JourneyActivity
import nozero.apps1.data.model.journey.JourneyContent
import nozero.apps1.data.model.journey.JourneyDetail
import nozero.apps1.data.model.journey.JourneyHistory
import nozero.apps1.data.model.journey.JourneyIndex
import nozero.apps1.data.model.journey.JourneyProgress
import nozero.apps1.data.model.journey.JourneyReminder
import nozero.apps1.data.model.mood.MoodToday2

import org.json.JSONException

/**
 * The class has no members of its own and only groups the two interfaces.
 */
class JourneyContract {
    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupPopCheck(isAda: Boolean, idDetail: String, color: String, idActivity: String)
        fun setupJourney(list: List<JourneyIndex.DataResult>, isNext: Boolean)
        fun setupJourneyProgress(data: JourneyProgress.DataResult, isHari: String, isToday: Boolean)
        /**
         * This is the only list callback that accepts null, so implementations must handle a
         * missing activity list.
         */
        fun setupActivity(list: List<JourneyActivity.DataResult>?)
        /**
         * idActivity may be null here even though getJourneyContent requires a non-null one.
         */
        fun setupJourneyContent(data: JourneyContent.DataContent, color: String, idActivity: String?)
        fun setupPopJourney()
        /**
         * isNext mirrors the flag passed to getDetailJourney.
         */
        fun setupDetailJourney(detail: JourneyDetail.DataResult, isNext: Boolean)
        fun setupDeleteJourney()
        fun setupHistory(list: List<JourneyHistory.DataResult>)
        fun setupJourneyStore(idStore: String?, isHari: String, isToday: Boolean)
        fun setupFinish(done: Int, todo: Int)
        fun setupReminder(list: List<JourneyReminder.DataResult>)
        /**
         * The detail object passed to getMoodToday comes back alongside the mood data.
         */
        fun setupMood(mood: MoodToday2.Data, actId: String, detail: JourneyActivity.DataResult.Detail)
    }
    interface UserActionListener{
        fun getDataActivity(idJourney: String)
        fun getJourneyPopCheck(idDetail: String, color: String, idActivity: String)
        fun getDataJourney(isNext: Boolean)
        fun getJourneyProgress(idStore: String, isHari: String, isToday: Boolean)
        fun getJourneyContent(idDetail: String, color: String, idActivity: String)
        fun postJourneyPop(idJourney: String, idActivity: String, idContent: String)
        fun getDetailJourney(idJourney: String, isNext: Boolean)
        fun deleteJourney(idJourney: String)
        fun getDataHistory(progress: Boolean)
        /**
         * The annotation makes Java callers see a checked JSONException; Kotlin callers are not
         * forced to catch it.
         */
        @Throws(JSONException::class)
        fun postJourneyStore(idJourney: String, idActivity: String, date: String, isToday: Boolean)
        fun getJourneyFinish(idJourney: String, topicName: String?)
        /**
         * Unlike postJourneyStore, this call declares no checked exception.
         */
        fun postJourneyDone(storeId: String, idHistory: String, idJourney: String, idActivity: String, date: String, isLempar: Boolean)
        fun getDataReminder()
        fun getMoodToday(actId: String, detail: JourneyActivity.DataResult.Detail)
    }
}
