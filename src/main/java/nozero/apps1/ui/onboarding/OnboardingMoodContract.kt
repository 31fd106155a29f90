/*
 * Declares the view and presenter interfaces for a mood entry flow: the presenter loads paged
 * moods and factors, saves entries and posts journeys, while the view renders lists, dialogs and
 * navigation.
 */
package nozero.apps1.ui.onboarding

import nozero.apps1.data.model.mood.Mood
import nozero.apps1.data.model.mood.MoodFactor

class OnboardingMoodContract {

    interface View {
        fun setupMoodAll(list: List<Mood>, page: Int)
        fun setupFactorAll(list: List<MoodFactor.DataResult>, page: Int)
        fun showInternetDialog()
        fun showProgressDialog(show: Boolean)
        fun gotoStatistic()
    }

    interface UserActionListener {
        fun getMoodPage(page: Int)
        fun getFactorPage(page: Int)
        fun postSave(mood: String, emotionalArr: List<Int>, factorArr: List<Int>)
        fun postJourney(storeId: String)
    }
}
