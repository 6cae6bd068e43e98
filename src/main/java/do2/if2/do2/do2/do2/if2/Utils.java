/*
 * Three static helpers. One reads an attribute of the tag the HTML parser is opening, using
 * reflection. One finds the last span of a given type in an Editable. One posts a JSON body on a
 * background thread. Every postJson request is queued on the same single worker thread, so
 * requests run one at a time in the order they were submitted. The callback runs on that worker
 * thread, not on the UI thread.
 */
package do2.if2.do2.do2.do2.if2;

import android.text.Editable;

import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Utils {
    /**
     * One worker thread is shared by every postJson call, so a slow request delays every request
     * queued behind it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Html解析器当前标签的属性值,没有时返回null
     */
    public static String getAttribute(XMLReader xmlReader, String name) {
        try {
            // Reads the parser's private field for the element now being opened. If the field is
            // missing or access fails, the catch below returns null.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            // The attributes also come from a private field, so a parser without that field ends
            // in the same null result.
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return ((Attributes) attsField.get(element)).getValue(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * 文本中最后一个该类型的span,没有时返回null
     */
    public static <T> T getLastSpan(Editable text, Class<T> kind) {
        T[] spans = text.getSpans(0, text.length(), kind);
        // getSpans gives an empty array when nothing matches, hence the length check. Of three
        // spans, the one at index 2 is returned.
        return spans.length == 0 ? null : spans[spans.length - 1];
    }

    /**
     * 在后台线程以JSON POST请求,结果交给回调
     */
    public static void postJson(final String url, final Map<String, Object> body, final Map<String, String> headers,
                                final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        // The map is serialised as one JSON object in UTF-8. The
                        // try-with-resources closes the stream before the response code is read.
                        out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    // For a status of 400 or above, the body comes from the error stream, which
                    // can be null. A 404 with no body therefore reaches onResponse as an empty
                    // string.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            answer.write(buffer, 0, n);
                        }
                        in.close();
                    }
                    connection.disconnect();
                    // The callback runs on the worker thread. A network, JSON or encoding error
                    // above, or an exception thrown by onResponse itself, is passed to onFailure.
                    callback.onResponse(code, answer.toString("UTF-8"));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
