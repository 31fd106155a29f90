/*
 * Carries a list so that several template ids can be deleted in one request.
 */
package nozero.apps1.data.model.counseling

data class TemplateChatDeletePayload(
    val id: List<String>
)
