package nozero.apps1.data.model.profil

/**
 * The user's profile as the server returns it after a change (photo link, phone, personal data).
 */
data class UpdateFoto(
    val name: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val bornDay: String?,
    val gender: String?,
    val link: String?
)
