package r.g;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;

public class kh {
    static JSONObject a = new JSONObject();
    static Activity b;
    private static String c;

    public static void a() {
        try (InputStream in = App.application.getAssets().open("sdk_config.json")) {
            a = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            a = new JSONObject();
        }
        e();
    }

    public static void a(boolean debug) {
        SdkLog.debug = debug;
    }

    public static void a(Activity activity) {
        b = activity;
    }

    public static void b(Activity activity) {
        b = activity;
    }

    public static void c(Activity activity) {
        if (b == activity) b = null;
    }

    public static void d(Activity activity) {
        c(activity);
    }

    static JSONObject h(JSONObject in, String name) {
        JSONObject o = in.optJSONObject(name);
        return o == null ? new JSONObject() : o;
    }

    public static String b(String key) {
        return h(a, "params").optString(key);
    }

    public static boolean d() {
        return a.optBoolean("check");
    }

    public static boolean a(String id) {
        return h(a, "ctrl").optBoolean(id);
    }

    public static boolean c() {
        JSONObject o = h(a, "ctrl");
        for (Iterator<String> i = o.keys(); i.hasNext(); ) {
            if (o.optBoolean(i.next())) return true;
        }
        return false;
    }

    private static String i(String iso) {
        return TextUtils.isEmpty(iso) ? Locale.getDefault().getCountry() : iso.toUpperCase(Locale.US);
    }

    public static void e() {
        c = i(((TelephonyManager) App.application.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso());
    }

    public static String f() {
        return c;
    }

    public static String g() {
        return i(((TelephonyManager) App.application.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso());
    }
}
