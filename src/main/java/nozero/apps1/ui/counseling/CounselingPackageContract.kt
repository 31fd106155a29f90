/*
 * Pairs a package-loading presenter with its screen: the screen passes four filter strings, and
 * the presenter reports progress, connection failure or the parsed PackageResponse.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.PackageResponse

class CounselingPackageContract {
    interface UserActionListener {
        fun getCounselingPackage(selectedType: String, selectedTypePackageCounseling: String, selectedTier: String, selectedDuration: String)
    }

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupCounselingPackage(data: PackageResponse)
    }
}
