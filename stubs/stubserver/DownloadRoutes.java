package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The endpoints of the backend stand-in for offline downloads: the HLS playlists and segments of
 * lessons, under "cdn/" (the AliCdn and DownLoad bases that api/config hands out).
 *
 * The data's "hls" list holds one item per lesson video: its Path (the lesson's LowPath, MidPath
 * or HighPath, e.g. "lesson/701/low") and Segments, the text of each segment in order. The
 * playlist cdn/Path/output.m3u8 is built over them (output0.ts, output1.ts, ...), and served as
 * cdn/Path.m3u8 too (the "/low.m3u8" that replays and the learning record ask for); a segment named
 * in the data's "heldSegments" list (as "Path/outputN.ts") is answered only once the test has
 * taken it off that list, so a transfer can be caught while it runs.
 *
 * The CDN is another host than the API server: it answers the player and the downloader, which
 * sign nothing, so these paths get a context of their own on the stand-in's server, past its
 * signature check.
 *
 * With "downloadLessons" in the data, SkyTurtleClass/RecordingLesson answers a class's recorded
 * lessons from it (items with ClassId, paged), for the download tests.
 */
class DownloadRoutes {

    static void register(final StubServer s) {
        s.files("cdn/", exchange -> cdn(s, exchange));
        if (s.has("downloadLessons")) {
            s.route("GET", "SkyTurtleClass/RecordingLesson", request -> StubServer.page(
                    s.where("downloadLessons", "ClassId", request.param("ClassId")),
                    request.intParam("PageIndex", 1), request.intParam("PageSize", 20)));
        }
    }

    private static void cdn(final StubServer s, final HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath().substring("/cdn/".length());
        int slash = path.lastIndexOf('/');
        String file = path.substring(slash + 1);
        // <Path>.m3u8 is the playlist of <Path>, whose segments lie one folder down
        boolean named = path.endsWith(".m3u8") && !file.equals("output.m3u8");
        String folder = named ? file.substring(0, file.length() - ".m3u8".length()) + "/" : "";
        JsonObject video;
        synchronized (s) {
            video = s.find("hls", "Path", named ? path.substring(0, path.length() - ".m3u8".length()) : slash < 0 ? "" : path.substring(0, slash));
        }
        if (video == null) {
            send(exchange, 404, "no such video: " + path);
            return;
        }
        JsonArray segments = video.getAsJsonArray("Segments");
        if (path.endsWith(".m3u8")) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
            for (int i = 0; i < segments.size(); i++) {
                m3u8.append("#EXTINF:10.0,\n").append(folder).append("output").append(i).append(".ts\n");
            }
            send(exchange, 200, m3u8.append("#EXT-X-ENDLIST\n").toString());
            return;
        }
        int index = file.matches("output\\d+\\.ts") ? Integer.parseInt(file.replaceAll("\\D", "")) : -1;
        if (index < 0 || index >= segments.size()) {
            send(exchange, 404, "no such segment: " + path);
            return;
        }
        String body = segments.get(index).getAsString();
        // a held segment waits on a thread of its own, so the server goes on answering the rest
        new Thread(() -> {
            long end = System.currentTimeMillis() + 20000;
            while (held(s, path) && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
            send(exchange, 200, body);
        }).start();
    }

    private static boolean held(StubServer s, String path) {
        synchronized (s) {
            for (JsonElement e : s.list("heldSegments")) {
                if (e.getAsString().equals(path)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static void send(HttpExchange exchange, int status, String text) {
        try {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        } catch (IOException e) {
            // the downloader hung up (a paused transfer)
        } finally {
            exchange.close();
        }
    }
}
