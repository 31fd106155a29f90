package nozero.apps1.data.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pending (or finished) payments of the user. A payment holds one package (packagePayment) or
 * several (detailPackage), and the chosen pay method with the data the payment provider returned
 * (chargeData: virtual account numbers, redirect links, ...).
 */
public class PaymentDetail {

    /**
     * Stays null when the reply has no data field, since Gson leaves absent fields unset.
     */
    @SerializedName("data")
    private List<PaymentData> data;

    public List<PaymentData> getData() {
        return data;
    }

    /**
     * One payment. Every field is boxed, so any of them is null when the server leaves it out.
     */
    public static class PaymentData {

        @SerializedName("id")
        private Integer id;

        @SerializedName("packageId")
        private Integer packageId;

        @SerializedName("purpose")
        private String purpose;

        /**
         * An Integer, so the total has no fractional part, and it is null rather than 0 when
         * absent.
         */
        @SerializedName("grandTotal")
        private Integer grandTotal;

        /**
         * Kept as the server's text. No date parsing happens in this class.
         */
        @SerializedName("expiredPayment")
        private String expiredPayment;

        /**
         * The payment provider's order id and payment page link, both stored as sent.
         */
        @SerializedName("midtransOrderId")
        private String midtransOrderId;

        @SerializedName("midtransUrl")
        private String midtransUrl;

        @SerializedName("packagePayment")
        private PackagePayment packagePayment;

        @SerializedName("detailPackage")
        private List<DetailPackage> detailPackage;

        @SerializedName("userPayMethod")
        private UserPayMethod userPayMethod;

        public Integer getId() {
            return id;
        }

        public Integer getPackageId() {
            return packageId;
        }

        public String getPurpose() {
            return purpose;
        }

        public Integer getGrandTotal() {
            return grandTotal;
        }

        public String getExpiredPayment() {
            return expiredPayment;
        }

        public String getMidtransOrderId() {
            return midtransOrderId;
        }

        public String getMidtransUrl() {
            return midtransUrl;
        }

        public PackagePayment getPackagePayment() {
            return packagePayment;
        }

        public List<DetailPackage> getDetailPackage() {
            return detailPackage;
        }

        public UserPayMethod getUserPayMethod() {
            return userPayMethod;
        }
    }

    /**
     * The package bought; also the type of DetailPackage.packageDetail.
     */
    public static class PackagePayment {

        @SerializedName("id")
        private Integer id;

        @SerializedName("name")
        private String name;

        @SerializedName("packageType")
        private String packageType;

        @SerializedName("description")
        private String description;

        @SerializedName("expiredDays")
        private Integer expiredDays;

        /**
         * A boxed Boolean that is null when omitted. Unboxing it in a condition needs a null check
         * first.
         */
        @SerializedName("isInstant")
        private Boolean isInstant;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getDescription() {
            return description;
        }

        public Integer getExpiredDays() {
            return expiredDays;
        }

        public Boolean getIsInstant() {
            return isInstant;
        }
    }

    /**
     * packageId and packageDetail.id are separate fields. Nothing here checks that they agree.
     */
    public static class DetailPackage {

        @SerializedName("packageId")
        private Integer packageId;

        @SerializedName("packageDetail")
        private PackagePayment packageDetail;

        public Integer getPackageId() {
            return packageId;
        }

        public PackagePayment getPackageDetail() {
            return packageDetail;
        }
    }

    /**
     * payMethod says which method was chosen, and chargeData holds what that method needs in order
     * to pay.
     */
    public static class UserPayMethod {

        @SerializedName("payMethod")
        private PayMethod payMethod;

        @SerializedName("chargeData")
        private ChargeData chargeData;

        public PayMethod getPayMethod() {
            return payMethod;
        }

        public ChargeData getChargeData() {
            return chargeData;
        }
    }

    public static class PayMethod {

        @SerializedName("identifier")
        private String identifier;

        @SerializedName("name")
        private String name;

        @SerializedName("logoLink")
        private String logoLink;

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public String getLogoLink() {
            return logoLink;
        }
    }

    /**
     * What the payment provider returned for the charge; which fields are set depends on the
     * pay method.
     */
    public static class ChargeData {

        @SerializedName("redirectUrl")
        private String redirectUrl;

        /**
         * A list, so a reader taking one number must handle a null or empty list.
         */
        @SerializedName("vaNumbers")
        private List<VaNumber> vaNumbers;

        @SerializedName("actionsList")
        private List<Action> actionsList;

        @SerializedName("billerCode")
        private String billerCode;

        @SerializedName("billKey")
        private String billKey;

        /**
         * Kept apart from vaNumbers because this number arrives as a plain string, not inside a
         * list.
         */
        @SerializedName("permataVaNumber")
        private String permataVaNumber;

        @SerializedName("maskedCard")
        private String maskedCard;

        @SerializedName("paymentCode")
        private String paymentCode;

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public List<VaNumber> getVaNumbers() {
            return vaNumbers;
        }

        public List<Action> getActionsList() {
            return actionsList;
        }

        public String getBillerCode() {
            return billerCode;
        }

        public String getBillKey() {
            return billKey;
        }

        public String getPermataVaNumber() {
            return permataVaNumber;
        }

        public String getMaskedCard() {
            return maskedCard;
        }

        public String getPaymentCode() {
            return paymentCode;
        }
    }

    /**
     * Wraps the number in an object to match the reply's shape, where each list entry has a
     * vaNumber key.
     */
    public static class VaNumber {

        @SerializedName("vaNumber")
        private String vaNumber;

        public String getVaNumber() {
            return vaNumber;
        }
    }

    /**
     * A link the provider offers, e.g. name "deeplink-redirect" with the app link in url.
     */
    public static class Action {

        @SerializedName("name")
        private String name;

        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
