/*
 * Stand-in for the weather server that the forecast screen asks (no such server can be had
 * here). It answers GET /forecast?q=PLACE with the entries that forecast.tsv holds for that
 * place, and a place that it doesn't hold with "city not found".
 * Start, from the project's root: java stubs/weather/WeatherServer.java (port 8081, the app's
 * weather_server_url setting).
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class WeatherServer {
    public static void main(String[] args) throws IOException {
        Path data = Path.of("stubs/weather/forecast.tsv");
        int port = 8081;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/forecast", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String place = query == null || !query.startsWith("q=")
                    ? "" : URLDecoder.decode(query.substring(2), StandardCharsets.UTF_8);
            StringBuilder list = new StringBuilder();
            for (String line : Files.readAllLines(data)) {
                String[] fields = line.split("\t");
                if (fields.length == 4 && fields[0].equalsIgnoreCase(place)) {
                    list.append(list.length() == 0 ? "" : ",").append(String.format(
                            "{\"dt\":%s,\"main\":{\"temp\":%s},\"weather\":[{\"description\":\"%s\"}]}",
                            fields[1], fields[2], fields[3]));
                }
            }
            byte[] body = (list.length() == 0 ? "{\"cod\":\"404\",\"message\":\"city not found\"}"
                    : "{\"cod\":\"200\",\"list\":[" + list + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Weather stand-in on http://localhost:" + port + "/forecast?q=PLACE");
    }
}
