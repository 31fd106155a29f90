/*
 * Defines the pair of interfaces for the meditation download screen: View receives categories,
 * session details, the downloaded list and removals. UserActionListener loads those lists and
 * removes downloads.
 */
package nozero.apps1.ui.setting

import nozero.apps1.data.model.meditation.DownloadMeditation
import nozero.apps1.data.model.meditation.MeditationAll
import nozero.apps1.data.model.view.DetailMeditation

class DownloadContract {

    interface View {
        fun showProgressDialog(show: Boolean)
        fun removeClass(classId: Int)
        fun showInternetDialog()
        fun setupCategories(listData: List<MeditationAll.MeditationData>)
        fun setupSesi(data: DetailMeditation, idServer: String)
        fun setupDownload(data: List<DownloadMeditation.DataResult>)
    }

    interface UserActionListener {
        fun getDataKategori()
        fun getDataSesi(id_category: Int, idServer: String)
        fun getMeditationDownload()
        /**
         * Takes both a string id and an Int classId, the same kind of value View.removeClass
         * receives.
         */
        fun removeMeditasiDownload(id: String, classId: Int)

    }

}
