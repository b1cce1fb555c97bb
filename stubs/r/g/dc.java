package r.g;

import android.app.Application;

/** Stand-in for the AppLovin ad network's start: it only marks the network as started. */
public class dc {
    public static void a(Application application) {
        Networks.started.add("applovin");
    }
}
