package r.g;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics services (Facebook, Umeng): logs each event they would record. */
public class jd {
    public static void a(Activity activity) {
        e("open", activity);
    }

    public static void b(Activity activity) {
        e("resume", activity);
    }

    public static void c(Activity activity) {
        e("pause", activity);
    }

    public static void d(Context context) {
        e("end", context);
    }

    private static void e(String event, Context context) {
        String name = context.getClass().getSimpleName();
        if (Settings.facebookAnalytics) Log.i("analytics", "facebook " + event + " " + name);
        Log.i("analytics", "umeng type " + Settings.umengAnalyticsType + " " + event + " " + name);
    }
}
