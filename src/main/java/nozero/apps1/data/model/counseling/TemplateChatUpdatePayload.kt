package nozero.apps1.data.model.counseling

/**
 * Body for changing the text of one chat template.
 */
data class TemplateChatUpdatePayload(
    val message: String
)
