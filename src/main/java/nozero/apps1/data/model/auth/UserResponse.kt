/*
 * Gson wrapper for a reply carrying a success flag, a message and one User under the data key.
 */
package nozero.apps1.data.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse {

    @Expose
    @SerializedName("success")
    var isSuccess: Boolean = false

    @Expose
    @SerializedName("message")
    lateinit var message: String

    @Expose
    @SerializedName("data")
    lateinit var user: User

}
