package nozero.apps1.data.model.auth

/**
 * Error body of a failed call; message is null when the body has none.
 */
data class ErrorResponse(
    val message: String?
)
