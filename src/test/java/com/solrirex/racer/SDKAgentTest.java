package com.solrirex.racer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SDKAgentTest implements ExitListener {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StringBuilder heard = new StringBuilder();
    private int coins;

    private Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKAgent.onCreate(activity);
        SDKAgent.onResume(activity);
        SDKAgent.setAdListener(new AdListener() {
            public void onAdClosed(String adType, String entry) {
                heard.append(adType).append(" closed;");
            }

            public void onRewarded(String entry) {
                heard.append(entry).append(" rewarded;");
            }
        });
        return activity;
    }

    private void install(String packageName) {
        shadowOf(app.getPackageManager()).addPackage(packageName);
    }

    private String opened() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    private static String items() {
        return Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    private static void tap(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    public void onExit() {
        heard.append("exit;");
    }

    public void onNo() {
        heard.append("no;");
    }

    private static View tagged(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void appStartStartsOnlyTheConfiguredNetworks() {
        assertTrue(SDKAgent.hasInterstitial("home"));
        assertFalse(SDKAgent.hasInterstitial("pause"));
    }

    @Test
    public void lifecycleReachesAnalyticsAndCurrentActivityThenExitKills() {
        SDKAgent.setUmengAnalyticsType(2);
        Activity activity = start();
        assertEquals("umeng type 2 open Activity", ShadowLog.getLogsForTag("analytics").get(0).msg);
        SDKAgent.onPause(activity);
        SDKAgent.showInterstitial("home");
        assertNull(ShadowDialog.getLatestDialog());
        SDKAgent.exit(activity);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void debugLogsOnlyWhileOn() {
        SDKAgent.setDebug(true);
        SDKAgent.getOnlineParam("bonus");
        SDKAgent.setDebug(false);
        assertEquals("  key=bonus", ShadowLog.getLogsForTag("SDKAgent").get(1).msg);
        SDKAgent.getGeo();
        assertEquals(4, ShadowLog.getLogsForTag("SDKAgent").size());
    }

    @Test
    public void paramsAndSwitchesComeFromConfig() {
        assertEquals("5", SDKAgent.getOnlineParam("bonus"));
        assertEquals("", SDKAgent.getOnlineParam("missing"));
        assertFalse(SDKAgent.getCheckCtrl("rate"));
        assertTrue(SDKAgent.getCheckCtrl());
    }

    @Test
    public void geoFollowsNetworkElseLocaleAndAreaCodeTheSim() {
        assertEquals("US", SDKAgent.getGeo());
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("fr");
        SDKAgent.updateGeo();
        assertEquals("FR", SDKAgent.getGeo());
    }

    @Test
    public void interstitialShowsClosesAndCountsCalls() {
        Activity activity = start();
        SDKAgent.showInterstitial("home");
        SDKAgent.hideInterstitial(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("interstitial closed;", heard.toString());
        SDKAgent.resetAd();
        StringBuilder shows = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            SDKAgent.showInterstitial(true, 1, "home");
            shows.append(ShadowDialog.getShownDialogs().size());
        }
        assertEquals("12233", shows.toString());
    }

    @Test
    public void giftShowsOnlyWhereServedWithTranslucentNavigation() {
        start();
        assertFalse(SDKAgent.hasInterstitialGift("home"));
        SDKAgent.setTransparentNavBar(true);
        SDKAgent.showInterstitialGift("level");
        SDKAgent.setTransparentNavBar(false);
        int flags = ShadowDialog.getLatestDialog().getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Test
    public void videoRewardsThenCloses() {
        start();
        assertEquals(1, SDKAgent.hasVideoOrTask("reward"));
        SDKAgent.showVideo("reward");
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("reward rewarded;video closed;", heard.toString());
    }

    @Test
    public void nativeShowsInParentAndOverActivityThenHides() {
        Activity activity = start();
        SDKAgent.setNativeBackgroundColor(Color.RED);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        SDKAgent.showNative(parent, Gravity.TOP, "home");
        SDKAgent.showNative(parent, Gravity.TOP, "menu");
        assertEquals(Color.RED, ((ColorDrawable) parent.getChildAt(0).getBackground()).getColor());
        SDKAgent.showNative(activity, 100, 50, 10, 20, "menu");
        assertEquals(1, parent.getChildCount());
        SDKAgent.hideNative(activity);
        assertNull(tagged(activity, "native"));
    }

    @Test
    public void bannerShowsAtGravityAndHides() {
        Activity activity = start();
        SDKAgent.showBanner(activity, "main");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) tagged(activity, "banner").getLayoutParams()).gravity);
        SDKAgent.hideBanner(activity);
        assertNull(tagged(activity, "banner"));
    }

    @Test
    public void exitDialogReachesBothCallbacks() {
        Activity activity = start();
        SDKAgent.showExit(activity, this);
        press(AlertDialog.BUTTON_NEGATIVE);
        SDKAgent.showExit(activity, this);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("no;exit;", heard.toString());
    }

    @Test
    public void customAdDataKeepsToEntryAndMaxSize() {
        assertEquals("Race Pack", SDKAgent.getCustomAdData("menu", 5).get(0).title);
        assertTrue(SDKAgent.getCustomAdData("home", 5).isEmpty());
        assertTrue(SDKAgent.getCustomAdData(0).isEmpty());
    }

    @Test
    public void delayEndsAfterConfiguredSecondsAndVersionCheckOffersUpdateWhenOn() {
        assertTrue(SDKAgent.isDelay());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        assertFalse(SDKAgent.isDelay());
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SDKAgent.setVersionCheckEnable(true);
        start();
        SDKAgent.setVersionCheckEnable(false);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.solrirex.racer", opened());
    }

    @Test
    public void offerWallListsOffersWithCoinsAndOpensTheTapped() {
        Activity activity = start();
        SDKAgent.setCoinCurrency(2);
        SDKAgent.setCoinUnit("gems");
        SDKAgent.showOffer(activity, SDKAgent.TASK_INSTALL, "wall");
        SDKAgent.setCoinCurrency(1);
        assertEquals("[Puzzle +200 gems]", items());
        tap(0);
        assertEquals("market://details?id=com.example.puzzle", opened());
        assertTrue(SDKAgent.getSelfNativeAdData("wall", 0).isEmpty());
        SDKAgent.setOfferNotShowCoins();
        SDKAgent.showOffer(activity, "wall");
        assertFalse(items().contains("+"));
    }

    @Test
    public void installTaskPaysOnceAfterInstall() {
        Activity activity = start();
        SDKAgent.setTaskActivedListener(c -> coins += c);
        SDKAgent.showOffer(activity, SDKAgent.TASK_INSTALL, "wall");
        tap(0);
        SDKAgent.onResume(activity);
        SDKAgent.exeActiveTaskReward();
        install("com.example.puzzle");
        SDKAgent.onResume(activity);
        SDKAgent.exeActiveTaskReward();
        SDKAgent.exeActiveTaskReward();
        assertEquals(100, coins);
    }

    @Test
    public void followTasksEarnOnceAndWaitForAListener() {
        Activity activity = start();
        assertEquals(2, SDKAgent.hasVideoOrTask("none"));
        SDKAgent.setTaskActivedListener(null);
        SDKAgent.clickFollowTaskForFeature("daily", 3);
        assertFalse(SDKAgent.hasFollowTaskForFeature("daily", "wall"));
        SDKAgent.showTask(activity, "wall");
        tap(0);
        assertFalse(SDKAgent.hasFollowTask("wall"));
        SDKAgent.exeActiveTaskReward();
        SDKAgent.setTaskActivedListener(c -> coins += c);
        SDKAgent.exeActiveTaskReward();
        assertEquals(170, coins);
    }

    @Test
    public void moreGamesListsAppsNotInstalled() {
        Activity activity = start();
        install("com.example.cards");
        SDKAgent.showMore(activity, "menu");
        assertEquals("[Puzzle, Fan page, Channel]", items());
    }

    @Test
    public void iconOpensFirstPromotionAndCallsListener() {
        Activity activity = start();
        SDKAgent.showIcon(activity, 50, 50, 0, 0, () -> heard.append("icon;"), "menu");
        tagged(activity, "icon").performClick();
        assertEquals("market://details?id=com.example.puzzle", opened());
        assertEquals("icon;", heard.toString());
        SDKAgent.hideIcon(activity);
        assertNull(tagged(activity, "icon"));
    }

    @Test
    public void pushPostsOnlyWhileEnabled() {
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        SDKAgent.setPushEnable(false);
        SDKAgent.showPush(app, "push");
        SDKAgent.setPushEnable(true);
        assertTrue(notifications.getAllNotifications().isEmpty());
        SDKAgent.showPush(app, "push");
        assertEquals("Puzzle", shadowOf(notifications.getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void nativeAdDataSkipsInstalledApps() {
        assertEquals("Cards", SDKAgent.getNativeAdData("menu").name);
        install("com.example.puzzle");
        install("com.example.cards");
        assertNull(SDKAgent.getNativeAdData("menu"));
    }
}
