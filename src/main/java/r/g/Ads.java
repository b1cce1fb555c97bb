/*
 * Shows ads as coloured views: full-screen dialogs for interstitial (blue), gift (green) and video
 * (red), and tagged views for native and banner ads. Whether an ad is available comes from has,
 * which maps an entry through the config's "ads" object to a network name and requires that
 * network in Networks.started. Full-screen ads also need Config.activity, which Config's lifecycle
 * calls keep current. Closing the latest dialog reports to the one shared listener. The class also
 * shows exit and update prompts, lists custom ad data and tracks a start delay.
 */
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

public class Ads {
    private static long startTime;
    private static AdListener listener;
    private static boolean transparentNavBar, versionCheck;
    /**
     * The latest full-screen dialog, which hideInterstitial dismisses.
     */
    private static Dialog dialog;

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void setListener(AdListener listener) {
        Ads.listener = listener;
    }

    static void remove(Activity activity, String tag) {
        // findViewWithTag returns one match at a time, so this loops until none is left; repeated
        // shows can leave several views with the same tag, and all of them are removed.
        for (View v; (v = activity.getWindow().getDecorView().findViewWithTag(tag)) != null; ) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /**
     * Tags the view so that remove can find it later; gravity places it inside a FrameLayout
     * parent such as the activity's content view.
     */
    static View add(ViewGroup parent, String tag, int color, int w, int h, int gravity) {
        View v = new View(parent.getContext());
        v.setBackgroundColor(color);
        v.setTag(tag);
        parent.addView(v, new FrameLayout.LayoutParams(w, h, gravity));
        SdkLog.logDetail(tag + " shown");
        return v;
    }

    /**
     * Reads ads.<kind>.<entry> as a network name and checks that the network was started. Example:
     * with "ads": {"interstitial": {"home": "n"}} and "n" started, has("interstitial", "home") is
     * true.
     */
    private static boolean has(String kind, String entry) {
        return Networks.started.contains(Config.object(Config.object(Config.json, "ads"), kind).optString(entry));
    }

    private static void show(String kind, String entry, int color) {
        // Shows nothing when no started network is configured for the entry or when no activity is
        // current, for example after Config.onPause.
        if (!has(kind, entry) || Config.activity == null) return;
        Dialog d = new Dialog(Config.activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        View v = new View(Config.activity);
        v.setBackgroundColor(color);
        v.setOnClickListener(x -> d.dismiss());
        d.setContentView(v);
        if (transparentNavBar) d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // A video reports its reward before the close callback; every other kind reports only the
        // close.
        d.setOnDismissListener(x -> {
            if (listener == null) return;
            if (AdType.VIDEO.equals(kind)) listener.onRewarded(entry);
            listener.onAdClosed(kind, entry);
        });
        // A newer show replaces this reference, so hideInterstitial reaches only the latest
        // dialog.
        dialog = d;
        d.show();
        SdkLog.logDetail(kind + " shown on " + entry);
    }

    public static boolean hasInterstitial(String entry) {
        return has(AdType.INTERSTITIAL, entry);
    }

    public static boolean hasGift(String entry) {
        return has(AdType.GIFT, entry);
    }

    public static boolean hasVideo(String entry) {
        return has(AdType.VIDEO, entry);
    }

    public static boolean hasNative(String entry) {
        return has(AdType.NATIVE, entry);
    }

    public static boolean hasNative(int position, String entry) {
        return hasNative(entry);
    }

    public static int hasVideoOrTask(String key) {
        // Returns 1 when a video is available for the key, otherwise 2 when a follow task exists,
        // otherwise 0.
        return hasVideo(key) ? 1 : Promotion.hasFollowTask() ? 2 : 0;
    }

    public static void showInterstitial(String entry, int position) {
        show(AdType.INTERSTITIAL, entry, Color.BLUE);
    }

    public static void showGift(String entry) {
        show(AdType.GIFT, entry, Color.GREEN);
    }

    public static void showVideo(String entry) {
        show(AdType.VIDEO, entry, Color.RED);
    }

    public static void setTransparentNavBar(boolean transparent) {
        transparentNavBar = transparent;
    }

    public static void hideInterstitial(Activity activity) {
        if (dialog != null) dialog.dismiss();
    }

    public static void showInterstitial(boolean isGap, int limit, String entry, int position) {
        // Counts calls per entry starting at 1. Without gap, every call past the limit shows. With
        // gap, only the odd steps past the limit show: with limit 1, calls 2, 4 and 6 show.
        int c = AdCounts.counts.merge(entry, 1, Integer::sum);
        if (c > limit && (!isGap || (c - limit) % 2 == 1)) showInterstitial(entry, position);
    }

    public static void showNative(ViewGroup parent, int position, String entry) {
        // Full width and 300 pixels high, with position used as the FrameLayout gravity.
        if (hasNative(entry)) add(parent, AdType.NATIVE, Settings.nativeBackgroundColor,
                ViewGroup.LayoutParams.MATCH_PARENT, 300, position);
    }

    public static void showNative(Activity activity, int w, int h, int x, int y, String entry) {
        if (!hasNative(entry)) return;
        // Added at the top-left of the activity's content frame, then moved by x and y in pixels.
        View v = add(activity.findViewById(android.R.id.content), AdType.NATIVE, Settings.nativeBackgroundColor, w, h, Gravity.TOP | Gravity.LEFT);
        v.setX(x);
        v.setY(y);
    }

    public static void hideNative(Activity activity) {
        remove(activity, AdType.NATIVE);
    }

    public static void showBanner(Activity activity, int gravity) {
        // Shows at most one banner: the first entry under ads.banner whose network has started, in
        // the key order of the JSON object.
        for (Iterator<String> i = Config.object(Config.object(Config.json, "ads"), AdType.BANNER).keys(); i.hasNext(); ) {
            if (has(AdType.BANNER, i.next())) {
                add(activity.findViewById(android.R.id.content), AdType.BANNER, Color.YELLOW,
                        ViewGroup.LayoutParams.MATCH_PARENT, 150, gravity);
                return;
            }
        }
    }

    public static void showBanner(Activity activity) {
        showBanner(activity, Gravity.BOTTOM);
    }

    public static void hideBanner(Activity activity) {
        remove(activity, AdType.BANNER);
    }

    public static void showExit(Activity activity, ExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, w) -> listener.onExit())
                .setNegativeButton("Cancel", (d, w) -> listener.onNo()).show();
    }

