package nozero.apps1.data.model.journey

/**
 * The user's progress on one journey day: which activity details are done.
 */
data class JourneyProgress(
    val data: DataResult
) {
    data class DataResult(
        val id: String?,
        val createdAt: String?,
        val details: List<DataDetails>?
    )

    /**
     * done is a primitive Boolean, so a missing key reads as false.
     */
    data class DataDetails(
        val activityDetailId: String?,
        val done: Boolean,
        val actdetail: ActDetail
    )

    /**
     * content is declared non-null, while typeText under it may be null.
     */
    data class ActDetail(
        val title: String?,
        val content: Content
    )

    data class Content(
        val typeText: String?
    )
}
