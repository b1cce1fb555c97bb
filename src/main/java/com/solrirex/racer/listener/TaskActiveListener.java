/*
 * Receives the coin total that Rewards.pay hands over before it zeros that total.
 */
package com.solrirex.racer.listener;

public interface TaskActiveListener {
    void onReward(int coins);
}
