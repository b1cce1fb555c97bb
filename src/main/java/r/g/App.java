/*
 * Holds the Application that Config, Prefs and Promotion read; set must run before any of them.
 */
package r.g;

import android.app.Application;

public class App {
    static Application application;

    public static void set(Application application) {
        App.application = application;
    }
}
