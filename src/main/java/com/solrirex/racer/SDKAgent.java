/*
 * Static facade for the host game. Most public methods log their own name through log and their
 * arguments through logDetail, then delegate to Config, Promotion, Ads, Analytics, Rewards or
 * AdCounts, or write a static field on Settings or Promotion. The lifecycle hooks onCreate,
 * onResume, onPause and onDestroy fan out to the same modules in a fixed order, and all except
 * onCreate first store the current time as the active time in Prefs. applicationOnCreate hands the
 * Application to App, and init loads Config before starting Ads. Several entry or name parameters
 * are only logged or are not forwarded, so results do not vary with them.
 */
package com.solrirex.racer;

import static r.g.SdkLog.log;
import static r.g.SdkLog.logDetail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.solrirex.racer.ads.data.CustomAdData;
import com.solrirex.racer.plugin.AdType;
import com.solrirex.racer.self.NativeAdData;

import java.util.List;

import r.g.AdCounts;
import r.g.Ads;
import r.g.Analytics;
import r.g.App;
import r.g.Config;
import r.g.Prefs;
import r.g.Promotion;
import r.g.Rewards;
import r.g.Settings;

/**
 * Extends AdType, so any static members AdType declares can also be reached through SDKAgent.
 */
public final class SDKAgent extends AdType {
    /**
     * Public task-kind codes for callers, with values 0 to 2.
     */
    public static final int TASK_ALL = 0;
    public static final int TASK_INSTALL = 1;
    public static final int TASK_FOLLOW = 2;

    /**
     * Display-timing codes with none 0, before 1 and after 2; they are declared here in the
     * reverse of their numeric order.
     */
    public static final int SHOW_AFTER = 2;
    public static final int SHOW_BEFORE = 1;
    public static final int SHOW_NONE = 0;

    /**
     * Hands the Application to App; call it from Application.onCreate, ahead of init, so App is
     * already set when Config and Ads start.
     */
    public static void applicationOnCreate(Application application) {
        App.set(application);
    }

    /**
     * Keeps Config ahead of Ads, the same relative order that onCreate and the other lifecycle hooks
     * use.
     */
    public static void init() {
        Config.load();
        Ads.start();
    }

    /**
     * Forwards the flag to Config; both log calls run before the new setting is applied.
     */
    public static void setDebug(boolean isDebug) {
        log("setDebug");
        logDetail("isDebug=" + isDebug);
        Config.setDebug(isDebug);
    }

    public static void onCreate(final Activity activity) {
        log("onCreate");
        // The same four-step order, Config, Promotion, Ads, Analytics, repeats in onResume and
        // onPause; keep the hooks aligned when adding a step.
        Config.onCreate(activity);
        Promotion.onCreate(activity);
        Ads.onCreate(activity);
        Analytics.onCreate(activity);
    }

    /**
     * The entry name is accepted but not passed on; Promotion.showPush receives only the context.
     */
    public static void showPush(Context context, String entry) {
        log("showPush");
        Promotion.showPush(context);
    }

    /**
     * 行为上报
     *
     * @param featureId 功能id
     * @param mul       币的倍数
     */
    public static void clickFollowTaskForFeature(String featureId, int mul) {
        log("clickFollowTaskForFeature");
        logDetail("feature = " + featureId);
        logDetail("coins = " + mul);
        // mul is logged under the label coins but is forwarded unchanged, so a value of 3 reaches
        // Promotion as 3.
        Promotion.clickFollowTask(featureId, mul);
    }

    /**
     * 检测是否有任务
     *
     * @param featureId 功能id
     * @return boolean
     */
    public static boolean hasFollowTaskForFeature(String featureId, String entry) {
        log("hasFollowTaskForFeature");
        logDetail("feature = " + featureId);
        // entry is not forwarded, so the answer depends on featureId alone; hasFollowTask below
        // asks Promotion without any feature.
        return Promotion.hasFollowTask(featureId);
    }

