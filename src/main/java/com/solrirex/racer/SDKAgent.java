package com.solrirex.racer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.solrirex.racer.ads.data.CustomAdData;
import com.solrirex.racer.plugin.AdType;
import com.solrirex.racer.self.NativeAdData;

import java.util.List;

import r.g.a;
import r.g.g;
import r.g.iz;
import r.g.jd;
import r.g.kh;
import r.g.kj;
import r.g.kk;
import r.g.kr;
import r.g.lw;
import r.g.mc;

/**
 * Static facade. Each method logs its name, and usually its arguments, and then hands off. This
 * class holds no state of its own; the setters write into static fields elsewhere.
 */
public final class SDKAgent extends AdType {
    public static final int TASK_ALL = 0;
    public static final int TASK_INSTALL = 1;
    public static final int TASK_FOLLOW = 2;

    public static final int SHOW_AFTER = 2;
    public static final int SHOW_BEFORE = 1;
    public static final int SHOW_NONE = 0;

    /**
     * Takes the Application rather than an Activity, so it can run before any Activity exists.
     */
    public static void applicationOnCreate(Application application) {
        iz.a(application);
    }

    /**
     * Keeps kh ahead of g, the same relative order that onCreate and the other lifecycle hooks
     * use.
     */
    public static void init() {
        kh.a();
        g.a();
    }

    public static void setDebug(boolean isDebug) {
        mc.a("setDebug");
        mc.b("isDebug=" + isDebug);
        kh.a(isDebug);
    }

    public static void onCreate(final Activity activity) {
        mc.a("onCreate");
        // The same four-step order, kh, kr, g, jd, repeats in onResume and onPause; keep the hooks
        // aligned when adding a step.
        kh.a(activity);
        kr.a(activity);
        g.a(activity);
        jd.a(activity);
    }

    public static void showPush(Context context, String entry) {
        mc.a("showPush");
        kr.b(context);
    }

    /**
     * 行为上报
     *
     * @param featureId 功能id
     * @param mul       币的倍数
     */
    public static void clickFollowTaskForFeature(String featureId, int mul) {
        mc.a("clickFollowTaskForFeature");
        mc.b("feature = " + featureId);
        mc.b("coins = " + mul);
        kr.a(featureId, mul);
    }

    /**
     * 检测是否有任务
     *
     * @param featureId 功能id
     * @return boolean
     */
    public static boolean hasFollowTaskForFeature(String featureId, String entry) {
        mc.a("hasFollowTaskForFeature");
        mc.b("feature = " + featureId);
        return kr.a(featureId);
    }

    public static boolean hasFollowTask(String entry) {
        mc.a("hasFollowTask");
        return kr.e();
    }

    /**
     * 设置广告回调
     *
     * @param adListener 广告回调
     */
    public static void setAdListener(com.solrirex.racer.ads.AdListener adListener) {
        mc.a("setAdListener");
        g.a(adListener);
    }

    /**
     * 判断是否有积分墙
     *
     * @param adName 广告名
     * @return true/false
     */
    public static boolean hasOffer(String adName) {
        mc.a("hasOffer");
        return kr.a();
    }

    public static boolean hasOffer(int adType, String adName) {
        mc.a("hasOffer");
        return kr.a(adType);
    }

    /**
     * 判断是否有更多游戏
     *
     * @param name 广告名
     * @return true/false
     */
    public static boolean hasMore(String name) {
        mc.a("hasMore");
        return kr.b();
    }

    public static boolean hasIcon() {
        mc.a("hasIcon");
        return kr.d();
    }

    public static void iconClick() {
        mc.a("iconClick");
        kr.c();
    }

    /**
     * 本地原生广告推广接口
     *
     * @return NativeAdData
     */
    public static NativeAdData getNativeAdData() {
        mc.a("getNativeAdData");
        NativeAdData nativeAdData = kr.f();
        return nativeAdData;
    }

