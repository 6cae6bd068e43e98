/*
 * Callback for an HTTP request's result: status and body, or the failure.
 */
package do2.if2.do2.do2.do2.if2;

/**
 * 网络请求回调
 */
public interface HttpCallback {
    void onResponse(int code, String body);

    void onFailure(Exception e);
}
