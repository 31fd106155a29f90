/*
 * Stand-in backend (see StubServer): the signed-in user (users/getByToken), profile and onboarding
 * biodata, profile photo, e-mail and WhatsApp verification codes, and the country and city lists.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.Route.Base.B2B;
import static stub.server.Route.Base.V1;

final class Users implements StubServer.Feature {

    static final int VERIFY_VALID = 600;

    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.route("GET", V1, "users/getByToken", r -> Reply.ok(store.userJson(r.user)))
                .route("POST", V1, "users/change/profile", r -> update(r, false))
                .route("POST", V1, "onboarding/biodata/save", r -> update(r, true))
                .route("POST", V1, "users/change/image", this::image)
                .open("GET", B2B, "uploads/{name}", r -> {
                    Req.Upload f = store.upload(r.path("name"));
                    return f == null ? Reply.error(404, "File tidak ditemukan") : Reply.bytes(f.contentType(), f.bytes());
                })
                .route("GET", V1, "users/verification/email", r -> send(r.user, "email"))
                .route("GET", V1, "users/verification/wa", r -> send(r.user, "wa"))
                .route("POST", V1, "users/verification/email/validate", r -> validate(r, "email"))
                .route("POST", V1, "users/verification/wa/validate", r -> validate(r, "wa"))
                .route("GET", V1, "country/index", r -> list(r, "countries", "search", null))
                .route("GET", V1, "city/index", r -> list(r, "cities", "name", r.str("countryId")));
    }

    /** Fields as the app sends them: name, email, phone ("62-812..."), domisili ("Country;City"), gender, bornday. */
    private Reply update(Req r, boolean onboarding) {
        Account a = r.user;
        String email = r.str("email");
        if (email != null && !email.trim().equalsIgnoreCase(a.email)) {
            email = email.trim().toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.invalid("email", "Format email tidak valid");
            if (store.account(email) != null) return Reply.invalid("email", "Email sudah terdaftar");
            a.email = email;
            a.emailVerified = false;
        }
        String phone = r.str("phone");
        if (phone != null && !phone.equals(a.phone)) {
            a.phone = phone;
            a.waVerified = false;
        }
        a.name = r.str("name", a.name);
        a.address = r.str("domisili", a.address);
        a.gender = r.str("gender", a.gender);
        a.bornday = r.str("bornday", a.bornday);
        if (onboarding) a.showPenggunaanAplikasi = false;
        return Reply.ok("Profil berhasil disimpan", store.userJson(a));
    }

    /** The multipart part "images". */
    private Reply image(Req r) {
        Req.Upload f = r.files.get("images");
        if (f == null || f.bytes().length == 0) return Reply.invalid("images", "Foto wajib diisi");
        r.user.link = store.saveUpload(f);
        return Reply.ok("Foto profil berhasil diubah", store.userJson(r.user));
    }

    private Reply send(Account a, String channel) {
        boolean email = channel.equals("email");
        if (email ? a.emailVerified : a.waVerified)
            return Reply.error(422, email ? "User email is already verified" : "User whatsapp is already verified");
        if (!email && a.phone.isEmpty()) return Reply.invalid("phone", "Nomor WhatsApp belum diisi");
        store.sendCode("verify-" + channel, email ? a.email : a.phone, VERIFY_VALID);
        return Reply.ok("Kode verifikasi telah dikirim", null);
    }

    private Reply validate(Req r, String channel) {
        Account a = r.user;
        boolean email = channel.equals("email");
        String address = email ? a.email : a.phone;
        if (!store.codeValid("verify-" + channel, address, r.need("code")))
            return Reply.invalid("code", "Kode verifikasi salah atau sudah kedaluwarsa");
        store.dropCode("verify-" + channel, address);
        if (email) a.emailVerified = true;
        else a.waVerified = true;
        return Reply.ok("Verifikasi berhasil", store.userJson(a));
    }

    /** A catalogue filtered by a search parameter (and country), sorted by "by" ("sort" ASC|DESC), paged. */
    private Reply list(Req r, String catalogue, String searchKey, String countryId) {
        String search = r.str(searchKey, "").toLowerCase();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.catalogue(catalogue)) {
            JsonObject o = e.getAsJsonObject();
            if (!Json.str(o, "name").toLowerCase().contains(search)) continue;
            if (countryId != null && !countryId.equalsIgnoreCase(Json.str(o, "countryId"))) continue;
            items.add(o);
        }
        String by = r.str("by", "name");
        Comparator<JsonObject> order = Comparator.comparing(o -> String.valueOf(Json.str(o, by)));
        items.sort("DESC".equalsIgnoreCase(r.str("sort")) ? order.reversed() : order);
        return Reply.ok(Json.page(items, r, 30));
    }
}
