/*
 * Contract pairing the search screen's view callbacks with the single user action that starts a
 * search.
 */
package nozero.apps1.ui.meditation

import nozero.apps1.data.model.meditation.SearchMeditation

class SearchMeditationContract{

     interface View{
          fun showInternetDialog()
          fun setupSearchMeditation(list: List<SearchMeditation.DataResult>)
     }

     interface UserActionListener{
          fun getSearchMeditation(keywoard : String)
     }

}
