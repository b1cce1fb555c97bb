/*
 * Holds the entry, title and link of one custom ad, which Ads.customAdData builds from the
 * config's "custom" array.
 */
package com.solrirex.racer.ads.data;

public class CustomAdData {
    public final String entry, title, link;

    public CustomAdData(String entry, String title, String link) {
        this.entry = entry;
        this.title = title;
        this.link = link;
    }
}
