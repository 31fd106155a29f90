package nozero.apps1.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Copies what the uri points at into a new file in the cache directory and returns it; type
 * ("doc" or "img") only names the file. Null when there is no uri or it cannot be read.
 */
fun uriToFile(uri: Uri?, context: Context, type: String): File? {
    if (uri == null) return null
    return try {
        val extension = getMimType(context, uri)
        val suffix = if (extension.isNullOrEmpty()) "" else ".$extension"
        val name = getContentFileName(context, uri)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        val file = if (name != null) File(File(context.cacheDir, type + "_" + System.currentTimeMillis()).apply { mkdirs() }, name)
        else File.createTempFile(type + "_", suffix, context.cacheDir)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** The file extension of uri's content, e.g. "pdf" (from its MIME type, else from its path). */
fun getMimType(context: Context, uri: Uri?): String? {
    if (uri == null) return null
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path ?: "")).toString())
    }
}

/** The display name of a content uri, or the last path segment of any other uri. */
fun getContentFileName(context: Context, uri: Uri): String? {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        }
    }
    return uri.lastPathSegment
}
