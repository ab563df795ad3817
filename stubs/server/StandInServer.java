/*
 * Stand-in for the app's backend (the app builder's server behind .../peticiones/), which can't be
 * had here: a small working replacement on a loopback port. It answers every form-encoded POST
 * that the app's Retrofit services send and the GET addresses the app builds (images, document
 * downloads, legal pages, payment pages), from a JSON data file, and keeps what is posted in memory
 * so that later reads show it. Point the app at it with the system property
 * creatuaplicacion.server=<rootUrl()>, set before the app's BuildConfig is loaded.
 *
 * Command line: server.StandInServer <data-file> [port]. From Java: start(dataFile, port),
 * rootUrl(), reset(dataFile). -Dstandin.server.log=true prints each request to stderr.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {

    private static final String ROOT = "/peticiones/";
    private static final boolean LOG = Boolean.getBoolean("standin.server.log");

    private final HttpServer http;
    private final Backend backend;

    private StandInServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Serves the data of this file on 127.0.0.1 at this port (0: a free port). */
    public static StandInServer start(File dataFile, int port) throws IOException {
        Backend backend = new Backend(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final StandInServer server = new StandInServer(http, backend);
        backend.root = server.rootUrl();
        http.createContext(ROOT, exchange -> server.handle(exchange));
        http.start();
        return server;
    }

    /** The root the app's server setting takes, e.g. http://127.0.0.1:8080/peticiones/. */
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    /** Drops every change and serves this data file from now on. */
    public void reset(File dataFile) throws IOException {
        synchronized (backend) {
            backend.load(dataFile);
        }
    }

    /** The data of the push message that sends this notification, or null (unknown, or no device registered for push). */
    Map<String, String> pushData(long notificationId) {
        synchronized (backend) {
            return backend.pushData(notificationId);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: server.StandInServer <data-file> [port]");
            System.exit(2);
        }
        StandInServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.rootUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(ROOT.length());
            synchronized (backend) {
                // The app downloads a document with a POST to its GET address (GetPDFDocumentFromURLInteractorImpl).
                if (exchange.getRequestMethod().equals("POST") && !path.startsWith("descargar-documento/")) {
                    post(exchange, path.endsWith("/") ? path : path + "/");
                } else if (exchange.getRequestMethod().matches("GET|POST")) {
                    get(exchange, path);
                } else {
                    send(exchange, 405, "text/plain", new byte[0]);
                }
            }
        } catch (RuntimeException e) {
            if (LOG) e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("exito", false);
            error.addProperty("mensaje", "Error del servidor: " + e);
            send(exchange, 500, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void post(HttpExchange exchange, String path) throws IOException {
        Map<String, String> form = form(exchange.getRequestBody());
        JsonObject answer = backend.post(path, form);
        if (LOG) System.err.println("POST " + path + " " + form + " -> " + answer);
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("exito", false);
            answer.addProperty("mensaje", "Ruta desconocida: " + path);
            send(exchange, 404, "application/json; charset=utf-8", backend.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", backend.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The addresses the app builds: design images by design id; section icons, free-module images
     * and documents by encrypted code; legal and web pages by app id; payment pages by order id;
     * and any other path as a file beside the data file. A missing file is a 404.
     */
    private void get(HttpExchange exchange, String path) throws IOException {
        String[] parts = URLDecoder.decode(path, "UTF-8").split("/");
        String first = parts[0];
        String argument = parts.length > 1 ? parts[1] : "";
        String file = null;
        String page = null;
        try {
            if (first.matches("get-image-(icono|fondo|cabecera)")) {
                file = backend.designImage(first.substring("get-image-".length()), number(argument));
            } else if (first.equals("get-imagen-seccion")) {
                file = backend.sectionIcon(argument);
            } else if (first.equals("get-imagen-modulo")) {
                file = backend.freeModuleImage(argument);
            } else if (first.equals("descargar-documento")) {
                file = backend.documentFile(argument);
            } else if (first.equals("pago-redsys") || first.equals("pago-demo")) {
                page = backend.paymentPage(number(argument));
            } else if (first.matches("get-aviso-legal|get-politica-privacidad|get-condiciones-uso|web")) {
                page = backend.appPage(first, number(argument));
            } else {
                file = path;
            }
        } catch (Backend.Refusal unreadableCode) {
            file = null;
        }
        if (LOG) System.err.println("GET " + path + " -> " + (page != null ? "page" : file));
        if (page != null) {
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        File found = file == null || file.isEmpty() ? null : dataFile(file);
        if (found == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "No encontrado".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(found.getName());
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(found.toPath()));
        }
    }

    /** The file at this path in a folder under the data file's (images/, documentos/, ...), or null when there is none. */
    private File dataFile(String path) throws IOException {
        File root = backend.dataDir.getCanonicalFile();
        File file = new File(root, URLDecoder.decode(path, "UTF-8")).getCanonicalFile();
        boolean inSubfolder = file.getParentFile() != null && file.getParentFile().getPath().startsWith(root.getPath() + File.separator);
        return file.isFile() && inSubfolder ? file : null;
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = body.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            form.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
