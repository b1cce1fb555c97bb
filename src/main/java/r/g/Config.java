/*
 * Holds the configuration read from the sdk_config.json asset, the activity currently in front and
 * a cached country code. load needs App.set to have run first, and it refreshes the geo after
 * reading. The lifecycle calls keep activity pointing at the resumed screen so that Ads can host
 * dialogs on it.
 */
package r.g;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;

public class Config {
    static JSONObject json = new JSONObject();
    static Activity activity;
    private static String geo;

    public static void load() {
        try (InputStream in = App.application.getAssets().open("sdk_config.json")) {
            json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            // A missing or malformed file leaves every lookup returning its default instead of
            // throwing.
            json = new JSONObject();
        }
        updateGeo();
    }

    public static void setDebug(boolean debug) {
        SdkLog.debug = debug;
    }

    public static void onCreate(Activity activity) {
        Config.activity = activity;
    }

    public static void onResume(Activity activity) {
        Config.activity = activity;
    }

    public static void onPause(Activity activity) {
        // Clears only when the pausing activity is the current one, so another activity's pause
        // never drops the one in front.
        if (Config.activity == activity) Config.activity = null;
    }

    public static void onDestroy(Activity activity) {
        onPause(activity);
    }

    /**
     * Never returns null, so chains such as object(object(json, "ads"), kind) still work when a
     * level is absent.
     */
    static JSONObject object(JSONObject in, String name) {
        JSONObject o = in.optJSONObject(name);
        return o == null ? new JSONObject() : o;
    }

    public static String param(String key) {
        return object(json, "params").optString(key);
    }

    public static boolean check() {
        return json.optBoolean("check");
    }

    public static boolean ctrl(String id) {
        return object(json, "ctrl").optBoolean(id);
    }

    public static boolean anyCtrl() {
        JSONObject o = object(json, "ctrl");
        for (Iterator<String> i = o.keys(); i.hasNext(); ) {
            if (o.optBoolean(i.next())) return true;
        }
        return false;
    }

    private static String country(String iso) {
        // An empty ISO code falls back to the default locale's country; any other code is
        // upper-cased, so "fr" becomes "FR".
        return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso.toUpperCase(Locale.US);
    }

    public static void updateGeo() {
        geo = country(App.application.getSystemService(TelephonyManager.class).getNetworkCountryIso());
    }

    public static String geo() {
        return geo;
    }

    public static String areaCode() {
        return country(App.application.getSystemService(TelephonyManager.class).getSimCountryIso());
    }
}
