/*
 * Models an access-key reply: a message and status flag plus an optional Data record. Only Data is
 * Parcelable, generated by @Parcelize from its constructor properties.
 */
package nozero.apps1.data.model.accesskey

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class AccessKey(
    val data: Data?,
    val message: String,
    val status: Boolean
) {
    @Parcelize
    data class Data(
        val code: String?,
        val createdAt: String?,
        val expiredTempCode: String?,
        val id: String?,
        var isActive: Boolean?,
        val tempCode: String?,
        val updatedAt: String?,
        val userId: Int?
    ) : Parcelable
}
