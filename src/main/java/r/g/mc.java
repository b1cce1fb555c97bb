package r.g;

import android.util.Log;

public class mc {
    static boolean c;

    public static void a(String method) {
        if (c) Log.d("SDKAgent", method);
    }

    public static void b(String detail) {
        a("  " + detail);
    }
}
