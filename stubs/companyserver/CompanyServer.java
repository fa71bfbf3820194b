/*
 * Stand-in for the company's servers, which cannot be reached from here: the URL look-up
 * (login.company.example/GetUrl.aspx), the login and data API (/api/Login, /odata/v1/...), the
 * order API (/odata/v1/order) and the image store (auth.api.rackspacecloud.com/v1.0 and its
 * storage). One JDK HttpServer serves them all from data.json and images/ beside this file
 * (read from the working directory, the project's root). The app reaches it through the system
 * property saleslite.server, which Request.Vhttp reads; the caller of start() sets it.
 */
package companyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompanyServer {

    private static final File DIR = new File("stubs/companyserver");

    private final HttpServer server;
    private final JSONObject data;
    /** login tokens issued, token -> user record */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    /** image store tokens issued */
    private final Set<String> storeTokens = new HashSet<>();
    private final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    private volatile int failCode;
    private int nextOrderId = 5001;

    private CompanyServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/GetUrl.aspx", this::getUrl);
        server.createContext("/api/Login", this::login);
        server.createContext("/odata/v1/", this::odata);
        server.createContext("/v1.0", this::storeAuth);
        server.createContext("/v1/store/", this::storeGet);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static CompanyServer start(int port) {
        try {
            return new CompanyServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every later /odata/v1 request (data and orders) answers this code; 0 clears it. */
    public void failNext(int code) {
        failCode = code;
    }

    /** The orders posted so far, as received. */
    public List<JSONObject> orders() {
        return orders;
    }

    private void getUrl(HttpExchange ex) throws IOException {
        JSONObject user = findUser(query(ex).get("id"));
        if (user == null) {
            send(ex, 404, null);
            return;
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        send(ex, 200, new JSONObject(Map.of("AppURL", base, "WebService", base + "/sqrlws/")));
    }

    private void login(HttpExchange ex) throws IOException {
        try {
            JSONObject body = readBody(ex);
            JSONObject user = findUser(body.optString("user"));
            if (user == null || !user.getString("password").equals(body.optString("password"))) {
                send(ex, 401, new JSONObject(Map.of("message", "Invalid user or password")));
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.US);
            JSONObject claims = new JSONObject();
            claims.put("expriresOn", format.format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)));
            claims.put("tenantId", user.getString("tenantId"));
            claims.put("userId", user.getString("userId"));
            claims.put("installationId", body.optString("installationId"));
            String token = Base64.getEncoder().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
            tokens.put(token, user);
            send(ex, 200, new JSONObject(Map.of("token", token)));
        } catch (JSONException e) {
            send(ex, 400, null);
        }
    }

    private void odata(HttpExchange ex) throws IOException {
        if (failCode != 0) {
            send(ex, failCode, null);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JSONObject user = auth == null ? null : tokens.get(auth.replaceFirst("(?i)^basic ", ""));
        if (user == null) {
            send(ex, 401, new JSONObject(Map.of("message", "Invalid token")));
            return;
        }
        try {
            String name = ex.getRequestURI().getPath().substring("/odata/v1/".length());
            if (name.equals("order") && ex.getRequestMethod().equals("POST")) {
                JSONObject order = readBody(ex);
                orders.add(order);
                JSONObject answer = new JSONObject();
                answer.put("orderId", nextOrderId++);
                answer.put("orderReqId", order.get("orderReqId"));
                send(ex, 201, answer);
                return;
            }
            JSONArray records;
            switch (name) {
                case "config":
                    records = new JSONArray(data.getJSONArray("config").toString());
                    records.put(new JSONObject().put("name", "idRole").put("value", user.getString("role")).put("syncFlag", true));
                    records.put(new JSONObject().put("name", "UserAccountId").put("value", String.valueOf(user.getInt("accountId"))).put("syncFlag", true));
                    break;
                case "cFileImg":
                    records = data.getJSONArray("catalog");
                    break;
                case "item":
                    records = data.getJSONArray("items");
                    break;
                case "account":
                    records = data.getJSONArray("customers");
                    break;
                default:
                    send(ex, 404, null);
                    return;
            }
            Map<String, String> q = query(ex);
            int skip = q.containsKey("$skip") ? Integer.parseInt(q.get("$skip")) : 0;
            int top = q.containsKey("$top") ? Integer.parseInt(q.get("$top")) : records.length();
            JSONArray page = new JSONArray();
            for (int i = skip; i < records.length() && i < skip + top; i++) {
                page.put(records.get(i));
            }
            JSONObject answer = new JSONObject();
            answer.put("value", page);
            if ("true".equals(q.get("$count"))) {
                answer.put("@odata.count", records.length());
            }
            send(ex, 200, answer);
        } catch (JSONException | NumberFormatException e) {
            send(ex, 400, null);
        }
    }

    private void storeAuth(HttpExchange ex) throws IOException {
        String user = ex.getRequestHeaders().getFirst("X-Auth-User");
        String key = ex.getRequestHeaders().getFirst("X-Auth-Key");
        if (user == null || !user.equals(config("rackSpaceApi")) || key == null || !key.equals(config("rackSpaceApiKey"))) {
            send(ex, 401, null);
            return;
        }
        String token = UUID.randomUUID().toString();
        storeTokens.add(token);
        ex.getResponseHeaders().set("X-Auth-Token", token);
        ex.getResponseHeaders().set("X-Storage-Url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/v1/store");
        send(ex, 204, null);
    }

    /** GET /v1/store/CONTAINER/NAME */
    private void storeGet(HttpExchange ex) throws IOException {
        if (!storeTokens.contains(ex.getRequestHeaders().getFirst("X-Auth-Token"))) {
            send(ex, 401, null);
            return;
        }
        String[] parts = ex.getRequestURI().getPath().substring("/v1/store/".length()).split("/", 2);
        File file = new File(new File(DIR, "images"), parts.length == 2 ? new File(parts[1]).getName() : "");
        if (parts.length != 2 || !parts[0].equals(config("containerName")) || !file.isFile()) {
            send(ex, 404, null);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject findUser(String name) {
        JSONArray users = data.optJSONArray("users");
        for (int i = 0; name != null && i < users.length(); i++) {
            if (users.optJSONObject(i).optString("user").equalsIgnoreCase(name.trim())) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    private String config(String name) {
        JSONArray config = data.optJSONArray("config");
        for (int i = 0; i < config.length(); i++) {
            if (config.optJSONObject(i).optString("name").equals(name)) {
                return config.optJSONObject(i).optString("value");
            }
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static JSONObject readBody(HttpExchange ex) throws IOException, JSONException {
        return new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, JSONObject body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
