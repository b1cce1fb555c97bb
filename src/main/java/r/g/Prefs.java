/*
 * A single shared instance that stores the active time as "active" in the "sdk" shared
 * preferences; apply writes it asynchronously.
 */
package r.g;

import android.content.Context;

public class Prefs {
    private static final Prefs instance = new Prefs();

    public static Prefs get() {
        return instance;
    }

    public void setActiveTime(long time) {
        App.application.getSharedPreferences("sdk", Context.MODE_PRIVATE).edit().putLong("active", time).apply();
    }
}
