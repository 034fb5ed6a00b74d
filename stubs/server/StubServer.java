/*
 * Stand-in for the app's remote servers (config https://cfg.example, report collector
 * https://gather.example/v2, images), which cannot be had. Plain Java, no dependencies:
 *   java stubs/server/StubServer.java PORT DIR
 * GET /a/b serves the file DIR/a/b (404 if absent). POST to any path answers 200 "{}" and appends
 * one line "PATH<TAB>BODY" to DIR/posted.txt. PORT 0 picks a free port; the port in use is printed
 * as "listening on PORT". Point the app at it with
 *   -Dassistant.config.url=http://127.0.0.1:PORT/ -Dassistant.report.url=http://127.0.0.1:PORT/v2
 *   -Dassistant.assets.url=http://127.0.0.1:PORT -Dassistant.images.url=http://127.0.0.1:PORT
 * (the last two without a "/" at the end: the app adds "/NAME" to them).
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class StubServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path dir = Paths.get(args.length > 1 ? args[1] : ".").toAbsolutePath().normalize();
        Path posted = dir.resolve("posted.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] answer;
            int status = 200;
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                synchronized (StubServer.class) {
                    Files.write(posted, (path + "\t" + body.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                answer = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = dir.resolve(path.substring(1)).normalize();
                if (file.startsWith(dir) && Files.isRegularFile(file)) {
                    answer = Files.readAllBytes(file);
                } else {
                    status = 404;
                    answer = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }
}
