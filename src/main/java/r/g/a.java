package r.g;

import java.util.HashMap;
import java.util.Map;

public class a {
    static final Map<String, Integer> a = new HashMap<>();

    public static void b() {
        a.clear();
    }
}
