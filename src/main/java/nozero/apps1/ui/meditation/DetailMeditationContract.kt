/*
 * Pairs the view and action interfaces for the meditation detail screen. The listener loads
 * sessions and handles download, removal and favorite requests; the view receives progress,
 * session data, download id and favorite state.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.view.DetailMeditation

class DetailMeditationContract {
    interface View{
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupSesi(data: DetailMeditation)
        fun setIdDownload(id: String)
        fun removeClass(id: String, isTrash: Boolean)
        fun setFavorite(id : Int)
        fun setUnFavorite()
    }
    interface UserActionListener{
        fun getDataSesi(id_category: Int)
        fun postDownloadClass(id: String)
        fun removeMeditationDownload(id: String, isTrash: Boolean)
        fun removeFavoriteClass(id: String, classId:String, categoryId:String)
        fun postFavoriteClass(id: String)
    }
}
