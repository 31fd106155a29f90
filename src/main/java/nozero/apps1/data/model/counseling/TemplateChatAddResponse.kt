/*
 * Models the reply to adding a chat template: a status flag, a message, and the stored record in
 * Data.
 */
package nozero.apps1.data.model.counseling

data class TemplateChatAddResponse(
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val createdAt: String,
        val id: String,
        val message: String,
        val updatedAt: String,
        val userId: Int
    )
}