    public static boolean hasFollowTask(String entry) {
        log("hasFollowTask");
        return Promotion.hasFollowTask();
    }

    /**
     * 设置广告回调
     *
     * @param adListener 广告回调
     */
    public static void setAdListener(com.solrirex.racer.ads.AdListener adListener) {
        log("setAdListener");
        Ads.setListener(adListener);
    }

    /**
     * 判断是否有积分墙
     *
     * @param adName 广告名
     * @return true/false
     */
    public static boolean hasOffer(String adName) {
        log("hasOffer");
        // The answer comes from Promotion.hasOffer() without the name, so every adName gets the
        // same result; the two-argument overload narrows the query by adType instead.
        return Promotion.hasOffer();
    }

    public static boolean hasOffer(int adType, String adName) {
        log("hasOffer");
        return Promotion.hasOffer(adType);
    }

    /**
     * 判断是否有更多游戏
     *
     * @param name 广告名
     * @return true/false
     */
    public static boolean hasMore(String name) {
        log("hasMore");
        return Promotion.hasMore();
    }

    public static boolean hasIcon() {
        log("hasIcon");
        return Promotion.hasIcon();
    }

    public static void iconClick() {
        log("iconClick");
        Promotion.iconClick();
    }

    /**
     * 本地原生广告推广接口
     *
     * @return NativeAdData
     */
    public static NativeAdData getNativeAdData() {
        log("getNativeAdData");
        return Promotion.nativeAdData();
    }

    /**
     * 本地原生广告推广接口
     *
     * @param entry 入口
     * @return NativeAdData
     */
    public static NativeAdData getNativeAdData(String entry) {
        log("getNativeAdData");
        logDetail("page=" + entry);
        return Promotion.nativeAdData(entry);
    }

    /**
     * 显示原生广告
     *
     * @param parent    父容器
     * @param position  显示位置
     * @param entryName 入口
     */
    public static void showNative(ViewGroup parent, int position, String entryName) {
        log("showNative");
        logDetail("type=" + position);
        logDetail("page=" + entryName);
        // position is logged under the label type, and parent, position and entryName all go to
        // Ads unchanged.
        Ads.showNative(parent, position, entryName);
    }

    /**
     * 显示原生广告
     *
     * @param activity  上下文
     * @param width     view的宽度
     * @param height    view的高度
     * @param x         x坐标
     * @param y         y坐标
     * @param entryName 入口
     */
    public static void showNative(Activity activity, int width, int height, int x, int y, String entryName) {
        log("showNative");
        logDetail("width=" + width);
        logDetail("height=" + height);
        logDetail("x=" + x);
        logDetail("y=" + y);
        logDetail("page=" + entryName);
        Ads.showNative(activity, width, height, x, y, entryName);
    }

    public static void showBanner(Activity activity, int direction, String entryName) {
        log("showBanner");
        logDetail("gravity=" + direction);
        // direction is logged as gravity and forwarded, but entryName is not; the two-argument
        // overload below passes no direction at all.
        Ads.showBanner(activity, direction);
    }

    public static void showBanner(Activity activity, String entryName) {
        log("showBanner");
        Ads.showBanner(activity);
    }

    public static void setTaskActivedListener(com.solrirex.racer.listener.TaskActiveListener taskActiveListener) {
        log("setTaskActivedListener");
        // Writes Promotion's public static field directly, so the last listener set replaces any
        // earlier one, and passing null clears it.
        Promotion.taskListener = taskActiveListener;
    }

    public static void showMore(Activity activity, String entryName) {
        log("showMore");
        Promotion.showMore(activity);
    }

    public static boolean getCheckResult() {
        return Config.check();
    }

    /**
     * ctrlId is passed as given to Config.ctrl; the no-argument getCheckCtrl further down asks
     * Config.anyCtrl instead, and neither logs.
     */
    public static boolean getCheckCtrl(String ctrlId) {
        return Config.ctrl(ctrlId);
    }

    /**
     * 隐藏图标
     *
     * @param activity 上下文
     */
    public static void hideIcon(Activity activity) {
        log("hideIcon");
        Promotion.hideIcon(activity);
    }

