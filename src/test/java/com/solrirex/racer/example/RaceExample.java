/*
 * Plays RaceActivity once with the library's log streamed to stdout: a level, the exit dialog,
 * then teardown.
 */
package com.solrirex.racer.example;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** Plays RaceActivity and prints the library's log. */
@RunWith(RobolectricTestRunner.class)
public class RaceExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        var race = Robolectric.buildActivity(RaceActivity.class).setup();
        race.get().levelDone();
        ShadowDialog.getLatestDialog().dismiss();
        race.get().onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted click so that onExit reaches SDKAgent.exit before the activity is torn
        // down.
        ShadowLooper.idleMainLooper();
        race.pause().stop().destroy();
    }
}
