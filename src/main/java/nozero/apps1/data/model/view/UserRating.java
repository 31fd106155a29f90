/*
 * Holds one user record as Gson decodes it from JSON. Each field is filled from the key named in
 * its SerializedName annotation, and a nested UserRating2 object holds the user's rating entry.
 * Gson writes the fields directly, so the setters matter only to code that builds or edits a
 * record itself. Every value is a wrapper, list or object reference, so any key missing from the
 * JSON leaves its field null, and callers must check for null before unboxing.
 */
package nozero.apps1.data.model.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import nozero.apps1.data.model.auth.User.Role;

/**
 * Silences warnings for members that nothing here reads; the class has no logic beyond one getter
 * and one setter per field.
 */
@SuppressWarnings("unused")
public class UserRating {

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a string stays a String, a
     * number becomes a Double and a nested object becomes a map. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("address")
    private Object mAddress;
    @SerializedName("age")
    private Object mAge;
    /**
     * Boxed Long: an absent or null key leaves this null, and unboxing it, as in long n =
     * getCountRespon(), then throws NullPointerException.
     */
    @SerializedName("countRespon")
    private Long mCountRespon;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("facebookId")
    private Object mFacebookId;
    @SerializedName("firebaseToken")
    private Object mFirebaseToken;
    @SerializedName("gender")
    private Object mGender;
    @SerializedName("googleId")
    private Object mGoogleId;
    /**
     * Record key; null when the key is missing, so compare it with equals or check it for null
     * rather than unboxing it.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("image")
    private Object mImage;
    @SerializedName("link")
    private Object mLink;
    @SerializedName("name")
    private String mName;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("phone")
    private Object mPhone;
    @SerializedName("peldavikId")
    private String mPeldavikId;
    @SerializedName("peldavikRoomId")
    private Object mPeldavikRoomId;
    @SerializedName("peldavikSecret")
    private String mPeldavikSecret;
    @SerializedName("realPassword")
    private String mRealPassword;
    @SerializedName("referralCode")
    private String mReferralCode;
    @SerializedName("referralFrom")
    private Object mReferralFrom;
    @SerializedName("referralId")
    private Object mReferralId;
    /**
     * The element type is Object, so each JSON element lands as a Gson default value (map, Double,
     * String, Boolean or list) rather than as a model class.
     */
    @SerializedName("referrals")
    private List<Object> mReferrals;
    @SerializedName("reviews")
    private List<Object> mReviews;
    /**
     * Filled from a nested object of the imported User.Role type, while roleId comes from its own
     * key; nothing here keeps the two in agreement.
     */
    @SerializedName("role")
    private Role mRole;
    @SerializedName("roleId")
    private Long mRoleId;
    @SerializedName("secretKey")
    private String mSecretKey;
    /**
     * Three-state flag: true, false, or null when the key is absent. Boolean.TRUE.equals(...)
     * treats null as false without unboxing.
     */
    @SerializedName("showPenggunaanAplikasi")
    private Boolean mShowPenggunaanAplikasi;
    @SerializedName("status")
    private Boolean mStatus;
    /**
     * Nested rating object. It reuses the JSON key "id" for its own idRating, which does not clash
     * with mId because each sits in a different JSON object.
     */
    @SerializedName("userRating")
    private UserRating2 mUserRating;
    @SerializedName("userpackage")
    private List<Object> mUserpackage;

    /**
     * These three fields drop the m prefix used above, but Gson maps them only through their
     * annotation keys, so renaming a field does not change the JSON key it reads.
     */
    @SerializedName("bornday")
    private String bornday;

    /**
     * The JSON key keeps the "is" prefix, while the accessors are named getWaVerified and
     * setWaVerified.
     */
    @SerializedName("isWaVerified")
    private Boolean isWaVerified;

    @SerializedName("showAssessment")
    private Boolean showAssessment;

    public Object getAddress() {
        return mAddress;
    }

    public void setAddress(Object address) {
        mAddress = address;
    }

    public Object getAge() {
        return mAge;
    }

    public void setAge(Object age) {
        mAge = age;
    }

    public Long getCountRespon() {
        return mCountRespon;
    }

