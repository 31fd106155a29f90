/*
 * Holds one payment record that Gson parses from JSON, filling each property from the key named in
 * its SerializedName. It reaches callers as the data field of PaymentResponse.
 */
package nozero.apps1.data.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Payment {
    /**
     * Reading any lateinit String in this class throws UninitializedPropertyAccessException if its
     * key was missing or null in the JSON.
     */
    @SerializedName("createdAt")
    @Expose
    lateinit var createdAt: String

    @SerializedName("date")
    @Expose
    lateinit var date: String

    @SerializedName("deletedAt")
    @Expose
    lateinit var deletedAt: String

    /**
     * A missing Int key leaves the value at 0, so an absent discount reads the same as a zero
     * discount.
     */
    @SerializedName("discount")
    @Expose
    var discount: Int = 0

    @SerializedName("expiredPayment")
    @Expose
    lateinit var expiredPayment: String

    @SerializedName("grandTotal")
    @Expose
    var grandTotal: Int = 0

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("midtransOrderId")
    @Expose
    lateinit var midtransOrderId: String

    @SerializedName("midtransToken")
    @Expose
    lateinit var midtransToken: String

    @SerializedName("midtransUrl")
    @Expose
    lateinit var midtransUrl: String

    @SerializedName("packageId")
    @Expose
    var packageId: Int = 0

    @SerializedName("paymentType")
    @Expose
    lateinit var paymentType: String

    @SerializedName("startPayment")
    @Expose
    lateinit var startPayment: String

    @SerializedName("status")
    @Expose
    lateinit var status: String

    @SerializedName("total")
    @Expose
    var total: Int = 0

    @SerializedName("updatedAt")
    @Expose
    lateinit var updatedAt: String

    @SerializedName("userId")
    @Expose
    var userId: Int = 0

    @SerializedName("voucherId")
    @Expose
    lateinit var voucherId: String
}