    /**
     * 设置是否展示push消息
     *
     * @param isShow 是否展示push
     */
    public static void setPushEnable(boolean isShow) {
        log("setPushEnable");
        logDetail("enable=" + isShow);
        Promotion.setPushEnabled(isShow);
    }

    /**
     * 自定义图标
     *
     * @param activity 上下文
     */
    public static void showIcon(Activity activity, int width, int height, int x, int y, com.solrirex.racer.self.IconClickListener iconClickListener, String entryName) {
        log("showIcon");
        logDetail("width=" + width);
        logDetail("height=" + height);
        logDetail("x=" + x);
        logDetail("y=" + y);
        // entryName is neither logged nor forwarded; iconClickListener goes to Promotion together
        // with the size and position.
        Promotion.showIcon(activity, width, height, x, y, iconClickListener);
    }

    /**
     * 获取积分墙数据
     *
     * @param adName 广告名称
     * @return 数据
     */
    public static List<NativeAdData> getSelfNativeAdData(String adName, int size) {
        log("getSelfNativeAdData");
        logDetail("entry=" + adName);
        logDetail("size=" + size);
        // adName is logged as entry and forwarded with size, and the list returned is whatever
        // Promotion.offers gives back.
        return Promotion.offers(adName, size);
    }

    /**
     * 是否延迟展示
     *
     * @return 是否延迟
     */
    public static boolean isDelay() {
        log("isDelay");
        return Ads.isDelay();
    }

    /**
     * 检测版本
     *
     * @param isEnable 是否检测
     */
    public static void setVersionCheckEnable(boolean isEnable) {
        log("setVersionCheckEnable");
        logDetail("versionEnable = " + isEnable);
        Ads.setVersionCheck(isEnable);
    }

    /**
     * 开关无页面广告启动
     *
     * @param isNo 是否开启
     */
    public static void setNoActivity(boolean isNo) {
        log("setNoActivity");
        // Like the other setters that write Settings, this only assigns a static field, with no
        // check or notification, so it must run before the code that reads the value.
        Settings.noActivity = isNo;
    }

    /**
     * 隐藏原生广告
     *
     * @param activity 上下文
     */
    public static void hideNative(Activity activity) {
        log("hideNative");
        Ads.hideNative(activity);
    }

    /**
     * 重置广告数据
     */
    public static void resetAd() {
        log("resetAd");
        // Only the counters in AdCounts are reset; no Activity is needed and no other module is
        // touched.
        AdCounts.reset();
    }

