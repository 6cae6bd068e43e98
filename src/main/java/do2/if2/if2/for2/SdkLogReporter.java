/*
 * Posts error reports about SDK requests to the "sdkLog/" endpoint of the SDK server, sending at
 * most one per action label every 3 seconds. The short report overload fills in a fixed action
 * label and the "anti" business type, then passes everything to the full overload. That overload
 * checks the shared last-report map and builds a flat map of game, user, request and device
 * fields. It then hands the map to Utils.postJson along with the server headers and a
 * LogReportCallback.
 */
package do2.if2.if2.for2;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import do2.if2.do2.do2.do2.if2.Utils;
import do2.if2.if2.for2.do2.SdkServer;

public class SdkLogReporter {
    /**
     * Last send time in epoch milliseconds for each action label; a concurrent map because reports
     * may arrive from several threads.
     */
    public static final Map<String, Long> lastReportTimes = new ConcurrentHashMap<>();
    public static final String LOG_PATH = SdkServer.getUrl("sdkLog/");

    public static void report(String userId, String url, int code, String msg) {
        report(userId, url, code, msg, "防沉迷接口请求", "anti");
    }

    public static void report(String userId, String url, int code, String msg,
                            String action, String bizType) {
        // An action that was never reported counts as time 0, so its first report passes the
        // throttle.
        Long lastTime = lastReportTimes.get(action);
        long lastReportTime = lastTime != null ? lastTime : 0;
        long currentTime = System.currentTimeMillis();

        // If the last send was at 10,000 ms, a call at 12,500 is dropped and one at 13,001 is
        // sent. The timestamp is stored before posting, so a failed post still holds off the next
        // 3 seconds.
        if (currentTime - 3000L > lastReportTime) {
            lastReportTimes.put(action, currentTime);
            Map<String, Object> data = new HashMap<>();
            
            data.put("gameId", SdkInfo.gameId);
            data.put("userId", userId);
            data.put("requestUrl", url);
            data.put("errorCode", code);
            data.put("errorMsg", msg);
            data.put("osVersion", Build.VERSION.SDK_INT);
            data.put("device", Build.MODEL);
            data.put("action", action);
            data.put("bizType", bizType);
            data.put("sdkVersion", SdkInfo.getSdkVersion());

            Utils.postJson(LOG_PATH, data, SdkServer.getHeaders(), new LogReportCallback());
        }
    }
}
