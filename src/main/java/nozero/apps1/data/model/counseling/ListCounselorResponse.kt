/*
 * Models a counselor-listing response as a tree of nullable data classes and makes every level an
 * Android Parcelable, so the whole tree can be flattened into a Parcel and rebuilt from it. Each
 * class writes its own fields in writeToParcel and reads them back in its secondary Parcel
 * constructor, which its CREATOR companion calls. A parent writes a child by calling the child's
 * writeToParcel directly and reads it by calling the child's CREATOR.createFromParcel, so no class
 * names enter the stream. A Parcel is a flat sequence with no field tags, so every read
 * constructor must consume values in exactly the order and form its writeToParcel produced them,
 * all the way down from ListCounselorResponse through Data, Schedule and Counselor. Reordering,
 * adding or dropping a field on one side alone shifts every later read.
 */
package nozero.apps1.data.model.counseling

import android.os.Parcel
import android.os.Parcelable

/**
 * Root of the tree. Every field is nullable, and the parcel form keeps null distinct from a value.
 * The layout is the data flag and Data body, then the message string, then the status flag and its
 * 0 or 1.
 */
data class ListCounselorResponse(
    val data: Data?,
    val message: String?,
    val status: Boolean?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Holds an optional Package, an optional list of Schedule and a status string, written in that
     * order.
     */
    data class Data(
        val `package`: Package?,
        val schedules: List<Schedule>?,
        val status: String?
    ) : Parcelable {
        // Kotlin evaluates constructor arguments left to right, so each flag int is read before
        // the body it guards. For schedules the reads are the flag, then the size, then that many
        // Schedule bodies.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Package.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Schedule.createFromParcel(parcel) },
            parcel.readString()
        )

        // Five Int? fields and one String?, so five presence flags appear in the stream and the
        // string needs none.
        data class Package(
            val id: Int?,
            val name: String?,
            val priceCut: Int?,
            val priceTotal: Int?,
            val initialPrice: Int?,
            val duration: Int?
        ) : Parcelable {
            // Reads id, name, priceCut, priceTotal, initialPrice and duration in the same
            // positions that writeToParcel below uses.
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // Each Int? becomes one int (0) when null, or two ints (1, value) otherwise. Example:
            // id = 7, name = null, priceCut = null, priceTotal = 100, initialPrice = 100, duration
            // = 30 writes 1, 7, a null string, 0, 1, 100, 1, 100, 1, 30.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (id == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(id)
                }
                // writeString records null itself, and readString returns it as null, so strings
                // get no separate flag. The read constructor must read this string between id and
                // priceCut.
                dest.writeString(name)
                if (priceCut == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(priceCut)
                }
                if (priceTotal == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(priceTotal)
                }
                if (initialPrice == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(initialPrice)
                }
                if (duration == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(duration)
                }
            }

            // Nothing here writes file descriptors, so 0 is returned. Every class in this tree
            // does the same.
            override fun describeContents(): Int {
                return 0
            }

            // Because the companion object is named CREATOR, its instance is exposed as the static
            // CREATOR field that the Parcelable framework looks up. Parent classes here also call
            // it directly to read nested bodies.
            companion object CREATOR : Parcelable.Creator<Package> {
                override fun createFromParcel(parcel: Parcel): Package {
                    return Package(parcel)
                }

                /**
                 * Returns a null-filled array of the requested size, as Parcelable.Creator expects
                 * for typed array reads.
                 */
                override fun newArray(size: Int): Array<Package?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Ten fields. id is a String while counselorId and shiftId are Int?, so they are encoded
        // differently even though their names look alike.
        data class Schedule(
            val counselor: Counselor?,
            val counselorId: Int?,
            val createdAt: String?,
            val date: String?,
            val day: String?,
            val id: String?,
            val shift: Shift?,
            val shiftId: Int?,
            val status: String?,
            val updatedAt: String?
        ) : Parcelable {
            /**
             * Read order is counselor, counselorId, createdAt, date, day, id, shift, shiftId,
             * status, updatedAt. Four consecutive string slots mean that a swap among them on one
             * side would pass silently and yield swapped values.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else Counselor.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Shift.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Five scalar fields, one nested detail object and three nested lists. Each list is
             * written as a flag, a size and then the element bodies.
             */
            data class Counselor(
                val email: String?,
                val id: Int?,
                val image: String?,
                val link: String?,
                val name: String?,
                val psikologDetail: PsikologDetail?,
                val psychologReviews: List<PsychologReview>?,
                val counselingCategory: List<CounselingCategory>?,
                val sessionCounselings: List<SessionCounselings>?
            ) : Parcelable {
                // Lists are rebuilt with List(size) { ... }, whose lambda runs for indexes 0 to
                // size - 1 in order. Elements therefore come back in the order they were written,
                // each consuming its own body from the stream.
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PsikologDetail.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { PsychologReview.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { CounselingCategory.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { SessionCounselings.createFromParcel(parcel) }
                )

                // Holds only two strings, so there are no presence flags and the parcel form is
                // just two string slots.
                data class PsikologDetail(
                    val noSIPP: String?,
                    val type: String?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString()
                    )

                    // noSIPP is written before type. Both are strings, so swapping the order on
                    // one side alone would not fail; it would exchange the two values.
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(noSIPP)
                        dest.writeString(type)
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

                // Three Int? fields alternate with three strings, so flags and string slots are
                // interleaved in the stream.
                data class PsychologReview(
                    val age: Int?,
                    val createdAt: String?,
                    val id: Int?,
                    val name: String?,
                    val psychologId: Int?,
                    val review: String?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )

                    /**
                     * Example: age = null, id = 3, psychologId = 9 writes 0, createdAt, 1, 3,
                     * name, 1, 9, review. The read constructor above expects exactly this
                     * alternation.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        if (age == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(age)
                        }
                        dest.writeString(createdAt)
                        if (id == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(id)
                        }
                        dest.writeString(name)
                        if (psychologId == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(psychologId)
                        }
                        dest.writeString(review)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<PsychologReview> {
                        override fun createFromParcel(parcel: Parcel): PsychologReview {
                            return PsychologReview(parcel)
                        }

                        override fun newArray(size: Int): Array<PsychologReview?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                // Carries a nested PsikologCategories ahead of its own fields, and the stream
                // keeps that order.
                data class CounselingCategory(
                    val psikologCategories: PsikologCategories?,
                    val description: String?,
                    val id: Int?,
                    val name: String?,
                    val position: Int?
                ) : Parcelable {
                    /**
                     * The nested category body is read first, straight after its flag and before
                     * description, matching where writeToParcel places it.
                     */
                    constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else PsikologCategories.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                    /**
                     * Two strings and two Int? fields. Their layout is createdAt, konselCategoryI
                     * flag and value, updatedAt, then userId flag and value.
                     */
                    data class PsikologCategories(
                        val createdAt: String?,
                        val konselCategoryI: Int?,
                        val updatedAt: String?,
                        val userId: Int?
                    ) : Parcelable {
                        constructor(parcel: Parcel) : this(
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        )

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            dest.writeString(createdAt)
                            if (konselCategoryI == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeInt(konselCategoryI)
                            }
                            dest.writeString(updatedAt)
                            if (userId == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeInt(userId)
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<PsikologCategories> {
                            override fun createFromParcel(parcel: Parcel): PsikologCategories {
                                return PsikologCategories(parcel)
                            }

                            override fun newArray(size: Int): Array<PsikologCategories?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * The child is written inline, after a 1 flag, by calling its own
                     * writeToParcel, so its ints and strings sit between that flag and
                     * description. The read constructor consumes them at the same point through
                     * PsikologCategories.createFromParcel.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        if (psikologCategories == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            psikologCategories.writeToParcel(dest, flags)
                        }
                        dest.writeString(description)
                        if (id == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(id)
                        }
                        dest.writeString(name)
                        if (position == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(position)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<CounselingCategory> {
                        override fun createFromParcel(parcel: Parcel): CounselingCategory {
                            return CounselingCategory(parcel)
                        }

                        override fun newArray(size: Int): Array<CounselingCategory?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                // Wraps a single nullable String id, which takes one string slot in both
                // directions.
                data class SessionCounselings(
                    val id: String?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readString()
                    )

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(id)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<SessionCounselings> {
                        override fun createFromParcel(parcel: Parcel): SessionCounselings {
                            return SessionCounselings(parcel)
                        }

                        override fun newArray(size: Int): Array<SessionCounselings?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                // Scalars come first, then the detail object, then the reviews, categories and
                // sessions lists. The read constructor must follow this exact sequence because
                // nothing in the stream marks where one field ends.
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(email)
                    if (id == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(id)
                    }
                    dest.writeString(image)
                    dest.writeString(link)
                    dest.writeString(name)
                    if (psikologDetail == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        psikologDetail.writeToParcel(dest, flags)
                    }
                    // For each list, null writes a single 0. Otherwise the writer emits 1, the
                    // size, then each element inline. Example: two reviews give 1, 2, then all of
                    // review one's values, then all of review two's.
                    if (psychologReviews == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // The size goes out before the elements because the stream has no end
                        // marker. The reader uses it as the count for List(size).
                        dest.writeInt(psychologReviews.size)
                        for (review in psychologReviews) {
                            review.writeToParcel(dest, flags)
                        }
                    }
                    if (counselingCategory == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(counselingCategory.size)
                        for (category in counselingCategory) {
                            category.writeToParcel(dest, flags)
                        }
                    }
                    if (sessionCounselings == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(sessionCounselings.size)
                        for (counselings in sessionCounselings) {
                            counselings.writeToParcel(dest, flags)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Counselor> {
                    override fun createFromParcel(parcel: Parcel): Counselor {
                        return Counselor(parcel)
                    }

                    override fun newArray(size: Int): Array<Counselor?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Holds two hour strings. finishHour is written and read before startHour, so the
             * stream order is the reverse of the usual start/finish reading.
             */
            data class Shift(
                val finishHour: String?,
                val startHour: String?
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(finishHour)
                    dest.writeString(startHour)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Shift> {
                    override fun createFromParcel(parcel: Parcel): Shift {
                        return Shift(parcel)
                    }

                    override fun newArray(size: Int): Array<Shift?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Counselor and Shift bodies are written inline between their flags and the next
             * field. The whole Counselor subtree, including its three lists, therefore sits in the
             * stream before counselorId.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (counselor == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    counselor.writeToParcel(dest, flags)
                }
                if (counselorId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(counselorId)
                }
                dest.writeString(createdAt)
                dest.writeString(date)
                dest.writeString(day)
                dest.writeString(id)
                if (shift == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    shift.writeToParcel(dest, flags)
                }
                if (shiftId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(shiftId)
                }
                dest.writeString(status)
                dest.writeString(updatedAt)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Schedule> {
                override fun createFromParcel(parcel: Parcel): Schedule {
                    return Schedule(parcel)
                }

                override fun newArray(size: Int): Array<Schedule?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Writes the package subtree, then every schedule subtree, then status. This mirrors the
        // read constructor's argument order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (`package` == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                `package`.writeToParcel(dest, flags)
            }
            // null writes a single 0. An empty list writes 1, 0 and reads back as an empty list,
            // so null and empty stay distinct after the round trip.
            if (schedules == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Example: three schedules write 1, 3, then the three Schedule bodies one after
                // another. Each body can hold a full Counselor with its own nested lists.
                dest.writeInt(schedules.size)
                for (schedule in schedules) {
                    schedule.writeToParcel(dest, flags)
                }
            }
            // status comes last. It is read correctly only when every Schedule before it has
            // consumed exactly what it wrote.
            dest.writeString(status)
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

    /**
     * Writing the root writes the whole nested structure depth first. The sequence is the data
     * flag, Data with its package and schedules, the message, then status.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(message)
        // A Boolean has no direct slot here, so it goes through the same flag scheme as the Int?
        // fields.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // true writes 1, 1; false writes 1, 0; null writes only 0. The reader's readInt() != 0
            // maps any nonzero second int to true.
            dest.writeInt(if (status) 1 else 0)
        }
    }

    /**
     * Returns 0 because none of the nested classes writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point for rebuilding the whole response. createFromParcel calls the secondary
     * constructor, which in turn calls each nested CREATOR, so one call reads the entire tree.
     */
    companion object CREATOR : Parcelable.Creator<ListCounselorResponse> {
        override fun createFromParcel(parcel: Parcel): ListCounselorResponse {
            return ListCounselorResponse(parcel)
        }

        /**
         * Null-filled array of the given size, used when the framework reads an array of
         * responses.
         */
        override fun newArray(size: Int): Array<ListCounselorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
