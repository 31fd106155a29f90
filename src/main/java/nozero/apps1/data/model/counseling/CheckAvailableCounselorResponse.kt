package nozero.apps1.data.model.counseling

/**
 * Availability of one instant counsellor; status "online" means the counsellor can be booked.
 */
data class CheckAvailableCounselorResponse(
    val data: Data?
) {
    /**
     * A null data or status is not "online", so it reads as not bookable.
     */
    data class Data(
        val status: String?
    )
}
