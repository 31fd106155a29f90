/*
 * Stand-in backend (see StubServer): packages, payment and subscriptions. Stands in for the app's
 * payment backend and its gateway (Midtrans/GoPay). Catalogue in data.json: "meditationPackages"
 * (package/mindfull/all), "paymentMethods" (groups with methods) and "vouchers" {code, type,
 * percent or amount, packageIds, expired}; counseling packages come from Counseling's catalogue.
 *
 * A payment is a row of "payments" {userId, packageIds, purpose, voucherCode, psychologId,
 * scheduleOpId, scheduleOpHourId, konselCategoryId, total, discount, grandTotal, status, ...}.
 * payment/save makes it "pending" (one pending payment at a time, else 903), method/save and charge
 * attach a method and a virtual-account number. The gateway never pays by itself: a payment becomes
 * "success" only through markPaid, a Java call for tests; only then are its packages written to
 * "userPackages" (status "active"), which userpackage/all (Counseling) lists, and thank-page/check
 * reports it once (an instant package with its counselor and its session's chat room). A
 * voucher's discount is computed on the package price; redeeming a free voucher makes a pending
 * payment of its packages. The gateway's pages (/pay/{id}, GoPay's /gopay/activate/{id}) are plain
 * pages saying what waits. gopay/linking leaves a link "pending"; nothing here approves one, and
 * gopay/check and gopay/balance know an account only once its status is "active".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Route.Base.B2B;
import static stub.server.Route.Base.V1;
import static stub.server.Route.Base.V2;

public final class Payment implements StubServer.Feature {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Counseling counseling;
    private Store store;
    private Store.Table payments, methods, cards;

    Payment(Counseling counseling) {
        this.counseling = counseling;
    }

    @Override
    public void register(StubServer s) {
        store = s.store();
        payments = store.table("payments");
        methods = store.table("userPayMethods");
        cards = store.table("creditCards");
        s.route("GET", V2, "package/mindfull/all", r -> {
            List<JsonElement> out = new ArrayList<>();
            boolean sub = "true".equals(r.str("subscription"));
            for (JsonElement e : store.catalogue("meditationPackages"))
                if ((e.getAsJsonObject().get("subscriptionInterval").getAsInt() > 0) == sub) out.add(e);
            return Reply.ok(out);
        })
                .route("GET", V2, "payment/methods", r -> Reply.ok(store.catalogue("paymentMethods")))
                .route("GET", V1, "creditcard/detail", r -> Reply.ok(cards.of(r.user).isEmpty() ? null : cards.of(r.user).get(0)))
                .route("POST", V1, "creditcard/store", r -> {
                    cards.of(r.user).forEach(c -> cards.remove(c.get("id").getAsInt()));
                    return Reply.ok(cards.insert(Json.obj("userId", r.user.id, "cardNumber", r.need("cardNumber"),
                            "cardExpire", r.need("month") + "/" + r.need("year"))));
                })
                .route("GET", V2, "payment/cc-token", r -> Reply.ok(Json.obj("mode", "sandbox", "key", "stub-client")))
                .route("GET", V1, "gopay/check", r -> Reply.ok(linked(r.user)))
                .route("GET", V1, "gopay/balance", r -> {
                    if (linked(r.user) == null) return Reply.error(404, "Gopay account info not available");
                    // The wallet balance is always a fixed "0.00" IDR in this stub, unlike
                    // Midtrans, whose pay-account reply for a linked GoPay reports the wallet's
                    // actual balance.
                    return Reply.ok(Json.obj("metadata", Json.obj("payment_options", List.of(Json.obj("name", "GOPAY_WALLET",
                            "balance", Json.obj("value", "0.00", "currency", "IDR"))))));
                })
                .route("POST", V1, "gopay/linking", r -> {
                    String phone = r.need("phone");
                    if (!phone.matches("\\d{8,13}")) return Reply.invalid("phone", "Nomor telepon tidak valid");
                    JsonObject g = gopay(r.user);
                    if (g == null) g = store.table("gopayAccounts").insert(Json.obj("userId", r.user.id));
                    g.addProperty("phone", r.str("code", "62") + "-" + phone);
                    g.addProperty("status", "pending");
                    return Reply.ok(Json.obj("status", "pending", "actions", List.of(
                            Json.obj("name", "activation-link-url", "url", store.baseUrl + "/gopay/activate/" + g.get("id").getAsInt()))));
                })
                .open("GET", B2B, "gopay/activate/{id}", r -> {
                    JsonObject g = store.table("gopayAccounts").get(r.pathInt("id"));
                    if (g == null) return Reply.error(404, "Data tidak ditemukan");
                    return page("Aktivasi GoPay", "Menautkan GoPay " + Json.str(g, "phone") + ": " + Json.str(g, "status")
                            + ". Setujui penautan di aplikasi GoPay-mu.");
                })
                .open("GET", B2B, "pay/{id}", r -> {
                    JsonObject p = payments.get(r.pathInt("id"));
                    if (p == null) return Reply.error(404, "Data tidak ditemukan");
                    return page("Pembayaran " + Json.str(p, "midtransOrderId"), "Total Rp" + p.get("grandTotal").getAsInt() + ": " + Json.str(p, "status")
                            + ", bayar sebelum " + Json.str(p, "expiredPayment") + ".");
                })
                .route("POST", V2, "payment/save", r -> save(r, List.of(r.integer("packageId", 0))))
                .route("POST", V2, "payment/recommendation/save", r -> {
                    List<Integer> ids = new ArrayList<>();
                    for (String k : List.of("packageIds[0]", "packageIds[1]")) if (r.str(k) != null) ids.add(r.integer(k, 0));
                    return save(r, ids);
                })
                .route("POST", V2, "payment/method/save", r -> {
                    JsonObject p = payments.own(r.user, r.integer("paymentId", 0));
                    if (!"pending".equals(Json.str(p, "status"))) return Reply.error(422, "Pembayaran tidak lagi menunggu");
                    JsonObject m = method(r.integer("payMethodId", 0));
                    if (m == null) return Reply.invalid("payMethodId", "Metode pembayaran tidak dikenal");
                    JsonObject u = methods.insert(Json.obj("userId", r.user.id, "paymentId", p.get("id"), "payMethod", m, "chargeData", null));
                    p.addProperty("userPayMethodId", u.get("id").getAsInt());
                    return Reply.ok(Json.obj("id", u.get("id"), "paymentId", p.get("id")));
                })
                .route("POST", V2, "payment/charge", r -> {
                    JsonObject u = methods.own(r.user, r.integer("userPayMethod", 0));
                    JsonObject p = payments.get(u.get("paymentId").getAsInt());
                    if (!"pending".equals(Json.str(p, "status"))) return Reply.error(422, "Pembayaran tidak lagi menunggu");
                    String kind = Json.str(u.getAsJsonObject("payMethod"), "identifier");
                    if ("gopay".equals(kind) && p.has("subscriptionId") && !p.get("subscriptionId").isJsonNull()
                            && linked(r.user) == null)
                        return Reply.error(422, "Gopay account info not available");
                    if ("visa".equals(kind) && r.str("token") == null) return Reply.invalid("token", "Token kartu wajib diisi");
                    // The number here comes from the payment id alone, so payment 42 gives
                    // 880800000042; Midtrans instead takes a charge's VA number from the bank's
                    // reply.
                    String va = "8808" + String.format("%08d", p.get("id").getAsInt());
                    String page = store.baseUrl + "/pay/" + p.get("id").getAsInt();
                    u.add("chargeData", Json.obj("vaNumbers", List.of(Json.obj("vaNumber", va)), "paymentCode", va,
                            "redirectUrl", page, "actionsList", List.of(Json.obj("name", "generate-qr-code", "url", page))));
                    return Reply.ok(detail(p));
                })
                .route("GET", V2, "payment/detail", r -> {
                    if (r.str("paymentId") != null) return Reply.ok(detail(payments.own(r.user, r.integer("paymentId", 0))));
                    List<JsonElement> out = new ArrayList<>();
                    for (JsonObject p : payments.of(r.user))
                        if (r.str("status") == null || r.str("status").equals(Json.str(p, "status"))) out.add(detail(p));
                    return Reply.ok(out);
                })
                .route("POST", V1, "payment/cancel/{id}", r -> {
                    JsonObject p = payments.own(r.user, r.pathInt("id"));
                    if (!"pending".equals(Json.str(p, "status"))) return Reply.error(422, "Pembayaran tidak dapat dibatalkan");
                    p.addProperty("status", "cancel");
                    return Reply.ok("Pembayaran dibatalkan", detail(p));
                })
                .route("POST", V2, "payment/subscription/cancel", r -> {
                    String sub = r.need("subscriptionId");
                    JsonObject p = payments.first(o -> o.get("userId").getAsInt() == r.user.id && sub.equals(Json.str(o, "subscriptionId")));
                    if (p == null) return Reply.error(404, "Langganan tidak ditemukan");
                    p.addProperty("subscriptionStatus", "inactive");
                    return Reply.ok("Langganan dihentikan", detail(p));
                })
                .route("POST", V1, "voucher/check", r -> {
                    JsonObject v = usable(r.user, r.need("code"));
                    List<JsonElement> contents = new ArrayList<>();
                    for (JsonElement id : v.getAsJsonArray("packageIds")) {
                        JsonObject pkg = pkg(id.getAsInt());
                        contents.add(Json.obj("id", contents.size() + 1, "voucherId", v.get("id"), "packageId", pkg.get("id"),
                                "discountValue", discount(v, pkg), "package", pkg, "createdAt", Store.now()));
                    }
                    JsonObject out = Json.obj("success", true, "status", true, "message", "Success", "voucher", Json.str(v, "code"),
                            "type", v.get("type"), "contents", Json.array(contents));
                    return Reply.json(200, out);
                })
                .route("POST", V2, "voucher/redeem", r -> {  // a free voucher: a payment of its packages, pending like any other
                    JsonObject v = usable(r.user, r.need("code"));
                    if (!"free".equals(Json.str(v, "type"))) return Reply.error(422, "Voucher ini bukan voucher gratis");
                    r.params.put("voucherCode", Json.str(v, "code"));
                    List<Integer> ids = new ArrayList<>();
                    v.getAsJsonArray("packageIds").forEach(id -> ids.add(id.getAsInt()));
                    Reply saved = save(r, ids);
                    if (saved.status != 200) return saved;
                    JsonObject p = payments.get(lastPayment(store, r.user));
                    return Reply.json(200, Json.obj("success", true, "status", true, "message", "Success",
                            "redirect_url", store.baseUrl + "/pay/" + p.get("id").getAsInt(), "start_time", p.get("expiredPayment")));
                })
                .route("GET", V1, "thank-page/check", r -> {
                    List<JsonElement> out = new ArrayList<>();
                    for (JsonObject p : payments.of(r.user)) {
                        if (!"success".equals(Json.str(p, "status")) || p.has("thanked")) continue;
                        p.addProperty("thanked", true);
                        out.add(Json.obj("id", p.get("id"), "payment", thank(p)));
                    }
                    return Reply.ok(out);
                })
                .route("PUT", V1, "thank-page/update", r -> Reply.ok(null));
    }

    /** For tests: the payment gateway reports the payment paid; its packages become active. */
    public static void markPaid(Store store, int paymentId) {
        synchronized (store) {
            JsonObject p = store.table("payments").get(paymentId);
            if (p == null || !"pending".equals(Json.str(p, "status"))) throw new IllegalStateException("no pending payment " + paymentId);
            p.addProperty("status", "success");
            LocalDateTime now = LocalDateTime.now();
            for (JsonElement id : p.getAsJsonArray("packageIds")) {
                JsonObject pkg = pkg(store, id.getAsInt());
                int days = pkg.has("expiredDays") ? pkg.get("expiredDays").getAsInt() : 30;
                store.table("userPackages").insert(Json.obj("userId", p.get("userId"), "packageId", pkg.get("id"),
                        "packageType", pkg.get("packageType"), "status", "active", "startDate", now.format(TIME),
                        "endDate", now.plusDays(days).format(TIME), "psychologId", p.get("psychologId"), "scheduleOpId", p.get("scheduleOpId"),
                        "scheduleOpHourId", p.get("scheduleOpHourId"), "konselCategoryId", p.get("konselCategoryId"), "paymentId", paymentId));
            }
        }
    }

    /** For tests: the id of the account's latest payment, or 0. */
    public static int lastPayment(Store store, Account a) {
        List<JsonObject> mine = store.table("payments").of(a);
        return mine.isEmpty() ? 0 : mine.get(mine.size() - 1).get("id").getAsInt();
    }

    private Reply save(Req r, List<Integer> ids) {
        if (payments.first(o -> o.get("userId").getAsInt() == r.user.id && "pending".equals(Json.str(o, "status"))) != null)
            return Reply.error(903, "Masih ada pembayaran yang menunggu");
        if (ids.isEmpty()) return Reply.invalid("packageId", "Paket wajib dipilih");
        JsonObject v = r.str("voucherCode") == null ? null : voucher(r.str("voucherCode"));
        if (r.str("voucherCode") != null && (v == null || v.get("expired").getAsBoolean())) return Reply.invalid("voucherCode", "Voucher tidak berlaku");
        int total = 0, discount = 0;
        JsonArray pkgIds = new JsonArray();
        for (int id : ids) {
            JsonObject pkg = pkg(id);
            if (!pkg.has("priceTotal")) return Reply.invalid("packageId", "Paket tidak ditemukan");
            total += pkg.get("priceTotal").getAsInt();
            if (v != null && v.getAsJsonArray("packageIds").contains(pkg.get("id"))) discount += discount(v, pkg);
            pkgIds.add(id);
        }
        String sub = r.str("subscriptionId") == null ? null : "sub-" + Store.hex(6);
        LocalDateTime now = LocalDateTime.now();
        JsonObject p = payments.insert(Json.obj("userId", r.user.id, "packageId", ids.get(0), "packageIds", pkgIds,
                "paymentType", r.str("paymentType", ""), "purpose", r.str("purpose", "onetime"), "voucherCode", r.str("voucherCode"),
                "psychologId", r.str("psychologId") == null ? 0 : r.integer("psychologId", 0), "scheduleOpId", r.str("scheduleOpId"),
                "scheduleOpHourId", r.str("scheduleOpHourId"), "konselCategoryId", r.str("konselCategoryId"),
                "subscriptionId", sub, "subscriptionStatus", sub == null ? null : "active", "total", total, "discount", discount,
                "grandTotal", Math.max(0, total - discount), "status", "pending", "startPayment", now.format(TIME),
                "expiredPayment", now.plusDays(1).format(TIME), "createdAt", now.format(TIME)));
        p.addProperty("midtransOrderId", "ORDER-" + p.get("id").getAsInt());
        return Reply.ok(p);
    }

    /** A payment as PaymentDetail.PaymentData reads it. */
    private JsonObject detail(JsonObject p) {
        JsonObject out = p.deepCopy();
        JsonArray detail = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("packageIds")) detail.add(Json.obj("packageId", id, "packageDetail", pkg(id.getAsInt())));
        out.add("packagePayment", pkg(p.get("packageId").getAsInt()));
        out.add("detailPackage", detail);
        out.add("userPayMethod", p.has("userPayMethodId") ? methods.get(p.get("userPayMethodId").getAsInt()) : null);
        out.add("midtransUrl", null);  // no Snap page: a charge is paid by its VA number or e-wallet action (chargeData)
        return out;
    }

    /** A paid payment as ThankYouService reads it. */
    private JsonObject thank(JsonObject p) {
        JsonObject out = detail(p);
        boolean one = p.getAsJsonArray("packageIds").size() == 1;
        JsonArray details = new JsonArray();
        for (JsonElement d : out.getAsJsonArray("detailPackage")) details.add(Json.obj("package", d.getAsJsonObject().get("packageDetail")));
        out.add("package", one ? out.get("packagePayment") : null);
        out.add("details", one ? null : details);
        JsonObject up = store.table("userPackages").first(o -> p.get("id").getAsInt() == (o.has("paymentId") ? o.get("paymentId").getAsInt() : 0));
        if (up == null) return out;
        JsonObject u = Json.obj("id", up.get("id"), "status", up.get("status"));
        JsonObject pkg = pkg(up.get("packageId").getAsInt());
        if (pkg.has("isInstant") && pkg.get("isInstant").getAsBoolean()) {  // the instant session begins now: its counselor and room
            u.add("psikolog", store.account(up.get("psychologId").getAsInt()).json());
            JsonArray history = new JsonArray();
            for (JsonObject s : counseling.sessionsOf(store.account(up.get("userId").getAsInt()), up))
                history.add(Json.obj("id", s.get("id"), "startDate", s.get("startDate"), "peldavikRoomId", s.get("roomId")));
            u.add("sessionHistory", history);
        }
        out.add("userpackage", u);
        return out;
    }

    private JsonObject gopay(Account a) {
        List<JsonObject> g = store.table("gopayAccounts").of(a);
        return g.isEmpty() ? null : g.get(0);
    }

    /** The account's GoPay once its link is approved ("active"), else null: a pending link is no account. */
    private JsonObject linked(Account a) {
        JsonObject g = gopay(a);
        return g != null && "active".equals(Json.str(g, "status")) ? g : null;
    }

    /** A method of data.json "paymentMethods", with its group's identifier as identifier2. */
    private JsonObject method(int id) {
        for (JsonElement g : store.catalogue("paymentMethods"))
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("methods"))
                if (m.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject out = m.getAsJsonObject().deepCopy();
                    out.add("identifier2", g.getAsJsonObject().get("identifier"));
                    return out;
                }
        return null;
    }

    /** The voucher with this code if the user may still use it, else the 404, 400 or 422 reply is thrown. */
    private JsonObject usable(Account a, String code) {
        JsonObject v = voucher(code);
        if (v == null) throw Reply.fail(404, "Voucher tidak ditemukan");
        if (v.get("expired").getAsBoolean()) throw Reply.fail(400, "Voucher sudah tidak berlaku");
        if (payments.first(o -> o.get("userId").getAsInt() == a.id && Json.str(v, "code").equalsIgnoreCase(Json.str(o, "voucherCode"))
                && "success".equals(Json.str(o, "status"))) != null) throw Reply.fail(422, "Voucher sudah digunakan");
        return v;
    }

    /** A plain page for the browser (the app's WebView), as the gateway would show one. */
    private static Reply page(String title, String text) {
        return Reply.bytes("text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject voucher(String code) {
        for (JsonElement e : store.catalogue("vouchers")) if (Json.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    /** The voucher's discount on this package's price. */
    static int discount(JsonObject v, JsonObject pkg) {
        int price = pkg.get("priceTotal").getAsInt();
        if (v.has("percent")) return price * v.get("percent").getAsInt() / 100;
        return Math.min(price, v.has("amount") ? v.get("amount").getAsInt() : 0);
    }

    private JsonObject pkg(int id) {
        return pkg(store, id);
    }

    /** A package of the meditation, counseling or assessment catalogue, or an empty object. */
    static JsonObject pkg(Store store, int id) {
        List<JsonElement> all = new ArrayList<>();
        store.catalogue("meditationPackages").forEach(all::add);
        JsonObject c = store.dataObject("counseling");
        if (c != null) {
            c.getAsJsonArray("packages").forEach(all::add);
            all.add(c.get("instantPackage"));
        }
        store.catalogue("assessmentPackages").forEach(all::add);
        for (JsonElement e : all) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return new JsonObject();
    }
}
