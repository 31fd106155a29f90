/*
 * Defines a Parcelable record tree that a parent carries its children through: JournalIndex holds
 * DataResult items, each DataResult holds Detail items, and each Detail holds Option items. Each
 * level's writeToParcel writes its fields in a fixed sequence, and its Creator reads them back in
 * that same sequence. A parent writes its children inline by calling their writeToParcel and later
 * rebuilds them through the child's CREATOR, so one parcel holds the whole tree in depth-first
 * order. Lists are stored as a presence flag, then a count, then the elements, while strings rely
 * on Parcel's own null handling.
 */
package nozero.apps1.data.model.journal

import android.os.Parcel
import android.os.Parcelable

/**
 * Root of the tree; each of its three fields may be null and comes back from a round trip as null
 * rather than as a default value.
 */
data class JournalIndex(
    val data: List<DataResult>?,
    val message: String?,
    val status: Boolean?
) : Parcelable {

        // Nullable values are written as a presence flag (0/1) followed by the value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val data = this.data
            if (data == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The count comes before the elements so the reader knows how many records to
                // pull; an empty list writes 1 then 0 and is rebuilt as an empty list, not null.
                dest.writeInt(data.size)
                for (result in data) {
                    // Elements are non-null by type and each writes its fields inline with no
                    // marker of its own, so they sit back to back in the parcel.
                    result.writeToParcel(dest, flags)
                }
            }
            // writeString encodes null itself, which is why strings get no separate presence flag
            // here.
            dest.writeString(message)
            val status = this.status
            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Example: status true writes 1,1, false writes 1,0, and null writes a single 0
                // with no value after it.
                dest.writeInt(if (status) 1 else 0)
            }
        }

        /**
         * Zero declares that no file descriptors are among the written contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<JournalIndex> {
            override fun createFromParcel(parcel: Parcel): JournalIndex {
                // This first int is the presence flag written for data; reading anything out of
                // this sequence would shift every later field.
                val data = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<DataResult>(size)
                    for (i in 0 until size) {
                        // The child's CREATOR consumes exactly what DataResult.writeToParcel
                        // produced, which leaves the parcel positioned at message.
                        list.add(DataResult.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val message = parcel.readString()
                // The value int is read only when the flag is nonzero: flag 1 and value 0 give
                // false, while flag 0 gives null and leaves the next int for whatever follows.
                val status = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return JournalIndex(data, message, status)
            }

            override fun newArray(size: Int): Array<JournalIndex?> {
                // The framework fills this null-filled array itself when it unparcels arrays of
                // this type.
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<JournalIndex> = Creator()
        }

    /**
     * Nested in JournalIndex and parcelled inline by it; it mixes strings, one list, three
     * nullable booleans and three nullable ints.
     */
    data class DataResult(
        val background: String?,
        val backgroundLink: String?,
        val banner: String?,
        val bannerLink: String?,
        val categoryId: String?,
        val color: String?,
        val createdAt: String?,
        val details: List<Detail>?,
        val goal: String?,
        val id: String?,
        val isProgress: Boolean?,
        val isRecommended: Boolean?,
        val journeyOnly: Boolean?,
        val latestHistory: String?,
        val motivation: String?,
        val position: Int?,
        val status: String?,
        val title: String?,
        val totalHistory: Int?,
        val totalPages: Int?
    ) : Parcelable {

        /**
         * This write order is the wire format, and Creator.createFromParcel must mirror it
         * exactly, so a new field has to go in at matching spots in both methods.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(background)
            dest.writeString(backgroundLink)
            dest.writeString(banner)
            dest.writeString(bannerLink)
            dest.writeString(categoryId)
            dest.writeString(color)
            dest.writeString(createdAt)
            val details = this.details
            if (details == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(details.size)
                for (detail in details) {
                    detail.writeToParcel(dest, flags)
                }
            }
            dest.writeString(goal)
            dest.writeString(id)
            // Each nullable Boolean becomes one or two ints: a flag, then 1 or 0 only when a value
            // is present.
            val isProgress = this.isProgress
            if (isProgress == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isProgress) 1 else 0)
            }
            val isRecommended = this.isRecommended
            if (isRecommended == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isRecommended) 1 else 0)
            }
            val journeyOnly = this.journeyOnly
            if (journeyOnly == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (journeyOnly) 1 else 0)
            }
            dest.writeString(latestHistory)
            dest.writeString(motivation)
            // Nullable Ints use the same flag scheme. position 0 writes 1,0, which stays distinct
            // from null, which writes only 0.
            val position = this.position
            if (position == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(position)
            }
            dest.writeString(status)
            dest.writeString(title)
            val totalHistory = this.totalHistory
            if (totalHistory == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(totalHistory)
            }
            val totalPages = this.totalPages
            if (totalPages == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(totalPages)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DataResult> {
            /**
             * Reads follow writeToParcel field by field. Strings take one readString each, and
             * flagged values take one or two ints depending on the flag.
             */
            override fun createFromParcel(parcel: Parcel): DataResult {
                val background = parcel.readString()
                val backgroundLink = parcel.readString()
                val banner = parcel.readString()
                val bannerLink = parcel.readString()
                val categoryId = parcel.readString()
                val color = parcel.readString()
                val createdAt = parcel.readString()
                // Details are present only when the flag is nonzero. The list is then sized from
                // the next int and filled by Detail's CREATOR in sequence.
                val details = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Detail>(size)
                    for (i in 0 until size) {
                        list.add(Detail.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val goal = parcel.readString()
                val id = parcel.readString()
                val isProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isRecommended = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // These three booleans are read in the same order they were written: isProgress,
                // isRecommended, then journeyOnly.
                val journeyOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val latestHistory = parcel.readString()
                val motivation = parcel.readString()
                val position = if (parcel.readInt() == 0) null else parcel.readInt()
                val status = parcel.readString()
                val title = parcel.readString()
                val totalHistory = if (parcel.readInt() == 0) null else parcel.readInt()
                val totalPages = if (parcel.readInt() == 0) null else parcel.readInt()
                // Arguments follow the declared property order, so each local variable lands in
                // the property of the same name.
                return DataResult(background, backgroundLink, banner, bannerLink, categoryId, color, createdAt,
                    details, goal, id, isProgress, isRecommended, journeyOnly, latestHistory, motivation, position,
                    status, title, totalHistory, totalPages)
            }

            override fun newArray(size: Int): Array<DataResult?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataResult> = Creator()
        }

        /**
         * Third level of the tree; its writeToParcel is called inline from DataResult, and options
         * carries the fourth level.
         */
        data class Detail(
            val banner: String?,
            val createdAt: String?,
            val description: String?,
            val descriptionType: String?,
            val id: String?,
            val journalId: String?,
            val linkImage: String?,
            val notes: String?,
            val options: List<Option>?,
            val order: Int?,
            val reactionType: String?
        ) : Parcelable {

            /**
             * Writes eight strings, then the options block, then order, then reactionType. The
             * Creator below reads them in that same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(banner)
                dest.writeString(createdAt)
                dest.writeString(description)
                dest.writeString(descriptionType)
                dest.writeString(id)
                dest.writeString(journalId)
                dest.writeString(linkImage)
                dest.writeString(notes)
                val options = this.options
                if (options == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(options.size)
                    for (option in options) {
                        // Each Option writes exactly four strings, so this loop adds four string
                        // entries per element after the count.
                        option.writeToParcel(dest, flags)
                    }
                }
                val order = this.order
                if (order == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // order is stored as flag plus raw value, so 0 survives as 0 and only null
                    // becomes a lone 0 flag.
                    dest.writeInt(order)
                }
                dest.writeString(reactionType)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    val banner = parcel.readString()
                    val createdAt = parcel.readString()
                    val description = parcel.readString()
                    val descriptionType = parcel.readString()
                    val id = parcel.readString()
                    val journalId = parcel.readString()
                    val linkImage = parcel.readString()
                    val notes = parcel.readString()
                    // This mirrors the options block: a flag of 0 means null, and otherwise a
                    // count is followed by that many Option records read through Option's CREATOR.
                    val options = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<Option>(size)
                        for (i in 0 until size) {
                            list.add(Option.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    // One or two ints are read here depending on the flag, and reactionType is
                    // then read as the last string of this record.
                    val order = if (parcel.readInt() == 0) null else parcel.readInt()
                    val reactionType = parcel.readString()
                    return Detail(banner, createdAt, description, descriptionType, id, journalId, linkImage, notes,
                        options, order, reactionType)
                }

                /**
                 * Used by the framework when it unparcels Detail arrays; the array starts with
                 * every slot null.
                 */
                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Detail> = Creator()
            }

            /**
             * Leaf of the tree; it holds only nullable strings, so it needs no presence flags and
             * no counts.
             */
            data class Option(
                val createdAt: String?,
                val id: String?,
                val journalDetailId: String?,
                val option: String?
            ) : Parcelable {

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(createdAt)
                    dest.writeString(id)
                    dest.writeString(journalDetailId)
                    dest.writeString(option)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<Option> {
                    override fun createFromParcel(parcel: Parcel): Option {
                        // Kotlin evaluates arguments left to right, so the four reads fill
                        // createdAt, id, journalDetailId and option in the same order
                        // writeToParcel wrote them.
                        return Option(parcel.readString(), parcel.readString(), parcel.readString(),
                            parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Option?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    /**
                     * As at the other levels, Detail's Creator reaches this static field to
                     * rebuild each option inline.
                     */
                    @JvmField
                    val CREATOR: Parcelable.Creator<Option> = Creator()
                }
            }
        }
    }
}
