/*
 * Records every request to a local MockWebServer and answers it from the registered documents, or
 * else from the built-in answers in builtIn. As the file store it only accepts a PUT and returns
 * the MD5 of the data. In this stub no AWS signature is checked and no object is kept, so a later
 * GET of that key gets the failure document. S3, by contrast, checks the signature and serves the
 * stored object.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the school's web backend (`<school>/Controller/endpoint/`), the central portal
 * (school-name check, AWS keys, help videos) and the payment gateway's web service
 * (`.../webservice/...`): a plain HTTP server on 127.0.0.1 for tests and the start. It also stands in
 * for the file store: a PUT (an S3 client's upload, path style) is taken and answered with the
 * data's MD5 as its ETag.
 *
 * It answers each path from the JSON documents its caller supplies ({@link #answer}); a path with
 * no document gets the app's failure shape {"error":true,"error_msg":...}. A key matches the
 * request path exactly or as its tail (so "Common/Sidebar" answers ".../greenvalley/Common/Sidebar"),
 * without regard to leading or trailing slashes; "path?a=1&b=2" matches only requests carrying
 * those field values and wins over the path's plain document; among equals the latest registered
 * wins, so a test's own documents override the sample school's. Every request is recorded with its method, path, headers, form fields
 * (url-encoded body and query), JSON body and multipart parts.
 * The gateway's submitInitiatePayment answers unpaid unless a test calls {@link #setPaid}.
 */
public class SchoolServer implements AutoCloseable {

    /** One request as the server received it. */
    public static final class Received {
        public final String method, path, body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** url-encoded body fields and query parameters */
        public final Map<String, String> form = new LinkedHashMap<>();
        /** multipart parts by name: text of a field, or the file's content */
        public final Map<String, String> parts = new LinkedHashMap<>();
        /** multipart file names by part name */
        public final Map<String, String> files = new LinkedHashMap<>();
        /** the body when it is JSON, else null */
        public final JsonElement json;
        /** the bytes sent: the body, or the data of its chunks when it is AWS-chunked (an S3 client's upload) */
        public final byte[] content;

        Received(RecordedRequest r) {
            method = r.getMethod();
            HttpUrl url = r.getRequestUrl();
            path = trim(String.join("/", url.pathSegments()));
            for (String name : r.getHeaders().names()) headers.put(name.toLowerCase(), r.getHeader(name));
            for (String name : url.queryParameterNames()) form.put(name, url.queryParameter(name));
            byte[] bytes = r.getBody().readByteArray();
            body = new String(bytes, StandardCharsets.UTF_8);
            content = String.valueOf(headers.get("x-amz-content-sha256")).startsWith("STREAMING-") ? unchunk(bytes) : bytes;
            String type = headers.getOrDefault("content-type", "");
            String text = body.trim();
            JsonElement parsed = null;
            if (type.startsWith("multipart/")) {
                readParts(new String(bytes, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    parsed = null;
                }
            } else if (!text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            json = parsed;
        }

        /** The data of "size;chunk-signature=...\r\n data \r\n" chunks, up to the empty last one. */
        private static byte[] unchunk(byte[] chunked) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int at = 0;
            while (at < chunked.length) {
                int eol = at;
                while (eol + 1 < chunked.length && !(chunked[eol] == '\r' && chunked[eol + 1] == '\n')) eol++;
                String head = new String(chunked, at, eol - at, StandardCharsets.ISO_8859_1);
                // Chunk signatures are skipped in this stub, while S3 verifies each chunk's
                // signature before it accepts the data.
                int size = Integer.parseInt(head.split(";")[0].trim(), 16);
                if (size == 0) break;
                out.write(chunked, eol + 2, size);
                at = eol + 2 + size + 2;
            }
            return out.toByteArray();
        }

        private void readParts(String raw, String boundary) {
            for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String content = part.substring(end + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
                if (name.equals(head)) continue;
                parts.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                if (head.contains("filename=")) files.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            }
        }

        /** A field the app sent: form field, multipart text part, or top-level member of a JSON object. */
        public String field(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (parts.containsKey(name)) return parts.get(name);
            if (json != null && json.isJsonObject()) {
                JsonElement e = ((JsonObject) json).get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** Every field value the app sent (form, parts, top-level JSON members). */
        public List<String> values() {
            List<String> all = new ArrayList<>(form.values());
            all.addAll(parts.values());
            if (json != null && json.isJsonObject())
                for (String name : ((JsonObject) json).keySet()) all.add(field(name));
            return all;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " /" + path + " " + (json != null ? json : form.isEmpty() ? parts.keySet() : form);
        }
    }

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(java.util.logging.Level.WARNING); // one line per request is too much for the start's output
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Function<Received, MockResponse>> answers = new LinkedHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final List<String> schools = new java.util.concurrent.CopyOnWriteArrayList<>();
    private volatile boolean paid;
    private volatile long lastAnswered = System.currentTimeMillis();

    public SchoolServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Received r = new Received(request);
                received.add(r);
                try {
                    Function<Received, MockResponse> answer = find(r);
                    return answer != null ? answer.apply(r) : builtIn(r);
                } finally {
                    lastAnswered = System.currentTimeMillis();
                }
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in server could not start", e);
        }
    }

