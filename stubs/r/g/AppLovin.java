package r.g;

import android.app.Application;

/** Stand-in for the AppLovin ad network's start: it only marks the network as started. */
public class AppLovin {
    /**
     * The application argument is ignored, though the real AppLovin SDK needs a context to start.
     */
    public static void init(Application application) {
        Networks.started.add("applovin");
    }
}
