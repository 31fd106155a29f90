/*
 * Uploads a picked image as a chat attachment. The local file is sent as an "image/jpeg" part
 * named "image", and the presenter gets the "img" kind, the file's own name and the caption.
 */
package nozero.apps1.ui.counseling

import android.net.Uri
import nozero.apps1.utils.uriToFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ChatCounselingActivity.attachmentImageUpload(
    fileUrl: String?,
    activity: ChatCounselingActivity,
    fileCaption:String?
){
    val uri: Uri? = fileUrl?.let { Uri.parse(it) }
    val myFile = uriToFile(uri, activity, "img")
    val requestFile =
        myFile?.let { it.asRequestBody("image/jpeg".toMediaTypeOrNull()) }
    val fileToUpload: MultipartBody.Part =
        MultipartBody.Part.createFormData("image", myFile?.name, requestFile!!)
    activity.chatCounselingPresenter.uploadAttachmentChat(
        fileToUpload,
        "img",
        "${myFile!!.name}",
        "$fileCaption"
    )
}
