/*
 * Holds a parsed app-info JSON reply: a top-level Boolean status and a nested data object with
 * version fields, name, id, and link/colour pairs. Gson fills each field by its serialized name,
 * and every field is nullable, so missing keys stay null.
 */
package nozero.apps1.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppInfoResponse {
    @Expose
    @SerializedName("data")
    var data: AppData? = null

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    inner class AppData constructor() {
        @SerializedName("version")
        @Expose
        var version: String? = null

        @SerializedName("new")
        @Expose
        var newVersion: String? = null

        /**
         * The key "status" appears twice: the top-level one is a Boolean, while this nested one is
         * a String kept as statusApp.
         */
        @SerializedName("status")
        @Expose
        var statusApp: String? = null

        @SerializedName("name")
        @Expose
        var nama: String? = null

        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("ssLink")
        @Expose
        var ssLink: String? = null

        @SerializedName("ssColor")
        @Expose
        var ssColor: String? = null
            set(ssLink) {
                field = ssLink
            }

        @SerializedName("hbLink")
        @Expose
        var hbLink: String? = null

        @SerializedName("hbColor")
        @Expose
        var hbColor: String? = null
    }
}
