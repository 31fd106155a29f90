package nozero.apps1.data.model.counseling

/**
 * Body for adding one chat template.
 */
data class TemplateChatAddPayload(
    val message: String
)
