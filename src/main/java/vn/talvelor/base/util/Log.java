/*
 * Wraps android.util.Log with one fixed tag, so all of the library's output can be filtered
 * together; warnings and errors always log, whatever the debugging flag says.
 */
package vn.talvelor.base.util;

/**
 * Logs under one tag; debug and verbose lines only while debugging.
 */
public class Log {

    private static final String TAG = "BaseLog";

    public static void d(String msg) {
        if (BaseConstant.isDebugging) android.util.Log.d(TAG, msg);
    }

    public static void v(String msg) {
        if (BaseConstant.isDebugging) android.util.Log.v(TAG, msg);
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    /**
     * Passing the throwable on makes Android print its stack trace under the message.
     */
    public static void e(String msg, Throwable tr) {
        android.util.Log.e(TAG, msg, tr);
    }
}
