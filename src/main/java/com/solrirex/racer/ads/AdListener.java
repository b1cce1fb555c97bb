/*
 * Callback base for ad events; both hooks are empty, so a subclass overrides only the ones it
 * needs.
 */
package com.solrirex.racer.ads;

public abstract class AdListener {

    public void onAdClosed(String adType, String entry) {
    }

    public void onRewarded(String entry) {
    }
}
