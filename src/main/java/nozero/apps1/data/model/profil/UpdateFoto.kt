package nozero.apps1.data.model.profil

import com.google.gson.annotations.SerializedName

/**
 * The user's profile as the server returns it after a change (photo link, phone, personal data).
 */
data class UpdateFoto(
    val name: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    @SerializedName("bornday")
    val bornDay: String?,
    val gender: String?,
    val link: String?
)
