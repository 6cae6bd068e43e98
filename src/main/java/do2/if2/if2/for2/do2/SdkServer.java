/*
 * Builds SDK server URLs from a system property and supplies the JSON content-type header for
 * requests.
 */
package do2.if2.if2.for2.do2;

import java.util.HashMap;
import java.util.Map;

public class SdkServer {
    /** 设置SDK服务器地址的系统属性 */
    public static final String SERVER_PROPERTY = "sdk.server.url";
    private static String server;

    /**
     * SDK服务器地址加路径,地址在第一次用到时从设置读取
     */
    public static String getUrl(String path) {
        if (server == null) {
            server = System.getProperty(SERVER_PROPERTY, "");
        }
        return server + path;
    }

    /**
     * 请求头
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }
}
