/*
 * Stand-in for the remote seller support service (SjSupportApi's "SjSupport.<Name>" calls), which cannot be
 * had here. A JDK HttpServer on a loopback port: each POST carries one method and its params; the answer is
 * the envelope the app's callbacks read, {"Code", "Message", "Result": "<JSON text>"}. Results come from a
 * data folder (<Name>.json; <Name>.error.json makes it refuse the method with that Code and Message); every
 * request is kept in a journal and printed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {

    /** One request as the server received it. */
    public static class Call {
        public final String method;
        public final JsonObject params;

        Call(String method, JsonObject params) {
            this.method = method;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + params;
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final List<Call> journal = Collections.synchronizedList(new ArrayList<Call>());

    public StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's SellerConfig.easySupportUrl is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/easySupport";
    }

    /** Where the data folder's files are served, for download addresses in the data. */
    public String fileUrl(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    public List<Call> journal() {
        synchronized (journal) {
            return new ArrayList<>(journal);
        }
    }

    /** The last call of a method ("GetNewLogin" or "SjSupport.GetNewLogin"), or null. */
    public Call last(String method) {
        String full = method.startsWith("SjSupport.") ? method : "SjSupport." + method;
        List<Call> calls = journal();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (full.equals(calls.get(i).method)) {
                return calls.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            File file = new File(dataDir, path.substring("/files/".length()));
            if (!file.isFile() || !file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
                send(exchange, 404, "application/octet-stream", new byte[0]);
            } else {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            }
            return;
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Call call = parse(body);
        journal.add(call);
        System.out.println("[stand-in server] " + call);
        JsonObject envelope = answer(call);
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON body {"method", "params", ...} or a form body (method=..&params=.. or flat fields). */
    static Call parse(String body) {
        JsonObject fields = new JsonObject();
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            fields = new JsonParser().parse(trimmed).getAsJsonObject();
        } else if (!trimmed.isEmpty()) {
            for (String pair : trimmed.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                fields.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        String method = fields.has("method") ? fields.get("method").getAsString() : "";
        JsonObject params;
        JsonElement given = fields.get("params");
        if (given != null && given.isJsonObject()) {
            params = given.getAsJsonObject();
        } else if (given != null && given.isJsonPrimitive() && given.getAsString().trim().startsWith("{")) {
            params = new JsonParser().parse(given.getAsString()).getAsJsonObject();
        } else {
            params = fields.deepCopy();
            params.remove("method");
        }
        return new Call(method, params);
    }

    private JsonObject answer(Call call) throws IOException {
        String name = call.method.startsWith("SjSupport.") ? call.method.substring("SjSupport.".length()) : call.method;
        if ("GetNewLogin".equals(name) || "GetUserMobileLogin".equals(name)) {
            return login(name, call.params);
        }
        File refusal = new File(dataDir, name + ".error.json");
        if (refusal.isFile()) {
            // {"Code": "<error code>", "Message": "..."}: the server refuses this method
            JsonObject error = new JsonParser().parse(new String(Files.readAllBytes(refusal.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            return envelope(error.get("Code").getAsString(), error.get("Message").getAsString(), "");
        }
        File file = new File(dataDir, name + ".json");
        if (name.isEmpty() || !file.isFile()) {
            return envelope("000", "", "");
        }
        JsonElement result = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return envelope("000", "", page(result, call.params).toString());
    }

    /** Pages an array Result, or the array inside an object Result (whose "total" is then the whole count). */
    static JsonElement page(JsonElement result, JsonObject params) {
        if (!params.has("PageIndex") || !params.has("PageSize")) {
            return result;
        }
        int index = params.get("PageIndex").getAsInt();
        int size = params.get("PageSize").getAsInt();
        if (result.isJsonArray()) {
            return slice(result.getAsJsonArray(), index, size);
        }
        if (result.isJsonObject()) {
            JsonObject paged = result.getAsJsonObject().deepCopy();
            for (String key : result.getAsJsonObject().keySet()) {
                JsonElement value = paged.get(key);
                if (value.isJsonArray()) {
                    paged.add(key, slice(value.getAsJsonArray(), index, size));
                    paged.addProperty("total", value.getAsJsonArray().size());
                }
            }
            return paged;
        }
        return result;
    }

    private static JsonArray slice(JsonArray all, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Account login checks LoginAccount and LoginPwd as sent; mobile login checks Mobile and VerifyCode. */
    private JsonObject login(String name, JsonObject params) throws IOException {
        File file = new File(dataDir, "accounts.json");
        JsonArray accounts = file.isFile()
                ? new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                : new JsonArray();
        boolean byMobile = "GetUserMobileLogin".equals(name);
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            boolean match = byMobile
                    ? same(account, params, "Mobile") && same(account, params, "VerifyCode")
                    : same(account, params, "LoginAccount") && same(account, params, "LoginPwd");
            if (match && same(account, params, "LoginRole")) {
                return envelope("000", "", account.get("Result").toString());
            }
        }
        return envelope("002", byMobile ? "验证码错误" : "账号或密码错误", "");
    }

    private static boolean same(JsonObject account, JsonObject params, String key) {
        return account.has(key) && params.has(key) && !params.get(key).getAsString().isEmpty()
                && account.get(key).getAsString().equals(params.get(key).getAsString());
    }

    private static JsonObject envelope(String code, String message, String result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("Code", code);
        envelope.addProperty("Message", message);
        envelope.addProperty("Result", result);
        return envelope;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java standin.StandInServer [dataDir] */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data")).start();
        System.out.println("[stand-in server] " + server.url());
        Thread.currentThread().join();
    }
}
