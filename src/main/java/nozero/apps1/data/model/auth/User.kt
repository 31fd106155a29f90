/*
 * Describes a user as both a Gson model and an Android Parcelable. Gson fills the annotated fields
 * from the named JSON keys. The Parcel constructor and writeToParcel then carry the same values
 * between components, in one fixed order that both sides must keep in step. Role and userpackage
 * are not Parcelable, so they cross as a name string and a JSON string. CREATOR is what Android
 * calls to rebuild a User.
 */
package nozero.apps1.data.model.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import nozero.apps1.data.model.view.UserPackageByToken

/**
 * The empty primary constructor leaves every lateinit field unset, so Gson or the Parcel
 * constructor must fill them before they are read.
 */
class User() : Parcelable {
    @Expose
    @SerializedName("link")
    lateinit var link: String

    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("roleId")
    var roleId: Int = 0

    @Expose
    @SerializedName("name")
    lateinit var name: String

    @Expose
    @SerializedName("secretKey")
    lateinit var secretKey: String

    @Expose
    @SerializedName("image")
    lateinit var image: String

    @Expose
    @SerializedName("countRespon")
    lateinit var countRespon: String

    @Expose
    @SerializedName("email")
    lateinit var email: String

    @Expose
    @SerializedName("password")
    var password: String? = null

    @Expose
    @SerializedName("phone")
    lateinit var phone: String

    @Expose
    @SerializedName("age")
    var age: Int = 0

    @Expose
    @SerializedName("bornday")
    lateinit var bornDay: String

    @Expose
    @SerializedName("gender")
    lateinit var gender: String

    @Expose
    @SerializedName("address")
    lateinit var address: String

    @Expose
    @SerializedName("facebookId")
    var facebookId: String? = null

    @Expose
    @SerializedName("googleId")
    var googleId: String? = null

    @Expose
    @SerializedName("firebaseToken")
    lateinit var firebaseToken: String

    @Expose
    @SerializedName("peldavikId")
    lateinit var peldavikId: String

    @Expose
    @SerializedName("peldavikSecret")
    lateinit var peldavikSecret: String

    @Expose
    @SerializedName("status")
    var isStatus: Boolean = false

    @Expose
    @SerializedName("referralCode")
    lateinit var referralCode: String

    @Expose
    @SerializedName("referralId")
    lateinit var referralId: String

    @Expose
    @SerializedName("role")
    var role: Role? = null

    @Expose
    @SerializedName("problems")
    var problems: List<Any>? = null

    @Expose
    @SerializedName("referrals")
    var referrals: List<Any>? = null

    @Expose
    @SerializedName("referralFrom")
    var referralFrom: Any? = null

    @Expose
    @SerializedName("userpackage")
    var userpackage: List<UserPackageByToken>? = null

    @Expose
    @SerializedName("showPenggunaanAplikasi")
    var showPenggunaanAplikasi: Boolean? = null

    @Expose
    @SerializedName("reminderTime")
    lateinit var reminderTime: String

    /**
     * Role is inner, so each Role belongs to a User instance, and the Parcel constructor can call
     * Role() directly because it runs inside one.
     */
    inner class Role {

        @Expose
        @SerializedName("name")
        lateinit var name: String

    }

    /**
     * A lateinit field that Gson left unset shows as null. The output includes password, secretKey
     * and peldavikSecret.
     */
    override fun toString(): String {
        return "User(" +
                "link=${if (::link.isInitialized) link else null}, " +
                "id=$id, " +
                "roleId=$roleId, " +
                "name=${if (::name.isInitialized) name else null}, " +
                "secretKey=${if (::secretKey.isInitialized) secretKey else null}, " +
                "image=${if (::image.isInitialized) image else null}, " +
                "countRespon=${if (::countRespon.isInitialized) countRespon else null}, " +
                "email=${if (::email.isInitialized) email else null}, " +
                "password=$password, " +
                "phone=${if (::phone.isInitialized) phone else null}, " +
                "age=$age, " +
                "gender=${if (::gender.isInitialized) gender else null}, " +
                "address=${if (::address.isInitialized) address else null}, " +
                "facebookId=$facebookId, " +
                "googleId=$googleId, " +
                "firebaseToken=${if (::firebaseToken.isInitialized) firebaseToken else null}, " +
                "peldavikId=${if (::peldavikId.isInitialized) peldavikId else null}, " +
                "peldavikSecret=${if (::peldavikSecret.isInitialized) peldavikSecret else null}, " +
                "status=$isStatus, " +
                "referralCode=${if (::referralCode.isInitialized) referralCode else null}, " +
                "referralId=${if (::referralId.isInitialized) referralId else null}, " +
                "role=$role, " +
                "problems=$problems, " +
                "referrals=$referrals, " +
                "referralFrom=$referralFrom, " +
                "reminderTime=${if (::reminderTime.isInitialized) reminderTime else null}" +
                ")" +
                ""
    }

