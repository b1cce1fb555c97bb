package r.g;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

public class ka {
    static final Set<String> b = new HashSet<>();

    public static boolean a(String network) {
        JSONArray n = kh.a.optJSONArray("networks");
        for (int i = 0; n != null && i < n.length(); i++) {
            if (network.equals(n.optString(i))) return true;
        }
        return false;
    }
}
