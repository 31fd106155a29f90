/* Stand-in backend (see StubServer): one user account, a member or a psychologist ("psikolog"). */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

public final class Account {

    public static final int MEMBER = 2, PSIKOLOG = 3;

    public int id;
    public int roleId = MEMBER;
    public String email, password, name = "";
    public String phone = "", bornday = "", gender = "", address = "", link = "";
    public String googleId = "", companyCode = "";
    public String peldavikId, peldavikSecret, referralCode, createdAt;
    public boolean emailVerified, waVerified;
    /** True until the first-login onboarding is saved (onboarding/biodata/save). */
    public boolean showPenggunaanAplikasi = true;

    public String role() {
        return roleId == MEMBER ? "member" : "psikolog";
    }

    public boolean isMember() {
        return roleId == MEMBER;
    }

    /** The user object of users/getByToken (model User / UserRating); strings are never null. */
    JsonObject json() {
        int age = 0;
        try {
            age = Period.between(LocalDate.parse(bornday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException ignored) {
            // no or unreadable birth date
        }
        return Json.obj("id", id, "roleId", roleId, "role", Json.obj("id", roleId, "name", role()),
                "name", name, "email", email, "phone", phone, "bornday", bornday, "age", age, "gender", gender,
                "address", address, "link", link, "image", link.isEmpty() ? "" : link.substring(link.lastIndexOf('/') + 1),
                "secretKey", "", "countRespon", 0, "facebookId", "", "googleId", googleId, "firebaseToken", "",
                "peldavikId", peldavikId, "peldavikSecret", peldavikSecret, "peldavikRoomId", null, "status", true,
                "referralCode", referralCode, "referralId", "", "referralFrom", null,
                "problems", new JsonArray(), "referrals", new JsonArray(), "reviews", new JsonArray(), "userpackage", new JsonArray(),
                "showPenggunaanAplikasi", showPenggunaanAplikasi, "showAssessment", true, "reminderTime", "",
                "isVerified", emailVerified, "isWaVerified", waVerified, "companyCode", companyCode, "createdAt", createdAt);
    }
}
