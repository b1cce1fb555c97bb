package r.g;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.solrirex.racer.listener.TaskActiveListener;
import com.solrirex.racer.self.IconClickListener;
import com.solrirex.racer.self.NativeAdData;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class kr {
    public static TaskActiveListener a;
    private static float j = 1;
    private static String k = "coins";
    private static boolean l, m = true;
    private static final Set<String> n = new HashSet<>();
    private static final Map<String, NativeAdData> o = new HashMap<>();

    static void p(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean r(String packageName) {
        try {
            App.application.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** kind -1: promotions, else offers of that task kind. */
    private static List<NativeAdData> s(int kind) {
        List<NativeAdData> list = new ArrayList<>();
        JSONArray apps = Config.json.optJSONArray("apps");
        for (int i = 0; apps != null && i < apps.length(); i++) {
            NativeAdData d = new NativeAdData(apps.optJSONObject(i));
            boolean installed = r(d.packageName);
            if (kind < 0 ? !installed : d.task != 0 && (kind == 0 || d.task == kind)
                    && !(d.task == 1 ? installed : n.contains(d.link))) list.add(d);
        }
        return list;
    }

    private static void v(Context context, List<NativeAdData> list, boolean offer) {
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            NativeAdData d = list.get(i);
            items[i] = offer && !l ? d.name + " +" + Math.round(d.coins * j) + " " + k : d.name;
        }
        new AlertDialog.Builder(context).setTitle(offer ? "Offers" : "More games").setItems(items, (x, w) -> {
            NativeAdData d = list.get(w);
            p(context, d.link);
            if (!offer) return;
            if (d.task == 2) {
                n.add(d.link);
                Rewards.coins += Math.round(d.coins * j);
            } else {
                o.put(d.packageName, d);
            }
        }).show();
    }

    public static boolean a() {
        return a(0);
    }

    public static boolean a(int kind) {
        return !s(kind).isEmpty();
    }

    public static void a(Context context) {
        a(context, 0);
    }

    public static void a(Context context, int kind) {
        v(context, s(kind), true);
    }

    public static float i() {
        return j;
    }

    public static void a(float ratio) {
        j = ratio;
    }

    public static void c(String unit) {
        k = unit;
    }

    public static void h() {
        l = true;
    }

    public static boolean b() {
        return !s(-1).isEmpty();
    }

    public static boolean d() {
        return b();
    }

    public static void e(Activity activity) {
        v(activity, s(-1), false);
    }

    public static void a(Activity activity, int w, int h, int x, int y, IconClickListener listener) {
        View v = Ads.add(activity.findViewById(android.R.id.content), "icon", Color.MAGENTA, w, h, Gravity.TOP | Gravity.LEFT);
        v.setX(x);
        v.setY(y);
        v.setOnClickListener(view -> {
            c();
            listener.onIconClick();
        });
    }

    public static void c() {
        NativeAdData d = f();
        if (d != null) p(App.application, d.link);
    }

    public static void f(Activity activity) {
        Ads.remove(activity, "icon");
    }

    public static void d(Activity activity) {
        f(activity);
    }

    public static void a(boolean enable) {
        m = enable;
    }

    public static void b(Context context) {
        NativeAdData d = f();
        if (!m || d == null) return;
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("sdk", "Games", NotificationManager.IMPORTANCE_DEFAULT));
        nm.notify(1, new Notification.Builder(context, "sdk").setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(d.name).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(Intent.ACTION_VIEW, Uri.parse(d.link)), PendingIntent.FLAG_IMMUTABLE)).build());
    }

    public static boolean e() {
        return a(2);
    }

    private static NativeAdData w(String feature) {
        for (NativeAdData d : s(2)) {
            if (d.feature.equals(feature)) return d;
        }
        return null;
    }

    public static boolean a(String feature) {
        return w(feature) != null;
    }

    public static void a(String feature, int mul) {
        NativeAdData d = w(feature);
        if (d == null) return;
        p(App.application, d.link);
        n.add(d.link);
        Rewards.coins += Math.round(d.coins * mul * j);
    }

    public static void b(Activity activity) {
        for (NativeAdData d : new ArrayList<>(o.values())) {
            if (r(d.packageName)) {
                o.remove(d.packageName);
                Rewards.coins += Math.round(d.coins * j);
            }
        }
    }

    public static NativeAdData f() {
        List<NativeAdData> list = s(-1);
        return list.isEmpty() ? null : list.get(0);
    }

    public static NativeAdData b(String entry) {
        for (NativeAdData d : s(-1)) {
            if (d.entry.equals(entry)) return d;
        }
        return null;
    }

    public static List<NativeAdData> b(String name, int size) {
        List<NativeAdData> list = s(0);
        return list.subList(0, Math.max(0, Math.min(size, list.size())));
    }

    public static void a(Activity activity) {
    }

    public static void c(Activity activity) {
    }
}
