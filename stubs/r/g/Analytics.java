package r.g;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics services (Facebook, Umeng): logs each event they would record. */
public class Analytics {
    public static void onCreate(Activity activity) {
        log("open", activity);
    }

    public static void onResume(Activity activity) {
        log("resume", activity);
    }

    public static void onPause(Activity activity) {
        log("pause", activity);
    }

    public static void onExit(Context context) {
        log("end", context);
    }

    /**
     * Events only reach logcat here, while the real Facebook and Umeng SDKs send them to their
     * servers.
     */
    private static void log(String event, Context context) {
        String name = context.getClass().getSimpleName();
        if (Settings.facebookAnalytics) Log.i("analytics", "facebook " + event + " " + name);
        Log.i("analytics", "umeng type " + Settings.umengAnalyticsType + " " + event + " " + name);
    }
}
