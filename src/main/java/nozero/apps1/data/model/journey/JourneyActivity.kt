/*
 * Carries a nested journey-activity response across Android Parcels: JourneyActivity holds
 * DataResult entries, each DataResult holds Detail items, and a Detail may embed Content, Journal
 * and Meditation, which in turn embeds Category. Every class writes its fields in declaration
 * order and its Parcel constructor reads them back in that same order, so writer and reader must
 * change together or every later read shifts. Nullable ints, booleans, lists and nested objects
 * are preceded by an int presence flag (0 for null, 1 for present), while strings rely on
 * writeString/readString, which carry null themselves. Nested objects are written inline through
 * their own writeToParcel and read back through that class's CREATOR, so the whole tree travels as
 * one flat stream. Journal entries reuse JournalIndex.DataResult.Detail, whose layout is defined
 * in that class.
 */
package nozero.apps1.data.model.journey

import android.os.Parcel
import android.os.Parcelable
import nozero.apps1.data.model.journal.JournalIndex

/**
 * Root of the tree; on the wire it is the data flag, then the list size and each DataResult, then
 * message, then the status flag and value.
 */
data class JourneyActivity(
    val `data`: List<DataResult>?,
    val message: String?,
    val status: Boolean?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names and a single misplaced read corrupts everything after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // For example, flag 1 and size 2 make two consecutive DataResult reads from the same
            // parcel; flag 1 and size 0 give an empty list rather than null.
            ArrayList<DataResult>(size).apply {
                repeat(size) {
                    add(DataResult.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    /**
     * Mirrors the Parcel constructor field by field; any change here needs the matching change
     * there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements because the records have no separators, and the
            // reader needs it to know how many to consume.
            parcel.writeInt(data.size)
            for (result in data) {
                // Each child writes straight into this parcel rather than through writeParcelable,
                // so no class name is stored and the reader must call DataResult.CREATOR directly.
                result.writeToParcel(parcel, flags)
            }
        }
        // No presence flag is needed because writeString can store a null string itself.
        parcel.writeString(message)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static CREATOR field on the class, which is what
     * the Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<JourneyActivity> {
        override fun createFromParcel(parcel: Parcel): JourneyActivity {
            return JourneyActivity(parcel)
        }

        /**
         * Returns an array of nulls sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<JourneyActivity?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Wire order: the day flag and value, the details flag, size and items, id, journeyId, then
     * the numberActivity flag and value.
     */
    data class DataResult(
        val day: Int?,
        val details: List<Detail>?,
        val id: String?,
        val journeyId: String?,
        val numberActivity: Int?
    ) : Parcelable {
        /**
         * Each nullable Int is a flag followed by the value only when the flag is nonzero, so a
         * null day takes one int and a present day takes two.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Detail>(size).apply {
                    repeat(size) {
                        add(Detail.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * A null list writes only the single flag int 0; a present list writes 1, then its size,
         * then each Detail inline.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (day == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(day)
            }
            if (details == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(details.size)
                for (detail in details) {
                    detail.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(id)
            parcel.writeString(journeyId)
            if (numberActivity == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(numberActivity)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataResult> {
            override fun createFromParcel(parcel: Parcel): DataResult {
                return DataResult(parcel)
            }

            override fun newArray(size: Int): Array<DataResult?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Wire order: four strings, flagged content, two strings, flagged journal, two strings,
         * flagged meditation, flagged meditationId, flagged order, then title.
         */
        data class Detail(
            val activityId: String?,
            val articleUrl: String?,
            val color: String?,
            val color2: String?,
            val content: Content?,
            val contentId: String?,
            val id: String?,
            val journal: Journal?,
            val journalId: String?,
            val journeyId: String?,
            val meditation: Meditation?,
            val meditationId: Int?,
            val order: Int?,
            val title: String?
        ) : Parcelable {
            /**
             * Strings and flagged objects alternate here, and each readString must line up with
             * the matching writeString in writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    Content.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    Journal.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    Meditation.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

            /**
             * Each embedded object is written as flag 1 followed by its own fields, or as a lone 0
             * when it is null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(activityId)
                parcel.writeString(articleUrl)
                parcel.writeString(color)
                parcel.writeString(color2)
                if (content == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    content.writeToParcel(parcel, flags)
                }
                parcel.writeString(contentId)
                parcel.writeString(id)
                if (journal == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    journal.writeToParcel(parcel, flags)
                }
                parcel.writeString(journalId)
                parcel.writeString(journeyId)
                if (meditation == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    meditation.writeToParcel(parcel, flags)
                }
                // The flag is written before the value, matching the null check in the
                // constructor, which reads the value only after a nonzero flag.
                if (meditationId == null){
                    parcel.writeInt(0)
                }else {
                    parcel.writeInt(1)
                    parcel.writeInt(meditationId)
                }
                if (order == null){
                    parcel.writeInt(0)
                }else {
                    parcel.writeInt(1)
                    parcel.writeInt(order)
                }
                // Title is written last, so the constructor must also read it last.
                parcel.writeString(title)

            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(parcel)
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * All six fields are strings, so the layout is six writeString calls with no flags and
             * no nested records.
             */
            data class Content(
                val description: String?,
                val icon: String?,
                val iconLink: String?,
                val id: String?,
                val type: String?,
                val typeText: String?
            ) : Parcelable {
                /**
                 * Reads the six strings in declaration order, matching writeToParcel.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(description)
                    parcel.writeString(icon)
                    parcel.writeString(iconLink)
                    parcel.writeString(id)
                    parcel.writeString(type)
                    parcel.writeString(typeText)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Content> {
                    override fun createFromParcel(parcel: Parcel): Content {
                        return Content(parcel)
                    }

                    override fun newArray(size: Int): Array<Content?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Wire order: five strings, the flagged details list, six strings, then the flagged
             * totalHistory and totalPages.
             */
            data class Journal(
                val background: String?,
                val backgroundLink: String?,
                val banner: String?,
                val bannerLink: String?,
                val color: String?,
                val details: List<JournalIndex.DataResult.Detail>?,
                val goal: String?,
                val id: String?,
                val latestHistory: String?,
                val motivation: String?,
                val status: String?,
                val title: String?,
                val totalHistory: Int?,
                val totalPages: Int?
            ) : Parcelable {
                /**
                 * Mirrors writeToParcel in the same order; the details list sits between color and
                 * goal.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val journalDetail = ArrayList<JournalIndex.DataResult.Detail>(size)
                        repeat(size) {
                            journalDetail.add(JournalIndex.DataResult.Detail.CREATOR.createFromParcel(parcel))
                        }
                        journalDetail
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                ) {
                }

                /**
                 * Keeps the same order as the constructor above, so the details block must stay
                 * between color and goal here too.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(background)
                    parcel.writeString(backgroundLink)
                    parcel.writeString(banner)
                    parcel.writeString(bannerLink)
                    parcel.writeString(color)
                    if (details == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Size comes first so the reader can allocate the list and loop the right
                        // number of times.
                        parcel.writeInt(details.size)
                        for (detail in details) {
                            detail.writeToParcel(parcel, flags)
                        }
                    }
                    parcel.writeString(goal)
                    parcel.writeString(id)
                    parcel.writeString(latestHistory)
                    parcel.writeString(motivation)
                    parcel.writeString(status)
                    parcel.writeString(title)
                    // totalHistory and totalPages each take a flag and an optional value, in that
                    // order.
                    if (totalHistory == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(totalHistory)
                    }
                    if (totalPages == null){
                        parcel.writeInt(0)
                    }else{
                        parcel.writeInt(1)
                        parcel.writeInt(totalPages)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Journal> {
                    override fun createFromParcel(parcel: Parcel): Journal {
                        return Journal(parcel)
                    }

                    override fun newArray(size: Int): Array<Journal?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            /**
             * Wire order: the flagged Category record, flagged categoryId, flagged id, then the
             * flagged isDownloadable as 1 or 0.
             */
            data class Meditation(
                val category: Category?,
                val categoryId: Int?,
                val id: Int?,
                val isDownloadable: Boolean?
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    if (parcel.readInt() != 0) Category.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                ) {
                }

                /**
                 * Every field here is nullable and non-string, so each one starts with a presence
                 * flag.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (category == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Category writes its fields inline after the flag, the layout that
                        // Category.CREATOR reads back.
                        category.writeToParcel(parcel, flags)
                    }
                    if (categoryId == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(categoryId)
                    }
                    if (id == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                    }
                    if (isDownloadable == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isDownloadable) 1 else 0)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Meditation> {
                    override fun createFromParcel(parcel: Parcel): Meditation {
                        return Meditation(parcel)
                    }

                    override fun newArray(size: Int): Array<Meditation?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Wire order: color, the flagged id, image, link, then name.
                 */
                data class Category(
                    val color: String?,
                    val id: Int?,
                    val image: String?,
                    val link: String?,
                    val name: String?
                ) : Parcelable {
                    /**
                     * Only id needs a flag, since the other four fields are strings.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    ) {
                    }

                    /**
                     * Mirrors the constructor above; keep id's flag and value between color and
                     * image.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(color)
                        if (id == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(id)
                        }
                        parcel.writeString(image)
                        parcel.writeString(link)
                        parcel.writeString(name)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Category> {
                        override fun createFromParcel(parcel: Parcel): Category {
                            return Category(parcel)
                        }

                        override fun newArray(size: Int): Array<Category?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }
}
