/*
 * Carries an event record in which every field, including those of the nested Payload, is
 * nullable, so any of them may be absent.
 */
package nozero.apps1.data.model.counseling

data class PeldavikCommentPayloadResponse(
    val object_email: String?,
    val object_email_list: List<Any>?,
    val object_username: String?,
    val object_username_list: List<Any>?,
    val payload: Payload?,
    val room_name: String?,
    val subject_email: String?,
    val subject_username: String?,
    val type: String?
) {
    /**
     * Describes an attached file by name, URL, caption, page count and size.
     */
    data class Payload(
        val caption: String?,
        val file_name: String?,
        val pages: Int?,
        val size: Int?,
        val url: String?,
        val username: String?
    )
}
