// Stand-in for com.github.jkwiecien:EasyImage 3.x (pl.aprilapps.easyphotopicker), written from the
// app's callers: EasyImage opens the gallery (ACTION_GET_CONTENT, image/*) with request code 34962
// and, on the result, copies each picked content Uri to a file in the app's cache folder and hands
// the files to the callback. (DefaultCallback, MediaFile and MediaSource are in this file too.)
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException

/**
 * Only GALLERY here; the library's MediaSource also names its camera, documents and chooser
 * sources.
 */
enum class MediaSource { GALLERY }

class MediaFile(val uri: Uri, val file: File)

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
    open fun onImagePickerError(error: Throwable, source: MediaSource) {}
    open fun onCanceled(source: MediaSource) {}
}

class EasyImage private constructor(
    private val context: Context,
    private val folderName: String,
    private val allowMultiple: Boolean
) {

    class Builder(private val context: Context) {
        private var folderName = "EasyImage"
        private var allowMultiple = false

        /** Callers pass false: picked images stay in the app's cache and are not copied to the gallery. */
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = this

        fun setFolderName(folderName: String) = apply { this.folderName = folderName }

        fun allowMultiple(allowMultiple: Boolean) = apply { this.allowMultiple = allowMultiple }

        fun build() = EasyImage(context.applicationContext, folderName, allowMultiple)
    }

    fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        activity.startActivityForResult(intent, PICK_PICTURE_FROM_GALLERY)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: DefaultCallback) {
        if (requestCode != PICK_PICTURE_FROM_GALLERY) return
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(MediaSource.GALLERY)
            return
        }
        val files = try {
            val clip = data?.clipData
            val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            if (uris.isEmpty()) throw IOException("The gallery returned no image")
            uris.mapIndexed { i, uri -> MediaFile(uri, copyToCache(activity, uri, i)) }.toTypedArray()
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY)
            return
        }
        callbacks.onMediaFilesPicked(files, MediaSource.GALLERY)
    }

    private fun copyToCache(activity: Activity, uri: Uri, index: Int): File {
        val resolver = activity.contentResolver
        val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        val folder = File(context.cacheDir, folderName).apply { mkdirs() }
        val file = File(folder, "picked_${System.currentTimeMillis()}_$index.$extension")
        val input = resolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    companion object {
        const val PICK_PICTURE_FROM_GALLERY = 34962
    }
}
