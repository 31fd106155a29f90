/*
 * Uploads a picked office or PDF document as a chat counseling attachment. The URI string becomes
 * a local file, and its type key selects the MIME type for the request body. The body is wrapped
 * as the "document" multipart part and passed to the activity's presenter with the "doc" kind, the
 * given name and the caption.
 */
package nozero.apps1.ui.counseling

import android.net.Uri
import nozero.apps1.utils.getMimType
import nozero.apps1.utils.uriToFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ChatCounselingActivity.attachmentDocUpload(
    fileUrl: String?,
    activity: ChatCounselingActivity,
    fileName: String?,
    fileCaption:String?
){
    // A null fileUrl gives a null URI here, and the URI is parsed again for the type lookup.
    val uri: Uri? = fileUrl?.let { Uri.parse(it) }
    val myFile = uriToFile(uri, activity, "doc")
    val mimType= getMimType(activity, fileUrl?.let { Uri.parse(it) })
    var requestFile: RequestBody? = null
    // Each of the seven keys maps to its standard MIME type, so "docx" becomes the
    // wordprocessingml type. Any other key leaves requestFile null.
    when (mimType) {
        "doc" -> {
            requestFile = myFile?.let { it.asRequestBody(
                "application/msword".toMediaTypeOrNull()
            ) }
        }
        "docx" -> {
            requestFile = myFile?.let {
                it.asRequestBody(
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document".toMediaTypeOrNull()
                )
            }
        }
        "pdf" -> {
            requestFile = myFile?.let { it.asRequestBody(
                "application/pdf".toMediaTypeOrNull()
            ) }
        }
        "ppt" -> {
            requestFile = myFile?.let {
                it.asRequestBody(
                    "application/vnd.ms-powerpoint".toMediaTypeOrNull()
                )
            }
        }
        "pptx" -> {
            requestFile = myFile?.let {
                it.asRequestBody(
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation".toMediaTypeOrNull()
                )
            }
        }
        "xls" -> {
            requestFile =
                myFile?.let { it.asRequestBody("application/vnd.ms-excel".toMediaTypeOrNull()) }
        }
        "xlsx" -> {
            requestFile = myFile?.let {
                it.asRequestBody(
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".toMediaTypeOrNull()
                )
            }
        }
    }

    // The !! requires a matched type and an existing file, so the body is non-null when it becomes
    // the "document" form field.
    val fileToUpload: MultipartBody.Part =
        MultipartBody.Part.createFormData("document", myFile?.name, requestFile!!)
    activity.chatCounselingPresenter.uploadAttachmentChat(
        fileToUpload,
        "doc",
        "$fileName",
        "$fileCaption"
    )
}
