/*
 * Immutable value holding an audio URI, a name and three integer ids.
 */
package nozero.apps1.service

data class AudioDownload(
    val uri:String,
    val categoryId:Int,
    val classId:Int,
    val sessionId:Int,
    val name:String
    )
