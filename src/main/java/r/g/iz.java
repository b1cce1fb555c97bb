package r.g;

import android.app.Application;

public class iz {
    static Application b;

    public static void a(Application application) {
        b = application;
    }
}
