// Replacement for the public betting-tips page, which no machine here can reach: a small server on
// 127.0.0.1 (an ephemeral port) that builds the tips page from the rows it is given, with the markup that
// MainActivity and Content_Activity read, and serves the logo image that the page links (stubs/logo.png).
package tipspage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jsoup.nodes.Entities;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class TipsPageServer {
    private final List<String[]> rows;
    private final byte[] logo;
    private final HttpServer server;

    /** Reads rows of time, home team, away team and prediction: one a line, separated by '|'. */
    public static List<String[]> readRows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file))) {
            if (!line.isEmpty()) {
                rows.add(line.split("\\|", -1));
            }
        }
        return rows;
    }

    public TipsPageServer(List<String[]> rows) throws IOException {
        this.rows = rows;
        logo = Files.readAllBytes(Paths.get("stubs/logo.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::page);
        server.createContext("/logos/", exchange -> send(exchange, "image/png", logo));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The logo address that the page gives a team. */
    public String logo(String team) {
        return url() + "logos/" + URLEncoder.encode(team, StandardCharsets.UTF_8) + ".png";
    }

    public void stop() {
        server.stop(0);
    }

    private void page(HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><body>\n");
        for (String[] row : rows) {
            html.append("<section class=\"betting-card  bettyy\">\n")
                    .append("  <div class=\"betting-time\">").append(Entities.escape(row[0])).append("</div>\n")
                    .append(side("left", row[1])).append(side("right", row[2]))
                    .append("  <span class=\"bet-card-our-prono\">").append(Entities.escape(row[3])).append("</span>\n")
                    .append("</section>\n");
        }
        html.append("</body></html>\n");
        send(exchange, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String side(String side, String team) {
        return "  <div class=\"bet-card-vs-" + side + "\"><img src=\"" + Entities.escape(logo(team)) + "\">"
                + Entities.escape(team) + "</div>\n";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
