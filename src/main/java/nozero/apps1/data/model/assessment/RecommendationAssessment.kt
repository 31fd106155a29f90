/*
 * Holds a parsed recommendation reply: a status flag, a message and a list of entries. Each entry
 * links an assessment result to a package, with an age range and a package type.
 */
package nozero.apps1.data.model.assessment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nozero.apps1.data.model.counseling.PackageResponse

@Parcelize
data class RecommendationAssessment(
    val data: List<Data>,
    val message: String,
    val status: Boolean
) : Parcelable {

    @Parcelize
    data class Data(
        val assessmentResultId: Int,
        val createdAt: String,
        val id: Int,
        val maxAge: Int,
        val minAge: Int,
        val `package`: PackageResponse.Data,
        val packageId: Int,
        val packageType: String,
        val updatedAt: String
    ) : Parcelable
}
