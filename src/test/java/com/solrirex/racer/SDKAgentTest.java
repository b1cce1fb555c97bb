/*
 * Robolectric tests that drive the public SDKAgent calls against the bundled config and a real
 * activity. Every test starts from a created and resumed activity and an ad listener that appends
 * callbacks to heard, so the order of callbacks can be compared as one string. Helpers fake
 * installed packages, read the link of the last started activity, and read, tap or press the
 * latest alert dialog.
 */
package com.solrirex.racer;

import static com.solrirex.racer.SDKAgent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SDKAgentTest implements ExitListener {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StringBuilder heard = new StringBuilder();
    private int coins;
    private Activity activity;

    @Before
    public void start() {
        // Created and resumed so that full-screen ads have a current activity to host them.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        onCreate(activity);
        onResume(activity);
        setAdListener(new AdListener() {
            public void onAdClosed(String adType, String entry) {
                heard.append(adType).append(" closed;");
            }

            public void onRewarded(String entry) {
                heard.append(entry).append(" rewarded;");
            }
        });
    }

    private void install(String packageName) {
        shadowOf(app.getPackageManager()).addPackage(packageName);
    }

    private String opened() {
        // Each call consumes one started activity, so this reads the link of the next one opened.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    private String items() {
        return Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    private void tap(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the work that the click posted, so the callbacks land before the assertions.
        ShadowLooper.idleMainLooper();
    }

    public void onExit() {
        heard.append("exit;");
    }

    public void onNo() {
        heard.append("no;");
    }

    private View tagged(String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void appStartStartsOnlyTheConfiguredNetworks() {
        assertTrue(hasInterstitial("home"));
        assertFalse(hasInterstitial("pause"));
    }

    @Test
    public void lifecycleReachesAnalyticsAndCurrentActivityThenExitKills() {
        setUmengAnalyticsType(2);
        onCreate(activity);
        assertEquals("umeng type 2 open Activity", ShadowLog.getLogsForTag("analytics").get(2).msg);
        // After the pause no activity is current, so the interstitial request shows nothing.
        onPause(activity);
        showInterstitial("home");
        assertNull(ShadowDialog.getLatestDialog());
        exit(activity);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void debugLogsOnlyWhileOn() {
        setDebug(true);
        getOnlineParam("bonus");
        setDebug(false);
        // SdkLog writes only while debug is true, so the getGeo call after switching it off must
        // not add to the log.
        assertEquals("  key=bonus", ShadowLog.getLogsForTag("SDKAgent").get(1).msg);
        getGeo();
        assertEquals(4, ShadowLog.getLogsForTag("SDKAgent").size());
    }

    @Test
    public void paramsAndSwitchesComeFromConfig() {
        assertEquals("5", getOnlineParam("bonus"));
        assertEquals("", getOnlineParam("missing"));
        assertFalse(getCheckCtrl("rate"));
        assertTrue(getCheckCtrl());
    }

    @Test
    public void geoFollowsNetworkElseLocale() {
        // The device reports no network country here, so the locale's country is used.
        assertEquals("US", getGeo());
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("fr");
        updateGeo();
        assertEquals("FR", getGeo());
    }

    @Test
    public void interstitialShowsClosesAndCountsCalls() {
        showInterstitial("home");
        // Hiding dismisses the dialog through the same path as a tap, so the listener reports the
        // close.
        hideInterstitial(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("interstitial closed;", heard.toString());
        resetAd();
        StringBuilder shows = new StringBuilder();
        // After the counts are reset, limit 1 with gap shows only on calls 2 and 4, where (c - 1)
        // % 2 == 1. The shown count starts at 1 from the earlier interstitial, giving 1, 2, 2, 3,
        // 3.
        for (int i = 0; i < 5; i++) {
            showInterstitial(true, 1, "home");
            shows.append(ShadowDialog.getShownDialogs().size());
        }
        assertEquals("12233", shows.toString());
    }

    @Test
    public void giftShowsWithTranslucentNavigation() {
        setTransparentNavBar(true);
        showInterstitialGift("level");
        // The flag is added while the dialog is being shown, so turning the setting off afterwards
        // leaves the flag in place.
        setTransparentNavBar(false);
        int flags = ShadowDialog.getLatestDialog().getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Test
    public void videoRewardsThenCloses() {
        assertEquals(1, hasVideoOrTask("reward"));
        showVideo("reward");
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("reward rewarded;video closed;", heard.toString());
    }

    @Test
    public void nativeShowsInParentAndOverActivityThenHides() {
        setNativeBackgroundColor(Color.RED);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        showNative(parent, Gravity.TOP, "menu");
        assertEquals(Color.RED, ((ColorDrawable) parent.getChildAt(0).getBackground()).getColor());
        showNative(activity, 100, 50, 10, 20, "menu");
        // The activity variant adds to the content frame, not to parent, so parent keeps its
        // single child.
        assertEquals(1, parent.getChildCount());
        hideNative(activity);
        // Removal repeats until no view tagged native remains, so both native views are gone.
        assertNull(tagged("native"));
    }

    @Test
    public void bannerShowsAtGravityAndHides() {
        showBanner(activity, "main");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) tagged("banner").getLayoutParams()).gravity);
        hideBanner(activity);
        assertNull(tagged("banner"));
    }

    @Test
    public void exitDialogReachesBothCallbacks() {
        showExit(activity, this);
        // Pressing negative and then positive produces the listener calls in that order.
        press(AlertDialog.BUTTON_NEGATIVE);
        showExit(activity, this);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("no;exit;", heard.toString());
    }

    @Test
    public void customAdDataKeepsToEntryAndMaxSize() {
        assertEquals("Race Pack", getCustomAdData("menu", 5).get(0).title);
        assertTrue(getCustomAdData("home", 5).isEmpty());
        // A max of 0 ends the loop before it reads any item.
        assertTrue(getCustomAdData(0).isEmpty());
    }

    @Test
    public void delayEndsAfterConfiguredSecondsAndVersionCheckOffersUpdateWhenOn() {
        assertTrue(isDelay());
        // Robolectric's clock advances by the sleep, past the configured delay.
        SystemClock.sleep(31000);
        assertFalse(isDelay());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        setVersionCheckEnable(true);
        // With the check on and a newer config version, onCreate raises the update prompt, whose
        // button opens the market link.
        onCreate(activity);
        setVersionCheckEnable(false);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.solrirex.racer", opened());
    }

    @Test
    public void offerWallListsOffersWithCoinsAndOpensTheTapped() {
        setCoinCurrency(2);
        setCoinUnit("gems");
        showOffer(activity, TASK_INSTALL, "wall");
        setCoinCurrency(1);
        // Item text is the name, the scaled coins and the unit, and it is built when the list is
        // shown, so settings changed afterwards leave it unchanged.
        assertEquals("[Puzzle +200 gems]", items());
        tap(0);
        assertEquals("market://details?id=com.example.puzzle", opened());
        assertTrue(getSelfNativeAdData("wall", 0).isEmpty());
        setOfferNotShowCoins();
        showOffer(activity, "wall");
        assertFalse(items().contains("+"));
    }

    @Test
    public void installTaskPaysOnceAfterInstall() {
        setTaskActivedListener(c -> coins += c);
        showOffer(activity, TASK_INSTALL, "wall");
        // Tapping an install offer only records it; the first resume finds no package and pays
        // nothing.
        tap(0);
        onResume(activity);
        exeActiveTaskReward();
        install("com.example.puzzle");
        onResume(activity);
        exeActiveTaskReward();
        exeActiveTaskReward();
        // Installing and then resuming credits the offer once; the second pay finds zero coins.
        assertEquals(100, coins);
    }

    @Test
    public void followTasksEarnOnceAndWaitForAListener() {
        // "none" has no video, but a follow task exists.
        assertEquals(2, hasVideoOrTask("none"));
        setTaskActivedListener(null);
        clickFollowTaskForFeature("daily", 3);
        assertFalse(hasFollowTaskForFeature("daily", "wall"));
        showTask(activity, "wall");
        tap(0);
        assertFalse(hasFollowTask("wall"));
        // Without a listener the coins stay in Rewards until a listener is set.
        exeActiveTaskReward();
        setTaskActivedListener(c -> coins += c);
        exeActiveTaskReward();
        // Both follow payouts, the daily one multiplied by 3, arrive together as one sum.
        assertEquals(170, coins);
    }

    @Test
    public void moreGamesListsAppsNotInstalled() {
        install("com.example.cards");
        showMore(activity, "menu");
        // Cards is installed and drops out; the other apps, task apps included, stay in config
        // order.
        assertEquals("[Puzzle, Fan page, Channel]", items());
    }

    @Test
    public void iconOpensFirstPromotionAndCallsListener() {
        showIcon(activity, 50, 50, 0, 0, () -> heard.append("icon;"), "menu");
        tagged("icon").performClick();
        assertEquals("market://details?id=com.example.puzzle", opened());
        assertEquals("icon;", heard.toString());
        hideIcon(activity);
        assertNull(tagged("icon"));
    }

    @Test
    public void pushPostsOnlyWhileEnabled() {
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        setPushEnable(false);
        showPush(app, "push");
        setPushEnable(true);
        assertTrue(notifications.getAllNotifications().isEmpty());
        showPush(app, "push");
        assertEquals("Puzzle", shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void nativeAdDataSkipsInstalledApps() {
        // Cards is the first uninstalled app whose entry is menu; once the listed apps are
        // installed, no such app remains.
        assertEquals("Cards", getNativeAdData("menu").name);
        install("com.example.puzzle");
        install("com.example.cards");
        assertNull(getNativeAdData("menu"));
    }
}
