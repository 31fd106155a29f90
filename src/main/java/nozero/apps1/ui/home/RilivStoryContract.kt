/*
 * Pairs the story screen's view callbacks with its single load-by-category action.
 */
package nozero.apps1.ui.home

import nozero.apps1.data.model.story.Story

class RilivStoryContract {
    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupStory(list: List<Story>)
    }

    interface UserActionListener {
        fun getStory(category: String)
    }
}
