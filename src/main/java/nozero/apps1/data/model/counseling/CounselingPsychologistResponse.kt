/*
 * Models a paged response that lists psychologist schedules, where each day carries time slots and
 * the psychologist's profile, categories and reviews. Every level is Parcelable, so the whole tree
 * can pass through an Android Parcel. Each class writes its fields in declaration order, and its
 * Parcel constructor reads them back in that same order. Nested objects go through the child's
 * writeToParcel and CREATOR.createFromParcel directly, so no class names enter the stream.
 * Nullable numbers, Booleans and objects are preceded by an int flag (1 present, 0 null); lists
 * add a size after the flag and then each element, while strings rely on writeString and
 * readString to carry null.
 */
package nozero.apps1.data.model.counseling

import android.os.Parcel
import android.os.Parcelable

/**
 * Top of the tree: the page data, a message and a status flag. Its parcel form starts with the
 * whole Data block, so a reader consumes every nested schedule before it reaches message and
 * status.
 */
data class CounselingPsychologistResponse(
    val `data`: Data?,
    val message: String?,
    val status: Boolean?
) : Parcelable {
    /**
     * Paging wrapper around the schedule list. data is a var, so a caller can replace the list
     * after parsing, and writeToParcel sends whatever list is held at that moment.
     */
    data class Data(
        val countAllData: Int?,
        val currentPage: Int?,
        var data: List<DataSchedule>?,
        val lastPage: Int?,
        val pages: List<Int>?,
        val perPage: Int?
    ) : Parcelable {
        /**
         * One schedule day. hours and hoursAvailable share the Hour type and the same list
         * encoding but are written as separate lists, so a slot held in both is written twice and
         * reads back as two distinct objects.
         */
        data class DataSchedule(
            val dateOnly: String?,
            val date: String?,
            val day: String?,
            var hours: List<Hour>?,
            var hoursAvailable: List<Hour>?,
            val id: String?,
            val isAvailable: Boolean?,
            val psycholog: Psycholog?,
            val psychologId: Int?,
            val totalAvailableHour: String?,
            val repeatCounseling: Int?
        ) : Parcelable {
            /**
             * One time slot. isSelected and isHourPassed are non-null, so they go into the parcel
             * as a bare 0 or 1 with no presence flag. status and isSelected are vars, and because
             * this is a data class they take part in equals and hashCode, so changing them alters
             * how the slot compares and hashes.
             */
            data class Hour(
                val colorStatus: String?,
                val hour: String?,
                val id: String?,
                val psychologOpsId: String?,
                var status: String?,
                var isSelected:Boolean,
                val isHourPassed:Boolean
            ) : Parcelable {
                /**
                 * Reads the five strings in the order writeToParcel wrote them, then the two
                 * Booleans; any nonzero int reads back as true.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,

                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(colorStatus)
                    parcel.writeString(hour)
                    parcel.writeString(id)
                    parcel.writeString(psychologOpsId)
                    parcel.writeString(status)
                    // Both Booleans follow the strings as single ints, so a selected slot that has
                    // not passed writes 1 then 0.
                    parcel.writeInt(if (isSelected) 1 else 0)
                    parcel.writeInt(if (isHourPassed) 1 else 0)
                }

                /**
                 * 0 declares that the object carries no file descriptors or other special
                 * contents.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The companion is named CREATOR so Android finds it as the static CREATOR field.
                 * Parent classes also call its createFromParcel directly for each element when
                 * reading their slot lists.
                 */
                companion object CREATOR : Parcelable.Creator<Hour> {
                    override fun createFromParcel(parcel: Parcel): Hour {
                        return Hour(parcel)
                    }

                    /**
                     * Returns an array of nulls of the requested size for the caller to fill, as
                     * the Parcelable.Creator contract expects.
                     */
                    override fun newArray(size: Int): Array<Hour?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * Psychologist profile embedded in each schedule day. Its parcel form nests two lists
             * and one optional object, so its length in the stream depends on how many categories
             * and reviews it holds.
             */
            data class Psycholog(
                val counselingCategory: List<CounselingCategory>?,
                val email: String?,
                val id: Int?,
                val image: String?,
                val link: String?,
                val name: String?,
                val psikologDetail: PsikologDetail?,
                val psychologReviews: List<PsychologReview>?,
                val rating: String?
            ) : Parcelable {
                /**
                 * A counseling category. Its first field is a nested PsikologCategorie, marked
                 * with the same presence flag that nullable numbers use.
                 */
                data class CounselingCategory(
                    val PsikologCategories: PsikologCategorie?,
                    val description: String?,
                    val icon: String?,
                    val iconLink: String?,
                    val id: Int?,
                    val name: String?,
                    val position: Int?
                ) : Parcelable {
                    /**
                     * Two timestamps and an icon link as strings, plus two optional ints, each
                     * written as a flag followed by the value.
                     */
                    data class PsikologCategorie(
                        val createdAt: String?,
                        val iconLink: String?,
                        val konselCategoryI: Int?,
                        val updatedAt: String?,
                        val userId: Int?
                    ) : Parcelable {
                        /**
                         * takeIf reads the flag, and let reads the value only when the flag is
                         * nonzero. A null field therefore consumes one int and a present field
                         * consumes two.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                            parcel.readString(),
                            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                        )

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(createdAt)
                            parcel.writeString(iconLink)
                            // Example: konselCategoryI = 7 writes 1 then 7; null writes only 0,
                            // which the constructor reads back as null without reading further.
                            konselCategoryI?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                            parcel.writeString(updatedAt)
                            userId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<PsikologCategorie> {
                            override fun createFromParcel(parcel: Parcel): PsikologCategorie {
                                return PsikologCategorie(parcel)
                            }

                            override fun newArray(size: Int): Array<PsikologCategorie?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Kotlin evaluates constructor arguments left to right, and that order is what
                     * keeps these reads aligned with the writes below.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readInt().takeIf { it != 0 }?.let { PsikologCategorie.createFromParcel(parcel) },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        // The nested object's fields follow the flag inline. The constructor reads
                        // them with PsikologCategorie.createFromParcel, with nothing written in
                        // between.
                        PsikologCategories?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
                        parcel.writeString(description)
                        parcel.writeString(icon)
                        parcel.writeString(iconLink)
                        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                        parcel.writeString(name)
                        position?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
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

                /**
                 * Profile details, all nullable strings, so the parcel form is seven writeString
                 * entries with no flags.
                 */
                data class PsikologDetail(
                    val intro: String?,
                    val noSIPP: String?,
                    val specialization: String?,
                    val type: String?,
                    val imageHeaderLink: String?,
                    val imageHeader: String?,
                    val officialDate: String?
                ) : Parcelable {
                    /**
                     * The order must match writeToParcel exactly. readString returns null for a
                     * field that was written as null.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(intro)
                        parcel.writeString(noSIPP)
                        parcel.writeString(specialization)
                        parcel.writeString(type)
                        parcel.writeString(imageHeaderLink)
                        parcel.writeString(imageHeader)
                        parcel.writeString(officialDate)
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

                /**
                 * One review. age, id and psychologId each take one int when null and two when
                 * set.
                 */
                data class PsychologReview(
                    val age: Int?,
                    val createdAt: String?,
                    val id: Int?,
                    val name: String?,
                    val psychologId: Int?,
                    val review: String?
                ) : Parcelable {
                    /**
                     * Three flagged ints alternate with strings, and each takeIf consumes its flag
                     * before the optional value.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                        parcel.readString(),
                        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                        parcel.readString()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        // Example: age 25 with id null writes 1, 25, then the createdAt string,
                        // then 0 for id.
                        age?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                        parcel.writeString(createdAt)
                        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                        parcel.writeString(name)
                        psychologId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                        parcel.writeString(review)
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

                /**
                 * For lists, List(n) { ... } calls the element creator n times in index order,
                 * reading each element's fields where the writer put them. A list that is present
                 * but empty was written as 1 then 0 and reads back as an empty list, not null.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { CounselingCategory.createFromParcel(parcel) } },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { PsikologDetail.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { PsychologReview.createFromParcel(parcel) } },
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // A list is written as flag 1, then the size, then each element inline. Two
                    // categories write 1, 2, then the fields of both categories one after the
                    // other.
                    counselingCategory?.let { list ->
                        parcel.writeInt(1)
                        parcel.writeInt(list.size)
                        list.forEach { it.writeToParcel(parcel, flags) }
                    } ?: parcel.writeInt(0)
                    parcel.writeString(email)
                    id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                    parcel.writeString(image)
                    parcel.writeString(link)
                    parcel.writeString(name)
                    // Reviews come after the detail block, so any change to the PsikologDetail
                    // layout shifts where the reviews are read.
                    psikologDetail?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
                    psychologReviews?.let { list ->
                        parcel.writeInt(1)
                        parcel.writeInt(list.size)
                        list.forEach { it.writeToParcel(parcel, flags) }
                    } ?: parcel.writeInt(0)
                    parcel.writeString(rating)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Psycholog> {
                    override fun createFromParcel(parcel: Parcel): Psycholog {
                        return Psycholog(parcel)
                    }

                    override fun newArray(size: Int): Array<Psycholog?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Reads in declaration order. The two Hour lists use identical code, hours first and
             * then hoursAvailable.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { Hour.createFromParcel(parcel) } },
                parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { Hour.createFromParcel(parcel) } },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { Psycholog.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            )



            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dateOnly)
                parcel.writeString(date)
                parcel.writeString(day)
                // hours and hoursAvailable each carry their own flag and size. A null hours writes
                // only 0, and the hoursAvailable flag follows immediately.
                hours?.let { list ->
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    list.forEach { it.writeToParcel(parcel, flags) }
                } ?: parcel.writeInt(0)
                hoursAvailable?.let { list ->
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    list.forEach { it.writeToParcel(parcel, flags) }
                } ?: parcel.writeInt(0)
                parcel.writeString(id)
                // A nullable Boolean takes a flag and a value: true writes 1, 1; false writes 1,
                // 0; null writes 0. The constructor's run block reads the second int only after a
                // nonzero flag.
                isAvailable?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
                // The psychologist block can be long. psychologId and the fields after it are read
                // only once that whole block has been consumed, so a mismatch inside Psycholog
                // corrupts these fields too.
                psycholog?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
                psychologId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
                parcel.writeString(totalAvailableHour)
                repeatCounseling?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Data's constructor calls this through List(n) to read each schedule in turn.
             */
            companion object CREATOR : Parcelable.Creator<DataSchedule> {
                override fun createFromParcel(parcel: Parcel): DataSchedule {
                    return DataSchedule(parcel)
                }

                override fun newArray(size: Int): Array<DataSchedule?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads the six fields in declaration order, each behind its own flag. pages is a list of
         * plain ints read one per element.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { DataSchedule.createFromParcel(parcel) } },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { parcel.readInt() } },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        )

        /**
         * Each nullable int costs one int when null and two when set, so currentPage = 3 writes 1,
         * 3.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            countAllData?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            currentPage?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            // Each schedule is written inline by its own writeToParcel, including its hours and
            // psychologist, before lastPage.
            data?.let { list ->
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            } ?: parcel.writeInt(0)
            lastPage?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            pages?.let { list ->
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                // The elements of pages are non-null Int, so each is a single int with no
                // per-element flag. pages [1, 2, 3] writes 1, 3, 1, 2, 3.
                list.forEach { parcel.writeInt(it) }
            } ?: parcel.writeInt(0)
            perPage?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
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
     * Rebuilds the response with the Data block first, then message, then status as a flagged
     * Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Data.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 }
    )

    /**
     * Writes the whole tree in one pass, placing Data and everything nested in it before message
     * and status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(message)
        status?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild the response from a Parcel. It reads back exactly what
     * this class's writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<CounselingPsychologistResponse> {
        override fun createFromParcel(parcel: Parcel): CounselingPsychologistResponse {
            return CounselingPsychologistResponse(parcel)
        }

        /**
         * Same contract as the nested creators: an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<CounselingPsychologistResponse?> {
            return arrayOfNulls(size)
        }
    }
}
