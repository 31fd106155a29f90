/*
 * Holds one page of SessionHistory items plus paging counters and a status flag; every field is
 * nullable.
 */
package nozero.apps1.data.model.response

import nozero.apps1.data.model.SessionHistory

data class ListUserPackageSessionResponse(
    val pagination: Pagination?,
    val status: Boolean?,
) {
    data class Pagination(
        val countAllData: Int?,
        val currentPage: Int?,
        val data: List<SessionHistory>?,
        val lastPage: Int?,
        val pages: List<Int>?,
        val perPage: Int?,
    )
}
