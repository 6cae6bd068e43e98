/*
 * Logs the result of a log report: the status and body at info level, or the failure with its
 * stack trace at error level.
 */
package do2.if2.if2.for2;

import android.util.Log;

import do2.if2.do2.do2.do2.if2.HttpCallback;

/**
 * 日志上报回调,记录服务器的回应或失败
 */
public class LogReportCallback implements HttpCallback {
    @Override
    public void onResponse(int code, String body) {
        Log.i("SdkLogReporter", "report answered " + code + ": " + body);
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("SdkLogReporter", "report failed", e);
    }
}
