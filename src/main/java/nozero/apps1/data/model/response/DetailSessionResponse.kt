/*
 * Models the response for one session's detail as immutable data classes: a status flag plus a
 * Data payload that nests the package, psychologist, schedule plan, user package and follow-up.
 * Every class is marked @Parcelize, so the kotlinx.parcelize plugin generates the Parcel read and
 * write code and the whole tree can travel in a Bundle as one value. Dates and times stay raw
 * strings and are not parsed here.
 */
package nozero.apps1.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both properties are nullable, so callers must check a missing payload and a missing status
 * separately.
 */
@Parcelize
data class DetailSessionResponse(
    val data: Data?,
    val status: Boolean?
) : Parcelable {

    /**
     * Only schedulePlan and followup are non-nullable here, so building a Data always needs both
     * objects. The `package` property is backticked because package is a Kotlin keyword.
     */
    @Parcelize
    data class Data(
        val createdAt: String?,
        val endDate: String?,
        val id: Int?,
        val konselCategoryId: Int?,
        val `package`: Package?,
        val packageId: Int?,
        val packageType: String?,
        val paymentId: Int?,
        val psikolog: Psikolog?,
        val psikologId: Int?,
        val peldavikRoomId: String?,
        val peldavikRoomName: String?,
        val startDate: String?,
        val actualStartedAt: String?,
        val actualEndedAt: String?,
        val status: String?,
        val title: String?,
        val updatedAt: String?,
        val userId: Int?,
        val userPackage: UserPackage?,
        val schedulePlan: SchedulePlan,
        val followup: Followup
    ) : Parcelable {

        /**
         * Unlike its other properties, cluster is non-nullable.
         */
        @Parcelize
        data class Package(
            val duration: Int?,
            val isInstant: Boolean?,
            val name: String?,
            val psychologType: String?,
            val clusterId: Int?,
            val changablePsycholog: Boolean?,
            val category: String?,
            val cluster: Cluster
        ) : Parcelable {

            /**
             * Carries its own duration apart from Package.duration, and nothing here keeps the two
             * equal.
             */
            @Parcelize
            data class Cluster(
                val counselingType: String?,
                val createdAt: String?,
                val duration: Int?,
                val id: Int?,
                val name: String?,
                val requestBy: String?,
                val tier: String?,
                val type: String?,
                val updatedAt: String?
            ) : Parcelable
        }

        /**
         * rating is a String, so any sorting or arithmetic on it needs a conversion first. Both
         * lists can be null as well as empty.
         */
        @Parcelize
        data class Psikolog(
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

            @Parcelize
            data class PsikologCategory(
                val createdAt: String?,
                val konselCategoryId: Int?,
                val konselingCategory: KonselingCategory?
            ) : Parcelable {

                @Parcelize
                data class KonselingCategory(
                    val name: String?
                ) : Parcelable
            }

            @Parcelize
            data class PsikologDetail(
                val imageHeader: String?,
                val imageHeaderLink: String?,
                val intro: String?,
                val noSIPP: String?,
                val specialization: String?,
                val type: String?,
                val officialDate: String?
            ) : Parcelable

            @Parcelize
            data class PsychologReview(
                val age: Int?,
                val createdAt: String?,
                val id: Int?,
                val name: String?,
                val psychologId: Int?,
                val review: String?
            ) : Parcelable
        }

        /**
         * id and the two schedule ids are Strings while sessionId is an Int, so matching against
         * Data.id must use sessionId.
         */
        @Parcelize
        data class SchedulePlan(
            val createdAt: String?,
            val id: String?,
            val scheduleOpHourId: String?,
            val scheduleOpId: String?,
            val sessionId: Int?,
            val status: String?,
            val totalChanges: Int?
        ) : Parcelable

        /**
         * Nullable on Data, so code reading these company fields needs a null check on userPackage
         * first.
         */
        @Parcelize
        data class UserPackage(
            val id: Int?,
            val companyCode: String?,
            val companyName: String?
        ) : Parcelable

        /**
         * As in SchedulePlan, its own id is a String and it links back to the session through the
         * Int sessionId.
         */
        @Parcelize
        data class Followup(
            val createdAt: String?,
            val finishedAt: String?,
            val id: String?,
            val sessionId: Int?,
            val startedAt: String?,
            val updatedAt: String?
        ) : Parcelable
    }
}
