/*
 * Models one page of favourite-meditation records read with Gson: a status flag plus a Pagination
 * block whose data list holds Datum entries, each carrying ids next to an embedded
 * DetailMeditation and Kategori. Each @SerializedName fixes the JSON key its property maps to.
 */
package nozero.apps1.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import nozero.apps1.data.model.view.DetailMeditation
import nozero.apps1.data.model.view.Kategori

class FavoriteMeditationResponse {

    @SerializedName("pagination")
    @Expose
    lateinit var pagination: Pagination

    @SerializedName("status")
    @Expose
    var status: kotlin.Boolean? = null

    inner class Pagination {

        /**
         * Nullable Int counters stay null when their key is missing or null in the JSON.
         */
        @SerializedName("countAllData")
        @Expose
        var countAllData: Int? = null

        @SerializedName("currentPage")
        @Expose
        var currentPage: Int? = null

        @SerializedName("data")
        @Expose
        lateinit var data: List<Datum>

        @SerializedName("lastPage")
        @Expose
        var lastPage: Int? = null

        @SerializedName("pages")
        @Expose
        lateinit var pages: List<Int>

        @SerializedName("perPage")
        @Expose
        var perPage: Int? = null

        inner class Datum {

            /**
             * "class" is a Kotlin keyword, hence the backticks around the property name.
             */
            @SerializedName("class")
            @Expose
            lateinit var `class`: DetailMeditation

            @SerializedName("category")
            @Expose
            lateinit var category: Kategori

            /**
             * Each entry carries categoryId and classId alongside the full category and class
             * objects.
             */
            @SerializedName("categoryId")
            @Expose
            var categoryId: Int? = null

            @SerializedName("classId")
            @Expose
            var classId: Int? = null

            @SerializedName("id")
            @Expose
            var id: Int? = null

            @SerializedName("userId")
            @Expose
            var userId: Int? = null

        }

    }
}
