/*
 * Declares both sides of the user-package screen: the actions the presenter offers, and the view
 * callbacks for paged package lists, empty results and successful cancellation.
 */
package nozero.apps1.ui.setting

import nozero.apps1.data.model.view.UserPackage

class UserPackageContract {
    interface UserActionListener {
        fun getUserPackage2(status1:String, status2:String, page:Int)
        fun getUserPackage3(status1: String,status2: String,status3: String, page:Int)
        fun cancelSubscriptionPackage(subscriptionId:String)
    }

    interface View {
        fun showProgressDialog(show:Boolean)
        fun setupUserPackage(list:List<UserPackage>,lastPage:Int,realPage:Int)
        fun setupEmpty()
        fun showInternetDialog()
        fun successCancelHistory()
    }
}
