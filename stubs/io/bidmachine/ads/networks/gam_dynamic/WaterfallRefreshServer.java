// Stand-in for the mediation SDK's (BidMachine) waterfall refresh server: a loopback HTTP server that
// takes the Waterfall.Result a network posts to its refresh URL and answers the next
// Waterfall.Configuration built from it: the ad units that won in that pass, dearest first, under the
// next waterfall id. Point the code at it with the setting ad.inventory.WaterfallRequest.HOST_SETTING.
package io.bidmachine.ads.networks.gam_dynamic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.bidmachine.protobuf.Waterfall;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WaterfallRefreshServer implements AutoCloseable {
    private final HttpServer server;
    private final String refreshUrl;
    private final int maxCachedAdUnits;
    /** Every result posted, in order. */
    public final List<Waterfall.Result> received = new CopyOnWriteArrayList<>();

    /** refreshUrl: what the answered waterfalls name as their refresh URL. */
    public WaterfallRefreshServer(String refreshUrl, int maxCachedAdUnits) throws IOException {
        this.refreshUrl = refreshUrl;
        this.maxCachedAdUnits = maxCachedAdUnits;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the host setting: this server's scheme, address and port. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Waterfall.Result result;
            try {
                result = Waterfall.Result.parseFrom(in);
            } catch (IOException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            received.add(result);
            byte[] body = next(result).toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private Waterfall.Configuration next(Waterfall.Result result) {
        List<Waterfall.Result.AdUnit> winners = new ArrayList<>();
        for (Waterfall.Result.AdUnit unit : result.getAdUnitResultsList()) {
            if (unit.getStatus() == Waterfall.Result.AdUnit.Status.STATUS_SUCCESS) {
                winners.add(unit);
            }
        }
        winners.sort(Comparator.comparingDouble(Waterfall.Result.AdUnit::getPrice).reversed());
        Waterfall.Configuration.Builder next = Waterfall.Configuration.newBuilder()
                .setFormat(result.getFormat().getValue())
                .setWaterfallId(result.getWaterfallId() + "+1")
                .setRefreshUrl(refreshUrl)
                .setTimeout(5000)
                .setMaxCachedAdUnits(maxCachedAdUnits);
        for (Waterfall.Result.AdUnit unit : winners) {
            next.addAdUnits(Waterfall.Configuration.AdUnit.newBuilder()
                    .setAdUnitId(unit.getAdUnitId())
                    .setPrice(unit.getPrice())
                    .setServerParams(unit.getServerParams()));
        }
        return next.build();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