    /**
     * 本地原生广告推广接口
     *
     * @param entry 入口
     * @return NativeAdData
     */
    public static NativeAdData getNativeAdData(String entry) {
        mc.a("getNativeAdData");
        mc.b("page=" + entry);
        NativeAdData nativeAdData = kr.b(entry);
        return nativeAdData;
    }

    /**
     * 显示原生广告
     *
     * @param parent    父容器
     * @param position  显示位置
     * @param entryName 入口
     */
    public static void showNative(ViewGroup parent, int position, String entryName) {
        mc.a("showNative");
        mc.b("type=" + position);
        mc.b("page=" + entryName);
        g.a(parent, position, entryName);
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
        mc.a("showNative");
        mc.b("width=" + width);
        mc.b("height=" + height);
        mc.b("x=" + x);
        mc.b("y=" + y);
        mc.b("page=" + entryName);
        g.a(activity, width, height, x, y, entryName);
    }

    public static void showBanner(Activity activity, int direction, String entryName) {
        mc.a("showBanner");
        mc.b("gravity=" + direction);
        g.a(activity, direction);
    }

    public static void showBanner(Activity activity, String entryName) {
        mc.a("showBanner");
        g.g(activity);
    }

    public static void setTaskActivedListener(com.solrirex.racer.listener.TaskActiveListener taskActiveListener) {
        mc.a("setTaskActivedListener");
        kr.a = taskActiveListener;
    }

    public static void showMore(Activity activity, String entryName) {
        mc.a("showMore");
        kr.e(activity);
    }

    public static boolean getCheckResult() {
        return kh.d();
    }

    public static boolean getCheckCtrl(String ctrlId) {
        return kh.a(ctrlId);
    }

    /**
     * 隐藏图标
     *
     * @param activity 上下文
     */
    public static void hideIcon(Activity activity) {
        mc.a("hideIcon");
        kr.f(activity);
    }

    /**
     * 设置是否展示push消息
     *
     * @param isShow 是否展示push
     */
    public static void setPushEnable(boolean isShow) {
        mc.a("setPushEnable");
        mc.b("enable=" + isShow);
        kr.a(isShow);
    }

    /**
     * 自定义图标
     *
     * @param activity 上下文
     */
    public static void showIcon(Activity activity, int width, int height, int x, int y, com.solrirex.racer.self.IconClickListener iconClickListener, String entryName) {
        mc.a("showIcon");
        mc.b("width=" + width);
        mc.b("height=" + height);
        mc.b("x=" + x);
        mc.b("y=" + y);
        kr.a(activity, width, height, x, y, iconClickListener);
    }

    /**
     * 获取积分墙数据
     *
     * @param adName 广告名称
     * @return 数据
     */
    public static List<NativeAdData> getSelfNativeAdData(String adName, int size) {
        mc.a("getSelfNativeAdData");
        mc.b("entry=" + adName);
        mc.b("size=" + size);
        List<NativeAdData> selfNativeAdDatas = kr.b(adName, size);
        return selfNativeAdDatas;
    }

    /**
     * 是否延迟展示
     *
     * @return 是否延迟
     */
    public static boolean isDelay() {
        mc.a("isDelay");
        return g.b();
    }

    /**
     * 检测版本
     *
     * @param isEnable 是否检测
     */
    public static void setVersionCheckEnable(boolean isEnable) {
        mc.a("setVersionCheckEnable");
        mc.b("versionEnable = " + isEnable);
        g.a(isEnable);
    }

    /**
     * 开关无页面广告启动
     *
     * @param isNo 是否开启
     */
    public static void setNoActivity(boolean isNo) {
        mc.a("setNoActivity");
        kk.d = isNo;
    }

    /**
     * 隐藏原生广告
     *
     * @param activity 上下文
     */
    public static void hideNative(Activity activity) {
        mc.a("hideNative");
        g.e(activity);
    }

