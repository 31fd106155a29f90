/*
 * Stand-in backend (see StubServer): one request. Query parameters, form-urlencoded fields, multipart
 * text parts and the top-level fields of a JSON body all land in one params map; multipart file parts
 * in files; the whole JSON body stays in json.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    public record Upload(String filename, String contentType, byte[] bytes) {}

    public final String method;
    public final Route.Base base;
    /** The path relative to its base, e.g. "reminder/3/update". */
    public final String path;
    public final Headers headers;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Map<String, String> pathParams = new HashMap<>();
    public JsonElement json = JsonNull.INSTANCE;
    /** The caller's account on routes that need a token. */
    public Account user;

    private Req(String method, Route.Base base, String path, Headers headers) {
        this.method = method;
        this.base = base;
        this.path = path;
        this.headers = headers;
    }

    static Req read(HttpExchange ex, Route.Base base, String path) throws IOException {
        Req r = new Req(ex.getRequestMethod().toUpperCase(), base, path, ex.getRequestHeaders());
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(r.headers.getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.form(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            r.multipart(body, r.headers.getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.contains("json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (r.json.isJsonObject()) {
                r.json.getAsJsonObject().entrySet().forEach(e -> {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                });
            }
        }
        return r;
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8), (x, y) -> x + "," + y);
        }
    }

    /** Parts split on the boundary; the body is read as ISO-8859-1 so every byte maps to one char. */
    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.toLowerCase().contains("filename=")) {
                String file = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                String ctype = head.toLowerCase().contains("content-type:")
                        ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                files.put(name, new Upload(file, ctype, bytes));
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The value, or null when missing, blank or the text "null" (the app sends String.toString() of null). */
    public String str(String key) {
        String v = params.get(key);
        return v == null || v.isBlank() || v.equals("null") ? null : v;
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** The value, or a 422 with an errors map naming the field. */
    public String need(String key) {
        String v = str(key);
        if (v == null) throw new Reply.Fail(Reply.invalid(key, "Kolom " + key + " wajib diisi"));
        return v;
    }

    public int integer(String key, int def) {
        try {
            return str(key) == null ? def : (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "1", "true" or any non-zero number count as true. */
    public boolean bool(String key) {
        String v = str(key, "0");
        return v.equalsIgnoreCase("true") || (v.matches("-?\\d+(\\.\\d+)?") && Double.parseDouble(v) != 0);
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw new Reply.Fail(Reply.error(404, "Data tidak ditemukan"));
        }
    }
}
