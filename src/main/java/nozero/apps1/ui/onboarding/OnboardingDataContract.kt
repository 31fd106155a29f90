package nozero.apps1.ui.onboarding

import nozero.apps1.data.model.profil.UpdateFoto

/**
 * Contract of the biodata form, shared by the first-login onboarding and the personal account
 * settings (AkunPersonalActivity).
 */
class OnboardingDataContract {
    interface View {
        fun showInternetDialog()
        fun showProgressDialog(show: Boolean)
        /** Each entry is "name;;;phoneCode;;;id"; isCari tells a search page from the full list. */
        fun setupCountry(list: ArrayList<String>, isCari: Boolean)
        /** Each entry is "type name, province", e.g. "Kota Bandung, Jawa Barat". */
        fun setupCity(arr: ArrayList<String>)
        /**
         * Called on a non-success response or a network failure, but not when a successful body
         * fails to parse.
         */
        fun errorCity()
        fun setupProfile(data: UpdateFoto, isVerif: Boolean)
        fun verifWa()
    }

    interface UserActionListener {
        /**
         * A null name loads the unfiltered list; page is sent as given.
         */
        fun getCountry(name: String?, page: Int)
        fun getCity(search: String, page: Int, countryId: String)
        fun getVerifyWa()
        /**
         * isVerif is not sent to the server; it is handed back unchanged to setupProfile.
         */
        fun postPhotoProfile(name: String, email: String, phone: String, address: String, bornDay: String, gender: String, isVerif: Boolean)
    }
}