    /**
     * 重置广告数据
     */
    public static void resetAd() {
        mc.a("resetAd");
        a.b();
    }

    /**
     * 退出应用
     *
     * @param context 上下文
     */
    public static void exit(Context context) {
        mc.a("exit");
        // killProcess ends the process at once. The timestamp and jd.d must come before it, and
        // any code placed after it never runs.
        kj.a().b(System.currentTimeMillis());
        jd.d(context);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void onResume(Activity activity) {
        mc.a("onResume");
        kj.a().b(System.currentTimeMillis());
        kh.b(activity);
        kr.b(activity);
        g.b(activity);
        jd.b(activity);
    }

    public static void onPause(Activity activity) {
        mc.a("onPause");
        kj.a().b(System.currentTimeMillis());
        kh.c(activity);
        kr.c(activity);
        g.c(activity);
        jd.c(activity);
    }

    public static void onDestroy(Activity activity) {
        mc.a("onDestroy");
        kj.a().b(System.currentTimeMillis());
        // Same time stamp first, then teardown in the kh, kr, g order used at creation.
        kh.d(activity);
        kr.d(activity);
        g.d(activity);
    }

    public static void setScreenDirection(int direction) {
        mc.a("setScreenDirection");
        mc.b("gravity = " + direction);
        kk.K = direction;
    }

    public static void setLevel(int level) {
        mc.a("setLevel");
        mc.b("current level = " + level);
        kk.P = level;
    }

    public static String getAreaCode() {
        mc.a("getAreaCode");
        return kh.g();
    }

    public static void showInterstitial(String entryName) {
        mc.a("showInterstitial");
        mc.b("page=" + entryName);
        showInterstitial(entryName, 0);
    }

    public static void showInterstitial(String entryName, int position) {
        mc.a("showInterstitial");
        mc.b("page=" + entryName);
        mc.b("type=" + position);
        g.a(entryName, position);
    }

    public static void showInterstitial(boolean showNum, int limitNum, String entryName) {
        mc.a("showInterstitial");
        mc.b("isGap=" + showNum);
        mc.b("startpos=" + limitNum);
        mc.b("page=" + entryName);
        showInterstitial(showNum, limitNum, entryName, 0);
    }

    public static void showInterstitial(boolean searchMod, int limitNum, String entryName, int position) {
        mc.a("showInterstitial");
        mc.b("isGap=" + searchMod);
        mc.b("startpos=" + limitNum);
        mc.b("page=" + entryName);
        mc.b("type=" + position);
        g.a(searchMod, limitNum, entryName, position);
    }

    public static void showInterstitialGift(String entryName) {
        mc.a("showInterstitialGift");
        mc.b("page=" + entryName);
        g.a(entryName);
    }

    public static int hasVideoOrTask(String key) {
        mc.a("hasVideoOrTask");
        mc.b("page = " + key);
        return g.h(key);
    }

    public static boolean hasVideo(String entryName) {
        mc.a("hasVideo");
        mc.b("page=" + entryName);
        return g.e(entryName);
    }

    public static void showVideo(String entryName) {
        mc.a("showVideo");
        mc.b("page=" + entryName);
        g.d(entryName);
    }

    public static boolean getCheckCtrl() {
        return kh.c();
    }

    public static boolean hasNative(String entryName) {
        mc.a("hasNative");
        mc.b("page=" + entryName);
        return g.f(entryName);
    }

    public static boolean hasNative(int position, String entryName) {
        mc.a("hasNative");
        mc.b("type=" + position);
        mc.b("page=" + entryName);
        return g.a(position, entryName);
    }

    public static boolean hasInterstitialGift(String entryName) {
        mc.a("hasInterstitialGift");
        mc.b("page=" + entryName);
        return g.b(entryName);
    }

    public static boolean hasInterstitial(String entryName) {
        mc.a("hasInterstitial");
        mc.b("page=" + entryName);
        return g.c(entryName);
    }

    public static void hideInterstitial(Activity activity) {
        mc.a("hideInterstitial");
        g.f(activity);
    }

    public static void updateGeo() {
        mc.a("updateGeo");
        kh.e();
    }

    public static String getGeo() {
        mc.a("getGeo");
        return kh.f();
    }

    public static void showTask(Activity activity, String entryName) {
        mc.a("showTask");
        g.i(activity);
    }

    public static void setFacebookTestId(String fbId) {
        mc.a("setFacebookTestId");
        mc.b("fbTestId = " + fbId);
        kk.N = fbId;
    }

    public static void setAdmobTestId(String adId) {
        mc.a("setAdmobTestId");
        mc.b("admobTestId = " + adId);
        kk.O = adId;
    }

    public static void hideBanner(Activity activity) {
        mc.a("hideBanner");
        g.h(activity);
    }

    public static void setUmengAnalyticsType(int setType) {
        mc.a("setUmengAnalyticsType");
        mc.b("umengAnalyticsType = " + setType);
        kk.E = setType;
    }

    public static void setNativeBackgroundColor(int color) {
        mc.a("setNativeBackgroundColor");
        kk.M = color;
    }

    public static void setTransparentNavBar(boolean isTransparent) {
        mc.a("setTransparentNavBar");
        g.b(isTransparent);
    }

    public static void setFacebookAnalytics(boolean isEnable) {
        mc.a("setFacebookAnalytics");
        mc.b("analytics = " + isEnable);
        kk.F = isEnable;
    }

    public static void setHomeShowInterstitial(boolean isShow) {
        mc.a("setHomeShowInterstitial");
        mc.b("homeShowInterstitial = " + isShow);
        kk.R = isShow;
    }

    public static void setMobvistaRewardId(String id) {
        kk.r = id;
    }

    public static void setUntiyZoneId(String id) {
        kk.q = id;
    }

    public static void showExit(Activity activity, com.solrirex.racer.ads.listener.ExitListener exitListener) {
        mc.a("showExit");
        g.a(activity, exitListener);
    }

    public static float getCoinCurrency() {
        mc.a("getCoinCurrency");
        return kr.i();
    }

    /**
     * 设置货币兑换比率
     *
     * @param coinCurrency 比率
     */
    public static void setCoinCurrency(float coinCurrency) {
        mc.a("setCoinCurrency");
        mc.b("exchange=" + coinCurrency);
        kr.a(coinCurrency);
    }

    public static void exeActiveTaskReward() {
        mc.a("exeActiveTaskReward");
        lw.b();
    }

    /**
     * 设置货币单位
     *
     * @param coinUnit 单位
     */
    public static void setCoinUnit(String coinUnit) {
        mc.a("setCoinUnit");
        mc.b("currencyUnit=" + coinUnit);
        kr.c(coinUnit);
    }

    /**
     * 展示积分墙
     *
     * @param entry 入口
     */
    public static void showOffer(Context context, String entry) {
        mc.a("showOffer");
        kr.a(context);
    }

    /**
     * 展示积分墙
     *
     * @param adType 展示的广告类型
     * @param entry  入口
     */
    public static void showOffer(Context context, int adType, String entry) {
        mc.a("showOffer");
        kr.a(context, adType);
    }

    /**
     * 设置积分墙不显示金币
     */
    public static void setOfferNotShowCoins() {
        mc.a("setOfferNotShowCoins");
        kr.h();
    }

    public static List<CustomAdData> getCustomAdData(String entry, int maxSize) {
        return g.b(entry, maxSize);
    }

    public static List<CustomAdData> getCustomAdData(int maxSize) {
        return g.a(maxSize);
    }

    public static String getOnlineParam(String param) {
        mc.a("getOnlineParam");
        mc.b("key=" + param);
        return kh.b(param);
    }
}
