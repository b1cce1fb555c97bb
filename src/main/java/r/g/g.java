package r.g;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solrirex.racer.SDKAgent;
import com.solrirex.racer.ads.AdListener;
import com.solrirex.racer.ads.data.CustomAdData;
import com.solrirex.racer.ads.listener.ExitListener;
import com.solrirex.racer.plugin.AdType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class g {
    private static long l;
    private static AdListener m;
    private static boolean n, o;
    private static Dialog p;

    public static void a() {
        l = SystemClock.elapsedRealtime();
    }

    public static void a(AdListener listener) {
        m = listener;
    }

    static void j(Activity activity, String tag) {
        for (View v; (v = activity.getWindow().getDecorView().findViewWithTag(tag)) != null; ) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    static View k(ViewGroup parent, String tag, int color, int w, int h, int gravity) {
        View v = new View(parent.getContext());
        v.setBackgroundColor(color);
        v.setTag(tag);
        parent.addView(v, new FrameLayout.LayoutParams(w, h, gravity));
        SdkLog.logDetail(tag + " shown");
        return v;
    }

    private static boolean r(String kind, String entry) {
        return Networks.started.contains(Config.object(Config.object(Config.json, "ads"), kind).optString(entry));
    }

    private static void s(String kind, String entry, int color) {
        if (!r(kind, entry) || Config.activity == null) return;
        Dialog d = new Dialog(Config.activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        View v = new View(Config.activity);
        v.setBackgroundColor(color);
        v.setOnClickListener(x -> d.dismiss());
        d.setContentView(v);
        if (n) d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        d.setOnDismissListener(x -> {
            if (m == null) return;
            if (AdType.VIDEO.equals(kind)) m.onRewarded(entry);
            m.onAdClosed(kind, entry);
        });
        p = d;
        d.show();
        SdkLog.logDetail(kind + " shown on " + entry);
    }

    public static boolean c(String entry) {
        return r(AdType.INTERSTITIAL, entry);
    }

    public static boolean b(String entry) {
        return r(AdType.GIFT, entry);
    }

    public static boolean e(String entry) {
        return r(AdType.VIDEO, entry);
    }

    public static boolean f(String entry) {
        return r(AdType.NATIVE, entry);
    }

    public static boolean a(int position, String entry) {
        return f(entry);
    }

    public static int h(String key) {
        return e(key) ? 1 : kr.e() ? 2 : 0;
    }

    public static void a(String entry, int position) {
        s(AdType.INTERSTITIAL, entry, Color.BLUE);
    }

    public static void a(String entry) {
        s(AdType.GIFT, entry, Color.GREEN);
    }

    public static void d(String entry) {
        s(AdType.VIDEO, entry, Color.RED);
    }

    public static void b(boolean translucent) {
        n = translucent;
    }

    public static void f(Activity activity) {
        if (p != null) p.dismiss();
    }

    public static void a(boolean isGap, int limit, String entry, int position) {
        int c = AdCounts.counts.merge(entry, 1, Integer::sum);
        if (c > limit && (!isGap || (c - limit) % 2 == 1)) a(entry, position);
    }

    public static void a(ViewGroup parent, int position, String entry) {
        if (f(entry)) k(parent, AdType.NATIVE, Settings.nativeBackgroundColor, -1, 300, position);
    }

    public static void a(Activity activity, int w, int h, int x, int y, String entry) {
        if (!f(entry)) return;
        View v = k(activity.findViewById(android.R.id.content), AdType.NATIVE, Settings.nativeBackgroundColor, w, h, Gravity.TOP | Gravity.LEFT);
        v.setX(x);
        v.setY(y);
    }

    public static void e(Activity activity) {
        j(activity, AdType.NATIVE);
    }

    public static void a(Activity activity, int gravity) {
        for (Iterator<String> i = Config.object(Config.object(Config.json, "ads"), AdType.BANNER).keys(); i.hasNext(); ) {
            if (r(AdType.BANNER, i.next())) {
                k(activity.findViewById(android.R.id.content), AdType.BANNER, Color.YELLOW, -1, 150, gravity);
                return;
            }
        }
    }

    public static void g(Activity activity) {
        a(activity, Gravity.BOTTOM);
    }

    public static void h(Activity activity) {
        j(activity, AdType.BANNER);
    }

    public static void a(Activity activity, ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> listener.onExit())
                .setNegativeButton("Cancel", (d, w) -> listener.onNo()).show();
    }

    public static List<CustomAdData> b(String entry, int max) {
        List<CustomAdData> list = new ArrayList<>();
        JSONArray c = Config.json.optJSONArray("custom");
        for (int i = 0; c != null && i < c.length() && list.size() < max; i++) {
            JSONObject o = c.optJSONObject(i);
            if (entry == null || entry.equals(o.optString("entry"))) {
                list.add(new CustomAdData(o.optString("entry"), o.optString("title"), o.optString("link")));
            }
        }
        return list;
    }

    public static List<CustomAdData> a(int max) {
        return b(null, max);
    }

    public static boolean b() {
        return SystemClock.elapsedRealtime() - l < Config.json.optLong("delay") * 1000;
    }

    public static void a(boolean enable) {
        o = enable;
    }

    public static void a(Activity activity) {
        try {
            if (!o || Config.json.optInt("version") <= activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode) return;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage("A new version is out.")
                .setPositiveButton("Update", (d, w) -> kr.p(activity, "market://details?id=" + activity.getPackageName())).show();
    }

    public static void i(Activity activity) {
        kr.a(activity, SDKAgent.TASK_FOLLOW);
    }

    public static void b(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
        h(activity);
        e(activity);
    }
}
