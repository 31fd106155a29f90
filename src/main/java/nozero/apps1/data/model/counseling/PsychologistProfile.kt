/*
 * Models a psychologist profile, with nested categories, detail and reviews, and flattens it into
 * an Android Parcel so it can be passed between components. The outer writeToParcel writes its own
 * fields and hands each nested object to that object's writeToParcel. The Parcel constructor reads
 * the same sequence back through each nested CREATOR. A Parcel stores no field names, so the read
 * order must match the write order exactly, and adding, removing or reordering a property means
 * changing both sides together.
 */
package nozero.apps1.data.model.counseling

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, so partial data can still be parcelled. The Parcel constructor
 * passes its values by position, so this parameter order is part of the wire format.
 */
data class PsychologistProfile(
    val address: String?,
    val bornday: String?,
    val email: String?,
    val gender: String?,
    val id: Int?,
    val image: String?,
    val link: String?,
    val name: String?,
    val phone: String?,
    val psikologCategory: List<PsikologCategory>?,
    val psikologDetail: PsikologDetail?,
    val psychologReviews: List<PsychologReview>?,
    val rating: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null), lists additionally by their size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PsikologCategory.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else PsikologDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PsychologReview.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    /**
     * For a category with id 5 and name "X", the write produces createdAt, then 1, 5, then 1
     * followed by the string "X".
     */
    data class PsikologCategory(
        val createdAt: String?,
        val konselCategoryId: Int?,
        val konselingCategory: KonselingCategory?
    ) : Parcelable {
        /**
         * Kotlin evaluates arguments left to right and checks each if condition before reading, so
         * each presence flag is consumed before its value, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else KonselingCategory.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * It holds only a string, and Parcel.writeString and readString carry null themselves, so
         * no presence flag is needed.
         */
        data class KonselingCategory(
            val name: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()
            ) {
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that Android
             * looks up when it recreates a Parcelable.
             */
            companion object CREATOR : Parcelable.Creator<KonselingCategory> {
                override fun createFromParcel(parcel: Parcel): KonselingCategory {
                    return KonselingCategory(parcel)
                }

                override fun newArray(size: Int): Array<KonselingCategory?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(createdAt)
            // A null id writes only the flag 0 and no value, so the reader must skip its second
            // readInt when it sees 0.
            if (konselCategoryId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(konselCategoryId)
            }
            if (konselingCategory == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The nested category writes in place, straight after its flag, so it is read back
                // at this same position.
                konselingCategory.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PsikologCategory> {
            override fun createFromParcel(parcel: Parcel): PsikologCategory {
                return PsikologCategory(parcel)
            }

            override fun newArray(size: Int): Array<PsikologCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All seven fields are strings, so the record is seven writeString calls with no flags.
     */
    data class PsikologDetail(
        val imageHeader: String?,
        val imageHeaderLink: String?,
        val intro: String?,
        val noSIPP: String?,
        val officialDate: String?,
        val specialization: String?,
        val type: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * This order must match the seven reads in the Parcel constructor. Swapping two lines
         * silently swaps those values on the way back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imageHeader)
            dest.writeString(imageHeaderLink)
            dest.writeString(intro)
            dest.writeString(noSIPP)
            dest.writeString(officialDate)
            dest.writeString(specialization)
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

    data class PsychologReview(
        val age: Int?,
        val createdAt: String?,
        val id: Int?,
        val name: String?,
        val psychologId: Int?,
        val review: String?
    ) : Parcelable {
        /**
         * Flagged ints and plain strings are interleaved in the same sequence that writeToParcel
         * uses.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        /**
         * With age null and createdAt "a", the output is 0 then "a". With age 30 it is 1, 30, "a".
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

    /**
     * Nested records are written inline, so the whole profile forms one continuous sequence that
     * the Parcel constructor walks in a single pass.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(bornday)
        dest.writeString(email)
        dest.writeString(gender)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(image)
        dest.writeString(link)
        dest.writeString(name)
        dest.writeString(phone)
        // An empty list writes 1 then 0 and reads back as an empty list. A null list writes only 0
        // and reads back as null, so the two cases stay distinct.
        if (psikologCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The reader needs this count to know how many category records follow before the
            // detail flag begins.
            dest.writeInt(psikologCategory.size)
            for (category in psikologCategory) {
                category.writeToParcel(dest, flags)
            }
        }
        if (psikologDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            psikologDetail.writeToParcel(dest, flags)
        }
        if (psychologReviews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For two reviews this writes 1, 2 and then two review records, each in
            // PsychologReview's own layout.
            dest.writeInt(psychologReviews.size)
            for (review in psychologReviews) {
                review.writeToParcel(dest, flags)
            }
        }
        // Rating comes last, after the variable-length review block, so any mistake in the review
        // count shifts this read.
        dest.writeString(rating)
    }

    /**
     * Returning 0 declares that the parcelled data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsychologistProfile> {
        override fun createFromParcel(parcel: Parcel): PsychologistProfile {
            return PsychologistProfile(parcel)
        }

        /**
         * The framework fills this null-initialised array itself, so it only needs the right size
         * and element type.
         */
        override fun newArray(size: Int): Array<PsychologistProfile?> {
            return arrayOfNulls(size)
        }
    }
}
