package r.g;

public class lw {
    static int a;

    public static void b() {
        if (kr.a != null && a > 0) {
            kr.a.onReward(a);
            a = 0;
        }
    }
}
