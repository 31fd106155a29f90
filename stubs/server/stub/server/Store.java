/*
 * Stand-in backend (see StubServer): the in-memory store shared by every feature class. Accounts,
 * tokens, codes sent by e-mail or WhatsApp, uploads, one Table per kind of user data, and the
 * catalogues of stub/server/data.json. The server runs each handler while holding this object's lock;
 * the public methods lock it too, so tests may call them from any thread.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public final class Store {

    /** A code sent to an address, valid until expiresAt (epoch ms). */
    public record Code(String code, long sentAt, long expiresAt) {}

    /** Rows of one kind (JSON objects with an int "id"), in insertion order. */
    public static final class Table {
        private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        private int next = 1;

        public synchronized JsonObject insert(JsonObject row) {
            row.addProperty("id", next);
            rows.put(next++, row);
            return row;
        }

        public synchronized JsonObject get(int id) {
            return rows.get(id);
        }

        public synchronized List<JsonObject> where(Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows.values()) if (p.test(o)) out.add(o);
            return out;
        }

        public synchronized JsonObject first(Predicate<JsonObject> p) {
            List<JsonObject> found = where(p);
            return found.isEmpty() ? null : found.get(0);
        }

        /** The rows whose "userId" is the account's id. */
        public List<JsonObject> of(Account a) {
            return where(o -> o.has("userId") && o.get("userId").getAsInt() == a.id);
        }

        /** The row with this id if it is the account's, else a 404 reply is thrown. */
        public JsonObject own(Account a, int id) {
            JsonObject o = get(id);
            if (o == null || !o.has("userId") || o.get("userId").getAsInt() != a.id) throw Reply.fail(404, "Data tidak ditemukan");
            return o;
        }

        public synchronized boolean remove(int id) {
            return rows.remove(id) != null;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    String baseUrl;
    private final JsonObject data = Json.load("/stub/server/data.json");
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> googleTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Req.Upload> uploads = new HashMap<>();
    private final Map<String, Table> tables = new HashMap<>();
    private final List<BiConsumer<Account, JsonObject>> userParts = new ArrayList<>();
    private int nextAccount = 1;

    Store() {
        for (JsonElement e : catalogue("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = createAccount(Json.str(o, "email"), Json.str(o, "password"), Json.str(o, "name"));
            if ("psikolog".equals(Json.str(o, "role"))) a.roleId = Account.PSIKOLOG;
            a.phone = Json.str(o, "phone") == null ? "" : Json.str(o, "phone");
            a.gender = Json.str(o, "gender") == null ? "" : Json.str(o, "gender");
            a.bornday = Json.str(o, "bornday") == null ? "" : Json.str(o, "bornday");
            a.address = Json.str(o, "address") == null ? "" : Json.str(o, "address");
            a.emailVerified = true;
            a.waVerified = !a.phone.isEmpty();
            a.showPenggunaanAplikasi = false;
        }
    }

    // ---- for tests -------------------------------------------------------------------------

    /** The last code sent to this e-mail address or WhatsApp number ("62-812..."), or null. */
    public synchronized String lastCode(String address) {
        return lastCodes.get(address.toLowerCase());
    }

    /** Stands for Google's sign-in service: an id token that auth/login-gmail accepts for this e-mail. */
    public synchronized String issueGoogleToken(String email, String name) {
        String token = "google-" + hex(16);
        googleTokens.put(token, new String[]{email.toLowerCase(), name});
        return token;
    }

    /**
     * N days pass (the start program's "days N"): every date the tables hold moves N days back, as if
     * the server's clock, and the app's, which reads the real date, moved N days on.
     */
    public synchronized void passDays(int n) {
        for (Table t : tables.values())
            for (JsonObject row : t.where(o -> true)) for (String k : new ArrayList<>(row.keySet())) row.add(k, shifted(row.get(k), n));
    }

    /** A copy of e with each date ("yyyy-MM-dd", optionally followed by a time) n days earlier. */
    private static JsonElement shifted(JsonElement e, int n) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), shifted(x.getValue(), n)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(shifted(x, n)));
            return a;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : "";
        return s.matches("\\d{4}-\\d{2}-\\d{2}([ T].*)?") ? new JsonPrimitive(LocalDate.parse(s.substring(0, 10)).minusDays(n) + s.substring(10)) : e;
    }

    /** A token for an existing account, as login would issue it (to set Prefs "token" in a test). */
    public synchronized String tokenFor(String email) {
        Account a = account(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        return login(a);
    }

    public synchronized Account account(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    public synchronized Account account(int id) {
        return accounts.get(id);
    }

    /** A new member account (register does the same after its checks). */
    public synchronized Account createAccount(String email, String password, String name) {
        Account a = new Account();
        a.id = nextAccount++;
        a.email = email.toLowerCase();
        a.password = password;
        a.name = name == null ? "" : name;
        a.peldavikId = a.email;
        a.peldavikSecret = hex(12);
        a.referralCode = (a.name.replaceAll("[^A-Za-z]", "") + "USER").substring(0, 4).toUpperCase() + a.id + hex(2).toUpperCase();
        a.createdAt = now();
        accounts.put(a.id, a);
        return a;
    }

    /** A catalogue array of data.json (empty when absent). */
    public JsonArray catalogue(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An object of data.json, or null. */
    public JsonObject dataObject(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, k -> new Table());
    }

    /** Lets a feature add its own fields (userpackage, userRating...) to the user object the app reads. */
    public synchronized void addUserPart(BiConsumer<Account, JsonObject> part) {
        userParts.add(part);
    }

    public synchronized JsonObject userJson(Account a) {
        JsonObject o = a.json();
        for (BiConsumer<Account, JsonObject> p : userParts) p.accept(a, o);
        return o;
    }

    // ---- used by the feature classes -------------------------------------------------------

    synchronized String login(Account a) {
        String token = hex(20);
        tokens.put(token, a.id);
        return token;
    }

    /** The Authorization header as the app sends it: the token itself (an optional "Bearer " is allowed). */
    synchronized Account accountByToken(String header) {
        if (header == null) return null;
        Integer id = tokens.get(header.replaceFirst("^Bearer\\s+", "").trim());
        return id == null ? null : accounts.get(id);
    }

    synchronized String[] googleAccount(String idToken) {
        return idToken == null ? null : googleTokens.get(idToken);
    }

    /** Sends a 4-digit code for a purpose to an address: the mail is printed on stdout; the server keeps it for checks and tests. */
    synchronized String sendCode(String purpose, String address, int validSeconds) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        long now = System.currentTimeMillis();
        codes.put(purpose + ":" + address.toLowerCase(), new Code(code, now, now + validSeconds * 1000L));
        lastCodes.put(address.toLowerCase(), code);
        System.out.println("[mail] to " + address + ": kode kamu " + code + " (berlaku " + validSeconds / 60 + " menit)");
        return code;
    }

    synchronized Code code(String purpose, String address) {
        return codes.get(purpose + ":" + address.toLowerCase());
    }

    /** True when the code is the one last sent for this purpose and still valid. */
    synchronized boolean codeValid(String purpose, String address, String code) {
        Code c = code(purpose, address);
        return c != null && c.code().equals(code) && c.expiresAt() > System.currentTimeMillis();
    }

    synchronized void dropCode(String purpose, String address) {
        codes.remove(purpose + ":" + address.toLowerCase());
    }

    /** Keeps an uploaded file and gives the URL the server serves it from. */
    public synchronized String saveUpload(Req.Upload file) {
        String ext = file.filename() != null && file.filename().contains(".") ? file.filename().substring(file.filename().lastIndexOf('.')) : "";
        String name = hex(8) + ext;
        uploads.put(name, file);
        return baseUrl + "/uploads/" + name;
    }

    synchronized Req.Upload upload(String name) {
        return uploads.get(name);
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