    /** Base URL of this server, ending in "/", e.g. http://127.0.0.1:40123/ */
    public String url() {
        // by address, not the host's name: the app reads the school's short name up to the first dot
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Answers requests to path (optionally "path?field=value") with this JSON document. */
    public SchoolServer answer(String path, String json) {
        return answer(path, r -> json);
    }

    /** Answers requests to path with the document this function makes from the request. */
    public SchoolServer answer(String path, Function<Received, String> document) {
        return put(path, r -> response(200, document.apply(r)));
    }

    /** Answers requests to path with this HTTP status and body (e.g. a server error). */
    public SchoolServer fail(String path, int status) {
        return put(path, r -> response(status, "{\"error\":true,\"error_msg\":\"Server error\"}"));
    }

    /** Answers a write to path with the app's success shape. */
    public SchoolServer ok(String path) {
        return answer(path, "{\"error\":false,\"error_msg\":\"Saved successfully\",\"message\":\"Saved successfully\"}");
    }

    /**
     * Loads every *.json under dir as the document of the path it names relative to dir
     * ("Common/Sidebar.json" answers Common/Sidebar; "Login/check@username=asha.json" answers
     * Login/check?username=asha).
     */
    public SchoolServer load(File dir) {
        return load(dir, "");
    }

    private SchoolServer load(File dir, String prefix) {
        Path root = dir.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                String name = root.relativize(f).toString().replace(File.separatorChar, '/');
                answer(prefix + name.substring(0, name.length() - 5).replace('@', '?'), new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read documents under " + dir, e);
        }
        return this;
    }

    /**
     * Serves the school whose documents are under dir (named after the school, e.g.
     * stubs/schools/greenvalley) at url() + name + "/", and lets the portal's school-name check find it.
     */
    public SchoolServer school(File dir) {
        String name = dir.getName();
        schools.add(name);
        return load(dir, name + "/");
    }

    /** The base URL of a school this server holds (see {@link #school}). */
    public String schoolUrl(String name) {
        return url() + name + "/";
    }

    /** Whether the payment gateway reports the next payments as paid (unpaid unless a test sets it). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Every request received so far, oldest first. */
    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests whose path ends with this one. */
    public List<Received> requests(String path) {
        String k = trim(path);
        List<Received> out = new ArrayList<>();
        for (Received r : requests()) if (r.path.equals(k) || r.path.endsWith("/" + k)) out.add(r);
        return out;
    }

    /** The latest request to this path, or null. */
    public Received last(String path) {
        List<Received> all = requests(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public void clearRequests() {
        received.clear();
    }

    /** Milliseconds since the server last answered a request. */
    public long quietMillis() {
        return System.currentTimeMillis() - lastAnswered;
    }

    @Override
    public void close() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    private synchronized SchoolServer put(String path, Function<Received, MockResponse> answer) {
        String k = key(path);
        answers.remove(k);
        answers.put(k, answer); // the latest registration of a key comes last
        return this;
    }

    /** A document for the request's field values first, else the path's plain one; the latest registered wins. */
    private synchronized Function<Received, MockResponse> find(Received r) {
        Function<Received, MockResponse> plain = null, withFields = null;
        for (Map.Entry<String, Function<Received, MockResponse>> e : answers.entrySet()) {
            String k = e.getKey();
            int q = k.indexOf('?');
            String p = q < 0 ? k : k.substring(0, q);
            if (!r.path.equals(p) && !r.path.endsWith("/" + p)) continue;
            if (q < 0) plain = e.getValue();
            else if (fieldsMatch(r, k.substring(q + 1))) withFields = e.getValue();
        }
        return withFields != null ? withFields : plain;
    }

    private static boolean fieldsMatch(Received r, String conditions) {
        for (String condition : conditions.split("&")) {
            String[] fv = condition.split("=", 2);
            if (!(fv.length == 2 ? fv[1] : "").equals(r.field(fv[0]))) return false;
        }
        return true;
    }

    private MockResponse builtIn(Received r) {
        if (r.method.equals("PUT")) {
            // the file store takes the object; its ETag is the MD5 of the data, as S3 answers
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(r.content)) md5.append(String.format("%02x", b));
                return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        if (r.path.endsWith("checksubdomain.php")) {
            // the central portal knows the schools this server holds
            for (String value : r.values())
                for (String school : schools)
                    if (value.equals(school) || value.contains("/" + school + "/") || value.contains("//" + school + "."))
                        return response(200, "{\"error\":false,\"error_msg\":\"\",\"message\":\"Subdomain found\"}");
            return response(200, "{\"error\":true,\"error_msg\":\"No subdomain found\",\"message\":\"No subdomain found\"}");
        }
        if (r.path.endsWith("webservice/submitInitiatePayment")) {
            String result = "{\"flag\":\"0\",\"status\":\"" + (paid ? "success" : "failure")
                    + "\",\"txnid\":\"" + String.valueOf(r.field("access_key")) + "\",\"error_Message\":\""
                    + (paid ? "" : "Payment not received") + "\"}";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<html><body><script>PwePayStatus.onResponse('" + result + "');</script>" + result + "</body></html>");
        }
        return response(200, "{\"error\":true,\"error_msg\":\"No data found\",\"message\":\"No data found\"}");
    }

    private static MockResponse response(int status, String body) {
        String type = body.trim().startsWith("<") ? "text/html" : "application/json";
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", type + "; charset=utf-8").setBody(body);
    }

    private static String key(String path) {
        int q = path.indexOf('?');
        return q < 0 ? trim(path) : trim(path.substring(0, q)) + path.substring(q);
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
