/*
 * Static setting holders; nativeBackgroundColor, cyan by default, colours the native views that
 * Ads adds.
 */
package r.g;

import android.graphics.Color;

public class Settings {
    public static boolean noActivity, facebookAnalytics, homeShowInterstitial;
    public static int screenDirection, level, umengAnalyticsType, nativeBackgroundColor = Color.CYAN;
    public static String facebookTestId, admobTestId, mobvistaRewardId, unityZoneId;
}
