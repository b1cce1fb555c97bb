/*
 * A sample game screen that forwards each lifecycle call to SDKAgent and shows a banner on create.
 * It shows an interstitial after each finished level and an exit dialog on back, whose Exit button
 * calls SDKAgent.exit.
 */
package com.solrirex.racer.example;

import android.app.Activity;
import android.os.Bundle;

import com.solrirex.racer.ExitListener;
import com.solrirex.racer.SDKAgent;

/** A game's screen as it uses the library. */
public class RaceActivity extends Activity implements ExitListener {
    int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKAgent.setDebug(true);
        SDKAgent.onCreate(this);
        SDKAgent.showBanner(this, "main");
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        SDKAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        SDKAgent.onDestroy(this);
        super.onDestroy();
    }

    void levelDone() {
        // The pre-increment makes the first finished level report 1.
        SDKAgent.setLevel(++level);
        SDKAgent.showInterstitial("home");
    }

    @Override
    public void onBackPressed() {
        SDKAgent.showExit(this, this);
    }

    public void onExit() {
        SDKAgent.exit(this);
    }

    public void onNo() {
    }
}