    public static List<CustomAdData> customAdData(String entry, int max) {
        List<CustomAdData> list = new ArrayList<>();
        JSONArray c = Config.json.optJSONArray("custom");
        // Walks the "custom" array in order and keeps items whose entry matches (every item when
        // entry is null) until max is reached; a max of 0 or less returns an empty list.
        for (int i = 0; c != null && i < c.length() && list.size() < max; i++) {
            JSONObject o = c.optJSONObject(i);
            if (entry == null || entry.equals(o.optString("entry"))) {
                list.add(new CustomAdData(o.optString("entry"), o.optString("title"), o.optString("link")));
            }
        }
        return list;
    }

    public static List<CustomAdData> customAdData(int max) {
        return customAdData(null, max);
    }

    public static boolean isDelay() {
        // The config's "delay" is in seconds and is 0 when absent. Example: a delay of 30 keeps
        // this true until 30000 ms after start.
        return SystemClock.elapsedRealtime() - startTime < Config.json.optLong("delay") * 1000;
    }

    public static void setVersionCheck(boolean enable) {
        versionCheck = enable;
    }

    public static void onCreate(Activity activity) {
        // Prompts only when the check is enabled and the config's "version" is above the installed
        // versionCode; a failed lookup of the app's own package skips the prompt.
        try {
            if (!versionCheck || Config.json.optInt("version") <= activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode) return;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage("A new version is out.")
                .setPositiveButton("Update", (d, w) -> Promotion.open(activity, "market://details?id=" + activity.getPackageName())).show();
    }

    public static void showTask(Activity activity) {
        Promotion.showOffer(activity, SDKAgent.TASK_FOLLOW);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Removes this activity's banner and native views; icon views are removed by Promotion.
     */
    public static void onDestroy(Activity activity) {
        hideBanner(activity);
        hideNative(activity);
    }
}
