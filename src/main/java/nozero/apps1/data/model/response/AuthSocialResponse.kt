package nozero.apps1.data.model.response

/**
 * Reply to a Google sign-in: the app token in data.tokens.
 */
data class AuthSocialResponse(
    val message: String?,
    val data: Data?
) {
    /**
     * tokens may be null even when data is present, so check it before storing.
     */
    data class Data(
        val tokens: String?
    )
}
