/*
 * Pairs the screen callbacks the presenter invokes with the single paged-load request the screen
 * makes of the presenter.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.response.FavoriteMeditationResponse

class MeditationFavoriteContract {
    interface View{
        fun showInternetDialog()
        fun setupFavoriteMeditation(list: List<FavoriteMeditationResponse.Pagination.Datum>, lastPage: Int)
    }
    interface UserActionListener{
        fun getFavoriteMeditation(page: Int)
    }
}
