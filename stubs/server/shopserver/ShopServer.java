/*
 * Stand-in for the shop's servers (web API, API2/O2O, e-coupon, CDN, login, track and the Facebook
 * Graph calls), which can't be had here. One okhttp MockWebServer on loopback; its handlers work on
 * an in-memory shop loaded from shop.json beside this file. start() sets the system property
 * "shop.server" to its URL; ShopApplication then sends every API host to it.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ShopServer extends Dispatcher {
    public static final String PROPERTY = "shop.server";
    private static final String OK = "API0001";

    /** One request as the handlers see it: path parameters, query and form or JSON body. */
    public static class Call {
        public final String method;
        public final List<String> params = new ArrayList<>();
        public final HttpUrl url;
        public final String body;
        final Map<String, String> form = new HashMap<>();
        final String cookies;

        Call(String method, HttpUrl url, String body, String contentType, String cookies) {
            this.method = method;
            this.url = url;
            this.body = body;
            this.cookies = cookies == null ? "" : cookies;
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl parsed = HttpUrl.parse("http://form/?" + body);
                if (parsed != null) {
                    for (String name : parsed.queryParameterNames()) form.put(name, parsed.queryParameter(name));
                }
            }
        }

        /** A value from the query, else the form, matched without case. */
        public String arg(String name) {
            for (String n : url.queryParameterNames()) {
                if (n.equalsIgnoreCase(name)) return url.queryParameter(n);
            }
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        /** A cookie the app sent, or null. */
        public String cookie(String name) {
            for (String part : cookies.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
            return null;
        }

        public int intArg(String name, int otherwise) {
            String v = arg(name);
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
        }

        public int intParam(int i) {
            return Integer.parseInt(params.get(i));
        }

        public JsonObject json() {
            JsonElement e = new JsonParser().parse(body.isEmpty() ? "{}" : body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            // {name} matches one path segment; paths match without case, as the servers do.
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)") + "/?", Pattern.CASE_INSENSITIVE);
            this.handler = handler;
        }
    }

    private static ShopServer running;

    public final JsonObject shop;
    public final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();
    /** Devices registered for push: guid -> token. */
    public final Map<String, String> devices = new HashMap<>();

    public ShopServer(JsonObject shop) {
        this.shop = shop;
        StartupRoutes.add(this);
        HomeRoutes.add(this);
        SideBarRoutes.add(this);
        CategoryRoutes.add(this);
        InfoRoutes.add(this);
        InfoModuleRoutes.add(this);
        FanPageRoutes.add(this);
        LoginRoutes.add(this);
        SearchRoutes.add(this);
        ProductRoutes.add(this);
        StoreRoutes.add(this);
        MemberRoutes.add(this);
        CouponRoutes.add(this);
        PushRoutes.add(this);
        PromotionRoutes.add(this);
        CartRoutes.add(this);
    }

    /** Starts the server on a free loopback port (once per process) and points the app at it. */
    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                File data = new File(System.getProperty("shop.data", "stubs/server/shopserver/shop.json"));
                String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
                running = new ShopServer(new JsonParser().parse(text).getAsJsonObject());
                Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
                running.server.setDispatcher(running);
                running.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException("shop server stand-in: " + e, e);
            }
        }
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    /** The server's base URL, with no trailing slash. */
    public String url() {
        String u = server.url("/").toString();
        return u.substring(0, u.length() - 1);
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(url.encodedPath());
            if (!route.method.equals(request.getMethod()) || !m.matches()) continue;
            Call call = new Call(request.getMethod(), url, request.getBody().readUtf8(), request.getHeader("Content-Type"), request.getHeader("Cookie"));
            for (int i = 1; i <= m.groupCount(); i++) call.params.add(HttpUrl.parse("http://x/" + m.group(i)).pathSegments().get(0));
            Object result = route.handler.handle(call);
            if (result == null) return new MockResponse().setResponseCode(404);
            if (result instanceof MockResponse) return (MockResponse) result;
            if (result instanceof Buffer) return new MockResponse().setHeader("Content-Type", "image/png").setBody((Buffer) result);
            String json = result instanceof String ? (String) result : gson.toJson(result);
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
        }
        // An endpoint that no handler serves yet is told on the console.
        System.err.println("shop server stand-in: no handler for " + request.getMethod() + " " + url.encodedPath());
        return new MockResponse().setResponseCode(404).setBody("no handler: " + request.getMethod() + " " + url.encodedPath());
    }

    // Helpers for the handlers.

    public JsonArray list(String name) {
        JsonElement e = shop.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The first object of a list whose field equals the value. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The usual envelope: ReturnCode, Message and Data. */
    public static JsonObject envelope(String returnCode, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("ReturnCode", returnCode);
        o.addProperty("Message", message);
        if (data instanceof JsonElement) o.add("Data", (JsonElement) data);
        else if (data != null) o.addProperty("Data", data.toString());
        return o;
    }

    public static JsonObject ok(Object data) {
        return envelope(OK, "", data);
    }

    /** Image paths in the data are relative to this server. */
    public String image(String path) {
        return url() + path;
    }

    public String newGuid() {
        return UUID.randomUUID().toString();
    }
}
