// Stand-in for the remote-config server behind BaseConstant.URL_REQUEST: serves stubs/data/config.json
// on 127.0.0.1 and points the app's request at itself through the "config.url" system property.
package stubs.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {

    private final HttpServer server;

    private ConfigServer(Path file) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers with the config file, read at each request
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("config.url", url());
    }

    /**
     * Starts on a free port with the project's config file (path relative to the project root).
     */
    public static ConfigServer start() throws IOException {
        return start(Paths.get("stubs/data/config.json"));
    }

    /**
     * Starts on a free port serving the given config file.
     */
    public static ConfigServer start(Path file) throws IOException {
        return new ConfigServer(file);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/android/apps/control-new.php";
    }

    /**
     * Stops serving; the property keeps pointing at the closed port, so requests then fail.
     */
    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }
}
