/*
 * Models a response with a message, a nullable status and an optional nested record of identity,
 * contact, verification and timestamp fields, all movable through an Android Parcel. At both
 * levels, writeToParcel and the Parcel constructor handle the same fields in the same order. The
 * outer level marks the nested record with a presence flag before handing the parcel to it, and
 * reads it back through the nested CREATOR.
 */
package nozero.apps1.data.model.setting

import android.os.Parcel
import android.os.Parcelable

data class VerifyUserResponse(
    val data: Data?,
    val message: String?,
    val status: Boolean?
) : Parcelable {
    /**
     * The arguments run left to right, so each read takes the next value writeToParcel put down.
     * An absent data costs one 0 int, while a present one is a 1 followed by the nested fields.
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
            // The nested record appends its fields straight after the 1 flag, and the constructor
            // above relies on this when it calls Data.CREATOR at that position.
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

    /**
     * Zero means no special contents, such as file descriptors, are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyUserResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyUserResponse {
            return VerifyUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        val id: Int?,
        val name: String?,
        val email: String?,
        val phone: String?,
        val isVerified: Boolean?,
        val isWaVerified: Boolean?,
        val verificationCode: String?,
        val verificationExpiredAt: String?,
        val updatedAt: String?
    ) : Parcelable {
        /**
         * The read order must stay in step with writeToParcel: a flagged id, three strings, two
         * flagged booleans, then three strings. For example, id = 7 is read as 1 then 7, and
         * isVerified = false is read as 1 then 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each nullable non-string value is preceded by a 0/1 presence flag
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(email)
            parcel.writeString(phone)
            if (isVerified == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isVerified) 1 else 0)
            }
            if (isWaVerified == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isWaVerified) 1 else 0)
            }
            parcel.writeString(verificationCode)
            parcel.writeString(verificationExpiredAt)
            parcel.writeString(updatedAt)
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
