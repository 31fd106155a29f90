/* Stand-in backend (see StubServer): one registered route, a method plus a path pattern with {name} parts. */
package stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Route {

    /** The app's bases: /api/v1.0/, /api/v2/, the B2B root /; ALL matches any of them. */
    public enum Base { V1, V2, B2B, ALL }

    @FunctionalInterface
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    final String method;
    final Base base;
    final boolean auth;
    final Handler handler;
    private final Pattern regex;
    private final List<String> names = new ArrayList<>();

    Route(String method, Base base, String pattern, boolean auth, Handler handler) {
        this.method = method;
        this.base = base;
        this.auth = auth;
        this.handler = handler;
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex = Pattern.compile(re.append(Pattern.quote(pattern.substring(last))).toString());
    }

    /** The path parameters when base and path (relative to the base) fit this route, else null. */
    Map<String, String> match(Base b, String path) {
        if (base != Base.ALL && base != b) return null;
        Matcher m = regex.matcher(path);
        if (!m.matches()) return null;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < names.size(); i++) found.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
        return found;
    }
}
