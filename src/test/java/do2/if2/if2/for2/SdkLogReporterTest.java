/*
 * Checks the log reporter against a local HTTP server that records each request's method, path and
 * body. Three reports are sent. The second, sent immediately with the same user and URL, is
 * expected to be dropped. The third is sent after the stored report times are moved back past
 * three seconds and is expected to arrive. The first body must carry the game ID, user, URL, error
 * code, message, a bizType of "anti" and the SDK version.
 */
package do2.if2.if2.for2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import do2.if2.if2.for2.do2.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class SdkLogReporterTest {
    @Test
    public void postsTheLogAtMostOncePerActionEveryThreeSeconds() throws Exception {
        final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port, which is read back below to build the server
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String[] {exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            // A length of -1 sends status 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Must be set before the first report, because SdkServer caches the base URL on first use.
        // The trailing slash makes the expected path /sdkLog/.
        System.setProperty(SdkServer.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            SdkInfo.gameId = "game-7";
            SdkLogReporter.report("user-1", "https://api.test/anti", 500, "first");
            SdkLogReporter.report("user-1", "https://api.test/anti", 500, "second");
            // 3 s pass
            SdkLogReporter.lastReportTimes.replaceAll((action, time) -> time - 3001);
            SdkLogReporter.report("user-1", "https://api.test/anti", 502, "third");

            // Reports are posted from a background thread, so the test waits up to 10 seconds for
            // each request.
            String[] first = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(first);
            assertEquals("POST /sdkLog/", first[0]);
            JSONObject log = new JSONObject(first[1]);
            assertEquals("game-7", log.getString("gameId"));
            assertEquals("user-1", log.getString("userId"));
            assertEquals("https://api.test/anti", log.getString("requestUrl"));
            assertEquals(500, log.getInt("errorCode"));
            assertEquals("first", log.getString("errorMsg"));
            assertEquals("anti", log.getString("bizType"));
            assertEquals(SdkInfo.getSdkVersion(), log.getString("sdkVersion"));

            // The next request must be the third report, which shows the second was never sent.
            String[] next = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(next);
            assertEquals("third", new JSONObject(next[1]).getString("errorMsg"));
        } finally {
            server.stop(0);
        }
    }
}
