/*
 * Stand-in for the app's REST backend, which can't be had. It is not part of the app: tests and the
 * start program run it in-process on 127.0.0.1, and it can also run alone (main). One server serves
 * the app's three bases: /api/v1.0/, /api/v2/ and the B2B root (/). Each feature class registers its
 * routes here and does the real work on the shared in-memory Store; content no user writes comes from
 * stub/server/data.json.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** A feature adds its routes in register, e.g. {@code s.route("GET", Route.Base.V1, "reminder/index", this::index)}. */
    public interface Feature {
        void register(StubServer server);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        // One feature class per part of the app; a new one is added to this list.
        Counseling counseling = new Counseling();  // Payment hands paid instant sessions on through it
        for (Feature f : List.of(new Auth(), new Users(), new Settings(), new Journal(), new Journey(), new ChatRoutes(), new Assessment(), new Review(), new Reward(), new Mood(), new Home(), new Bubble(), new Meditation(), counseling, new Session(), new Template(), new Payment(counseling))) f.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return store.baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A route that needs a valid token in the Authorization header (else 401); r.user is its account. */
    public StubServer route(String method, Route.Base base, String pattern, Route.Handler handler) {
        routes.add(new Route(method, base, pattern, true, handler));
        return this;
    }

    /** A route anyone may call (app info, auth, company check). */
    public StubServer open(String method, Route.Base base, String pattern, Route.Handler handler) {
        routes.add(new Route(method, base, pattern, false, handler));
        return this;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Route.Base base = Route.Base.B2B;
            String rest = path.substring(1);
            if (path.startsWith("/api/v1.0/")) { base = Route.Base.V1; rest = path.substring(10); }
            else if (path.startsWith("/api/v2/")) { base = Route.Base.V2; rest = path.substring(8); }
            Req req = Req.read(ex, base, rest);
            synchronized (store) {
                reply = dispatch(req);
            }
        } catch (Reply.Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> found = route.match(req.base, req.path);
            if (found == null) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            req.pathParams.putAll(found);
            if (route.auth) {
                req.user = store.accountByToken(req.headers.getFirst("Authorization"));
                if (req.user == null) return Reply.error(401, "Unauthenticated.");
            }
            try {
                return route.handler.handle(req);
            } catch (Reply.Fail f) {
                return f.reply;
            }
        }
        return pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "Not found: " + req.path);
    }

    /** Runs alone: port from the first argument or -Dstub.port, default 8089. */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8089"));
        StubServer s = start(port);
        System.out.println("Stand-in backend at " + s.url() + " (bases /api/v1.0/, /api/v2/, /)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            s.stop();
        }
    }
}
