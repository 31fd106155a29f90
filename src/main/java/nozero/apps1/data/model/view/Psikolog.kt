/*
 * Holds one Psikolog record that Gson fills from JSON through the no-arg constructor, matching
 * each property to its @SerializedName key, and it has no methods and no Parcel or Serializable
 * support.
 */
package nozero.apps1.data.model.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Psikolog() {

    /**
     * Each lateinit String here stays unset when the JSON omits the key, and reading it after a
     * missing key or a JSON null throws UninitializedPropertyAccessException, so check
     * ::property.isInitialized where the key may be absent.
     */
    @SerializedName("address")
    @Expose
    lateinit var address: String

    /**
     * age, id, roleId and status are boxed nullables, so a missing or null JSON value reads as
     * null rather than 0 or false.
     */
    @SerializedName("age")
    @Expose
    var age: Int? = null

    /**
     * Gson accepts either a quoted value or a JSON number here and keeps the number as its text.
     */
    @SerializedName("countRespon")
    @Expose
    lateinit var countRespon: String

    @SerializedName("createdAt")
    @Expose
    lateinit var createdAt: String

    @SerializedName("deletedAt")
    @Expose
    lateinit var deletedAt: String

    @SerializedName("email")
    @Expose
    lateinit var email: String

    @SerializedName("facebookId")
    @Expose
    lateinit var facebookId: String

    @SerializedName("firebaseToken")
    @Expose
    lateinit var firebaseToken: String

    @SerializedName("forgotToken")
    @Expose
    lateinit var forgotToken: String

    @SerializedName("forgotTokenExpired")
    @Expose
    lateinit var forgotTokenExpired: String

    @SerializedName("gender")
    @Expose
    lateinit var gender: String

    @SerializedName("googleId")
    @Expose
    lateinit var googleId: String

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("image")
    @Expose
    lateinit var image: String

    @SerializedName("link")
    @Expose
    lateinit var link: String

    @SerializedName("name")
    @Expose
    lateinit var name: String

    @SerializedName("password")
    @Expose
    lateinit var password: String

    @SerializedName("phone")
    @Expose
    lateinit var phone: String

    @SerializedName("peldavikId")
    @Expose
    lateinit var peldavikId: String

    @SerializedName("peldavikSecret")
    @Expose
    lateinit var peldavikSecret: String

    @SerializedName("realPassword")
    @Expose
    lateinit var realPassword: String

    @SerializedName("referralCode")
    @Expose
    lateinit var referralCode: String

    @SerializedName("referralId")
    @Expose
    lateinit var referralId: String

    @SerializedName("roleId")
    @Expose
    var roleId: Int? = null

    @SerializedName("secretKey")
    @Expose
    lateinit var secretKey: String

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("updatedAt")
    @Expose
    lateinit var updatedAt: String

}
