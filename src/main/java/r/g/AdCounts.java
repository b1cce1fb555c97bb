/*
 * Counts calls per entry for Ads' limited interstitials; reset clears every count.
 */
package r.g;

import java.util.HashMap;
import java.util.Map;

public class AdCounts {
    static final Map<String, Integer> counts = new HashMap<>();

    public static void reset() {
        counts.clear();
    }
}
