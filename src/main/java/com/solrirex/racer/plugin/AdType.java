/*
 * String names of the ad kinds; they are keys in the config's "ads" object and tags on the views
 * that Ads adds.
 */
package com.solrirex.racer.plugin;

public class AdType {
    public static final String INTERSTITIAL = "interstitial";
    public static final String GIFT = "gift";
    public static final String VIDEO = "video";
    public static final String NATIVE = "native";
    public static final String BANNER = "banner";
}
