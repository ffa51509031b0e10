// Replacement of the app's backend server, which can't be had: a small working server on the JDK's
// HttpServer, bound to 127.0.0.1, with its data in memory (Store). Routes are /coc/mobile/NAME.do;
// form, query and multipart bodies are read; replies are Gson JSON in the shapes the app's beans
// parse. Uploaded files are served back under /upload/. Each *Routes class registers its endpoints.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReplacementServer {

    /** Handles one endpoint; the returned object is sent as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One uploaded file part. */
    public static class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** The parameters and files of one request. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();

        /** The parameter, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public List<Upload> files(String name) {
            List<Upload> list = files.get(name);
            return list == null ? new ArrayList<Upload>() : list;
        }
    }

    public static final String PREFIX = "/coc/mobile/";
    private static ReplacementServer running;

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public ReplacementServer() {
        AccountRoutes.register(this);
        SourceRoutes.register(this);
        OrderRoutes.register(this);
        InquiryRoutes.register(this);
    }

    public void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The server of this JVM: started once, and the app's ConstantVar settings (system properties
     * boxinfo.baseUrl, boxinfo.basePicUrl, boxinfo.PicbaseUrl) pointed at it.
     */
    public static synchronized ReplacementServer ensureStarted() throws IOException {
        if (running == null) {
            running = new ReplacementServer();
            int port = running.start(0);
            String host = "http://127.0.0.1:" + port;
            System.setProperty("boxinfo.baseUrl", host + PREFIX);
            System.setProperty("boxinfo.basePicUrl", host);
            System.setProperty("boxinfo.PicbaseUrl", host);
        }
        return running;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=UTF-8";
        try {
            if (path.startsWith(Store.UPLOAD_PATH)) {
                reply = store.files.get(path);
                type = "application/octet-stream";
                if (reply == null) {
                    status = 404;
                    reply = new byte[0];
                }
            } else {
                String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
                Handler handler = routes.get(name);
                if (handler == null) {
                    status = 404;
                    reply = ("no such endpoint: " + name).getBytes(StandardCharsets.UTF_8);
                } else {
                    Request request = read(exchange);
                    Object answer;
                    synchronized (store) {
                        answer = handler.handle(request);
                    }
                    String text = answer instanceof String ? (String) answer : gson.toJson(answer);
                    reply = text.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, request);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8), request);
        }
        return request;
    }

    private static void readForm(String text, Request request) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            request.params.put(key, value);
        }
    }

    private static void readMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                List<Upload> list = request.files.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    request.files.put(name, list);
                }
                list.add(new Upload(fileName, content));
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server on its own: java stubserver.ReplacementServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = new ReplacementServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("replacement server on http://127.0.0.1:" + port + PREFIX);
    }
}
