package nozero.apps1.data.model.finishmeditation

/**
 * Badges the user has claimed; each entry wraps the badge itself.
 */
data class BadgeClaim(
    val data: List<Datum>
) {
    /**
     * badge is declared non-null but is not checked while parsing. badgeId may be null.
     */
    data class Datum(
        val badgeId: Int?,
        val badge: Badge
    )

    /**
     * imageActiveLinkS3 is the badge image link. All fields may be null.
     */
    data class Badge(
        val name: String?,
        val description: String?,
        val imageActiveLinkS3: String?
    )
}
