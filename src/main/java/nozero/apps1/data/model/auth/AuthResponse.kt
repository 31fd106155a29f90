/*
 * Gson model for an auth reply: a success flag, a token, a message and a nested object holding
 * refresh and expiry integers.
 */
package nozero.apps1.data.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthResponse {

    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false

    /**
     * This is lateinit with no default, so if the reply lacks this key, reading it throws.
     */
    @Expose
    @SerializedName("token")
    lateinit var token: String

    @Expose
    @SerializedName("message")
    lateinit var message: String

    @Expose
    @SerializedName("data")
    lateinit var data: RefreshResponse

    class RefreshResponse {

        @Expose
        @SerializedName("refreshAvailableAfter")
        var refresh: Int = 0

        @Expose
        @SerializedName("tokenExpiry")
        var expiry: Int = 0

    }

}
