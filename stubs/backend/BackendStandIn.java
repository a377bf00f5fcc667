// Stands in for the utility's backend: the REST API behind the app's Retrofit interfaces
// (string apigee_base_url, http://127.0.0.1:8080/api/v2/, and apigee_old_version_base_url, .../api/v1/)
// and, over https on 127.0.0.1:8443 under /auth/, the OpenID provider that AppAuth signs in with.
// One small server on loopback, state in memory, seeded from stubs/backend/seed.json (system property
// backend.seed), answers computed from that state. Each part adds its endpoints as one class of routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BackendStandIn {

    /** One request as the handlers see it: path parameters, query, headers, JSON body, signed-in user. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String rawBody;
        public JsonObject user;

        Call(String method, String path, Map<String, String> query, String rawBody) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
        }

        public String param(String name) { return params.get(name); }

        public String query(String name) { return query.get(name); }

        public String header(String name) { return headers.get(name.toLowerCase()); }

        public JsonObject body() {
            JsonElement e = rawBody.isEmpty() ? null : JsonParser.parseString(rawBody);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The body of an application/x-www-form-urlencoded request, as the token endpoint gets it. */
        public Map<String, String> form() { return parseQuery(rawBody); }
    }

    /** An answer: status, content type, body, extra headers. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }

        public static Reply ok(JsonElement body) { return json(200, body); }

        public static Reply empty() { return new Reply(204, null, ""); }

        /** The gateway's error body: ResultCode (1001 no record, 1002 technical issue, 1003 wrong SSN/code, -1 other). */
        public static Reply error(int status, int resultCode, String message) {
            JsonObject fault = new JsonObject();
            fault.addProperty("ResultCode", resultCode);
            fault.addProperty("ErrorMessage", message);
            fault.addProperty("ErrorDescription", message);
            return json(status, fault);
        }

        /** 200 with an empty body: what the app reads as Unit. */
        public static Reply unit() { return new Reply(200, "application/json; charset=utf-8", ""); }

        public static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain; charset=utf-8", "");
            r.headers.put("Location", location);
            return r;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** The route table: method, path pattern with {name} parameters, and whether a signed-in user is needed. */
    public final class Routes {
        private final List<Object[]> table = new ArrayList<>();

        public void api(String method, String pattern, Handler handler) { add(method, "/api/v[0-9]+/" + pattern, true, handler); }

        public void open(String method, String pattern, Handler handler) { add(method, pattern, false, handler); }

        private void add(String method, String pattern, boolean signedIn, Handler handler) {
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
            StringBuilder regex = new StringBuilder();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            table.add(new Object[]{method, Pattern.compile(regex.toString()), names, signedIn, handler});
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
    public static final int HTTP_PORT = Integer.getInteger("backend.httpPort", 8080);
    public static final int HTTPS_PORT = Integer.getInteger("backend.httpsPort", 8443);

    public final JsonObject state;
    public final Routes routes = new Routes();
    public final Tokens tokens = new Tokens();
    private HttpServer http;
    private HttpsServer https;
    private SSLContext sslContext;
    private Certificate certificate;

    public BackendStandIn(JsonObject seed) {
        this.state = seed;
        new DebugRoutes().register(routes);
        new AuthRoutes(this).register(routes);
        new AccountRoutes(this).register(routes);
        new UsageRoutes(this).register(routes);
        new BillRoutes(this).register(routes);
        new OverviewRoutes(this).register(routes);
        new OutageRoutes(this).register(routes);
        new BudgetBillingRoutes(this).register(routes);
        new AutoPayRoutes(this).register(routes);
        new PayArrangementRoutes(this).register(routes);
        new PaymentMethodRoutes(this).register(routes);
        new PaymentRoutes(this).register(routes);
        new RemoteConfigRoutes(this).register(routes);
        new WebPageRoutes().register(routes);
    }

    /** The seed named by system property backend.seed (default stubs/backend/seed.json). */
    public static BackendStandIn fromSeed() throws IOException {
        File seed = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        return new BackendStandIn(JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject());
    }

    public BackendStandIn start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(daemon("backend-http")));
        http.start();
        sslContext = selfSignedContext();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool(daemon("backend-https")));
        https.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    /** An SSL context that trusts this stand-in's certificate (the client side of the https part). */
    public SSLContext clientContext() throws Exception {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        trust.setCertificateEntry("backend-stand-in", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    public String httpsBase() { return "https://127.0.0.1:" + HTTPS_PORT; }

    /** A key pair and certificate for 127.0.0.1, made by the JDK's keytool at each start. */
    private SSLContext selfSignedContext() throws Exception {
        File dir = Files.createTempDirectory("backend-stand-in").toFile();
        File store = new File(dir, "stand-in.p12");
        char[] pass = "stand-in".toCharArray();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-validity", "30",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stand-in", "-keypass", "stand-in")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, pass);
        }
        certificate = ks.getCertificate("stand-in");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        store.delete();
        dir.delete();
        return ctx;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(), parseQuery(ex.getRequestURI().getRawQuery()), raw);
            ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            reply = dispatch(call);
        } catch (Exception e) {
            reply = Reply.error(500, 1002, String.valueOf(e));
        }
        if (System.getProperty("run.debug") != null) System.out.println("(backend " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status + ")");
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.contentType != null) ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean noBody = reply.status == 204 || body.length == 0;
        ex.sendResponseHeaders(reply.status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    synchronized Reply dispatch(Call call) throws Exception {
        boolean pathKnown = false;
        for (Object[] route : routes.table) {
            Matcher m = ((Pattern) route[1]).matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route[0].equals(call.method)) continue;
            @SuppressWarnings("unchecked") List<String> names = (List<String>) route[2];
            for (int i = 0; i < names.size(); i++) {
                call.params.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            if ((Boolean) route[3]) {
                if (!apiKey().equals(call.header("apikey"))) return Reply.error(401, -1, "Missing or wrong apikey");
                String auth = call.header("Authorization");
                if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
                String email = tokens.emailOfAccessToken(auth);
                if (email == null || user(email) == null) return Reply.error(401, -1, "Missing, unknown or expired access token");
                call.user = user(email);
            }
            return ((Handler) route[4]).handle(call);
        }
        return pathKnown ? Reply.error(405, -1, call.method + " " + call.path)
                : Reply.error(404, 1001, call.path);
    }

    // ---- state helpers shared by the route classes ----

    public String apiKey() { return string(state, "apiKey", "local-stand-in-key"); }

    public JsonArray users() { return array(state, "users"); }

    public JsonArray customers() { return array(state, "customers"); }

    public JsonObject user(String email) {
        for (JsonElement u : users()) {
            if (email != null && email.equalsIgnoreCase(u.getAsJsonObject().get("email").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    public JsonObject customer(String customerId) {
        for (JsonElement c : customers()) {
            if (c.getAsJsonObject().get("CustomerId").getAsString().equals(customerId)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The customers attached to the user's online profile. */
    public List<JsonObject> customersOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : array(user, "customers")) {
            JsonObject c = customer(id.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    /** The user's account (contract) with this key or account number, or null if it isn't theirs. */
    public JsonObject account(JsonObject user, String accountKey) {
        for (JsonObject c : customersOf(user)) {
            for (JsonElement a : array(c, "accounts")) {
                JsonObject acc = a.getAsJsonObject();
                if (accountKey.equals(string(acc, "AccountKey", null)) || accountKey.equals(string(acc, "AccountId", null))) return acc;
            }
        }
        return null;
    }

    public static JsonArray array(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    /** A message of the answer's list: its code and its text. */
    public static JsonObject message(String code, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("MessageCd", code);
        m.addProperty("MessageText", text);
        return m;
    }

    public static String string(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    /** Wraps value under the given path of object names: wrap(v, "A", "B") = {"A":{"B":v}}. */
    public static JsonObject wrap(JsonElement value, String... path) {
        JsonElement inner = value;
        for (int i = path.length - 1; i >= 0; i--) {
            JsonObject o = new JsonObject();
            o.add(path[i], inner);
            inner = o;
        }
        return (JsonObject) inner;
    }

    public static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** Runs the stand-in on its own: java backend.BackendStandIn (Ctrl-C stops it). */
    public static void main(String[] args) throws Exception {
        BackendStandIn s = fromSeed().start();
        System.out.println("backend stand-in: http://127.0.0.1:" + HTTP_PORT + "/api/v2/ and " + s.httpsBase() + "/auth/");
        Thread.currentThread().join();
    }
}
