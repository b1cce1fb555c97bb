/*
 * Tracks the ad networks that have started, which Ads.has checks, and tells whether a name appears
 * in the config's "networks" array.
 */
package r.g;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

public class Networks {
    static final Set<String> started = new HashSet<>();

    public static boolean configured(String network) {
        JSONArray n = Config.json.optJSONArray("networks");
        for (int i = 0; n != null && i < n.length(); i++) {
            if (network.equals(n.optString(i))) return true;
        }
        return false;
    }
}
