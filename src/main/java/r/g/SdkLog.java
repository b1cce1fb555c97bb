/*
 * Logs under the tag SDKAgent only while debug is on; logDetail indents its text by two spaces.
 */
package r.g;

import android.util.Log;

public class SdkLog {
    static boolean debug;

    public static void log(String method) {
        if (debug) Log.d("SDKAgent", method);
    }

    public static void logDetail(String detail) {
        log("  " + detail);
    }
}
