/*
 * Defines the filter screen's contract. It loads packages with the same four strings as
 * CounselingPackageContract, adds a custom category by name and loads the fields for a tier and
 * counseling type.
 */
package nozero.apps1.ui.counseling

import nozero.apps1.data.model.counseling.CounselingTierFieldResponse
import nozero.apps1.data.model.counseling.PackageResponse

class CounselingPsychologistFilterContract {
    interface UserActionListener {
        fun getCounselingPackage(selectedType: String, selectedTypePackageCounseling: String, selectedTier: String, selectedDuration: String)
        fun postCounselingCategoryCustom(name: String)
        fun getTierField(tier: String, counselingType: String)
    }

    interface View {
        fun showProgressDialog(show: Boolean)
        fun showInternetDialog()
        fun setupCounselingPackage(data: PackageResponse)
        fun setupTierField(data: CounselingTierFieldResponse)
    }
}
