/*
 * Mutable Gson model for a package detail: SerializedName binds each property to its JSON key, and
 * Expose keeps it when Gson is built to exclude unexposed fields. Numeric fields and statusActive
 * are nullable with null defaults, the other booleans default to false, and text fields are
 * lateinit, so reading one that was never set throws instead of yielding null. The JvmName
 * annotations only change the accessor names Java code sees.
 */
package nozero.apps1.data.model.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPackageDetail {
    @SerializedName("changablePsycholog")
    @Expose
    @get:JvmName("isChangablePsycholog")
    var changablePsycholog: Boolean = false

    @SerializedName("createdAt")
    @Expose
    lateinit var createdAt: String

    @SerializedName("description")
    @Expose
    lateinit var description: String

    @SerializedName("duration")
    @Expose
    var duration: Int? = null

    @SerializedName("expiredDays")
    @Expose
    var expiredDays: Int? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("isInstant")
    @Expose
    @get:JvmName("getIsInstant")
    @set:JvmName("setIsInstant")
    var isInstant: Boolean = false

    @SerializedName("konselingPrice")
    @Expose
    var konselingPrice: Int? = null

    @SerializedName("meditationType")
    @Expose
    lateinit var meditationType: String

    @SerializedName("name")
    @Expose
    lateinit var name: String

    @SerializedName("packageType")
    @Expose
    lateinit var packageType: String

    @SerializedName("pricePerSession")
    @Expose
    var pricePerSession: Int? = null

    @SerializedName("priceTotal")
    @Expose
    var priceTotal: Int? = null

    @SerializedName("psychologType")
    @Expose
    @get:JvmName("getPsycologType")
    @set:JvmName("setPsycologType")
    var psychologType: String? = null

    @SerializedName("statusActive")
    @Expose
    var statusActive: Boolean? = null

    @SerializedName("subscriptionInterval")
    @Expose
    var subscriptionInterval: Int? = null

    @SerializedName("totalSession")
    @Expose
    var totalSession: Int? = null

    @SerializedName("type")
    @Expose
    lateinit var type: String

    @SerializedName("updatedAt")
    @Expose
    lateinit var updatedAt: String

    @SerializedName("warranty")
    @Expose
    var warranty: Boolean = false
}
