/*
 * Declares the two sides of the meditation category detail screen: a load by category string,
 * answered with recommended and regular lists or a network dialog.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.view.DetailMeditation

class DetailCategoryMeditationContract {

    interface View {
        fun setRecommendationMeditation(list: List<DetailMeditation>)
        fun setRegularMeditation(list: List<DetailMeditation>)
        fun showInternetDialog()
    }

    interface UserActionListener {
        fun getDataDetailCategoryMeditation(category: String)
    }
}