    /**
     * Rebuilds a User by reading values in exactly the order writeToParcel wrote them. Reading one
     * out of order would shift every later field. Nullable strings such as password and googleId
     * come back null when they were written as null.
     */
    constructor(parcel: Parcel) : this() {
        link = parcel.readString()
        id = parcel.readInt()
        roleId = parcel.readInt()
        name = parcel.readString()
        secretKey = parcel.readString()
        image = parcel.readString()
        countRespon = parcel.readString()
        email = parcel.readString()
        password = parcel.readString()
        phone = parcel.readString()
        age = parcel.readInt()
        bornDay = parcel.readString()
        gender = parcel.readString()
        address = parcel.readString()
        facebookId = parcel.readString()
        googleId = parcel.readString()
        firebaseToken = parcel.readString()
        peldavikId = parcel.readString()
        peldavikSecret = parcel.readString()
        // The flag was written as one byte, 1 or 0, so any nonzero byte reads back as true.
        isStatus = parcel.readByte() != 0.toByte()
        referralCode = parcel.readString()
        referralId = parcel.readString()
        // readValue keeps null apart from true and false, and as? gives null if the stored value
        // is not a Boolean.
        showPenggunaanAplikasi = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        reminderTime = parcel.readString()
        // A null role was written as a null string and comes back null. Otherwise a new Role is
        // made that holds only that name.
        role = parcel.readString()?.let { Role().apply { name = it } }
        // as? yields null when the stored value is absent or is not a List.
        problems = parcel.readValue(Any::class.java.classLoader) as? List<Any>
        referrals = parcel.readValue(Any::class.java.classLoader) as? List<Any>
        referralFrom = parcel.readValue(Any::class.java.classLoader)
        // Gson writes a null userpackage as the text null, which parses back to a null array, so
        // null survives the trip. An empty list becomes [] and returns as an empty list.
        userpackage = Gson().fromJson(parcel.readString(), Array<UserPackageByToken>::class.java)?.toList()
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them. role travels as its name
     * and userpackage as JSON, since neither is Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every lateinit field must be set by now, since reading an unset one throws
        // UninitializedPropertyAccessException.
        parcel.writeString(link)
        parcel.writeInt(id)
        parcel.writeInt(roleId)
        parcel.writeString(name)
        parcel.writeString(secretKey)
        parcel.writeString(image)
        parcel.writeString(countRespon)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeInt(age)
        parcel.writeString(bornDay)
        parcel.writeString(gender)
        parcel.writeString(address)
        parcel.writeString(facebookId)
        parcel.writeString(googleId)
        parcel.writeString(firebaseToken)
        parcel.writeString(peldavikId)
        parcel.writeString(peldavikSecret)
        parcel.writeByte(if (isStatus) 1 else 0)
        parcel.writeString(referralCode)
        parcel.writeString(referralId)
        // writeValue is used instead of writeByte because this Boolean is nullable and null must
        // survive.
        parcel.writeValue(showPenggunaanAplikasi)
        parcel.writeString(reminderTime)
        // Only the name travels, and a null role writes a null string.
        parcel.writeString(role?.name)
        parcel.writeValue(problems)
        parcel.writeValue(referrals)
        parcel.writeValue(referralFrom)
        parcel.writeString(Gson().toJson(userpackage))
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static field it uses to unparcel a User.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