    /**
     * 退出应用
     *
     * @param context 上下文
     */
    public static void exit(Context context) {
        log("exit");
        // killProcess ends the process at once. The timestamp and Analytics.onExit must come before
        // it, and any code placed after it never runs.
        Prefs.get().setActiveTime(System.currentTimeMillis());
        Analytics.onExit(context);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void onResume(Activity activity) {
        log("onResume");
        // The active-time stamp is written before the modules run, so it is stored even if one of
        // them throws.
        Prefs.get().setActiveTime(System.currentTimeMillis());
        Config.onResume(activity);
        Promotion.onResume(activity);
        Ads.onResume(activity);
        Analytics.onResume(activity);
    }

    public static void onPause(Activity activity) {
        log("onPause");
        Prefs.get().setActiveTime(System.currentTimeMillis());
        Config.onPause(activity);
        Promotion.onPause(activity);
        Ads.onPause(activity);
        Analytics.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
        Prefs.get().setActiveTime(System.currentTimeMillis());
        // Same time stamp first, then teardown in the Config, Promotion, Ads order used at creation.
        Config.onDestroy(activity);
        Promotion.onDestroy(activity);
        // Analytics gets no onDestroy call, unlike in the other three lifecycle hooks.
        Ads.onDestroy(activity);
    }

    public static void setScreenDirection(int direction) {
        log("setScreenDirection");
        logDetail("gravity = " + direction);
        // The value is logged as gravity but stored as the screen direction.
        Settings.screenDirection = direction;
    }

    public static void setLevel(int level) {
        log("setLevel");
        logDetail("current level = " + level);
        Settings.level = level;
    }

    public static String getAreaCode() {
        log("getAreaCode");
        return Config.areaCode();
    }

    public static void showInterstitial(String entryName) {
        log("showInterstitial");
        logDetail("page=" + entryName);
        // Delegates with position 0, so showInterstitial("home") behaves like
        // showInterstitial("home", 0); the page name is logged a second time by that overload.
        showInterstitial(entryName, 0);
    }

    public static void showInterstitial(String entryName, int position) {
        log("showInterstitial");
        logDetail("page=" + entryName);
        logDetail("type=" + position);
        Ads.showInterstitial(entryName, position);
    }

    public static void showInterstitial(boolean isGap, int limitNum, String entryName) {
        log("showInterstitial");
        logDetail("isGap=" + isGap);
        logDetail("startpos=" + limitNum);
        logDetail("page=" + entryName);
        // Defaults position to 0 and goes through the four-argument form, which logs every value
        // again.
        showInterstitial(isGap, limitNum, entryName, 0);
    }

    public static void showInterstitial(boolean isGap, int limitNum, String entryName, int position) {
        log("showInterstitial");
        logDetail("isGap=" + isGap);
        logDetail("startpos=" + limitNum);
        logDetail("page=" + entryName);
        logDetail("type=" + position);
        // limitNum is logged under the label startpos; isGap, limitNum, entryName and position
        // reach Ads unchanged.
        Ads.showInterstitial(isGap, limitNum, entryName, position);
    }

    public static void showInterstitialGift(String entryName) {
        log("showInterstitialGift");
        logDetail("page=" + entryName);
        // The Gift methods map to Ads.showGift and Ads.hasGift.
        Ads.showGift(entryName);
    }

    public static int hasVideoOrTask(String key) {
        log("hasVideoOrTask");
        logDetail("page = " + key);
        // Returns an int code from Ads rather than a boolean; the meaning of each value is set by
        // Ads.
        return Ads.hasVideoOrTask(key);
    }

    public static boolean hasVideo(String entryName) {
        log("hasVideo");
        logDetail("page=" + entryName);
        return Ads.hasVideo(entryName);
    }

    public static void showVideo(String entryName) {
        log("showVideo");
        logDetail("page=" + entryName);
        Ads.showVideo(entryName);
    }

    public static boolean getCheckCtrl() {
        return Config.anyCtrl();
    }

    public static boolean hasNative(String entryName) {
        log("hasNative");
        logDetail("page=" + entryName);
        return Ads.hasNative(entryName);
    }

    public static boolean hasNative(int position, String entryName) {
        log("hasNative");
        logDetail("type=" + position);
        logDetail("page=" + entryName);
        return Ads.hasNative(position, entryName);
    }

    public static boolean hasInterstitialGift(String entryName) {
        log("hasInterstitialGift");
        logDetail("page=" + entryName);
        return Ads.hasGift(entryName);
    }

    public static boolean hasInterstitial(String entryName) {
        log("hasInterstitial");
        logDetail("page=" + entryName);
        return Ads.hasInterstitial(entryName);
    }

    public static void hideInterstitial(Activity activity) {
        log("hideInterstitial");
        Ads.hideInterstitial(activity);
    }

    public static void updateGeo() {
        log("updateGeo");
        Config.updateGeo();
    }

    public static String getGeo() {
        log("getGeo");
        return Config.geo();
    }

    public static void showTask(Activity activity, String entryName) {
        log("showTask");
        // entryName is not forwarded; Ads.showTask receives only the activity.
        Ads.showTask(activity);
    }

    public static void setFacebookTestId(String fbId) {
        log("setFacebookTestId");
        logDetail("fbTestId = " + fbId);
        // The test id is logged in full and then stored in Settings as given.
        Settings.facebookTestId = fbId;
    }

    public static void setAdmobTestId(String adId) {
        log("setAdmobTestId");
        logDetail("admobTestId = " + adId);
        Settings.admobTestId = adId;
    }

    public static void hideBanner(Activity activity) {
        log("hideBanner");
        Ads.hideBanner(activity);
    }

    public static void setUmengAnalyticsType(int setType) {
        log("setUmengAnalyticsType");
        logDetail("umengAnalyticsType = " + setType);
        Settings.umengAnalyticsType = setType;
    }

    public static void setNativeBackgroundColor(int color) {
        log("setNativeBackgroundColor");
        Settings.nativeBackgroundColor = color;
    }

    public static void setTransparentNavBar(boolean isTransparent) {
        log("setTransparentNavBar");
        Ads.setTransparentNavBar(isTransparent);
    }

    public static void setFacebookAnalytics(boolean isEnable) {
        log("setFacebookAnalytics");
        logDetail("analytics = " + isEnable);
        Settings.facebookAnalytics = isEnable;
    }

    public static void setHomeShowInterstitial(boolean isShow) {
        log("setHomeShowInterstitial");
        logDetail("homeShowInterstitial = " + isShow);
        Settings.homeShowInterstitial = isShow;
    }

    public static void setMobvistaRewardId(String id) {
        // Unlike their neighbours, these two setters log nothing; each stores the id exactly as
        // given, null included.
        Settings.mobvistaRewardId = id;
    }

    public static void setUntiyZoneId(String id) {
        Settings.unityZoneId = id;
    }

    public static void showExit(Activity activity, com.solrirex.racer.ads.listener.ExitListener exitListener) {
        log("showExit");
        // The listener is passed to Ads; unlike exit above, this method does not end the process.
        Ads.showExit(activity, exitListener);
    }

    public static float getCoinCurrency() {
        log("getCoinCurrency");
        // Reads the ratio that Promotion holds, which setCoinCurrency below replaces.
        return Promotion.getRatio();
    }

    /**
     * 设置货币兑换比率
     *
     * @param coinCurrency 比率
     */
    public static void setCoinCurrency(float coinCurrency) {
        log("setCoinCurrency");
        logDetail("exchange=" + coinCurrency);
        Promotion.setRatio(coinCurrency);
    }

    public static void exeActiveTaskReward() {
        log("exeActiveTaskReward");
        // Calls Rewards.pay with no argument, so any amount paid is decided inside Rewards.
        Rewards.pay();
    }

    /**
     * 设置货币单位
     *
     * @param coinUnit 单位
     */
    public static void setCoinUnit(String coinUnit) {
        log("setCoinUnit");
        logDetail("currencyUnit=" + coinUnit);
        Promotion.setUnit(coinUnit);
    }

    /**
     * 展示积分墙
     *
     * @param entry 入口
     */
    public static void showOffer(Context context, String entry) {
        log("showOffer");
        // entry is not forwarded; the overload below also passes adType to Promotion.
        Promotion.showOffer(context);
    }

    /**
     * 展示积分墙
     *
     * @param adType 展示的广告类型
     * @param entry  入口
     */
    public static void showOffer(Context context, int adType, String entry) {
        log("showOffer");
        Promotion.showOffer(context, adType);
    }

    /**
     * 设置积分墙不显示金币
     */
    public static void setOfferNotShowCoins() {
        log("setOfferNotShowCoins");
        Promotion.hideCoins();
    }

    public static List<CustomAdData> getCustomAdData(String entry, int maxSize) {
        // Neither overload logs; the one below passes only maxSize and no entry name.
        return Ads.customAdData(entry, maxSize);
    }

    public static List<CustomAdData> getCustomAdData(int maxSize) {
        return Ads.customAdData(maxSize);
    }

    public static String getOnlineParam(String param) {
        log("getOnlineParam");
        logDetail("key=" + param);
        // Returns Config's value for the key; what comes back for an unknown key depends on
        // Config.param.
        return Config.param(param);
    }
}
