/*
 * Holds one story item mapped by Gson from JSON, each property bound to the key in its
 * SerializedName.
 */
package nozero.apps1.data.model.story

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Story {
    @SerializedName("createdAt")
    @Expose
    lateinit var createdAt: String

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("imageUrl")
    @Expose
    lateinit var imageUrl: String

    @SerializedName("linkContent")
    @Expose
    lateinit var linkContent: String

    @SerializedName("shortDesc")
    @Expose
    lateinit var shortDesc: String

    @SerializedName("statusActive")
    @Expose
    var isStatusActive: Boolean = false

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("updatedAt")
    @Expose
    lateinit var updatedAt: String
}
