package nozero.apps1.data.model.counseling

/**
 * Reply to uploading a chat attachment: data.url is the uploaded file the chat message links to.
 */
data class ChatAttachmentResponse(
    val data: Data?,
    val message: String?
) {
    /**
     * Both data and url may be null. Check them before linking a chat message to the file.
     */
    data class Data(
        val url: String?
    )
}
