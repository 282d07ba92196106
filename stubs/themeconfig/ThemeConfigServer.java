/*
 * Stand-in for the theme configuration server behind MainActivity.THEMEURL, which can't be had
 * here. It listens on 127.0.0.1 and answers GET on the configuration path (any version_code) with
 * the JSON file it was given, read anew for each request; a missing file answers 404.
 */
package themeconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ThemeConfigServer {
    public static final File DEFAULT_CONFIGURATION = new File("stubs/themeconfig/configuration.json");
    private static final String PATH = "/v0/theme/configuration";
    private final HttpServer mServer;

    public ThemeConfigServer(final File configuration) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                int status = !"GET".equals(exchange.getRequestMethod()) ? 405 : configuration.isFile() ? 200 : 404;
                byte[] body = status == 200 ? Files.readAllBytes(configuration.toPath()) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        mServer.start();
    }

    /** The URL to put in MainActivity.THEMEURL; the version code is appended to it. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + PATH + "?version_code=";
    }

    public void stop() {
        mServer.stop(0);
    }
}
