/*
 * Models a response with a message, a nullable status and an optional nested record of createdAt,
 * email, id, updatedAt, userId and whatsapp values, all movable through an Android Parcel. Each
 * class writes its fields in a fixed order in writeToParcel, and its Parcel constructor reads them
 * back in that same order, so the two must change together. The outer class writes a presence
 * flag, then passes the parcel to the nested writeToParcel, and reads the record back through the
 * nested CREATOR.
 */
package nozero.apps1.data.model.setting

import android.os.Parcel
import android.os.Parcelable

data class NotificationCounselingResponse(
    val data: Data?,
    val message: String?,
    val status: Boolean?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads consume the parcel in the order
     * writeToParcel wrote it. A status of false arrives as 1 then 0 and becomes false, while a
     * single 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No separate flag is written for the nested record; the 1 just before it tells the
            // constructor that the nested fields follow.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationCounselingResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationCounselingResponse {
            return NotificationCounselingResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCounselingResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        val createdAt: String?,
        val email: Boolean?,
        val id: String?,
        val updatedAt: String?,
        val userId: Int?,
        val whatsapp: Boolean?
    ): Parcelable {
        /**
         * The reads mirror the write order below: a string, a flagged email, two strings, a
         * flagged userId, then a flagged whatsapp.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each nullable non-string value is preceded by a 0/1 presence flag
            parcel.writeString(createdAt)
            if (email == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (email) 1 else 0)
            }
            parcel.writeString(id)
            parcel.writeString(updatedAt)
            if (userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(userId)
            }
            if (whatsapp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (whatsapp) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
