// Stand-in for the product's REST web API (Retrofit's host, not served): a small loopback HTTP server.
package webapistub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Endpoints sit at the server root, so the app's base URL is http://127.0.0.1:PORT/ (default port 8185).
 * PostActivate and PostActivateSupport (the device licence check) always refuse. PostRegisterCustomerAccount
 * stores the account, GetSendEmployeeWaitListNotify/{id} records the notify, GET /files/NAME serves NAME from
 * the files folder. Every other path answers 404. Records go to JSON-lines files in the record folder.
 */
public class WebApiServer {
    public static final int DEFAULT_PORT = 8185;
    public static final String DEFAULT_FILES_DIR = "stubs/webapi-files";
    public static final String DEFAULT_RECORD_DIR = "target/webapi-records";
    public static final String REFUSAL = "This device is not licensed. Activation refused.";

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final File filesDir;
    private final File recordDir;
    private final List<JsonObject> accounts = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> notifies = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> activations = Collections.synchronizedList(new ArrayList<>());

    public WebApiServer(int port, File filesDir, File recordDir) throws IOException {
        this.filesDir = filesDir != null ? filesDir : new File(DEFAULT_FILES_DIR);
        this.recordDir = recordDir != null ? recordDir : new File(DEFAULT_RECORD_DIR);
        this.recordDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "webapi-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static WebApiServer start(int port, File filesDir, File recordDir) throws IOException {
        WebApiServer s = new WebApiServer(port, filesDir, recordDir);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Registered customer accounts, as posted plus the assigned "Id". */
    public List<JsonObject> getAccounts() {
        synchronized (accounts) { return new ArrayList<>(accounts); }
    }

    /** Recorded employee notifies: {"waitListId", "apiKey", "time"}. */
    public List<JsonObject> getNotifies() {
        synchronized (notifies) { return new ArrayList<>(notifies); }
    }

    /** Refused activation requests: {"endpoint", "body"}. */
    public List<JsonObject> getActivations() {
        synchronized (activations) { return new ArrayList<>(activations); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(); // already decoded
            String method = ex.getRequestMethod();
            String[] seg = path.substring(1).split("/");
            String name = seg[0];
            if ("POST".equals(method) && (name.equals("PostActivate") || name.equals("PostActivateSupport"))
                    && seg.length == 3 && seg[2].equals("pfspublic")) {
                activate(ex, name);
            } else if ("POST".equals(method) && name.equals("PostRegisterCustomerAccount") && seg.length == 1) {
                registerAccount(ex);
            } else if ("GET".equals(method) && name.equals("GetSendEmployeeWaitListNotify") && seg.length == 2) {
                notifyEmployee(ex, seg[1]);
            } else if ("GET".equals(method) && name.equals("files") && seg.length > 1) {
                serveFile(ex, path.substring("/files/".length()));
            } else if ("GET".equals(method) && path.equals("/")) {
                sendJson(ex, 200, result(true, "Web API stand-in"));
            } else {
                sendJson(ex, 404, result(false, "Not implemented: " + method + " " + path));
            }
        } catch (Exception e) {
            try {
                sendJson(ex, 500, result(false, String.valueOf(e.getMessage())));
            } catch (IOException ignored) {
                // the reply was already under way
            }
        } finally {
            ex.close();
        }
    }

    private void activate(HttpExchange ex, String endpoint) throws IOException {
        JsonObject rec = new JsonObject();
        rec.addProperty("endpoint", endpoint);
        rec.add("body", readBody(ex));
        activations.add(rec);
        append("activations.jsonl", rec);
        sendJson(ex, 200, result(false, REFUSAL));
    }

    private void registerAccount(HttpExchange ex) throws IOException {
        JsonElement body = readBody(ex);
        if (!body.isJsonObject()) {
            sendJson(ex, 400, result(false, "A customer account object is required"));
            return;
        }
        JsonObject account = body.getAsJsonObject().deepCopy();
        String phone = text(account, "CellPhone");
        synchronized (accounts) {
            // The same cell phone registers once: a new post replaces the stored account and keeps its Id.
            JsonObject old = null;
            for (JsonObject a : accounts) {
                if (phone != null && phone.equals(text(a, "CellPhone"))) old = a;
            }
            String id = old != null ? text(old, "Id") : text(account, "Id");
            account.addProperty("Id", id != null && !id.isEmpty() ? id : UUID.randomUUID().toString());
            if (old != null) accounts.remove(old);
            accounts.add(account);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("apiKey", ex.getRequestHeaders().getFirst("PFX-ApiKey"));
        rec.add("account", account);
        append("customer-accounts.jsonl", rec);
        JsonObject res = result(true, null);
        res.add("Data", account);
        sendJson(ex, 200, res);
    }

    private void notifyEmployee(HttpExchange ex, String waitListId) throws IOException {
        JsonObject rec = new JsonObject();
        rec.addProperty("waitListId", waitListId);
        rec.addProperty("apiKey", ex.getRequestHeaders().getFirst("PFX-ApiKey"));
        rec.addProperty("time", System.currentTimeMillis());
        notifies.add(rec);
        append("employee-notify.jsonl", rec);
        JsonObject res = result(true, null);
        res.addProperty("Data", waitListId);
        sendJson(ex, 200, res);
    }

    private void serveFile(HttpExchange ex, String relative) throws IOException {
        File root = filesDir.getCanonicalFile();
        File f = new File(root, relative).getCanonicalFile();
        if (!f.toPath().startsWith(root.toPath()) || !f.isFile()) {
            sendJson(ex, 404, result(false, "File not found: " + relative));
            return;
        }
        String type = Files.probeContentType(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        if (message != null) o.addProperty("Message", message);
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static JsonElement readBody(HttpExchange ex) {
        try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private synchronized void append(String file, JsonObject rec) throws IOException {
        try (Writer w = new FileWriter(new File(recordDir, file), StandardCharsets.UTF_8, true)) {
            w.write(GSON.toJson(rec));
            w.write("\n");
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java -cp ... webapistub.WebApiServer [port] [filesDir] [recordDir] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        WebApiServer s = start(port, args.length > 1 ? new File(args[1]) : null, args.length > 2 ? new File(args[2]) : null);
        System.out.println("Web API stand-in on " + s.getBaseUrl() + " files " + s.filesDir + " records " + s.recordDir);
    }
}
