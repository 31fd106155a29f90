/*
 * Holds one UserPackageByToken record that Gson fills from JSON by each field's serialized name,
 * with numeric fields as nullable Ints and text fields as lateinit Strings.
 */
package nozero.apps1.data.model.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPackageByToken {

    @SerializedName("createdAt")
    @Expose
    lateinit var createdAt: String

    @SerializedName("endDate")
    @Expose
    lateinit var endDate: String

    @SerializedName("id")
    @Expose
    var id: Int? = null

    /**
     * Because the type is Any, the JSON value sets the runtime type: a number becomes Double, a
     * string becomes String and an object becomes a map, so callers must check the type before
     * use.
     */
    @SerializedName("konselCategoryId")
    @Expose
    lateinit var konselCategoryId: Any

    @SerializedName("packageId")
    @Expose
    var packageId: Int? = null

    @SerializedName("packageType")
    @Expose
    lateinit var packageType: String

    @SerializedName("paymentId")
    @Expose
    var paymentId: Int? = null

    /**
     * The runtime type follows the JSON value, as with konselCategoryId.
     */
    @SerializedName("psikologId")
    @Expose
    lateinit var psikologId: Any

    @SerializedName("sisaSession")
    @Expose
    var sisaSession: Int? = null

    @SerializedName("startDate")
    @Expose
    lateinit var startDate: String

    @SerializedName("status")
    @Expose
    lateinit var status: String

    @SerializedName("totalSession")
    @Expose
    var totalSession: Int? = null

    @SerializedName("updatedAt")
    @Expose
    lateinit var updatedAt: String

    @SerializedName("userId")
    @Expose
    var userId: Int? = null

}
