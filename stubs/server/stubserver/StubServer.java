// Stand-in for the school-attendance server (not the real server): see the class comment.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the school-attendance server that the app's three clients (StudentsApi,
 * FormBuilderApi and the Retrofit Api) talk to. It serves every endpoint under /api/ over HTTPS on
 * 127.0.0.1, whatever host name the client used, and keeps its data in memory (see Store).
 * Paths are matched without regard to case; parameters come from the query string, a form body or
 * the top level of a JSON body.
 *
 * System properties: stub.port (443), stub.keystore (target/stub-tls/server.p12),
 * stub.keystore.password (changeit), stub.seed (stubs/server/seed.json).
 */
public class StubServer {

    interface Endpoint {
        JsonElement call(Request request);
    }

    /** One request: its parameters (names without case) and its JSON body, if it had one. */
    static class Request {
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonElement json = JsonNull.INSTANCE;

        String get(String name) {
            return params.get(name);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private boolean log;

    private StubServer(HttpsServer server) throws IOException {
        this.server = server;
        executor = Executors.newCachedThreadPool();
        reset();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts again from the seed data: forgets sessions, uploads and changed passwords. */
    public void reset() throws IOException {
        Store store;
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("stub.seed", "stubs/server/seed.json")),
                StandardCharsets.UTF_8)) {
            store = new Store(new JsonParser().parse(in).getAsJsonObject());
        }
        // StudentsApi (attendance-server host)
        routes.put("studentsapi/tsp_studentsinfo", store::students);
        routes.put("studentsapi/tsp_schedulebyschool", store::schedules);
        routes.put("studentsapi/gettsp_studentattendance", store::uploadStudentAttendance);
        routes.put("studentsapi/tsp_studentattendances", store::studentAttendances);
        routes.put("mobileappapi/checktokenvalidity", store::checkTokenValidity);
        routes.put("mobileappapi/tsp_checkforchanges", store::checkForChanges);
        // FormBuilderApi (api-server host)
        routes.put("mobileappapi/searchschools", store::searchSchools);
        routes.put("mobileappapi/get_schoolinfo", store::schoolInfo);
        routes.put("mobileappapi/getschoolforms", store::forms);
        routes.put("mobileappapi/getstaffsbyschool", store::staffs);
        routes.put("mobileappapi/getformsdatabyschool", store::formsData);
        routes.put("mobileappapi/synchronizeforms", store::uploadFormsData);
        routes.put("mobileappapi/synchronizeunassignedattendance", store::uploadUnassignedAttendance);
        routes.put("mobileappapi/synchronizeattendance", store::uploadAssignedAttendance);
        routes.put("mobileappapi/get_attendancereports", store::attendanceReports);
        // Retrofit Api (Get_SchoolInfo above serves getSchoolInfo too)
        routes.put("mobileappapi/login", store::login);
        routes.put("mobileappapi/getabsencereasons", store::absenceReasons);
        routes.put("mobileappapi/renewtoken", store::renewToken);
        routes.put("mobileappapi/getstudentsbyschool", store::students);
        routes.put("mobileappapi/synchronizestudent", store::uploadClassCounts);
        routes.put("mobileappapi/checkversionvalid", store::checkVersion);
        routes.put("mobileappapi/changepassword", store::changePassword);
    }

    public static StubServer start() throws Exception {
        return start(Integer.getInteger("stub.port", 443));
    }

    public static StubServer start(int port) throws Exception {
        char[] password = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Under Robolectric, Conscrypt comes first among the security providers, and the JDK's TLS
        // classes fail to initialise with its EC parameters. Initialise them now without it.
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StubServer stub = new StubServer(https);
        https.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        stub.log = true;
        System.out.println("Stand-in attendance server on https://127.0.0.1:" + stub.server.getAddress().getPort() + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement reply;
        String path = exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        Endpoint endpoint = path.startsWith("/api/") ? routes.get(path.substring(5)) : null;
        try {
            if (endpoint == null) {
                code = 404;
                reply = message("Unknown endpoint " + path);
            } else {
                reply = endpoint.call(read(exchange));
            }
        } catch (RuntimeException e) {
            // Malformed input (a missing array, a non-numeric id...) is the client's fault.
            e.printStackTrace();
            code = 400;
            reply = message(String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject message(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        addForm(request, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String body = buffer.toString("UTF-8").trim();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.startsWith("{") || body.startsWith("[")) {
            if (!body.isEmpty()) {
                request.json = new JsonParser().parse(body);
            }
            if (request.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : request.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        request.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            addForm(request, body);
        }
        return request;
    }

    private static void addForm(Request request, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
