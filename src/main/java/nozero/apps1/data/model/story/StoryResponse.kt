/*
 * Wraps a paged story list read by Gson: a status flag plus a Pagination whose data carries one
 * page of Story items and whose other fields hold page counters.
 */
package nozero.apps1.data.model.story

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoryResponse {
    @SerializedName("pagination")
    @Expose
    lateinit var pagination: Pagination

    @SerializedName("status")
    @Expose
    var isStatus: Boolean = false

    /**
     * Declared inner, so each instance is tied to an enclosing StoryResponse.
     */
    inner class Pagination {
        @SerializedName("countAllData")
        @Expose
        var countAllData: Int = 0

        @SerializedName("currentPage")
        @Expose
        var currentPage: Int = 0

        @SerializedName("data")
        @Expose
        lateinit var data: List<Story>

        @SerializedName("lastPage")
        @Expose
        var lastPage: Int = 0

        @SerializedName("pages")
        @Expose
        lateinit var pages: List<Int>

        @SerializedName("perPage")
        @Expose
        var perPage: Int = 0
    }
}
