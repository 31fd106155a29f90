package nozero.apps1.data.model.counseling

/**
 * Availability of a psychologist at one hour; status "available" means the hour is still free.
 */
data class CheckAvailablePsychologistResponse(
    val data: Data?
) {
    /**
     * Any status other than "available", including null, means the hour is not free. hour is text.
     */
    data class Data(
        val hour: String?,
        val status: String?
    )
}
