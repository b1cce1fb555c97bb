/*
 * Receives the exit dialog's answer: onExit for the Exit button and onNo for Cancel.
 */
package com.solrirex.racer.ads.listener;

public interface ExitListener {
    void onExit();

    void onNo();
}
