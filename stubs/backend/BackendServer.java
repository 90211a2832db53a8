package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend server, which can't be had: one small HTTP server on 127.0.0.1
 * (a free port) that routes on the path alone, takes GET (query) and POST (form or JSON body) on
 * every path and answers in the app's envelope {code, msg, data, total}. Each device (the app's
 * Device-Id header) has its own state in memory, and every answer is computed from the request and
 * that state. Point the app at it with the system property "backend.url" = url().
 * <p>
 * Paths come in groups, one class each, listed in ROUTES: to serve more, write a Routes class and
 * add one line there.
 */
public class BackendServer {
    /**
     * Each group of paths calls route(path, handler) for its paths.
     */
    public interface Routes {
        void register(BackendServer server);
    }

    /**
     * Answers one call; the Reply becomes the envelope.
     */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    public static final List<Routes> ROUTES = Arrays.asList(new Routes[] {
            new ConfigRoutes(),
            new WelfareRoutes(),
            new PlayletRoutes(),
            new LogRoutes(),
            new EMPayRoutes(),
            new RewardRoutes(),
            new WithdrawRoutes(),
            new AccountRoutes(),
            new VipRoutes(),
            new SearchRoutes(),
            new WatchRoutes(),
            new ImageRoutes(),
    });

    public static final Gson GSON = new Gson();

    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final HttpServer server;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        for (Routes routes : ROUTES) {
            routes.register(this);
        }
    }

    public static BackendServer start() {
        try {
            BackendServer backend = new BackendServer();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /**
     * The state of one device, made on its first call.
     */
    public Device device(String deviceId) {
        return devices.computeIfAbsent(deviceId, Device::new);
    }

    /**
     * A data file beside the stand-ins (stubs/backend/name), read from the class path.
     */
    public static JsonElement readData(String name) {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing data file backend/" + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, exchange);
            Handler handler = handlers.get(call.path);
            reply = handler == null ? Reply.fail("404", "no such path: " + call.path) : handler.handle(call);
        } catch (Exception e) {
            reply = Reply.fail("500", String.valueOf(e));
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
