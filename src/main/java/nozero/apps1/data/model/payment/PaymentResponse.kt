/*
 * Wraps a payment reply parsed by Gson: the Payment in data, a server message and a success flag.
 */
package nozero.apps1.data.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentResponse {
    @SerializedName("data")
    @Expose
    lateinit var data: Payment

    @SerializedName("message")
    @Expose
    lateinit var message: String

    @SerializedName("success")
    @Expose
    @get:JvmName("isSuccess")
    var success: Boolean = false
}