    public void setCountRespon(Long countRespon) {
        mCountRespon = countRespon;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public Object getFacebookId() {
        return mFacebookId;
    }

    public void setFacebookId(Object facebookId) {
        mFacebookId = facebookId;
    }

    public Object getFirebaseToken() {
        return mFirebaseToken;
    }

    public void setFirebaseToken(Object firebaseToken) {
        mFirebaseToken = firebaseToken;
    }

    public Object getGender() {
        return mGender;
    }

    public void setGender(Object gender) {
        mGender = gender;
    }

    public Object getGoogleId() {
        return mGoogleId;
    }

    public void setGoogleId(Object googleId) {
        mGoogleId = googleId;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Object getImage() {
        return mImage;
    }

    public void setImage(Object image) {
        mImage = image;
    }

    public Object getLink() {
        return mLink;
    }

    public void setLink(Object link) {
        mLink = link;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public Object getPhone() {
        return mPhone;
    }

    public void setPhone(Object phone) {
        mPhone = phone;
    }

    public String getPeldavikId() {
        return mPeldavikId;
    }

    public void setPeldavikId(String peldavikId) {
        mPeldavikId = peldavikId;
    }
    public Object getPeldavikRoomId() {
        return mPeldavikRoomId;
    }

    public void setPeldavikRoomId(Object peldavikRoomId) {
        mPeldavikRoomId = peldavikRoomId;
    }
    public String getPeldavikSecret() {
        return mPeldavikSecret;
    }

    public void setPeldavikSecret(String peldavikSecret) {
        mPeldavikSecret = peldavikSecret;
    }
    public String getRealPassword() {
        return mRealPassword;
    }

    public void setRealPassword(String realPassword) {
        mRealPassword = realPassword;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public void setReferralCode(String referralCode) {
        mReferralCode = referralCode;
    }

    public Object getReferralFrom() {
        return mReferralFrom;
    }

    public void setReferralFrom(Object referralFrom) {
        mReferralFrom = referralFrom;
    }

    public Object getReferralId() {
        return mReferralId;
    }

    public void setReferralId(Object referralId) {
        mReferralId = referralId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this record.
     */
    public List<Object> getReferrals() {
        return mReferrals;
    }

    public void setReferrals(List<Object> referrals) {
        mReferrals = referrals;
    }

    public List<Object> getReviews() {
        return mReviews;
    }

    public void setReviews(List<Object> reviews) {
        mReviews = reviews;
    }

    public Role getRole() {
        return mRole;
    }

    public void setRole(Role role) {
        mRole = role;
    }

    public Long getRoleId() {
        return mRoleId;
    }

    public void setRoleId(Long roleId) {
        mRoleId = roleId;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public void setSecretKey(String secretKey) {
        mSecretKey = secretKey;
    }

    public Boolean getShowPenggunaanAplikasi() {
        return mShowPenggunaanAplikasi;
    }

    public void setShowPenggunaanAplikasi(Boolean showPenggunaanAplikasi) {
        mShowPenggunaanAplikasi = showPenggunaanAplikasi;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public UserRating2 getUserRating() {
        return mUserRating;
    }

    public void setUserRating(UserRating2 userRating) {
        mUserRating = userRating;
    }

    public List<Object> getUserpackage() {
        return mUserpackage;
    }

    public void setUserpackage(List<Object> userpackage) {
        mUserpackage = userpackage;
    }

    public String getBornday() {
        return bornday;
    }

    public void setBornday(String bornday) {
        this.bornday = bornday;
    }

    public Boolean getShowAssessment() {
        return showAssessment;
    }

    public void setShowAssessment(Boolean showAssessment) {
        this.showAssessment = showAssessment;
    }

    /**
     * May return null when isWaVerified was absent; using the result directly in an if statement
     * auto-unboxes it and would then throw.
     */
    public Boolean getWaVerified() {
        return isWaVerified;
    }

    public void setWaVerified(Boolean waVerified) {
        isWaVerified = waVerified;
    }

    /**
     * Rating entry nested in a user record. It is an inner, non-static class, so an instance made
     * in code needs an enclosing UserRating, as in user.new UserRating2().
     */
    public class UserRating2 {

        @SerializedName("comment")
        private String comment;
        /**
         * The JSON key "id" maps to idRating here; renaming the field is harmless, but changing
         * the annotation value changes which key is read.
         */
        @SerializedName("id")
        private Integer idRating;
        /**
         * Integer rather than Long, so a JSON number outside int range makes Gson fail to parse
         * the whole record.
         */
        @SerializedName("rating")
        private Integer rating;
        /**
         * The owner id is an Integer, whereas the outer record's mId is a Long; compare them by
         * numeric value, because Integer.equals(Long) is always false.
         */
        @SerializedName("userId")
        private Integer userId;

        public Integer getIdRating() {
            return idRating;
        }

        public void setIdRating(Integer idRating) {
            this.idRating = idRating;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getRating() {
            return rating;
        }

        public void setRating(Integer rating) {
            this.rating = rating;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

    }
}
