/*
 * Cross-promotion of the config's "apps". Each call to apps rebuilds the list by checking
 * installed packages and the followed set, so results change as apps get installed or links get
 * opened. Promotions (kind -1) are uninstalled apps, shown as a list, an icon, a push or native
 * data. Offers carry a task. Tapping a follow offer credits Rewards.coins at once, while an
 * install offer waits in pendingInstalls until onResume finds its package. Every coin amount is
 * scaled by ratio and rounded.
 */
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

import com.solrirex.racer.SDKAgent;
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

public class Promotion {
    public static TaskActiveListener taskListener;
    /**
     * Multiplies every coin amount that is shown or credited; the result is rounded with
     * Math.round.
     */
    private static float ratio = 1;
    private static String unit = "coins";
    private static boolean coinsHidden, pushEnabled = true;
    /**
     * Links of follow tasks already opened; offers with these links stop appearing.
     */
    private static final Set<String> followed = new HashSet<>();
    /**
     * Install offers that were tapped but not yet rewarded, keyed by package name.
     */
    private static final Map<String, NativeAdData> pendingInstalls = new HashMap<>();

    static void open(Context context, String link) {
        // NEW_TASK lets a non-activity context, such as the Application, start the view.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Any lookup failure, including an unknown package, counts as not installed.
     */
    private static boolean installed(String packageName) {
        try {
            App.application.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** kind -1: promotions, else offers of that task kind. */
    private static List<NativeAdData> apps(int kind) {
        List<NativeAdData> list = new ArrayList<>();
        JSONArray apps = Config.json.optJSONArray("apps");
        for (int i = 0; apps != null && i < apps.length(); i++) {
            NativeAdData d = new NativeAdData(apps.optJSONObject(i));
            boolean installed = installed(d.packageName);
            // An offer needs a nonzero task that matches kind (any task when kind is TASK_ALL) and
            // must not be done yet: an install task is done once its package is installed, and any
            // other task once its link is in followed.
            if (kind < 0 ? !installed : d.task != 0 && (kind == SDKAgent.TASK_ALL || d.task == kind)
                    && !(d.task == SDKAgent.TASK_INSTALL ? installed : followed.contains(d.link))) list.add(d);
        }
        return list;
    }

    private static void showList(Context context, List<NativeAdData> list, boolean offer) {
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            NativeAdData d = list.get(i);
            // Example: coins 100, ratio 1.5 and unit "gems" show "Name +150 gems"; hideCoins shows
            // the bare name.
            items[i] = offer && !coinsHidden ? d.name + " +" + Math.round(d.coins * ratio) + " " + unit : d.name;
        }
        new AlertDialog.Builder(context).setTitle(offer ? "Offers" : "More games").setItems(items, (x, w) -> {
            NativeAdData d = list.get(w);
            open(context, d.link);
            // A promotion only opens its link; an offer also records progress.
            if (!offer) return;
            if (d.task == SDKAgent.TASK_FOLLOW) {
                followed.add(d.link);
                // Opening the link completes a follow task, so it pays at once and drops out of
                // later offer lists.
                Rewards.coins += Math.round(d.coins * ratio);
            } else {
                pendingInstalls.put(d.packageName, d);
            }
        }).show();
    }

    public static boolean hasOffer() {
        return hasOffer(SDKAgent.TASK_ALL);
    }

    public static boolean hasOffer(int kind) {
        return !apps(kind).isEmpty();
    }

    public static void showOffer(Context context) {
        showOffer(context, SDKAgent.TASK_ALL);
    }

    public static void showOffer(Context context, int kind) {
        showList(context, apps(kind), true);
    }

    public static float getRatio() {
        return ratio;
    }

    public static void setRatio(float ratio) {
        Promotion.ratio = ratio;
    }

    public static void setUnit(String unit) {
        Promotion.unit = unit;
    }

    public static void hideCoins() {
        coinsHidden = true;
    }

    public static boolean hasMore() {
        return !apps(-1).isEmpty();
    }

    public static boolean hasIcon() {
        return hasMore();
    }

    public static void showMore(Activity activity) {
        showList(activity, apps(-1), false);
    }

    public static void showIcon(Activity activity, int w, int h, int x, int y, IconClickListener listener) {
        // Uses the shared add helper with the tag "icon", which hideIcon removes.
        View v = Ads.add(activity.findViewById(android.R.id.content), "icon", Color.MAGENTA, w, h, Gravity.TOP | Gravity.LEFT);
        v.setX(x);
        v.setY(y);
        v.setOnClickListener(view -> {
            // The promotion's link opens before the caller's listener runs.
            iconClick();
            listener.onIconClick();
        });
    }

    public static void iconClick() {
        NativeAdData d = nativeAdData();
        if (d != null) open(App.application, d.link);
    }

    public static void hideIcon(Activity activity) {
        Ads.remove(activity, "icon");
    }

    public static void onDestroy(Activity activity) {
        hideIcon(activity);
    }

    public static void setPushEnabled(boolean enable) {
        pushEnabled = enable;
    }

    public static void showPush(Context context) {
        NativeAdData d = nativeAdData();
        if (!pushEnabled || d == null) return;
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("sdk", "Games", NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 makes a later push replace the earlier one; tapping it opens the first
        // promotion's link.
        nm.notify(1, new Notification.Builder(context, "sdk").setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(d.name).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(Intent.ACTION_VIEW, Uri.parse(d.link)), PendingIntent.FLAG_IMMUTABLE)).build());
    }

    public static boolean hasFollowTask() {
        return hasOffer(SDKAgent.TASK_FOLLOW);
    }

    private static NativeAdData followTask(String feature) {
        for (NativeAdData d : apps(SDKAgent.TASK_FOLLOW)) {
            if (d.feature.equals(feature)) return d;
        }
        return null;
    }

    public static boolean hasFollowTask(String feature) {
        return followTask(feature) != null;
    }

    public static void clickFollowTask(String feature, int mul) {
        // Takes the first pending follow offer with this feature. mul scales the payout: coins 10,
        // mul 3 and ratio 1 give 30.
        NativeAdData d = followTask(feature);
        if (d == null) return;
        open(App.application, d.link);
        followed.add(d.link);
        Rewards.coins += Math.round(d.coins * mul * ratio);
    }

    public static void onResume(Activity activity) {
        // Iterates over a copy because matches are removed from the map inside the loop; each
        // install pays once.
        for (NativeAdData d : new ArrayList<>(pendingInstalls.values())) {
            if (installed(d.packageName)) {
                pendingInstalls.remove(d.packageName);
                Rewards.coins += Math.round(d.coins * ratio);
            }
        }
    }

    public static NativeAdData nativeAdData() {
        List<NativeAdData> list = apps(-1);
        // Returns the first uninstalled app in config order, or null when all are installed.
        return list.isEmpty() ? null : list.get(0);
    }

    public static NativeAdData nativeAdData(String entry) {
        for (NativeAdData d : apps(-1)) {
            if (d.entry.equals(entry)) return d;
        }
        return null;
    }

    public static List<NativeAdData> offers(String name, int size) {
        List<NativeAdData> list = apps(SDKAgent.TASK_ALL);
        // Clamps size to the range 0 to the list length: -1 gives an empty list, and 10 with 3
        // offers gives all 3.
        return list.subList(0, Math.max(0, Math.min(size, list.size())));
    }

    public static void onCreate(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
