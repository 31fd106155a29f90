package nozero.apps1.data.model.auth

/**
 * Error body that carries an "errors" key (validation failures); only message is shown.
 */
data class ErrorResponseV2(
    val message: String?
)
