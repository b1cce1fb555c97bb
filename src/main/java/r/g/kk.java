package r.g;

import android.graphics.Color;

public class kk {
    public static boolean d, F, R;
    public static int K, P, E, M = Color.CYAN;
    public static String N, O, r, q;
}
