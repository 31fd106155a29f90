/*
 * Stand-in backend (see StubServer): app info, sign-up, login (also as a company employee and with
 * Google), the forgot / reset password flow, and the B2B company-code check.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.server.Route.Base.B2B;
import static stub.server.Route.Base.V1;

final class Auth implements StubServer.Feature {

    static final int FORGOT_VALID = 3600, FORGOT_REFRESH = 180;

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.open("GET", V1, "app/info", r -> Reply.json(200, Json.obj("status", true, "message", "Success", "data", store.dataObject("appInfo"))))
                .open("POST", V1, "auth/register", this::register)
                .open("POST", V1, "auth/login", this::login)
                .open("POST", V1, "auth/login-gmail", this::loginGoogle)
                .open("POST", V1, "auth/forgot", this::forgot)
                .open("POST", V1, "auth/forgotCheck", this::forgotCheck)
                .open("GET", V1, "auth/reset", this::checkReset)
                .open("POST", V1, "auth/reset", this::reset)
                .open("GET", B2B, "employee/company/check", r -> {
                    JsonObject company = company(r.str("code"));
                    return company == null ? Reply.error(404, "Kode perusahaan tidak ditemukan") : Reply.ok(company);
                });
    }

    private Reply register(Req r) {
        String name = r.need("fullname"), email = r.need("email").trim().toLowerCase(), password = r.need("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.invalid("email", "Format email tidak valid");
        if (password.length() < 6) return Reply.invalid("password", "Password minimal 6 karakter");
        if (!password.equals(r.str("confirm_password"))) return Reply.invalid("confirm_password", "Konfirmasi password tidak sama");
        if (store.account(email) != null) return Reply.invalid("email", "Email sudah terdaftar");
        Account a = store.createAccount(email, password, name);
        return Reply.json(200, token(a, "Registrasi berhasil"));
    }

    private Reply login(Req r) {
        String email = r.need("email").trim(), password = r.need("password");
        Account a = store.account(email);
        if (a == null || !password.equals(a.password)) return Reply.error(422, "Email atau password salah");
        employee(r, a.email);
        if (r.str("companyCode") != null) a.companyCode = r.str("companyCode");
        return Reply.json(200, token(a, "Login berhasil"));
    }

    /** Google's id token stands for the Google account; only tokens Store.issueGoogleToken gave are known. */
    private Reply loginGoogle(Req r) {
        String[] google = store.googleAccount(r.str("token"));
        if (google == null) return Reply.error(422, "Token Google tidak valid");
        employee(r, google[0]);
        Account a = store.account(google[0]);
        boolean isNew = a == null;
        if (isNew) {
            a = store.createAccount(google[0], null, google[1]);
            a.emailVerified = true;
        }
        a.googleId = Integer.toHexString(google[0].hashCode());
        if (r.str("companyCode") != null) a.companyCode = r.str("companyCode");
        JsonObject o = token(a, "Login berhasil");
        o.add("data", Json.obj("tokens", o.get("token"), "isNew", isNew, "email", a.email));
        return Reply.json(200, o);
    }

    private JsonObject token(Account a, String message) {
        JsonObject o = Reply.envelope(true, message, null);
        o.addProperty("token", store.login(a));
        o.add("data", Json.obj("refreshAvailableAfter", 0, "tokenExpiry", 0));
        return o;
    }

    /** With as=b2b the e-mail must belong to the company's domain. */
    private void employee(Req r, String email) {
        if (!"b2b".equals(r.str("as"))) return;
        JsonObject company = company(r.str("companyCode"));
        if (company == null) throw Reply.fail(422, "Kode perusahaan tidak ditemukan");
        if (!email.toLowerCase().endsWith("@" + Json.str(company, "domain")))
            throw Reply.fail(422, "Email tidak terdaftar sebagai karyawan " + Json.str(company, "name"));
    }

    private JsonObject company(String code) {
        for (JsonElement e : store.catalogue("companies"))
            if (code != null && code.equalsIgnoreCase(Json.str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    private Account known(Req r) {
        Account a = store.account(r.need("email").trim());
        if (a == null) throw Reply.fail(422, "Email belum terdaftar");
        employee(r, a.email);
        return a;
    }

    private Reply forgot(Req r) {
        Account a = known(r);
        store.sendCode("forgot", a.email, FORGOT_VALID);
        return Reply.ok("Kode verifikasi telah dikirim ke email kamu", Json.obj("refreshAvailableAfter", FORGOT_REFRESH, "tokenExpiry", FORGOT_VALID));
    }

    /** How long until a new code may be asked for, and how long the last one stays valid (0 = none). */
    private Reply forgotCheck(Req r) {
        Store.Code c = store.code("forgot", known(r).email);
        long now = System.currentTimeMillis();
        long expiry = c == null ? 0 : Math.max(0, (c.expiresAt() - now) / 1000);
        long refresh = c == null ? 0 : Math.max(0, FORGOT_REFRESH - (now - c.sentAt()) / 1000);
        return Reply.ok(Json.obj("refreshAvailableAfter", refresh, "tokenExpiry", expiry));
    }

    private Reply checkReset(Req r) {
        if (!store.codeValid("forgot", r.need("email").trim(), r.need("forgotToken")))
            return Reply.error(422, "Kode verifikasi salah atau sudah kedaluwarsa");
        return Reply.ok("Kode verifikasi benar", null);
    }

    private Reply reset(Req r) {
        Account a = store.account(r.need("email").trim());
        if (a == null || !store.codeValid("forgot", a.email, r.need("forgotToken")))
            return Reply.error(422, "Kode verifikasi salah atau sudah kedaluwarsa");
        String password = r.need("password");
        if (password.length() < 6) return Reply.invalid("password", "Password minimal 6 karakter");
        if (!password.equals(r.str("confirmPassword"))) return Reply.invalid("confirmPassword", "Konfirmasi password tidak sama");
        a.password = password;
        store.dropCode("forgot", a.email);
        return Reply.ok("Password berhasil diubah", null);
    }
}
