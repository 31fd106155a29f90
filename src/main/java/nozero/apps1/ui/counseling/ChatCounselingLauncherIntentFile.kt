/*
 * Checks a picked document's size. If it fits, its name, URI and the typed message are forwarded
 * as a "doc" attachment.
 */
package nozero.apps1.ui.counseling

import android.net.Uri
import androidx.activity.result.ActivityResult
import nozero.apps1.utils.getContentFileName
import nozero.apps1.utils.uriToFile

suspend fun ChatCounselingActivity.launcherIntentFile(result: ActivityResult) {
    //cancelAllSelected
    chatCounselingAdapter.cancelAllSelected()
    val uri: Uri = result.data?.data!!
    val result = uriToFile(uri, this@launcherIntentFile,"doc")
    val size = result?.length()!!
    // The length is in bytes, so a 2,500,000-byte file shows the dialog while exactly 2,000,000
    // goes through.
    if (size > 2000000){
        dialogMaxFileSize()
    }else{
        val fileName = getContentFileName(this@launcherIntentFile, uri)
        val fileUrl = uri.toString()
        intentAttachment("doc",fileName.toString(),fileUrl,binding.edtMessage.text.toString())
    }
}
