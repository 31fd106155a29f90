/*
 * Defines a tree of Parcelable data classes (ReviewCounseling, its Data entries, and each entry's
 * Package, Cluster, Psikolog and PsikologDetail) so a whole response can travel through an Android
 * Parcel. Each writeToParcel writes fields in declaration order, and the matching secondary
 * constructor reads them back in the same order, recursing into nested types through their
 * writeToParcel and CREATOR.createFromParcel. Nullable numbers, the Boolean and nested objects
 * carry the presence flag; strings rely on Parcel's own null handling. A Parcel stores no field
 * names, so any change to one side must be mirrored on the other or every later read shifts.
 */
package nozero.apps1.data.model.counseling

import android.os.Parcel
import android.os.Parcelable

// Nullable values are written with a leading presence flag (0 = null, 1 = present).
data class ReviewCounseling(
    val `data`: List<Data>?,
    val message: String?,
    val status: Boolean?
) : Parcelable {
    /**
     * Reads the presence flag, then an element count, then that many Data records in sequence. A
     * two-item list arrives as 1, 2 followed by the two records' fields, while a null list is just
     * 0, so an empty list (1, 0) stays distinct from null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Data.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Write order is data, message, status, which is exactly the order the parcel constructor
     * consumes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many records follow; the items are
            // written inline with no per-item flag because the list type admits no null elements.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        // No presence flag here: Parcel.writeString accepts null itself and readString returns it,
        // so strings in every class in this file are written bare.
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    /**
     * Zero means no special contents such as file descriptors; every describeContents in this file
     * returns the same value.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Android's Parcelable lookup; newArray only allocates
     * a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ReviewCounseling> {
        override fun createFromParcel(parcel: Parcel): ReviewCounseling {
            return ReviewCounseling(parcel)
        }

        override fun newArray(size: Int): Array<ReviewCounseling?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One counseling entry. Its ten fields cross the parcel in declaration order; title is the
     * only var, so it can change after construction.
     */
    data class Data(
        val createdAt: String?,
        val endDate: String?,
        val id: Int?,
        val `package`: Package?,
        val packageType: String?,
        val psikolog: Psikolog?,
        val psikologId: Int?,
        var title: String?,
        val userId: Int?,
        val userPackageId: Int?
    ) : Parcelable {
        /**
         * Read order: two strings, flagged id, flagged Package, packageType, flagged Psikolog,
         * flagged psikologId, title, then flagged userId and userPackageId.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Package.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Psikolog.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdAt)
            parcel.writeString(endDate)
            // Example: id = 7 writes 1 then 7, while a null id writes only 0, so the reader must
            // check the flag before deciding whether to read a second int.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (`package` == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested Package's fields are written inline right after its flag, so they sit
                // between id and packageType in the stream.
                `package`.writeToParcel(parcel, flags)
            }
            parcel.writeString(packageType)
            if (psikolog == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The Psikolog record is likewise inlined after its flag and must be fully read
                // before psikologId.
                psikolog.writeToParcel(parcel, flags)
            }
            if (psikologId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(psikologId)
            }
            parcel.writeString(title)
            if (userId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(userId)
            }
            if (userPackageId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(userPackageId)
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

        /**
         * A package attached to an entry; unlike the other ids here, Package.id is non-nullable.
         */
        data class Package(
            val category: String?,
            val cluster: Cluster?,
            val clusterId: Int?,
            val id: Int
        ) : Parcelable {
            /**
             * Reads category, a flagged Cluster, a flagged clusterId, then the bare id that closes
             * the record.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Cluster.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(category)
                if (cluster == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    cluster.writeToParcel(parcel, flags)
                }
                if (clusterId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(clusterId)
                }
                // Written without a flag because id cannot be null; the reader takes the next int
                // unconditionally.
                parcel.writeInt(id)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Package> {
                override fun createFromParcel(parcel: Parcel): Package {
                    return Package(parcel)
                }

                override fun newArray(size: Int): Array<Package?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * The cluster a package belongs to: a type string plus an optional id.
             */
            data class Cluster(
                val counselingType: String?,
                val id: Int?
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                ) {
                }

                /**
                 * Writes the string first, then the id with its presence flag, matching the
                 * constructor.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(counselingType)
                    if (id == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Cluster> {
                    override fun createFromParcel(parcel: Parcel): Cluster {
                        return Cluster(parcel)
                    }

                    override fun newArray(size: Int): Array<Cluster?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The psychologist assigned to an entry, with an optional nested detail record.
         */
        data class Psikolog(
            val id: Int?,
            val image: String?,
            val link: String?,
            val name: String?,
            val psikologDetail: PsikologDetail?
        ) : Parcelable {
            /**
             * Reads a flagged id, three strings in the order image, link, name, and finally a
             * flagged PsikologDetail.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PsikologDetail.CREATOR.createFromParcel(parcel)
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(id)
                }
                parcel.writeString(image)
                parcel.writeString(link)
                parcel.writeString(name)
                // The detail comes last, so its fields end this Psikolog record in the stream.
                if (psikologDetail == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    psikologDetail.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Psikolog> {
                override fun createFromParcel(parcel: Parcel): Psikolog {
                    return Psikolog(parcel)
                }

                override fun newArray(size: Int): Array<Psikolog?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Extra psychologist detail: an optional id and a type string.
             */
            data class PsikologDetail(
                val id: Int?,
                val type: String?
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                ) {
                }

                /**
                 * Flagged id first, then the type string, mirroring the parcel constructor above.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (id == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                    }
                    parcel.writeString(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<PsikologDetail> {
                    override fun createFromParcel(parcel: Parcel): PsikologDetail {
                        return PsikologDetail(parcel)
                    }

                    override fun newArray(size: Int): Array<PsikologDetail?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
