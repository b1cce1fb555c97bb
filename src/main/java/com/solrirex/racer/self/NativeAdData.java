/*
 * Reads one app object with optString and optInt, so an absent key becomes an empty string or 0; a
 * task of 0 marks a plain promotion that never counts as an offer.
 */
package com.solrirex.racer.self;

import org.json.JSONObject;

/** One promoted app of the config's "apps". */
public class NativeAdData {
    public final String name, packageName, link, feature, entry;
    public final int coins, task;

    public NativeAdData(JSONObject app) {
        name = app.optString("name");
        packageName = app.optString("package");
        link = app.optString("link");
        feature = app.optString("feature");
        entry = app.optString("entry");
        coins = app.optInt("coins");
        task = app.optInt("task");
    }
}
