package r.g;

public class kj {
    private static final kj a = new kj();

    public static kj a() {
        return a;
    }

    public void b(long time) {
        App.application.getSharedPreferences("sdk", 0).edit().putLong("active", time).apply();
    }
}
